package com.torsalor.bikegamenewupdated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import Bikes.Bike;

import Layers.ControlLayer;

import Managers.GameScoreManager;
import Managers.GameStateManager;
import Managers.ResourceManager;

import Scene.LevelCountrySide;

import Utils.TextViews;
import Utils.UserData;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelCountrySideTest {
	@Test
	public void ridesTheCountrysideToItsEnd() throws Exception {
		final GameDriver game = new GameDriver();
		UserData.getInstance().setControlSettings(false);
		game.startLevel(1);
		final GameStateManager state = GameStateManager.getInstance();
		final Bike bike = Bike.getInstance();

		assertTrue(game.scene() instanceof LevelCountrySide);
		assertTrue(game.regions().containsAll(Arrays.asList(ResourceManager.mTextureRegionLevelCountrysideTerrain,
				ResourceManager.mTextureRegionWoodBar, ResourceManager.mTextureRegionFallingTrunk,
				ResourceManager.mTextureRegionBike1Body, ResourceManager.mTextureBody)));

		// The bike drops onto the road; the game starts on the frame after both wheels touch it.
		assertFalse(state.isGameStartted());
		boolean bothWheelsTouched = false;
		// At most 150 frames x 20 ms = 3 s for the landing.
		for (int frame = 0; frame < 150 && !state.isGameStartted(); frame++) {
			// Sampled before each step, so the last sample is from the frame before the game
			// started.
			bothWheelsTouched = state.isRearWheelTouchingGround() && state.isFrontWheelTouchingGround();
			game.play(20);
		}
		assertTrue(bothWheelsTouched);
		game.play(1000);
		final float landed = bike.getBikeSprite().getY();
		game.play(1000);
		// After landing the bike stays within 3 px vertically over 1 s.
		assertEquals(landed, bike.getBikeSprite().getY(), 3);
		// The counter reads 1 m right after the start, before any throttle.
		assertEquals("1 / 402m", TextViews.getInstance().getDistanceTravelledText().getText().toString());

		game.touch(MotionEvent.ACTION_DOWN, 75, 87);
		game.play(2000);
		game.touch(MotionEvent.ACTION_UP, 75, 87);
		final int distance = GameScoreManager.getInstance().getDistanceTravelledinCurrentLevel();
		// 2 s of throttle covers at least 10 m.
		assertTrue(distance >= 10);
		assertEquals(distance + " / 402m", TextViews.getInstance().getDistanceTravelledText().getText().toString());

		// Coasting down the road without stunts (the wheelie's points end 0.3 s after the push): each coin adds 100.
		game.assertCoinsWhileCoasting(1000);

		// Reaching the level's 402 m completes it; GameCompleteLayer follows.
		game.rideToTheEnd(402);
		final int score = GameScoreManager.getInstance().getScoreOfCurrentLevel();
		final int reached = GameScoreManager.getInstance().getDistanceTravelledinCurrentLevel();

		// Tapping the layer records the run and starts the level again from its start.
		game.tapToRestart();
		// The restart stored this run's score and distance under level id 1.
		assertEquals(score, UserData.getInstance().getLevelCoinsValueFromId(1));
		assertEquals(reached, UserData.getInstance().getLevelDistanceValueFromId(1));
		// After the restart the controls are back on screen.
		assertTrue(game.layer() instanceof ControlLayer);
	}
}
