package com.torsalor.bikegamenewupdated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import Managers.GameLevelManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LikeTest {
	// MenuLayer's like button slides from x 530 to 429.2 (80 px/s, 20 ms frames) at y = 360 - 60;
	// texture pack region 2 (fb.png) is 64 x 64, scaled 0.5 about its centre.
	private static final float X = 429.2f + 32, Y = 300 + 32;

	@Test
	public void firstLikeOpensThePageAndAddsCoinsOnceSecondDoesNot() {
		final GameDriver game = new GameDriver();
		game.play(1000);
		// This coin baseline is taken after start-up, so only the like's reward is measured.
		final int coins = GameLevelManager.getInstance().getTotalCoins();

		game.tap(X, Y);
		// getNextStartedActivity also consumes the intent, so the later null check sees only what
		// the second tap started.
		final Intent page = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("www.facebook.com", page.getData().getHost());
		assertEquals(coins + 3000, GameLevelManager.getInstance().getTotalCoins());

		// The second tap must start no activity and leave the total at the first reward.
		game.tap(X, Y);
		assertNull(shadowOf(game.activity).getNextStartedActivity());
		assertEquals("Already Liked.", ShadowToast.getTextOfLatestToast());
		assertEquals(coins + 3000, GameLevelManager.getInstance().getTotalCoins());
	}
}
