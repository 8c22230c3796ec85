/*
 * Drives the game from the main menu through the Options, level selection, Practice, pause and
 * result screens, pressing the back key on each one and checking which layer or scene SceneManager
 * reports afterwards. Back on OptionLayer slides it away, and on LevelSelectionLayer it returns to
 * MenuLayer at once. In Practice, back on ControlLayer pauses and back on PauseMenuLayer resumes.
 * On GameCompleteLayer back does nothing, and with no layer shown it returns to the main menu.
 */
package com.torsalor.bikegamenewupdated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import Bikes.Bike;
import Layers.ControlLayer;
import Layers.GameCompleteLayer;
import Layers.LevelSelectionLayer;
import Layers.MenuLayer;
import Layers.OptionLayer;
import Layers.PauseMenuLayer;
import Managers.SceneManager;
import Scene.LevelPractice;
import Scene.MainMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackKeyTest {
	// Centres of the menu's Play (165, 103; 161 x 52), Practice (117, 156) and Options (117, 209) buttons (257 x 56).
	private static final float MENU_X = 245.5f, PLAY_Y = 129, PRACTICE_Y = 184, OPTIONS_Y = 237;

	@Test
	public void backKeyDoesWhatTheLayerOnScreenCallsFor() {
		final GameDriver game = new GameDriver();

		game.tap(MENU_X, OPTIONS_Y);
		game.play(1500);
		assertSame(OptionLayer.getInstance(), game.layer());
		game.back();
		// Right after back, OptionLayer has already moved left of the screen; MenuLayer becomes
		// the layer only after 1000 ms have played.
		assertTrue(OptionLayer.getInstance().getX() < 0);
		game.play(1000);
		assertSame(MenuLayer.getInstance(), game.layer());

		game.tap(MENU_X, PLAY_Y);
		assertSame(LevelSelectionLayer.getInstance(), game.layer());
		game.back();
		assertSame(MenuLayer.getInstance(), game.layer());

		game.tap(MENU_X, PRACTICE_Y);
		game.play(3000);
		assertSame(LevelPractice.getInstance(), game.scene());
		assertSame(ControlLayer.getInstance(), game.layer());
		// hold the throttle (tilt mode, the default: the right-hand strip)
		game.touch(MotionEvent.ACTION_DOWN, 405, 180);
		game.play(2000);
		game.back();
		assertSame(PauseMenuLayer.getInstance(), game.layer());
		final float pausedX = bikeX();
		game.play(1000);
		// While paused, the bike must not move at all (tolerance 0), even though the throttle
		// finger is still down.
		assertEquals(pausedX, bikeX(), 0f);
		game.back();
		assertSame(ControlLayer.getInstance(), game.layer());
		game.play(1000);
		// Once resumed, the still-held throttle carries the bike more than 50 px in one second.
		assertTrue(bikeX() > pausedX + 50);

		// ride on past 160 m until the run ends
		for (int i = 0; i < 120 && game.layer() != GameCompleteLayer.getInstance(); i++) {
			game.play(500);
		}
		// The loop gives the run at most 120 × 500 ms = 60 s to end.
		assertSame(GameCompleteLayer.getInstance(), game.layer());
		game.back();
		game.play(1000);
		assertSame(GameCompleteLayer.getInstance(), game.layer());
		assertSame(LevelPractice.getInstance(), game.scene());

		// Once the result layer is hidden, the next back press goes to the Practice scene itself,
		// which returns to MainMenu with MenuLayer.
		SceneManager.getInstance().hideLayer();
		game.back();
		game.play(1000);
		assertSame(MainMenu.getInstance(), game.scene());
		assertSame(MenuLayer.getInstance(), game.layer());
	}

	private static float bikeX() {
		return Bike.getInstance().getBikeSprite().getX();
	}
}
