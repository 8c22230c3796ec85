package com.torsalor.bikegamenewupdated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Managers.GameScoreManager;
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
		// Bought coins reach level 4's price, so Start opens the level rather than PurchaseShadow.
		UserData.getInstance().addCoinsToBought(25000);
		// Earlier runs of this level: 500 coins and a best distance longer than this run.
		UserData.getInstance().setLevelCoinsValueFromId(4, 500);
		// 390 m is more than the level's 300 m, so this run cannot set a new best.
		UserData.getInstance().setLevelDistanceValueFromId(4, 390);
		game.startLevel(4);
		game.play(2000);
		assertTrue(game.scene() instanceof LevelShadow);
		assertTrue(game.regions().containsAll(Arrays.asList(ResourceManager.mTextureRegionLevelShadowTerrain,
				ResourceManager.mTextureRegionRotatingGear, ResourceManager.mTextureRegionBike1Body, ResourceManager.mTextureBody)));

		// Reaching the level's 300 m completes it; GameCompleteLayer follows.
		game.rideToTheEnd(300);
		final int score = GameScoreManager.getInstance().getScoreOfCurrentLevel();

		// The run's coins are added to the level's; the best distance stays.
		game.tapToRestart();
		// Coins accumulate across runs, while the distance keeps only the best.
		assertEquals(500 + score, UserData.getInstance().getLevelCoinsValueFromId(4));
		assertEquals(390, UserData.getInstance().getLevelDistanceValueFromId(4));
	}
}
