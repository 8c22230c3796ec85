/*
 * Shows the end-of-level summary over the level scene: a dimmed backdrop, a picture of the level
 * just played, a timed series of spinning trick counts, the level score, and finally a pulsing
 * prompt and a leaderboard button. onLoadLayer builds and attaches every element once. onShowLayer
 * does four things: it sends the level's results to Google Play Games when connected, picks the
 * level picture, rewinds the timeline and pauses physics by unregistering the physics world from
 * the current scene. The update handler then reveals each element by accumulated time and sets the
 * completion flag. After that, a touch calls hideLayer, which restores physics and the control
 * layer, and then the level scene is reset.
 */
package Layers;

import Managers.GameScoreManager;
import Managers.GameStateManager;
import Managers.ResourceManager;
import Managers.SFXManager;
import Managers.SceneManager;

import Scene.LevelBuilding;
import Scene.LevelCountrySide;
import Scene.LevelPractice;
import Scene.LevelPuzzle;
import Scene.LevelShadow;
import Scene.LevelWindMill;

import Utils.GrowButton;
import Utils.TextViews;
import Utils.UserData;

import android.view.View;

import com.torsalor.bikegamenewupdated.R;
import com.google.android.gms.games.Games;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

/**
 * The class is its own scene touch listener, so a touch on the overlay ends the summary once the
 * reveal has finished.
 */
public class GameCompleteLayer extends ManagedLayer implements IOnSceneTouchListener 
{
	/**
	 * This is the shared instance. onLoadLayer registers this object as the touch listener, so
	 * touches reach the singleton even if another instance was constructed.
	 */
	private  static  final  GameCompleteLayer INSTANCE = new GameCompleteLayer();
	public  static  GameCompleteLayer getInstance()
	{ return INSTANCE; }
	
	/**
	 * onLoadLayer must run before onShowLayer, resetLayer or hideLayer, because those dereference
	 * the entities it creates without null checks.
	 */
	public GameCompleteLayer()
	{    
	}
	
	//Layer Variables
	private  Rectangle  mBackGround ;
	/**
	 * The score line, unlike the other texts, starts huge and fully transparent and shrinks into
	 * place while fading in.
	 */
	private  Text       mScoreText;
	/**
	 * The title line; its text is set on every frame of the first phase from GameStateManager's
	 * completion state.
	 */
	private  Text		mLevelProgress;
	/**
	 * The seven counter lines are revealed in the order declared here, each during its own
	 * 0.4-second phase of the timeline.
	 */
	private  Text		mamatureWheelieScoreText;
	private  Text		mperfectWheelieScoreText;
	private  Text       mproWheelieScoreText;
	private  Text       mstuntmanWheelieScoreText;
	private  Text       mstoppieScoreText;
	private  Text       mFrontFlipScoreText;
	private  Text       mBackFlipScoreText;
	/**
	 * The prompt appears only in the final phase, and its alpha then follows a sine wave.
	 */
	private  Text 		mTapToContinueText;
	/**
	 * The leaderboard button is hidden until the final phase; it is registered as a touch area so
	 * its onClick can fire.
	 */
	private  Sprite     mLeaderBoard;
	/**
	 * Five level pictures exist, but onShowLayer leaves at most one of them visible, the one
	 * matching the scene just played.
	 */
	private  Sprite     mLevelWindMill;
	private  Sprite     mLevelCountrySide;
	private  Sprite     mLevelBuilding;
	private  Sprite     mLevelShadow;
	private  Sprite     mLevelPuzzle;
	
	//Layer State Variables
	private  boolean    isLayerAnimationComplete = false;
	/**
	 * This flag is set in onShowLayer and cleared only in hideLayer; other code reads it through
	 * isLayerShowing().
	 */
	private  boolean    isLayerShowing           = false;
	
	//Layer Timer
	private float elapsedtime = -1;
		
	//Text Positions and Values
	private final int     GAME_COMPLETE_TEXT_POSX                = 260;
	private final int     GAME_COMPLETE_TEXT_POSY                = 30;
	private final float   GAME_COMPLETE_TEXT_MINALPHA            = 0.2f;
	private final float   GAME_COMPLETE_TEXT_MAXSCALE            = 1.3f;
	private final float   GAME_COMPLETE_TEXT_MINSCALE            = 0.2f;  
	private final float   GAME_COMPLETE_TEXT_NUMBERSOFROTATION   = 1.99f;
	private final float   GAME_COMPLETE_TEXT_ANIMATIONTIME 	     = 0.5f;

	/**
	 * The amateur wheelie line occupies the 0.5 to 0.9 second phase. Its 0.99 turns is 356.4
	 * degrees, so it ends slightly tilted.
	 */
	private final int     AMATURE_WHEELIE_TEXT_POSX                = 220;
	private final int     AMATURE_WHEELIE_TEXT_POSY                = 90;
	private final float   AMATURE_WHEELIE_TEXT_MINALPHA            = 0.2f;
	private final float   AMATURE_WHEELIE_TEXT_MAXSCALE            = 1.0f;
	private final float   AMATURE_WHEELIE_TEXT_MINSCALE            = 0.2f;  
	private final float   AMATURE_WHEELIE_TEXT_NUMBERSOFROTATION   = 0.99f;
	private final float   AMATURE_WHEELIE_TEXT_ANIMATIONTIME 	   = 0.4f;
	
	/**
	 * The perfect wheelie line occupies 0.9 to 1.3 seconds. Its 1.03 turns is 370.8 degrees, so it
	 * ends 10.8 degrees past upright.
	 */
	private final int     PERFECT_WHEELIE_TEXT_POSX                = 240;
	private final int     PERFECT_WHEELIE_TEXT_POSY                = 130;
	private final float   PERFECT_WHEELIE_MINALPHA                 = 0.2f;
	private final float   PERFECT_WHEELIE_TEXT_MAXSCALE            = 1.0f;
	private final float   PERFECT_WHEELIE_TEXT_MINSCALE            = 0.2f;  
	private final float   PERFECT_WHEELIE_TEXT_NUMBERSOFROTATION   = 1.03f;
	private final float   PERFECT_WHEELIE_TEXT_ANIMATIONTIME       = 0.4f;
	
	/**
	 * The pro wheelie line occupies 1.3 to 1.7 seconds.
	 */
	private final int     PRO_WHEELIE_TEXT_POSX                    = 260;
	private final int     PRO_WHEELIE_TEXT_POSY                    = 170;
	private final float   PRO_WHEELIE_MINALPHA                     = 0.2f;
	private final float   PRO_WHEELIE_TEXT_MAXSCALE                = 1.0f;
	private final float   PRO_WHEELIE_TEXT_MINSCALE                = 0.2f;  
	private final float   PRO_WHEELIE_TEXT_NUMBERSOFROTATION       = 0.99f;
	private final float   PRO_WHEELIE_TEXT_ANIMATIONTIME           = 0.4f;
	
	/**
	 * The stuntman line occupies 1.7 to 2.1 seconds. Its 1.01 turns is 363.6 degrees.
	 */
	private final int     STUNTMAN_WHEELIE_TEXT_POSX               = 220;
	private final int     STUNTMAN_WHEELIE_TEXT_POSY               = 210;
	private final float   STUNTMAN_WHEELIE_MINALPHA                = 0.2f;
	private final float   STUNTMAN_WHEELIE_TEXT_MAXSCALE           = 1.0f;
	private final float   STUNTMAN_WHEELIE_TEXT_MINSCALE           = 0.2f;  
	private final float   STUNTMAN_WHEELIE_TEXT_NUMBERSOFROTATION  = 1.01f;
	private final float   STUNTMAN_WHEELIE_TEXT_ANIMATIONTIME      = 0.4f;
	
	/**
	 * The stoppie line occupies 2.1 to 2.5 seconds.
	 */
	private final int     STOPPIE_WHEELIE_TEXT_POSX                = 240;
	private final int     STOPPIE_WHEELIE_TEXT_POSY                = 250;
	private final float   STOPPIE_WHEELIE_MINALPHA                 = 0.2f;
	private final float   STOPPIE_WHEELIE_TEXT_MAXSCALE            = 1.0f;
	private final float   STOPPIE_WHEELIE_TEXT_MINSCALE            = 0.2f;  
	private final float   STOPPIE_WHEELIE_TEXT_NUMBERSOFROTATION   = 0.99f;
	private final float   STOPPIE_WHEELIE_TEXT_ANIMATIONTIME       = 0.4f;
	
	/**
	 * The front flip line occupies 2.5 to 2.9 seconds.
	 */
	private final int     FRONT_FLIP_TEXT_POSX                     = 260;
	private final int     FRONT_FLIP_TEXT_POSY                     = 290;
	private final float   FRONT_FLIP_MINALPHA                      = 0.2f;
	private final float   FRONT_FLIP_TEXT_MAXSCALE                 = 1.0f;
	private final float   FRONT_FLIP_TEXT_MINSCALE                 = 0.2f;  
	private final float   FRONT_FLIP_TEXT_NUMBERSOFROTATION        = 1.01f;
	private final float   FRONT_FLIP_TEXT_ANIMATIONTIME            = 0.4f;
	
	/**
	 * The back flip line occupies 2.9 to 3.3 seconds, which is where the counter phases end.
	 */
	private final int     BACK_FLIP_TEXT_POSX                      = 280;
	private final int     BACK_FLIP_TEXT_POSY                      = 320;
	private final float   BACK_FLIP_MINALPHA                       = 0.2f;
	private final float   BACK_FLIP_TEXT_MAXSCALE                  = 1.0f;
	private final float   BACK_FLIP_TEXT_MINSCALE                  = 0.2f;  
	private final float   BACK_FLIP_TEXT_NUMBERSOFROTATION         = 1.03f;
	private final float   BACK_FLIP_TEXT_ANIMATIONTIME             = 0.4f;
	
	/**
	 * The frequency is in radians per second inside Math.sin, so a value of 1 gives one pulse
	 * about every 6.28 seconds. The rotation is in degrees.
	 */
	private final int     TAP_TO_CONTINUE_POSX                     = 50;
	private final int     TAP_TO_CONTINUE_POSY                     = 300;
	private final int     TAP_TO_CONTINUE_FREQUENCY                = 1;
	private final float   TAP_TO_CONTINUE_ROTATION                 = -10f;
	
	private final int     SCORE_TEXT_POSX                          = 50;
	private final int     SCORE_TEXT_POSY                          = 265;
	private final int     SCORE_TEXT_ROTATION                      = -10;
	/**
	 * The score text starts at 10x scale and shrinks by (10 - 1.5) / 1 = 8.5 per second toward 1.5
	 * during its one-second phase, from 3.3 to 4.3 seconds.
	 */
	private final float   SCORE_TEXT_MAXSCALE                      = 10f;
	private final float   SCORE_TEXT_MINSCALE                      = 1.5f;  
	private final float   SCORE_TEXT_ANIMATIONTIME                 = 1f;
		
	//Sound Triggers
	private   boolean     isGameProgressSoundPlayed          = false;
	/**
	 * Each flag limits its phase's sound to the first frame of that phase; resetLayer clears them
	 * all so the next showing plays them again.
	 */
	private   boolean     isAmatureWheelieSoundPlayed        = false;
	private   boolean     isPerfectWheelieSoundPlayed        = false;
	private   boolean     isProWheelieSoundPlayed            = false;
	private   boolean     isStuntManWheelieSoundPlayed       = false;
	private   boolean     isStoppieSoundPlayed               = false;
	private   boolean     isFrontFlipSoundPlayed             = false;
	private   boolean     isBackFlipSoundPlayed              = false;
	private   boolean     isGameScoreSoundPlayed             = false;
	
	/**
	 * This creates each entity only if it is still null, then wires up touch and update handling
	 * and attaches everything to the layer.
	 */
	@Override
	public void onLoadLayer() {
		// The mHasLoaded guard stops later calls from creating duplicates or attaching the same
		// children a second time.
		if(mHasLoaded == false)	    {
			mHasLoaded = true;
			//CREATE THE LAYER COMPONENTS HERE 
			if(mBackGround == null)	{ 
				// The background covers the whole camera from the origin; black at 0.6 alpha dims
				// the level frozen underneath.
				mBackGround = new Rectangle(0, 0, ResourceManager.engine.getCamera().getWidth(), ResourceManager.engine.getCamera().getHeight(), ResourceManager.activity.getVertexBufferObjectManager());
				mBackGround.setColor(0.0f, 0.0f, 0.0f, 0.6f);
			}
			
			if(mLeaderBoard == null)	{ 
				// The button sits at 60,230 and uses the menu leaderboard texture; its onClick
				// runs when the registered touch area is tapped.
				mLeaderBoard    = new GrowButton(60,230, ResourceManager.mTextureRegionMenuLeaderBoard) { 
					public void onClick() {
						// When signed in, the leaderboard list opens straight away.
						if(!ResourceManager.mHelper.isSignedIn())
		        		{
		        			// When not signed in, the helper is started and the API client is
		        			// asked to reconnect. The list opens only if the client already
		        			// reports connected at the check just after that; otherwise this tap
		        			// shows nothing.
		        			ResourceManager.mHelper.onStart(ResourceManager.activity); 
		    	            ResourceManager.mHelper.getApiClient().reconnect();	
		    	            if (ResourceManager.mHelper.getApiClient().isConnected())	{
		    	            	// Request code 6 comes back with the result to the activity's
		    	            	// onActivityResult.
		    	            	ResourceManager.activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(ResourceManager.mHelper.getApiClient()), 6);}
		        			}	            
		        		else
		        		   { ResourceManager.activity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(ResourceManager.mHelper.getApiClient()), 6); }
					}
				};
				// The button stays hidden until the final phase; resetLayer hides it again.
				mLeaderBoard.setVisible(false);
			}
			
			if(mLevelWindMill == null)	{ 
				// All five pictures share position 50,50, size 170x180 and a -15 degree tilt, so
				// they overlap exactly and only their visibility tells them apart.
				mLevelWindMill    = new Sprite(50,50,170,180, ResourceManager.mTextureRegionLevelSelectionWindMill,ResourceManager.activity.getVertexBufferObjectManager());
				mLevelWindMill.setRotation(-15);
				mLevelWindMill.setVisible(false);
			}
			
			if(mLevelCountrySide == null)	{ 
				mLevelCountrySide    = new Sprite(50,50,170,180, ResourceManager.mTextureRegionLevelSelectionCountrySide,ResourceManager.activity.getVertexBufferObjectManager());
				mLevelCountrySide.setRotation(-15);
				mLevelCountrySide.setVisible(false);
			}
			
			if(mLevelShadow == null)	{ 
				mLevelShadow    = new Sprite(50,50,170,180, ResourceManager.mTextureRegionLevelSelectionShadow,ResourceManager.activity.getVertexBufferObjectManager());
				mLevelShadow.setRotation(-15);
				mLevelShadow.setVisible(false);
			}
			
			if(mLevelBuilding == null)	{ 
				mLevelBuilding    = new Sprite(50,50,170,180, ResourceManager.mTextureRegionLevelSelectionBuilding,ResourceManager.activity.getVertexBufferObjectManager());
				mLevelBuilding.setRotation(-15);
				mLevelBuilding.setVisible(false);
			}
			
			if(mLevelPuzzle == null)	{ 
				mLevelPuzzle    = new Sprite(50,50,170,180, ResourceManager.mTextureRegionLevelSelectionPuzzle,ResourceManager.activity.getVertexBufferObjectManager());
				mLevelPuzzle.setRotation(-15);
				mLevelPuzzle.setVisible(false);
			}
			
			if(mLevelProgress == null){
			    // TextViews builds each text at the scale passed in, here the minimum the grow
			    // animation starts from; each is then placed and hidden until its phase.
			    mLevelProgress =  TextViews.getInstance().getGameCompleteText(GAME_COMPLETE_TEXT_MINSCALE);
				mLevelProgress.setPosition(GAME_COMPLETE_TEXT_POSX, GAME_COMPLETE_TEXT_POSY);
				mLevelProgress.setVisible(false);
			}
			
			if(mamatureWheelieScoreText == null){
				mamatureWheelieScoreText =  TextViews.getInstance().getAmatureWheelieScoreText(AMATURE_WHEELIE_TEXT_MINSCALE);
				mamatureWheelieScoreText.setPosition(AMATURE_WHEELIE_TEXT_POSX,AMATURE_WHEELIE_TEXT_POSY);
				mamatureWheelieScoreText.setVisible(false);
			}
			
			if(mperfectWheelieScoreText == null)	{
				mperfectWheelieScoreText = TextViews.getInstance().getPerfectWheelieScoreText(PERFECT_WHEELIE_TEXT_MINSCALE);
				mperfectWheelieScoreText.setPosition(PERFECT_WHEELIE_TEXT_POSX, PERFECT_WHEELIE_TEXT_POSY);
				mperfectWheelieScoreText.setVisible(false);
			}
          
			if(mproWheelieScoreText == null)	{
				mproWheelieScoreText = TextViews.getInstance().getProWheelieScoreText(PRO_WHEELIE_TEXT_MINSCALE);
				mproWheelieScoreText.setPosition(PRO_WHEELIE_TEXT_POSX, PRO_WHEELIE_TEXT_POSY);
				mproWheelieScoreText.setVisible(false);
			}
            
			if(mstuntmanWheelieScoreText == null)	{
				mstuntmanWheelieScoreText = TextViews.getInstance().getStuntmanWheelieScoreText(STUNTMAN_WHEELIE_TEXT_MINSCALE);
				mstuntmanWheelieScoreText.setPosition(STUNTMAN_WHEELIE_TEXT_POSX, STUNTMAN_WHEELIE_TEXT_POSY);
				mstuntmanWheelieScoreText.setVisible(false);
			}
            
			if(mstoppieScoreText == null)	{
				mstoppieScoreText = TextViews.getInstance().getStoppieScoreText(STOPPIE_WHEELIE_TEXT_MINSCALE);
				mstoppieScoreText.setPosition(STOPPIE_WHEELIE_TEXT_POSX, STOPPIE_WHEELIE_TEXT_POSY);
				mstoppieScoreText.setVisible(false);
			}

			if(mFrontFlipScoreText == null)	{
				mFrontFlipScoreText = TextViews.getInstance().getFrontFlipScoreText(FRONT_FLIP_TEXT_MINSCALE);
				mFrontFlipScoreText.setPosition(FRONT_FLIP_TEXT_POSX, FRONT_FLIP_TEXT_POSY);
				mFrontFlipScoreText.setVisible(false);
			}
		 
			if(mBackFlipScoreText == null)	{
				mBackFlipScoreText = TextViews.getInstance().getBackFlipScoreText(BACK_FLIP_TEXT_MINSCALE);
				mBackFlipScoreText.setPosition(BACK_FLIP_TEXT_POSX, BACK_FLIP_TEXT_POSY);
				mBackFlipScoreText.setVisible(false);
			}
			
			if(mTapToContinueText == null)	{
				// The prompt uses a fixed 1.2 scale because it doesn't grow; only its alpha
				// animates.
				mTapToContinueText = TextViews.getInstance().getTapToContinueText(1.2f);
				mTapToContinueText.setPosition(TAP_TO_CONTINUE_POSX, TAP_TO_CONTINUE_POSY);
				mTapToContinueText.setVisible(false);
				mTapToContinueText.setRotation(TAP_TO_CONTINUE_ROTATION);
			}
			
			if(mScoreText == null){
				// The score text is built at MAXSCALE with alpha 0, matching the start state the
				// score phase shrinks and fades from.
				mScoreText =  TextViews.getInstance().getGameScoreText(SCORE_TEXT_MAXSCALE);
				mScoreText.setPosition(SCORE_TEXT_POSX, SCORE_TEXT_POSY);
				mScoreText.setVisible(false);
				mScoreText.setAlpha(0);
				mScoreText.setRotation(SCORE_TEXT_ROTATION);
			}
			
			//Attach and Register the layer components 
			this.setOnSceneTouchListener(this.getInstance());
			// The handler is registered once here. It runs on every update of this layer, and its
			// timeline restarts only when resetLayer sets elapsedtime back to -1.
			this.registerUpdateHandler(mLayerAnimationUpdateHandler);
			// Without this registration the button would be drawn but would never receive touches.
			this.registerTouchArea(mLeaderBoard);
	
			// Attach order is draw order. The background goes first so it sits behind everything,
			// and the leaderboard button goes last so it draws on top of the texts.
			this.attachChild(this.mBackGround);
			this.attachChild(this.mLevelCountrySide);
			this.attachChild(this.mLevelWindMill);
			this.attachChild(this.mLevelBuilding);
			this.attachChild(this.mLevelShadow);
			this.attachChild(this.mLevelPuzzle);
			this.attachChild(this.mLevelProgress);
			this.attachChild(this.mamatureWheelieScoreText);
			this.attachChild(this.mperfectWheelieScoreText);
			this.attachChild(this.mproWheelieScoreText);
			this.attachChild(this.mstuntmanWheelieScoreText);
			this.attachChild(this.mstoppieScoreText);
			this.attachChild(this.mFrontFlipScoreText);
			this.attachChild(this.mBackFlipScoreText);
			this.attachChild(this.mTapToContinueText);
			this.attachChild(this.mScoreText);
			this.attachChild(this.mLeaderBoard);
		}
	}

	/**
	 * onShowLayer runs each time the summary is displayed: it shows the ad, reports results, picks
	 * the picture, rewinds the animation and freezes physics.
	 */
	@Override
	public void onShowLayer() {
		// isLayerShowing goes true here; only hideLayer clears it.
		isLayerShowing = true;
		// The ad banner is changed through runOnUiThread because Android views may only be touched
		// on the UI thread. This step is skipped when there is no adView or the user's remove-ads
		// setting is on.
		if(ResourceManager.adView!= null && !UserData.getInstance().getRemoveAdsSettings()){
			ResourceManager.activity.runOnUiThread(new Runnable() {
			public void run() { 
				ResourceManager.adView.setVisibility(View.VISIBLE);
				}
			});
		}
		
		// Sending Score to Google Play
		  if(ResourceManager.mHelper.getApiClient().isConnected()){
			  // The results go up only if the client is connected right now; when it isn't,
			  // neither scores nor achievements are sent for this level from here.
			  Games.Leaderboards.submitScore(ResourceManager.mHelper.getApiClient(),ResourceManager.activity.getResources().getString(R.string.LEADERBOARD_HIGHSCORE), GameScoreManager.getInstance().getScoreOfCurrentLevel());
			  // The wheelie leaderboard gets the sum of all four wheelie counts, for example 3 + 2
			  // + 1 + 0 = 6.
			  Games.Leaderboards.submitScore(ResourceManager.mHelper.getApiClient(),ResourceManager.activity.getResources().getString(R.string.MAX_WHEELIE), GameScoreManager.getInstance().getNumbersOfAmatureWheelieinCurrentLevel() + 
					                                                                                                                                        GameScoreManager.getInstance().getNumbersOfPerfectWheelieinCurrentLevel() + 
					                                                                                                                                        GameScoreManager.getInstance().getNumbersOfProWheelieinCurrentLevel() + 
					                                                                                                                                        GameScoreManager.getInstance().getNumbersOfStuntManWheelieinCurrentLevel());
			  // The stoppie leaderboard gets the stoppie count alone.
			  Games.Leaderboards.submitScore(ResourceManager.mHelper.getApiClient(),ResourceManager.activity.getResources().getString(R.string.MAX_STOPPIE), GameScoreManager.getInstance().getNumbersOfStoppieinCurrentLevel());
		
			  //Achievement Unlocking
 		    if(GameScoreManager.getInstance().getScoreOfCurrentLevel()           >= 10000){
 		    	// The three score thresholds are checked independently, so a score of 60000
 		    	// unlocks both the 10000 and the 50000 achievement in one showing.
 		    	Games.Achievements.unlock(ResourceManager.mHelper.getApiClient(),ResourceManager.activity.getResources().getString(R.string.COMPLETE_10000COINS));}
 		    if(GameScoreManager.getInstance().getScoreOfCurrentLevel()           >= 50000){
 		    	Games.Achievements.unlock(ResourceManager.mHelper.getApiClient(),ResourceManager.activity.getResources().getString(R.string.COMPLETE_50000COINS));}
 		    if(GameScoreManager.getInstance().getScoreOfCurrentLevel()           >= 100000){
 		    	Games.Achievements.unlock(ResourceManager.mHelper.getApiClient(),ResourceManager.activity.getResources().getString(R.string.COMPLETE_100000COINS));}
 		    if(GameScoreManager.getInstance().getNumbersOfStoppieinCurrentLevel() >= 10){
 		    	// This unlocks once the stoppie count for this level alone reaches 10.
 		    	Games.Achievements.unlock(ResourceManager.mHelper.getApiClient(),ResourceManager.activity.getResources().getString(R.string.COMPLETE_STOPPIE));}
 		    // This uses the same four-way wheelie sum as the leaderboard; for example 8 + 6 + 4 +
 		    // 2 = 20 reaches the threshold.
 		    if((GameScoreManager.getInstance().getNumbersOfAmatureWheelieinCurrentLevel() + 
 		     GameScoreManager.getInstance().getNumbersOfPerfectWheelieinCurrentLevel()    +
 		     GameScoreManager.getInstance().getNumbersOfProWheelieinCurrentLevel()       + GameScoreManager.getInstance().getNumbersOfStuntManWheelieinCurrentLevel()) >= 20){
 		    	 Games.Achievements.unlock(ResourceManager.mHelper.getApiClient(),ResourceManager.activity.getResources().getString(R.string.COMPLETE_WHEELIE));}
 		    // This achievement depends on saved progress, the number of levels unlocked, not on
 		    // this level's results.
 		    if(UserData.getInstance().getMaxLevelsUnlocked() >= 5){
 		    	Games.Achievements.unlock(ResourceManager.mHelper.getApiClient(),ResourceManager.activity.getResources().getString(R.string.COMPLETE_UNLOCK));}
		  }
		
		// The picture is chosen by comparing the current scene with each level singleton. A scene
		// matching none of them leaves the pictures as the previous showing left them.
		if(SceneManager.getInstance().mCurrentScene.equals(LevelWindMill.getInstance())){
			mLevelWindMill.setVisible(true);
			mLevelCountrySide.setVisible(false);
			mLevelShadow.setVisible(false);
			mLevelPuzzle.setVisible(false);
			mLevelBuilding.setVisible(false);
			} 
		else if (SceneManager.getInstance().mCurrentScene.equals(LevelCountrySide.getInstance()) || SceneManager.getInstance().mCurrentScene.equals(LevelPractice.getInstance())){
			mLevelCountrySide.setVisible(true);
			mLevelWindMill.setVisible(false);
			mLevelShadow.setVisible(false);
			mLevelPuzzle.setVisible(false);
			mLevelBuilding.setVisible(false);
			 }
		else if(SceneManager.getInstance().mCurrentScene.equals(LevelShadow.getInstance())){
			mLevelShadow.setVisible(true);
			mLevelWindMill.setVisible(false);
			mLevelBuilding.setVisible(false);
			mLevelCountrySide.setVisible(false);
			mLevelPuzzle.setVisible(false);
				}
		else if(SceneManager.getInstance().mCurrentScene.equals(LevelBuilding.getInstance())){
			mLevelBuilding.setVisible(true);
			mLevelShadow.setVisible(false);
			mLevelWindMill.setVisible(false);
			mLevelCountrySide.setVisible(false);
			mLevelPuzzle.setVisible(false);
			
			}
		else if(SceneManager.getInstance().mCurrentScene.equals(LevelPuzzle.getInstance())){
			mLevelPuzzle.setVisible(true);
			mLevelBuilding.setVisible(false);
			mLevelShadow.setVisible(false);
			mLevelWindMill.setVisible(false);
			mLevelCountrySide.setVisible(false);	
			}
        
		// The timeline is rewound before physics is paused, so each showing replays the whole
		// reveal from its first phase.
		resetLayer();
		// Removing the physics world's update handler freezes the level under the overlay.
		// hideLayer registers it again, so these two calls must stay paired.
		SceneManager.getInstance().mCurrentScene.unregisterUpdateHandler(ResourceManager.mPhysicsWorld);
	}

	/**
	 * Nothing happens here; the teardown is done by hideLayer, which the touch handler calls.
	 */
	@Override
	public void onHideLayer() { 
	}

	@Override
	public void onUnloadLayer() {
		
	}
	/**
	 * resetLayer returns every element to the state the update handler's increments expect at the
	 * start. Setting elapsedtime to -1 makes the handler idle for the first accumulated second,
	 * since the first phase needs elapsedtime of at least 0; at 60 frames per second that is about
	 * 60 frames.
	 */
	public void resetLayer(){
		elapsedtime       = -1;
		mLeaderBoard.setVisible(false);
		isLayerAnimationComplete = false;
		// Each text must restart at its MINALPHA and MINSCALE with zero rotation, because the
		// handler adds increments to the current value instead of setting targets; any other start
		// value shifts where the animation ends.
		mLevelProgress.setAlpha(GAME_COMPLETE_TEXT_MINALPHA);
		mLevelProgress.setScale(GAME_COMPLETE_TEXT_MINSCALE);
		mLevelProgress.setRotation(0);
		mLevelProgress.setVisible(false);
		mamatureWheelieScoreText.setAlpha(AMATURE_WHEELIE_TEXT_MINALPHA);
		mamatureWheelieScoreText.setScale(AMATURE_WHEELIE_TEXT_MINSCALE);
		mamatureWheelieScoreText.setRotation(0);
		mamatureWheelieScoreText.setVisible(false);
		mperfectWheelieScoreText.setAlpha(PERFECT_WHEELIE_MINALPHA);
		mperfectWheelieScoreText.setScale(PERFECT_WHEELIE_TEXT_MINSCALE);
		mperfectWheelieScoreText.setRotation(0);
		mperfectWheelieScoreText.setVisible(false);
		mproWheelieScoreText.setAlpha(PRO_WHEELIE_MINALPHA);
		mproWheelieScoreText.setScale(PRO_WHEELIE_TEXT_MINSCALE);
		mproWheelieScoreText.setRotation(0);
		mproWheelieScoreText.setVisible(false);
		mstuntmanWheelieScoreText.setAlpha(STUNTMAN_WHEELIE_MINALPHA);
		mstuntmanWheelieScoreText.setScale(STUNTMAN_WHEELIE_TEXT_MINSCALE);
		mstuntmanWheelieScoreText.setRotation(0);
		mstuntmanWheelieScoreText.setVisible(false);
		mstoppieScoreText.setAlpha(STOPPIE_WHEELIE_MINALPHA);
		mstoppieScoreText.setScale(STOPPIE_WHEELIE_TEXT_MINSCALE);
		mstoppieScoreText.setRotation(0);
		mstoppieScoreText.setVisible(false);
		mFrontFlipScoreText.setAlpha(FRONT_FLIP_MINALPHA);
		mFrontFlipScoreText.setScale(FRONT_FLIP_TEXT_MINSCALE);
		mFrontFlipScoreText.setRotation(0);
		mFrontFlipScoreText.setVisible(false);
		mBackFlipScoreText.setAlpha(BACK_FLIP_MINALPHA);
		mBackFlipScoreText.setScale(BACK_FLIP_TEXT_MINSCALE);
		mBackFlipScoreText.setRotation(0);
		mBackFlipScoreText.setVisible(false);
		// The prompt's alpha is reset to 1 but is overwritten by the sine pulse as soon as the
		// final phase runs.
		mTapToContinueText.setAlpha(1f);
		mTapToContinueText.setVisible(false);
		mScoreText.setAlpha(0);
		// The score text goes back to its large, invisible start so it can shrink and fade in
		// again.
		mScoreText.setScale(SCORE_TEXT_MAXSCALE);
		mScoreText.setVisible(false);		
		// Clearing these flags lets each phase's sound play once more on the next showing.
		isGameProgressSoundPlayed          = false;
		isAmatureWheelieSoundPlayed        = false;
		isPerfectWheelieSoundPlayed        = false;
		isProWheelieSoundPlayed            = false;
		isStuntManWheelieSoundPlayed       = false;
		isStoppieSoundPlayed               = false;
		isFrontFlipSoundPlayed             = false;
		isBackFlipSoundPlayed              = false;
		isGameScoreSoundPlayed             = false;
	}
	
	/**
	 * hideLayer restores physics first, then rewinds this layer, hides it through SceneManager and
	 * shows the control layer in its place.
	 */
	public void hideLayer(){
		SceneManager.getInstance().mCurrentScene.registerUpdateHandler(ResourceManager.mPhysicsWorld);
		resetLayer();
		SceneManager.getInstance().hideLayer();
		SceneManager.getInstance().showLayer(ControlLayer.getInstance(), false, false, false);    
		// The flag is cleared last, after the control layer has been shown.
		isLayerShowing = false;
	}
	
	/**
	 * A touch does nothing until the reveal has finished. After that, any touch event type, a down
	 * included, closes the summary and resets the level scene.
	 */
	@Override
	public boolean onSceneTouchEvent(Scene pScene,TouchEvent pSceneTouchEvent) {
		if(isLayerAnimationComplete){
			// hideLayer calls resetLayer, which clears isLayerAnimationComplete, so later events
			// of the same gesture, such as the up, fall through without closing anything twice.
			hideLayer();
			SceneManager.getInstance().mCurrentScene.onResetScene();		
		}
		// Returning false leaves the event unconsumed.
		return false;
	}
	
	/**
	 * This reports whether the summary is currently up, from onShowLayer until hideLayer.
	 */
	public   boolean     isLayerShowing() {
		return isLayerShowing;
		}
	
	//======================Animation Update Handler==============================
    IUpdateHandler mLayerAnimationUpdateHandler = new IUpdateHandler(){
    	// Each frame, the handler runs exactly one branch of this else-if chain, chosen by
    	// elapsedtime before this frame's delta is added at the bottom.
    	@Override
    	public void onUpdate(float pSecondsElapsed) {
            // The phases are: the title from 0 to 0.5 seconds, seven counters of 0.4 seconds each
            // up to 3.3, the score up to 4.3, then a final state that repeats forever. The
            // boundaries are float sums, so a frame right at an edge can land on either side.
            if(elapsedtime >= 0 && elapsedtime < GAME_COMPLETE_TEXT_ANIMATIONTIME){
            	mLevelProgress.setVisible(true);
            	// The title text is chosen on every frame of this phase, so a change in completion
            	// state during the phase would show up immediately.
            	if(!GameStateManager.getInstance().isGameCompleted())
            	 mLevelProgress.setText("Level Failed");
            	else 
            	mLevelProgress.setText("Level Completed");
         
            	//Sound Control
            	if(!isGameProgressSoundPlayed){
            		// Volume is the stored sound level divided by 100; for example, a level of 75
            		// plays at 0.75.
            		SFXManager.getInstance().playAnimSound(1.0f, UserData.getInstance().getSoundLevel() / 100f);
            		isGameProgressSoundPlayed = true;
            		}
            	
            	// Each frame adds the share dt / 0.5 of the total change, so across the phase the
            	// scale climbs by about 1.1, from 0.2 toward 1.3. With dt = 0.1, five frames each
            	// add 0.22. The exact end value depends on how the frames fall inside the window.
            	mLevelProgress.setScale(mLevelProgress.getScaleX() + (GAME_COMPLETE_TEXT_MAXSCALE - GAME_COMPLETE_TEXT_MINSCALE)*(pSecondsElapsed/GAME_COMPLETE_TEXT_ANIMATIONTIME));
            	// The spin runs at 716.4 / 0.5 = 1432.8 degrees per second.
            	mLevelProgress.setRotation(mLevelProgress.getRotation() + (360*GAME_COMPLETE_TEXT_NUMBERSOFROTATION)*(pSecondsElapsed/GAME_COMPLETE_TEXT_ANIMATIONTIME));
            	// Alpha rises by 0.8 over the phase, from 0.2 toward 1.0.
            	mLevelProgress.setAlpha(mLevelProgress.getAlpha() + (1- GAME_COMPLETE_TEXT_MINALPHA)*(pSecondsElapsed/GAME_COMPLETE_TEXT_ANIMATIONTIME));
            	}
            
            else if(elapsedtime >= GAME_COMPLETE_TEXT_ANIMATIONTIME && elapsedtime < GAME_COMPLETE_TEXT_ANIMATIONTIME + AMATURE_WHEELIE_TEXT_ANIMATIONTIME){
            	mamatureWheelieScoreText.setVisible(true);
            	// Counts are read from GameScoreManager on every frame of the phase, not cached.
            	mamatureWheelieScoreText.setText("Amature Wheelie: " + Integer.toString(GameScoreManager.getInstance().getNumbersOfAmatureWheelieinCurrentLevel()));
            	
            	//Sound Control
            	if(!isAmatureWheelieSoundPlayed){
            		SFXManager.getInstance().playAnimSound(1.0f, UserData.getInstance().getSoundLevel() / 100f);
            		isAmatureWheelieSoundPlayed = true;
            		}
            	
            	// The scale grows by (1.0 - 0.2) / 0.4 = 2 per second; for example, a 0.016-second
            	// frame adds 0.032.
            	mamatureWheelieScoreText.setScale(mamatureWheelieScoreText.getScaleX() + (AMATURE_WHEELIE_TEXT_MAXSCALE - AMATURE_WHEELIE_TEXT_MINSCALE)*(pSecondsElapsed/AMATURE_WHEELIE_TEXT_ANIMATIONTIME));
            	// The spin runs at 356.4 / 0.4 = 891 degrees per second.
            	mamatureWheelieScoreText.setRotation(mamatureWheelieScoreText.getRotation() + (360*AMATURE_WHEELIE_TEXT_NUMBERSOFROTATION)*(pSecondsElapsed/AMATURE_WHEELIE_TEXT_ANIMATIONTIME));
            	mamatureWheelieScoreText.setAlpha(mamatureWheelieScoreText.getAlpha() + (1- AMATURE_WHEELIE_TEXT_MINALPHA)*(pSecondsElapsed/AMATURE_WHEELIE_TEXT_ANIMATIONTIME));
            	}
            
            else if(elapsedtime >= GAME_COMPLETE_TEXT_ANIMATIONTIME  + AMATURE_WHEELIE_TEXT_ANIMATIONTIME && elapsedtime <GAME_COMPLETE_TEXT_ANIMATIONTIME  + AMATURE_WHEELIE_TEXT_ANIMATIONTIME  + PERFECT_WHEELIE_TEXT_ANIMATIONTIME){
            	mperfectWheelieScoreText.setVisible(true);
            	// The perfect wheelie count follows the same grow, spin and fade pattern between
            	// 0.9 and 1.3 seconds.
            	mperfectWheelieScoreText.setText("Perfect Wheelie: "+ Integer.toString(GameScoreManager.getInstance().getNumbersOfPerfectWheelieinCurrentLevel()));
            	
            	//Sound Control
            	if(!isPerfectWheelieSoundPlayed){
            		SFXManager.getInstance().playAnimSound(1.0f, UserData.getInstance().getSoundLevel() / 100f);
            		isPerfectWheelieSoundPlayed = true;
            		}
            	
            	// A total of 370.8 degrees over 0.4 seconds is 927 degrees per second for this
            	// line.
            	mperfectWheelieScoreText.setScale(mperfectWheelieScoreText.getScaleX() + (PERFECT_WHEELIE_TEXT_MAXSCALE - PERFECT_WHEELIE_TEXT_MINSCALE)*(pSecondsElapsed/PERFECT_WHEELIE_TEXT_ANIMATIONTIME));
            	mperfectWheelieScoreText.setRotation(mperfectWheelieScoreText.getRotation() + (360*PERFECT_WHEELIE_TEXT_NUMBERSOFROTATION)*(pSecondsElapsed/PERFECT_WHEELIE_TEXT_ANIMATIONTIME));
            	mperfectWheelieScoreText.setAlpha(mperfectWheelieScoreText.getAlpha() + (1- PERFECT_WHEELIE_MINALPHA)*(pSecondsElapsed/PERFECT_WHEELIE_TEXT_ANIMATIONTIME));
            	}
            
            else if(elapsedtime >= GAME_COMPLETE_TEXT_ANIMATIONTIME  + AMATURE_WHEELIE_TEXT_ANIMATIONTIME + PERFECT_WHEELIE_TEXT_ANIMATIONTIME && elapsedtime <GAME_COMPLETE_TEXT_ANIMATIONTIME  + AMATURE_WHEELIE_TEXT_ANIMATIONTIME + PERFECT_WHEELIE_TEXT_ANIMATIONTIME + PRO_WHEELIE_TEXT_ANIMATIONTIME){
            	mproWheelieScoreText.setVisible(true);
            	// The pro wheelie count is shown between 1.3 and 1.7 seconds.
            	mproWheelieScoreText.setText("PRO Wheelie: "+ Integer.toString(GameScoreManager.getInstance().getNumbersOfProWheelieinCurrentLevel()));
            	
            	//Sound Control
            	if(!isProWheelieSoundPlayed){
            		SFXManager.getInstance().playAnimSound(1.0f, UserData.getInstance().getSoundLevel() / 100f);
            		isProWheelieSoundPlayed = true;
            		}
            	
            	mproWheelieScoreText.setScale(mproWheelieScoreText.getScaleX() + (PRO_WHEELIE_TEXT_MAXSCALE - PRO_WHEELIE_TEXT_MINSCALE)*(pSecondsElapsed/PRO_WHEELIE_TEXT_ANIMATIONTIME));
            	mproWheelieScoreText.setRotation(mproWheelieScoreText.getRotation() + (360*PRO_WHEELIE_TEXT_NUMBERSOFROTATION)*(pSecondsElapsed/PRO_WHEELIE_TEXT_ANIMATIONTIME));
            	mproWheelieScoreText.setAlpha(mproWheelieScoreText.getAlpha() + (1- PRO_WHEELIE_MINALPHA)*(pSecondsElapsed/PRO_WHEELIE_TEXT_ANIMATIONTIME));
            	}
            
            else if(elapsedtime >= GAME_COMPLETE_TEXT_ANIMATIONTIME + AMATURE_WHEELIE_TEXT_ANIMATIONTIME + PERFECT_WHEELIE_TEXT_ANIMATIONTIME + PRO_WHEELIE_TEXT_ANIMATIONTIME && elapsedtime <GAME_COMPLETE_TEXT_ANIMATIONTIME  + AMATURE_WHEELIE_TEXT_ANIMATIONTIME + PERFECT_WHEELIE_TEXT_ANIMATIONTIME + PRO_WHEELIE_TEXT_ANIMATIONTIME  + STUNTMAN_WHEELIE_TEXT_ANIMATIONTIME){
            	mstuntmanWheelieScoreText.setVisible(true);
            	// The stuntman count is shown between 1.7 and 2.1 seconds.
            	mstuntmanWheelieScoreText.setText("Stuntman Wheelie: "+ Integer.toString(GameScoreManager.getInstance().getNumbersOfStuntManWheelieinCurrentLevel()));
            	
            	//Sound Control
            	if(!isStuntManWheelieSoundPlayed){
            		SFXManager.getInstance().playAnimSound(1.0f, UserData.getInstance().getSoundLevel() / 100f);
            		isStuntManWheelieSoundPlayed = true;
            		}
            	
            	mstuntmanWheelieScoreText.setScale(mstuntmanWheelieScoreText.getScaleX() + (STUNTMAN_WHEELIE_TEXT_MAXSCALE - STUNTMAN_WHEELIE_TEXT_MINSCALE)*(pSecondsElapsed/STUNTMAN_WHEELIE_TEXT_ANIMATIONTIME));
            	mstuntmanWheelieScoreText.setRotation(mstuntmanWheelieScoreText.getRotation() + (360*STUNTMAN_WHEELIE_TEXT_NUMBERSOFROTATION)*(pSecondsElapsed/STUNTMAN_WHEELIE_TEXT_ANIMATIONTIME));
            	mstuntmanWheelieScoreText.setAlpha(mstuntmanWheelieScoreText.getAlpha() + (1- STUNTMAN_WHEELIE_MINALPHA)*(pSecondsElapsed/STUNTMAN_WHEELIE_TEXT_ANIMATIONTIME));
            	}
            
            else if(elapsedtime >= GAME_COMPLETE_TEXT_ANIMATIONTIME + AMATURE_WHEELIE_TEXT_ANIMATIONTIME + PERFECT_WHEELIE_TEXT_ANIMATIONTIME + PRO_WHEELIE_TEXT_ANIMATIONTIME + STUNTMAN_WHEELIE_TEXT_ANIMATIONTIME && elapsedtime <GAME_COMPLETE_TEXT_ANIMATIONTIME  + AMATURE_WHEELIE_TEXT_ANIMATIONTIME + PERFECT_WHEELIE_TEXT_ANIMATIONTIME + PRO_WHEELIE_TEXT_ANIMATIONTIME  + STUNTMAN_WHEELIE_TEXT_ANIMATIONTIME + STOPPIE_WHEELIE_TEXT_ANIMATIONTIME){
            	mstoppieScoreText.setVisible(true);
            	// The stoppie count is shown between 2.1 and 2.5 seconds.
            	mstoppieScoreText.setText("Wheelman Stoppie: "+ Integer.toString(GameScoreManager.getInstance().getNumbersOfStoppieinCurrentLevel()));
            	
            	//Sound Control
            	if(!isStoppieSoundPlayed){
            		SFXManager.getInstance().playAnimSound(1.0f, UserData.getInstance().getSoundLevel() / 100f);
            		isStoppieSoundPlayed = true;
            		}
            	
            	mstoppieScoreText.setScale(mstoppieScoreText.getScaleX() + (STOPPIE_WHEELIE_TEXT_MAXSCALE - STOPPIE_WHEELIE_TEXT_MINSCALE)*(pSecondsElapsed/STOPPIE_WHEELIE_TEXT_ANIMATIONTIME));
            	mstoppieScoreText.setRotation(mstoppieScoreText.getRotation() + (360*STOPPIE_WHEELIE_TEXT_NUMBERSOFROTATION)*(pSecondsElapsed/STOPPIE_WHEELIE_TEXT_ANIMATIONTIME));
            	mstoppieScoreText.setAlpha(mstoppieScoreText.getAlpha() + (1- STOPPIE_WHEELIE_MINALPHA)*(pSecondsElapsed/STOPPIE_WHEELIE_TEXT_ANIMATIONTIME));
            	}
           
            else if(elapsedtime >= GAME_COMPLETE_TEXT_ANIMATIONTIME + AMATURE_WHEELIE_TEXT_ANIMATIONTIME + PERFECT_WHEELIE_TEXT_ANIMATIONTIME + PRO_WHEELIE_TEXT_ANIMATIONTIME + STUNTMAN_WHEELIE_TEXT_ANIMATIONTIME + STOPPIE_WHEELIE_TEXT_ANIMATIONTIME && elapsedtime <GAME_COMPLETE_TEXT_ANIMATIONTIME  + AMATURE_WHEELIE_TEXT_ANIMATIONTIME + PERFECT_WHEELIE_TEXT_ANIMATIONTIME + PRO_WHEELIE_TEXT_ANIMATIONTIME  + STUNTMAN_WHEELIE_TEXT_ANIMATIONTIME + STOPPIE_WHEELIE_TEXT_ANIMATIONTIME + FRONT_FLIP_TEXT_ANIMATIONTIME){
            	mFrontFlipScoreText.setVisible(true);
            	// The front flip count is shown between 2.5 and 2.9 seconds.
            	mFrontFlipScoreText.setText("Front Flip: "+ Integer.toString(GameScoreManager.getInstance().getNumbersOfFrontFlipsinCurrentLevel()));
            	
            	//Sound Control
            	if(!isFrontFlipSoundPlayed){
            		SFXManager.getInstance().playAnimSound(1.0f, UserData.getInstance().getSoundLevel() / 100f);
            		isFrontFlipSoundPlayed = true;
            		}
            	
            	mFrontFlipScoreText.setScale(mFrontFlipScoreText.getScaleX() + (FRONT_FLIP_TEXT_MAXSCALE - FRONT_FLIP_TEXT_MINSCALE)*(pSecondsElapsed/FRONT_FLIP_TEXT_ANIMATIONTIME));
            	mFrontFlipScoreText.setRotation(mFrontFlipScoreText.getRotation() + (360*FRONT_FLIP_TEXT_NUMBERSOFROTATION)*(pSecondsElapsed/FRONT_FLIP_TEXT_ANIMATIONTIME));
            	mFrontFlipScoreText.setAlpha(mFrontFlipScoreText.getAlpha() + (1- FRONT_FLIP_MINALPHA)*(pSecondsElapsed/FRONT_FLIP_TEXT_ANIMATIONTIME));
            	}
            
            else if(elapsedtime >= GAME_COMPLETE_TEXT_ANIMATIONTIME + AMATURE_WHEELIE_TEXT_ANIMATIONTIME + PERFECT_WHEELIE_TEXT_ANIMATIONTIME + PRO_WHEELIE_TEXT_ANIMATIONTIME + STUNTMAN_WHEELIE_TEXT_ANIMATIONTIME + STOPPIE_WHEELIE_TEXT_ANIMATIONTIME + FRONT_FLIP_TEXT_ANIMATIONTIME && elapsedtime <GAME_COMPLETE_TEXT_ANIMATIONTIME  + AMATURE_WHEELIE_TEXT_ANIMATIONTIME + PERFECT_WHEELIE_TEXT_ANIMATIONTIME + PRO_WHEELIE_TEXT_ANIMATIONTIME  + STUNTMAN_WHEELIE_TEXT_ANIMATIONTIME + STOPPIE_WHEELIE_TEXT_ANIMATIONTIME + FRONT_FLIP_TEXT_ANIMATIONTIME + BACK_FLIP_TEXT_ANIMATIONTIME){
            	
            	mBackFlipScoreText.setVisible(true);
            	// The back flip count is shown between 2.9 and 3.3 seconds, the last counter
            	// phase.
            	mBackFlipScoreText.setText("Back Flip: "+ Integer.toString(GameScoreManager.getInstance().getNumbersOfBackFlipsinCurrentLevel()));
            	
            	//Sound Control
            	if(!isBackFlipSoundPlayed){
            		SFXManager.getInstance().playAnimSound(1.0f, UserData.getInstance().getSoundLevel() / 100f);
            		isBackFlipSoundPlayed = true;
            		}
            	
            	mBackFlipScoreText.setScale(mBackFlipScoreText.getScaleX() + (BACK_FLIP_TEXT_MAXSCALE - BACK_FLIP_TEXT_MINSCALE)*(pSecondsElapsed/BACK_FLIP_TEXT_ANIMATIONTIME));
            	mBackFlipScoreText.setRotation(mBackFlipScoreText.getRotation() + (360*BACK_FLIP_TEXT_NUMBERSOFROTATION)*(pSecondsElapsed/BACK_FLIP_TEXT_ANIMATIONTIME));
            	mBackFlipScoreText.setAlpha(mBackFlipScoreText.getAlpha() + (1- BACK_FLIP_MINALPHA)*(pSecondsElapsed/BACK_FLIP_TEXT_ANIMATIONTIME));
            	}
      
            else if(elapsedtime >= GAME_COMPLETE_TEXT_ANIMATIONTIME + AMATURE_WHEELIE_TEXT_ANIMATIONTIME + PERFECT_WHEELIE_TEXT_ANIMATIONTIME + PRO_WHEELIE_TEXT_ANIMATIONTIME + STUNTMAN_WHEELIE_TEXT_ANIMATIONTIME + STOPPIE_WHEELIE_TEXT_ANIMATIONTIME + FRONT_FLIP_TEXT_ANIMATIONTIME + BACK_FLIP_TEXT_ANIMATIONTIME && elapsedtime <GAME_COMPLETE_TEXT_ANIMATIONTIME  + AMATURE_WHEELIE_TEXT_ANIMATIONTIME + PERFECT_WHEELIE_TEXT_ANIMATIONTIME + PRO_WHEELIE_TEXT_ANIMATIONTIME  + STUNTMAN_WHEELIE_TEXT_ANIMATIONTIME + STOPPIE_WHEELIE_TEXT_ANIMATIONTIME + FRONT_FLIP_TEXT_ANIMATIONTIME + BACK_FLIP_TEXT_ANIMATIONTIME + 1){
            	
            	// The score phase spans 3.3 to 4.3 seconds, using the one-second
            	// SCORE_TEXT_ANIMATIONTIME written as the literal 1 in the bounds.
            	mScoreText.setVisible(true);
            	mScoreText.setText("SCORE: " + Integer.toString(GameScoreManager.getInstance().getScoreOfCurrentLevel()));
            	// Alpha rises by 1 per second from 0, so it reaches about 1 by the end of the
            	// phase.
            	mScoreText.setAlpha(mScoreText.getAlpha() + 1 * (pSecondsElapsed/SCORE_TEXT_ANIMATIONTIME));
            	
            	//Shrink the score text down to its resting size
            	if(mScoreText.getScaleX() > SCORE_TEXT_MINSCALE)
            	mScoreText.setScale(mScoreText.getScaleX() - (SCORE_TEXT_MAXSCALE - SCORE_TEXT_MINSCALE)*(pSecondsElapsed/SCORE_TEXT_ANIMATIONTIME ));
                 
            	//Sound Control
            	if(mScoreText.getScaleX() >= SCORE_TEXT_MINSCALE && mScoreText.getScaleX() <= SCORE_TEXT_MAXSCALE && !isGameScoreSoundPlayed){
            		// The scale starts at 10, which is within the range checked, so this sound
            		// plays on the first frame of the score phase as the text appears.
            		SFXManager.getInstance().playAnimSound(1.0f, UserData.getInstance().getSoundLevel() / 100f);
            		isGameScoreSoundPlayed = true;
            		}
            	}
            
            else if(elapsedtime >= GAME_COMPLETE_TEXT_ANIMATIONTIME + AMATURE_WHEELIE_TEXT_ANIMATIONTIME + PERFECT_WHEELIE_TEXT_ANIMATIONTIME + PRO_WHEELIE_TEXT_ANIMATIONTIME + STUNTMAN_WHEELIE_TEXT_ANIMATIONTIME + STOPPIE_WHEELIE_TEXT_ANIMATIONTIME + FRONT_FLIP_TEXT_ANIMATIONTIME + BACK_FLIP_TEXT_ANIMATIONTIME + 1){
            	// The final branch runs on every frame from about 4.3 seconds on and keeps the
            	// prompt and button visible.
            	mTapToContinueText.setVisible(true);
            	mLeaderBoard.setVisible(true);
            	// The pulse alpha 0.5 + 0.5 * sin(t) stays between 0 and 1. At t = 4.3, sin is
            	// about -0.92, so the prompt starts near 0.04 alpha and then brightens.
            	mTapToContinueText.setAlpha((float) (0.5 + 0.5*Math.sin(elapsedtime*TAP_TO_CONTINUE_FREQUENCY)));
            	// Setting this flag is what lets onSceneTouchEvent close the summary.
            	isLayerAnimationComplete = true;
            	}
            
        // The delta is added after the branch, so a frame's own duration counts toward the next
        // frame's phase choice.
        elapsedtime += (pSecondsElapsed);
    	}
    
		// reset() is empty; the timeline is restarted through resetLayer instead.
		@Override
		public void reset() {}
		};
	}
