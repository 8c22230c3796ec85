/*
 * Checks that the negative button of the rating dialog shown on the tenth start closes it, starts
 * no activity, resets the impression count to zero in UserData and in GAME_USERDATA, and leaves
 * the player not rated.
 */
package com.torsalor.bikegamenewupdated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import Utils.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RateNotNowTest {
	@Test
	public void notNowStartsTheCountAgain() {
		// Nine impressions saved before the activity exists make this start the tenth, the one
		// that shows the dialog.
		RuntimeEnvironment.getApplication().getSharedPreferences("GAME_USERDATA", 0).edit().putInt("numInpression", 9).commit();
		final GameDriver game = new GameDriver();
		game.play(1000);

		final AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Lets the click's effects run before the dialog, the count in memory and the saved count
		// are checked.
		game.play(100);
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(game.activity).getNextStartedActivity());
		assertEquals(0, UserData.getInstance().getmNumImpressions());
		assertEquals(0, game.activity.getSharedPreferences("GAME_USERDATA", 0).getInt("numInpression", -1));
		assertFalse(UserData.getInstance().ismHasRated());
	}
}
