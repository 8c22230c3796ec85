/*
 * Seeds 4000 stored level-1 coins and two owned SKUs, then builds a GameDriver and checks its
 * start-up inventory handling. The total coins must equal the price at index 3 of
 * minCoinsToUnlock, and the remove-ads setting must be on.
 */
package com.torsalor.bikegamenewupdated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Billing.IabHelper;

import Managers.GameLevelManager;

import Utils.UserData;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InventoryAtStartTest {
	@Test
	public void anOwnedUnlockTopsTheCoinsUpToItsLevelsPriceAndOwnedRemoveAdsRemovesAds() {
		// A player who has collected 4000 coins and owns the graveyard unlock and remove_ads.
		RuntimeEnvironment.getApplication().getSharedPreferences("GAME_USERDATA", Context.MODE_PRIVATE).edit().putInt("coinsinlevel1", 4000).commit();
		// Both SKUs are recorded before the GameDriver is built, because its start-up is what the
		// assertions check.
		IabHelper.recordOwnedSkuForTest("unlock_graveyard");
		IabHelper.recordOwnedSkuForTest("remove_ads");

		new GameDriver();

		// This is exact equality, so the check fails whether the coins end up short of this
		// level's price or above it.
		assertEquals(GameLevelManager.getInstance().minCoinsToUnlock[3], GameLevelManager.getInstance().getTotalCoins());
		assertTrue(UserData.getInstance().getRemoveAdsSettings());
	}
}
