package com.torsalor.bikegamenewupdated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import Bikes.Bike;
import Layers.ControlLayer;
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
	private static final float THROTTLE_X = 75, THROTTLE_Y = 87, LEAN_BACK_X = 405, LEAN_BACK_Y = 272;

	@Test
	public void aCrashDetachesTheRiderAndFailsTheLevelThreeSecondsLater() {
		final GameDriver game = new GameDriver();
		UserData.getInstance().setControlSettings(false);
		game.startLevel(2);
		final GameStateManager state = GameStateManager.getInstance();
		assertTrue(game.playUntil(() -> state.isGameStartted(), 5000));
		game.play(1500);
		assertSame(LevelWindMill.getInstance(), game.scene());
		final Bike bike = Bike.getInstance();

		game.touch(MotionEvent.ACTION_DOWN, THROTTLE_X, THROTTLE_Y);
		game.play(500);
		game.secondFinger(MotionEvent.ACTION_POINTER_DOWN, THROTTLE_X, THROTTLE_Y, LEAN_BACK_X, LEAN_BACK_Y);
		assertTrue(game.playUntil(() -> state.isBodyCollided(), 3000));
		assertTrue("flipped back to " + bike.getBikeAngle(), bike.getBikeAngle() < -90);
		game.play(20);
		assertFalse(state.isBodyConnected());
		assertFalse(Player.isJointBetweenPlayerBikeExists());
		game.secondFinger(MotionEvent.ACTION_POINTER_UP, THROTTLE_X, THROTTLE_Y, LEAN_BACK_X, LEAN_BACK_Y);
		game.touch(MotionEvent.ACTION_UP, THROTTLE_X, THROTTLE_Y);

		// WindMill waits 3 s after a crash before it shows the result.
		game.play(2700);
		assertSame(ControlLayer.getInstance(), game.layer());
		assertTrue(game.playUntil(() -> game.layer() == GameCompleteLayer.getInstance(), 600));
		// The result spins in a second after the layer shows.
		game.play(1500);
		assertFalse(state.isGameCompleted());
		assertEquals("Level Failed", TextViews.getInstance().getGameCompleteText(1).getText().toString());
		// The back key leaves the result on screen.
		game.back();
		assertSame(GameCompleteLayer.getInstance(), game.layer());
	}
}
