/*
 * Runs one bike level as a scene. Loading builds the terrain from XML physics loaders, the gears
 * and the start/finish line once. Showing puts them into two entity layers, activates their bodies
 * and registers a per-frame handler. That handler reads flags in GameStateManager, which the
 * contact listener and the tilt listener set, and uses them to drive the bike and rider and update
 * the distance text. When the rider is thrown off or the level is complete, it starts a second
 * handler that shows the completion layer after a delay. The expected call order is onLoadScene,
 * onShowScene (which ends in onResetScene), onHideScene, then onUnloadScene, which disposes
 * children on the update thread, deactivates bodies and returns pooled objects.
 */
package Scene;

import Bikes.Bike;
import Bikes.BikeListeners;

import GameObjects.RoadStartFinish;
import GameObjects.RotatingGear;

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
 * The "Shadow" bike level scene.
 */
public class LevelShadow extends ManagedScene implements BikeListeners {
	// Variable Declaration and Initialization
	private static final LevelShadow INSTANCE = new LevelShadow();

	/**
	 * Shared stunt and score text helper, created on the first load and reset on later loads; the
	 * stunt callbacks below draw through it.
	 */
	private static TextViews mStuntTextViews;

	/**
	 * private boolean for checking accelaration listner is running.
	 */
	private boolean isAccelarationListnerRegistered = false;

	/**
	 * private boolean for checking update handler is registerd.
	 */
	private boolean isUpdateHandlerRegistered = false;

	/**
	 * private boolean for checking contact listeners are registered.
	 */
	private final boolean isContactListenersRegistered = false;

	private final int RECYCLE_BOUNDARY = 7500;
	/**
	 * Seconds the tick handler must accumulate in elapsedtime before it may show the completion
	 * layer.
	 */
	private final int TICK_TIME = 3;

	// ---------------------------------------------
	private static Player mPlayer;

	private static Bike mBike;

	/**
	 * Both layers are created anew on every show: the back one holds the bike and rider, the front
	 * one the terrain, text, finish line and gears. It is attached second, so it is drawn over the
	 * back one.
	 */
	private static Entity mFrontMesh, mBackMesh;

	// Parellex Back Ground Declaration
	private AutoParallaxBackground autoParallaxBackground;

	private static GameStateManager mGameState;

	private RoadStartFinish mRoadStartFinish;

	private RotatingGear mRotatingGear, mRotatingGear1, mRotatingGear2,
			mRotatingGear3;

	private PhysicsLoaderManager mPhysicsLoaderManager;

	private GameLevelCoinManager mGameLevelCoinManager;

	/**
	 * Counts seconds only while mTickUpdateHandler is registered, and is set back to 0 only by
	 * onResetScene, so unregistering and re-registering the handler does not restart the delay.
	 */
	private float elapsedtime = 0f;

	/**
	 * Delayed end-of-run check, registered by the level handler on a crash or on level completion.
	 */
	IUpdateHandler mTickUpdateHandler = new IUpdateHandler() {

		@Override
		public void reset() {
		}

		@Override
		public void onUpdate(float pSecondsElapsed) {
			// Fires only once more than TICK_TIME seconds have accumulated and the run is really
			// over (rider detached or level completed). With TICK_TIME 3, the check at 3.0 fails
			// and the first frame past it passes.
			if (elapsedtime > TICK_TIME) {
				if (!GameStateManager.getInstance().isBodyConnected()
						|| GameStateManager.getInstance().isGameCompleted()) {

					// Swaps the current layer for the completion layer, then unregisters itself so
					// the layer is shown only once.
					SceneManager.getInstance().hideLayer();
					SceneManager
							.getInstance()
							.showLayer(
									GameCompleteLayer
											.getInstance(),
									false, false, false);

					// We disable the handler
					ResourceManager.engine
							.unregisterUpdateHandler(mTickUpdateHandler);
				}
			}
			elapsedtime += pSecondsElapsed;
		}
	};

	/**
	 * Per-frame game logic, registered once in onShowScene and removed in onUnloadScene.
	 */
	IUpdateHandler mLevelUpdateHandler = new IUpdateHandler() {

		@Override
		public void reset() {
		}

		@Override
		public void onUpdate(float pSecondsElapsed) {

			// The run counts as started only after the contact listener has reported both wheels
			// on something at the same time. Until then, throttle, brake, lean and crash handling
			// are all ignored.
			if (!mGameState.isGameStartted()) {
				if (mGameState.isFrontWheelTouchingGround()
						&& mGameState.isRearWheelTouchingGround()) {
					mGameState.setGameStartted(true);

				}
			}

			// On a crash after the start, the tick handler is re-registered, which is unregistered
			// first so it is never added twice. Then the rider is detached. Clearing the
			// body-connected flag keeps this block, throttle and brake from running again.
			if (mGameState.isGameStartted() && mGameState.isBodyCollided()
					&& mGameState.isBodyConnected()) {

				ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);
				ResourceManager.engine
						.registerUpdateHandler(mTickUpdateHandler);
				mPlayer.detachPlayerFromBike();
				mGameState.setBodyConnected(false);

			}

			if (mGameState.isThrottlePressed() && mGameState.isBodyConnected()
					&& mGameState.isGameStartted()) {
				// Throttle spins the bike only while the rider is still attached. Vibration
				// follows the user setting.
				mBike.setBikeAngularVelocity(20.0f, 1000.0f);
				if (UserData.getInstance().getVibrationSettings()) {
					VibrationManager.getInstance().vibrateBikeAccelarating();
				}

			}
			if (mGameState.isBrakePressed() && mGameState.isBodyConnected()
					&& mGameState.isGameStartted()) {
				mBike.applyBrake();

			}

			// Leaning works only until the rider's body or head has hit something. In button mode
			// (control setting false), sensitivity is fixed at 1. In tilt mode, the acceleration
			// listener sets it from the tilt strength.
			if (!mGameState.isBodyCollided() && mGameState.isGameStartted()) {
				if (mGameState.isLeanBackPressed()) {
					mPlayer.PlayerLeanBack();
					mPlayer.applyForceToBike(-300);
					mBike.rotateBikeBackward();
					if (!UserData.getInstance().getControlSettings()) {
						mBike.setSensitivity(1);
					}
				} else if (mGameState.isLeanFrontPressed()) {
					mPlayer.PlayerlLeanFront();
					mPlayer.applyForceToBike(100);
					mBike.rotateBikeForward();
					if (!UserData.getInstance().getControlSettings()) {
						mBike.setSensitivity(1);
					}
				} else {
					mPlayer.PlayerStand();
				}

			} else {
				mPlayer.PlayerStand();
			}

			// Text view for Scores info
			TextViews.getInstance().setDistanceTravelledText(
					(int) (mBike.getBikeSprite().getX() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT),
					GameLevelManager.getInstance().getLevelMaxDistance(4));

			// Distance is the bike sprite's x divided by the pixel-to-metre ratio. With a ratio of
			// 32, an x of 3200 gives 100.
			GameScoreManager.getInstance().setDistanceTravelledinCurrentLevel(
					(int) (mBike.getBikeSprite().getX() / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT));

			// Runs once per run, because setGameCompleted makes the second condition false
			// afterwards. The completion layer itself is shown later by the tick handler. The
			// achievement is unlocked only when the games API client is connected.
			if (GameLevelManager.getInstance().isLevelCompleted(4)
					&& !GameStateManager.getInstance().isGameCompleted()) {
				ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);
				ResourceManager.engine.registerUpdateHandler(mTickUpdateHandler);

				GameStateManager.getInstance().setGameCompleted(true);
				if (ResourceManager.mHelper.getApiClient().isConnected()) {
					// Unlock the level-complete achievement.
					Games.Achievements.unlock(
							ResourceManager.mHelper.getApiClient(),
							ResourceManager.activity.getResources().getString(
									R.string.COMPLETE_SHADOW));
				}
			}
		}
	};

	/**
	 * Accelaration listner for detecting phone tilt.
	 */
	public IAccelerationListener mIAccelerationListener = new IAccelerationListener() {

		// The tilt threshold is 1 - s/100 + 0.2 for the sensitivity level s. For example, with s =
		// 50 the threshold is 0.7: x below -0.7 leans back, x above 0.7 leans forward, and
		// anything between clears both flags. The bike sensitivity becomes |x|*s/100, so x = 2
		// with s = 50 gives 1.0.
		@Override
		public void onAccelerationChanged(AccelerationData pAccelerationData) {

			Vector2 gravity = Vector2Pool.obtain(pAccelerationData.getX(),
					pAccelerationData.getY());

			if (gravity.x < -(1 - UserData.getInstance().getTiltSensitivityLevel()
					/ 100.0f + 0.2f)) {
				mGameState.setLeanBackPressed(true);
				mGameState.setLeanFrontPressed(false);
				mBike.setSensitivity(Math.abs(gravity.x
						* UserData.getInstance().getTiltSensitivityLevel() / 100.0f));
			} else if (gravity.x > (1 - UserData.getInstance().getTiltSensitivityLevel()
					/ 100.0f + 0.2f)) {
				mGameState.setLeanBackPressed(false);
				mGameState.setLeanFrontPressed(true);
				mBike.setSensitivity(Math.abs(gravity.x
						* UserData.getInstance().getTiltSensitivityLevel() / 100.0f));
			} else {
				mGameState.setLeanBackPressed(false);
				mGameState.setLeanFrontPressed(false);
			}

			// Returns the pooled vector obtained above. Skipping this would drain the pool on
			// every sensor event.
			Vector2Pool.recycle(gravity);
		}

		@Override
		public void onAccelerationAccuracyChanged(
				AccelerationData pAccelerationData) {

		}
	};

	// Constructor
	public LevelShadow() {
	}

	/**
	 * The function is created for reffering this class and accessing its
	 * functions outside the class. This function must be created for every
	 * Level.
	 * @return the INSTANCE
	 */
	public static LevelShadow getInstance() {
		// The single instance created at class load. Other code reaches the scene only through
		// this.
		return INSTANCE;
	}

	@Override
	public Scene onLoadingScreenLoadAndShown() {
		// This scene supplies no loading screen of its own.
		return null;
	}

	@Override
	public void onLoadingScreenUnloadAndHidden() {
		// Removes the shared loading scene if it is still attached somewhere.
		if (SceneManager.getLoadingScene().hasParent())
			SceneManager.getLoadingScene().detachSelf();
	}

	/**
	 * Everything below runs only on the first call, guarded by isLoaded. Later calls only request
	 * garbage collection, so the cached objects and the physics loader are reused as they are.
	 */
	@Override
	public void onLoadScene() {
		// Function to load the scene Texture and Physics.

		if (isLoaded) {
			System.gc();
		} else {
			isLoaded = true;

			// Loading the background consisting of PhysicsWorld

			ResourceManager.getInstance();
			// The physics world is stepped as an update handler of this scene, so it advances only
			// while the scene updates. onUnloadScene removes it again.
			registerUpdateHandler(ResourceManager.mPhysicsWorld);

			// Textures are loaded before any sprite below uses their regions.
			ResourceManager.getInstance().loadLevelShadowTexture();
			ResourceManager.getInstance().loadGameAsseetsForLevelShadow();
			ResourceManager.getInstance().loadBikeTexture();
			ResourceManager.getInstance().loadPlayerTextures();
			ResourceManager.getInstance().loadControlButtonsTextures();
			ResourceManager.getInstance().loadCoinTextures();

			if (mGameLevelCoinManager == null) {
				mGameLevelCoinManager = GameLevelCoinManager.getInstance();
			}

			if (mBike == null)
				mBike = Bike.getInstance();

			ResourceManager.getInstance().ResetCamera();
			// This scene receives the bike's stunt callbacks (the On...Performed methods). The
			// contact listener is installed right after, so wheel and rider contacts reach
			// GameStateManager.
			mBike.registerBikeStuntsListener(this.getInstance());
			mBike.setChaseCamera(ResourceManager.getInstance());
			// Physics Contact Listener
			ResourceManager.getInstance().mPhysicsWorld
					.setContactListener(createContactListener());

			// The rider is built against the bike body, so the bike must exist first.
			if (mPlayer == null)
				mPlayer = Player.getInstance(mBike.getBikeBody());

			if (mGameState == null)
				mGameState = GameStateManager.getInstance();

			if (mStuntTextViews == null)
				mStuntTextViews = TextViews.getInstance();
			else
				mStuntTextViews.resetTextView();

			if (autoParallaxBackground == null) {
				// One static background layer: a parallax factor of 0 means it does not scroll
				// with the camera.
				autoParallaxBackground = new AutoParallaxBackground(0, 0, 0,
						5.0f);

				autoParallaxBackground
						.attachParallaxEntity(new ParallaxBackground.ParallaxEntity(
								0.0f,
								new Sprite(
										0,
										0,
										ResourceManager.mTextureRegionLevelShadowBackGround,
										ResourceManager.activity
												.getVertexBufferObjectManager())));
			}

			if (mPhysicsLoaderManager == null) {
				// The arguments are (x, y, texture) triples for thirteen slots, with the last two
				// left empty. The XML list and the names in onActivateBodies follow the same slot
				// order, and terrain4 and terrain9 each fill two slots, so all three lists must be
				// edited together.
				mPhysicsLoaderManager = new PhysicsLoaderManager();
				mPhysicsLoaderManager.setPhysicsLoaderAssetPath("xml/shadow/");
				mPhysicsLoaderManager.createSpritesForLoader(
						0, -220,
						ResourceManager.mTextureRegionLevelShadowTerrain,
						1024, -125,
						ResourceManager.mTextureRegionLevelShadowTerrain1,
						2048, -328, ResourceManager.mTextureRegionLevelShadowTerrain2, 3072, -330,
						ResourceManager.mTextureRegionLevelShadowTerrain3, 4096, -482,
						ResourceManager.mTextureRegionLevelShadowTerrain4, 5120, -287,
						ResourceManager.mTextureRegionLevelShadowTerrain5, 5632, -543,
						ResourceManager.mTextureRegionLevelShadowTerrain6, 6350, -250,
						ResourceManager.mTextureRegionLevelShadowTerrain4, 7374, -57,
						ResourceManager.mTextureRegionLevelShadowTerrain8, 7886, 430,
						ResourceManager.mTextureRegionLevelShadowTerrain9, 8910, 427,
						ResourceManager.mTextureRegionLevelShadowTerrain9, 0, 0, null, 0, 0,
						null);
				mPhysicsLoaderManager.loadLoadersWithXMLs("terrain.xml",
						"terrain1.xml", "terrain2.xml", "terrain3.xml",
						"terrain4.xml", "terrain5.xml", "terrain6.xml",
						"terrain4.xml", "terrain8.xml", "terrain9.xml",
						"terrain9.xml", null, null);
			}

			// All four gears hang off the terrain9 body from loader9. Their coordinates are
			// repeated in onResetScene, so both places must stay in sync.
			if (mRotatingGear == null)
				mRotatingGear = GameObjectManager.getInstance()
						.ObtainRotatingGear(8050, 100, 0.5f,
								mPhysicsLoaderManager.loader9
								.getBody("terrain9")

						);
			if (mRotatingGear1 == null)
				mRotatingGear1 = GameObjectManager.getInstance()
						.ObtainRotatingGear(8350, 150, 0.2f,
								mPhysicsLoaderManager.loader9
								.getBody("terrain9")

						);
			if (mRotatingGear2 == null)
				mRotatingGear2 = GameObjectManager.getInstance()
						.ObtainRotatingGear(8650, 130, 0.5f,
								mPhysicsLoaderManager.loader9
								.getBody("terrain9")

						);
			if (mRotatingGear3 == null)
				mRotatingGear3 = GameObjectManager.getInstance()
						.ObtainRotatingGear(5800, -700, 0.5f,
								mPhysicsLoaderManager.loader9
								.getBody("terrain9")

						);

			// For Loading Road Start-Finish Line
			if (mRoadStartFinish == null)
				mRoadStartFinish = GameObjectManager.getInstance()
						.ObtainRoadStartFinish(9650, 400);

			System.gc();
		}
	}

	/**
	 * Bodies are activated first so the later reset acts on live bodies. The sensor and the level
	 * handler are registered at most once, through their flags. onResetScene runs last, after
	 * everything is attached.
	 */
	@Override
	public void onShowScene() {

		/** All The Bodies in this scene are in a deactive state to be reused,
		 * so this function activates them.
		 **/
		onActivateBodies();

		/** Accelaration Listner attached if Control settings are Tilt */
		if (!isAccelarationListnerRegistered
				&& UserData.getInstance().getControlSettings() == true) {
			// The tilt listener is enabled only when the tilt control setting is on. In button
			// mode the lean flags come from the control layer instead.
			ResourceManager
			.getInstance()
			.engine
			.enableAccelerationSensor(
					ResourceManager.getInstance().context,
					mIAccelerationListener);
			isAccelarationListnerRegistered = true;
		}

		SFXManager.playMusicBikeIdle();

		// For starting the Update Handlers

		if (!isUpdateHandlerRegistered) {
			ResourceManager.getInstance().engine
					.registerUpdateHandler(mLevelUpdateHandler);
			isUpdateHandlerRegistered = true;
		}

		mFrontMesh = new Entity();

		mBackMesh = new Entity();

		// Terrain sprites go on the front layer together with the text, the finish line and the
		// gears.
		mPhysicsLoaderManager.attachChildsTo(this.mFrontMesh);
		// Bike and player go on the back mesh
		mBackMesh.attachChild(mBike.getBike());
		mBackMesh.attachChild(mPlayer.getPlayer());
		mFrontMesh.attachChild(mStuntTextViews.getFontEntity());

		mFrontMesh
				.attachChild(mRoadStartFinish.getmRoadStartFinishSprite());

		mRotatingGear.attachRotatingGear(this.mFrontMesh);
		mRotatingGear1.attachRotatingGear(this.mFrontMesh);
		mRotatingGear2.attachRotatingGear(this.mFrontMesh);
		mRotatingGear3.attachRotatingGear(this.mFrontMesh);

		setBackground(autoParallaxBackground);
		this.attachChild(mBackMesh);
		this.attachChild(mFrontMesh);
		// Shows the on-screen control layer over the scene.
		SceneManager
		.getInstance()
		.showLayer(
				ControlLayer.getInstance(), false,
				false, false);

		onResetScene();
	}

	@Override
	public void onActivateBodies() {
		/** All The Bodies in this scene are in a deactive state to be reused,
		 * so this function activates them.
		 **/

		mPlayer.setActivatePlayer();
		mBike.setActivateBikeBodies();

		// These names must match the loader order used in onLoadScene, including the repeated
		// entries.
		mPhysicsLoaderManager.ActivateBody("terrain", "terrain1", "terrain2",
				"terrain3", "terrain4", "terrain5", "terrain6", "terrain4",
				"terrain8", "terrain9", "terrain9", null, null);

		// Rotating gears
		mRotatingGear.getmRotatingGearBody().setActive(true);
		// The other three gears and the finish line are activated the same way, because every body
		// in the world was deactivated when the scene was last unloaded.
		mRotatingGear1.getmRotatingGearBody().setActive(true);
		mRotatingGear2.getmRotatingGearBody().setActive(true);
		mRotatingGear3.getmRotatingGearBody().setActive(true);

		// For the Start and Finish Line
		mRoadStartFinish.getmRoadStartFinishBody().setActive(true);

	}

	@Override
	public void onHideScene() {
		// Stops any running vibration, such as the accelerating buzz, when leaving the scene.
		if (UserData.getInstance().getVibrationSettings()) {
			VibrationManager.getInstance().cancel();
		}

		/**
		 * If the Sensor type is Accelaration then this function unregister
		 * accelaration sensor
		 */
		if (isAccelarationListnerRegistered
				&& UserData.getInstance().getControlSettings() == true) {
			// The sensor is disabled only when both the flag and the tilt setting are set,
			// mirroring the condition used to enable it in onShowScene.
			ResourceManager.getInstance().engine
			.disableAccelerationSensor(ResourceManager.getInstance().context);
			isAccelarationListnerRegistered = false;
		}

		SFXManager.pauseMusicBikeIdle();
	}

	@Override
	public void onDeActivateBodies() {
		/** Deactivates all the bodies of the physics world.
		 * The change is posted to the update thread, since the physics world
		 * may not be modified while it is stepping.
		 */

		Iterator<Body> allMyBodies = ResourceManager.getInstance().mPhysicsWorld
				.getBodies();

		// Each body's deactivation is posted as its own runnable on the update thread. An
		// exception while iterating is logged and the loop continues.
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

	@Override
	public void onUnloadScene() {
		// Function to unload the scene texture and Physics.
		if (isUpdateHandlerRegistered) {
			// Both handlers and the physics world stop being updated right away. Disposal and
			// detaching are deferred to the update thread below.
			ResourceManager.getInstance().engine
					.unregisterUpdateHandler(mLevelUpdateHandler);
			isUpdateHandlerRegistered = false;
		}
		ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);

		unregisterUpdateHandler(
				ResourceManager.getInstance().mPhysicsWorld);
		ResourceManager.getInstance().ResetCamera();
		ResourceManager.getInstance().engine
				.runOnUpdateThread(new Runnable() {

					@Override
					public void run() {
						// Each child of both layers and of the scene is disposed (if not already),
						// and its modifiers and handlers are cleared. Detaching happens only after
						// these loops, so the child indices stay stable while iterating.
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
						// Game state is cleared before the bodies are deactivated. The
						// deactivation itself is posted as further runnables, so it completes
						// after this one.
						mGameState.resetGameStateManager();
						onDeActivateBodies();
						// Pooled gears and the finish line go back to GameObjectManager, and their
						// fields are set to null.
						recyleAssets();
						GameScoreManager.getInstance().resetGameScore();
					}
				});

		System.gc();
	}

	private ContactListener createContactListener() {
		// Any contact of the rider's main body or head with any other fixture marks a crash. The
		// flag is not cleared here; only resetGameStateManager clears it.
		ContactListener contactListener = new ContactListener() {
			@Override
			public void beginContact(Contact contact) {

				// Player's body or head hit something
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
					mGameState.setBodyCollided(true);

				}

				// Wheel flags are set when a contact begins and cleared when one ends, for a
				// contact with any fixture, not only terrain. The level handler needs both flags
				// true before the run can start.
				if (isBodyContacted(mBike.getRearWheelBody(), contact)) {

					mGameState.setRearWheelTouchingGround(true);

				}

				if (isBodyContacted(mBike.getFrontWheelBody(), contact)) {
					mGameState.setFrontWheelTouchingGround(true);

				}

			}

			@Override
			public void endContact(Contact contact) {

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



	// To check if any of the body matches the params body
	public boolean isBodyContacted(Body pBody, Contact pContact) {
		// True when either fixture of the contact belongs to pBody.
		return (pContact.getFixtureA().getBody().equals(pBody) || pContact
				.getFixtureB().getBody().equals(pBody));
	}

	@Override
	public void OnfrontFlipPerformed(float pStartX, float pStartY) {

		Log.d("OnFrontFlipPerformed", "Listner");
		// Front flips show stunt text entry 6 at the flip's start point. Back flips below use
		// entry 7.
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

		// Wheelie angles map to text entries: (-30,-10) gives 1, [-60,-30] gives 2, [-90,-60)
		// gives 3, and below -90 gives 4. For example, -45 gives 2, and -60 gives 2 because the
		// second band includes it. An angle of -10 or above shows nothing.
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
		// A stoppie always shows entry 5; the angle is not used.
		mStuntTextViews.getstuntScoreTextViewAtPosition(
				5, pStartX, pStartY);
	}

	public void recyleAssets() {
		// Hands the pooled gears and finish line back to GameObjectManager. The fields are then
		// nulled so that the null checks in onLoadScene would obtain fresh objects.
		GameObjectManager.getInstance().recycleRotatingGear(mRotatingGear);
		GameObjectManager.getInstance().recycleRotatingGear(mRotatingGear1);
		GameObjectManager.getInstance().recycleRotatingGear(mRotatingGear2);
		GameObjectManager.getInstance().recycleRotatingGear(mRotatingGear3);
		GameObjectManager.getInstance().recycleRoadStartFinish(mRoadStartFinish);
		mRotatingGear = null;
		mRotatingGear1 = null;
		mRotatingGear2 = null;
		mRotatingGear3 = null;
		mRoadStartFinish = null;
	}

	@Override
	public void onResetScene() {
		// function is for resetting the game every time the levels are played.
		if (GameScoreManager.getInstance().getScoreOfCurrentLevel()
				< GameScoreManager.getInstance().MAX_SCORE_CAN_ACHIEVE) {
			GameScoreManager.getInstance().writeScoreToShredPreferance(4);
		}
		GameScoreManager.getInstance().resetGameScore();

		TextViews.getInstance().setCoinPointsText(0);
		TextViews.getInstance().resetTextView();
		mGameState.resetGameStateManager();
		mBike.resetBikePosition();
		mPlayer.resetPlayerPosition();
		// Re-creates the rider-bike joint if a crash removed it, so a restarted run begins with
		// the rider attached.
		if (!Player.isJointBetweenPlayerBikeExists()) // If the joint is not
			// set then attach
			// the joint
			// between the player
			// and the bike.
			mPlayer.attachPlayerToBike(mBike.getBikeBody());
		// Restarts the completion delay and removes any pending tick handler, so a completion
		// layer from the previous run cannot appear.
		elapsedtime = 0;
		ResourceManager.engine.unregisterUpdateHandler(mTickUpdateHandler);

		// These positions match the ones used when the objects were obtained in onLoadScene.
		mRotatingGear.setPosition(8050, 100, 0.5f);
		mRotatingGear1.setPosition(8350, 150, 0.2f);
		mRotatingGear2.setPosition(8650, 130, 0.5f);
		mRotatingGear3.setPosition(5800, -700, 0.5f);
		mRoadStartFinish.setPosition(9650, 400);
		
		// Stop all bodies
		Iterator<Body> allMyBodies = ResourceManager.getInstance().mPhysicsWorld
				.getBodies();

		// Velocities are zeroed on the update thread for every body in the world, so nothing keeps
		// moving from the previous run.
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

}
