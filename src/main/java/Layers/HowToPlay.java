/*
 * Shows the first instruction page, a full 480 by 360 image with a Next button, as one shared
 * layer. onLoadLayer loads the instruction textures and builds both sprites once. Clicking Next
 * swaps this layer for HowToPlayLayer1 through SceneManager, and hiding this layer returns to
 * MenuLayer.
 */
package Layers;

import Managers.ResourceManager;
import Managers.SceneManager;

import Utils.GrowButton;

import org.andengine.entity.sprite.Sprite;

public class HowToPlay extends ManagedLayer
{

	private static final HowToPlay INSTANCE = new HowToPlay();
	
	public static HowToPlay getInstance()
	{
		return INSTANCE ;
	}

	private GrowButton      mNext;
	private Sprite          howtoplaySprite;

	// ===========================================================
	// Constructors
	// ===========================================================

	public HowToPlay() 
	{
		
	
	
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void onLoadLayer() 
	{
		
		// Building happens only on the first load, and the null checks also keep any sprite
		// already built.
		if (!mHasLoaded) 
		{
			mHasLoaded = true ;


			ResourceManager.getInstance().howtoplayLayerTexture();
			
			if (howtoplaySprite == null)
				howtoplaySprite = new Sprite(0,0, 480,360, ResourceManager.getInstance().mTextureRegionHowToPlayButton, ResourceManager.activity.getVertexBufferObjectManager());

			if (mNext == null) {

				// Next button is placed 100 pixels in from the right edge and 40 up from the
				// bottom of the camera.
				mNext = new GrowButton(ResourceManager.engine.getCamera().getWidth()-100,
										ResourceManager.engine.getCamera().getHeight()-40,
										ResourceManager.getInstance().mTextureRegionHowToPlayNext) 
				{
			
					@Override
					public void onClick() 
					{
						// The current layer is hidden before the next page is shown.
						SceneManager.getInstance().hideLayer();
						SceneManager.getInstance().showLayer(HowToPlayLayer1.getInstance(), false, false, false);

					}
				};
			
			
			
			
			}

		
			// Without this registration the button would draw but never receive clicks.
			this.registerTouchArea(this.mNext);
			this.attachChild(mNext);
			this.attachChild(howtoplaySprite);
			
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
		SceneManager.getInstance().showLayer(MenuLayer.getInstance(), false, false, false);

	}

	@Override
	public void onUnloadLayer() 
	{
		// Teardown runs on the update thread: children are disposed, then detached, and the
		// layer's modifiers, touch areas and handlers are cleared.
		ResourceManager.getInstance().engine.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				for (int i = 0; i < HowToPlay.this.getChildCount(); i++) {
					HowToPlay.this.getChildByIndex(i).dispose();
				}
				HowToPlay.this.detachChildren();
				
				HowToPlay.this.clearEntityModifiers();
				HowToPlay.this.clearTouchAreas();
				HowToPlay.this.clearUpdateHandlers();
			}
		});

	}

}
