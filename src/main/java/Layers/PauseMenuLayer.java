/*
 * Provides a singleton pause overlay that freezes the running level and offers resume, retry and a
 * return to the main menu. onShowLayer marks the game as stopped and removes the shared physics
 * world from the current scene's update handlers, so physics stops stepping. onHideLayer reverses
 * both and shows ControlLayer in place of this layer. Unless ads are turned off in UserData,
 * showing the layer also asks the interstitial ad to preload. The exit button checks which level
 * singleton is the current scene to choose the number its score is written under.
 */
package Layers;

import Managers.GameScoreManager;
import Managers.GameStateManager;
import Managers.ResourceManager;
import Managers.SceneManager;

import Scene.LevelBuilding;
import Scene.LevelCountrySide;
import Scene.LevelPractice;
import Scene.LevelPuzzle;
import Scene.LevelShadow;
import Scene.LevelWindMill;

import Utils.GrowButton;
import Utils.UserData;

import android.util.Log;

import com.google.android.gms.ads.AdRequest;

import org.andengine.entity.sprite.Sprite;

public class PauseMenuLayer extends ManagedLayer {

	/**
	 * Single shared instance; onLoadLayer builds its buttons and background only once.
	 */
	private static final PauseMenuLayer INSTANCE = new PauseMenuLayer();

	private GrowButton mRetryButton;
	private GrowButton ExitMainMenuButton, mBackButton;
	private Sprite mSpriteBackGround;

	public static PauseMenuLayer getInstance() {
		return INSTANCE;
	}

	@Override
	public void onLoadLayer() {
		if (mHasLoaded == false) {
			mHasLoaded = true;

			ResourceManager.getInstance().loadPauseMenuTextures();
			setTouchAreaBindingOnActionDownEnabled(true);
			setTouchAreaBindingOnActionMoveEnabled(true);

			if (mSpriteBackGround == null)
				mSpriteBackGround = new Sprite(0, 0, 480, 360,
						ResourceManager.mTextureRegionPauseMenuBackGround,
						ResourceManager.activity.getVertexBufferObjectManager());

			/*
			 * Retry Button
			 */
			if (mRetryButton == null) {
				// Retry resumes first, restoring physics and ControlLayer, and then asks the
				// current scene to reset itself.
				mRetryButton = new GrowButton(165, 150, ResourceManager.mTextureRegionPauseMenuRetryButton) {
					public void onClick() {
						PauseMenuLayer.this.onHideLayer();
						SceneManager.getInstance().mCurrentScene.onResetScene();
					}
				};
			}

			/*
			 * Exit Button
			 */
			if (ExitMainMenuButton == null) {
				// Compares the current scene with each level's singleton in turn; CountrySide
				// through Puzzle write the score under 1 through 5, and if no level matches,
				// nothing happens and the pause layer stays.
				ExitMainMenuButton = new GrowButton(80, 200, ResourceManager.mTextureRegionPauseMenuExitMainMenuButton) {
					public void onClick() {

						/*
						 * COUNTRY SIDE
						 */
						if (SceneManager.getInstance().mCurrentScene.equals(LevelCountrySide.getInstance())) {
							GameScoreManager.getInstance().writeScoreToShredPreferance(1);
							GameScoreManager.getInstance().resetGameScore();

							SceneManager.getInstance().hideLayer();
							SceneManager.getInstance().showMainMenu();

							Log.d("Written", "Values Written TO Shared Preferance");
						}
						/*
						 * WINDMILL
						 */
						else if (SceneManager.getInstance().mCurrentScene.equals(LevelWindMill.getInstance())) {
							GameScoreManager.getInstance().writeScoreToShredPreferance(2);
							GameScoreManager.getInstance().resetGameScore();
							SceneManager.getInstance().hideLayer();
							SceneManager.getInstance().showMainMenu();

							Log.d("Written", "Values Written TO Shared Preferance");
						}
						/*
						 * BUILDING
						 */
						else if (SceneManager.getInstance().mCurrentScene.equals(LevelBuilding.getInstance())) {
							GameScoreManager.getInstance().writeScoreToShredPreferance(3);
							GameScoreManager.getInstance().resetGameScore();
							SceneManager.getInstance().hideLayer();
							SceneManager.getInstance().showMainMenu();

							Log.d("Written", "Values Written TO Shared Preferance");
						}
						/*
						 * SHADOW LEVEL
						 */
						else if (SceneManager.getInstance().mCurrentScene.equals(LevelShadow.getInstance())) {
							GameScoreManager.getInstance().writeScoreToShredPreferance(4);
							GameScoreManager.getInstance().resetGameScore();
							SceneManager.getInstance().hideLayer();
							SceneManager.getInstance().showMainMenu();

							Log.d("Written", "Values Written TO Shared Preferance");
						}
						/*
						 * PUZZLE LEVEL
						 */
						else if (SceneManager.getInstance().mCurrentScene.equals(LevelPuzzle.getInstance())) {
							GameScoreManager.getInstance().writeScoreToShredPreferance(5);
							GameScoreManager.getInstance().resetGameScore();
							SceneManager.getInstance().hideLayer();
							SceneManager.getInstance().showMainMenu();

							Log.d("Written", "Values Written TO Shared Preferance");
						}
						/*
						 * PRACTICE LEVEL
						 */
						else if (SceneManager.getInstance().mCurrentScene.equals(LevelPractice.getInstance())) {
							// Practice runs write no score; they only reset it and return to the
							// main menu.
							GameScoreManager.getInstance().resetGameScore();
							SceneManager.getInstance().hideLayer();
							SceneManager.getInstance().showMainMenu();

							Log.d("Written", "Values Written TO Shared Preferance");
						}
					}
				};
			}

			/*
			 * Back Button
			 */
			if (mBackButton == null) {
				// Back only resumes the game, through the same path as retry without the scene
				// reset.
				mBackButton = new GrowButton(390, 67, ResourceManager.mTextureRegionBackButton) {
					@Override
					public void onClick() {
						PauseMenuLayer.this.onHideLayer();
					}
				};
			}

			mBackButton.setScales(1, 1.2f);
			mRetryButton.setScales(1, 1.2f);
			ExitMainMenuButton.setScales(0.9f, 1f);

			registerTouchArea(ExitMainMenuButton);
			registerTouchArea(mBackButton);
			registerTouchArea(mRetryButton);

			attachChild(mSpriteBackGround);
			attachChild(mRetryButton);
			attachChild(ExitMainMenuButton);
			attachChild(mBackButton);
		}
	}

	@Override
	public void onShowLayer() {
		// The ad request is posted to the activity's UI thread and is skipped entirely when the
		// remove-ads setting is true.
		if (UserData.getInstance().getRemoveAdsSettings() == false) {
			ResourceManager.activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					AdRequest adRequest = new AdRequest.Builder().build();

					// Start preloading the interstitial ad.
					ResourceManager.interstitial.loadAd(adRequest);
				}
			});
		}
		GameStateManager.getInstance().setGameRunning(false);
		// Unregistering the physics world from the current scene stops it stepping while paused;
		// onHideLayer registers it back.
		SceneManager.getInstance().mCurrentScene.unregisterUpdateHandler(ResourceManager.mPhysicsWorld);
	}

	@Override
	public void onHideLayer() {
		// Undoes onShowLayer in reverse: the game runs again and physics is reattached before the
		// layer swaps to ControlLayer.
		GameStateManager.getInstance().setGameRunning(true);
		SceneManager.getInstance().mCurrentScene.registerUpdateHandler(ResourceManager.mPhysicsWorld);
		SceneManager.getInstance().hideLayer();
		SceneManager.getInstance().showLayer(ControlLayer.getInstance(), false, false, false);
	}

	@Override
	public void onUnloadLayer() {

	}

	public GrowButton getmRetryButton() {
		return mRetryButton;
	}
}
