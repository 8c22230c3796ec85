/*
 * Walks the how-to-play flow through GameDriver. It taps the menu button, then taps Next to reach
 * the second page, then presses the back key twice. After each step it checks which layer
 * singleton is shown.
 */
package com.torsalor.bikegamenewupdated;

import static org.junit.Assert.assertSame;

import Layers.HowToPlay;
import Layers.HowToPlayLayer1;
import Layers.MenuLayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HowToPlayTest {
	@Test
	public void howToPlayNextAndBackKeyLeadBackToTheMenu() {
		final GameDriver game = new GameDriver();
		game.play(1000);
		// Tap at the button's centre: 117 + 128.5 = 245.5 and 262 + 28 = 290.
		game.tap(117 + 257 / 2f, 262 + 56 / 2f); // How-to-play button (117, 262), 257 x 56
		assertSame(HowToPlay.getInstance(), game.layer());
		// Next's centre on a 480 x 360 screen: 480 - 100 + 40 = 420 and 360 - 40 + 15 = 335.
		game.tap(480 - 100 + 40, 360 - 40 + 15); // Next at (width - 100, height - 40), howtoplay/next.png 80 x 30
		assertSame(HowToPlayLayer1.getInstance(), game.layer());
		game.back();
		assertSame(HowToPlay.getInstance(), game.layer());
		game.back();
		assertSame(MenuLayer.getInstance(), game.layer());
	}
}
