/*
 * Checks the rating flow on the tenth start. The dialog titled Rate Now appears, and its positive
 * button opens the market page for this package and marks the player as rated in memory and in
 * GAME_USERDATA. Afterwards the menu's rate button must open the same page with ACTION_VIEW.
 */
package com.torsalor.bikegamenewupdated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import Utils.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RateTest {
	/**
	 * Both routes to the store must produce exactly this data string.
	 */
	private static final String STORE = "market://details?id=com.torsalor.bikegamenewupdated";

	@Test
	public void tenthStartAsksToRateRate5StarAndRateButtonOpenTheStore() {
		// Nine earlier starts; this start is the tenth.
		RuntimeEnvironment.getApplication().getSharedPreferences("GAME_USERDATA", 0).edit().putInt("numInpression", 9).commit();
		final GameDriver game = new GameDriver();
		// A second of play lets the start finish and the dialog show.
		game.play(1000);

		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Rate Now", shadowOf(dialog).getTitle().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		game.play(100);
		// getNextStartedActivity takes the intent off the queue, so the check below sees only the
		// rate button's own intent.
		assertEquals(STORE, shadowOf(game.activity).getNextStartedActivity().getDataString());
		assertFalse(dialog.isShowing());
		assertTrue(UserData.getInstance().ismHasRated());
		assertTrue(game.activity.getSharedPreferences("GAME_USERDATA", 0).getBoolean("hasRated", false));

		// Centre worked out: 400 + 16 = 416 and 10 + 16 = 26.
		game.tap(480 - 80 + 16, 10 + 16); // rate button (cameraWidth - 80, 10), rating.png 32 x 32
		final Intent store = shadowOf(game.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals(STORE, store.getDataString());
	}
}
