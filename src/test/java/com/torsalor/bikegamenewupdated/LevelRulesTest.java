/*
 * Unit checks of the level rules without any game driving. They cover the unlock price table, how
 * total coins combine per-level and bought coins, the calendar-day count of
 * GameStateManager.dateAfter, and the distance at which a level counts as completed. UserData is
 * initialised with the application context before each test so that its reads and writes go to the
 * app's preferences.
 */
package com.torsalor.bikegamenewupdated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import Managers.GameLevelManager;
import Managers.GameScoreManager;
import Managers.GameStateManager;
import Utils.UserData;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LevelRulesTest {
	/**
	 * GameLevelManager is a singleton, so every test reads the same instance.
	 */
	private final GameLevelManager levels = GameLevelManager.getInstance();

	@Before
	public void setUp() {
		// This runs before each test, so UserData is bound to the application's preferences before
		// any getter or setter runs.
		UserData.getInstance().init(RuntimeEnvironment.getApplication());
	}

	@Test
	public void firstTwoLevelsAreFreeAndTheOthersCostMoreEachLevel() {
		// One price per level, indexed level - 1; levels 1 and 2 cost nothing.
		final int[] prices = levels.minCoinsToUnlock;
		assertEquals(5, prices.length);
		assertEquals(0, prices[0]);
		assertEquals(0, prices[1]);
		assertTrue(prices[2] > 0);
		assertTrue(prices[3] > prices[2]);
		assertTrue(prices[4] > prices[3]);
	}

	@Test
	public void totalCoinsAreTheFiveLevelsCoinsPlusCoinsBought() {
		final UserData data = UserData.getInstance();
		// The baseline is taken first, so values left by earlier setup do not matter.
		final int before = levels.getTotalCoins();
		for (int level = 1; level <= 5; level++) {
			data.setLevelCoinsValueFromId(level, data.getLevelCoinsValueFromId(level) + level * 100);
		}
		data.addCoinsToBought(3000);
		// Levels 1 to 5 gain 100 + 200 + 300 + 400 + 500 = 1500, plus 3000 bought coins.
		assertEquals(before + 1500 + 3000, levels.getTotalCoins());
	}

	@Test
	public void daysAfterADateAreCalendarDays() {
		// 1461 days spans at least one leap day, so the count must follow the calendar rather than
		// 365-day years.
		for (final int days : new int[] { 1, 45, 4 * 365 + 1 }) {
			final Calendar date = Calendar.getInstance();
			date.add(Calendar.DAY_OF_MONTH, -days);
			// The date is given as a "yyyy/MM/dd" string, as dateAfter takes it.
			assertEquals(days, GameStateManager.dateAfter(new SimpleDateFormat("yyyy/MM/dd").format(date.getTime())));
		}
	}

	@Test
	public void levelIsCompletedWhenTheRunHasReachedItsDistance() {
		for (int level = 1; level <= 5; level++) {
			final int length = UserData.getInstance().getLevelTotalDistanceValueFromId(level);
			// The level's length in UserData and GameLevelManager's maximum distance must agree.
			assertEquals(length, levels.getLevelMaxDistance(level));
			// One metre short must not complete the level, while exactly the length must: the
			// bound is inclusive.
			GameScoreManager.getInstance().setDistanceTravelledinCurrentLevel(length - 1);
			assertFalse(levels.isLevelCompleted(level));
			GameScoreManager.getInstance().setDistanceTravelledinCurrentLevel(length);
			assertTrue(levels.isLevelCompleted(level));
		}
	}
}
