package com.torsalor.bikegamenewupdated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import Bikes.Bike;

import Layers.ControlLayer;
import Layers.GameCompleteLayer;
import Layers.MenuLayer;

import Managers.GameScoreManager;
import Managers.GameStateManager;
import Managers.ResourceManager;
import Managers.SFXManager;
import Managers.SceneManager;

import Utils.GrowButton;
import Utils.SpriteSliderAdapter;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.andengine.audio.sound.Sound;
import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.view.RenderSurfaceView;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts the game as a player does and plays it: time passes on the main looper, fingers touch the game's view. */
public class GameDriver {
	/**
	 * setup() takes the activity through create, start and resume.
	 */
	public final ActivityController<MainGameActivity> controller = Robolectric.buildActivity(MainGameActivity.class).setup();
	public final MainGameActivity activity = controller.get();

	public GameDriver() {
		// 2 s of play, so each test starts from the main menu.
		play(2000);
	}

	public void play(long pMilliseconds) {
		// Advances the main looper's clock, running every frame and message that falls due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(pMilliseconds));
	}

	/** Plays frame by frame until the condition holds or pMaxMilliseconds have passed; says whether it holds. */
	public boolean playUntil(BooleanSupplier pCondition, long pMaxMilliseconds) {
		// The condition is checked before each 20 ms step. It returns true without playing if it
		// already holds, and false once pMaxMilliseconds have passed.
		for (long played = 0; !pCondition.getAsBoolean(); played += 20) {
			if (played >= pMaxMilliseconds) {
				return false;
			}
			play(20);
		}
		return true;
	}

	/** A finger at a point of the screen, in the camera's coordinates (480 x 360). */
	public void touch(int pAction, float pX, float pY) {
		final View view = find(activity.getWindow().getDecorView());
		// Camera to view pixels: in a 960-pixel-wide view, x 240 becomes 480.
		final float x = pX * view.getWidth() / ResourceManager.engine.getCamera().getWidth();
		final float y = pY * view.getHeight() / ResourceManager.engine.getCamera().getHeight();
		final long now = SystemClock.uptimeMillis();
		// downTime equals eventTime. Only ACTION_DOWN and ACTION_UP make sense for this
		// one-pointer event.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, pAction, x, y, 0));
	}

	/** A second finger going down or up (MotionEvent.ACTION_POINTER_DOWN / ACTION_POINTER_UP) at (pX, pY) while the first stays at (pFirstX, pFirstY). */
	public void secondFinger(int pAction, float pFirstX, float pFirstY, float pX, float pY) {
		final View view = find(activity.getWindow().getDecorView());
		final float scaleX = view.getWidth() / ResourceManager.engine.getCamera().getWidth();
		final float scaleY = view.getHeight() / ResourceManager.engine.getCamera().getHeight();
		final MotionEvent.PointerProperties[] properties = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		final MotionEvent.PointerCoords[] coords = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		for (int i = 0; i < 2; i++) {
			properties[i].id = i;
			properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
			coords[i].x = (i == 0 ? pFirstX : pX) * scaleX;
			coords[i].y = (i == 0 ? pFirstY : pY) * scaleY;
		}
		final long now = SystemClock.uptimeMillis();
		// Pointer index 1 goes into the action: ACTION_POINTER_DOWN (5) | 1 << 8 = 261. Pointer
		// ids 0 and 1 stay the same across down and up.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, pAction | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	public void tap(float pX, float pY) {
		touch(MotionEvent.ACTION_DOWN, pX, pY);
		// 100 ms between down and up, so several frames see the press.
		play(100);
		touch(MotionEvent.ACTION_UP, pX, pY);
		play(100);
	}

	/** Presses a MenuLayer button (by its field) as a finger does; it grows to its pressed scale while the finger is on it. */
	public void pressMenuButton(String pButton, float pX, float pY, float pPressedScale) throws Exception {
		final Field field = MenuLayer.class.getDeclaredField(pButton);
		field.setAccessible(true);
		final GrowButton button = (GrowButton) field.get(MenuLayer.getInstance());
		touch(MotionEvent.ACTION_DOWN, pX, pY);
		// The scale is checked while the finger is still down; it shrinks back on up.
		assertEquals(pPressedScale, button.getScaleX(), 0);
		touch(MotionEvent.ACTION_UP, pX, pY);
		play(100);
	}

	public void back() {
		// Calls the activity directly instead of sending a key event.
		activity.onBackPressed();
		play(100);
	}

	/** From the main menu: Play, Next on the level selection until the level (1 to 5) shows, then Start. */
	public void startLevel(int pLevel) {
		tap(245, 129); // MenuLayer's Play: 161 x 52 at (165, 103)
		play(3000);
		// Each Next waits 1.5 s for the slide before the shown level is read again.
		while (SpriteSliderAdapter.mCurrentLevelShown < pLevel) {
			// Centre: 420 + 30, 245 + 30.
			tap(450, 275); // LevelSelectionLayer's Next: 60 x 60 at (420, 245), scaled 0.6
			play(1500);
		}
		// Centre: 180 + 120/2 = 240, 148 + 64/2 = 180.
		tap(240, 180); // LevelSelectionLayer's Start: 120 x 64 at (180, 148)
	}

	/** Holds ControlLayer's throttle (buttons mode: 150 x 175 at (0, 0)) until the condition holds, at most pMilliseconds. */
	public void rideUntil(BooleanSupplier pCondition, long pMilliseconds) {
		touch(MotionEvent.ACTION_DOWN, 75, 87);
		// Checked every 100 ms, so riding can go up to 100 ms past the condition.
		for (long played = 0; played < pMilliseconds && !pCondition.getAsBoolean(); played += 100) {
			play(100);
		}
		touch(MotionEvent.ACTION_UP, 75, 87);
	}

	/** Holds the throttle until the level is completed at pDistance (up to 2 m past it); GameCompleteLayer then says so. */
	public void rideToTheEnd(int pDistance) {
		rideUntil(GameStateManager.getInstance()::isGameCompleted, 60000);
		final int completedAt = GameScoreManager.getInstance().getDistanceTravelledinCurrentLevel();
		// Completion may register up to 2 m past the level's length.
		assertTrue(completedAt >= pDistance && completedAt <= pDistance + 2);
		// 10 s for GameCompleteLayer to show and fill in its texts.
		play(10000);
		assertTrue(layer() instanceof GameCompleteLayer);
		assertTrue(texts().contains("Level Completed"));
	}

	/** Taps GameCompleteLayer: the level starts again with the bike back at its start. */
	public void tapToRestart() {
		tap(240, 180);
		play(2000);
		// The bike is back near its start, left of x 100.
		assertTrue(Bike.getInstance().getBikeSprite().getX() < 100);
		assertTrue(GameStateManager.getInstance().isGameStartted());
	}

	/** Throttle and lean back (buttons mode) until the rider hits the ground and comes off the bike. */
	public void crash() {
		touch(MotionEvent.ACTION_DOWN, 75, 87);
		play(500);
		// Second finger on lean back while the throttle finger stays down.
		secondFinger(MotionEvent.ACTION_POINTER_DOWN, 75, 87, 405, 272); // lean back: 150 x 175 at (330, 185)
		assertTrue(playUntil(() -> GameStateManager.getInstance().isBodyCollided(), 3000));
		// One more frame, by which the rider is off the bike.
		play(20);
		assertFalse(GameStateManager.getInstance().isBodyConnected());
		// Second finger up first, so the last event is a plain one-pointer ACTION_UP.
		secondFinger(MotionEvent.ACTION_POINTER_UP, 75, 87, 405, 272);
		touch(MotionEvent.ACTION_UP, 75, 87);
	}

	/** After a crash the level waits 3 s before GameCompleteLayer shows the result. */
	public void assertResultThreeSecondsAfterCrash() {
		// The result must not show before 2.7 s and must show by 3.3 s.
		play(2700);
		assertTrue(layer() instanceof ControlLayer);
		assertTrue(playUntil(() -> layer() instanceof GameCompleteLayer, 600));
	}

	/** After pSettleMs for a push's wheelie points to end, the coasting bike's score grows by 100 a coin, with the coin sound. */
	public void assertCoinsWhileCoasting(long pSettleMs) throws Exception {
		play(pSettleMs);
		final List<Integer> changes = scoreChanges(3000);
		assertTrue(changes.size() >= 2);
		// Every change is exactly 100: coins only, no stunt points.
		assertEquals(Collections.nCopies(changes.size(), 100), changes);
		final Field coin = SFXManager.class.getDeclaredField("mCoin");
		coin.setAccessible(true);
		// Reads SFXManager's private static mCoin by reflection.
		assertTrue(((Sound) coin.get(null)).isPlaying());
	}

	/** Plays frame by frame and returns each change of the run's score. */
	public List<Integer> scoreChanges(long pMilliseconds) {
		final List<Integer> changes = new ArrayList<Integer>();
		int score = GameScoreManager.getInstance().getScoreOfCurrentLevel();
		// One 20 ms step per frame; several coins in one step would count as one change.
		for (long played = 0; played < pMilliseconds; played += 20) {
			play(20);
			final int now = GameScoreManager.getInstance().getScoreOfCurrentLevel();
			if (now != score) {
				changes.add(now - score);
				score = now;
			}
		}
		return changes;
	}

	/** The texts shown on the current layer. */
	public List<String> texts() {
		final List<String> texts = new ArrayList<String>();
		for (final IEntity entity : entities((IEntity) layer(), new ArrayList<IEntity>())) {
			// Hidden texts are left out.
			if (entity instanceof Text && entity.isVisible()) {
				texts.add(((Text) entity).getText().toString());
			}
		}
		return texts;
	}

	/** The texture regions of the sprites in the current scene. */
	public Set<ITextureRegion> regions() {
		final Set<ITextureRegion> regions = new HashSet<ITextureRegion>();
		for (final IEntity entity : entities((IEntity) scene(), new ArrayList<IEntity>())) {
			if (entity instanceof Sprite) {
				regions.add(((Sprite) entity).getTextureRegion());
			}
		}
		return regions;
	}

	private static List<IEntity> entities(IEntity pEntity, List<IEntity> pFound) {
		// Null children are skipped.
		if (pEntity != null) {
			pFound.add(pEntity);
			for (int i = 0; i < pEntity.getChildCount(); i++) {
				entities(pEntity.getChildByIndex(i), pFound);
			}
		}
		return pFound;
	}

	public Object scene() {
		return SceneManager.getInstance().mCurrentScene;
	}

	public Object layer() {
		// Null when no layer is shown, whatever mCurrentLayer still holds.
		return SceneManager.getInstance().mIsLayerShown ? SceneManager.getInstance().mCurrentLayer : null;
	}

	private static View find(View pView) {
		// First RenderSurfaceView depth-first; null if there is none.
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
