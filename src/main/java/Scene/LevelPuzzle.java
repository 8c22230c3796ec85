/*
 * Runs level 5 as a single shared scene. Loading builds the terrain from positioned sprites and
 * physics XML loaders, plus the bike, the rider, three rotating cubes and a parallax background.
 * Showing the scene attaches these to two entities and registers a per-frame handler. That handler
 * reads flags in GameStateManager, which the Box2D contact listener and the tilt listener set, and
 * turns them into bike forces, rider poses, distance text, level completion and fall detection.
 * When the rider separates, the level completes or the bike falls, a second timed handler waits
 * and then shows the game-complete layer; onResetScene restores positions and scores, and
 * onUnloadScene disposes children on the update thread.
 */
package Scene;

import Bikes.Bike;
import Bikes.BikeListeners;

import GameObjects.Coin;
import GameObjects.CoinCollisionListener;
import GameObjects.RotatingCube;

import Layers.ControlLayer;
import Layers.GameCompleteLayer;

import Managers.GameLevelManager;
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
 * Receives stunt callbacks from the bike through BikeListeners; its coin collision callback does
 * nothing. Most collaborators are cached in static fields, so they outlive any single load of the
 * scene.
 */
public class LevelPuzzle extends ManagedScene implements
		BikeListeners, CoinCollisionListener {

	// TODO GAME STATE VARIABLES
	private static GameStateManager mGameState;

	// TODO BIKE VARIABLES
	private static Bike mBike;

	// TODO PLAYER VARIABLES
	private static Player mPlayer;

	// TODO RESOURCEMANAGER VARIABLES
	private static ResourceManager mResourceManager;

	// TODO PHYSICSLOADERMANAGER VARIABLES
	private PhysicsLoaderManager mPhysicsLoaderManager;

	/**
	 * Created eagerly and returned by getInstance; onLoadScene registers this same object with the
	 * bike for stunt callbacks.
	 */
	private static final LevelPuzzle INSTANCE = new LevelPuzzle();

	// TODO ENTITY VARIABLES
	private static Entity mBackMesh;
	private static Entity mFrontMesh;

	// TODO PARALLAX BACKGROUND VARIABLE
	private AutoParallaxBackground autoParallaxBackground;

	// TODO TEXTVIEWS VARIABLES
	private static TextViews mStuntTextViews;

	/**
	 * These two guards stop the accelerometer and the level handler from being registered twice
	 * across repeated show and hide cycles.
	 */
	private boolean isAccelarationListnerRegistered = false;
	private boolean isUpdateHandlerRegistered = false;

	// TODO ROTATING CUBE VARIABLES
	private RotatingCube mRotatingCube, mRotatingCube1, mRotatingCube2;

	private final boolean isContactListenersRegistered = false;

	private final int RECYCLE_BOUNDARY = 7500;

	/**
	 * Seconds the tick handler waits before showing the game-complete layer: 3 after a reset,
	 * lowered to 1 when the bike falls.
	 */
	private int TICK_TIME = 3;

	/**
	 * Grows only while mTickUpdateHandler is registered and is zeroed only in onResetScene, so it
	 * keeps counting across the unregister and register pairs in the level handler.
	 */
	private float elapsedtime = 0;
	/**
	 * A countdown that starts once the level handler registers it and ends the run by showing
	 * GameCompleteLayer.
	 */
	IUpdateHandler mTickUpdateHandler = new IUpdateHandler() {

		@Override
		public void reset() {

		}

		@Override
		public void onUpdate(float pSecondsElapsed) {
			// The check runs before the increment, so with TICK_TIME 3 and 1/60 s frames the layer
			// shows on the first frame after about 3 s of registered time.
			if (elapsedtime > TICK_TIME) {

				if (!GameCompleteLayer.getInstance().isLayerShowing()) {
					// Shows the layer only for a detached rider, a completed level or a fall; if
					// none holds, the countdown keeps running without effect.
					if (!GameStateManager.getInstance().isBodyConnected()
							|| GameStateManager.getInstance()
									.isGameCompleted()
							|| GameStateManager.getInstance().isPlayerFalling()) {

						// Hides the currently shown layer first, so the complete layer replaces it
						// instead of stacking on it.
						SceneManager.getInstance().hideLayer();
						SceneManager.getInstance().showLayer(
								GameCompleteLayer.getInstance(), false, false,
								false);

						// The handler removes itself so the layer is shown only once per
						// countdown.
						ResourceManager.engine
								.unregisterUpdateHandler(mTickUpdateHandler);

					}
				}
			}
			elapsedtime += pSecondsElapsed;
		}

	};

	/**
	 * Registered in onShowScene and removed in onUnloadScene, so it runs every engine frame while
	 * the level is active, including while the scene is hidden.
	 */
	IUpdateHandler mLevelUpdateHandler = new IUpdateHandler() {

		@Override
		public void reset() {

		}

		@Override
		public void onUpdate(float pSecondsElapsed) {

			// Play starts only once the contact listener reports both wheels on the ground; until
			// then throttle, brake and lean input have no effect.
			if (!mGameState.isGameStartted() && mGameState.isFrontWheelTouchingGround()
					&& mGameState.isRearWheelTouchingGround()) {
				mGameState.setGameStartted(true);
			}

			// The rider's head or main body hit something while still joined to the bike. Clearing
			// isBodyConnected makes this block run once per crash.
			if (mGameState.isGameStartted()
					&& mGameState.isBodyCollided()
					&& mGameState.isBodyConnected() ) {

				// Unregistering before registering keeps the tick handler in the engine's list
				// only once; elapsedtime is not reset here.
				ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);
				ResourceManager.engine
						.registerUpdateHandler(mTickUpdateHandler);
				mPlayer.detachPlayerFromBike();
				mGameState.setBodyConnected(false);

			}

			// engine
			if (mGameState.isThrottlePressed() && mGameState.isBodyConnected() && mGameState.isGameStartted()) {

				// Throttle drives the bike only while the rider is attached and play has started.
				mBike.setBikeAngularVelocity(20, 1000);

				if (UserData.getInstance().getVibrationSettings())
					VibrationManager.getInstance().vibrateBikeAccelarating();
			}

			// Brake
			if (mGameState.isBrakePressed() && mGameState.isBodyConnected() && mGameState.isGameStartted()) {

				mBike.applyBrake();

			}

			// lean
			if (!mGameState.isBodyCollided() && mGameState.isGameStartted()) {
				// Lean back wins if both lean flags are set. With tilt control off, sensitivity is
				// fixed at 1; with tilt on, the acceleration listener sets it.
				if (mGameState.isLeanBackPressed()) {

					mPlayer.PlayerLeanBack();

					mPlayer.applyForceToBike(-300);
					mBike.rotateBikeBackward();
					if (!UserData.getInstance().getControlSettings())
						mBike.setSensitivity(1);

				} else if (mGameState.isLeanFrontPressed()) {

					mPlayer.PlayerlLeanFront();

					mPlayer.applyForceToBike(100);
					mBike.rotateBikeForward();
					if (!UserData.getInstance().getControlSettings())
						mBike.setSensitivity(1);

				} else {
					// No lean input, or a crash or a run not yet started in the else branch below,
					// puts the rider back in the standing pose.
					mPlayer.PlayerStand();
				}
			} else {
				mPlayer.PlayerStand();
			}

			// level 5 is the puzzle level
			TextViews.getInstance().setDistanceTravelledText(
					(int) (mBike.getBikeSprite().getX() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT),
					GameLevelManager.getInstance().getLevelMaxDistance(5));

			// Distance in metres is the sprite's x divided by the default pixel-to-metre ratio of
			// 32; for example, x = 3200 px gives 100 m.
			GameScoreManager.getInstance().setDistanceTravelledinCurrentLevel(
					(int) (mBike.getBikeSprite().getX() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT));

			// The !isGameCompleted guard makes completion, the countdown start and the achievement
			// unlock happen only once per run.
			if (GameLevelManager.getInstance().isLevelCompleted(5)
					&& !GameStateManager.getInstance().isGameCompleted()) {
				ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);
				ResourceManager.engine
						.registerUpdateHandler(mTickUpdateHandler);

				GameStateManager.getInstance().setGameCompleted(true);
				
				// The achievement is skipped when the Games API client is not connected.
				if (ResourceManager.mHelper.getApiClient().isConnected()) {
					Games.Achievements.unlock(
							ResourceManager.mHelper.getApiClient(), ResourceManager.activity.getResources().getString(R.string.COMPLETE_PUZZLE));
				}
			}
			
			//check gameOver logic 
			if (mBike.getBikeSprite().getY() >= 800 && !GameCompleteLayer.getInstance().isLayerShowing()){
				// Runs every frame while the sprite's y is 800 or more and the layer is hidden,
				// re-registering the tick handler each time. Because elapsedtime keeps growing,
				// the layer appears once about 1 s of registered time has passed, or on the next
				// frame if an earlier countdown already passed 1 s.
				GameStateManager.getInstance().setPlayerFalling(true);
				
				// getInstance returns this same object, so this sets the field read by the tick
				// handler.
				LevelPuzzle.getInstance().TICK_TIME = 1;
				ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);
				ResourceManager.engine
				.registerUpdateHandler(mTickUpdateHandler);
			}

		}
	};

	public static LevelPuzzle getInstance() {
		return INSTANCE;
	}

	// -----------------------------------------------------------------------------------------------
	// LOADING_SCREEN SCREEN LOAD AND SHOW
	@Override
	public Scene onLoadingScreenLoadAndShown() {
		// This scene supplies no loading scene of its own.
		return null;
	}

	// -----------------------------------------------------------------------------------------------
	// LOADING_SCREEN SCREEN UNLOAD AND HIDE
	@Override
	public void onLoadingScreenUnloadAndHidden() {

		// Removes the shared loading scene if it is still attached to a parent.
		if (SceneManager.getLoadingScene().hasParent()) {
			SceneManager.getLoadingScene().detachSelf();
		}
	}

	// -----------------------------------------------------------------------------------------------
	// ONLOAD GAME SCENE

	@Override
	public void onLoadScene() {
		// isLoaded is kept across unloads, so a second load only runs garbage collection and
		// reuses the objects built the first time.
		if (isLoaded) {
			System.gc();
		} else {

			isLoaded = true;

			// The physics world steps as an update handler of this scene, so it advances only
			// while the scene is updated.
			registerUpdateHandler(ResourceManager.mPhysicsWorld);

			if (mResourceManager == null)
				mResourceManager = ResourceManager.getInstance();

			// Textures must be loaded before the background, terrain and cube sprites below read
			// their texture regions.
			ResourceManager.getInstance().loadLevelPuzzleTextures();
			ResourceManager.getInstance().loadBikeTexture();
			ResourceManager.getInstance().loadPlayerTextures();
			ResourceManager.getInstance().loadControlButtonsTextures();
			ResourceManager.getInstance().loadGameLevelPuzzleAssets();

			// // TODO PARALLAX LOGIC
			if (autoParallaxBackground == null){
				// The parallax entity has factor 0, so the background sprite stays fixed however
				// the parallax value changes.
				autoParallaxBackground = new AutoParallaxBackground(0, 0, 0, 5);
				autoParallaxBackground.setParallaxValue(20);

				autoParallaxBackground
						.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(0,
								new Sprite(0,
										0,
										ResourceManager.mTextureRegionLevelPuzzleBackGround,
										ResourceManager.activity
												.getVertexBufferObjectManager())));
			}

			if (mPhysicsLoaderManager == null) {
				mPhysicsLoaderManager = new PhysicsLoaderManager();

				// The XML file names given later are resolved under this asset folder.
				mPhysicsLoaderManager.setPhysicsLoaderAssetPath("xml/puzzle/");

				// TODO Creates/ loads
				mPhysicsLoaderManager
						.createSpritesForLoader(
								-20,
								-200,
								ResourceManager.mTextureRegionLevelPuzzleTerrain,

								1024,
								50,
								ResourceManager.mTextureRegionLevelPuzzleTerrain1,

								2070,
								-70,
								ResourceManager.mTextureRegionLevelPuzzleTerrain2,

								3200,
								-140,
								ResourceManager.mTextureRegionLevelPuzzleTerrain3,

								4300,
								-30,
								ResourceManager.mTextureRegionLevelPuzzleTerrain4,

								5350,
								-10,
								ResourceManager.mTextureRegionLevelPuzzleTerrain5,

								6650,
								0,
								ResourceManager.mTextureRegionLevelPuzzleTerrain6,

								7750,
								50,
								ResourceManager.mTextureRegionLevelPuzzleTerrain7,

								8800,
								0,
								ResourceManager.mTextureRegionLevelPuzzleTerrain5,

								9880,
								-20,
								ResourceManager.mTextureRegionLevelPuzzleTerrain9,

								11050,
								-100,
								ResourceManager.mTextureRegionLevelPuzzleTerrain10,

								12650, -100, 
								ResourceManager.mTextureRegionLevelPuzzleTerrain10,

								13600,
								-400, 
								ResourceManager.mTextureRegionLevelPuzzleTerrain3);

				// XML files pair with the sprite triples above by position, so both lists must
				// keep the same order and length.
				mPhysicsLoaderManager
						.loadLoadersWithXMLs("terrain.xml", "terrain1.xml",
								"terrain2.xml", "terrain3.xml", "terrain4.xml",
								"terrain5.xml", "terrain6.xml", "terrain7.xml",
								"terrain5.xml", "terrain9.xml", "terrain10.xml",
								"terrain10.xml", "terrain3.xml"

						);

			}

			if (mBike == null)
				mBike = Bike.getInstance();

			// The camera is reset before the bike attaches it as a chase camera.
			ResourceManager.ResetCamera();

			mBike.setChaseCamera(ResourceManager.getInstance());
			mBike.registerBikeStuntsListener(getInstance());

			if (mGameState == null)
				mGameState = GameStateManager.getInstance();

			if (mStuntTextViews == null) {
				mStuntTextViews = TextViews.getInstance();
			} else {
				mStuntTextViews.resetTextView();
			}

			// The player is built around the bike body, so mBike must be fetched first.
			if (mPlayer == null)
				mPlayer = Player.getInstance(mBike.getBikeBody());

			// Installing the listener replaces any listener already set on the shared physics
			// world.
			ResourceManager.mPhysicsWorld.setContactListener(createContactListener());

			if (mGameState == null)
				mGameState = GameStateManager.getInstance();

			// Each cube is built once at fixed coordinates and tied to the body named terrain10
			// from loader10; onResetScene moves the cubes back to these same positions.
			if (mRotatingCube == null)
				mRotatingCube = new RotatingCube(11550, 120, 0.5f,
						mPhysicsLoaderManager.loader10.getBody("terrain10"));

			if (mRotatingCube1 == null)
				mRotatingCube1 = new RotatingCube(12350, 120, 0.5f,
						mPhysicsLoaderManager.loader10.getBody("terrain10"));

			if (mRotatingCube2 == null)
				mRotatingCube2 = new RotatingCube(13200, 120, 0.5f,
						mPhysicsLoaderManager.loader10.getBody("terrain10"));

			System.gc();

		}
	}

	// -----------------------------------------------------------------------------------------------
	// ONSHOWSCENE
	@Override
	public void onShowScene() {

		// Bodies are reactivated first because onUnloadScene deactivates every body in the world.
		onActivateBodies();

		// The accelerometer drives leaning only when the user's control setting enables it.
		if (!isAccelarationListnerRegistered
				&& UserData.getInstance().getControlSettings()) {
			ResourceManager.engine.enableAccelerationSensor(
					ResourceManager.context, mIAccelerationListener);
			isAccelarationListnerRegistered = true;
		}

		SFXManager.playMusicBikeIdle();

		mRotatingCube.startRotating();
		mRotatingCube1.startRotating();
		mRotatingCube2.startRotating();

		if (!isUpdateHandlerRegistered) {
			ResourceManager.engine.registerUpdateHandler(mLevelUpdateHandler);
			isUpdateHandlerRegistered = true;
		}

		// New container entities are made on each show. The back entity holds the bike and rider
		// and is attached before the front one, so terrain, text and cubes draw over them.
		mFrontMesh = new Entity();
		mBackMesh = new Entity();

		mPhysicsLoaderManager.attachChildsTo(mFrontMesh);

		mBackMesh.attachChild(mBike.getBike());
		mBackMesh.attachChild(mPlayer.getPlayer());

		mFrontMesh.attachChild(mStuntTextViews.getFontEntity());

		mRotatingCube.attachRotatingCube(mFrontMesh);
		mRotatingCube1.attachRotatingCube(mFrontMesh);
		mRotatingCube2.attachRotatingCube(mFrontMesh);

		setBackground(autoParallaxBackground);
		attachChild(mBackMesh);
		attachChild(mFrontMesh);

		// ADD CONTROL LAYER TO SCENE
		SceneManager.getInstance().showLayer(ControlLayer.getInstance(), false,
				false, false);

		// Every show ends with a full reset, so a revisited level starts from the beginning.
		onResetScene();
	}

	@Override
	public void onActivateBodies() {

		mPlayer.setActivatePlayer();
		mBike.setActivateBikeBodies();

		mRotatingCube.getmRotatingCubeBody().setActive(true);
		mRotatingCube1.getmRotatingCubeBody().setActive(true);
		mRotatingCube2.getmRotatingCubeBody().setActive(true);

		// Names repeat in the same order as the loaders, matching the reused XML files.
		mPhysicsLoaderManager.ActivateBody(
				"terrain", "terrain1", "terrain2", "terrain3", "terrain4",
				"terrain5", "terrain6", "terrain7", "terrain5", "terrain9",
				"terrain10", "terrain10", "terrain3"

		);
	}

	// -----------------------------------------------------------------------------------------------
	// onHide SCENE METHOD
	@Override
	public void onHideScene() {

		if (UserData.getInstance().getVibrationSettings())
			VibrationManager.getInstance().cancel();

		// The sensor is released only if it was registered here; the level handler stays
		// registered until onUnloadScene.
		if (isAccelarationListnerRegistered
				&& UserData.getInstance().getControlSettings()) {
			ResourceManager.engine
					.disableAccelerationSensor(ResourceManager.context);
			isAccelarationListnerRegistered = false;
		}

		SFXManager.pauseMusicBikeIdle();

	}

	@Override
	public void onDeActivateBodies() {

		// Walks every body in the shared physics world, not only this level's. The change is
		// posted to the update thread so it is not made during a physics step, and a failure is
		// logged while the loop moves on.
		Iterator<Body> allMyBodies = ResourceManager.mPhysicsWorld.getBodies();
		while (allMyBodies.hasNext()) {

			try {
				final Body myCurrentBody = allMyBodies.next();

				ResourceManager.engine.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						myCurrentBody.setActive(false);
					}
				});
			} catch (Exception e) {
				Debug.d("SPK - THE BODY DOES NOT WANT TO STOP: " + e);
			}

		}

	}

	// -----------------------------------------------------------------------------------------------
	// ON UNLOAD SCENE
	@Override
	public void onUnloadScene() {

		if (isUpdateHandlerRegistered) {
			ResourceManager.engine
					.unregisterUpdateHandler(mLevelUpdateHandler);
			isUpdateHandlerRegistered = false;
		}
		// Removed unconditionally, since a crash or fall may have left the countdown running.
		ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);

		unregisterUpdateHandler(ResourceManager.mPhysicsWorld);

		ResourceManager.ResetCamera();

		// Teardown runs on the update thread so entities are not disposed while the engine is
		// updating or drawing them.
		ResourceManager.engine.runOnUpdateThread(new Runnable() {
			public void run() {

				// Each child is disposed once, then its modifiers and handlers are cleared;
				// detaching happens only after all three loops.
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

				detachChildren();

				mFrontMesh.detachChildren();
				mBackMesh.detachChildren();

				// Clears all game-state flags so the next show starts with the rider connected and
				// play not started.
				mGameState.resetGameStateManager();

				recyleAssets();
				
				// This posts more runnables, so bodies are deactivated on a later pass of the
				// update thread.
				onDeActivateBodies();

				GameScoreManager.getInstance().resetGameScore();

			}
		});

		System.gc();
	}

	public void recyleAssets() {

	}

	private ContactListener createContactListener() {
		// Any contact of the rider's main body or head with another fixture counts as a crash.
		// Wheel contacts set the flags that start play.
		ContactListener contactListener = new ContactListener() {

			@Override
			public void beginContact(Contact contact) {

				if (contact.getFixtureA().getBody()
						.equals(mPlayer.getmTextureMainBodyBody())
						|| contact.getFixtureB().getBody()
								.equals(mPlayer.getmTextureMainBodyBody())
						|| contact.getFixtureA().getBody()
								.equals(mPlayer.getmTextureHeadBody())
						|| contact.getFixtureB().getBody()
								.equals(mPlayer.getmTextureHeadBody())) {
					mGameState.setBodyCollided(true);
				}

				if (isBodyContacted(mBike.getRearWheelBody(), contact)) {
					mGameState.setRearWheelTouchingGround(true);
				}

				if (isBodyContacted(mBike.getFrontWheelBody(), contact)) {
					mGameState.setFrontWheelTouchingGround(true);
				}

			}

			@Override
			public void endContact(Contact contact) {

				// A wheel's ground flag follows the latest begin or end event for that wheel, so
				// ending any one contact clears it.
				if (isBodyContacted(mBike.getRearWheelBody(), contact)) {
					mGameState.setRearWheelTouchingGround(false);
				}

				if (isBodyContacted(mBike.getFrontWheelBody(), contact)) {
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
	 * True when either fixture of the contact belongs to pBody.
	 */
	public boolean isBodyContacted(Body pBody, Contact pContact) {
		if (pContact.getFixtureA().getBody().equals(pBody)
				|| pContact.getFixtureB().getBody().equals(pBody)) {
			return true;
		} else {
			return false;
		}
	}

	//
	// -----------------------------------------------------------------------------------------------
	// BIKE STUNTS LISTNER

	@Override
	public void OnfrontFlipPerformed(float pStartX, float pStartY) {
		Log.d("OnFrontFlipPerformed", "Listner");
		// The first argument picks which stunt score text TextViews shows at the point where the
		// stunt began.
		mStuntTextViews
				.getstuntScoreTextViewAtPosition(
						6,
						pStartX, pStartY);

	}

	@Override
	public void OnbackFlipPerformed(float pStartX, float pStartY) {
		Log.d("OnBackFlipPerformed", "Listner");
		mStuntTextViews
				.getstuntScoreTextViewAtPosition(
						7,
						pStartX, pStartY);

	}

	@Override
	public void OnwheeliePerformed(int angle, float pStartX, float pStartY) {
		Log.d("OnWheeliePerformed", "Listner");

		// Angle bands pick the text: -20 gives 1, -30 or -45 gives 2, -75 gives 3 and -100 gives
		// 4. Angles of -10 or above show nothing.
		if (angle > -30 && angle < -10) {
			mStuntTextViews.getstuntScoreTextViewAtPosition(
					1, pStartX,
					pStartY);

		} else if (angle >= -60 && angle <= -30) {
			mStuntTextViews.getstuntScoreTextViewAtPosition(
					2, pStartX,
					pStartY);

		} else if (angle >= -90 && angle < -60) {
			mStuntTextViews.getstuntScoreTextViewAtPosition(
					3, pStartX,
					pStartY);

		} else if (angle < -90) {
			mStuntTextViews.getstuntScoreTextViewAtPosition(
					4, pStartX,
					pStartY);

		}

	}

	@Override
	public void OnstoppiePerformed(int angle, float pStartX, float pStartY) {
		Log.d("OnStoppiePerformed", "Listner");
		// A stoppie always uses entry 5, whatever its angle.
		mStuntTextViews.getstuntScoreTextViewAtPosition(
				5, pStartX, pStartY);

	}

	public IAccelerationListener mIAccelerationListener = new IAccelerationListener() {

		// -----------------------------------------------------------------------------------------------
		// ACCELERATION CHANGED LISTNER METHOD
		@Override
		public void onAccelerationChanged(final AccelerationData pAccelerationData) {
			// The pooled vector is returned at the end of the method, so it must not be kept
			// beyond this call.
			final Vector2 gravity = Vector2Pool.obtain(pAccelerationData.getX(),
					pAccelerationData.getY());

			// The threshold is 1 - sensitivity/100 + 0.2. With sensitivity 50, a tilt of x = -2
			// passes -0.7, sets lean back and gives a bike sensitivity of |-2 × 0.5| = 1.0; any x
			// from -0.7 to 0.7 clears both lean flags.
			if (gravity.x < -(1f
					- UserData.getInstance().getTiltSensitivityLevel() / 100f
					+ 0.2f)) {

				mGameState.setLeanBackPressed(true);
				mGameState.setLeanFrontPressed(false);
				mBike.setSensitivity(Math.abs(gravity.x
						* UserData.getInstance().getTiltSensitivityLevel()
						/ 100f));

			} else if (gravity.x > (1f
					- UserData.getInstance().getTiltSensitivityLevel() / 100f) + 0.2f) {

				mGameState.setLeanBackPressed(false);
				mGameState.setLeanFrontPressed(true);

				mBike.setSensitivity(Math.abs(gravity.x
						* UserData.getInstance().getTiltSensitivityLevel()
						/ 100f));

			} else {
				mGameState.setLeanBackPressed(false);
				mGameState.setLeanFrontPressed(false);

			}

			Vector2Pool.recycle(gravity);
		}

		// -----------------------------------------------------------------------------------------------
		// ACCELERATION ACCURACY CHANGED LISTNER METHOD
		@Override
		public void onAccelerationAccuracyChanged(
				AccelerationData pAccelerationData) {

		}
	};

	// -----------------------------------------------------------------------------------------------
	// RESETTING SCENE METHODS

	@Override
	public void onResetScene() {

		// Saves the level 5 score before clearing it, but only when it is below the maximum the
		// level allows.
		if (GameScoreManager.getInstance().getScoreOfCurrentLevel() < GameScoreManager
				.getInstance().MAX_SCORE_CAN_ACHIEVE) {
			GameScoreManager.getInstance().writeScoreToShredPreferance(5);
		}

		GameScoreManager.getInstance().resetGameScore();
		TextViews.getInstance().setCoinPointsText(0);
		TextViews.getInstance().resetTextView();

		mGameState.resetGameStateManager();
		mBike.resetBikePosition();
		mPlayer.resetPlayerPosition();

		// Rejoins the rider only if a crash removed the joint, so no second joint is created.
		if (!Player.isJointBetweenPlayerBikeExists())
			mPlayer.attachPlayerToBike(mBike.getBikeBody());

		// Resets the countdown to its starting state: time zeroed, handler removed and delay back
		// to 3 s.
		elapsedtime = 0;
		ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);
		TICK_TIME = 3;
		mRotatingCube.setPosition(11550, 120, 0.5f);
		mRotatingCube1.setPosition(12350, 120, 0.5f);
		mRotatingCube2.setPosition(13200, 120, 0.5f);
		// Velocities are zeroed on the update thread for every body in the world, so nothing keeps
		// moving after the positions are reset.
		Iterator<Body> allMyBodies = ResourceManager.mPhysicsWorld.getBodies();

		// // STOP ALL ACTIVE BODIES
		while (allMyBodies.hasNext()) {
			try {
				final Body myCurrentBody = allMyBodies.next();
				ResourceManager.engine.runOnUpdateThread(new Runnable() {

					@Override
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

	 @Override
	 public void onCollision(final Coin mCoin) {

	 }

}
