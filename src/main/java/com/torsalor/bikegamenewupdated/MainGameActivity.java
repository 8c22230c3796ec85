/*
 * Hosts the bike game on AndEngine. It builds a fixed-step engine and a bounded camera, then sets
 * up billing, ads, analytics and the game managers before showing the main menu. onSetContentView
 * lays out the render surface with an optional banner. onCreateResources initialises UserData,
 * starts the billing helper and hands the engine, physics world, helpers and ad objects to
 * ResourceManager, after which onCreateScene shows the main menu. The inventory listener built in
 * the constructor turns owned unlock purchases into bought coins and stores the remove-ads flag.
 * Lifecycle callbacks forward to the ad and analytics SDKs and mute or restore music, and back
 * presses walk from layers to scenes to exiting.
 */
package com.torsalor.bikegamenewupdated;

import Billing.IabHelper;
import Billing.IabResult;
import Billing.Inventory;

import GoogleService.GoogleBaseGameActivity;

import Layers.ControlLayer;
import Layers.GameCompleteLayer;
import Layers.LevelSelectionLayer;
import Layers.PauseMenuLayer;

import Managers.GameLevelManager;
import Managers.ResourceManager;
import Managers.SFXManager;
import Managers.SceneManager;
import Managers.VibrationManager;

import Scene.MainMenu;

import Utils.UserData;

import android.content.Intent;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.math.Vector2;
import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdAvailabilityListener;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;

import org.andengine.engine.Engine;
import org.andengine.engine.FixedStepEngine;
import org.andengine.engine.camera.BoundCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.util.FPSLogger;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.activity.BaseGameActivity;

public class MainGameActivity extends GoogleBaseGameActivity implements IAccelerationListener, IOnSceneTouchListener, AdColonyAdListener, AdColonyV4VCListener, AdColonyAdAvailabilityListener
{

	/**
	 * Both listeners are built here because chartBoostDelegate is final, and mGotInventoryListener
	 * must exist before onCreateResources passes it to queryInventoryAsync.
	 */
	public MainGameActivity()
			{
				mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener(){
					
					@Override
					public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
						// A failed query changes nothing, so UserData keeps whatever coin and
						// remove-ads values it already had.
						if (result.isFailure()) {
						}
						else {
							// Each owned unlock tops the coin total up to that level's threshold
							// rather than adding a fixed amount. With minCoinsToUnlock[2] at 5000
							// and 3200 total coins, 1800 are added to the bought coins; if the
							// total already reaches the threshold, nothing is added.
							if (inventory.hasPurchase("unlock_rooftop")){
								if(GameLevelManager.getInstance().minCoinsToUnlock[2] > GameLevelManager.getInstance().getTotalCoins()){
									UserData.getInstance().addCoinsToBought(GameLevelManager.getInstance().minCoinsToUnlock[2] - GameLevelManager.getInstance().getTotalCoins());
								}
							}
							
							if (inventory.hasPurchase("unlock_graveyard")){
								if(GameLevelManager.getInstance().minCoinsToUnlock[3] > GameLevelManager.getInstance().getTotalCoins()){
									UserData.getInstance().addCoinsToBought(GameLevelManager.getInstance().minCoinsToUnlock[3] - GameLevelManager.getInstance().getTotalCoins());
								}
							}
							
							if (inventory.hasPurchase("unlock_cubes")){
								if(GameLevelManager.getInstance().minCoinsToUnlock[4] > GameLevelManager.getInstance().getTotalCoins()){
									UserData.getInstance().addCoinsToBought(GameLevelManager.getInstance().minCoinsToUnlock[4] - GameLevelManager.getInstance().getTotalCoins());
								}
							}
							
							// When none of the three unlocks is owned, bought coins are passed 0
							// through mCoinsBought. Any exception from that call is swallowed, so
							// the remove-ads check below still runs.
							if(!inventory.hasPurchase("unlock_cubes") && !inventory.hasPurchase("unlock_graveyard") && !inventory.hasPurchase("unlock_rooftop")){
								try{
								UserData.getInstance().mCoinsBought(0);
								}catch(Exception e){}
							}
							
							// The remove-ads flag is rewritten on every successful query, so it is
							// cleared again when that purchase is not in the inventory.
							if (inventory.hasPurchase("remove_ads")) UserData.getInstance().setRemoveAdsSettings(true);
							else UserData.getInstance().setRemoveAdsSettings(false);
						}
					}
				};
					
				chartBoostDelegate = new ChartboostDelegate() {


				    @Override
				    public boolean shouldRequestInterstitial(String location) 
				    {
					   return true;
				    }

				    @Override
				    public boolean shouldDisplayInterstitial(String location) 
				    {
				    	return true;
				    }
				    
				    @Override
				    public void didCacheInterstitial(String location) 
				    {
				    }
				    
				    @Override
				    public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) 
				    {
				    	// When a Chartboost interstitial fails to load, the AdMob interstitial is
				    	// shown instead, provided it has finished loading.
				    	displayInterstitial();
				    }
				    
				    @Override
				    public void didDismissInterstitial(String location) 
				    {
				    	// Caching the Default location again after each dismissal keeps an
				    	// interstitial ready for the next request.
				    	Chartboost.cacheInterstitial("Default");
				    }
				    
				    @Override
				    public void didCloseInterstitial(String location) 
				    {
				        // The interstitial has been closed!
				    }
				    
				    @Override
				    public void didClickInterstitial(String location) 
				    {
				        // The in the page link on an interstitial has been clicked!
				    }
				    
				    @Override
				    public void didFailToRecordClick(String uri, CBError.CBClickError error) 
				    {
				        // Failed to track click
				    }
				};
					}
		
	public final int REQUEST_LEADERBOARD = 6;
	public final int REQUEST_ACHIEVEMENTS = 8;
	
	/**
	 * Static, so other classes read the same logical resolution; both the camera and
	 * ResourceManager receive these sizes.
	 */
	public static float CAMERA_WIDTH = 480;
	public static float CAMERA_HEIGHT = 360;
	
	private final String BASE64_P1 = "YOUR_LICENSE_KEY_PART_1";
	private final String BASE64_P2 = "YOUR_LICENSE_KEY_PART_2";
	private final String BASE64_P3 = "YOUR_LICENSE_KEY_PART_3";
	private final String BASE64_P4 = "YOUR_LICENSE_KEY_PART_4";
	private final String BASE64_P5 = "YOUR_LICENSE_KEY_PART_5";

	public static Chartboost cb;
	
	// Purchase Helper
	private IabHelper mIabHelper;
	/**
	 * AdColony identifiers passed to AdColony.configure in onCreateResources.
	 */
	public static final String APP_ID = "YOUR_ADCOLONY_APP_ID";
	public static final String ZONE_ID = "YOUR_ADCOLONY_ZONE_ID";
	private BoundCamera camera;

	// Banner ADS
	private AdView adView;

	// Interstitial ad
	private InterstitialAd interstitial;

	// Chartboost
	private final ChartboostDelegate chartBoostDelegate;


	@Override
	public Engine onCreateEngine(final EngineOptions pEngineOptions) 
	{
		// Runs engine updates at a fixed 50 steps per second, so each step is 1/50 = 0.02 seconds.
		return new FixedStepEngine(pEngineOptions, 50);
	}

	public EngineOptions onCreateEngineOptions() 
	{

		this.camera = new BoundCamera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Horizontal scrolling is clamped to x between 0 and 13005, while the vertical bounds are
		// wide enough to act as unbounded.
		camera.setBounds(0, -1000000, 13005, 10000000);
		camera.setBoundsEnabled(true);

		// The fill resolution policy stretches the 480 by 360 camera over the whole screen, in
		// landscape following the sensor.
		final EngineOptions engineOptions = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR, new FillResolutionPolicy(), this.camera);
		engineOptions.getRenderOptions().setDithering(true);
		engineOptions.getAudioOptions().setNeedsMusic(true);
		engineOptions.getAudioOptions().setNeedsSound(true);
		engineOptions.getRenderOptions().setMultiSampling(true);
		engineOptions.getTouchOptions().setNeedsMultiTouch(true);

		engineOptions.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		String appId = "YOUR_CHARTBOOST_APP_ID";
		String appSignature = "YOUR_CHARTBOOST_APP_SIGNATURE";
		Chartboost.startWithAppId(this, appId, appSignature);
		Chartboost.setDelegate(this.chartBoostDelegate);
		Chartboost.onCreate(this);

		// Create Interstitial ads
		this.interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_AD_UNIT_ID");
		AdRequest adRequest = new AdRequest.Builder().build();
		// The first interstitial request starts here, so it can be loaded by the time
		// displayInterstitial checks isLoaded.
		interstitial.loadAd(adRequest);

		return engineOptions;
	}

	public void onAccelerationAccuracyChanged(AccelerationData pAccelerationData) {}

	public void onAccelerationChanged(AccelerationData pAccelerationData) {}
	
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener;
	
	public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) throws Exception 
	{
		
		// Physics steps 120 times per second with a gravity of 5 along positive y. The world is
		// handed to ResourceManager rather than kept in this class.
		FixedStepPhysicsWorld mPhysicsWorld = new FixedStepPhysicsWorld(120, new Vector2(0, 5), false);
		
		// UserData must be initialised before the impression count is read, and each resource
		// creation adds one to the stored count.
		UserData.getInstance().init(getApplicationContext());
		UserData.getInstance().setmNumImpressions(UserData.getInstance().getmNumImpressions() + 1);
		
		
		String s1 = getKey();
		mIabHelper = new IabHelper(this, s1);
		// Inventory is queried only after setup reports success; if setup fails, no purchases are
		// restored in this run.
		mIabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) 
			{
				if (result.isSuccess())
				{
					mIabHelper.queryInventoryAsync(mGotInventoryListener);
				}
			}
		});
		
		// ResourceManager receives the engine, physics world, game-services helper, billing helper
		// and ad objects. displayInterstitial later reads the interstitial back from it.
		ResourceManager.setup(this, (FixedStepEngine) mEngine, getApplicationContext(), mPhysicsWorld, CAMERA_WIDTH, CAMERA_HEIGHT, 1, 1, mHelper, mIabHelper, this.cb, this.adView, this.interstitial);
		SFXManager.getInstance();
		
		// Preloads the Default Chartboost interstitial so it can be shown without waiting.
		Chartboost.cacheInterstitial("Default");
		
		// Power Adcolony
		ResourceManager.activity.runOnUiThread(new Runnable() 
		{
			public void run() 
			{
				// AdColony is configured on the UI thread, and this activity registers itself for
				// the reward and availability callbacks handled further down.
				AdColony.configure(ResourceManager.activity, "version:1.0,store:google", APP_ID, ZONE_ID);
				
				// Disable this if you are not showing incentivized video.
				AdColony.addV4VCListener(ResourceManager.activity);
				// Disable this if you do not want to be notified when videos
				// are ready to show.
				AdColony.addAdAvailabilityListener(ResourceManager.activity);
				
			}
		});
		VibrationManager.getInstance();
		
		// Signals the engine only after every manager is set up, so scene creation can rely on
		// them.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) throws Exception 
	{
		this.mEngine.registerUpdateHandler(new FPSLogger());

		// The touch listener is attached to whatever scene showMainMenu left on the engine, so it
		// must follow that call.
		SceneManager.getInstance().showMainMenu();
		
		this.getEngine().getScene().setOnSceneTouchListener(this);

		pOnCreateSceneCallback.onCreateSceneFinished(this.mEngine.getScene());
	}

	@Override
	public void onPopulateScene(Scene pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception 
	{
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}
	
	@Override
	protected void onPause() 
	{
		if(adView != null)
			adView.pause();
		
		// Music is muted through the master volume while paused. The null check covers a pause
		// that happens before ResourceManager has an engine.
		if(ResourceManager.engine != null)		ResourceManager.engine.getMusicManager().setMasterVolume(0f);
		
		AdColony.pause();
		Chartboost.onPause(this);
		super.onPause();
		System.gc();
	}

	@Override
	protected synchronized void onResume() 
	{
		if(adView != null)
			adView.resume();
		
		// Restores the saved music level divided by 100; a level of 75 gives a master volume of
		// 0.75.
		if(ResourceManager.engine != null)		ResourceManager.engine.getMusicManager().setMasterVolume(UserData.getInstance().getMusicLevel() / 100f);
		
		AdColony.resume(this);
		Chartboost.onResume(this);
		super.onResume();
		System.gc();
	}

	@Override
	public void onDestroy() 
	{
		if (adView != null)		adView.destroy();
		
		// The billing helper is disposed and cleared, so no later callback in this activity can
		// reach it through the field.
		if (mIabHelper != null)		mIabHelper.dispose();
		mIabHelper = null;
		
		Chartboost.onDestroy(this);
		
		super.onDestroy();
	}


	// --- Google Analytical API
	@Override
	protected void onStart() 
	{
		super.onStart();
		// Analytics tracking starts here and is paired with activityStop in onStop.
		EasyTracker.getInstance(this).activityStart(this);
		Chartboost.onStart(this);
	}

	@Override
	protected void onStop()
	{
		super.onStop();
		EasyTracker.getInstance(this).activityStop(this);
		Chartboost.onStop(this);
	}
	
	@Override
	public void onBackPressed() 
	{
		// Checks run in a fixed order. With no engine yet, the press is ignored. Next, Chartboost
		// may consume it. Then any shown layer is handled, and only after that are scenes changed.
		if(ResourceManager.getInstance().engine == null){}
		else if(Chartboost.onBackPressed()){}
		else if (SceneManager.getInstance().mIsLayerShown)
		{
			// During play, the control layer is swapped for the pause menu instead of leaving the
			// level.
			if(SceneManager.getInstance().mCurrentLayer.equals(ControlLayer.getInstance()))	// Go to Pause Menu
			{
				SceneManager.getInstance().hideLayer();
				SceneManager.getInstance().showLayer(PauseMenuLayer.getInstance(), false, false, false);
			}
			else if (SceneManager.getInstance().mCurrentLayer.equals(GameCompleteLayer.getInstance()))	{}	// do nothing
			else
			{
				// Any other layer closes itself through its own onHideManagedLayer.
				SceneManager.getInstance().mCurrentLayer.onHideManagedLayer();
			}
		} 
		else 
		{
			// Any scene other than the main menu returns to it; on the main menu, the whole
			// process is terminated.
			if (!SceneManager.getInstance().mCurrentScene.equals(MainMenu.getInstance())) 
			{
				SceneManager.getInstance().showScene(MainMenu.getInstance());
			}	
			else
				System.exit(0);	
		}
	}

	
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) 
	{
		// Returning false leaves every scene touch unconsumed for other handlers.
		return false;
	}

	@Override
	public void onSignInFailed() 
	{

	}

	@Override
	public void onSignInSucceeded() 
	{

	}

	/** Gesture detection **/
	class MyGestureListener extends GestureDetector.SimpleOnGestureListener 
	{
		private static final String DEBUG_TAG = "Gestures";


		@Override
		public boolean onDown(MotionEvent event) 
		{
			// Only logs, and only while the level selection layer is displayed. Returning true
			// lets GestureDetector keep tracking the gesture and later report flings.
			if (LevelSelectionLayer.getInstance().isDisplaying)
				Log.d(DEBUG_TAG, "onDown: ");
			return true;
		}

		@Override
		public boolean onFling(MotionEvent event1, MotionEvent event2,
				float velocityX, float velocityY) {
			// A fling counts as horizontal only when its x speed exceeds its y speed. A start at x
			// 300 ending at x 100 logs a left swipe, and equal x values log nothing.
			if (Math.abs(velocityX) > Math.abs(velocityY)) {
				if (event1.getX() > event2.getX()) { // Left
					// swipe from right to left
					Log.d(DEBUG_TAG, "Swipe Left " + Float.toString(event1.getX()));
				} else if (event1.getX() < event2.getX()) { // Right
					// swipe from left to right
					Log.d(DEBUG_TAG, "Swipe Right " + Float.toString(event1.getX()));
				}
			}
			return true;
		}

	}


	/** Game and Activity Lifecycle **/

	protected void onActivityResult(int request, int response, Intent data) 
	{
		// The game-services helper sees every result first. The billing helper then claims
		// purchase results, and only results it does not handle reach the base class.
		ResourceManager.mHelper.onActivityResult(request, response, data);

		// Pass on the activity result to the helper for handling
		if (!mIabHelper.handleActivityResult(request, response, data)) 
		{
			// not handled, so handle it ourselves (here's where you'd
			// perform any handling of activity results not related to in-app
			// billing...
			super.onActivityResult(request, response, data);
		}
		// Everything else is handled. Do nothing.
	}

	/** Assembles the in-app billing public key from its parts. **/
	private String getKey() {
		// Joins the five key parts in order with no separator; the result is the key given to
		// IabHelper.
		String[] array = new String[5];
		array[0] = BASE64_P1;
		array[1] = BASE64_P2;
		array[2] = BASE64_P3;
		array[3] = BASE64_P4;
		array[4] = BASE64_P5;
		StringBuilder sb = new StringBuilder();
		for (String s : array) 
		{
			sb.append(s);
		}
		return sb.toString();
	}

	@Override
	public void onAdColonyAdAvailabilityChange(boolean available, String zone_id) 
	{
		if (available) 
		{
			// The toast is posted to the UI thread, and nothing is shown when videos become
			// unavailable.
			ResourceManager.activity.runOnUiThread(new Runnable() 
			{
				public void run() 
				{
					Toast msg = Toast.makeText(MainGameActivity.this, "New Videos are Available to be Played. Watch to Earn 1000 Free Coins.", Toast.LENGTH_LONG);
					msg.show();
				}
			});
		}
	}

	@Override
	public void onAdColonyAdAttemptFinished(AdColonyAd ad) 
	{
	}

	@Override
	public void onAdColonyAdStarted(AdColonyAd ad) 
	{
	}

	@Override
	public void onAdColonyV4VCReward(AdColonyV4VCReward reward)
	{
		// Coins are credited only for a successful reward, using the amount the reward carries.
		if (reward.success()) 
		{
			UserData.getInstance().addCoinsToBought(reward.amount());
			Toast msg = Toast.makeText(this, "+1000 Coins Added To Total Coins.", Toast.LENGTH_LONG);
			msg.show();
		}
	}

	@Override
	protected void onSetContentView() 
	{
		// UserData is initialised here as well, because the remove-ads setting is read below to
		// decide whether a banner is added.
		UserData.getInstance().init(getApplicationContext());

		final RelativeLayout relativeLayout = new RelativeLayout(this);

		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine, this);

		// The render surface is centred in a relative layout, so a banner can be placed along its
		// bottom edge.
		final RelativeLayout.LayoutParams surfaceViewLayoutParams = new RelativeLayout.LayoutParams(BaseGameActivity.createSurfaceViewLayoutParams());
		surfaceViewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);

		relativeLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);

		// Banner only when ads have not been removed
		if (!UserData.getInstance().getRemoveAdsSettings()) 
		{
			// The banner sits at the bottom centre of the layout and is created only when ads are
			// not removed. Otherwise adView stays null, which the null checks in onPause, onResume
			// and onDestroy allow for.
			final RelativeLayout.LayoutParams adViewLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			adViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			adViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

			// Create banner
			this.adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId("YOUR_ADMOB_BANNER_AD_UNIT_ID");

			// Set visibility
			adView.setVisibility(View.INVISIBLE);
			// Once the banner loads, the layout is asked to re-measure on the UI thread so the
			// banner is laid out with its size.
			adView.setAdListener(new AdListener() 
			{
				public void onAdLoaded() 
				{
					super.onAdLoaded();
					runOnUiThread(new Runnable() 
					{
						public void run() 
						{
							relativeLayout.requestLayout();
						}
					});
				}
			});

			AdRequest adRequest = new AdRequest.Builder().build();
			// Start loading the ad in the background.
			adView.loadAd(adRequest);
			adView.refreshDrawableState();
			relativeLayout.addView(this.adView, adViewLayoutParams);
		
		}
		this.setContentView(relativeLayout, frameLayoutLayoutParams);
	}

	public void displayInterstitial()
	{
		ResourceManager.activity.runOnUiThread(new Runnable() 
		{
			
			public void run() 
			{
				// Shows nothing if the interstitial has not finished loading; both the check and
				// the show run on the UI thread.
				if(ResourceManager.interstitial.isLoaded())
					ResourceManager.interstitial.show();
			}
		});
	}

	@Override
	public void initChartBoost()
	{
		super.initChartBoost();
	}
}
