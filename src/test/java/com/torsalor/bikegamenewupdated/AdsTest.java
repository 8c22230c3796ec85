package com.torsalor.bikegamenewupdated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import Layers.MenuLayer;
import Managers.GameLevelManager;

import com.jirbo.adcolony.AdColony;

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
		game.pressMenuButton("mWatchVideo", 429.2f + 30, 250 + 30, 0.7f);
		// More games: slides from x -105 to 5.4 at y 120; moregames.png 96 x 96, scaled 0.8 about its centre.
		game.pressMenuButton("mMoreGamesButton", 5.4f + 48, 120 + 48, 1.0f);
		game.play(500);
		// Neither button starts an activity, and the menu stays on screen.
		assertNull(shadowOf(game.activity).getNextStartedActivity());
		assertSame(MenuLayer.getInstance(), game.layer());
		assertEquals(coins, GameLevelManager.getInstance().getTotalCoins());

		// The test hook delivers a reward as the ad network would. It must add exactly its coins
		// and toast.
		AdColony.deliverRewardForTest(1000);
		assertEquals(coins + 1000, GameLevelManager.getInstance().getTotalCoins());
		assertEquals("+1000 Coins Added To Total Coins.", ShadowToast.getTextOfLatestToast());
	}
}
