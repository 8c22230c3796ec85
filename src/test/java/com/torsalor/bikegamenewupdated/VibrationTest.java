/*
 * Checks the menu's vibrate button over two presses, starting from off. Each touch-down starts a
 * 50 ms pulse. Each press flips the setting in UserData, swaps the sprite's tile (1 off, 0 on),
 * shows a toast naming the new state and saves vibrationKey in GAME_USERDATA. press makes one
 * touch and checks the pulse; saved reads the stored flag with a chosen default.
 */
package com.torsalor.bikegamenewupdated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Vibrator;
import android.view.MotionEvent;

import Layers.MenuLayer;
import Utils.UserData;

import java.lang.reflect.Field;

import org.andengine.entity.sprite.TiledSprite;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VibrationTest {
	// MenuLayer's vibrate button: slides from x 540 by the same steps as the like button (530 to 429.2), so it
	// stops at 439.2; y = 360 - 140; one tile of button/controls/vibratebutton.png (64 x 32, 2 tiles) is 32 x 32.
	private static final float X = 439.2f + 16, Y = 220 + 16;

	@Test
	public void vibrateButtonTogglesPulsesToastsAndPersists() throws Exception {
		final GameDriver game = new GameDriver();
		game.play(1000);
		final Field field = MenuLayer.class.getDeclaredField("vibrateButtonSprite");
		field.setAccessible(true);
		final TiledSprite button = (TiledSprite) field.get(MenuLayer.getInstance());
		assertFalse(UserData.getInstance().getVibrationSettings()); // off by default
		// Tile 1 is the off look, matching the off default.
		assertEquals(1, button.getCurrentTileIndex());

		press(game);
		assertTrue(UserData.getInstance().getVibrationSettings());
		assertEquals(0, button.getCurrentTileIndex());
		assertEquals("Vibration Feedback Enabled", ShadowToast.getTextOfLatestToast());
		// The default given is the opposite of the expected value, so the check fails if the key
		// was never written.
		assertTrue(saved(game, false));

		press(game);
		assertFalse(UserData.getInstance().getVibrationSettings());
		assertEquals(1, button.getCurrentTileIndex());
		assertEquals("Vibration Feedback Disabled", ShadowToast.getTextOfLatestToast());
		assertFalse(saved(game, true));
	}

	private static void press(GameDriver pGame) {
		final Vibrator vibrator = pGame.activity.getApplicationContext().getSystemService(Vibrator.class);
		pGame.touch(MotionEvent.ACTION_DOWN, X, Y);
		// Checked after the touch-down and before the lift, so the pulse must start on the down.
		assertTrue(shadowOf(vibrator).isVibrating());
		assertEquals(50, shadowOf(vibrator).getMilliseconds());
		pGame.touch(MotionEvent.ACTION_UP, X, Y);
		pGame.play(200); // the 50 ms pulse ends, so the next press must start a new one
		assertFalse(shadowOf(vibrator).isVibrating());
	}

	private static boolean saved(GameDriver pGame, boolean pIfMissing) {
		// pIfMissing is what comes back when vibrationKey is absent.
		return pGame.activity.getApplicationContext().getSharedPreferences("GAME_USERDATA", 0).getBoolean("vibrationKey", pIfMissing);
	}
}
