/*
 * Checks tilt control in the Countryside level. Accelerometer readings on the x axis turn on
 * lean-front or lean-back only beyond the threshold set by the tilt sensitivity. While the
 * throttle is held, the same readings turn the bike's angle. An accelerometer is added to the
 * sensor manager before the level starts, and tilt sends readings to its listeners.
 */
package com.torsalor.bikegamenewupdated;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;

import Bikes.Bike;
import Managers.GameStateManager;
import Managers.ResourceManager;
import Scene.LevelCountrySide;
import Utils.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Tilt mode (the default), in Countryside: accelerometer readings lean the bike past the threshold set by the tilt sensitivity. */
@RunWith(RobolectricTestRunner.class)
public class TiltControlsTest {
	/**
	 * Shared with tilt, which sends each reading through this manager and sensor.
	 */
	private GameDriver game;
	private SensorManager sensorManager;
	private Sensor accelerometer;

	@Test
	public void tiltingTheDeviceLeansTheBikePastTheSensitivityThreshold() {
		game = new GameDriver();
		// The sensor service from the game's context, so readings sent here go to the listeners
		// registered on it.
		sensorManager = (SensorManager) ResourceManager.context.getSystemService(Context.SENSOR_SERVICE);
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensorManager).addSensor(accelerometer);
		// As the options' slider stores it: 80 % puts the threshold at 1 - 0.8 + 0.2 = 0.4 (0.9 at the default 30 %).
		UserData.getInstance().setTiltSensitivityLevel(80);
		game.startLevel(1);
		assertTrue(game.playUntil(() -> GameStateManager.getInstance().isGameStartted(), 5000));
		game.play(1500);
		assertSame(LevelCountrySide.getInstance(), game.scene());
		final GameStateManager state = GameStateManager.getInstance();
		final Bike bike = Bike.getInstance();

		// With the threshold at 0.4: 0.3 leans neither way, 0.5 leans front only, -0.5 back only,
		// and 0 clears both.
		tilt(0.3f);
		assertFalse(state.isLeanFrontPressed() || state.isLeanBackPressed());
		tilt(0.5f);
		assertTrue(state.isLeanFrontPressed() && !state.isLeanBackPressed());
		tilt(-0.5f);
		assertTrue(state.isLeanBackPressed() && !state.isLeanFrontPressed());
		tilt(0);
		assertFalse(state.isLeanFrontPressed() || state.isLeanBackPressed());

		// Riding a wheelie: tilt mode's throttle is the tall button on the right.
		game.touch(MotionEvent.ACTION_DOWN, 405, 180);
		game.play(1000);
		// Angle after a second of throttle; tilt 4 must raise it by more than 35 within 0.8 s,
		// then tilt -4 must drop it by more than 50 within 1.2 s.
		double angle = bike.getBikeAngle();
		tilt(4);
		game.play(800);
		assertTrue("tilted forward from " + angle + " to " + bike.getBikeAngle(), bike.getBikeAngle() > angle + 35);
		angle = bike.getBikeAngle();
		tilt(-4);
		game.play(1200);
		assertTrue("tilted back from " + angle + " to " + bike.getBikeAngle(), bike.getBikeAngle() < angle - 50);
	}

	private void tilt(float pX) {
		// y is 0 and z is 9.81, gravity straight down as for a device lying flat, so x alone
		// carries the lean; the timestamp is the current elapsed time.
		shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
				.setValues(new float[] { pX, 0, 9.81f }).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
	}
}
