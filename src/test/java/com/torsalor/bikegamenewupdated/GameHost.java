/*
 * Builds MainGameActivity through its full lifecycle, then advances the main looper one second at
 * a time for three seconds. After each second it prints the class names of the SceneManager
 * singleton's current scene and, when a layer is flagged as shown, its current layer.
 */
package com.torsalor.bikegamenewupdated;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import Managers.SceneManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the game under Robolectric (this project's Android host), plays a few seconds and prints what is on screen. */
@RunWith(RobolectricTestRunner.class)
public class GameHost {
	@Test
	public void play() {
		Robolectric.buildActivity(MainGameActivity.class).setup();
		for (int second = 1; second <= 3; second++) {
			// Runs the main-looper tasks that fall due within one simulated second, with no
			// real-time wait.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			final SceneManager scenes = SceneManager.getInstance();
			System.out.println("after " + second + " s: scene " + name(scenes.mCurrentScene) + ", layer " + (scenes.mIsLayerShown ? name(scenes.mCurrentLayer) : "none"));
		}
	}

	private static String name(Object pObject) {
		// A null scene or layer prints as "none" instead of throwing.
		return pObject == null ? "none" : pObject.getClass().getSimpleName();
	}
}
