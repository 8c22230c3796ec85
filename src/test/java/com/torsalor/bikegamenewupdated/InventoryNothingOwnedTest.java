/*
 * Stores removeads = true, records no owned SKUs and starts the game through GameDriver. It then
 * checks that total coins stay below the first paid price and that remove-ads reads false
 * afterwards.
 */
package com.torsalor.bikegamenewupdated;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Managers.GameLevelManager;

import Utils.UserData;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InventoryNothingOwnedTest {
	@Test
	public void withNothingOwnedNothingIsUnlockedAndAStoredRemoveAdsIsWithdrawn() {
		RuntimeEnvironment.getApplication().getSharedPreferences("GAME_USERDATA", Context.MODE_PRIVATE).edit().putBoolean("removeads", true).commit();

		new GameDriver();

		// Index 2 is the first price above zero; LevelRulesTest checks that indices 0 and 1 are 0.
		assertTrue(GameLevelManager.getInstance().getTotalCoins() < GameLevelManager.getInstance().minCoinsToUnlock[2]);
		assertFalse(UserData.getInstance().getRemoveAdsSettings());
	}
}
