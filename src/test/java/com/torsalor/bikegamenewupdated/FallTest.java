package com.torsalor.bikegamenewupdated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import Bikes.Bike;
import Layers.GameCompleteLayer;
import Managers.GameStateManager;
import Scene.LevelBuilding;
import Utils.TextViews;
import Utils.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Building's rooftops: rolling slowly off the first roof drops the bike into the gap, and the level fails. */
@RunWith(RobolectricTestRunner.class)
public class FallTest {
	private static final float THROTTLE_X = 75, THROTTLE_Y = 87, BRAKE_X = 75, BRAKE_Y = 272;

	@Test
	public void rollingIntoTheGapBetweenRoofsFailsTheLevel() {
		final GameDriver game = new GameDriver();
		UserData.getInstance().setControlSettings(false);
		// Enough coins to unlock level 3.
		UserData.getInstance().addCoinsToBought(10000);
		game.startLevel(3);
		final GameStateManager state = GameStateManager.getInstance();
		assertTrue(game.playUntil(() -> state.isGameStartted(), 5000));
		assertSame(LevelBuilding.getInstance(), game.scene());

		// Stop short of the first roof's edge (x 970), then roll off it slowly.
		game.touch(MotionEvent.ACTION_DOWN, THROTTLE_X, THROTTLE_Y);
		// x 700 stops short of the roof edge at 970.
		assertTrue(game.playUntil(() -> Bike.getInstance().getBikeSprite().getX() >= 700, 5000));
		game.touch(MotionEvent.ACTION_UP, THROTTLE_X, THROTTLE_Y);
		game.touch(MotionEvent.ACTION_DOWN, BRAKE_X, BRAKE_Y);
		game.play(2000);
		game.touch(MotionEvent.ACTION_UP, BRAKE_X, BRAKE_Y);
		// After 2 s of brake the bike is still on the roof.
		assertTrue(Bike.getInstance().getBikeSprite().getX() < 900);
		game.touch(MotionEvent.ACTION_DOWN, THROTTLE_X, THROTTLE_Y);
		// A 150 ms push, so the bike drops off the edge slowly instead of jumping the gap.
		game.play(150);
		game.touch(MotionEvent.ACTION_UP, THROTTLE_X, THROTTLE_Y);

		assertTrue(game.playUntil(() -> state.isPlayerFalling(), 8000));
		// After a fall the result shows within 1.5 s, not the crash's 3 s.
		assertTrue(game.playUntil(() -> game.layer() == GameCompleteLayer.getInstance(), 1500));
		game.play(1500);
		assertFalse(state.isGameCompleted());
		assertEquals("Level Failed", TextViews.getInstance().getGameCompleteText(1).getText().toString());

		// After a restart, a crash waits the full 3 s again before the result (a fall shortens it to 1 s).
		game.play(4000);
		game.tapToRestart();
		game.crash();
		game.assertResultThreeSecondsAfterCrash();
	}
}
