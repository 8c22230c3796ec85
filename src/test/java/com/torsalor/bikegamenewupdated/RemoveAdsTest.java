/*
 * Checks the menu's remove-ads button. Unpaid, a tap changes neither UserData nor the saved
 * removeads flag and starts no activity. Once remove_ads is recorded as owned, a tap sets both. A
 * second activity, built after UserData's singleton is cleared by reflection, must then have no
 * AdView anywhere under its content view. hasBanner and find walk the view tree depth-first to
 * look for it.
 */
package com.torsalor.bikegamenewupdated;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;

import Billing.IabHelper;
import Utils.UserData;

import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoveAdsTest {
	// Slides from x -100 to 10.4 (80 px/s, 20 ms frames) at y = 360 - 50; ads.png (texture pack region 1) 96 x 40.
	private static final float X = 10.4f + 48, Y = 310 + 20;

	@Test
	public void unpaidPurchaseChangesNothingAPurchaseRemovesTheBannerFromTheNextStart() throws Exception {
		final GameDriver game = new GameDriver();
		game.play(1000);
		final SharedPreferences saved = game.activity.getSharedPreferences("GAME_USERDATA", 0);
		assertTrue(hasBanner(game.activity));

		game.tap(X, Y);
		assertFalse(UserData.getInstance().getRemoveAdsSettings());
		assertFalse(saved.getBoolean("removeads", false));
		assertNull(shadowOf(game.activity).getNextStartedActivity());

		// The purchase flow now returns a successful purchase for remove_ads, so the next tap
		// counts as paid.
		IabHelper.recordOwnedSkuForTest("remove_ads");
		game.tap(X, Y);
		assertTrue(UserData.getInstance().getRemoveAdsSettings());
		assertTrue(saved.getBoolean("removeads", false));

		// The next start is a new process: UserData is read afresh from the saved settings.
		final Field instance = UserData.class.getDeclaredField("INSTANCE");
		instance.setAccessible(true);
		instance.set(null, null);
		// Builds and creates a fresh activity that reads the saved removeads flag through the new
		// UserData.
		assertFalse(hasBanner(Robolectric.buildActivity(MainGameActivity.class).create().get()));
	}

	private static boolean hasBanner(Activity pActivity) {
		return find(pActivity.findViewById(android.R.id.content));
	}

	/**
	 * Returns true at the first AdView found; a leaf that is no AdView, or a group with no
	 * children, gives false.
	 */
	private static boolean find(View pView) {
		if (pView instanceof AdView) {
			return true;
		}
		if (pView instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) pView).getChildCount(); i++) {
				if (find(((ViewGroup) pView).getChildAt(i))) {
					return true;
				}
			}
		}
		return false;
	}
}
