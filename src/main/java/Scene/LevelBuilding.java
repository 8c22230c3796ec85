/*
 * Runs one bike level as a single shared scene. onLoadScene builds the textures, the terrain
 * physics from XML, the parallax backdrop, the pipe, the finish road and the contact listener, and
 * it does this only on the first load. onShowScene activates the bodies, registers the tilt sensor
 * and the per-frame level handler, and fills the back and front layers before resetting the run.
 * Each frame, the level handler reads GameStateManager flags set by the contact listener, the tilt
 * listener and the controls, drives bike and rider, spawns coins and checks for completion or
 * falls. The delayed tick handler then shows the game complete layer, and onUnloadScene undoes all
 * of this on the update thread.
 */
package Scene;

import Bikes.Bike;
import Bikes.BikeListeners;

import GameObjects.Coin;
import GameObjects.CoinCollisionListener;
import GameObjects.Pipe;
import GameObjects.RoadStartFinish;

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
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.AlphaParticleInitializer;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.util.Vector2Pool;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.util.debug.Debug;

public class LevelBuilding extends ManagedScene implements BikeListeners,
		CoinCollisionListener {

	/**
	 * Shared instance returned by getInstance; it is also the instance registered for bike stunt
	 * and coin collision callbacks.
	 */
	private final static LevelBuilding INSTANCE = new LevelBuilding();
	private AutoParallaxBackground autoParallaxBackground;
	private PhysicsLoaderManager mPhysicsLoaderManager;

	private Pipe mPipe;
	private RoadStartFinish mRoadStartFinish;
	private GameLevelCoinManager mGameLevelCoinManager;
	private Coin mCoin;

	/**
	 * These two flags keep the sensor and the level handler registered at most once across
	 * repeated show and hide calls.
	 */
	private boolean isAccelarationListnerRegistered = false;
	private boolean isUpdateHandlerRegistered = false;
	private final boolean isContactListenersRegistered = false;
	private final int RECYCLE_BOUNDARY = 7500;
	/**
	 * Index into the flat coin position array, which holds x,y pairs: it moves by 2 per spawned
	 * coin and goes back to 0 in onResetScene.
	 */
	private int CoinPositionCounter = 0;
	/**
	 * Seconds the tick handler waits before it shows the game complete layer: 3 normally, lowered
	 * to 1 by the fall zones and restored in onResetScene.
	 */
	private int TICK_TIME = 3;
   /**
    * Time accumulated by the tick handler only while it is registered; only onResetScene sets it
    * back to 0.
    */
   private float elapsedtime = 0;


	// MANAGERS
	private static ResourceManager mResourceManager;
	// MANAGERS END

	// Particle Emitters
	private PointParticleEmitter mSmokeEmitter;

	// Particle Systems
	private SpriteParticleSystem smokeparticleSystem;

	// Entities
	private static Entity mFrontMesh;
	/**
	 * Both layers are rebuilt as new entities on every onShowScene and emptied in onUnloadScene.
	 */
	private static Entity mBackMesh;
	private static Player mPlayer;
	private static Bike mBike;

	/**
	 * Stunt and HUD text singleton, created on the first load and reset on later loads that reach
	 * this point.
	 */
	private static TextViews mStuntTextViews;
	// GAME STATE MANAGER
	private static GameStateManager mGameState;

	public LevelBuilding() {

	}

	public static LevelBuilding getInstance() {
		return INSTANCE;
	}

	/**
	 * This scene supplies no loading screen of its own.
	 */
	@Override
	public Scene onLoadingScreenLoadAndShown() {
		return null;
	}

	@Override
	public void onLoadingScreenUnloadAndHidden() {
		// Removes the shared loading scene only if it is still attached, so a second call does
		// nothing.
		if (SceneManager.getLoadingScene().hasParent()) {
			SceneManager.getLoadingScene().detachSelf();
		}
	}

	@Override
	public void onLoadScene() {
		// Once isLoaded is true, only a garbage collection is requested and nothing below runs, so
		// every setup step happens on the first load alone.
		if (this.isLoaded == true) {
			System.gc();
			return;
		}

		this.isLoaded = true;
		if (mResourceManager == null)
			mResourceManager = ResourceManager.getInstance();
		ResourceManager.getInstance().loadLevelBuildingTextures();
		ResourceManager.getInstance().loadBikeTexture();
		ResourceManager.getInstance().loadPlayerTextures();
		ResourceManager.getInstance().loadControlButtonsTextures();
		ResourceManager.getInstance().loadGameLevelBuildingAssets();
		ResourceManager.getInstance().loadCoinTextures();

		if (mSmokeEmitter == null)
			setupParticleEmitter();

		// The physics world steps as an update handler of this scene, so bodies move only while
		// the scene updates; onUnloadScene removes it.
		registerUpdateHandler(ResourceManager.mPhysicsWorld);

		if (autoParallaxBackground == null) {
			// Black clear colour with the parallax value advancing 5 per second: factor 0 keeps
			// the backdrop fixed, while factor -1 makes the cloud drift as that value grows.
			autoParallaxBackground = new AutoParallaxBackground(
					0, 0, 0, 5);
			autoParallaxBackground
					.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(
							0,
							new Sprite(
									0,
									0,
									ResourceManager.mTextureRegionLevelBuildingBackGround,
									ResourceManager.activity
											.getVertexBufferObjectManager())));
			autoParallaxBackground
					.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(
							-1,
							new Sprite(
									0,
									0,
									ResourceManager.mTextureRegionCloud,
									ResourceManager.activity
											.getVertexBufferObjectManager())));

		}

		if (mPhysicsLoaderManager == null) {
			mPhysicsLoaderManager = new PhysicsLoaderManager();
			mPhysicsLoaderManager.setPhysicsLoaderAssetPath("xml/building/");
			// Thirteen x, y, texture slots, seven of them used: terrain pieces run from x -220 to
			// 6600, and the unused slots are zeros with null regions.
			mPhysicsLoaderManager.createSpritesForLoader(
					-220,
					0,
					ResourceManager.mTextureRegionLevelBuildingTerrain,
					1300,
					100,
					ResourceManager.mTextureRegionLevelBuildingTerrain1,
					2500,
					50,
					ResourceManager.mTextureRegionLevelBuildingTerrain2,
					3470,
					-290,
					ResourceManager.mTextureRegionLevelBuildingTerrain3,
					4450,
					-355,
					ResourceManager.mTextureRegionLevelBuildingTerrain,
					5720,
					-550,
					ResourceManager.mTextureRegionLevelBuildingTerrain5,
					6600,
					-400,
					ResourceManager.mTextureRegionLevelBuildingTerrain6,
					0,
					0,
					null,
					0,
					0,
					null,
					0,
					0,
					null,
					0,
					0,
					null,
					0,
					0,
					null,
					0,
					0,
					null);
			// The XML names line up with the sprite slots, so slot 4 reuses terrain.xml with the
			// base texture, and slot 5 pairs terrain5.xml with the piece at (5720, -550) that the
			// pipe uses.
			mPhysicsLoaderManager.loadLoadersWithXMLs("terrain.xml",
					"terrain1.xml", "terrain2.xml", "terrain3.xml",
					"terrain.xml", "terrain5.xml", "terrain6.xml", null, null,
					null, null, null, null);

		}
		if (mGameLevelCoinManager == null) {
			mGameLevelCoinManager = GameLevelCoinManager.getInstance();

		}

		if (mBike == null) {
			mBike = Bike.getInstance();
		}
		// The camera is reset before the bike attaches it as its chase camera, so following starts
		// from a clean camera.
		ResourceManager.ResetCamera();
		mBike.setChaseCamera(ResourceManager.getInstance());
		mBike.registerBikeStuntsListener(LevelBuilding.getInstance());

		if (mPlayer == null) {
			// The player is built against the bike body, so the bike must exist first.
			mPlayer = Player.getInstance(mBike.getBikeBody());
		}
		if (mGameState == null) {
			mGameState = GameStateManager.getInstance();
		}
		if (mStuntTextViews == null)
			mStuntTextViews = TextViews.getInstance();
		else
			mStuntTextViews.resetTextView();
		// Replaces whatever contact listener the shared physics world had, so wheel and rider
		// flags reach this scene's game state.
		ResourceManager.mPhysicsWorld.setContactListener(createContactListener());

		// Pipe and finish come from the GameObjectManager pool and are requested only while null;
		// recyleAssets nulls them after returning them.
		if (mPipe == null)
			mPipe = GameObjectManager.getInstance().ObtainPipe(6430, -528,
					mPhysicsLoaderManager.loader5.getBody("terrain5"));
		if (mRoadStartFinish == null)
			mRoadStartFinish = GameObjectManager.getInstance()
					.ObtainRoadStartFinish(7600, -300);

		System.gc();

	}

	@Override
	public void onShowScene() {

		// Bodies are activated before the handlers start, so the first level update sees live
		// physics.
		onActivateBodies();

		// The tilt sensor is used only when the control setting chooses tilt; otherwise lean flags
		// come from the control buttons.
		if (isAccelarationListnerRegistered == false
				&& UserData.getInstance().getControlSettings()) {
			ResourceManager.engine.enableAccelerationSensor(
					ResourceManager.context, mIAccelerationListener);
			isAccelarationListnerRegistered = true;
		}
		SFXManager.playMusicBikeIdle();
		if (isUpdateHandlerRegistered == false) {
			ResourceManager.engine
					.registerUpdateHandler(mLevelUpdateHandler);

			isUpdateHandlerRegistered = true;
		}

		mFrontMesh = new Entity();
		mBackMesh = new Entity();

		mPhysicsLoaderManager.attachChildsTo(mFrontMesh);

		// Back mesh is attached before front mesh below, so terrain and HUD text in the front mesh
		// draw over bike, rider, pipe, finish, smoke and coins.
		mBackMesh.attachChild(mBike.getBike());
		mBackMesh.attachChild(mPlayer.getPlayer());
		mBackMesh.attachChild(mPipe.getPipeSprite());
		mBackMesh.attachChild(mRoadStartFinish.getmRoadStartFinishSprite());
        mBackMesh.attachChild(smokeparticleSystem);

		mFrontMesh.attachChild(mStuntTextViews.getFontEntity());

		this.setBackground(autoParallaxBackground);

		this.attachChild(mBackMesh);
		this.attachChild(mFrontMesh);

		SceneManager.getInstance().showLayer(ControlLayer.getInstance(), false,
				false, false);
		// Reset runs last, after everything is attached, so positions, score and state start fresh
		// on each show.
		onResetScene();
	}

	@Override
	public void onActivateBodies() {

		mPlayer.setActivatePlayer();
		mBike.setActivateBikeBodies();
		mRoadStartFinish.getmRoadStartFinishBody().setActive(true);
		mPipe.getPipeBody().setActive(true);
		// Names follow the loader slot order; "terrain" appears twice, as in the XML list.
		mPhysicsLoaderManager.ActivateBody("terrain", "terrain1", "terrain2",
				"terrain3", "terrain", "terrain5", "terrain6", null, null,
				null, null, null, null);
	}

	@Override
	public void onHideScene() {
		// Stops any running vibration and releases the tilt sensor only if this scene registered
		// it; the level handler stays registered until onUnloadScene.
		if (UserData.getInstance().getVibrationSettings())
			VibrationManager.getInstance().cancel();
		if (isAccelarationListnerRegistered == true
				&& UserData.getInstance().getControlSettings()) {
			ResourceManager.engine
					.disableAccelerationSensor(ResourceManager.context);
			isAccelarationListnerRegistered = false;
		}
		SFXManager.pauseMusicBikeIdle();
	}

	@Override
	public void onDeActivateBodies() {
		// Each body gets its own runnable, so setActive(false) runs on the engine update thread
		// rather than the caller's thread; a failure on one body is logged and the loop goes on.
		final Iterator<Body> allMyBodies = ResourceManager.mPhysicsWorld
				.getBodies();
		while (allMyBodies.hasNext()) {
			try {
				final Body myCurrentBody = allMyBodies.next();
				ResourceManager.engine.runOnUpdateThread(new Runnable() {
					public void run() {
						myCurrentBody.setActive(false);
					}
				});
			} catch (Exception e) {
				Debug.d("SPK - THE BODY DOES NOT WANT TO STOP: " + e);
			}
		}
	}

	/**
	 * Delayed end check, restarted by unregister-then-register so only one copy runs at a time.
	 */
	IUpdateHandler mTickUpdateHandler = new IUpdateHandler() {

		@Override
		public void reset() {

		}

		@Override
		public void onUpdate(float pSecondsElapsed) {

			// The check uses the time before this frame is added. With TICK_TIME 3 and 0.5 s
			// frames, the eighth call sees 3.5 > 3 and acts.
			if (elapsedtime > TICK_TIME
					&& GameCompleteLayer.getInstance().isLayerShowing() == false) {

				// It acts only if the rider is off the bike, the level is done or a fall was
				// flagged; it then swaps to the game complete layer and removes itself.
				if (!GameStateManager.getInstance().isBodyConnected()
						|| GameStateManager.getInstance().isGameCompleted()
						|| GameStateManager.getInstance()
								.isPlayerFalling()) {
					SceneManager.getInstance().hideLayer();
					SceneManager.getInstance().showLayer(
							GameCompleteLayer.getInstance(), false, false,
							false);
					ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);
				}

			}
			elapsedtime += pSecondsElapsed;
		}

	};
    /**
     * Turns sideways tilt into lean flags.
     */
    public IAccelerationListener mIAccelerationListener = new IAccelerationListener() {

		@Override
		public void onAccelerationChanged(AccelerationData pAccelerationData) {
			final Vector2 gravity = Vector2Pool.obtain(
					pAccelerationData.getX(), pAccelerationData.getY());

			// Threshold is 1 - sensitivity/100 + 0.2: at sensitivity 50 it is 0.7, so x = -2 leans
			// back and sets bike sensitivity |-2 * 0.5| = 1.0.
			if (gravity.x < -(1 - UserData.getInstance()
					.getTiltSensitivityLevel() / 100f + 0.2f)) {

				mGameState.setLeanBackPressed(true);
				mGameState.setLeanFrontPressed(false);
				mBike.setSensitivity(Math.abs(gravity.x
						* UserData.getInstance().getTiltSensitivityLevel()
						/ 100f));
			} else if (gravity.x > 1
					- UserData.getInstance().getTiltSensitivityLevel() / 100f + 0.2f) {
				mGameState.setLeanBackPressed(false);
				mGameState.setLeanFrontPressed(true);
				mBike.setSensitivity(Math.abs(gravity.x
						* UserData.getInstance().getTiltSensitivityLevel()
						/ 100f));
			} else {
				mGameState.setLeanBackPressed(false);
				mGameState.setLeanFrontPressed(false);
			}
			// The pooled vector goes back to Vector2Pool so that sensor events do not allocate.
			Vector2Pool.recycle(gravity);
		}

		@Override
		public void onAccelerationAccuracyChanged(
				AccelerationData pAccelerationData) {

		}
	};
	/**
	 * Per-frame level logic: it reads the contact, tilt and control flags and drives bike, rider,
	 * coins, HUD and end conditions.
	 */
	IUpdateHandler mLevelUpdateHandler = new IUpdateHandler() {

		@Override
		public void reset() {

		}

		@Override
		public void onUpdate(float pSecondsElapsed) {

			// A run counts as started only once both wheels report ground contact.
			if (!mGameState.isGameStartted()
					&& mGameState.isFrontWheelTouchingGround()
					&& mGameState.isRearWheelTouchingGround()) {
				mGameState.setGameStartted(true);
			}
			if (mGameState.isGameStartted()) {
				// When the upper body hits something while still connected, the tick handler is
				// restarted, the rider is detached and the bike is marked disconnected, so this
				// branch runs once per crash.
				if (mGameState.isBodyCollided()
						&& mGameState.isBodyConnected()) {

					ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);
					ResourceManager.engine
							.registerUpdateHandler(mTickUpdateHandler);
					mPlayer.detachPlayerFromBike();
					mGameState.setBodyConnected(false);
				}
			}

			// Throttle and brake act only while the rider is on the bike and the run has started.
			if (mGameState.isThrottlePressed()
					&& mGameState.isBodyConnected()
					&& mGameState.isGameStartted()) {
				mBike.setBikeAngularVelocity(20, 1000);
				if (UserData.getInstance().getVibrationSettings())
					VibrationManager.getInstance().vibrateBikeAccelarating();
			}

			if (mGameState.isBrakePressed()
					&& mGameState.isBodyConnected()
					&& mGameState.isGameStartted()) {
				mBike.applyBrake();
			}

			// After a crash or before the start, the rider stands; lean forces apply only during a
			// live run.
			if (mGameState.isBodyCollided()
					|| !mGameState.isGameStartted()) {
				mPlayer.PlayerStand();
			} else {

				if (mGameState.isLeanBackPressed()) {
					mPlayer.PlayerLeanBack();
					mPlayer.applyForceToBike(-300);
					mBike.rotateBikeBackward();
					// With button controls the bike sensitivity is fixed at 1; with tilt it comes
					// from the acceleration listener.
					if (!UserData.getInstance().getControlSettings())
						mBike.setSensitivity(1);
				} else if (mGameState.isLeanFrontPressed()) {
					mPlayer.PlayerlLeanFront();
					mPlayer.applyForceToBike(100);
					mBike.rotateBikeForward();
					if (!UserData.getInstance().getControlSettings())
						mBike.setSensitivity(1);
				} else {
					mPlayer.PlayerStand();

				}

			}

			// Spawn the next coin once its x position comes into view
			if (CoinPositionCounter < mGameLevelCoinManager
					.getBuildingCoinPosiions().length - 1
					&& mGameLevelCoinManager
							.getArrayElementOfLevelBuildingAtPos(CoinPositionCounter) <= ResourceManager.engine
							.getCamera().getCenterX()
							+ ResourceManager.engine.getCamera().getWidth()
							/ 2) {
				Coin mCoin = GameObjectManager
						.getInstance()
						.ObtainCoin(
								mGameLevelCoinManager
										.getArrayElementOfLevelBuildingAtPos(CoinPositionCounter),
								mGameLevelCoinManager
										.getArrayElementOfLevelBuildingAtPos(CoinPositionCounter + 1),
								mBike, mPlayer);
				mCoin.setAlpha(1);
				mCoin.setVisible(true);
				mCoin.setIgnoreUpdate(false);
				
				// Pooled coins may already carry the listener or a parent, so each is added only
				// when missing.
				if (!mCoin.isCoinCollisionListenerRegistered())
					mCoin.registerCoinCollisionListener(LevelBuilding
							.getInstance());

				if (!mCoin.hasParent())
					mBackMesh.attachChild(mCoin);
				CoinPositionCounter += 2;
			}

			// Distance is sprite x divided by AndEngine's default 32 pixels per metre, so x = 3200
			// shows 100.
			TextViews
					.getInstance()
					.setDistanceTravelledText(
							(int) (mBike.getBikeSprite().getX() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT),
							GameLevelManager.getInstance().getLevelMaxDistance(
									3));
			GameScoreManager.getInstance()
					.setDistanceTravelledinCurrentLevel(
							(int) (mBike.getBikeSprite().getX() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT));
			// The isGameCompleted guard makes completion, the tick restart and the Google Play
			// Games achievement unlock happen once, and the unlock happens only when the API
			// client is connected.
			if (GameLevelManager
					.getInstance()
					.isLevelCompleted(3)
					&& !GameStateManager.getInstance().isGameCompleted()) {
				ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);
				ResourceManager.engine
						.registerUpdateHandler(mTickUpdateHandler);
				GameStateManager.getInstance().setGameCompleted(true);
				if (ResourceManager.mHelper.getApiClient().isConnected())
					Games.Achievements.unlock(ResourceManager.mHelper
							.getApiClient(), ResourceManager.activity
							.getResources().getString(
									R.string.COMPLETE_BUILDING));

			}
			
			//Custom Falling Code
			if (mBike.getBikeSprite().getX() >= 640 && mBike.getBikeSprite().getX() <= 1350 && mBike.getBikeSprite().getY() >= 250 && GameCompleteLayer.getInstance().isLayerShowing() == false) {
				GameStateManager.getInstance().setPlayerFalling(true);
				LevelBuilding.getInstance().TICK_TIME = 1;
				ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);
				ResourceManager.engine.registerUpdateHandler(mTickUpdateHandler);
				
			}
			//Custom Falling Code Ends
			
			//Custom Falling Code
			if (mBike.getBikeSprite().getX() >= 2100 && mBike.getBikeSprite().getX() <= 2600 && mBike.getBikeSprite().getY() >= 400 && GameCompleteLayer.getInstance().isLayerShowing() == false) {
				GameStateManager.getInstance().setPlayerFalling(true);
				LevelBuilding.getInstance().TICK_TIME = 1;
				ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);
				ResourceManager.engine.registerUpdateHandler(mTickUpdateHandler);
				
			}
			//Custom Falling Code Ends
			//Custom Falling Code
			if (mBike.getBikeSprite().getX() >= 5190 && mBike.getBikeSprite().getX() <= 5780 && mBike.getBikeSprite().getY() >= -300 && GameCompleteLayer.getInstance().isLayerShowing() == false) {
				GameStateManager.getInstance().setPlayerFalling(true);
				LevelBuilding.getInstance().TICK_TIME = 1;
				ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);
				ResourceManager.engine.registerUpdateHandler(mTickUpdateHandler);
				
			}
			//Custom Falling Code Ends

		}

	};

	@Override
	public void onUnloadScene() {

		// Removes the level handler, the tick handler and physics stepping before teardown, so
		// none of them runs on disposed entities.
		if (isUpdateHandlerRegistered == true) {
			ResourceManager.engine
					.unregisterUpdateHandler(mLevelUpdateHandler);
			isUpdateHandlerRegistered = false;
		}
		ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);
		unregisterUpdateHandler(ResourceManager.mPhysicsWorld);
		ResourceManager.ResetCamera();

		// Teardown runs on the update thread. Children are disposed by index with nothing detached
		// during the loops, so indexes stay valid; detaching happens afterwards.
		ResourceManager.engine.runOnUpdateThread(new Runnable() {
			public void run() {
				int i = 0;
				for (i = 0; i < mBackMesh.getChildCount(); i++) {
					if (!mBackMesh.getChildByIndex(i).isDisposed())
						mBackMesh.getChildByIndex(i).dispose();

					mBackMesh.getChildByIndex(i).clearEntityModifiers();
					mBackMesh.getChildByIndex(i).clearUpdateHandlers();
				}
				for (i = 0; i < mFrontMesh.getChildCount(); i++) {
					if (!mFrontMesh.getChildByIndex(i).isDisposed())
						mFrontMesh.getChildByIndex(i).dispose();
					mFrontMesh.getChildByIndex(i).clearEntityModifiers();
					mFrontMesh.getChildByIndex(i).clearUpdateHandlers();
				}
				for (i = 0; i < getChildCount(); i++) {
					if (!getChildByIndex(i).isDisposed())
						getChildByIndex(i).dispose();
					getChildByIndex(i).clearEntityModifiers();
					getChildByIndex(i).clearUpdateHandlers();
				}
				clearEntityModifiers();
				clearTouchAreas();
				clearUpdateHandlers();
				detachChildren();
				mFrontMesh.detachChildren();
				mBackMesh.detachChildren();

				// State reset, asset recycling, body deactivation and score reset follow disposal
				// inside the same runnable, so they happen after the children are gone.
				mGameState.resetGameStateManager();

				recyleAssets();
				onDeActivateBodies();
				GameScoreManager.getInstance().resetGameScore();
			}
		});
		System.gc();

	}

	/**
	 * Returns pipe, finish and every coin to the pool and clears both references; onLoadScene
	 * obtains a pipe and finish only while these are null.
	 */
	public void recyleAssets() {
		GameObjectManager.getInstance().recyclePipe(mPipe);
		GameObjectManager.getInstance().recycleRoadStartFinish(mRoadStartFinish);

		GameObjectManager.getInstance().recycleAllCoins();
		mPipe = null;
		mRoadStartFinish = null;

	}

	// Contact Listeners
	private ContactListener createContactListener() {
		// beginContact sets the collided flag when either fixture belongs to the rider's main body
		// or head; that flag is cleared only by resetGameStateManager.
		ContactListener contactListener = new ContactListener() {
			public void beginContact(Contact contact) {
				if (contact.getFixtureA().getBody()
						.equals(mPlayer.getmTextureMainBodyBody())
						|| contact
								.getFixtureB()
								.getBody()
								.equals(mPlayer.getmTextureMainBodyBody())
						|| contact.getFixtureA().getBody()
								.equals(mPlayer.getmTextureHeadBody())
						|| contact.getFixtureB().getBody()
								.equals(mPlayer.getmTextureHeadBody())) {
					// Upper part of player is touching something

					mGameState.setBodyCollided(true);

				}

				// Wheel flags are set on begin and cleared on end, and they gate the run start in
				// the level handler.
				if (isBodyContacted(mBike.getRearWheelBody(), contact)) {
					// Rear Wheel of bike is touching something
					mGameState.setRearWheelTouchingGround(true);

				}
				if (isBodyContacted(mBike.getFrontWheelBody(), contact)) {
					// Front Wheel is touching something
					mGameState.setFrontWheelTouchingGround(true);
				}

			}

			public void endContact(Contact contact) {
				if (isBodyContacted(mBike.getRearWheelBody(), contact)) {
					// Rear Wheel is no longer touching
					mGameState.setRearWheelTouchingGround(false);

				}
				if (isBodyContacted(mBike.getFrontWheelBody(), contact)) {
					// Front Wheel is no longer touching
					mGameState.setFrontWheelTouchingGround(false);
				}

			}

			public void preSolve(Contact contact, Manifold oldManifold) {

			}

			public void postSolve(Contact contact, ContactImpulse impulse) {

			}
		};
		return contactListener;

	}

	/**
	 * True when either fixture of the contact belongs to the given body.
	 */
	public boolean isBodyContacted(Body pBody, Contact pContact) {
		return pContact.getFixtureA().getBody().equals(pBody)
				|| pContact.getFixtureB().getBody().equals(pBody);
	}

	@Override
	public void OnfrontFlipPerformed(float pStartX, float pStartY) {
		Log.d("OnFrontFlipPerformed", "Listner");
		// Each stunt maps to a fixed text index: front flip 6, back flip 7, stoppie 5.
		mStuntTextViews.getstuntScoreTextViewAtPosition(
				6, pStartX, pStartY);
	}

	@Override
	public void OnbackFlipPerformed(float pStartX, float pStartY) {
		Log.d("OnBackFlipPerformed", "Listner");
		mStuntTextViews.getstuntScoreTextViewAtPosition(
				7, pStartX, pStartY);
	}

	@Override
	public void OnwheeliePerformed(int angle, float pStartX, float pStartY) {
		Log.d("OnWheeliePerformed", "Listner");
		// Angle bands choose the wheelie text: (-30,-10) gives 1, [-60,-30] gives 2, [-90,-60)
		// gives 3 and below -90 gives 4. So -45 gives 2, and -10 or above shows nothing.
		if (angle > -30 && angle < -10) {
			mStuntTextViews.getstuntScoreTextViewAtPosition(
					1, pStartX, pStartY);
		} else if (angle >= -60 && angle <= -30) {
			mStuntTextViews.getstuntScoreTextViewAtPosition(
					2, pStartX, pStartY);
		} else if (angle >= -90 && angle < -60) {
			mStuntTextViews.getstuntScoreTextViewAtPosition(
					3, pStartX, pStartY);
		} else if (angle < -90) {
			mStuntTextViews.getstuntScoreTextViewAtPosition(
					4, pStartX, pStartY);
		}

	}

	@Override
	public void OnstoppiePerformed(int angle, float pStartX, float pStartY) {
		Log.d("OnStoppiePerformed", "Listner");
		mStuntTextViews.getstuntScoreTextViewAtPosition(
				5, pStartX, pStartY);

	}

	@Override
	public void onCollision(Coin mCoin) {

		// Each coin adds 100 points and plays the coin sound at the sound setting scaled to 0-1,
		// so a setting of 80 gives 0.8.
		GameScoreManager.getInstance().addToCurrentScore(
				100);
		SFXManager.getInstance();
		SFXManager
				.playCoin(
						1,
						UserData.getInstance().getSoundLevel() / 100f);

	}

	@Override
	public void onResetScene() {
		// The current score is saved only while below MAX_SCORE_CAN_ACHIEVE, and only before
		// resetGameScore below clears it.
		if (GameScoreManager.getInstance().getScoreOfCurrentLevel() < GameScoreManager
				.getInstance().MAX_SCORE_CAN_ACHIEVE)
			GameScoreManager.getInstance().writeScoreToShredPreferance(
					3);

		CoinPositionCounter = 0;
		GameScoreManager.getInstance().resetGameScore();
		TextViews.getInstance().setCoinPointsText(0);
		TextViews.getInstance().resetTextView();

		mGameState.resetGameStateManager();
		mBike.resetBikePosition();
		mPlayer.resetPlayerPosition();
		// The rider is rejoined to the bike only when no joint exists, which avoids a second joint
		// after a reset without a crash.
		if (!Player.isJointBetweenPlayerBikeExists())
			mPlayer.attachPlayerToBike(mBike.getBikeBody());

		// Restores the tick wait and stops any pending end check, so a new run needs a fresh
		// trigger.
		elapsedtime = 0;
		ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);
		TICK_TIME = 3;
		mPipe.resetPipe(6430, -528, 0);
		mRoadStartFinish.setPosition(7600, -300);
		// Coins are all recycled, and with the counter back at 0 they respawn as the camera
		// reaches them.
		GameObjectManager.getInstance().recycleAllCoins();
		final Iterator<Body> allMyBodies = ResourceManager.mPhysicsWorld
				.getBodies();
		while (allMyBodies.hasNext()) {
			try {
				final Body myCurrentBody = allMyBodies.next();
				// Velocities are zeroed on the update thread, so bodies do not carry motion from
				// before the reset.
				ResourceManager.engine.runOnUpdateThread(new Runnable() {
					public void run() {
						myCurrentBody.setAngularVelocity(0);
						myCurrentBody.setLinearVelocity(0, 0);
					}
				});
			} catch (Exception e) {
				Debug.d("SPK - THE BODY DOES NOT WANT TO STOP: " + e);
			}
		}
	}

	private void setupParticleEmitter() {
		// Smoke comes from a fixed point: 10-20 particles per second, at most 200, x speed -5..5
		// and y speed -30..8, lives of 1-4 s, scale 0.5-1 and alpha 0.1-0.4.
		mSmokeEmitter = new PointParticleEmitter(1485, 50);
		smokeparticleSystem = new SpriteParticleSystem(
				mSmokeEmitter, 10, 20, 200, ResourceManager.mTextureRegionSmoke, ResourceManager.activity.getVertexBufferObjectManager());
		smokeparticleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-5, 5, -30, 8));
		smokeparticleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(1, 4));
		smokeparticleSystem.addParticleInitializer(new ScaleParticleInitializer<Sprite>(0.5f, 1f));
		smokeparticleSystem.addParticleInitializer(new AlphaParticleInitializer<Sprite>(.1f, .4f));
	}

}
