package com.torsalor.bikegamenewupdated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Bikes.Bike;

import Layers.GameCompleteLayer;

import Managers.GameScoreManager;
import Managers.GameStateManager;
import Managers.ResourceManager;

import Scene.LevelPractice;

import Utils.TextViews;
import Utils.UserData;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelPracticeTest {
	@Test
	public void ridesThePracticeToItsEnd() {
		final GameDriver game = new GameDriver();
		UserData.getInstance().setControlSettings(false);
		game.tap(245, 184); // MenuLayer's Practice: 257 x 56 at (117, 156)
		game.play(2000);
		assertTrue(game.scene() instanceof LevelPractice);
		assertTrue(game.regions().containsAll(Arrays.asList(ResourceManager.mTextureRegionLevelCountrysideTerrain,
				ResourceManager.mTextureRegionSpeedBreaker, ResourceManager.mTextureRegionClosed,
				ResourceManager.mTextureRegionBike1Body, ResourceManager.mTextureBody)));

		// Past 160 m the practice is complete (the HUD counts to 166 m).
		game.rideUntil(GameStateManager.getInstance()::isGameCompleted, 60000);
		final int completedAt = GameScoreManager.getInstance().getDistanceTravelledinCurrentLevel();
		assertTrue(completedAt >= 160 && completedAt <= 162);
		assertEquals(completedAt + " / 166m", TextViews.getInstance().getDistanceTravelledText().getText().toString());
		game.play(10000);
		assertTrue(game.layer() instanceof GameCompleteLayer);
		assertTrue(game.texts().contains("Level Completed"));

		// A practice run is not recorded for any level.
		game.tap(240, 180);
		for (int level = 1; level <= 5; level++) {
			assertEquals(0, UserData.getInstance().getLevelCoinsValueFromId(level));
			assertEquals(0, UserData.getInstance().getLevelDistanceValueFromId(level));
		}
		game.play(2000);
		assertTrue(Bike.getInstance().getBikeSprite().getX() < 100);
		assertTrue(GameStateManager.getInstance().isGameStartted());
	}
}
