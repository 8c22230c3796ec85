package com.torsalor.bikegamenewupdated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Bikes.Bike;

import Layers.GameCompleteLayer;

import Managers.GameScoreManager;
import Managers.GameStateManager;
import Managers.ResourceManager;

import Scene.LevelShadow;

import Utils.UserData;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelShadowTest {
	@Test
	public void ridesTheShadowToItsEnd() {
		final GameDriver game = new GameDriver();
		UserData.getInstance().setControlSettings(false);
		UserData.getInstance().addCoinsToBought(25000);
		// Earlier runs of this level: 500 coins and a best distance longer than this run.
		UserData.getInstance().setLevelCoinsValueFromId(4, 500);
		UserData.getInstance().setLevelDistanceValueFromId(4, 390);
		game.startLevel(4);
		game.play(2000);
		assertTrue(game.scene() instanceof LevelShadow);
		assertTrue(game.regions().containsAll(Arrays.asList(ResourceManager.mTextureRegionLevelShadowTerrain,
				ResourceManager.mTextureRegionRotatingGear, ResourceManager.mTextureRegionBike1Body, ResourceManager.mTextureBody)));

		// Reaching the level's 300 m completes it; GameCompleteLayer follows.
		game.rideUntil(GameStateManager.getInstance()::isGameCompleted, 60000);
		final int completedAt = GameScoreManager.getInstance().getDistanceTravelledinCurrentLevel();
		assertTrue(completedAt >= 300 && completedAt <= 302);
		game.play(10000);
		assertTrue(game.layer() instanceof GameCompleteLayer);
		assertTrue(game.texts().contains("Level Completed"));
		final int score = GameScoreManager.getInstance().getScoreOfCurrentLevel();

		// The run's coins are added to the level's; the best distance stays.
		game.tap(240, 180);
		assertEquals(500 + score, UserData.getInstance().getLevelCoinsValueFromId(4));
		assertEquals(390, UserData.getInstance().getLevelDistanceValueFromId(4));
		game.play(2000);
		assertTrue(Bike.getInstance().getBikeSprite().getX() < 100);
		assertTrue(GameStateManager.getInstance().isGameStartted());
	}
}
