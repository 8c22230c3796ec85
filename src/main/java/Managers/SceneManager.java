package Managers;

import Layers.ManagedLayer;

import Scene.LoadingScene;
import Scene.MainMenu;
import Scene.ManagedScene;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;

/**
 * Shows the game's scenes and the layers over them.
 * A scene becomes the engine's scene at once, with the loading scene over it; the next frame hides and unloads the
 * scene before it and loads the new one, the frame after that shows it. Layers are shown on the camera's HUD, so
 * they stay on screen and take touches in screen coordinates while the camera follows the bike.
 */
public class SceneManager
{
	private static final SceneManager INSTANCE = new SceneManager();

	private static Scene mLoadingScene;

	public ManagedScene mCurrentScene;
	private ManagedScene mNextScene;
	private int mNumFramesPassed;

	public ManagedLayer mCurrentLayer;
	public boolean mIsLayerShown = false;

	/**
	 * Runs once per engine frame while a switch is pending. Frame 1 hides and unloads the old
	 * scene and loads the new one under the loading scene. Frame 2 shows it.
	 */
	private final IUpdateHandler mLoadingScreenHandler = new IUpdateHandler()
	{
		@Override
		public void onUpdate(float pSecondsElapsed)
		{
			mNumFramesPassed++;
			if (mNumFramesPassed == 1)
			{
				// Null only on the first switch, when there is no scene to hide.
				if (mCurrentScene != null)
				{
					mCurrentScene.onHideScene();
					mCurrentScene.onUnloadScene();
					// Cleared here, not by the scene, so a scene shown again loads again.
					mCurrentScene.isLoaded = false;
				}
				mNextScene.onLoadScene();
			}
			else
			{
				// Unregistered before the swap so these steps run once per switch.
				ResourceManager.engine.unregisterUpdateHandler(this);
				mCurrentScene = mNextScene;
				mNextScene = null;
				mCurrentScene.onLoadingScreenUnloadAndHidden();
				mCurrentScene.onShowScene();
			}
		}

		@Override
		public void reset()
		{
		}
	};

	public static SceneManager getInstance()
	{
		return INSTANCE;
	}

	public static Scene getLoadingScene()
	{
		if (mLoadingScene == null)
		{
			mLoadingScene = LoadingScene.getScene();
		}
		return mLoadingScene;
	}

	public void showMainMenu()
	{
		showScene(MainMenu.getInstance());
	}

	public void showScene(final ManagedScene pManagedScene)
	{
		// A showScene during a pending switch keeps the one registered handler and restarts its
		// count at 0, so the latest scene is the one loaded and shown.
		if (mNextScene == null)
		{
			ResourceManager.engine.registerUpdateHandler(mLoadingScreenHandler);
		}
		mNextScene = pManagedScene;
		mNumFramesPassed = 0;

		final Scene loadingScene = getLoadingScene();
		// The loading scene can have only one parent, so it moves off the scene before onto this
		// one.
		loadingScene.detachSelf();
		pManagedScene.attachChild(loadingScene);
		// This becomes the engine's scene at once. The loading scene, a child of it, is drawn over
		// it until the handler finishes.
		ResourceManager.engine.setScene(pManagedScene);
	}

	public void showLayer(final ManagedLayer pLayer, final boolean pSuspendCurrentSceneDrawing, final boolean pSuspendCurrentSceneUpdates, final boolean pSuspendCurrentSceneTouchEvents)
	{
		final Camera camera = ResourceManager.engine.getCamera();
		// The HUD is created on the first layer shown and reused after that.
		if (!camera.hasHUD())
		{
			camera.setHUD(new HUD());
		}
		if (mIsLayerShown)
		{
			// The layer being replaced only loses its flag; its onHideManagedLayer is not called.
			mCurrentLayer.isDisplaying = false;
		}
		camera.getHUD().setChildScene(pLayer, pSuspendCurrentSceneDrawing, pSuspendCurrentSceneUpdates, pSuspendCurrentSceneTouchEvents);
		mCurrentLayer = pLayer;
		mIsLayerShown = true;
		pLayer.isDisplaying = true;
		// Called last, so the layer already sees isDisplaying true and itself as mCurrentLayer.
		pLayer.onShowManagedLayer();
	}

	public void hideLayer()
	{
		// With no layer shown this does nothing. The layer's onHideManagedLayer is not called here
		// either.
		if (mIsLayerShown)
		{
			ResourceManager.engine.getCamera().getHUD().clearChildScene();
			mCurrentLayer.isDisplaying = false;
			mCurrentLayer = null;
			mIsLayerShown = false;
		}
	}
}
