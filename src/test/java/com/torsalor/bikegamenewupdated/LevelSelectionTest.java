/*
 * Checks the level selection layer opened by Play. It must hold five slider sprites with each
 * level's picture, with one card per shown level giving a distance text and a coins text. The test
 * steps through the levels with the Prev and Next arrows and by dragging, checking the shown level
 * and card texts at each step. It seeds level 2's stored distance and coins first, and finally
 * returns to the menu with Back.
 */
package com.torsalor.bikegamenewupdated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import Layers.LevelSelectionLayer;
import Layers.MenuLayer;

import Managers.ResourceManager;

import Utils.SpriteSliderAdapter;
import Utils.UserData;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.IEntity;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectionTest {
	// Centres of the buttons, from the layouts: MenuLayer's Play (165, 103, 161 x 52); LevelSelectionLayer's Back
	// (10, 10, 36 x 36), Prev (10, 245) and Next (420, 245), 60 x 60 scaled 0.6 about their centre.
	private static final float PLAY_X = 245.5f, PLAY_Y = 129f;
	/**
	 * Worked centres: Play 165 + 80.5 = 245.5 and 103 + 26 = 129; Back 10 + 18 = 28. The arrows
	 * keep their centre when scaled, so Prev is at 10 + 30 = 40, Next at 420 + 30 = 450, and both
	 * at 245 + 30 = 275.
	 */
	private static final float BACK_X = 28f, BACK_Y = 28f;
	private static final float PREV_X = 40f, NEXT_X = 450f, ARROW_Y = 275f;

	/**
	 * Held in a field so that drag can use the same driver as the test.
	 */
	private GameDriver game;

	@Test
	public void playShowsTheFiveLevelsThatSlideByButtonsAndDragWithTheirScoreCards() {
		game = new GameDriver();
		// Level 2's card should show these stored values: "120/398m" and "35".
		UserData.getInstance().setLevelDistanceValueFromId(2, 120);
		UserData.getInstance().setLevelCoinsValueFromId(2, 35);

		game.tap(PLAY_X, PLAY_Y);
		final LevelSelectionLayer layer = LevelSelectionLayer.getInstance();
		assertSame(layer, game.layer());
		final ITextureRegion[] levels = { ResourceManager.mTextureRegionLevelSelectionCountrySide, ResourceManager.mTextureRegionLevelSelectionWindMill,
				ResourceManager.mTextureRegionLevelSelectionBuilding, ResourceManager.mTextureRegionLevelSelectionShadow, ResourceManager.mTextureRegionLevelSelectionPuzzle };
		assertEquals(levels.length, SpriteSliderAdapter.mSlidingSpriteArray.size());
		for (int i = 0; i < levels.length; i++) {
			assertSame(layer, SpriteSliderAdapter.mSlidingSpriteArray.get(i).getmSlidingImage().getParent());
			assertSame(levels[i], SpriteSliderAdapter.mSlidingSpriteArray.get(i).getmSlidingImage().getTextureRegion());
		}
		// Level 1 starts with nothing stored, so its card reads 0 against its 402 m length.
		assertShown(1, "0/402m", "0");

		// Prev on the first level leaves level 1 shown: the slider does not wrap.
		game.tap(PREV_X, ARROW_Y);
		assertShown(1, "0/402m", "0");
		game.tap(NEXT_X, ARROW_Y);
		assertShown(2, "120/398m", "35");
		game.tap(NEXT_X, ARROW_Y);
		// Level 3 costs more than zero coins and shows LOCKED in both texts at this point.
		assertShown(3, "LOCKED", "LOCKED");
		game.tap(PREV_X, ARROW_Y);
		assertShown(2, "120/398m", "35");

		// Dragging from right to left moves to the next level, and dragging left to right moves
		// back.
		drag(400, 100);
		assertShown(3, "LOCKED", "LOCKED");
		drag(100, 400);
		assertShown(2, "120/398m", "35");

		game.tap(BACK_X, BACK_Y);
		assertSame(MenuLayer.getInstance(), game.layer());
	}

	// A finger drawn across the middle of the screen, clear of the buttons.
	private void drag(float pFromX, float pToX) {
		// y = 100 keeps the finger clear of the buttons.
		game.touch(MotionEvent.ACTION_DOWN, pFromX, 100);
		game.play(40);
		// Three moves at thirds of the way: from 400 to 100, the finger moves to 300, then 200,
		// then 100.
		for (int step = 1; step <= 3; step++) {
			game.touch(MotionEvent.ACTION_MOVE, pFromX + (pToX - pFromX) * step / 3, 100);
			game.play(40);
		}
		game.touch(MotionEvent.ACTION_UP, pToX, 100);
		// 200 ms of game time passes after the release before the caller checks the result.
		game.play(200);
	}

	private void assertShown(int pLevel, String pDistance, String pCoins) {
		// mCurrentLevelShown is numbered from 1, matching the level ids used above.
		assertEquals(pLevel, SpriteSliderAdapter.mCurrentLevelShown);
		final List<Text> texts = new ArrayList<Text>();
		// Text children are collected in child order. The first is taken as the distance and the
		// second as the coins, so this depends on the order in which the layer attaches them.
		for (int i = 0; i < LevelSelectionLayer.getInstance().getChildCount(); i++) {
			final IEntity child = LevelSelectionLayer.getInstance().getChildByIndex(i);
			if (child instanceof Text) {
				texts.add((Text) child);
			}
		}
		assertEquals(pDistance, texts.get(0).getText().toString());
		assertEquals(pCoins, texts.get(1).getText().toString());
	}
}
