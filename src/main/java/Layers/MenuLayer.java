/*
 * Builds and runs the main menu layer. It is a singleton that, on its first load, creates its
 * sprites and buttons, registers them as touch areas and attaches them. Each button's onClick
 * switches layers or scenes, opens Play Games screens, starts the remove-ads purchase, toggles
 * vibration, or launches store, ad and browser intents. Each time the layer is shown, onShowLayer
 * requests ads unless they were removed, may open the rating dialog, puts the side buttons back
 * off-screen and registers mSlideInUpdateHandler, which moves them inward frame by frame. Purchase
 * results come back through mPurchaseFinishedListener, which stores the remove-ads flag in
 * UserData that onShowLayer reads.
 */
package Layers;

import Billing.IabHelper;
import Billing.IabResult;
import Billing.Purchase;

import Managers.ResourceManager;
import Managers.SceneManager;
import Managers.VibrationManager;

import Scene.LevelPractice;

import Utils.GrowButton;
import Utils.UserData;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.games.Games;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyV4VCAd;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.input.touch.TouchEvent;

/**
 * Keeps each menu widget in a field so onLoadLayer builds it only while the field is still null,
 * and so onShowLayer and the slide handler can move it later.
 */
public class MenuLayer  extends ManagedLayer 
{

	/**
	 * Single shared instance returned by getInstance, created when the class is initialised.
	 */
	private static final MenuLayer INSTANCE = new MenuLayer();

	private GrowButton mPlayButton;
	private GrowButton mPracticeButton;
	private GrowButton mHowToPlayButton;
	private GrowButton mOptionButton;
	private GrowButton mAchievementButton;
	private GrowButton mLeaderBoardButton;
	private GrowButton mLikeButton;
	private GrowButton mRemoveAds;
	public GrowButton mWatchVideo;
	private GrowButton mBackButton;
	private GrowButton mMoreGamesButton;
	private GrowButton mRating;
	private TiledSprite vibrateButtonSprite;
	private Sprite mMenuStick;
	private Sprite mGameName;

	/**
	 * Replaced with a new ad object on every watch-video tap and read only inside that tap's
	 * runnable.
	 */
	private AdColonyV4VCAd v4vc_ad;


	/**
	 * Stays null until the first like tap. Once it is set, later taps with the like flag still
	 * unset open nothing and grant nothing.
	 */
	private Intent browserIntent;


	/**
	 * Set while the rating dialog is open so onShowLayer does not open a second one. Both dialog
	 * buttons and cancelling clear it.
	 */
	private boolean mIsRateNowShowing = false;

	/**
	 * Pixels per second, multiplied by each frame's elapsed seconds. At 60 frames per second each
	 * step is about 1.33 pixels.
	 */
	private final int SLIDER_SPEED = 80;
	/**
	 * Left-side buttons start 100 pixels past the left edge and slide right until X reaches
	 * LEFT_ENDX. That is a 110-pixel trip, about 1.4 seconds at SLIDER_SPEED.
	 */
	private final int LEFT_STARTX = -100;
	private final int LEFT_ENDX = 10;
	/**
	 * Right-side buttons start at 530 and slide left until X passes RIGHT_ENDX, a 100-pixel trip
	 * of 1.25 seconds.
	 */
	private final int RIGHT_STARTX = 530;
	private final int RIGHT_ENDX = 430;
	/**
	 * Passed to launchPurchaseFlow as the request code for the purchase activity.
	 */
	private final int BUILD = 123456;




	public static MenuLayer getInstance() 
	{
		return INSTANCE;
	}

	/**
	 * Constructor.
	 */
	public MenuLayer() 
	{
	}

	@Override
	public void onLoadLayer() 
	{
		// Guard so the sprites are created, registered and attached only on the first load. Later
		// calls do nothing.
		if (!mHasLoaded) {
			mHasLoaded = true;

			ResourceManager.getInstance().loadMenuLayerTextures();

			// With binding on, a touch that begins on an area keeps sending move and up events to
			// that area even after the finger leaves it.
			this.setTouchAreaBindingOnActionDownEnabled(true);
			this.setTouchAreaBindingOnActionMoveEnabled(true);


			// Tile 0 shows vibration on and tile 1 shows it off, the same mapping used when the
			// initial tile is chosen below.
			if (vibrateButtonSprite == null) {
				vibrateButtonSprite = new TiledSprite(540, 
						ResourceManager.engine.getCamera().getHeight()-140, 
						ResourceManager.mTiledTextureRegionVibrateButton, 
						ResourceManager.activity.getVertexBufferObjectManager()) {

					@Override
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,float pTouchAreaLocalX, float pTouchAreaLocalY) 
					{	
						// Only the down event flips the setting, so one tap toggles it once even
						// though move events are bound to this sprite.
						if(pSceneTouchEvent.isActionDown()){
							if(UserData.getInstance().getVibrationSettings()){
								UserData.getInstance().setVibrationSettings(false);
								VibrationManager.getInstance().vibratePulse();
								setCurrentTileIndex(1);

								// Toasts must be created on the Android UI thread, not on the
								// engine thread that delivers touches.
								ResourceManager.activity.runOnUiThread(new Runnable() {
									public void run() {
										Toast.makeText(ResourceManager.context, "Vibration Feedback Disabled", Toast.LENGTH_SHORT).show();
									}
								});	

							}

							else{
								VibrationManager.getInstance().vibratePulse();
								UserData.getInstance().setVibrationSettings(true);
								setCurrentTileIndex(0);

								ResourceManager.activity.runOnUiThread(new Runnable() {
									public void run() {
										Toast.makeText(ResourceManager.context, "Vibration Feedback Enabled", Toast.LENGTH_SHORT).show();
									}
								});	
							}
						}
						// Returning true consumes every touch on the sprite, including move and up
						// events.
						return true;
					}
				};
			}

			if (mMenuStick == null) {
				// Placed 10 pixels left of the camera's horizontal midpoint.
				mMenuStick = new Sprite((ResourceManager.cameraWidth/2) - 10, 122,
						27, 247,
						ResourceManager.mTextureRegionMenuWoodStick,
						ResourceManager.activity.getVertexBufferObjectManager());
			}

			if (mGameName == null) {
				mGameName = new Sprite(0, 5,
						480, 120,
						ResourceManager.mTextureRegionMenuGameName,
						ResourceManager.activity.getVertexBufferObjectManager());
			}

			if (mLeaderBoardButton == null) {
				mLeaderBoardButton = new GrowButton(LEFT_STARTX,  ResourceManager.engine.getCamera().getHeight()-130,
						ResourceManager.mTextureRegionMenuLeaderBoard) {

					@Override
					public void onClick() {
						// When not signed in, starts the helper and reconnects, then opens the
						// leaderboards only if the client already reports connected. Otherwise
						// this tap opens nothing.
						if (!ResourceManager.mHelper.isSignedIn()) 
						{
							ResourceManager.mHelper.onStart(ResourceManager.activity);
							ResourceManager.mHelper.getApiClient().reconnect();
							
							if(ResourceManager.mHelper.getApiClient().isConnected()){
								ResourceManager.activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(ResourceManager.mHelper.getApiClient()),6);	
							}

						} else {
							ResourceManager.activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(ResourceManager.mHelper.getApiClient()),6);
						}
					}	
				};
			}

			if (mAchievementButton == null) {
				mAchievementButton = new GrowButton(LEFT_STARTX, ResourceManager.engine.getCamera().getHeight()-90,
						ResourceManager.mTextureRegionMenuAchievement) {

					@Override
					public void onClick() {
						// Same sign-in path as the leaderboard button, but opens the achievements
						// screen with request code 8.
						if (!ResourceManager.mHelper.isSignedIn()) 
						{
							ResourceManager.mHelper.onStart(ResourceManager.activity);
							ResourceManager.mHelper.getApiClient().reconnect();
							
							if(ResourceManager.mHelper.getApiClient().isConnected()){
								ResourceManager.activity.startActivityForResult(Games.Achievements.getAchievementsIntent(ResourceManager.mHelper.getApiClient()), 8);	
							}
						} else {
							ResourceManager.activity.startActivityForResult(Games.Achievements.getAchievementsIntent(ResourceManager.mHelper.getApiClient()), 8);

						}
					}	
				};
			}

			if (mPlayButton == null) {
				mPlayButton = new GrowButton(165, 103,
						ResourceManager.mTextureRegionMenuPlayButton) {

					@Override
					public void onClick() {
						// Hides the current layer first, then shows level selection in its place.
						SceneManager.getInstance().hideLayer();
						SceneManager.getInstance().showLayer(LevelSelectionLayer.getInstance(), false, false, false);  
					}	
				};
			}

			if (mPracticeButton == null) {
				mPracticeButton = new GrowButton(117, 156,
						ResourceManager.mTextureRegionMenuPracticeButton) {

					@Override
					public void onClick() {
						SceneManager.getInstance().hideLayer();
						// Practice is a full scene, so it is opened with showScene rather than
						// showLayer.
						SceneManager.getInstance().showScene(LevelPractice.getInstance());
					}	
				};
			}

			if (mHowToPlayButton == null) {
				mHowToPlayButton = new GrowButton(117, 262,
						ResourceManager.mTextureRegionMenuHowToPlayButton) {

					@Override
					public void onClick() {
						SceneManager.getInstance().hideLayer();
						SceneManager.getInstance().showLayer(HowToPlay.getInstance(), false, false, false);  
					}	
				};
			}

			if (mOptionButton == null) {
				mOptionButton = new GrowButton(117, 209,
						ResourceManager.mTextureRegionMenuOptionButton) {

					@Override
					public void onClick() {

						// Unlike play, practice and how-to-play, this does not call hideLayer
						// before showing the option layer.
						SceneManager.getInstance().showLayer(OptionLayer.getInstance(), false, false, false);  
					}	
				};
			}
			
			
			if (mRemoveAds == null) {
				// Starts 5 pixels further left than LEFT_STARTX, but onShowLayer resets it to
				// LEFT_STARTX each time the layer appears.
				mRemoveAds = new GrowButton(LEFT_STARTX-5, ResourceManager.engine.getCamera().getHeight() - 50,
						ResourceManager.mTextureRegionMenuRemoveAdsButton) {
					@Override
					public void onClick() 
					{	
						try {
							// Ignores the tap while the billing helper is already running an async
							// operation; the result arrives in mPurchaseFinishedListener.
							// Exceptions thrown by the flow are caught and nothing else happens.
							if (!ResourceManager.mIabHelper.mAsyncInProgress) {
								ResourceManager.mIabHelper.launchPurchaseFlow(ResourceManager.activity,
										"remove_ads", BUILD,mPurchaseFinishedListener);
							}
						} catch (Exception e) {
							
						}
					}
				};
			}
			
			if (mLikeButton == null) {
				mLikeButton = new GrowButton(RIGHT_STARTX,  ResourceManager.engine.getCamera().getHeight() - 60,
						ResourceManager.mTextureRegionMenuFaceBookButton) {
					@Override
					public void onClick() 
					{

						// The reward path runs only while the like flag is unset and browserIntent
						// is still null. It opens the page, shows a toast, sets the flag and adds
						// 3000 coins, so any later tap reaches the Already Liked branch.
						if(!UserData.getInstance().getifLikeClickedSettings() ){

							if(browserIntent == null ){
								browserIntent = new Intent(Intent.ACTION_VIEW, Uri
										.parse("https://www.facebook.com/pages/sample-page/000000000000000?ref_type=bookmark"));
								ResourceManager.activity.startActivity(browserIntent);	

								ResourceManager.activity.runOnUiThread(new Runnable() {
									public void run() {
										Toast.makeText(ResourceManager.context, "3000 Coins Added To Your Total Coins.", Toast.LENGTH_LONG).show();
									}
								});
								UserData.getInstance().setLikeClickedSettings(true);
								UserData.getInstance().addCoinsToBought(3000);
							}	
						}
						
						else{	
							ResourceManager.activity.runOnUiThread(new Runnable() {
								public void run() {
									Toast.makeText(ResourceManager.context, "Already Liked.", Toast.LENGTH_LONG).show();
								}
							});
						}		
					}
				};
				// Scale 0.5 matches the first value given to setScales below.
				mLikeButton.setScale(0.5f);
			}
			
			
			if (mWatchVideo == null) {

				mWatchVideo = new GrowButton(RIGHT_STARTX,  ResourceManager.engine.getCamera().getHeight() - 110,
						ResourceManager.mTextureRegionMenuWatchVideoButton) {
					@Override
					public void onClick() 
					{
						ResourceManager.activity.runOnUiThread(new Runnable() {
							public void run() {
								// Builds a rewarded video ad with confirmation and results
								// dialogs, with the activity as listener, and shows it at once.
								v4vc_ad = new AdColonyV4VCAd("YOUR_ADCOLONY_ZONE_ID").withListener(ResourceManager.activity).withConfirmationDialog().withResultsDialog();
								v4vc_ad.show();	

								// If the zone's status is still loading, a toast tells the player
								// to wait.
								if(AdColony.statusForZone("YOUR_ADCOLONY_ZONE_ID").equals("loading") ) {
									Toast.makeText(ResourceManager.activity, "Prepairing Ads Wait A Minute.", Toast.LENGTH_LONG).show();
								}	
							}
						});	
					}	
				};
				mWatchVideo.setScale(0.6f);
			}
			
			
			if (mBackButton == null) {
				mBackButton = new GrowButton(540, 10,
						ResourceManager.mTextureRegionBackButton) {

					@Override
					public void onClick() {
						// Ends the whole process immediately instead of finishing the activity.
						System.exit(0);
						
					}	
				};
			}
			
			if (mRating == null) {
				mRating = new GrowButton(ResourceManager.cameraWidth - 80, 10,
						ResourceManager.mTextureRegionRating) {

					@Override
					public void onClick() {
						// Opens the store app's listing. If no app handles the market scheme,
						// startActivity throws ActivityNotFoundException and the web listing opens
						// instead.
						try {
							ResourceManager.activity.startActivity(new Intent(Intent.ACTION_VIEW, 
									Uri.parse("market://details?id=com.torsalor.bikegamenewupdated")));
						} catch (android.content.ActivityNotFoundException anfe) {
							ResourceManager.activity.startActivity(new Intent(Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id=com.torsalor.bikegamenewupdated")));
						}						
					}	
				};
			}
			
			
			
			if (mMoreGamesButton == null) {
				// Starts at LEFT_STARTX minus 5 and is reset to that value in onShowLayer. It
				// slides with the left group but is not part of that group's stop test.
				mMoreGamesButton = new GrowButton(LEFT_STARTX-5,  120,
						ResourceManager.mTextureRegionMoreGames) {
					@Override
					public void onClick() 
					{
						ResourceManager.activity.runOnUiThread(new Runnable() {
							public void run() {
								// Shows the more-apps page for the default location, on the UI
								// thread.
								Chartboost.showMoreApps("Default");	
							}
						});
					}
					
				};
				mMoreGamesButton.setScale(0.8f);
			}
			
			
			// Sets the toggle's tile from the saved setting so it shows the right state from the
			// first frame.
			if(UserData.getInstance().getVibrationSettings()){
				vibrateButtonSprite.setCurrentTileIndex(0);
			}

			else{
				vibrateButtonSprite.setCurrentTileIndex(1);
			}


			// The first value in each pair equals the scale set at construction: 0.6, 0.5 and 0.8
			// for the video, like and more-games buttons, and 1.0 for the rest.
			mPlayButton.setScales(1.0f, 1.2f);
			mPracticeButton.setScales(1.0f, 1.2f);
			mHowToPlayButton.setScales(1.0f, 1.2f);
			mOptionButton.setScales(1.0f, 1.2f);
			mAchievementButton.setScales(1.0f, 1.2f);
			mLeaderBoardButton.setScales(1.0f, 1.2f);
			mRemoveAds.setScales(1.0f, 1.2f);
			mWatchVideo.setScales(0.6f, 0.7f);
			mLikeButton.setScales(0.5f, 0.6f);
			mBackButton.setScales(1.0f, 1.2f);
			mMoreGamesButton.setScales(0.8f, 1.0f);
			mRating.setScales(1.0f, 1.2f);


			// Only buttons and the vibrate toggle get touch areas; the game title and wooden stick
			// are drawn but not touchable.
			registerTouchArea(mPlayButton);
			registerTouchArea(mPracticeButton);
			registerTouchArea(mHowToPlayButton);
			registerTouchArea(mOptionButton);
			registerTouchArea(vibrateButtonSprite);
			registerTouchArea(mAchievementButton);
			registerTouchArea(mLeaderBoardButton);
			registerTouchArea(mLikeButton);
			registerTouchArea(mRemoveAds);
			registerTouchArea(mWatchVideo);
			registerTouchArea(mBackButton);
			registerTouchArea(mMoreGamesButton);
			registerTouchArea(mRating);




			// Children draw in attach order, so the buttons attached after the title and stick are
			// drawn over them.
			attachChild(mBackButton);
			attachChild(mGameName);
			attachChild(mMenuStick);
			attachChild(mPlayButton);
			attachChild(mPracticeButton);
			attachChild(mHowToPlayButton);
			attachChild(mOptionButton);
			attachChild(vibrateButtonSprite);
			attachChild(mAchievementButton);
			attachChild(mLeaderBoardButton);
			attachChild(mLikeButton);
			attachChild(mRemoveAds);
			attachChild(mWatchVideo);
			attachChild(mMoreGamesButton);
			attachChild(mRating);


		}

	}


	@Override
	public void onShowLayer() 
	{

		// Interstitial ads are requested only while the remove-ads flag is unset.
		if (!UserData.getInstance().getRemoveAdsSettings()){
			ResourceManager.activity.runOnUiThread(new Runnable() {
				public void run() {
					AdRequest adRequest = new AdRequest.Builder().build();
					ResourceManager.interstitial.loadAd(adRequest);
					Chartboost.showInterstitial("Default");
				}
			});	
		}
		
		// Asks for a rating once the stored impression count reaches 10, the player has not rated
		// and no rating dialog is open. For example, at 9 impressions nothing appears.
		if(UserData.getInstance().getmNumImpressions() >= 10 && !UserData.getInstance().ismHasRated() && !mIsRateNowShowing)
		{
			ResourceManager.activity.runOnUiThread(new Runnable() {
				public void run() {
						showRateNow(ResourceManager.activity);
				}
			});
		}	


		// Puts every side button back at its off-screen start so the slide-in replays on each
		// show. Vibrate and back start at 540, 10 pixels right of the like and video buttons, so
		// they also stop about 10 pixels right of them.
		mAchievementButton.setX(LEFT_STARTX);
		mRemoveAds.setX(LEFT_STARTX);
		mLeaderBoardButton.setX(LEFT_STARTX);
		mMoreGamesButton.setX(LEFT_STARTX-5);
		mLikeButton.setX(RIGHT_STARTX);
		mWatchVideo.setX(RIGHT_STARTX);
		vibrateButtonSprite.setX(540);
		mBackButton.setX(540);
		// The banner is made visible only when the view exists and ads were not removed.
		if(ResourceManager.adView != null && !UserData.getInstance().getRemoveAdsSettings()){
			ResourceManager.activity.runOnUiThread(new Runnable() {
				public void run() {
					ResourceManager.adView.setVisibility(View.VISIBLE);
				}
			});	
		}
		// Runs every frame until onHideLayer or onUnloadLayer removes it.
		registerUpdateHandler(mSlideInUpdateHandler);
	}

	// Slides the side buttons in from the screen edges until they reach their end positions.
	IUpdateHandler mSlideInUpdateHandler = new IUpdateHandler() {
		@Override
		public void onUpdate(float pSecondsElapsed) {
			// All three left buttons must still be left of LEFT_ENDX for the group to move. They
			// start level and take equal steps, so they stop on the same frame, which can pass 10
			// by up to one step. More games moves with them and stays 5 pixels behind.
			if(mLeaderBoardButton.getX() < LEFT_ENDX && mRemoveAds.getX() < LEFT_ENDX && mAchievementButton.getX() < LEFT_ENDX){

				mLeaderBoardButton.setPosition(mLeaderBoardButton.getX() + (SLIDER_SPEED * pSecondsElapsed),  mLeaderBoardButton.getY());
				mRemoveAds.setPosition(mRemoveAds.getX() + (SLIDER_SPEED * pSecondsElapsed),  mRemoveAds.getY());
				mAchievementButton.setPosition(mAchievementButton.getX() + (SLIDER_SPEED * pSecondsElapsed),  mAchievementButton.getY());
				mMoreGamesButton.setPosition(mMoreGamesButton.getX() + (SLIDER_SPEED * pSecondsElapsed),  mMoreGamesButton.getY());
			}

			// The right group moves while both the like and video buttons are still right of
			// RIGHT_ENDX. The vibrate toggle and back button move along without being tested.
			if(mLikeButton.getX() > RIGHT_ENDX && mWatchVideo.getX() > RIGHT_ENDX ) { 
				mLikeButton.setPosition(mLikeButton.getX() - (SLIDER_SPEED * pSecondsElapsed),  mLikeButton.getY());
				mWatchVideo.setPosition(mWatchVideo.getX() - (SLIDER_SPEED * pSecondsElapsed),  mWatchVideo.getY());
				vibrateButtonSprite.setPosition(vibrateButtonSprite.getX() - (SLIDER_SPEED * pSecondsElapsed),  vibrateButtonSprite.getY());
				mBackButton.setPosition(mBackButton.getX() - (SLIDER_SPEED * pSecondsElapsed),  mBackButton.getY());

			}
		}

		// Nothing to reset here; start positions are restored in onShowLayer.
		@Override
		public void reset() {}	
	};



	@Override
	public void onHideLayer() 
	{
		// Stops the slide before hiding, and the method then ends the process.
		unregisterUpdateHandler(mSlideInUpdateHandler);
		SceneManager.getInstance().hideLayer();
		System.exit(0);
	}

	@Override
	public void onUnloadLayer() 
	{
		// Posted to the update thread so children are disposed and detached between frames rather
		// than while the engine is updating or drawing them.
		ResourceManager.getInstance().engine.runOnUpdateThread(new Runnable() { 
			@Override
			public void run() 
			{
				
				// Disposes each child while it is still attached, then detaches them all in one
				// call.
				for(int i = 0; i < MenuLayer.this.getChildCount(); i++) { 
					MenuLayer.this.getChildByIndex(i).dispose();   //call each sprite's dispose method
				} 
				MenuLayer.this.detachChildren();
				
				
				// Also removes every update handler, including the slide-in handler.
				MenuLayer.this.clearEntityModifiers();
				MenuLayer.this.clearTouchAreas();
				MenuLayer.this.clearUpdateHandlers(); 
				
			}
		});
	}

	/**
	 * Builds an AlertDialog, so it must run on the UI thread; onShowLayer posts it there.
	 */
	private void showRateNow(Context context) 
	{
		// Set before the dialog is built so a later onShowLayer check sees it as already open.
		mIsRateNowShowing = true;
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);

		alertDialogBuilder.setTitle("Rate Now");
		alertDialogBuilder.setMessage("If you liked this game then Rate this Game a 5 Star..")
		.setPositiveButton("Rate 5 Star", new DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(DialogInterface dialog,int id) 
			{
				try {
					ResourceManager.activity.startActivity(new Intent(Intent.ACTION_VIEW, 
							Uri.parse("market://details?id=com.torsalor.bikegamenewupdated")));
				} catch (android.content.ActivityNotFoundException anfe) {
					ResourceManager.activity.startActivity(new Intent(Intent.ACTION_VIEW,
							Uri.parse("http://play.google.com/store/apps/details?id=com.torsalor.bikegamenewupdated")));
				}
				// Marks the game as rated, so the impression check in onShowLayer stops showing
				// the dialog.
				UserData.getInstance().setmHasRated(true);
				dialog.dismiss();
				mIsRateNowShowing = false;
			}
		})
		.setNegativeButton("Not Now",new DialogInterface.OnClickListener() 
		{
			@Override
			public void onClick(DialogInterface dialog, int id) 
			{
				// Resets the impression count to 0, so the dialog returns only after the count
				// reaches 10 again.
				UserData.getInstance().setmNumImpressions(0);
				dialog.dismiss();
				mIsRateNowShowing = false;
			}
		})
		.setOnCancelListener(new DialogInterface.OnCancelListener() 
		{
			@Override
			public void onCancel(DialogInterface dialog) 
			{
				// Cancelling changes neither the rated flag nor the count, so the dialog can
				// reappear on the next show.
				mIsRateNowShowing = false;
			}
		});  
		AlertDialog alertDialog = alertDialogBuilder.create(); 
		alertDialog.show();  
	}
	
	
	/**
	 * Receives the outcome of the purchase flow started by the remove-ads button.
	 */
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() 
	{
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) 
		{
			// Failure returns before purchase is read. On success, only the remove_ads SKU sets
			// the flag, which onShowLayer checks the next time it runs.
			if (result.isFailure()) {
				return;
			} else if (purchase.getSku().equals("remove_ads")) {
				
				UserData.getInstance().setRemoveAdsSettings(true);
			}
		}
	};
	
}
