/*
 * Starts the practice level from the menu and checks its scene and textures. It rides past 160 m,
 * where the practice counts as complete, and checks the HUD text against the practice length of
 * 166 m. After the restart tap, it checks that none of the five levels has coins or distance
 * stored.
 */
package com.torsalor.bikegamenewupdated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Managers.GameScoreManager;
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
		// Button centre: 117 + 257 / 2 = 245.5 (tapped at 245) and 156 + 56 / 2 = 184.
		game.tap(245, 184); // MenuLayer's Practice: 257 x 56 at (117, 156)
		game.play(2000);
		assertTrue(game.scene() instanceof LevelPractice);
		assertTrue(game.regions().containsAll(Arrays.asList(ResourceManager.mTextureRegionLevelCountrysideTerrain,
				ResourceManager.mTextureRegionSpeedBreaker, ResourceManager.mTextureRegionClosed,
				ResourceManager.mTextureRegionBike1Body, ResourceManager.mTextureBody)));

		// Past 160 m the practice is complete (the HUD counts to 166 m).
		game.rideToTheEnd(160);
		// The HUD divisor stays 166 even though completion happens at 160 m.
		assertEquals(GameScoreManager.getInstance().getDistanceTravelledinCurrentLevel() + " / 166m", TextViews.getInstance().getDistanceTravelledText().getText().toString());

		// A practice run is not recorded for any level.
		game.tapToRestart();
		// All five level ids are checked, so a practice run written to any level would fail.
		for (int level = 1; level <= 5; level++) {
			assertEquals(0, UserData.getInstance().getLevelCoinsValueFromId(level));
			assertEquals(0, UserData.getInstance().getLevelDistanceValueFromId(level));
		}
	}
}
