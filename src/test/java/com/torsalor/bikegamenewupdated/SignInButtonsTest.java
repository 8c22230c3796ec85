package com.torsalor.bikegamenewupdated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import Layers.MenuLayer;
import Utils.GrowButton;

import java.lang.reflect.Field;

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
		press(game, "mLeaderBoardButton", 10.4f + 16, 230 + 16, 1.2f);
		press(game, "mAchievementButton", 10.4f + 16, 270 + 16, 1.2f);
		assertNull(shadowOf(game.activity).getNextStartedActivity());
		assertSame(MenuLayer.getInstance(), game.layer());
	}

	// Presses a menu button as a finger does; it grows to its pressed scale while the finger is on it.
	private static void press(GameDriver pGame, String pButton, float pX, float pY, float pPressedScale) throws Exception {
		final Field field = MenuLayer.class.getDeclaredField(pButton);
		field.setAccessible(true);
		final GrowButton button = (GrowButton) field.get(MenuLayer.getInstance());
		pGame.touch(MotionEvent.ACTION_DOWN, pX, pY);
		assertEquals(pPressedScale, button.getScaleX(), 0);
		pGame.touch(MotionEvent.ACTION_UP, pX, pY);
		pGame.play(100);
	}
}
