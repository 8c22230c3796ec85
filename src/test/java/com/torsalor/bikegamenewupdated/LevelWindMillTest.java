package com.torsalor.bikegamenewupdated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import Bikes.Bike;

import Layers.GameCompleteLayer;

import Managers.GameScoreManager;
import Managers.GameStateManager;
import Managers.ResourceManager;
import Managers.SFXManager;

import Scene.LevelWindMill;

import Utils.UserData;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.andengine.audio.sound.Sound;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LevelWindMillTest {
	@Test
	public void ridesTheWindMillToItsEnd() throws Exception {
		final GameDriver game = new GameDriver();
		UserData.getInstance().setControlSettings(false);
		game.startLevel(2);
		game.play(2000);
		assertTrue(game.scene() instanceof LevelWindMill);
		assertTrue(game.regions().containsAll(Arrays.asList(ResourceManager.mTextureRegionLevelWindmillTerrain,
				ResourceManager.mTextureRegionWindmillBlade, ResourceManager.mTextureRegionWindmillSeaSaw,
				ResourceManager.mTextureRegionBike1Body, ResourceManager.mTextureBody)));

		// A push on the throttle, then the bike coasts over the first coins: 100 and the coin sound each.
		game.touch(MotionEvent.ACTION_DOWN, 75, 87);
		game.play(700);
		game.touch(MotionEvent.ACTION_UP, 75, 87);
		game.play(1500); // the wheelie's points end about 0.8 s after the push
		final List<Integer> changes = game.scoreChanges(3000);
		assertTrue(changes.size() >= 2);
		assertEquals(Collections.nCopies(changes.size(), 100), changes);
		final Field coin = SFXManager.class.getDeclaredField("mCoin");
		coin.setAccessible(true);
		assertTrue(((Sound) coin.get(null)).isPlaying());

		// Reaching the level's 398 m completes it; GameCompleteLayer follows.
		game.rideUntil(GameStateManager.getInstance()::isGameCompleted, 60000);
		final int completedAt = GameScoreManager.getInstance().getDistanceTravelledinCurrentLevel();
		assertTrue(completedAt >= 398 && completedAt <= 400);
		game.play(10000);
		assertTrue(game.layer() instanceof GameCompleteLayer);
		assertTrue(game.texts().contains("Level Completed"));
		final int score = GameScoreManager.getInstance().getScoreOfCurrentLevel();
		final int reached = GameScoreManager.getInstance().getDistanceTravelledinCurrentLevel();

		game.tap(240, 180);
		assertEquals(score, UserData.getInstance().getLevelCoinsValueFromId(2));
		assertEquals(reached, UserData.getInstance().getLevelDistanceValueFromId(2));
		game.play(2000);
		assertTrue(Bike.getInstance().getBikeSprite().getX() < 100);
		assertTrue(GameStateManager.getInstance().isGameStartted());
	}
}
