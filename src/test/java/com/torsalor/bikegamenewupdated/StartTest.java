/*
 * Builds the activity and checks the state the game reaches on start. It should show the main menu
 * scene with MenuLayer, use a 480 x 360 camera, slide the side buttons in to rest and play menu
 * music. Time is moved on by idling the main looper. Private fields of MenuLayer and SFXManager
 * are read by reflection.
 */
package com.torsalor.bikegamenewupdated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import Layers.MenuLayer;
import Managers.ResourceManager;
import Managers.SFXManager;
import Managers.SceneManager;
import Scene.MainMenu;

import java.lang.reflect.Field;
import java.time.Duration;

import org.andengine.audio.music.Music;
import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void gameStartsToTheMainMenuWithSlidingButtonsAndMusic() throws Exception {
		Robolectric.buildActivity(MainGameActivity.class).setup();
		// Half a second reaches the menu while the buttons are still sliding, which the mid-slide
		// checks below rely on.
		play(500);
		assertSame(MainMenu.getInstance(), SceneManager.getInstance().mCurrentScene);
		assertTrue(SceneManager.getInstance().mIsLayerShown);
		assertSame(MenuLayer.getInstance(), SceneManager.getInstance().mCurrentLayer);
		assertEquals(480, ResourceManager.getCameraWidth(), 0);
		assertEquals(360, ResourceManager.getCameraHeight(), 0);

		final IEntity[] left = { menuItem("mLeaderBoardButton"), menuItem("mAchievementButton"), menuItem("mRemoveAds") };
		final IEntity[] right = { menuItem("mLikeButton"), menuItem("mWatchVideo") };
		// on their way in from x -100 and 530
		for (IEntity button : left) {
			// Left buttons start at -100 and rest near 10, so any mid-slide x lies strictly
			// between -100 and -20; the right ones mirror this from 530 down to 430.
			assertTrue(button.getX() > -100 && button.getX() < -20);
		}
		for (IEntity button : right) {
			assertTrue(button.getX() < 530 && button.getX() > 450);
		}
		// Three seconds in all: left buttons must be within 2 of 10, right ones within 2 of 430.
		play(2500);
		for (IEntity button : left) {
			assertEquals(10, button.getX(), 2);
		}
		for (IEntity button : right) {
			assertEquals(430, button.getX(), 2);
		}

		// mMenuMusic is read as a static field, hence get(null).
		final Field music = SFXManager.class.getDeclaredField("mMenuMusic");
		music.setAccessible(true);
		assertTrue(((Music) music.get(null)).isPlaying());
	}

	private static void play(long pMilliseconds) {
		// Moves the main looper's clock on by the given time and runs the tasks that fall due
		// within it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMilliseconds));
	}

	private static IEntity menuItem(String pName) throws Exception {
		// Reads a private field of the MenuLayer singleton; a renamed field makes this throw
		// NoSuchFieldException.
		final Field field = MenuLayer.class.getDeclaredField(pName);
		field.setAccessible(true);
		return (IEntity) field.get(MenuLayer.getInstance());
	}
}
