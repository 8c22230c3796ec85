/*
 * Four fixed-length vibrations, from a 50 ms pulse to a 500 ms player collision, plus cancel, each
 * fetching Android's vibrator service through ResourceManager's context on every call.
 */
package Managers;

import android.content.Context;
import android.os.Vibrator;

/**
 * Vibration feedback through Android's Vibrator. The callers check the player's vibration setting.
 */
public class VibrationManager {

	private static final VibrationManager INSTANCE = new VibrationManager();

	public static VibrationManager getInstance() {
		return INSTANCE;
	}

	private Vibrator getVibrator() {
		return (Vibrator) ResourceManager.context.getSystemService(Context.VIBRATOR_SERVICE);
	}

	public void vibratePulse() {
		getVibrator().vibrate(50);
	}

	public void vibrateBikeAccelarating() {
		getVibrator().vibrate(100);
	}

	public void vibrateCollision() {
		getVibrator().vibrate(250);
	}

	public void vibratePlayerCollision() {
		getVibrator().vibrate(500);
	}

	/**
	 * Stops any vibration still running, such as one of the longer collision pulses.
	 */
	public void cancel() {
		getVibrator().cancel();
	}
}
