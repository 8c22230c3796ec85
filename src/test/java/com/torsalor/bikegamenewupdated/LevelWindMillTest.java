package com.torsalor.bikegamenewupdated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import Managers.GameScoreManager;
import Managers.ResourceManager;

import Scene.LevelWindMill;

import Utils.UserData;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelWindMillTest {
	@Test
	public void ridesTheWindMillToItsEnd() throws Exception {
		final GameDriver game = new GameDriver();
		UserData.getInstance().setControlSettings(false);
		// Level 2 has no price, so no coins are bought before it.
		game.startLevel(2);
		game.play(2000);
		assertTrue(game.scene() instanceof LevelWindMill);
		assertTrue(game.regions().containsAll(Arrays.asList(ResourceManager.mTextureRegionLevelWindmillTerrain,
				ResourceManager.mTextureRegionWindmillBlade, ResourceManager.mTextureRegionWindmillSeaSaw,
				ResourceManager.mTextureRegionBike1Body, ResourceManager.mTextureBody)));

		// A push on the throttle, then the bike coasts over the first coins: 100 and the coin sound each.
		game.touch(MotionEvent.ACTION_DOWN, 75, 87);
		game.play(700);
		game.touch(MotionEvent.ACTION_UP, 75, 87);
		game.assertCoinsWhileCoasting(1500); // the wheelie's points end about 0.8 s after the push

		// Reaching the level's 398 m completes it; GameCompleteLayer follows.
		game.rideToTheEnd(398);
		final int score = GameScoreManager.getInstance().getScoreOfCurrentLevel();
		final int reached = GameScoreManager.getInstance().getDistanceTravelledinCurrentLevel();

		// This is the first run of level 2, so the saved values equal this run's.
		game.tapToRestart();
		assertEquals(score, UserData.getInstance().getLevelCoinsValueFromId(2));
		assertEquals(reached, UserData.getInstance().getLevelDistanceValueFromId(2));

		// Falling off past the end does not shorten the wait after the next run's crash.
		game.crash();
		game.assertResultThreeSecondsAfterCrash();
	}
}
