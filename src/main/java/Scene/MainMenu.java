/*
 * Runs the main menu as a singleton ManagedScene driven by lifecycle callbacks. onLoadScene loads
 * the menu resources and builds the parallax background once. onShowScene starts music, applies
 * that background and shows MenuLayer, and onHideScene pauses the music. onUnloadScene queues, on
 * the engine update thread, disposal and detachment of the children, clearing of modifiers, touch
 * areas and handlers, and drops the background so the next load rebuilds it.
 * onLoadingScreenUnloadAndHidden detaches the loading scene if it is attached, and the body and
 * reset callbacks do nothing.
 */
package Scene;

import Layers.MenuLayer;

import Managers.ResourceManager;
import Managers.SFXManager;
import Managers.SceneManager;

import android.util.Log;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.Sprite;

public class MainMenu extends ManagedScene
{
	// ---------------------------------------------
	// INSTANCE
	// ---------------------------------------------

	private static final MainMenu INSTANCE = new MainMenu();
	
	// ---------------------------------------------
	// VARIABLES
	// ---------------------------------------------
	
	private AutoParallaxBackground mMenuBackGround;
	
	// ---------------------------------------------
	// GETTERS
	// ---------------------------------------------
	
	public static MainMenu getInstance()
	{
		return INSTANCE;
	}

	// ---------------------------------------------
	// FUNCTIONS
	// ---------------------------------------------
	
	@Override
	public Scene onLoadingScreenLoadAndShown()
	{
		return null;
	}

	@Override
	public void onLoadingScreenUnloadAndHidden()
	{
		// The hasParent guard limits detachSelf to a loading scene that is still attached
		// somewhere.
		if(SceneManager.getLoadingScene().hasParent())
		{
				SceneManager.getLoadingScene().detachSelf();
		}
	}

	@Override
	public void onLoadScene()
	{	
		ResourceManager.getInstance().loadMenuSceneResources();
		
		// mMenuBackGround is nulled in onUnloadScene, so a load after an unload builds a new
		// background.
		if(mMenuBackGround == null)
		{
			// Black base colour, with 5 as the auto parallax change per second.
			mMenuBackGround = new AutoParallaxBackground(0, 0, 0, 5);
			// A parallax factor of 0 keeps the 480x360 countryside image still.
			mMenuBackGround.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0, new Sprite(0, 0, 480, 360, ResourceManager.mTextureRegionCountrySideMenuBackGrond ,ResourceManager.activity.getVertexBufferObjectManager())));
			// A factor of -2 makes the 580x80 cloud strip scroll while the other layer stays put.
			mMenuBackGround.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-2, new Sprite(0, 0, 580, 80, ResourceManager.mTextureRegionCloud ,ResourceManager.activity.getVertexBufferObjectManager())));
		}
		
		  System.gc();
	}

	@Override
	public void onShowScene()
	{			
		SFXManager.getInstance().playMusic();
		
		// set the back ground.
		setBackground(mMenuBackGround);
		
		// show the Menu layer.
		SceneManager.getInstance().showLayer(MenuLayer.getInstance(), false, false, false);
	}

	@Override
	public void onHideScene()
	{			
		SFXManager.getInstance().pauseMusic();
	}
	
	@Override
	public void onUnloadScene()
	{
		Log.d("Main Menu", "UnLoad Menu");
		
		ResourceManager.getInstance();
				
		// Queuing the teardown on the update thread keeps it from running while the engine is
		// updating or drawing this scene.
		ResourceManager.engine.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				
				for (int i = 0; i < MainMenu.this.getChildCount(); i++) {
					IEntity e = MainMenu.this.getChildByIndex(i);
					e.dispose();
				}
				MainMenu.this.detachChildren();
				
				MainMenu.this.clearEntityModifiers();
				MainMenu.this.clearTouchAreas();
				MainMenu.this.clearUpdateHandlers();
				
				// Clearing the reference lets the next onLoadScene rebuild the background.
				mMenuBackGround = null;
				System.gc();
			}
		});
	}

	@Override
	public void onActivateBodies()
	{	
	}

	@Override
	public void onDeActivateBodies()
	{		
	}

	@Override
	public void onResetScene()
	{		
	}
}
