package com.torsalor.bikegamenewupdated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;

import Layers.MenuLayer;
import Managers.GameLevelManager;
import Utils.GrowButton;

import com.jirbo.adcolony.AdColony;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
	@Test
	public void watchVideoAndMoreGamesChangeNothingARewardAddsItsCoins() throws Exception {
		final GameDriver game = new GameDriver();
		game.play(1000);
		final int coins = GameLevelManager.getInstance().getTotalCoins();

		// Watch video: slides from x 530 to 429.2 at y = 360 - 110; video.png 60 x 60, scaled 0.6 about its centre.
		press(game, "mWatchVideo", 429.2f + 30, 250 + 30, 0.7f);
		// More games: slides from x -105 to 5.4 at y 120; moregames.png 96 x 96, scaled 0.8 about its centre.
		press(game, "mMoreGamesButton", 5.4f + 48, 120 + 48, 1.0f);
		game.play(500);
		assertNull(shadowOf(game.activity).getNextStartedActivity());
		assertSame(MenuLayer.getInstance(), game.layer());
		assertEquals(coins, GameLevelManager.getInstance().getTotalCoins());

		AdColony.deliverRewardForTest(1000);
		assertEquals(coins + 1000, GameLevelManager.getInstance().getTotalCoins());
		assertEquals("+1000 Coins Added To Total Coins.", ShadowToast.getTextOfLatestToast());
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
