package com.torsalor.bikegamenewupdated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.MotionEvent;

import Bikes.Bike;
import Managers.GameScoreManager;
import Managers.GameStateManager;
import Managers.ResourceManager;
import Scene.LevelWindMill;
import Utils.TextViews;
import Utils.UserData;

import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/** Stunts in WindMill, ridden in tilt mode: wheelies, a stoppie and a front flip show their text and are counted. */
@RunWith(RobolectricTestRunner.class)
public class StuntTest {
	/**
	 * Camera coordinates on the 480 x 360 screen: throttle on the right, brake on the left, both
	 * at mid-height.
	 */
	private static final float THROTTLE_X = 405, BRAKE_X = 75, BUTTON_Y = 180;

	private GameDriver game;
	private SensorManager sensorManager;
	private Sensor accelerometer;

	@Test
	public void wheeliesAStoppieAndAFlipShowTheirTextAndAreCounted() {
		game = new GameDriver();
		sensorManager = (SensorManager) ResourceManager.context.getSystemService(Context.SENSOR_SERVICE);
		// Engine.enableAccelerationSensor registers nothing when getDefaultSensor finds no
		// accelerometer, so the shadow sensor is added before the level starts.
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensorManager).addSensor(accelerometer);
		// By the options' rule, 100 % puts the lean threshold at 1 - 1 + 0.2 = 0.2.
		UserData.getInstance().setTiltSensitivityLevel(100);
		game.startLevel(2);
		// playUntil gives false when the condition still fails at the time limit, and that fails
		// the assert.
		assertTrue(game.playUntil(() -> GameStateManager.getInstance().isGameStartted(), 5000));
		game.play(1500);
		assertSame(LevelWindMill.getInstance(), game.scene());
		final GameScoreManager score = GameScoreManager.getInstance();
		final Bike bike = Bike.getInstance();

		// The throttle alone lifts the front wheel, higher and higher.
		game.touch(MotionEvent.ACTION_DOWN, THROTTLE_X, BUTTON_Y);
		assertTrue(game.playUntil(() -> score.getNumbersOfAmatureWheelieinCurrentLevel() == 1, 2000));
		assertEquals("Amature Wheelie", stuntText());
		assertTrue(game.playUntil(() -> score.getNumbersOfPerfectWheelieinCurrentLevel() == 1, 2000));
		assertEquals("Perfect Wheelie", stuntText());
		assertTrue(score.getScoreOfCurrentLevel() > 0);

		// Braking hard while leaning forward stands the bike on its front wheel.
		assertTrue(game.playUntil(() -> bike.getBikeSprite().getX() >= 1200, 10000));
		game.touch(MotionEvent.ACTION_UP, THROTTLE_X, BUTTON_Y);
		game.touch(MotionEvent.ACTION_DOWN, BRAKE_X, BUTTON_Y);
		// A reading of 1 is past the 0.2 threshold, so the rider leans forward while braking.
		tilt(1);
		assertTrue(game.playUntil(() -> score.getNumbersOfStoppieinCurrentLevel() == 1, 3000));
		assertEquals("WheelMan Stoppie", stuntText());
		tilt(-1);
		game.touch(MotionEvent.ACTION_UP, BRAKE_X, BUTTON_Y);
		game.play(1500);
		tilt(0);
		game.play(1000);
		// Leaning back and letting go of the brake settles the bike. The flip run needs the rider
		// still attached.
		assertTrue(GameStateManager.getInstance().isBodyConnected());

		// A full forward turn in the air off the drop after the first seesaw is one front flip: turning on past
		// 360 degrees must not count back flips (it did while the flip checks mixed wrapped and whole angles).
		game.touch(MotionEvent.ACTION_DOWN, THROTTLE_X, BUTTON_Y);
		assertTrue(game.playUntil(() -> bike.getBikeSprite().getX() >= 8260, 40000));
		// Taken after the earlier stunts, so the check below asks the flip itself to add at least
		// 200.
		final int before = score.getScoreOfCurrentLevel();
		// 9.8, about full gravity along x, is the strongest forward lean.
		tilt(9.8f);
		assertTrue(game.playUntil(() -> score.getNumbersOfFrontFlipsinCurrentLevel() == 1, 2000));
		assertEquals("Front Flip", stuntText());
		assertTrue(score.getScoreOfCurrentLevel() >= before + 200);
		tilt(0);
		// Another second of turning must still leave one front flip and no back flips.
		game.play(1000);
		assertEquals(1, score.getNumbersOfFrontFlipsinCurrentLevel());
		assertEquals(0, score.getNumbersOfBackFlipsinCurrentLevel());
	}

	// The stunt's name: the second text of TextViews' stunt entity (the first is its score).
	private static String stuntText() {
		final Text text = (Text) TextViews.getInstance().getFontEntity().getChildByIndex(1);
		assertTrue(text.isVisible());
		return text.getText().toString();
	}

	/**
	 * Only x leans the bike. y and z are held at 0 and 9.81, and the timestamp is the current
	 * clock.
	 */
	private void tilt(float pX) {
		shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
				.setValues(new float[] { pX, 0, 9.81f }).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
	}
}
