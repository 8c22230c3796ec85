/*
 * Shows the second instruction page, the tilt-control image, as one shared layer with no touch
 * areas. It loads the same instruction textures as HowToPlay, so either page can be loaded first,
 * and hiding it returns to HowToPlay.
 */
package Layers;

import Managers.ResourceManager;
import Managers.SceneManager;

import org.andengine.entity.sprite.Sprite;

public class HowToPlayLayer1 extends ManagedLayer
{

	private static final HowToPlayLayer1 INSTANCE = new HowToPlayLayer1();
	
	public static HowToPlayLayer1 getInstance()
	{
		return INSTANCE ;
	}

	private Sprite      howtoplaySprite;

	// ===========================================================
	// Constructors
	// ===========================================================

	public HowToPlayLayer1() 
	{
	
	
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void onLoadLayer() {

		// Builds and attaches the image only on the first load; later loads do nothing.
		if (!mHasLoaded) {
			mHasLoaded = true;
	
			
			ResourceManager.getInstance().howtoplayLayerTexture();
			
			
			if (howtoplaySprite == null)
				howtoplaySprite = new Sprite(0,0, 480,360, ResourceManager.getInstance().mTextureRegionHowToPlayTilt, ResourceManager.activity.getVertexBufferObjectManager());

			
			// Nothing is registered for touch here, so this page has no button of its own.
			attachChild(howtoplaySprite);
		}
	}

	@Override
	public void onShowLayer() 
	{
		
	}

	@Override
	public void onHideLayer() 
	{
		SceneManager.getInstance().hideLayer();
		// Hiding this page goes back to the first instruction page rather than to the menu.
		SceneManager.getInstance().showLayer(HowToPlay.getInstance(), false, false, false);

	}

	@Override
	public void onUnloadLayer() {

		// Same teardown as HowToPlay, run on the update thread so children are not detached during
		// an update pass.
		ResourceManager.getInstance().engine.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				for (int i = 0; i < HowToPlayLayer1.this.getChildCount(); i++) {
					HowToPlayLayer1.this.getChildByIndex(i).dispose();
				}
				HowToPlayLayer1.this.detachChildren();
				
				HowToPlayLayer1.this.clearEntityModifiers();
				HowToPlayLayer1.this.clearTouchAreas();
				HowToPlayLayer1.this.clearUpdateHandlers();
			}
		});
	}

}
