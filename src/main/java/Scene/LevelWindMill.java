/*
 * A singleton scene for one bike level that loads terrain, obstacles, coins, the bike and its
 * rider into the shared physics world and runs the level frame by frame. onLoadScene obtains or
 * creates those objects and must run before onShowScene, which activates their bodies, registers
 * the tilt and per-frame handlers, builds two drawing layers and then calls onResetScene. Each
 * frame, mLevelUpdateHandler reads shared GameStateManager flags, set by the contact listener, the
 * tilt listener and the controls, to drive the bike, spawn coins and detect falls or completion.
 * On a crash, a fall or completion it starts mTickUpdateHandler, which shows the game-complete
 * layer after a delay; onUnloadScene unregisters everything and disposes and recycles the objects
 * on the update thread.
 */
package Scene;

import Bikes.Bike;
import Bikes.BikeListeners;

import GameObjects.Coin;
import GameObjects.CoinCollisionListener;
import GameObjects.RoadStartFinish;
import GameObjects.SeaSaw;
import GameObjects.WindMill;

import Layers.ControlLayer;
import Layers.GameCompleteLayer;

import Managers.GameLevelCoinManager;
import Managers.GameLevelManager;
import Managers.GameObjectManager;
import Managers.GameScoreManager;
import Managers.GameStateManager;
import Managers.PhysicsLoaderManager;
import Managers.ResourceManager;
import Managers.SFXManager;
import Managers.SceneManager;
import Managers.VibrationManager;

import Players.Player;

import Utils.TextViews;
import Utils.UserData;

import android.util.Log;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.torsalor.bikegamenewupdated.R;
import com.google.android.gms.games.Games;

import java.util.Iterator;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.util.debug.Debug;

/**
 * Receives the bike's stunt callbacks and each coin's collision callback; it passes itself as that
 * listener through getInstance().
 */
public class LevelWindMill extends ManagedScene implements BikeListeners, CoinCollisionListener 
{
	
	
	
	/**
	 * Singletons and pooled objects are held in fields so a second load of the scene reuses them;
	 * the null checks in onLoadScene decide what is created again.
	 */
	private GameLevelCoinManager       mGameLevelCoinManager;
	private PhysicsLoaderManager       mPhysicsLoaderManager;
	private GameStateManager           mGameState;
	private TextViews                  mStuntTextViews;
	private WindMill                   mWindMill;    				//Adding Other Objects To Support Game.
	private SeaSaw                     mSeaSaw;
	private SeaSaw                     mSeaSaw1;
	private RoadStartFinish            mRoadStartFinish;
	private Bike   					   mBike;
	private Player 					   mPlayer;
	private Coin                       mCoin;
	private ResourceManager            mResourceManager;
	private AutoParallaxBackground     autoParallaxBackground;
	private Entity                     mBackMesh;
	private Entity                     mFrontMesh;
	/**
	 * Both flags stop a handler from being registered twice when the scene is shown again;
	 * onHideScene and onUnloadScene clear them.
	 */
	private boolean                    isAccelarationListnerRegistered = false;
	private boolean                    isUpdateHandlerRegistered       = false;
	private final static LevelWindMill INSTANCE = new LevelWindMill();
	private final boolean             isContactListenersRegistered    = false;
	/**
	 * Camera centre x at which the start/finish object swaps ends of the track: with the camera at
	 * 5200 and the sprite at 20 it moves to 12840; back below 5000 it returns to 20.
	 */
	private final int                 RECYCLE_BOUNDARY                = 5000;
	/**
	 * Index into the flat x,y coin array; it moves by 2 for each coin spawned and goes back to 0
	 * in onResetScene.
	 */
	private int                       CoinPositionCounter = 0;
	//Tick Fields
	private int   TICK_TIME    = 3;
	/**
	 * Seconds the tick handler has run since the last reset. It is compared with TICK_TIME, the
	 * delay the level handler sets to 3, 1 or 0 before the game-complete layer appears.
	 */
	private float elapsedtime  = 0.f;

	public static LevelWindMill getInstance()
	{
		return INSTANCE;
	}


	/**
	 * Returns null, so this scene gives no loading screen of its own.
	 */
	@Override
	public Scene onLoadingScreenLoadAndShown() 
	{

		return null;
	}

	@Override
	public void onLoadingScreenUnloadAndHidden()
	{


		// Removes the shared loading scene only if it is still attached, so a second call does
		// nothing.
		if(SceneManager.getLoadingScene().hasParent())
		{
			SceneManager.getLoadingScene().detachSelf();

		}



	}

	@Override
	public void onLoadScene()
	{

		// The physics world is stepped as an update handler of this scene; onUnloadScene removes
		// it again.
		registerUpdateHandler(ResourceManager.mPhysicsWorld);
		ResourceManager.getInstance().LoadLevelWindmillTextures();
		ResourceManager.getInstance().loadControlButtonsTextures();
		ResourceManager.getInstance().loadBikeTexture();
		ResourceManager.getInstance().loadPlayerTextures();
		ResourceManager.getInstance().loadCoinTextures();
		ResourceManager.getInstance().loadGameAssetsForLevelWindMill();
		
		if (mGameLevelCoinManager==null)
		{
			mGameLevelCoinManager=GameLevelCoinManager.getInstance();
		}
		
		
		ResourceManager.ResetCamera();
		
			
				if (autoParallaxBackground==null)
				{
					// A black background with a still level image (factor 0) and a cloud layer
					// (factor -1) that moves with the auto parallax.
					autoParallaxBackground=new AutoParallaxBackground(0,0,0,5);
					autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0, new Sprite(0, -15, ResourceManager.mTextureRegionLevelWindmillBackGround, ResourceManager.activity.getVertexBufferObjectManager())));
					autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-1, new Sprite(0, 0, ResourceManager.mTextureRegionCloud, ResourceManager.activity.getVertexBufferObjectManager())));
				}
				if (mPhysicsLoaderManager==null)
				{
					// Built once per scene instance. Each x, y and texture triple places one
					// terrain piece, and the XML list names one body file per piece in the same
					// order; there are 13 of each, so a reused texture reuses its XML, as with
					// terrain3 three times.
					mPhysicsLoaderManager = new PhysicsLoaderManager();
					mPhysicsLoaderManager.setPhysicsLoaderAssetPath("xml/windmill/");
					mPhysicsLoaderManager.createSpritesForLoader(0f,  -80f,   			ResourceManager.mTextureRegionLevelWindmillTerrain,990f,  -358f, 	   ResourceManager.mTextureRegionLevelWindmillTerrain1,
							2000f, -112f,                                               ResourceManager.mTextureRegionLevelWindmillTerrain2,3080f, -100f,      ResourceManager.mTextureRegionLevelWindmillTerrain3,
							4150f, -70f,                                                ResourceManager.mTextureRegionLevelWindmillTerrain,5132f, 78f,       ResourceManager.mTextureRegionLevelWindmillTerrain5,
							6205f, -450f,                                               ResourceManager.mTextureRegionLevelWindmillTerrain6,6932f, 245f,    	 ResourceManager.mTextureRegionLevelWindmillTerrain7,
							8200f, 580f,                                                ResourceManager.mTextureRegionLevelWindmillTerrain3,9300f, 730f,     	 ResourceManager.mTextureRegionLevelWindmillTerrain3,
							9780f, 300f,                                                ResourceManager.mTextureRegionLevelWindmillTerrain10,10770f, 559f,    ResourceManager.mTextureRegionLevelWindmillTerrain11,
							11840f, 840f,	ResourceManager.mTextureRegionLevelWindmillTerrain12);
					mPhysicsLoaderManager.loadLoadersWithXMLs("terrain.xml","terrain1.xml", "terrain2.xml", "terrain3.xml","terrain.xml", "terrain5.xml", "terrain6.xml", "terrain7.xml", "terrain3.xml","terrain3.xml",
							                                  "terrain10.xml","terrain11.xml", "terrain12.xml");
				}
				if (mBike==null)
				{   
					mBike    = Bike.getInstance();
				}
				// Registered on every load so the bike's stunt callbacks reach this level.
				mBike.registerBikeStuntsListener(getInstance());
				mBike.setChaseCamera(ResourceManager.getInstance());
				// The rider is created against the bike's body on first load only.
				if (mPlayer==null)
					mPlayer  = Player.getInstance(mBike.getBikeBody());
				
				if (mGameState==null)
				{
					mGameState=GameStateManager.getInstance();
				}
				// On a reload the existing text views are cleared instead of obtained again.
				if (mStuntTextViews==null)
				{
					mStuntTextViews = TextViews.getInstance();
				}else
				{
					mStuntTextViews.resetTextView();
				}
				
				
				// Replaces any earlier contact listener on the shared world, so wheel and rider
				// contacts now feed this level's GameStateManager.
				ResourceManager.mPhysicsWorld.setContactListener(createContactListener());
			
				// Obstacles come from the object pool at fixed positions. recyleAssets returns
				// them and nulls these fields, so the next load obtains them again.
				if (mWindMill==null)
					mWindMill = GameObjectManager.getInstance().ObtainWindMill(3880F,-120F);
				if (mSeaSaw==null)
					mSeaSaw   = GameObjectManager.getInstance().ObtainSeaSaw (7950F,450F);
				if (mSeaSaw1==null)
					mSeaSaw1  = GameObjectManager.getInstance().ObtainSeaSaw (9000F,600F);
				if (mRoadStartFinish==null)
					mRoadStartFinish = GameObjectManager.getInstance().ObtainRoadStartFinish(20F,0-0); 
			
		
				// Only asks the VM for a collection after the heavy texture and body loading.
				System.gc();
				
			

	}

	@Override
	public void onShowScene() 
	{
		// Needs the objects from onLoadScene; a null field here fails at once.
		onActivateBodies();
		if (!isAccelarationListnerRegistered)
		{           
			// The accelerometer is used only when the tilt control setting is on; otherwise lean
			// comes from the buttons.
			if (UserData.getInstance().getControlSettings())
			{
				
				ResourceManager.engine.enableAccelerationSensor(ResourceManager.context, mIAccelerationListener);
				isAccelarationListnerRegistered = true;
			}
		}
		SFXManager.playMusicBikeIdle();
		if (!isUpdateHandlerRegistered)
		{
			// Registered on the engine rather than the scene, so it keeps running until
			// onUnloadScene removes it.
			ResourceManager.engine.registerUpdateHandler(mLevelUpdateHandler);
			isUpdateHandlerRegistered = true;
			
		}
		
			
			
			// New layer entities are made on each show. The back mesh is attached first, so
			// terrain, text, windmill and seesaws in the front mesh draw over road, bike, rider
			// and coins.
			mFrontMesh = new Entity();
			mBackMesh  = new Entity();
			mPhysicsLoaderManager.attachChildsTo(mFrontMesh);
			mBackMesh.attachChild(mRoadStartFinish.getmRoadStartFinishSprite());
			mBackMesh.attachChild(mBike.getBike());
			mBackMesh.attachChild(mPlayer.getPlayer());
			mFrontMesh.attachChild(mStuntTextViews.getFontEntity());
			
			this.setBackground(autoParallaxBackground);
			this.attachChild(mBackMesh);
			this.attachChild(mFrontMesh);
			mWindMill.attachWindMill(mFrontMesh);
			mSeaSaw.attachSeaSawTo(mFrontMesh);
			mSeaSaw1.attachSeaSawTo(mFrontMesh);
			
			
			
		SceneManager.getInstance().showLayer(ControlLayer.getInstance(), false, false, false);
		// Runs last, after everything is attached, so positions, flags and score start fresh on
		// each show.
		onResetScene();
		
	}

	@Override
	public void onHideScene() 
	{
		
		// Stops any ongoing vibration only when vibration is enabled.
		if (UserData.getInstance().getVibrationSettings())
			VibrationManager.getInstance().cancel();
		
		if (isAccelarationListnerRegistered)
		{
			
			// The sensor is disabled and the flag cleared only while the tilt setting is on at
			// hide time.
			if (UserData.getInstance().getControlSettings())
			{
				ResourceManager.engine.disableAccelerationSensor(ResourceManager.context);
				isAccelarationListnerRegistered=false;
			}
		}

		SFXManager.pauseMusicBikeIdle();
		
	}

	@Override
	public void onUnloadScene()
	{   
		
		
		
		if (isUpdateHandlerRegistered)
		{
			ResourceManager.engine.unregisterUpdateHandler(mLevelUpdateHandler);
			isUpdateHandlerRegistered = false;
		}
		// The tick handler is removed whether or not it was registered.
		ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);
		unregisterUpdateHandler(ResourceManager.mPhysicsWorld);
		ResourceManager.ResetCamera();
		// Disposal, detaching and recycling are queued to the engine's update thread, so they run
		// between frames rather than on the calling thread.
		ResourceManager.engine.runOnUpdateThread(new Runnable()
		{
			public void run() 
			{

				// Each child is disposed if needed, then loses its modifiers and update handlers;
				// the same pass follows for the front mesh and the scene's own children.
				for(int i = 0; i < mBackMesh.getChildCount(); i ++) 
				{
					if (!mBackMesh.getChildByIndex(i).isDisposed())
					{
						mBackMesh.getChildByIndex(i).dispose();
					}
					mBackMesh.getChildByIndex(i).clearEntityModifiers();
					mBackMesh.getChildByIndex(i).clearUpdateHandlers();
				} 

				for(int i = 0; i < mFrontMesh.getChildCount(); i ++)
				{
					if (!mFrontMesh.getChildByIndex(i).isDisposed())
					{
						mFrontMesh.getChildByIndex(i).dispose();
					}
					mFrontMesh.getChildByIndex(i).clearEntityModifiers();
					mFrontMesh.getChildByIndex(i).clearUpdateHandlers();
				}

				for(int i = 0; i < getChildCount(); i ++)
				{
					if (!getChildByIndex(i).isDisposed())
					{
						getChildByIndex(i).dispose();
					}
					getChildByIndex(i).clearEntityModifiers();
					getChildByIndex(i).clearUpdateHandlers();
				}
				clearEntityModifiers();
				clearTouchAreas();
				clearUpdateHandlers();
				detachChildren();


				// The meshes are emptied after the scene detaches them, then state is reset,
				// pooled objects are returned, every body is deactivated and the score is cleared,
				// in that order.
				mFrontMesh.detachChildren();
				mBackMesh.detachChildren();
				mGameState.resetGameStateManager();
				recyleAssets();
				onDeActivateBodies();
				GameScoreManager.getInstance().resetGameScore();


			}

		});


		System.gc();
		
	}
	
	

	/**
	 * Returns the obstacles and every coin to GameObjectManager and nulls the fields, so
	 * onLoadScene obtains new ones next time.
	 */
	public void recyleAssets()
	{ 

		GameObjectManager.getInstance().recycleSeaSaw(mSeaSaw);
		GameObjectManager.getInstance().recycleSeaSaw(mSeaSaw1);
		GameObjectManager.getInstance().recycleWindMill(mWindMill);
		GameObjectManager.getInstance().recycleRoadStartFinish(mRoadStartFinish);
		GameObjectManager.getInstance().recycleAllCoins();
		mSeaSaw = null;
		mSeaSaw1 = null;
		mWindMill = null;
		mRoadStartFinish = null;


	}

	
	 

	/**
	 * Builds the listener installed in onLoadScene; only the begin and end callbacks change
	 * anything, and the solve callbacks are empty.
	 */
	private ContactListener createContactListener()
	{
		ContactListener contactListener = new ContactListener()
		{

			public void beginContact(Contact contact) 
			{

				// A contact with the rider's main body or head marks the body as collided, which
				// the level handler treats as a crash; nothing here clears it.
				if (contact.getFixtureA().getBody().equals(mPlayer.getmTextureMainBodyBody()) || contact.getFixtureB().getBody().equals(mPlayer.getmTextureMainBodyBody())
						|| contact.getFixtureA().getBody().equals(mPlayer.getmTextureHeadBody()) || contact.getFixtureB().getBody().equals(mPlayer.getmTextureHeadBody()))
				{
					mGameState.setBodyCollided(true);
				}

				// Any fixture touching a wheel counts, not only terrain; begin sets the wheel flag
				// and endContact clears it.
				if (isBodyContacted(mBike.getRearWheelBody(), contact))
				{

					mGameState.setRearWheelTouchingGround(true);
				}
				// Check if Front wheel touch the ground
				if (isBodyContacted(mBike.getFrontWheelBody(), contact))
				{
					mGameState.setFrontWheelTouchingGround(true);
				}


			}

			public void endContact(Contact contact)
			{
				if (isBodyContacted(mBike.getRearWheelBody(), contact))
				{

					mGameState.setRearWheelTouchingGround(false);
				}
				// Check if Front wheel touch the ground
				if (isBodyContacted(mBike.getFrontWheelBody(), contact))
				{
					mGameState.setFrontWheelTouchingGround(false);
				}

			}

			public void postSolve(Contact contact,ContactImpulse impulse) 
			{

			}

			public void preSolve(Contact contact, Manifold oldManifold)
			{

			}
		};
		return contactListener;
	}

	// ======================== Check Case ===================================//

	//======================================================================//
	// This Method will be used to check if one of the body is appear in    //
	// this contact or not.                                                 //
	//======================================================================//

	public boolean isBodyContacted(Body pBody, Contact pContact)
	{
		// True when the given body owns either fixture of the contact; equals is called on the
		// fixture bodies, so a null pBody gives false.
		return (pContact.getFixtureA().getBody().equals(pBody) || pContact.getFixtureB().getBody().equals(pBody));
	}

	@Override
	public void OnfrontFlipPerformed(float pStartX, float pStartY)
	{
		Log.d("OnFrontFlipPerformed", "Listner");
		// Stunt code 6 is the front flip, 7 the back flip, 5 the stoppie and 1 to 4 the wheelie
		// bands below.
		mStuntTextViews.getstuntScoreTextViewAtPosition(6, pStartX, pStartY);
	}

	@Override
	public void OnbackFlipPerformed(float pStartX, float pStartY) 
	{
		Log.d("OnBackFlipPerformed", "Listner");
		mStuntTextViews.getstuntScoreTextViewAtPosition(7, pStartX, pStartY);


	}

	@Override
	public void OnwheeliePerformed(int angle, float pStartX, float pStartY)
	{

		Log.d("OnWheeliePerformed", "Listner");
		// Wheelie bands by angle: -20 gives 1, -30 to -60 give 2, -75 and -90 give 3, -100 gives
		// 4; angles of -10 or more show nothing.
		if(angle>-30&&angle<-10)
		{
			mStuntTextViews.getstuntScoreTextViewAtPosition(1, pStartX, pStartY);
		}
		else if(angle>=-60&&angle<=-30)
		{

			mStuntTextViews.getstuntScoreTextViewAtPosition(2, pStartX, pStartY);

		}
		else if(angle>=-90&&angle<-60)
		{

			mStuntTextViews.getstuntScoreTextViewAtPosition(3, pStartX, pStartY);					
		}
		else if(angle<-90)
		{

			mStuntTextViews.getstuntScoreTextViewAtPosition(4, pStartX, pStartY);						

		}

	}

	@Override

	public void OnstoppiePerformed(int angle, float pStartX, float pStartY) 
	{
		Log.d("OnStoppiePerformed", "Listner");
		mStuntTextViews.getstuntScoreTextViewAtPosition(5, pStartX, pStartY);
	}




	/**
	 * Adds pSecondsElapsed after the check, so with TICK_TIME 3 the layer appears on the first
	 * frame after the total passes 3 s. When the rider is detached, the game is complete or the
	 * player is falling, it swaps to the game-complete layer and removes itself. elapsedtime is
	 * reset only in onResetScene, so registering again does not restart the count.
	 */
	IUpdateHandler mTickUpdateHandler=new IUpdateHandler()
	{

		@Override
		public void onUpdate(float pSecondsElapsed) 
		{

			if (elapsedtime>TICK_TIME && !GameCompleteLayer.getInstance().isLayerShowing())
			{

				if(!GameStateManager.getInstance().isBodyConnected()||GameStateManager.getInstance().isGameCompleted()||GameStateManager.getInstance().isPlayerFalling())
				{
					SceneManager.getInstance().hideLayer();
					SceneManager.getInstance().showLayer(GameCompleteLayer.getInstance(), false, false, false);
					ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);


				}
			}
			elapsedtime=elapsedtime+pSecondsElapsed;
		}

		@Override
		public void reset() {

		}
	};

	IUpdateHandler mLevelUpdateHandler=new IUpdateHandler()
	{


		@Override
		public void onUpdate(float pSecondsElapsed) 
		{

			// The game starts only once both wheels touch something at the same time.
			if(!mGameState.isGameStartted()&&mGameState.isFrontWheelTouchingGround()&&mGameState.isRearWheelTouchingGround())
			{
				mGameState.setGameStartted(true);
			}
			// A crash counts only while the rider is still attached. Clearing bodyConnected makes
			// this branch run once, and the rider is detached before the 3 s tick starts.
			if(mGameState.isGameStartted()&& mGameState.isBodyCollided()&&mGameState.isBodyConnected())
			{
				LevelWindMill.getInstance().TICK_TIME=3; 
				// Removing before adding keeps a single copy of the tick handler when this runs on
				// many frames.
				ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);
				ResourceManager.engine.registerUpdateHandler(mTickUpdateHandler);
				mPlayer.detachPlayerFromBike();

				mGameState.setBodyConnected(false);
			}


			if (mGameState.isThrottlePressed()&& mGameState.isBodyConnected()&&mGameState.isGameStartted()) 
			{
				// Throttle and brake act only while the rider is attached and the game has
				// started.
				mBike.setBikeAngularVelocity(20f, 1000f);

				if (UserData.getInstance().getVibrationSettings())
					VibrationManager.getInstance().vibrateBikeAccelarating();    
			}

			if (mGameState.isBrakePressed()&& mGameState.isBodyConnected()&&mGameState.isGameStartted())   
			{
				mBike.applyBrake();                     
			}
			// Leaning needs an uncollided rider; otherwise the rider stands. With tilt off, button
			// leaning uses a fixed sensitivity of 1.0.
			if (!mGameState.isBodyCollided()&&mGameState.isGameStartted())
			{

				if (mGameState.isLeanBackPressed())
				{
					mPlayer.PlayerLeanBack();
					// Lean back pushes the rider with -300 and rotates the bike backward; lean
					// front uses 100 and rotates it forward.
					mPlayer.applyForceToBike(-300);
					mBike.rotateBikeBackward();
					if (!UserData.getInstance().getControlSettings())
					{
						mBike.setSensitivity(1.0f);
					}

				}else if(mGameState.isLeanFrontPressed())
				{
					mPlayer.PlayerlLeanFront();
					mPlayer.applyForceToBike(100);
					mBike.rotateBikeForward();
					if (!UserData.getInstance().getControlSettings())
					{
						mBike.setSensitivity(1.0f);
					}


				}else 
				{
					mPlayer.PlayerStand();
				}

			}
			else
			{
				mPlayer.PlayerStand();
			}
			
			
			
			// Spawns at most one coin per frame, once its x reaches the camera's right edge. With
			// centre 400 and width 800 the edge is 800, so a coin at 750 spawns and the counter
			// goes 0 to 2. The length-1 bound keeps counter+1 inside the array.
			if ((CoinPositionCounter<mGameLevelCoinManager.getWindMillCoinPosiions().length-1)&&mGameLevelCoinManager.getArrayElementOfLevelWindMillAtPos(CoinPositionCounter)<=ResourceManager.engine.getCamera().getCenterX()+ResourceManager.engine.getCamera().getWidth()/2)
			{
				Coin mCoin=GameObjectManager.getInstance().ObtainCoin(mGameLevelCoinManager.getArrayElementOfLevelWindMillAtPos(CoinPositionCounter), mGameLevelCoinManager.getArrayElementOfLevelWindMillAtPos(CoinPositionCounter+1),mBike,mPlayer);
				mCoin.setAlpha(1f);
				mCoin.setVisible(true);
				mCoin.setIgnoreUpdate(false);
				// Pooled coins may already have a listener or a parent, so both are checked before
				// adding.
				if (!mCoin.isCoinCollisionListenerRegistered())
				{
					mCoin.registerCoinCollisionListener(getInstance());
				}
				if (!mCoin.hasParent())
				{
					mBackMesh.attachChild(mCoin);

				}
				CoinPositionCounter=CoinPositionCounter+2;
			}
			
			// Moves the start/finish object to the finish near 12840 once the camera passes 5000,
			// and back to the start when the camera returns.
			if (ResourceManager.engine.getCamera().getCenterX()>RECYCLE_BOUNDARY && mRoadStartFinish.getmRoadStartFinishSprite().getX()<=RECYCLE_BOUNDARY)
			{
				mRoadStartFinish.setPosition(12840F,910F);
			}else if(ResourceManager.engine.getCamera().getCenterX()<RECYCLE_BOUNDARY && mRoadStartFinish.getmRoadStartFinishSprite().getX()>=RECYCLE_BOUNDARY)
			{
				mRoadStartFinish.setPosition(20F,0-0);
			}
			// Distance in metres is the bike's x divided by PIXEL_TO_METER_RATIO_DEFAULT (32), so
			// x 3200 shows 100; level index 2 gives the maximum.
			mStuntTextViews.setDistanceTravelledText((int) (mBike.getBikeSprite().getX()/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT),GameLevelManager.getInstance().getLevelMaxDistance(2)); 


			GameScoreManager.getInstance().setDistanceTravelledinCurrentLevel((int)(mBike.getBikeSprite().getX()/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT));
			// Completion of level 2 is handled once, guarded by the gameCompleted flag; it starts
			// the 3 s tick and unlocks the achievement only when the games client is connected.
			if(GameLevelManager.getInstance().isLevelCompleted(2)&&!mGameState.isGameCompleted())
			{

				LevelWindMill.getInstance().TICK_TIME=3; 
				ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);
				ResourceManager.engine.registerUpdateHandler(mTickUpdateHandler);

				mGameState.setGameCompleted(true);
				if (ResourceManager.mHelper.getApiClient().isConnected())
				{
					Games.Achievements.unlock(ResourceManager.mHelper.getApiClient(), ResourceManager.activity.getResources().getString(R.string.COMPLETE_WINDMILL));
				}
			}

			// Fall zones are given as a bike x range and a y limit. This first zone sets a 1 s
			// delay; the later ones set 0, so the layer shows on the next tick frame. While the
			// bike stays in a zone the handler is re-added each frame without restarting the
			// count.
			if(mBike.getBikeSprite().getX()>=3000&&mBike.getBikeSprite().getX()<=3100&&mBike.getBikeSprite().getY()>=50&&!GameCompleteLayer.getInstance().isLayerShowing())
			{

				mGameState.setPlayerFalling(true);

				LevelWindMill.getInstance().TICK_TIME=1; 
				ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);
				ResourceManager.engine.registerUpdateHandler(mTickUpdateHandler);

			}

			if(mBike.getBikeSprite().getX()>=3200&&mBike.getBikeSprite().getX()<=4500&&mBike.getBikeSprite().getY()>=100&&!GameCompleteLayer.getInstance().isLayerShowing())
			{

				mGameState.setPlayerFalling(true);

				LevelWindMill.getInstance().TICK_TIME=0; 
				ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);
				ResourceManager.engine.registerUpdateHandler(mTickUpdateHandler);

			}
			if(mBike.getBikeSprite().getX()>=5950&&mBike.getBikeSprite().getX()<=6300&&mBike.getBikeSprite().getY()>=500&&!GameCompleteLayer.getInstance().isLayerShowing())
			{

				mGameState.setPlayerFalling(true);

				LevelWindMill.getInstance().TICK_TIME=0; 
				ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);
				ResourceManager.engine.registerUpdateHandler(mTickUpdateHandler);

			}
			if(mBike.getBikeSprite().getX()>=7560&&mBike.getBikeSprite().getX()<=8440&&mBike.getBikeSprite().getY()>=750&&!GameCompleteLayer.getInstance().isLayerShowing())
			{

				mGameState.setPlayerFalling(true);

				LevelWindMill.getInstance().TICK_TIME=0; 
				ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);
				ResourceManager.engine.registerUpdateHandler(mTickUpdateHandler);

			}
			if(mBike.getBikeSprite().getX()>=8500&&mBike.getBikeSprite().getX()<=10000&&mBike.getBikeSprite().getY()>=900&&!GameCompleteLayer.getInstance().isLayerShowing())
			{

				mGameState.setPlayerFalling(true);

				LevelWindMill.getInstance().TICK_TIME=0; 
				ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);
				ResourceManager.engine.registerUpdateHandler(mTickUpdateHandler);

			}
			if(mBike.getBikeSprite().getX()>=11200&&mBike.getBikeSprite().getX()<=13000&&mBike.getBikeSprite().getY()>=1100&&!GameCompleteLayer.getInstance().isLayerShowing())
			{

				mGameState.setPlayerFalling(true);

				LevelWindMill.getInstance().TICK_TIME=0; 
				ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);
				ResourceManager.engine.registerUpdateHandler(mTickUpdateHandler);

			}
			// A y of 1200 or more counts as falling at any x.
			if(mBike.getBikeSprite().getY()>=1200&&!GameCompleteLayer.getInstance().isLayerShowing())
			{


				mGameState.setPlayerFalling(true);

				LevelWindMill.getInstance().TICK_TIME=0; 
				ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);
				ResourceManager.engine.registerUpdateHandler(mTickUpdateHandler);

			}


			// The bridge sound plays each frame the bike moves faster than 4 units per second in x
			// with both wheels touching.
			if(mBike.getBikeBody().getLinearVelocity().x>4f &&mGameState.isRearWheelTouchingGround()&&mGameState.isFrontWheelTouchingGround())
			{
				SFXManager.playBridge(1f, UserData.getInstance().getSoundLevel()/100F);
			}

		}

		@Override
		public void reset() {

		}
	};

	/**
	 * Turns device tilt into lean flags. The limit is 1.2 minus the tilt sensitivity level divided
	 * by 100; x beyond the negative limit leans back, beyond the positive limit leans front, and
	 * anything between clears both.
	 */
	public IAccelerationListener mIAccelerationListener = new IAccelerationListener() {
		@Override
		public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData)
		{
		}

		@Override
		public void onAccelerationChanged(AccelerationData pAccelerationData) 
		{
			final Vector2 gravity = Vector2Pool.obtain(pAccelerationData.getX(),pAccelerationData.getY());
			if (gravity.x < -(1-(UserData.getInstance().getTiltSensitivityLevel()/100)+0.2f)) 
			{
				mGameState.setLeanBackPressed(true);
				mGameState.setLeanFrontPressed(false);
				// Bike sensitivity scales with the tilt: the absolute x reading times the level
				// over 100.
				mBike.setSensitivity(Math.abs((gravity.x*UserData.getInstance().getTiltSensitivityLevel()/100)));

			} else if (gravity.x > (1-(UserData.getInstance().getTiltSensitivityLevel()/100)+0.2f)) {
				mGameState.setLeanBackPressed(false);
				mGameState.setLeanFrontPressed(true);
				mBike.setSensitivity(Math.abs((gravity.x*UserData.getInstance().getTiltSensitivityLevel()/100)));

			} else {
				mGameState.setLeanBackPressed(false);
				mGameState.setLeanFrontPressed(false);
			}
			// The pooled vector goes back to the pool after each reading.
			Vector2Pool.recycle(gravity);
		}
	};

	@Override
	public void onCollision(Coin mCoin) {
		// Each coin collected adds 100 points and plays the coin sound at the user's volume.
		GameScoreManager.getInstance().addToCurrentScore(100);
		SFXManager.getInstance();
		SFXManager.playCoin(1f, UserData.getInstance().getSoundLevel()/100F);
	}


	/**
	 * Called from onShowScene and presumably on restart. It saves the score for level 2, then
	 * resets counters, flags, text, bike, rider, seesaws, the start/finish object and coins.
	 */
	@Override
	public void onResetScene() {


		//-------------------------------------------------------------------------------------------//
		// It will Send the data to be saved.Different methods has respective feild                   //
		//-------------------------------------------------------------------------------------------//
		if (GameScoreManager.getInstance().getScoreOfCurrentLevel()<GameScoreManager.getInstance().MAX_SCORE_CAN_ACHIEVE)
		{   
			// The score is saved only while it is below MAX_SCORE_CAN_ACHIEVE.
			GameScoreManager.getInstance().writeScoreToShredPreferance(2);

		}
		//-------------------------------------------------------------------------------------------//
		// It will Reset the Coin Score for the next time user played the level.                     //
		//-------------------------------------------------------------------------------------------//

		CoinPositionCounter=0;
		GameScoreManager.getInstance().resetGameScore();
		TextViews.getInstance().setCoinPointsText(0);
		TextViews.getInstance().resetTextView();
		mGameState.resetGameStateManager();
		mBike.resetBikePosition();
		mPlayer.resetPlayerPosition();
		// Reattaches the rider only when no joint exists, since a crash removed it.
		if (!Player.isJointBetweenPlayerBikeExists())
		{
			mPlayer.attachPlayerToBike(mBike.getBikeBody());   
		}
		// Zeroing elapsedtime and removing the tick handler stops any pending game-complete layer
		// from showing.
		elapsedtime=0.0f;
		ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);
		mSeaSaw.resetSeaSaw(7950F, 450F, 0);
		mSeaSaw1.resetSeaSaw(9000F, 600F, 0);
		mRoadStartFinish.setPosition(20F,0-0);
		GameObjectManager.getInstance().recycleAllCoins();
		// Each body's velocity is cleared in a runnable queued to the update thread; the body is
		// copied to a final local so the runnable can use it.
		Iterator<Body> allMyBodies = ResourceManager.mPhysicsWorld.getBodies();	
		while(allMyBodies.hasNext())
		{
			try {
				final Body  myCurrentBody = allMyBodies.next();
				ResourceManager.engine.runOnUpdateThread(new Runnable() 
				{
					@Override
					public void run()
					{
						myCurrentBody.setAngularVelocity(0);
						myCurrentBody.setLinearVelocity(0, 0); 
					}
				});


			} catch (Exception e)
			{
				Debug.d("SPK - THE BODY DOES NOT WANT TO STOP: " + e);
			}
		}






	}
	
	@Override
	public void onActivateBodies() 
	{
	mPlayer.setActivatePlayer();
	mBike.setActivateBikeBodies();
	// The terrain names match the XML files without their extension, with repeated pieces named
	// again in the same order.
	mWindMill.getWindMillBaseBody().setActive(true);
	mWindMill.getWindMillBody().setActive(true);
	mSeaSaw.getSeaSawBaseBody().setActive(true);
	mSeaSaw.getSeaSawBody().setActive(true);
	mSeaSaw1.getSeaSawBaseBody().setActive(true);
	mSeaSaw1.getSeaSawBody().setActive(true);
	mRoadStartFinish.getmRoadStartFinishBody().setActive(true);
	mPhysicsLoaderManager.ActivateBody("terrain", "terrain1", "terrain2", "terrain3","terrain", "terrain5", "terrain6", "terrain7", "terrain3","terrain3",
			                                  "terrain10","terrain11", "terrain12");
	}

	@Override
	public void onDeActivateBodies()
	{
		// Every body in the shared world is deactivated, including the bike and rider, in
		// runnables queued to the update thread; onActivateBodies turns the level's own bodies
		// back on.
		Iterator<Body> allMyBodies = ResourceManager.mPhysicsWorld.getBodies();	
		while(allMyBodies.hasNext())
		{
			try {
				final Body  myCurrentBody = allMyBodies.next();
				ResourceManager.engine.runOnUpdateThread(new Runnable() 
				{
					@Override
					public void run()
					{
						myCurrentBody.setActive(false);
					}
				});


			} catch (Exception e)
			{
				Debug.d("SPK - THE BODY DOES NOT WANT TO STOP: " + e);
			}
		}

		
	}

}
