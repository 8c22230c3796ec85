/*
 * Drives the game from the main menu into level selection and checks which purchase layer Start
 * opens for levels 3, 4 and 5, and how the coin total moves. The billing helper's purchase flow
 * succeeds only for a SKU recorded with recordOwnedSkuForTest, so each layer is first pressed
 * unpaid or closed where that case is checked, then pressed after recording its SKU. After each
 * paid unlock the total must equal the matching minCoinsToUnlock entry. startLevel slides the
 * selector with the arrow buttons before every Start.
 */
package com.torsalor.bikegamenewupdated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import Billing.IabHelper;

import Layers.LevelSelectionLayer;
import Layers.PurchaseBuilding;
import Layers.PurchasePuzzle;
import Layers.PurchaseShadow;

import Managers.GameLevelManager;

import Scene.LevelPuzzle;

import Utils.SpriteSliderAdapter;
import Utils.UserData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	// Centres of the buttons, from the layouts: MenuLayer's Play (165, 103, 161 x 52); LevelSelectionLayer's Start
	// (180, 148, 120 x 64), Prev (10, 245) and Next (420, 245), 60 x 60 scaled 0.6; a purchase layer's Purchase now
	// (30, 280) and Close (250, 280), 200 x 37.
	private static final float PLAY_X = 245.5f, PLAY_Y = 129f;
	/**
	 * Each centre is corner plus half the size: Start is 180 + 60 = 240 and 148 + 32 = 180.
	 */
	private static final float START_X = 240f, START_Y = 180f;
	/**
	 * Arrows use the unscaled half of 60: Prev 10 + 30 = 40, Next 420 + 30 = 450, both at 245 + 30
	 * = 275.
	 */
	private static final float PREV_X = 40f, NEXT_X = 450f, ARROW_Y = 275f;
	/**
	 * Purchase now 30 + 100 = 130, Close 250 + 100 = 350, both at 280 + 18.5 = 298.5.
	 */
	private static final float PURCHASE_X = 130f, CLOSE_X = 350f, BUTTONS_Y = 298.5f;

	/**
	 * Shared with startLevel, which reads the shown layer through it.
	 */
	private GameDriver game;

	@Test
	public void purchaseNowAddsTheMissingCoinsOnlyWhenPaidAndStartThenPlaysTheLevel() {
		game = new GameDriver();
		// 3000 coins here give a known total, so the unpaid press can be shown to leave it
		// unchanged.
		UserData.getInstance().addCoinsToBought(3000);
		final GameLevelManager levels = GameLevelManager.getInstance();
		game.tap(PLAY_X, PLAY_Y);

		startLevel(3);
		assertSame(PurchaseBuilding.getInstance(), game.layer());
		// With no SKU recorded the purchase flow reports a cancel and no purchase, so the layer
		// stays open and the total keeps its 3000.
		game.tap(PURCHASE_X, BUTTONS_Y);
		assertSame(PurchaseBuilding.getInstance(), game.layer());
		assertEquals(3000, levels.getTotalCoins());
		// From now on the purchase flow returns a successful purchase for this SKU, which takes
		// the game back to level selection.
		IabHelper.recordOwnedSkuForTest("unlock_rooftop");
		game.tap(PURCHASE_X, BUTTONS_Y);
		assertSame(LevelSelectionLayer.getInstance(), game.layer());
		// Level 3's paid unlock leaves the total at minCoinsToUnlock[2], index level minus one.
		assertEquals(levels.minCoinsToUnlock[2], levels.getTotalCoins());

		startLevel(4);
		assertSame(PurchaseShadow.getInstance(), game.layer());
		IabHelper.recordOwnedSkuForTest("unlock_graveyard");
		game.tap(PURCHASE_X, BUTTONS_Y);
		assertSame(LevelSelectionLayer.getInstance(), game.layer());
		assertEquals(levels.minCoinsToUnlock[3], levels.getTotalCoins());

		startLevel(5);
		assertSame(PurchasePuzzle.getInstance(), game.layer());
		// Close leaves without buying, so the total stays at level 4's minCoinsToUnlock[3].
		game.tap(CLOSE_X, BUTTONS_Y);
		assertSame(LevelSelectionLayer.getInstance(), game.layer());
		assertEquals(levels.minCoinsToUnlock[3], levels.getTotalCoins());

		startLevel(5);
		IabHelper.recordOwnedSkuForTest("unlock_cubes");
		game.tap(PURCHASE_X, BUTTONS_Y);
		assertSame(LevelSelectionLayer.getInstance(), game.layer());
		assertEquals(levels.minCoinsToUnlock[4], levels.getTotalCoins());

		// Level 5 is now unlocked, so Start opens no purchase layer and a second of play reaches
		// the puzzle scene.
		startLevel(5);
		game.play(1000);
		assertSame(LevelPuzzle.getInstance(), game.scene());
	}

	// Slides the level selection to the level and touches Start.
	private void startLevel(int pLevel) {
		assertSame(LevelSelectionLayer.getInstance(), game.layer());
		// At most five arrow taps, each towards pLevel; it stops as soon as the level is shown,
		// and the check below fails if five were not enough.
		for (int taps = 0; taps < 5 && SpriteSliderAdapter.mCurrentLevelShown != pLevel; taps++) {
			game.tap(SpriteSliderAdapter.mCurrentLevelShown < pLevel ? NEXT_X : PREV_X, ARROW_Y);
		}
		assertEquals(pLevel, SpriteSliderAdapter.mCurrentLevelShown);
		game.tap(START_X, START_Y);
	}
}
