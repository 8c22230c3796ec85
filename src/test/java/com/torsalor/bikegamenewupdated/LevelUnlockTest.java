/*
 * Checks that Start on a paid level opens that level's purchase layer until total coins reach its
 * price. With 2500 bought coins, it shows levels 3, 4 and 5 in turn and taps Start. It checks that
 * the matching purchase layer appears with the number of coins still missing, then closes it. It
 * then tops up the bought coins to level 3's price and checks that Start opens LevelBuilding.
 */
package com.torsalor.bikegamenewupdated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import Layers.LevelSelectionLayer;
import Layers.ManagedLayer;
import Layers.PurchaseBuilding;
import Layers.PurchasePuzzle;
import Layers.PurchaseShadow;

import Managers.GameLevelManager;

import Scene.LevelBuilding;

import Utils.SpriteSliderAdapter;
import Utils.UserData;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelUnlockTest {
	// Centres of the buttons, from the layouts: MenuLayer's Play (165, 103, 161 x 52); LevelSelectionLayer's Start
	// (180, 148, 120 x 64), Prev (10, 245) and Next (420, 245), 60 x 60 scaled 0.6; a purchase layer's Close (250, 280, 200 x 37).
	private static final float PLAY_X = 245.5f, PLAY_Y = 129f;
	/**
	 * Start's centre: 180 + 60 = 240 and 148 + 32 = 180.
	 */
	private static final float START_X = 240f, START_Y = 180f;
	/**
	 * Scaled about their centre, so Prev is at 10 + 30 = 40, Next at 420 + 30 = 450, and both at
	 * 245 + 30 = 275.
	 */
	private static final float PREV_X = 40f, NEXT_X = 450f, ARROW_Y = 275f;
	/**
	 * Close's centre: 250 + 100 = 350 and 280 + 18.5 = 298.5.
	 */
	private static final float CLOSE_X = 350f, CLOSE_Y = 298.5f;

	private GameDriver game;

	@Test
	public void startOpensTheLevelsPurchaseLayerUntilTheCoinsReachItsPrice() {
		game = new GameDriver();
		UserData.getInstance().addCoinsToBought(2500);
		game.tap(PLAY_X, PLAY_Y);

		// Indexed by level - 3, so level 3 maps to PurchaseBuilding and level 5 to PurchasePuzzle.
		final ManagedLayer[] purchaseLayers = { PurchaseBuilding.getInstance(), PurchaseShadow.getInstance(), PurchasePuzzle.getInstance() };
		for (int level = 3; level <= 5; level++) {
			showLevel(level);
			game.tap(START_X, START_Y);
			assertSame(purchaseLayers[level - 3], game.layer());
			// Prices are indexed by level - 1; level 3 uses minCoinsToUnlock[2] minus the 2500
			// coins held.
			final int missing = GameLevelManager.getInstance().minCoinsToUnlock[level - 1] - 2500;
			assertTrue(texts(purchaseLayers[level - 3]).contains(missing + " More Coins Required "));
			// Close must return to the selection layer, because showLevel checks for it on the
			// next pass.
			game.tap(CLOSE_X, CLOSE_Y);
		}

		// Adds exactly the shortfall, so the bought coins become 2500 + (price - 2500) =
		// minCoinsToUnlock[2]. The test expects Start to open the level at that total.
		UserData.getInstance().addCoinsToBought(GameLevelManager.getInstance().minCoinsToUnlock[2] - 2500);
		showLevel(3);
		game.tap(START_X, START_Y);
		game.play(1000);
		assertSame(LevelBuilding.getInstance(), game.scene());
	}

	private void showLevel(int pLevel) {
		assertSame(LevelSelectionLayer.getInstance(), game.layer());
		// At most five taps, so a slider that never reaches the level fails the assertEquals below
		// instead of looping forever.
		for (int taps = 0; taps < 5 && SpriteSliderAdapter.mCurrentLevelShown != pLevel; taps++) {
			game.tap(SpriteSliderAdapter.mCurrentLevelShown < pLevel ? NEXT_X : PREV_X, ARROW_Y);
		}
		assertEquals(pLevel, SpriteSliderAdapter.mCurrentLevelShown);
	}

	/**
	 * Collects the layer's Text children as strings, in child order.
	 */
	private static List<String> texts(ManagedLayer pLayer) {
		final List<String> texts = new ArrayList<String>();
		for (int i = 0; i < pLayer.getChildCount(); i++) {
			if (pLayer.getChildByIndex(i) instanceof Text) {
				texts.add(((Text) pLayer.getChildByIndex(i)).getText().toString());
			}
		}
		return texts;
	}
}
