package com.torsalor.bikegamenewupdated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import Bikes.Bike;
import GameObjects.RotatingGear;
import Layers.ControlLayer;
import Layers.MenuLayer;
import Layers.PauseMenuLayer;
import Managers.GameScoreManager;
import Managers.GameStateManager;
import Scene.LevelShadow;
import Scene.MainMenu;
import Utils.UserData;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pause menu during a ride in Shadow (level 4): resume, retry and exit to the main menu. */
@RunWith(RobolectricTestRunner.class)
public class PauseMenuTest {
	/**
	 * Shadow's level id, used for startLevel and UserData alike.
	 */
	private static final int SHADOW = 4;
	// Centres of PauseMenuLayer's buttons: back (36 x 36 at 390, 67), retry (150 x 30 at 165, 150), exit (320 x 30 at 80, 200).
	private static final float RESUME_X = 408, RESUME_Y = 85, RETRY_X = 240, RETRY_Y = 165, EXIT_X = 240, EXIT_Y = 215;

	private GameDriver game;

	@Test
	public void theBackKeyPausesTheRideAndThePauseMenuResumesRetriesAndExits() throws Exception {
		game = new GameDriver();
		UserData.getInstance().setControlSettings(false);
		// Enough bought coins to pass Shadow's price.
		UserData.getInstance().addCoinsToBought(25000);
		game.startLevel(4);
		final GameStateManager state = GameStateManager.getInstance();
		// Waits for the ride to start rather than a fixed time, with a 5 s cap.
		assertTrue(game.playUntil(() -> state.isGameStartted(), 5000));
		game.play(1500);
		assertSame(LevelShadow.getInstance(), game.scene());
		final Bike bike = Bike.getInstance();
		final GameScoreManager score = GameScoreManager.getInstance();

		ride(1500);
		game.back();
		assertSame(PauseMenuLayer.getInstance(), game.layer());
		assertFalse(state.isGameRunning());
		final float pausedX = bike.getBikeSprite().getX();
		// A second of play while paused must leave the bike where it was.
		game.play(1000);
		assertEquals(pausedX, bike.getBikeSprite().getX(), 0.01f);

		game.tap(RESUME_X, RESUME_Y);
		assertSame(ControlLayer.getInstance(), game.layer());
		assertTrue(state.isGameRunning());
		game.play(500);
		// Over 50 px in 0.5 s shows the physics resumed, not just the layer.
		assertTrue("rolled on to " + bike.getBikeSprite().getX(), bike.getBikeSprite().getX() > pausedX + 50);

		game.back();
		// Some distance is ridden first, so the retry's reset to at most 1 m means something.
		assertTrue(score.getDistanceTravelledinCurrentLevel() > 5);
		game.tap(RETRY_X, RETRY_Y);
		assertSame(ControlLayer.getInstance(), game.layer());
		game.play(100);
		// After a retry the bike is back near the start, below x 60 within 100 ms.
		assertTrue("restarted at " + bike.getBikeSprite().getX(), bike.getBikeSprite().getX() < 60);
		assertTrue(score.getDistanceTravelledinCurrentLevel() <= 1);
		assertEquals(0, score.getScoreOfCurrentLevel());
		assertTrue(state.isBodyConnected());

		// A longer second run, then exit: its coins are added to the level's and its distance is the new best.
		// Its stunts count afresh: the last stunt of the run before (here an amateur wheelie) must not swallow its first.
		assertTrue(game.playUntil(() -> state.isGameStartted(), 5000));
		game.play(1500);
		game.touch(MotionEvent.ACTION_DOWN, 75, 87);
		// Holds the throttle until the first points arrive, at most 2 s.
		assertTrue(game.playUntil(() -> score.getScoreOfCurrentLevel() > 0, 2000));
		assertEquals(1, score.getNumbersOfAmatureWheelieinCurrentLevel());
		game.play(3000);
		game.touch(MotionEvent.ACTION_UP, 75, 87);
		game.back();
		// Read while paused, before Exit leaves for the menu.
		final int runScore = score.getScoreOfCurrentLevel();
		final int runDistance = score.getDistanceTravelledinCurrentLevel();
		final int savedCoins = UserData.getInstance().getLevelCoinsValueFromId(SHADOW);
		assertTrue(runScore > 0);
		// The run must beat the saved best so the best-distance rule shows.
		assertTrue(runDistance > UserData.getInstance().getLevelDistanceValueFromId(SHADOW));
		game.tap(EXIT_X, EXIT_Y);
		game.play(1000);
		assertSame(MainMenu.getInstance(), game.scene());
		assertSame(MenuLayer.getInstance(), game.layer());
		assertEquals(savedCoins + runScore, UserData.getInstance().getLevelCoinsValueFromId(SHADOW));
		assertEquals(runDistance, UserData.getInstance().getLevelDistanceValueFromId(SHADOW));

		// Shadow again: its gears, taken from the pool afresh, turn again.
		game.startLevel(SHADOW);
		game.play(2000);
		assertSame(LevelShadow.getInstance(), game.scene());
		// mRotatingGear is private, so it is read by reflection; the string must match the field's
		// name.
		final Field gear = LevelShadow.class.getDeclaredField("mRotatingGear");
		gear.setAccessible(true);
		assertTrue(((RotatingGear) gear.get(LevelShadow.getInstance())).getmRotatingGearBody().getAngularVelocity() != 0);
	}

	private void ride(long pMilliseconds) {
		game.touch(MotionEvent.ACTION_DOWN, 75, 87);
		game.play(pMilliseconds);
		game.touch(MotionEvent.ACTION_UP, 75, 87);
	}
}
