/*
 * Checks two widget rules through the menus. A button scales to 1.2 while held and clicks only if
 * the finger is lifted on it. A slider's value follows the thumb's x, clamped to 0..100. Once the
 * options switch to buttons mode, dragging the tilt slider must leave its level unchanged.
 */
package com.torsalor.bikegamenewupdated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.view.MotionEvent;

import Layers.LevelSelectionLayer;
import Layers.MenuLayer;
import Layers.OptionLayer;
import Utils.UserData;

import java.lang.reflect.Field;

import org.andengine.entity.IEntity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {
	@Test
	public void buttonClicksWhenLiftedOnItAndSliderValueFollowsTheThumb() throws Exception {
		final GameDriver game = new GameDriver();
		final Field field = MenuLayer.class.getDeclaredField("mPlayButton");
		field.setAccessible(true);
		final IEntity play = (IEntity) field.get(MenuLayer.getInstance());

		// Play button: (165, 103), 161 x 52, scales 1 and 1.2
		game.touch(MotionEvent.ACTION_DOWN, 245.5f, 129);
		game.play(100);
		assertEquals(1.2f, play.getScaleX(), 0.001f);
		// Moving to (100, 60), outside the button, and lifting there must cancel the click and
		// bring the scale back to 1.
		game.touch(MotionEvent.ACTION_MOVE, 100, 60);
		game.touch(MotionEvent.ACTION_UP, 100, 60);
		game.play(100);
		assertSame(MenuLayer.getInstance(), game.layer());
		assertEquals(1f, play.getScaleX(), 0.001f);
		// A full tap on the same button does switch to level selection.
		game.tap(245.5f, 129);
		assertSame(LevelSelectionLayer.getInstance(), game.layer());

		// Back returns to the menu, where Options is tapped below Play at y 237.
		game.back();
		game.tap(245.5f, 237); // Options
		game.play(1500);
		assertSame(OptionLayer.getInstance(), game.layer());
		// music slider: a 300 px bar at (180, 90) scaled 0.8 from its corner, so x 180..420; thumb at the level 50
		game.touch(MotionEvent.ACTION_DOWN, 300, 94);
		// The bar spans 180..420, so 240 maps to (240 - 180) / 240 * 100 = 25; 470 is past the end
		// and clamps to 100, and 100 clamps to 0.
		game.touch(MotionEvent.ACTION_MOVE, 240, 94);
		assertEquals(25f, UserData.getInstance().getMusicLevel(), 0.01f);
		game.touch(MotionEvent.ACTION_MOVE, 470, 94);
		assertEquals(100f, UserData.getInstance().getMusicLevel(), 0.01f);
		game.touch(MotionEvent.ACTION_MOVE, 100, 94);
		assertEquals(0f, UserData.getInstance().getMusicLevel(), 0.01f);
		game.touch(MotionEvent.ACTION_UP, 100, 94);

		// buttons mode (icon at (330, 240), 90 x 61) disables the tilt slider: bar at (90, 210), thumb at the level 30
		game.tap(375, 270);
		assertFalse(UserData.getInstance().getControlSettings());
		// A drag from 180 to 300 on the tilt slider must leave its level at 30.
		game.touch(MotionEvent.ACTION_DOWN, 180, 215);
		game.touch(MotionEvent.ACTION_MOVE, 300, 215);
		game.touch(MotionEvent.ACTION_UP, 300, 215);
		assertEquals(30f, UserData.getInstance().getTiltSensitivityLevel(), 0f);
	}
}
