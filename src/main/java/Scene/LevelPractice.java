/*
 * Runs the practice level scene. It loads the countryside terrain, bike, rider and road objects
 * once, builds the display tree each time the scene is shown, and tears everything down on unload.
 * A Box2D contact listener and a tilt listener only write flags into the shared game state. A
 * per-frame level handler reads those flags to start the run, detect a crash, drive throttle,
 * brake and lean, move the start/finish sprite and update distance. A second tick handler is armed
 * on a crash or after 160 metres; after a short delay it shows the game-complete layer, while the
 * bike's stunt callbacks pop score text at each stunt position.
 */
package Scene;

import Bikes.Bike;
import Bikes.BikeListeners;

import GameObjects.RoadClosed;
import GameObjects.RoadStartFinish;
import GameObjects.SpeedBreaker;

import Layers.ControlLayer;
import Layers.GameCompleteLayer;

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

public class LevelPractice extends ManagedScene implements BikeListeners{

    // ___________________________________________
    // CONSTANTS
    // ___________________________________________

    private static final LevelPractice INSTANCE = new LevelPractice();
    // ___________________________________________
    // FIELDS
    // ___________________________________________
        private PhysicsLoaderManager mPhysicsLoaderManager;
    /**
     * These static fields are shared by every instance and outlive unload, and each is filled
     * lazily only when it is null.
     */
    private static ResourceManager mResourceManager;

    private AutoParallaxBackground autoParallaxBackground;

    private static GameStateManager mGameState;

    private static TextViews mStuntTextViews;

    private static Bike mBike;

    private static Player mPlayer;

    /**
     * Both meshes are rebuilt on every onShowScene, and the front mesh is attached after the back
     * mesh.
     */
    private static Entity mFrontMesh;

    private static Entity mBackMesh;

    private RoadStartFinish mRoadStartFinish;
    private SpeedBreaker mSpeedBreaker;
    private RoadClosed mRoadClosed;
    /**
     * These guard flags stop the acceleration sensor and the level handler from being enabled or
     * registered twice across show and hide cycles.
     */
    private boolean isAccelarationListnerRegistered = false;
    private boolean isUpdateHandlerRegistered = false;

    private final boolean isContactListenersRegistered = false;
    /**
     * Camera centre X, in pixels, at which the start/finish sprite jumps ahead to act as the
     * finish line.
     */
    private final int RECYCLE_BOUNDARY = 3500;
    /**
     * Delay in seconds, built from summed frame times in the tick handler, before the
     * game-complete layer may appear.
     */
    private final int TICK_TIME = 3;
    /**
     * Grows only while the tick handler is registered, and is cleared in onResetScene but not when
     * the handler is re-armed.
     */
    private float elapsedtime = 0;
    // ___________________________________________
    // CONSTRUCTORS
    // ___________________________________________

    public LevelPractice() {
        super();
    }

    // ___________________________________________
    // GETTERS AND SETTERS
    // ___________________________________________


    public static LevelPractice getInstance() {
        return INSTANCE;
    }


    // ___________________________________________
    // ABSTRACTS METHODS
    // ___________________________________________

    @Override
    public Scene onLoadingScreenLoadAndShown() {
        return null;
    }

    @Override
    public void onLoadingScreenUnloadAndHidden() {
        // The hasParent guard makes repeated calls harmless.
        if (SceneManager.getLoadingScene().hasParent())
            SceneManager.getLoadingScene().detachSelf();
    }

    @Override
    public void onLoadScene() {
        // Loading runs once while isLoaded is set; later calls only request garbage collection.
        if (isLoaded) {
            System.gc();
            return;
        } else {
            isLoaded = true;

            // The physics world is an update handler of this scene, so Box2D steps with the scene
            // until onUnloadScene removes it.
            registerUpdateHandler(ResourceManager.mPhysicsWorld);

            if (mResourceManager == null)
                mResourceManager = ResourceManager.getInstance();
            // Textures must be loaded before any sprite below is built from their regions.
            mResourceManager.LoadLevelCountrySideTextures();
            mResourceManager.loadBikeTexture();
            mResourceManager.loadPlayerTextures();
            mResourceManager.loadControlButtonsTextures();
            mResourceManager.loadRoadSigns();
            mResourceManager.LevelSelectionLayerTextures();

            if (mBike == null)
                mBike = Bike.getInstance();
            mBike.registerBikeStuntsListener(getInstance());
            ResourceManager.ResetCamera();


            // The rider is created against the bike body, so the bike has to be obtained first.
            if (mPlayer == null)
                mPlayer = Player.getInstance(mBike.getBikeBody());

            if (mGameState == null) {

                mGameState = GameStateManager.getInstance();
            }
            // On later loads the existing text views are reused and only reset.
            if (mStuntTextViews == null) {
                mStuntTextViews = TextViews.getInstance();
            }else{
                mStuntTextViews.resetTextView();
            }

            if (autoParallaxBackground == null) {
                // The backdrop with factor 0 stays fixed, while the cloud layer with factor -1
                // scrolls at the background's change rate of 5.
                autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
                autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0.0f, new Sprite(0, 0, ResourceManager.mTextureRegionCountrysideBackground, ResourceManager.activity.getVertexBufferObjectManager())));
                autoParallaxBackground.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(-1.0f, new Sprite(0, 0, ResourceManager.mTextureRegionCloud, ResourceManager.activity.getVertexBufferObjectManager())));
            }
            if (mPhysicsLoaderManager == null) {
                mPhysicsLoaderManager = new PhysicsLoaderManager();
                // Terrain segments are given as x, y, texture-region triples ending with a null
                // region. The XML shape names follow as a null-terminated list. Both lists hold
                // twelve entries in the same order, with terrain3 used at four positions.
                mPhysicsLoaderManager.setPhysicsLoaderAssetPath("xml/countryside/");
                mPhysicsLoaderManager.createSpritesForLoader(0.0f, 0.0f, ResourceManager.mTextureRegionLevelCountrysideTerrain,
                        924.00f, 0.0f, ResourceManager.mTextureRegionLevelCountrysideTerrain1,
                        1938.0f, -3.0f, ResourceManager.mTextureRegionLevelCountrysideTerrain2,
                        2958.0f, -5.0f, ResourceManager.mTextureRegionLevelCountrysideTerrain3,
                        3978.0f, -1.0f, ResourceManager.mTextureRegionLevelCountrysideTerrain4,
                        5000.0f, 00.0f, ResourceManager.mTextureRegionLevelCountrysideTerrain5,
                        6500.0f, 50.0f, ResourceManager.mTextureRegionLevelCountrysideTerrain3,
                        7522.0f, 47.0f, ResourceManager.mTextureRegionLevelCountrysideTerrain6,
                        8850.0f, -5.0f, ResourceManager.mTextureRegionLevelCountrysideTerrain3,
                        9870.0f, -238.0f, ResourceManager.mTextureRegionLevelCountrysideTerrain7,
                        10894.0f, -375.0f, ResourceManager.mTextureRegionLevelCountrysideTerrain8,
                        11920.0f, -210.0f, ResourceManager.mTextureRegionLevelCountrysideTerrain3,
                        00.0f, 00.0f, null
                );
                mPhysicsLoaderManager.loadLoadersWithXMLs("terrain.xml",
                        "terrain1.xml",
                        "terrain2.xml",
                         "terrain3.xml",
                        "terrain4.xml",
                        "terrain5.xml",
                        "terrain3.xml",
                         "terrain7.xml",
                        "terrain3.xml",
                        "terrain9.xml",
                        "terrain10.xml",
                        "terrain3.xml", null);
            }

            // Installs the listener that feeds crash and wheel-contact flags to the game state;
            // setContactListener replaces any listener the world already had.
            if (isContactListenersRegistered == false)
                ResourceManager.mPhysicsWorld.setContactListener(createContactListener());

            mBike.setChaseCamera(mResourceManager);

            // Road objects come from the pool only when null. recycleAssets nulls them on unload,
            // and these coordinates match the ones restored in onResetScene.
            if (mRoadStartFinish == null)
                mRoadStartFinish = GameObjectManager.getInstance().ObtainRoadStartFinish(5,150);
            if (mSpeedBreaker == null)
                mSpeedBreaker = GameObjectManager.getInstance().ObtainSpeedBreaker(1100,220);
            if (mRoadClosed == null)
                mRoadClosed = GameObjectManager.getInstance().ObtainRoadClosed(1500,-20);

            System.gc();
        }



    }

    @Override
    public void onShowScene() {
        // Bodies are activated before the display tree is rebuilt and the run is reset.
        onActivateBodies();
        // Tilt input is used only when the control setting is true, and the flag keeps the sensor
        // from being enabled twice.
        if (!isAccelarationListnerRegistered && UserData.getInstance().getControlSettings() == true ) {
            ResourceManager.engine.enableAccelerationSensor(ResourceManager.context, mIAccelerationListener);
            isAccelarationListnerRegistered = true;

        }
        SFXManager.playMusicBikeIdle();
        // The level handler is registered on the engine, not the scene, so it keeps running while
        // the scene is hidden until onUnloadScene.
        if(!isUpdateHandlerRegistered) {
            ResourceManager.engine.registerUpdateHandler(mLevelUpdateHandler);
            isUpdateHandlerRegistered = true;
        }
        // New meshes are made on each show: terrain, score text and road objects go to the front
        // mesh, the bike and rider to the back mesh.
        mFrontMesh = new Entity();
        mBackMesh = new Entity();


        mPhysicsLoaderManager.attachChildsTo(mFrontMesh);

        mBackMesh.attachChild(mBike.getBike());
        mBackMesh.attachChild(mPlayer.getPlayer());

        mFrontMesh.attachChild(mStuntTextViews.getFontEntity());
        mFrontMesh.attachChild(mRoadStartFinish.getmRoadStartFinishSprite());
        mFrontMesh.attachChild(mSpeedBreaker);
        mFrontMesh.attachChild(mRoadClosed);


        // The back mesh is attached first, so the front mesh's terrain and road objects draw over
        // the bike and rider.
        setBackground(autoParallaxBackground);
        attachChild(mBackMesh);
        attachChild(mFrontMesh);

        SceneManager.getInstance().showLayer(ControlLayer.getInstance(), false,false,false);

        // onResetScene relies on the road objects and game state set up in onLoadScene, so the
        // scene must be loaded before it is shown.
        onResetScene();

    }

    @Override
    public void onHideScene() {
        // Vibration is cancelled only when the user enabled it, which matches how it is started.
        if(UserData.getInstance().getVibrationSettings())
            VibrationManager.getInstance().cancel();
        // The sensor is disabled only if it was enabled under tilt control; the level handler is
        // left registered.
        if(isAccelarationListnerRegistered && UserData.getInstance().getControlSettings()) {
            ResourceManager.engine.disableAccelerationSensor(ResourceManager.context);
            isAccelarationListnerRegistered = false;
        }
        SFXManager.pauseMusicBikeIdle();
    }

    @Override
    public void onUnloadScene() {
        if(isUpdateHandlerRegistered) {
            ResourceManager.engine.unregisterUpdateHandler(mLevelUpdateHandler);
            isUpdateHandlerRegistered = false;
        }
        // The tick handler is removed without a check because it may or may not be armed at this
        // point.
        ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);
        unregisterUpdateHandler(ResourceManager.mPhysicsWorld);
        ResourceManager.ResetCamera();
        // Disposing, detaching and deactivating are posted to the update thread so they do not run
        // while the engine updates or draws these entities.
        ResourceManager.engine.runOnUpdateThread(new Runnable() {
            @Override
            public void run() {

                int i;
                for (i = 0; i < mBackMesh.getChildCount(); i++) {
                    if(!mBackMesh.getChildByIndex(i).isDisposed())
                        mBackMesh.getChildByIndex(i).dispose();
                    mBackMesh.getChildByIndex(i).clearEntityModifiers();
                    mBackMesh.getChildByIndex(i).clearUpdateHandlers();
                }
                for (i = 0; i < mFrontMesh.getChildCount(); i++) {
                    if(!mFrontMesh.getChildByIndex(i).isDisposed())
                        mFrontMesh.getChildByIndex(i).dispose();
                    mFrontMesh.getChildByIndex(i).clearEntityModifiers();
                    mFrontMesh.getChildByIndex(i).clearUpdateHandlers();
                }
                for (i = 0; i < getChildCount(); i++) {
                    if(!getChildByIndex(i).isDisposed())
                         getChildByIndex(i).dispose();
                    getChildByIndex(i).clearEntityModifiers();
                    getChildByIndex(i).clearUpdateHandlers();
                }
                LevelPractice.this.clearEntityModifiers();
                LevelPractice.this.clearTouchAreas();
                LevelPractice.this.clearUpdateHandlers();

                // Children are detached only after every child has been disposed and cleared.
                detachChildren();
                mFrontMesh.detachChildren();
                mBackMesh.detachChildren();
                mGameState.resetGameStateManager();
                recyleAssets();

                // This posts one more runnable per body, so bodies are deactivated on a later
                // update pass.
                onDeActivateBodies();

                GameScoreManager.getInstance().resetGameScore();

            }
        });

        System.gc();
    }
    /**
     * Returns the three road objects and all coins to the pool, then nulls the fields so the null
     * checks in onLoadScene obtain new ones.
     */
    public void recyleAssets(){
        GameObjectManager.getInstance().recycleRoadStartFinish(mRoadStartFinish);
        GameObjectManager.getInstance().recycleSpeedBreaker(mSpeedBreaker);
        GameObjectManager.getInstance().recycleRoadClosed(mRoadClosed);
        GameObjectManager.getInstance().recycleAllCoins();
        mRoadStartFinish = null;
        mSpeedBreaker = null;
        mRoadClosed = null;
    }

    // ___________________________________________
    // METHODS FOR/FROM SUPERCLASS
    // ___________________________________________


    private ContactListener createContactListener() {
        // The callbacks only set flags. The level handler acts on them in its next update, not
        // inside the physics step.
        ContactListener contactListener = new ContactListener() {
            @Override
            public void beginContact(Contact contact) {


                // Identify Player From Other parts
                if (contact.getFixtureA().getBody().equals(mPlayer.getmTextureMainBodyBody())
                        || contact.getFixtureB().getBody().equals(mPlayer.getmTextureMainBodyBody())
                        || contact.getFixtureA().getBody().equals(mPlayer.getmTextureHeadBody())
                        || contact.getFixtureB().getBody().equals(mPlayer.getmTextureHeadBody())) {

                    // Any contact with the rider's main body or head body marks a crash, whatever
                    // the other body is, and endContact here never clears this flag.
                    mGameState.setBodyCollided(true);
                }
                // A wheel flag is set by contact with any other body; the level handler needs both
                // wheels flagged before the run starts.
                if (isBodyContacted(mBike.getRearWheelBody(), contact))
                    mGameState.setRearWheelTouchingGround(true);

                if (isBodyContacted(mBike.getFrontWheelBody(), contact))
                    mGameState.setFrontWheelTouchingGround(true);


            }

            @Override
            public void endContact(Contact contact) {
                // If a wheel touches two bodies at once, the first contact to end clears its flag.
                if (isBodyContacted(mBike.getRearWheelBody(), contact))
                    mGameState.setRearWheelTouchingGround(false);

                if (isBodyContacted(mBike.getFrontWheelBody(), contact))
                    mGameState.setFrontWheelTouchingGround(false);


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
     * Checks both fixtures, so it does not matter which side of the contact pBody is on.
     */
    public boolean isBodyContacted(Body pBody, Contact pContact) {
        return pContact.getFixtureA().getBody().equals(pBody) || pContact.getFixtureB().getBody().equals(pBody);

    }
    // ___________________________________________
    // FOR the Bikes Listners For stunts
    // ___________________________________________

    @Override
    public void OnfrontFlipPerformed(float pStartX, float pStartY){

        Log.d("OnFrontFlipPerformed","Listner");
        // A front flip shows the stunt text for index 6 at the stunt's start position.
        mStuntTextViews.getstuntScoreTextViewAtPosition(6,pStartX,pStartY);
    }

    @Override
    public void OnbackFlipPerformed(float pStartX, float pStartY){
        Log.d("OnBackFlipPerformed","Listner");
        // A back flip shows the stunt text for index 7.
        mStuntTextViews.getstuntScoreTextViewAtPosition(7,pStartX,pStartY);
    }

    @Override
    public void OnwheeliePerformed(int angle, float pStartX, float pStartY){
        Log.d("OnWheeliePerformed","Listner");
        // Offset Angle and Check
        if( angle > -30 && angle < -10 ) {
            mStuntTextViews.getstuntScoreTextViewAtPosition(1, pStartX, pStartY);
        }
        else if( angle >= -60 && angle <= -30 ){
            mStuntTextViews.getstuntScoreTextViewAtPosition(2,pStartX,pStartY);
        }
        else if( angle >= -90 && angle < -60 ){
            mStuntTextViews.getstuntScoreTextViewAtPosition(3,pStartX,pStartY);
        }
        else if( angle < -90 ){
            mStuntTextViews.getstuntScoreTextViewAtPosition(4,pStartX,pStartY);
        }
    }

    @Override
    public void OnstoppiePerformed(int angle, float pStartX, float pStartY){
        Log.d("OnStoppiePerformed","Listner");
        // A stoppie always uses index 5, whatever its angle.
        mStuntTextViews.getstuntScoreTextViewAtPosition(5,pStartX,pStartY);
    }

    @Override
    public void onResetScene() {
        GameScoreManager.getInstance().resetGameScore();
        TextViews.getInstance().setCoinPointsText(0);
        TextViews.getInstance().resetTextView();
        mGameState.resetGameStateManager();
        mBike.resetBikePosition();
        mPlayer.resetPlayerPosition();
        // The rider is re-attached only when no joint exists, which is the case after a crash has
        // detached it.
        if(!Player.isJointBetweenPlayerBikeExists())
            mPlayer.attachPlayerToBike(mBike.getBikeBody());
        // Zeroing the time and removing the tick handler means a reset during the delay cancels
        // the pending game-complete layer.
        elapsedtime = 0;
        ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);
        // The start/finish sprite goes back to its start position even if it had been moved ahead
        // as the finish line.
        mRoadStartFinish.setPosition(5,150);
        mSpeedBreaker.setPosition(1100,220);
        GameObjectManager.getInstance().recycleAllCoins();
        // Every body in the world gets its velocities zeroed, each through its own update-thread
        // runnable, and any exception while iterating is only logged.
        Iterator<Body> allMyBodies = ResourceManager.mPhysicsWorld.getBodies();

        while(allMyBodies.hasNext())
        {
            try
            {
                final Body myCurrentBody = allMyBodies.next();
                ResourceManager.engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {

                        myCurrentBody.setAngularVelocity(0.0f);
                        myCurrentBody.setLinearVelocity(0.0f, 0.0f);
                    }
                });
            }
            catch (Exception e){
                Debug.d("SPK - THE BODY DOES NOT WANT TO STOP: " + e);
            }
        }
    }

    @Override
    public void onActivateBodies() {
        mPlayer.setActivatePlayer();
        mBike.setActivateBikeBodies();
        mRoadStartFinish.getmRoadStartFinishBody().setActive(true);
        // These names match the XML files given in onLoadScene, without the extension, and the
        // list is null-terminated.
        mPhysicsLoaderManager.ActivateBody("terrain",
                "terrain1",
                "terrain2",
                "terrain3",
                "terrain4",
                "terrain5",
                "terrain3",
                "terrain7",
                "terrain3",
                "terrain9",
                "terrain10",
                "terrain3", null);
    }

    @Override
    public void onDeActivateBodies() {
        // Deactivates every body in the physics world, not only this level's, with one
        // update-thread runnable per body.
        Iterator<Body> allMyBodies = ResourceManager.mPhysicsWorld.getBodies();


        while(allMyBodies.hasNext())
        {
            try
            {
                final Body myCurrentBody = allMyBodies.next();

                ResourceManager.engine.runOnUpdateThread(new Runnable() {
                    @Override
                    public void run() {
                        myCurrentBody.setActive(false);
                    }
                });
            }
            catch (Exception e){
                Debug.d("SPK - THE BODY DOES NOT WANT TO STOP: " + e);
            }
        }


    }

    IUpdateHandler mTickUpdateHandler = new IUpdateHandler() {
        @Override
        public void onUpdate(float pSecondsElapsed) {

           // Nothing happens until more than TICK_TIME seconds have built up. After that, if the
           // rider is detached or the level is complete, hideLayer is called, the game-complete
           // layer is shown and the handler removes itself.
           if(elapsedtime > TICK_TIME){
                if(!GameStateManager.getInstance().isBodyConnected() || GameStateManager.getInstance().isGameCompleted()){
                    SceneManager.getInstance().hideLayer();
                    SceneManager.getInstance().showLayer(GameCompleteLayer.getInstance(),false,false,false);
                    ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);
                }
            }

            // Time is added after the check, so each check sees the total up to the previous
            // frame.
            elapsedtime = elapsedtime + pSecondsElapsed;
        }

        @Override
        public void reset() {

        }
    };

    IUpdateHandler mLevelUpdateHandler = new IUpdateHandler() {
        @Override
        public void onUpdate(float pSecondsElapsed) {

            // The run starts the first time both wheels are touching something at once, for
            // example when the bike settles on the terrain.
            if (!mGameState.isGameStartted() && mGameState.isFrontWheelTouchingGround() && mGameState.isRearWheelTouchingGround())
                mGameState.setGameStartted(true);


            // A crash is handled once: clearing bodyConnected stops this branch from repeating.
            // Unregistering before registering keeps the tick handler from being added twice.
            if (mGameState.isGameStartted() && mGameState.isBodyCollided() && mGameState.isBodyConnected()) {
                ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);
                ResourceManager.engine.registerUpdateHandler(mTickUpdateHandler);
                mPlayer.detachPlayerFromBike();
                mGameState.setBodyConnected(false);
            }

            // Throttle and brake apply only while the rider is attached and the run has started.
            if (mGameState.isThrottlePressed() && mGameState.isBodyConnected() && mGameState.isGameStartted()){
                mBike.setBikeAngularVelocity(20.0f,1000.0f);
                if(UserData.getInstance().getVibrationSettings())
                VibrationManager.getInstance().vibrateBikeAccelarating();
            }

            if (mGameState.isBrakePressed() && mGameState.isBodyConnected() && mGameState.isGameStartted()){
                mBike.applyBrake();
            }
             // Lean input works only while no crash is flagged. Lean back pushes the bike with
             // -300 and lean front with 100. When tilt control is off, setSensitivity(1) takes the
             // place of the tilt-derived value.
             if ((!mGameState.isBodyCollided()) && mGameState.isGameStartted()) {
                 if (mGameState.isLeanBackPressed()) {
                     mPlayer.PlayerLeanBack();
                     mPlayer.applyForceToBike(-300);
                     mBike.rotateBikeBackward();
                     if(!UserData.getInstance().getControlSettings())
                     mBike.setSensitivity(1);

                 }
                 else if (mGameState.isLeanFrontPressed()) {
                     mPlayer.PlayerlLeanFront();
                     mPlayer.applyForceToBike(100);
                     mBike.rotateBikeForward();
                     if(!UserData.getInstance().getControlSettings())
                     mBike.setSensitivity(1);
                 }
                 else {
                     mPlayer.PlayerStand();
                 }
             }
             else {
                 mPlayer.PlayerStand();
             }


            // One sprite serves as both start and finish. Once the camera centre passes 3500 px it
            // jumps to (5312, 100), and moving back below 3500 returns it to (5, 150). The sprite
            // X test stops it being repositioned every frame.
            if( ResourceManager.engine.getCamera().getCenterX() > RECYCLE_BOUNDARY && mRoadStartFinish.getmRoadStartFinishSprite().getX() <= RECYCLE_BOUNDARY) {
                mRoadStartFinish.setPosition(5312f, 100);
            } else if(ResourceManager.engine.getCamera().getCenterX() < RECYCLE_BOUNDARY && mRoadStartFinish.getmRoadStartFinishSprite().getX() >= RECYCLE_BOUNDARY) {
                mRoadStartFinish.setPosition(5, 150);
            }

            // Distance in metres is the bike sprite's X divided by the pixel-to-metre ratio; with
            // the library default of 32, x = 3200 shows 100.
            TextViews.getInstance().setDistanceTravelledText((int)(mBike.getBikeSprite().getX()/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT),166);
            GameScoreManager.getInstance().setDistanceTravelledinCurrentLevel((int)(mBike.getBikeSprite().getX()/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT));

            // Past 160 m (x above 5120 px at the default ratio), the level is marked complete once
            // and the tick handler is armed, so the game-complete layer appears after the delay.
            if( mBike.getBikeSprite().getX()/PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT > 160 && GameStateManager.getInstance().isGameCompleted() == false ){
                ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);
                ResourceManager.engine.registerUpdateHandler(mTickUpdateHandler);
                GameStateManager.getInstance().setGameCompleted(true);
            }

        }

        @Override
        public void reset() {

        }
    };

    /**
     * Tilt listener, enabled in onShowScene only when tilt control is on.
     */
    public IAccelerationListener mIAccelerationListener =  new IAccelerationListener() {
        @Override
        public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData) {

        }

        @Override
        public void onAccelerationChanged(AccelerationData pAccelerationData) {
            final Vector2 gravity = Vector2Pool.obtain(pAccelerationData.getX(), pAccelerationData.getY());

            // The threshold is 1.2 minus the sensitivity level divided by 100. At level 50 it is
            // 0.7, so x = -0.9 sets lean back with sensitivity |-0.9 × 50 / 100| = 0.45, while x =
            // 0.5 clears both lean flags.
            if(gravity.x < -(1 - UserData.getInstance().getTiltSensitivityLevel()/100.0f + 0.2f)) {
                mGameState.setLeanBackPressed(true);
                mGameState.setLeanFrontPressed(false);
                mBike.setSensitivity(Math.abs(gravity.x * UserData.getInstance().getTiltSensitivityLevel()/100));
            }
            else if (gravity.x > (1 - UserData.getInstance().getTiltSensitivityLevel()/100.0f + 0.2f)) {
                mGameState.setLeanBackPressed(false);
                mGameState.setLeanFrontPressed(true);
                mBike.setSensitivity(Math.abs(gravity.x *  UserData.getInstance().getTiltSensitivityLevel()/100));
            }
            else {
                mGameState.setLeanBackPressed(false);
                mGameState.setLeanFrontPressed(false);
            }

            // The pooled vector goes back to Vector2Pool on every path, since no branch returns
            // early.
            Vector2Pool.recycle(gravity);
        }
    } ;
}
