package com.torsalor.bikegamenewupdated;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import Managers.ResourceManager;
import Managers.SceneManager;

import java.time.Duration;

import org.andengine.opengl.view.RenderSurfaceView;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts the game as a player does and plays it: time passes on the main looper, fingers touch the game's view. */
public class GameDriver {
	public final ActivityController<MainGameActivity> controller = Robolectric.buildActivity(MainGameActivity.class).setup();
	public final MainGameActivity activity = controller.get();

	public GameDriver() {
		play(2000);
	}

	public void play(long pMilliseconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMilliseconds));
	}

	/** A finger at a point of the screen, in the camera's coordinates (480 x 360). */
	public void touch(int pAction, float pX, float pY) {
		final View view = find(activity.getWindow().getDecorView());
		final float x = pX * view.getWidth() / ResourceManager.engine.getCamera().getWidth();
		final float y = pY * view.getHeight() / ResourceManager.engine.getCamera().getHeight();
		final long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, pAction, x, y, 0));
	}

	public void tap(float pX, float pY) {
		touch(MotionEvent.ACTION_DOWN, pX, pY);
		play(100);
		touch(MotionEvent.ACTION_UP, pX, pY);
		play(100);
	}

	public void back() {
		activity.onBackPressed();
		play(100);
	}

	public Object scene() {
		return SceneManager.getInstance().mCurrentScene;
	}

	public Object layer() {
		return SceneManager.getInstance().mIsLayerShown ? SceneManager.getInstance().mCurrentLayer : null;
	}

	private static View find(View pView) {
		if (pView instanceof RenderSurfaceView) {
			return pView;
		}
		if (pView instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) pView).getChildCount(); i++) {
				final View found = find(((ViewGroup) pView).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
