/*
 * Checks that, while the sign-in helper reports not signed in, pressing the leaderboard and
 * achievement buttons starts no activity and leaves MenuLayer shown.
 */
package com.torsalor.bikegamenewupdated;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import Layers.MenuLayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInButtonsTest {
	@Test
	public void leaderboardsAndAchievementsOpenNothingWhenNotSignedIn() throws Exception {
		final GameDriver game = new GameDriver();
		game.play(1000);
		// Both slide from x -100 to 10.4 (80 px/s, 20 ms frames); 32 x 32 at y = 360 - 130 and 360 - 90.
		game.pressMenuButton("mLeaderBoardButton", 10.4f + 16, 230 + 16, 1.2f);
		game.pressMenuButton("mAchievementButton", 10.4f + 16, 270 + 16, 1.2f);
		assertNull(shadowOf(game.activity).getNextStartedActivity());
		assertSame(MenuLayer.getInstance(), game.layer());
	}
}
