/*
 * Builds and hands out one shared loading scene. getScene asks ResourceManager for the loading
 * resources, creates the "Loading...." text and a wheel sprite the first time only, and places
 * both near the camera centre. It then registers an engine update handler that spins the wheel,
 * attaches the text, a black background and the wheel to the singleton, and returns it.
 */
package Scene;

import Managers.ResourceManager;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;

public class LoadingScene extends Scene{
	
	// ---------------------------------------------
	// INSTANCE
	// ---------------------------------------------

	private static final LoadingScene INSTANCE = new LoadingScene();

	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------

	private static Text mLoadingText;
	private static Sprite mGameWheel;
	
	/**
	 * Shared by every getScene call; it reads mGameWheel, so it only works once getScene has
	 * created the sprite, which happens before registration.
	 */
	private static IUpdateHandler mRotateWheelHandler = new IUpdateHandler() {
		
		@Override
		public void reset() {
		}
		
		@Override
		public void onUpdate(float pSecondsElapsed) {
			// Adds a fixed 50 degrees each frame without using pSecondsElapsed, so the spin speed
			// follows the frame rate.
			mGameWheel.setRotation(mGameWheel.getRotation() + 50);
		}
	};
	
	// ---------------------------------------------
	// GETTERS
	// ---------------------------------------------

	public static LoadingScene getInstance()
	{
		return INSTANCE;
	}
	
	public static Scene getScene()
	{
		ResourceManager.getInstance().loadLoadingSceneResources();
		
		// The null checks keep the text and sprite across calls, so later calls reuse the first
		// objects.
		if(mLoadingText == null)
		{
			mLoadingText = new Text(ResourceManager.engine.getCamera().getCenterX() - 45, ResourceManager.engine.getCamera().getCenterY() + 40, 
					ResourceManager.mLoadingFont, "Loading....", ResourceManager.activity.getVertexBufferObjectManager());
		}
		
		if(mGameWheel == null)
		{
			// Subtracting half the texture's width and height puts the wheel's centre on the
			// camera centre.
			mGameWheel = new Sprite(ResourceManager.engine.getCamera().getCenterX() - ResourceManager.mTextureRegionBike1Wheel.getWidth()/2,
									ResourceManager.engine.getCamera().getCenterY() - ResourceManager.mTextureRegionBike1Wheel.getHeight()/2,
									ResourceManager.mTextureRegionBike1Wheel, ResourceManager.activity.getVertexBufferObjectManager());
		}
		
		ResourceManager.engine.registerUpdateHandler(mRotateWheelHandler);
		
		LoadingScene.getInstance().attachChild(mLoadingText);
		LoadingScene.getInstance().setBackground(new Background(0, 0, 0));
		LoadingScene.getInstance().attachChild(mGameWheel);
		
		return LoadingScene.getInstance();
	}
}
