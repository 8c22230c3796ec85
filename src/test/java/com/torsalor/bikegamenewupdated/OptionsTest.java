package com.torsalor.bikegamenewupdated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.MotionEvent;

import Layers.MenuLayer;
import Layers.OptionLayer;
import Managers.ResourceManager;
import Utils.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {
	// Thumb centres (OptionLayer.onLoadLayer, Utils.Slider): bar 300 x 10, thumb centred at value * 3 along it.
	// Music at (180, 90) and sound at (180, 125) are scaled 0.8 about their origin; tilt at (90, 210) is not.
	private static float musicX(float v) { return 180 + 0.8f * 3 * v; }
	/**
	 * For example, tiltX(60) = 90 + 3 × 60 = 270.
	 */
	private static float tiltX(float v) { return 90 + 3 * v; }

	@Test
	public void optionLayerSlidesInSlidersAndControlModeAreKeptBackSlidesOut() {
		final GameDriver game = new GameDriver();
		game.play(1000);
		// The centre is (245.5, 237).
		game.tap(117 + 257 / 2f, 209 + 56 / 2f); // Options button (117, 209), 257 x 56
		assertSame(OptionLayer.getInstance(), game.layer());
		game.play(1000);
		// Once the slide-in has finished, the layer rests at x 0.
		assertEquals(0, OptionLayer.getInstance().getX(), 0);

		// Defaults: music 50, sound 50, tilt 30, tilt control.
		game.touch(MotionEvent.ACTION_DOWN, musicX(50), 94);
		game.touch(MotionEvent.ACTION_MOVE, musicX(80), 94);
		assertEquals(0.8f, ResourceManager.engine.getMusicManager().getMasterVolume(), 0.001); // at once, finger still down
		game.touch(MotionEvent.ACTION_UP, musicX(80), 94);
		// Stored on a 0 to 100 scale and played on a 0 to 1 scale, so 80 gives 0.8.
		assertEquals(80, UserData.getInstance().getMusicLevel(), 0.1);
		drag(game, musicX(50), 129, musicX(20)); // sound slider, same x scale as music
		assertEquals(20, UserData.getInstance().getSoundLevel(), 0.1);
		drag(game, tiltX(30), 215, tiltX(60));
		assertEquals(60, UserData.getInstance().getTiltSensitivityLevel(), 0.1);

		game.tap(330 + 90 / 2f, 240 + 61 / 2f); // buttons icon (330, 240), 90 x 61
		// false is buttons mode; true is tilt.
		assertFalse(UserData.getInstance().getControlSettings());
		drag(game, tiltX(60), 215, tiltX(10)); // tilt slider is disabled now
		// The value stays at 60 even though the drag aimed for 10.
		assertEquals(60, UserData.getInstance().getTiltSensitivityLevel(), 0.1);
		game.tap(200 + 100 / 2f, 240 + 69 / 2f); // tilt icon (200, 240), 100 x 69
		assertTrue(UserData.getInstance().getControlSettings());
		game.tap(330 + 90 / 2f, 240 + 61 / 2f); // buttons mode again: not the default, so its saving shows

		// These are read from the preferences file itself rather than from UserData's fields,
		// which shows the values were written.
		final SharedPreferences saved = game.activity.getApplicationContext().getSharedPreferences("GAME_USERDATA", 0);
		assertEquals(80, saved.getFloat("musicKey", -1), 0.1);
		assertEquals(20, saved.getFloat("soundKey", -1), 0.1);
		assertEquals(60, saved.getFloat("tiltsensitivityKey", -1), 0.1);
		// The fallback is true, so reading false shows the key was stored.
		assertFalse(saved.getBoolean("controlKey", true));

		game.tap(10 + 18, 10 + 18); // back button (10, 10), 36 x 36
		game.play(1000);
		assertSame(MenuLayer.getInstance(), game.layer());
	}

	private static void drag(GameDriver pGame, float pFromX, float pY, float pToX) {
		pGame.touch(MotionEvent.ACTION_DOWN, pFromX, pY);
		// A midpoint move comes before the end, as a finger would pass through it.
		pGame.touch(MotionEvent.ACTION_MOVE, (pFromX + pToX) / 2, pY);
		pGame.touch(MotionEvent.ACTION_MOVE, pToX, pY);
		pGame.touch(MotionEvent.ACTION_UP, pToX, pY);
		// Lets the release be handled before the value is read.
		pGame.play(100);
	}
}
