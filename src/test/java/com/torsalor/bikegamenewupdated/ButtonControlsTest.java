/*
 * Checks buttons mode on ControlLayer in Practice. The test switches off tilt control, waits until
 * the run has started, then holds each button for a fixed time by pressing down, playing and
 * lifting. After each hold it compares the bike's x position, the distance text, the bike's angle
 * or its x velocity with what they were before. Each step starts from the state the step before it
 * left, so the lean and brake checks depend on the speed built up by the throttle.
 */
package com.torsalor.bikegamenewupdated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import Bikes.Bike;
import Layers.ControlLayer;
import Managers.GameScoreManager;
import Managers.GameStateManager;
import Scene.LevelPractice;
import Utils.TextViews;
import Utils.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Buttons mode on ControlLayer, in Practice: throttle, brake and the two lean buttons, each held by a finger. */
@RunWith(RobolectricTestRunner.class)
public class ButtonControlsTest {
	// Centres of ControlLayer's 150 x 175 buttons in buttons mode.
	private static final float THROTTLE_X = 75, THROTTLE_Y = 87, BRAKE_X = 75, BRAKE_Y = 272;
	/**
	 * The lean buttons are the right-hand column: a 150 px wide button at x 330 has its centre at
	 * 330 + 75 = 405, and the lower one at y 185 has its centre at 185 + 87 = 272.
	 */
	private static final float LEAN_FRONT_X = 405, LEAN_FRONT_Y = 87, LEAN_BACK_X = 405, LEAN_BACK_Y = 272;

	private GameDriver game;

	@Test
	public void throttleBrakeAndLeanButtonsDriveAndTiltTheBike() {
		game = new GameDriver();
		// Buttons mode is chosen before Practice is tapped at (245, 184), the centre of the menu's
		// Practice button.
		UserData.getInstance().setControlSettings(false);
		game.tap(245, 184);
		// playUntil checks the condition every 20 ms for up to 5000 ms.
		assertTrue(game.playUntil(() -> GameStateManager.getInstance().isGameStartted(), 5000));
		game.play(1500);
		assertSame(LevelPractice.getInstance(), game.scene());
		assertSame(ControlLayer.getInstance(), game.layer());
		final Bike bike = Bike.getInstance();
		final float startX = bike.getBikeSprite().getX();

		hold(THROTTLE_X, THROTTLE_Y, 1000);
		final int distance = GameScoreManager.getInstance().getDistanceTravelledinCurrentLevel();
		assertTrue("bike x " + bike.getBikeSprite().getX(), bike.getBikeSprite().getX() > startX + 150);
		assertTrue("distance " + distance, distance >= 5);
		// The distance label reads "<metres> / 166m", where 166 is Practice's length.
		assertEquals(distance + " / 166m", TextViews.getInstance().getDistanceTravelledText().getText().toString());

		double angle = bike.getBikeAngle();
		hold(LEAN_FRONT_X, LEAN_FRONT_Y, 800);
		// Holding lean front for 0.8 s must raise the angle by more than 32; holding lean back for
		// 1 s must then lower it by more than 15.
		assertTrue("lean front from " + angle + " to " + bike.getBikeAngle(), bike.getBikeAngle() > angle + 32);

		angle = bike.getBikeAngle();
		hold(LEAN_BACK_X, LEAN_BACK_Y, 1000);
		assertTrue("lean back from " + angle + " to " + bike.getBikeAngle(), bike.getBikeAngle() < angle - 15);

		game.play(500);
		final float rollingSpeed = bike.getLinearVelocityAlongX();
		assertTrue("rolling at " + rollingSpeed, rollingSpeed > 7);
		hold(BRAKE_X, BRAKE_Y, 500);
		// Half a second of braking must at least halve the rolling speed, and the rider must still
		// be attached to the bike.
		assertTrue("braked to " + bike.getLinearVelocityAlongX(), bike.getLinearVelocityAlongX() < rollingSpeed / 2);
		assertTrue(GameStateManager.getInstance().isBodyConnected());
	}

	/**
	 * Presses, plays and lifts at the same point, so each button is released before the next one
	 * is held.
	 */
	private void hold(float pX, float pY, long pMilliseconds) {
		game.touch(MotionEvent.ACTION_DOWN, pX, pY);
		game.play(pMilliseconds);
		game.touch(MotionEvent.ACTION_UP, pX, pY);
	}
}
