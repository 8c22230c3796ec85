/*
 * Runs the countryside level of a bike game as a singleton AndEngine scene. onLoadScene loads
 * textures, builds the terrain through PhysicsLoaderManager and obtains pooled obstacles.
 * onShowScene activates their Box2D bodies, builds two entity layers and registers the per-frame
 * handler, and onUnloadScene disposes, recycles and deactivates them. A Box2D contact listener and
 * the tilt listener write flags into the shared GameStateManager; mLevelUpdateHandler reads those
 * flags each frame to start the run, detach the rider on a crash, drive the bike, shift reusable
 * obstacles across RECYCLE_BOUNDARY and spawn coins. A crash or level completion arms
 * mTickUpdateHandler, which shows GameCompleteLayer once TICK_TIME seconds have passed.
 */
package Scene;

import Bikes.Bike;
import Bikes.BikeListeners;

import GameObjects.Coin;
import GameObjects.CoinCollisionListener;
import GameObjects.FallingTrunk;
import GameObjects.HelperPlatform;
import GameObjects.JumpingCurve;
import GameObjects.Platform;
import GameObjects.RoadClosed;
import GameObjects.RoadStartFinish;
import GameObjects.SpeedBreaker;
import GameObjects.WoodBar;
import GameObjects.WoodObs;
import GameObjects.WoodPlatform;
import GameObjects.WoodStack;
import GameObjects.WoodStack2;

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
 * Scene for the countryside track; it also receives stunt callbacks from Bike through
 * BikeListeners and coin pickups through CoinCollisionListener, so getInstance() is what gets
 * registered with those objects.
 */
public class LevelCountrySide extends ManagedScene implements BikeListeners, CoinCollisionListener {
	
	// ===========================================================
    // Constants
    // ===========================================================
    private static final LevelCountrySide INSTANCE = new LevelCountrySide();

    // ===========================================================
    // Fields
    // ===========================================================
    private ResourceManager mResourceManager;
    /**
     * Supplies the coin layout as one flat array of alternating x and y values, read two entries
     * at a time by the update handler.
     */
    private GameLevelCoinManager mGameLevelCoinManager;
    /**
     * Set when tilt control is enabled in onShowScene; it keeps the accelerometer from being
     * enabled twice and tells onHideScene whether to disable it.
     */
    private boolean isAccelarationListnerRegistered = false;
    /**
     * Tracks whether mLevelUpdateHandler is on the engine, so onShowScene registers it once and
     * onUnloadScene removes it only when present.
     */
    private boolean isUpdateHandlerRegistered = false;
    private final boolean isContactListenersRegistered = false;
    
    private final int RECYCLE_BOUNDARY = 7500;  // Camera X at which reusable obstacles are moved to the other half of the track.
    /**
     * Index of the next coin's x value in the coin array; it advances by 2 per spawned coin and is
     * set back to 0 in onResetScene.
     */
    private int CoinPositionCounter = 0;

    
    /**
     * Bike singleton, obtained before mPlayer because the player is built around the bike body.
     */
    private Bike mBike;
    /**
     * Shared game-state flags written by the contact and tilt listeners and read every frame by
     * mLevelUpdateHandler.
     */
    private GameStateManager mGameState;
    private Player mPlayer;
    /**
     * Both are created anew on every onShowScene: mBackMesh holds bike, rider, obstacles and
     * coins, mFrontMesh holds terrain, text and road signs.
     */
    private Entity mFrontMesh, mBackMesh;
    /**
     * Built once on the first load and reused by every later show.
     */
    private AutoParallaxBackground autoParallaxBackground;
    /**
     * Holds the terrain sprites and their physics bodies; created only when null, so terrain is
     * built once per instance.
     */
    private PhysicsLoaderManager mPhysicsLoaderManager;
    
    // Game Objects
    private WoodBar mWoodBar1, mWoodBar2;
    private JumpingCurve mJumpingCurve,mJumpingCurve1;
    private Coin mCoin;
    private FallingTrunk mFallingTrunk;
    private Platform mPlatform,mPlatform1,mPlatform2;
    private WoodPlatform mWoodPlatform,mWoodPlatform1;
    private WoodObs mWoodObs;
    private WoodStack mWoodStack;
    private HelperPlatform mHelperPlatform;
    private WoodStack2 mWoodStack2,mWoodStack21;
    private RoadStartFinish mRoadStartFinish;    
    private SpeedBreaker mSpeedBreaker;
    private RoadClosed  mRoadClosed;
    
    //Seconds to wait before showing the game complete layer.
    private final int TICK_TIME = 3;
    /**
     * Seconds accumulated by mTickUpdateHandler; only onResetScene sets it back to 0,
     * re-registering the handler does not.
     */
    private float elapsedtime = 0;
    
    
    /**
     * Floating stunt-score and HUD text, reset instead of recreated when the level loads again.
     */
    private TextViews mStuntTextViews;

    // ===========================================================
    // Constructors
    // ===========================================================
    public LevelCountrySide() {

    }

    // ===========================================================
    // Getter & Setter
    // ===========================================================
    public static LevelCountrySide getInstance() {
    	
    	// Eager singleton; every listener registration in this class passes this instance.
    	return INSTANCE;
    }

    @Override
    public Scene onLoadingScreenLoadAndShown() {
        // Returns null, so this scene supplies no loading scene of its own.
        return null;
    }

    @Override
    public void onLoadingScreenUnloadAndHidden() {
        // Detaches the shared loading scene only if it is still attached, so a second call does
        // nothing.
        if (SceneManager.getLoadingScene().hasParent()) {
            SceneManager.getLoadingScene().detachSelf();
        }
    }

    @Override
    public void onLoadScene() {
        // isLoaded comes from ManagedScene; once it is set, a repeated load only runs the garbage
        // collector and builds nothing again.
        if (isLoaded) {
            System.gc();
        } else {
            isLoaded = true;
            // The physics world is stepped as an update handler of this scene, so simulation runs
            // only while the scene updates; onUnloadScene removes it.
            registerUpdateHandler(ResourceManager.mPhysicsWorld);        
            
            if (mResourceManager == null) {
                mResourceManager = ResourceManager.getInstance();
            }          
            // Textures must be loaded before any of the sprites below are created from their
            // texture regions.
            mResourceManager.LoadLevelCountrySideTextures();
            mResourceManager.loadBikeTexture();            
            mResourceManager.loadPlayerTextures();
            mResourceManager.loadGameAssetsForLevelCountrySide();
            mResourceManager.loadControlButtonsTextures();
            mResourceManager.loadRoadSigns();
            mResourceManager.loadCoinTextures();
            
            if (mGameLevelCoinManager == null) {
            	mGameLevelCoinManager = GameLevelCoinManager.getInstance();
            }
            
            if (mBike == null) {
                mBike = Bike.getInstance();
            }
            // From here on Bike calls the stunt methods at the bottom of this class.
            mBike.registerBikeStuntsListener(getInstance());
            
            // Camera is reset before the bike attaches its chase camera further down.
            ResourceManager.ResetCamera();
            
            if (mPlayer == null) {
                // Player is built from the bike body, which is why mBike is obtained first.
                mPlayer = Player.getInstance(mBike.getBikeBody());
            }

            if (mGameState == null) {
                mGameState = GameStateManager.getInstance();
            }

            if (mStuntTextViews == null) {
                mStuntTextViews = TextViews.getInstance();
            } else {
                // A reused TextViews still holds text from the previous run, so it is cleared
                // here.
                mStuntTextViews.resetTextView();
            }

            if (autoParallaxBackground == null) {
            	
                // Black base colour with a parallax change of 5 per second; the terrain-backdrop
                // entity uses factor 0 and stays fixed, while the cloud entity uses -1 and drifts.
                autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
                
                autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, new Sprite(0, 0, ResourceManager.mTextureRegionCountrysideBackground, ResourceManager.activity.getVertexBufferObjectManager())));
                autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-1.0f, new Sprite(0, 0, ResourceManager.mTextureRegionCloud, ResourceManager.activity.getVertexBufferObjectManager())));
            }

            if (mPhysicsLoaderManager == null) {
            	
                // Terrain XML shapes are read from the countryside asset folder set here, before
                // any loader is created.
                mPhysicsLoaderManager = new PhysicsLoaderManager();
                mPhysicsLoaderManager.setPhysicsLoaderAssetPath("xml/countryside/");
                // Sprites are given as x, y, texture triples ending with 0, 0, null; twelve pieces
                // run from x 0 to 11920, and the terrain3 texture is reused at 2958, 6500, 8850
                // and 11920.
                mPhysicsLoaderManager.createSpritesForLoader(0.0f, 0.0f, ResourceManager.mTextureRegionLevelCountrysideTerrain, 924.0f, 0.0f, ResourceManager.mTextureRegionLevelCountrysideTerrain1,
                		1938.0f, -3.0f, ResourceManager.mTextureRegionLevelCountrysideTerrain2,2958.0f, -5.0f, ResourceManager.mTextureRegionLevelCountrysideTerrain3, 3978.0f, -1.0f,
                		ResourceManager.mTextureRegionLevelCountrysideTerrain4, 5000.0f, 0.0f, ResourceManager.mTextureRegionLevelCountrysideTerrain5,6500.0f, 50.0f, ResourceManager.mTextureRegionLevelCountrysideTerrain3,
                		7522.0f, 47.0f,ResourceManager.mTextureRegionLevelCountrysideTerrain6,8850.0f, -5.0f, ResourceManager.mTextureRegionLevelCountrysideTerrain3,9870.0f, -238.0f,ResourceManager.mTextureRegionLevelCountrysideTerrain7, 
                		10894.0f, -375.0f,ResourceManager.mTextureRegionLevelCountrysideTerrain8,11920.0f, -210.0f,ResourceManager.mTextureRegionLevelCountrysideTerrain3 ,0.0f,0.0f,null);

                // The XML list is also null-terminated with twelve names, and its repeated
                // terrain3 entries sit in the 4th, 7th, 9th and 12th slots, the same slots as the
                // terrain3 texture above.
                mPhysicsLoaderManager.loadLoadersWithXMLs("terrain.xml", "terrain1.xml", "terrain2.xml", "terrain3.xml", "terrain4.xml", "terrain5.xml", "terrain3.xml",
                		"terrain7.xml", "terrain3.xml" , "terrain9.xml" , "terrain10.xml" ,"terrain3.xml",null);
            }

            // Replaces whatever contact listener the shared physics world had, so crash and
            // wheel-contact flags come from this level only.
            ResourceManager.mPhysicsWorld.setContactListener(createContactListener());
            mBike.setChaseCamera(mResourceManager);
			
            if (mWoodBar1 == null) {
                // Each obstacle is taken from the pool only while its field is null; recyleAssets
                // nulls the fields, so a later load obtains new instances. Arguments are x, y and,
                // for wood bars, a rotation.
                mWoodBar1 = GameObjectManager.getInstance().ObtainWoodBar(450.0f, 155.0f, 45.0f);
            }
            
            if (mWoodBar2 == null) {
                mWoodBar2 = GameObjectManager.getInstance().ObtainWoodBar(1025.0f, 200.0f, -20.0f);
            }                
            
            if (mFallingTrunk == null) {
                // This start position is repeated in onResetScene, which restores the trunk to
                // 1880, 25.
                mFallingTrunk = GameObjectManager.getInstance().ObtainFallingTrunk(1880, 25);
            }

            if (mJumpingCurve == null) {
                // The two jumping curves, mWoodObs, mRoadStartFinish and mSpeedBreaker are moved
                // across the track at run time; their coordinates here match the home positions
                // used by the update handler and onResetScene.
                mJumpingCurve = GameObjectManager.getInstance().ObtainJumpingCurve(870, 200);
            }
            if (mJumpingCurve1 == null) {
                mJumpingCurve1 = GameObjectManager.getInstance().ObtainJumpingCurve(2850, 45);
            }
            
            if (mWoodObs == null) {
                mWoodObs = GameObjectManager.getInstance().ObtainWoodObs(1200, 280);
            }
            
            if (mPlatform == null) {
                mPlatform = GameObjectManager.getInstance().ObtainPlatform(3500,25);
            }
            
            if (mPlatform1 == null) 
            {
                mPlatform1 = GameObjectManager.getInstance().ObtainPlatform(3750,65);
            }
            if (mPlatform2 == null) 
            {
                mPlatform2 = GameObjectManager.getInstance().ObtainPlatform(4000,135);
            }
                
            if (mWoodStack == null) 
            {
                mWoodStack = GameObjectManager.getInstance().ObtainWoodStack(4650,45);
            }
            
            if (mWoodPlatform == null) 
            {
                mWoodPlatform = GameObjectManager.getInstance().ObtainWoodPlatform(6350, -40);
            }
                
            if (mWoodPlatform1 == null) 
            {
                mWoodPlatform1 = GameObjectManager.getInstance().ObtainWoodPlatform(8650, -100);
            }
                
            if (mHelperPlatform == null) 
            {
                mHelperPlatform = GameObjectManager.getInstance().ObtainHelperPlatform(5750, 0);
            }
            
            if (mWoodStack2 == null) 
            {
                mWoodStack2 = GameObjectManager.getInstance().ObtainWoodStack2(11200, -230);
            }
            
            if (mWoodStack21 == null) 
            {
                mWoodStack21 = GameObjectManager.getInstance().ObtainWoodStack2(11750, -220);
            }            
            
            if (mRoadStartFinish == null) 
            {
                // This sign sits at the start of the track; once the camera passes
                // RECYCLE_BOUNDARY it is moved to 13000, -150 to serve the far end.
                mRoadStartFinish = GameObjectManager.getInstance().ObtainRoadStartFinish(5, 150);
            }
            
            if (mSpeedBreaker == null) 
            {
                mSpeedBreaker = GameObjectManager.getInstance().ObtainSpeedBreaker(1100, 220);
            }
            
            if (mRoadClosed == null)
            {
            	mRoadClosed = GameObjectManager.getInstance().ObtainRoadClosed(1500, -20);
            }
            
            
            //Garbage Collector.
            System.gc();
        }
    }

    @Override
    public void onShowScene() {
    	
    	// Bodies are activated before anything is attached; onUnloadScene later deactivates every
    	// body in the world.
    	onActivateBodies();
    	
        // The accelerometer drives leaning only when the control setting selects tilt; with
        // buttons no sensor is enabled.
        if (isAccelarationListnerRegistered == false) {
            if (UserData.getInstance().getControlSettings()) {
                ResourceManager.engine.enableAccelerationSensor(ResourceManager.context, mIAccelerationListener);
                isAccelarationListnerRegistered = true;
            }
        }
        
        SFXManager.playMusicBikeIdle();
        
        if (isUpdateHandlerRegistered == false) {
    	 	// Registered on the engine rather than the scene, so it keeps running until
    	 	// onUnloadScene removes it.
    	 	ResourceManager.engine.registerUpdateHandler(mLevelUpdateHandler);
            isUpdateHandlerRegistered =true;
        }

        mFrontMesh = new Entity();
        mBackMesh = new Entity();
        
        // Terrain sprites go into the front mesh, which is attached after the back mesh and
        // therefore drawn on top of bike and obstacles.
        mPhysicsLoaderManager.attachChildsTo(mFrontMesh);
        
        // Bike and rider live in the back mesh together with the obstacle sprites and, later,
        // spawned coins.
        mBackMesh.attachChild(mBike.getBike());
        mBackMesh.attachChild(mPlayer.getPlayer());

        
        //FrontMesh children
        mFrontMesh.attachChild(mStuntTextViews.getFontEntity());
        mFrontMesh.attachChild(mRoadStartFinish.getmRoadStartFinishSprite());
        mFrontMesh.attachChild(mSpeedBreaker);
        mFrontMesh.attachChild(mRoadClosed);
        
        //BackMesh children
        mBackMesh.attachChild(mWoodBar1.getmWoodBarSprite());
        mBackMesh.attachChild(mWoodBar2.getmWoodBarSprite());        
        mBackMesh.attachChild(mFallingTrunk.getmFallingTrunkSprite());
        mBackMesh.attachChild(mFallingTrunk.getmFallingTrunkBaseSprite());
        mBackMesh.attachChild(mJumpingCurve.getmJumpingCurveSprite());
        mBackMesh.attachChild(mJumpingCurve1.getmJumpingCurveSprite());
        mBackMesh.attachChild(mWoodObs.getmWoodObsSprite());
        mBackMesh.attachChild(mPlatform.getmPlatformSprite());
        mBackMesh.attachChild(mPlatform1.getmPlatformSprite());
        mBackMesh.attachChild(mPlatform2.getmPlatformSprite());
        mBackMesh.attachChild(mWoodStack.getmWoodStackSprite());     
        mBackMesh.attachChild(mWoodPlatform.getmWoodPlatformSprite());
        mBackMesh.attachChild(mWoodPlatform1.getmWoodPlatformSprite());
        mBackMesh.attachChild(mHelperPlatform.getmHelperPlatformSprite());
        mBackMesh.attachChild(mWoodStack2.getmWoodStack2Sprite());    
        mBackMesh.attachChild(mWoodStack21.getmWoodStack2Sprite());
      
        //Setting Autoparallaxbackground to BackGround Layer.
        setBackground(autoParallaxBackground);
        
        // Attachment order sets draw order: back mesh first, front mesh second.
        attachChild(mBackMesh);
        attachChild(mFrontMesh);
        
        // On-screen control buttons are shown as a layer over this scene.
        SceneManager.getInstance().showLayer(ControlLayer.getInstance(), false, false, false);
        
        // Runs last because it uses the bike, rider and obstacles attached above, and it puts them
        // at their start positions.
        onResetScene();
    }

    @Override
    public void onHideScene() {
        if (UserData.getInstance().getVibrationSettings()) {
            // Stops any ongoing accelerate vibration when the scene goes away.
            VibrationManager.getInstance().cancel();
        }
        
        if (isAccelarationListnerRegistered == true) {
            if (UserData.getInstance().getControlSettings()) {
                // The sensor is disabled only while tilt control is still selected; the flag is
                // cleared only in that case.
                ResourceManager.engine.disableAccelerationSensor(ResourceManager.context);
                isAccelarationListnerRegistered = false;
            }
        }
        SFXManager.pauseMusicBikeIdle();
    }

    @Override
    public void onUnloadScene() {

        if (isUpdateHandlerRegistered == true) {
        	ResourceManager.engine.unregisterUpdateHandler(mLevelUpdateHandler);
        	isUpdateHandlerRegistered = false;
        }
        // Removed without a check, since a crash or completion may have left it registered.
        ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);
        
        
        // Stop updating the physics world
        unregisterUpdateHandler(ResourceManager.mPhysicsWorld);
        ResourceManager.ResetCamera();
        
        // Disposal and detaching run on the update thread so they happen between engine updates
        // and physics steps, not while the scene is being iterated.
        ResourceManager.engine.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {
                // Each child is disposed if it is not already, then stripped of modifiers and
                // handlers; the same is done for the front mesh and for the scene's direct
                // children.
                for (int i = 0; i < mBackMesh.getChildCount(); i++) {
                    if (!mBackMesh.getChildByIndex(i).isDisposed()) {
                    	mBackMesh.getChildByIndex(i).dispose();
                    }
                    mBackMesh.getChildByIndex(i).clearEntityModifiers();
                    mBackMesh.getChildByIndex(i).clearUpdateHandlers();
                }
                
                for (int i = 0; i < mFrontMesh.getChildCount(); i++) {
                    if (!mFrontMesh.getChildByIndex(i).isDisposed()) {
                    	mFrontMesh.getChildByIndex(i).dispose();
                    }
                    mFrontMesh.getChildByIndex(i).clearEntityModifiers();
                    mFrontMesh.getChildByIndex(i).clearUpdateHandlers();
                }
                
                for (int i = 0; i < getChildCount(); i++) {
                    if (!getChildByIndex(i).isDisposed()) {
                    	getChildByIndex(i).dispose();
                    }
                    getChildByIndex(i).clearEntityModifiers();
                    getChildByIndex(i).clearUpdateHandlers();
                }
                
                clearEntityModifiers();
                clearTouchAreas();
                clearUpdateHandlers();
                
                // Children are detached only after every child has been disposed.
                detachChildren();                
                mFrontMesh.detachChildren();
                mBackMesh.detachChildren();
                
                // Game state is cleared and pooled objects returned after the scene is emptied,
                // still on the update thread.
                mGameState.resetGameStateManager();
                recyleAssets();
                
                // onDeActivateBodies posts one more update-thread task per body, so deactivation
                // completes on later updates.
                onDeActivateBodies();  
                
                GameScoreManager.getInstance().resetGameScore();
            }
        });

        System.gc();
    }

    /**
     * Hands every obstacle back to GameObjectManager's pool, recycles all coins, then nulls the
     * fields so the next onLoadScene obtains them again.
     */
    public void recyleAssets() {
      
    	GameObjectManager.getInstance().recycleWoodBar(mWoodBar1);   
    	GameObjectManager.getInstance().recycleWoodBar(mWoodBar2);   
    	GameObjectManager.getInstance().recycleJumpingCurve(mJumpingCurve);
    	GameObjectManager.getInstance().recycleJumpingCurve(mJumpingCurve1);
        GameObjectManager.getInstance().recycleFallingTrunk(mFallingTrunk);
        GameObjectManager.getInstance().recycleWoodObs(mWoodObs);
        GameObjectManager.getInstance().recyclePlatform(mPlatform);
        GameObjectManager.getInstance().recyclePlatform(mPlatform1);
        GameObjectManager.getInstance().recyclePlatform(mPlatform2);
        GameObjectManager.getInstance().recycleWoodStack(mWoodStack);
        GameObjectManager.getInstance().recycleWoodPlatform(mWoodPlatform);
        GameObjectManager.getInstance().recycleWoodPlatform(mWoodPlatform1);
        GameObjectManager.getInstance().recycleHelperPlatform(mHelperPlatform);
        GameObjectManager.getInstance().recycleWoodStack2(mWoodStack2);
        GameObjectManager.getInstance().recycleWoodStack2(mWoodStack21);
        GameObjectManager.getInstance().recycleRoadStartFinish(mRoadStartFinish);
        GameObjectManager.getInstance().recycleSpeedBreaker(mSpeedBreaker);
        GameObjectManager.getInstance().recycleRoadClosed(mRoadClosed);
        GameObjectManager.getInstance().recycleAllCoins();
        mWoodBar1 = null;
        mWoodBar2 = null;
        mJumpingCurve = null;
        mJumpingCurve1 = null;
        mFallingTrunk = null;
        mWoodObs = null;
        mPlatform = null;
        mPlatform1 = null;
        mPlatform2 = null;
        mWoodStack = null;
        mWoodPlatform = null;
        mWoodPlatform1 = null;
        mHelperPlatform = null;
        mWoodStack2 = null;
        mWoodStack21 = null;
        mRoadStartFinish = null;
        mSpeedBreaker = null;
        mRoadClosed = null;
        
    }

    /**
     * Torso or head touching any body marks a crash; a wheel's contact start sets its ground flag
     * and the end of any of that wheel's contacts clears it.
     */
    private ContactListener createContactListener() {
        ContactListener contactListener = new ContactListener() {
            @Override
            public void beginContact(Contact contact) {
                // Player's torso or head hitting anything counts as a crash
                if (contact.getFixtureA().getBody().equals(mPlayer.getmTextureMainBodyBody())
                        || contact.getFixtureB().getBody().equals(mPlayer.getmTextureMainBodyBody())
                        || contact.getFixtureA().getBody().equals(mPlayer.getmTextureHeadBody())
                        || contact.getFixtureB().getBody().equals(mPlayer.getmTextureHeadBody()))
                {
                    mGameState.setBodyCollided(true);
                }
                // Both wheels set to true is what lets mLevelUpdateHandler start the run.
                if (isBodyContacted(mBike.getRearWheelBody(), contact))
                {
                    mGameState.setRearWheelTouchingGround(true);
                }
                if (isBodyContacted(mBike.getFrontWheelBody(), contact))
                {
                    mGameState.setFrontWheelTouchingGround(true);
                }
            }

            @Override
            public void endContact(Contact contact) {
                if (isBodyContacted(mBike.getRearWheelBody(), contact))
                {
                    mGameState.setRearWheelTouchingGround(false);
                }
                if (isBodyContacted(mBike.getFrontWheelBody(), contact))
                {
                    mGameState.setFrontWheelTouchingGround(false);
                }
            }

            @Override
            public void preSolve(Contact contact, Manifold oldManifold) {
            }

            @Override
            public void postSolve(Contact contact, ContactImpulse impulse) {
            }
        };
        return contactListener;
    }

    /**
     * True when either fixture of the contact belongs to pBody, compared with Body.equals.
     */
    public boolean isBodyContacted(Body pBody, Contact pContact) {
        return (pContact.getFixtureA().getBody().equals(pBody) || pContact.getFixtureB().getBody().equals(pBody));
    }

    /**
     * Delay before the end screen: it counts seconds from its first registration, and once more
     * than TICK_TIME have passed and the rider is off the bike or the level is done it shows
     * GameCompleteLayer and removes itself.
     */
    IUpdateHandler mTickUpdateHandler = new IUpdateHandler() {
        
        @Override
        public void onUpdate(float pSecondsElapsed) {
           
            // The check comes before the addition, so at 60 frames per second elapsedtime first
            // exceeds 3 after about 181 frames and the layer appears one frame later.
            if (elapsedtime > TICK_TIME) {
            	
                if (GameStateManager.getInstance().isBodyConnected() == false || GameStateManager.getInstance().isGameCompleted()) {
                    // Hides the current layer, the control buttons, before the completion layer
                    // replaces it.
                    SceneManager.getInstance().hideLayer();
                    SceneManager.getInstance().showLayer(GameCompleteLayer.getInstance(), false, false, false);
                    ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);
                }
            }
            
            elapsedtime += pSecondsElapsed;
        }

        @Override
        public void reset() {
        }
    };

    IUpdateHandler mLevelUpdateHandler = new IUpdateHandler() {
		
        @Override
        public void onUpdate(float pSecondsElapsed) {
		
        	// The run starts only once both wheels are on the ground at the same time; until then
        	// throttle, brake and lean input are ignored.
        	if (mGameState.isGameStartted() == false)
        	{
        		if (mGameState.isFrontWheelTouchingGround() == true && mGameState.isRearWheelTouchingGround() == true)
        		{
        			mGameState.setGameStartted(true);
        		}
        	}

        	
            // Handles a crash once: the tick handler is unregistered and registered again so it is
            // not added twice, the rider is detached and BodyConnected is cleared so this block
            // cannot repeat.
            if (mGameState.isGameStartted() == true && mGameState.isBodyCollided() == true && mGameState.isBodyConnected() == true)
            {
                    ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);
                    ResourceManager.engine.registerUpdateHandler(mTickUpdateHandler);
                    mPlayer.detachPlayerFromBike();
                    mGameState.setBodyConnected(false);
            }
            
        	if (mGameState.isThrottlePressed() == true && mGameState.isBodyConnected() == true && mGameState.isGameStartted() == true) 
        	{
            	// Throttle applies only while the rider is attached and the run has started.
            	mBike.setBikeAngularVelocity(20.0f, 1000.0f);
    			
            	if (UserData.getInstance().getVibrationSettings()) 
            	{
            		VibrationManager.getInstance().vibrateBikeAccelarating();
        		}
        	}

        	if (mGameState.isBrakePressed() == true && mGameState.isBodyConnected() == true && mGameState.isGameStartted() == true) 
        	{
            	mBike.applyBrake();
        	}

        	// Leaning is allowed only before any crash; lean back wins over lean front if both
        	// flags are set, and with neither the rider stands.
        	if (mGameState.isBodyCollided() == false && mGameState.isGameStartted() == true) 
        	{
        		if (mGameState.isLeanBackPressed() == true) 
        		{
        			mPlayer.PlayerLeanBack();
        			// The push on the bike is -300 when leaning back and 100 when leaning forward.
        			mPlayer.applyForceToBike(-300);
                	mBike.rotateBikeBackward();
    
                	// With tilt control the accelerometer listener sets the sensitivity; with
                	// buttons it is fixed at 1.0.
                	if (UserData.getInstance().getControlSettings())
                	{
                		
                	}
                	else
                	{
                		mBike.setSensitivity(1.0f);
                	}
                } 
        		else if (mGameState.isLeanFrontPressed() == true) 
        		{
        			mPlayer.PlayerlLeanFront();
        			mPlayer.applyForceToBike(100);
                	mBike.rotateBikeForward();
    
                	if (UserData.getInstance().getControlSettings())
                	{
                		
                	}
                	else
                	{
                		mBike.setSensitivity(1.0f);
                	}
                } 
        		else 
        		{
        			mPlayer.PlayerStand();
                }
            } 
        	else 
        	{
        		mPlayer.PlayerStand();
            }
  		
        	
        	// Recycling: when the camera centre passes 7500 while the curve still sits at or
        	// before 7500, it jumps to the far half; when the camera is back before 7500, for
        	// example after a reset, it returns home. At camera x 7600 with the curve at 870 it
        	// moves to 10950, -180. At exactly 7500 neither branch runs.
        	if (ResourceManager.engine.getCamera().getCenterX()>RECYCLE_BOUNDARY && mJumpingCurve.getmJumpingCurveSprite().getX()<=RECYCLE_BOUNDARY)
        	{
        		mJumpingCurve.setPosition(10950.0f, -180.0f);
        	}
        	else if (ResourceManager.engine.getCamera().getCenterX()<RECYCLE_BOUNDARY && mJumpingCurve.getmJumpingCurveSprite().getX()>=RECYCLE_BOUNDARY)
        	{
        		mJumpingCurve.setPosition(870.0f, 200.0f);
        	}
        	
        	if (ResourceManager.engine.getCamera().getCenterX()>RECYCLE_BOUNDARY && mJumpingCurve1.getmJumpingCurveSprite().getX()<=RECYCLE_BOUNDARY)
        	{
        		mJumpingCurve1.setPosition(11550.0f, -160.0f);
        	}
        	else if (ResourceManager.engine.getCamera().getCenterX()<RECYCLE_BOUNDARY && mJumpingCurve1.getmJumpingCurveSprite().getX()>=RECYCLE_BOUNDARY)
        	{
        		mJumpingCurve1.setPosition(2850.0f, 45.0f);
        	}
	
        	if (ResourceManager.engine.getCamera().getCenterX()>RECYCLE_BOUNDARY && mWoodObs.getmWoodObsSprite().getX()<=RECYCLE_BOUNDARY)
        	{
        		mWoodObs.setPosition(12400.0f, -110.0f);
        	}
        	else if (ResourceManager.engine.getCamera().getCenterX()<RECYCLE_BOUNDARY && mWoodObs.getmWoodObsSprite().getX()>=RECYCLE_BOUNDARY)
        	{
        		mWoodObs.setPosition(1200.0f, 280.0f);
        	}
        	// Same boundary rule for the start sign, which becomes the finish sign at 13000.
        	if (ResourceManager.engine.getCamera().getCenterX()>RECYCLE_BOUNDARY && mRoadStartFinish.getmRoadStartFinishSprite().getX()<=RECYCLE_BOUNDARY)
        	{
        		mRoadStartFinish.setPosition(13000.0f, -150.0f);
        	}
        	else if (ResourceManager.engine.getCamera().getCenterX()<RECYCLE_BOUNDARY && mRoadStartFinish.getmRoadStartFinishSprite().getX()>=RECYCLE_BOUNDARY)
        	{
        		mRoadStartFinish.setPosition(5.0f, 150.0f);
        	}
        	if (ResourceManager.engine.getCamera().getCenterX()>RECYCLE_BOUNDARY && mSpeedBreaker.getX()<=RECYCLE_BOUNDARY)
        	{
        		mSpeedBreaker.setPosition(12350.0f, -180.0f);
        	}
        	else if (ResourceManager.engine.getCamera().getCenterX()<RECYCLE_BOUNDARY && mSpeedBreaker.getX()>=RECYCLE_BOUNDARY)
        	{
        		mSpeedBreaker.setPosition(1100.0f, 220.0f);
        	}
        	
            //Spawn the next coin once its position reaches the right edge of the camera
            if ((CoinPositionCounter<mGameLevelCoinManager.getCountrySideCoinPosiions().length-1) && (mGameLevelCoinManager.getArrayElementOfLevelCountrySideAtPos(CoinPositionCounter)) <=(ResourceManager.engine.getCamera().getCenterX()+(ResourceManager.engine.getCamera().getWidth()/2)))
            {
                Coin mCoin = GameObjectManager.getInstance().ObtainCoin(mGameLevelCoinManager.getArrayElementOfLevelCountrySideAtPos(CoinPositionCounter),mGameLevelCoinManager.getArrayElementOfLevelCountrySideAtPos(CoinPositionCounter+1),mBike, mPlayer);  
                // A pooled coin may come back faded or hidden from an earlier pickup, so alpha,
                // visibility and updating are restored.
                mCoin.setAlpha(1);
                mCoin.setVisible(true);
                mCoin.setIgnoreUpdate(false);

                                                
                // Guards keep a reused coin from getting a second listener or a second parent.
                if(mCoin.isCoinCollisionListenerRegistered() == false)
                {
                	mCoin.registerCoinCollisionListener(getInstance());
                }
                	
                if (mCoin.hasParent() == false)
                {
                	mBackMesh.attachChild(mCoin);
                }
                CoinPositionCounter+=2;
            }     
            
            // Distance in metres is the bike sprite x divided by AndEngine's default
            // pixel-to-metre ratio of 32, so x 3200 shows 100; level 1 is this level's index in
            // GameLevelManager.
            TextViews.getInstance().setDistanceTravelledText((int)(mBike.getBikeSprite().getX()/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT),GameLevelManager.getInstance().getLevelMaxDistance(1));
            GameScoreManager.getInstance().setDistanceTravelledinCurrentLevel((int)(mBike.getBikeSprite().getX()/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT));
         
            // Completion is handled once, because GameCompleted is set here; it arms the
            // end-screen timer and unlocks the achievement only while the Google Play Games client
            // is connected.
            if (GameLevelManager.getInstance().isLevelCompleted(1) && GameStateManager.getInstance().isGameCompleted()==false)
            {
                    ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);
                    ResourceManager.engine.registerUpdateHandler(mTickUpdateHandler);
                    GameStateManager.getInstance().setGameCompleted(true);
                    if (ResourceManager.mHelper.getApiClient().isConnected())
                    {
                        Games.Achievements.unlock(ResourceManager.mHelper.getApiClient(), ResourceManager.activity.getResources().getString(R.string.COMPLETE_COUNTRYSIDE));//Achievement for Completing Level.
                    }
                   
            }
        }
		          
        
        @Override
		public void reset() 
		{
			
		}
	};

	


    /**
     * Tilt threshold is 1 - sensitivity/100 + 0.2. At sensitivity 50 it is 0.7: x of -2 leans back
     * with bike sensitivity |-2 * 0.5| = 1.0, x of 1 leans forward, and x between -0.7 and 0.7
     * clears both flags.
     */
    public IAccelerationListener mIAccelerationListener = new IAccelerationListener() {

    @Override
    public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData) {
   
    }

    @Override
    public void onAccelerationChanged(AccelerationData pAccelerationData) {
    	// Pooled vector, returned at the end of the method so no garbage is produced per sensor
    	// event.
    	Vector2 gravity = Vector2Pool.obtain(pAccelerationData.getX(), pAccelerationData.getY());
        if (gravity.x < -(1.0f - (UserData.getInstance().getTiltSensitivityLevel() / 100.0f) + 0.2f)) {
        		mGameState.setLeanBackPressed(true);
        		mGameState.setLeanFrontPressed(false);
        		mBike.setSensitivity(Math.abs((gravity.x * UserData.getInstance().getTiltSensitivityLevel() / 100.0f)));
        } 
        else if (gravity.x > (1.0f - (UserData.getInstance().getTiltSensitivityLevel() / 100.0f) + 0.2f)) {
        		mGameState.setLeanBackPressed(false);
        		mGameState.setLeanFrontPressed(true);
        		mBike.setSensitivity(Math.abs((gravity.x * UserData.getInstance().getTiltSensitivityLevel() / 100.0f)));
        } 
        else {
        		mGameState.setLeanBackPressed(false);
        		mGameState.setLeanFrontPressed(false);
        }
        Vector2Pool.recycle(gravity);
    }

    };

    @Override
    public void OnfrontFlipPerformed(float pStartX, float pStartY) 
	{
    	Log.d("OnFrontFlipPerformed", "Listner");
    	// Index 6 is the front-flip entry of TextViews' stunt text, shown at the given position.
    	mStuntTextViews.getstuntScoreTextViewAtPosition(6, pStartX, pStartY);
	}

	@Override
	public void OnbackFlipPerformed(float pStartX, float pStartY) 
	{
		Log.d("OnBackFlipPerformed", "Listner");
    	// Index 7 is the back-flip entry.
    	mStuntTextViews.getstuntScoreTextViewAtPosition(7, pStartX, pStartY);
	}

	@Override
	public void OnwheeliePerformed(int angle, float pStartX, float pStartY) {

		Log.d("OnWheeliePerformed", "Listner");

		// Wheelie angles are negative; bands pick the entry: (-30, -10) gives 1, [-60, -30] gives
		// 2, [-90, -60) gives 3, below -90 gives 4. So -45 gives 2, -90 gives 3, and anything at
		// -10 or above shows nothing.
		if (angle > -30 && angle < -10)
		{
	    	mStuntTextViews.getstuntScoreTextViewAtPosition(1, pStartX, pStartY);
		}
		else if (angle >= -60 && angle <= -30)
		{
	    	mStuntTextViews.getstuntScoreTextViewAtPosition(2, pStartX, pStartY);
		}
		else if (angle >= -90 && angle < -60)
		{
	    	mStuntTextViews.getstuntScoreTextViewAtPosition(3, pStartX, pStartY);
		}
		else if (angle < -90)
		{
	    	mStuntTextViews.getstuntScoreTextViewAtPosition(4, pStartX, pStartY);
		}
	}
	
	@Override
	public void OnstoppiePerformed(int angle, float pStartX, float pStartY) 
	{
		Log.d("OnStoppiePerformed", "Listner");
    	// Stoppies use entry 5 whatever the angle.
    	mStuntTextViews.getstuntScoreTextViewAtPosition(5, pStartX, pStartY);
	}

    @Override
    public void onCollision(Coin mCoin) {
   
        // Each coin adds 100 points and plays the coin sound at the user's sound level scaled to
        // 0..1.
        GameScoreManager.getInstance().addToCurrentScore(100);
        SFXManager.getInstance();
        SFXManager.playCoin(1, UserData.getInstance().getSoundLevel() / 100.0f);
    }

	@Override
	public void onResetScene() 
	{
	   	// The current score is written to storage for level 1 before it is reset, but only while
	   	// it is below MAX_SCORE_CAN_ACHIEVE.
	   	if (GameScoreManager.getInstance().getScoreOfCurrentLevel()<GameScoreManager.getInstance().MAX_SCORE_CAN_ACHIEVE)
    	{
    		GameScoreManager.getInstance().writeScoreToShredPreferance(1);
    	}
	   	// Coin spawning starts over from the first coin, matching the recycleAllCoins call below.
	   	CoinPositionCounter = 0;
        GameScoreManager.getInstance().resetGameScore();
        TextViews.getInstance().setCoinPointsText(0);
        TextViews.getInstance().resetTextView();
        
        mGameState.resetGameStateManager();
        mBike.resetBikePosition();
        mPlayer.resetPlayerPosition();
        
        // After a crash the rider joint is gone, so the rider is joined to the bike again.
        if (Player.isJointBetweenPlayerBikeExists() == false){
        	mPlayer.attachPlayerToBike(mBike.getBikeBody());
        }

        // Clears the end-screen timer and removes its handler so a restart does not show the
        // completion layer.
        elapsedtime=0;        
        ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);
        
        // Moved obstacles return to the same home positions used in onLoadScene.
        mFallingTrunk.resetTree(1880, 25,0);
        mJumpingCurve.setPosition(870, 200);
        mJumpingCurve1.setPosition(2850, 45);
        mWoodObs.setPosition(1200, 280);
        mRoadStartFinish.setPosition(5,150);
        mSpeedBreaker.setPosition(1100,220);        
        GameObjectManager.getInstance().recycleAllCoins();
            
        // Every body in the world has its velocity zeroed on the update thread; the final local
        // lets each posted task keep its own body, and an exception from the iterator is logged
        // and the loop goes on.
        for (final Iterator<Body> allMyBodies = ResourceManager.mPhysicsWorld.getBodies(); allMyBodies.hasNext();) 
        {
        	try 
        	{
        		final Body myCurrentBody = allMyBodies.next();
                ResourceManager.engine.runOnUpdateThread(new Runnable() 
                {
                    @Override
                    public void run() 
                    {
                    
                    	myCurrentBody.setAngularVelocity(0f);
                    	myCurrentBody.setLinearVelocity(0f, 0f);
                    }
                });
            
        	} 
        	catch (Exception mException) 
        	{
        		Debug.d("SPK - THE BODY DOES NOT WANT TO STOP: " + mException);
        	}
        }
		
	}

	@Override
	public void onActivateBodies() {
		
		// Rider and bike bodies are activated first, then each obstacle body in the order they
		// were obtained.
		mPlayer.setActivatePlayer();
		mBike.setActivateBikeBodies();
		
		mRoadStartFinish.getmRoadStartFinishBody().setActive(true);
    	mWoodBar1.getmWoodBarBody().setActive(true);
    	mWoodBar2.getmWoodBarBody().setActive(true);
        mFallingTrunk.getmFallingTrunkBody().setActive(true);
        mFallingTrunk.getmFallingTrunkBaseBody().setActive(true);
        mJumpingCurve.getmJumpingCurveBody().setActive(true);
        mJumpingCurve1.getmJumpingCurveBody().setActive(true);
        mWoodObs.getmWoodObsBody().setActive(true);
        mPlatform.getmPlatformBody().setActive(true);
        mPlatform1.getmPlatformBody().setActive(true);
        mPlatform2.getmPlatformBody().setActive(true);
        mWoodStack.getmWoodStackBody().setActive(true);     
        mWoodPlatform.getmWoodPlatformBody().setActive(true);
        mWoodPlatform1.getmWoodPlatformBody().setActive(true);
        mHelperPlatform.getmHelperPlatformBody().setActive(true);
        mWoodStack2.getmWoodStack2Body().setActive(true);
        mWoodStack21.getmWoodStack2Body().setActive(true);
        // Terrain bodies are named by the XML files without their extension, in the same
        // twelve-entry, null-terminated order used when loading.
        mPhysicsLoaderManager.ActivateBody("terrain", "terrain1", "terrain2", "terrain3", "terrain4", "terrain5", "terrain3",
        		"terrain7", "terrain3" , "terrain9" , "terrain10" ,"terrain3",null);

	}

	@Override
	public void onDeActivateBodies() {
		
		
        // Deactivates every body in the shared physics world, not only this level's, each through
        // its own update-thread task.
        for (final Iterator<Body> allMyBodies = ResourceManager.mPhysicsWorld.getBodies(); allMyBodies.hasNext();) 
        {
        	try 
        	{
        		final Body myCurrentBody = allMyBodies.next();
                ResourceManager.engine.runOnUpdateThread(new Runnable() 
                {
                    @Override
                    public void run() 
                    {
                    	myCurrentBody.setActive(false);
                    }
                });
            
        	} 
        	catch (Exception mException) 
        	{
        		Debug.d("SPK - THE BODY DOES NOT WANT TO STOP: " + mException);
        	}
        }
		
		
	}

}
