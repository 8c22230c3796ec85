/*
 * Rides level 5 (LevelPuzzle), the last level, to its end with button controls and enough bought
 * coins to start it. It checks the scene and textures and that the player is not signed in to Play
 * Games. It also checks that no activity was started to submit results. After the restart tap, it
 * checks that the run's score and distance are stored for level 5.
 */
package com.torsalor.bikegamenewupdated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Managers.GameScoreManager;
import Managers.ResourceManager;

import Scene.LevelPuzzle;

import Utils.UserData;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelPuzzleTest {
	@Test
	public void ridesThePuzzleToItsEnd() {
		final GameDriver game = new GameDriver();
		UserData.getInstance().setControlSettings(false);
		// Enough bought coins for Start to open level 5 rather than its purchase layer, as the
		// LevelPuzzle check requires.
		UserData.getInstance().addCoinsToBought(50000);
		game.startLevel(5);
		game.play(2000);
		assertTrue(game.scene() instanceof LevelPuzzle);
		assertTrue(game.regions().containsAll(Arrays.asList(ResourceManager.mTextureRegionLevelPuzzleTerrain,
				ResourceManager.mTextureRegionCube, ResourceManager.mTextureRegionBike1Body, ResourceManager.mTextureBody)));

		// Reaching the level's 422 m completes it; GameCompleteLayer follows.
		game.rideToTheEnd(422);
		// Read before tapToRestart, which begins a new run and would reset these values.
		final int score = GameScoreManager.getInstance().getScoreOfCurrentLevel();
		final int reached = GameScoreManager.getInstance().getDistanceTravelledinCurrentLevel();
		// Never signed in: neither the last level's achievement nor the scores go to Play Games.
		assertFalse(ResourceManager.mHelper.isSignedIn());
		// getNextStartedActivity returns null when no intent has been started since the last call,
		// so this shows no Play Games screen was opened.
		assertNull(shadowOf(game.activity).getNextStartedActivity());

		game.tapToRestart();
		assertEquals(score, UserData.getInstance().getLevelCoinsValueFromId(5));
		assertEquals(reached, UserData.getInstance().getLevelDistanceValueFromId(5));
	}
}
