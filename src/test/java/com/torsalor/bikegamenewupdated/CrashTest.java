package com.torsalor.bikegamenewupdated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import Bikes.Bike;
import Layers.GameCompleteLayer;
import Managers.GameStateManager;
import Players.Player;
import Scene.LevelWindMill;
import Utils.TextViews;
import Utils.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A crash in WindMill, in buttons mode: throttle and lean back flip the bike over backwards onto the rider. */
@RunWith(RobolectricTestRunner.class)
public class CrashTest {
	// PauseMenuLayer's retry: 150 x 30 at (165, 150)
	private static final float RETRY_X = 240, RETRY_Y = 165;

	@Test
	public void aCrashDetachesTheRiderAndFailsTheLevelThreeSecondsLater() {
		final GameDriver game = new GameDriver();
		UserData.getInstance().setControlSettings(false);
		// Level 2 on the selection is WindMill.
		game.startLevel(2);
		final GameStateManager state = GameStateManager.getInstance();
		assertTrue(game.playUntil(() -> state.isGameStartted(), 5000));
		game.play(1500);
		assertSame(LevelWindMill.getInstance(), game.scene());
		final Bike bike = Bike.getInstance();

		game.crash();
		// Below -90 means the bike is past vertical, backwards.
		assertTrue("flipped back to " + bike.getBikeAngle(), bike.getBikeAngle() < -90);
		assertFalse(Player.isJointBetweenPlayerBikeExists());

		// WindMill waits 3 s after a crash before it shows the result.
		game.assertResultThreeSecondsAfterCrash();
		// The result spins in a second after the layer shows.
		game.play(1500);
		assertFalse(state.isGameCompleted());
		assertEquals("Level Failed", TextViews.getInstance().getGameCompleteText(1).getText().toString());
		// The back key leaves the result on screen.
		game.back();
		assertSame(GameCompleteLayer.getInstance(), game.layer());

		// A retry from the pause menu within those 3 s: the next crash waits its own 3 s again.
		game.play(4000);
		game.tapToRestart();
		game.crash();
		// Back during the 3 s wait opens the pause menu over ControlLayer.
		game.back();
		// Retry restarts the level. The earlier crash's pending result must not show during the
		// new run.
		game.tap(RETRY_X, RETRY_Y);
		assertTrue(game.playUntil(() -> state.isGameStartted(), 5000));
		// Lets the restarted run settle before the second crash.
		game.play(3000);
		game.crash();
		game.assertResultThreeSecondsAfterCrash();
	}
}
