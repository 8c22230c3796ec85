/*
 * Rides level 3 (LevelBuilding) from start to end through GameDriver. It first chooses button
 * controls and adds bought coins so the paid level can start. It checks the scene type and that
 * the level's textures are in use. Next it gives one throttle push and checks coins while
 * coasting, then rides to 233 m. Finally it confirms that the run's score and distance are stored
 * for level 3 after the restart tap.
 */
package com.torsalor.bikegamenewupdated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import Managers.GameScoreManager;
import Managers.ResourceManager;

import Scene.LevelBuilding;

import Utils.UserData;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelBuildingTest {
	@Test
	public void ridesTheBuildingToItsEnd() throws Exception {
		final GameDriver game = new GameDriver();
		// false is the control mode that the options screen's buttons icon stores, so the touches
		// at (75, 87) drive the bike.
		UserData.getInstance().setControlSettings(false);
		// With too few coins, Start opens a purchase layer instead (see LevelUnlockTest), so coins
		// are added before the level starts.
		UserData.getInstance().addCoinsToBought(10000);
		game.startLevel(3);
		game.play(2000);
		assertTrue(game.scene() instanceof LevelBuilding);
		assertTrue(game.regions().containsAll(Arrays.asList(ResourceManager.mTextureRegionLevelBuildingTerrain,
				ResourceManager.mTextureRegionPipe, ResourceManager.mTextureRegionBike1Body, ResourceManager.mTextureBody)));

		// A push on the throttle, then the bike coasts over the first coins: 100 and the coin sound each.
		game.touch(MotionEvent.ACTION_DOWN, 75, 87);
		game.play(700);
		game.touch(MotionEvent.ACTION_UP, 75, 87);
		game.assertCoinsWhileCoasting(1000);

		// Reaching the level's 233 m completes it; GameCompleteLayer follows.
		game.rideToTheEnd(233);
		// Score and distance are read before tapToRestart, which begins a new run.
		final int score = GameScoreManager.getInstance().getScoreOfCurrentLevel();
		final int reached = GameScoreManager.getInstance().getDistanceTravelledinCurrentLevel();

		game.tapToRestart();
		// Level 3 had no earlier coins stored, so the stored value must equal this run's score
		// alone.
		assertEquals(score, UserData.getInstance().getLevelCoinsValueFromId(3));
		assertEquals(reached, UserData.getInstance().getLevelDistanceValueFromId(3));
	}
}
