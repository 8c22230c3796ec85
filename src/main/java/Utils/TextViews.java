/*
 * Builds and hands out the AndEngine Text objects for the riding HUD, the floating stunt labels
 * and the end-of-level summary from one shared instance. Each Text is built once from
 * ResourceManager fonts and the activity's vertex buffer manager, and the same object is returned
 * afterwards. The stunt label and its score share one parent Entity, so a single move repositions
 * both. Stunt calls also report points and stunt counts to GameScoreManager, and CURRENT_STUNT
 * plus sumScore carry a running combo between calls.
 */
package Utils;

import Managers.GameScoreManager;
import Managers.ResourceManager;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.text.Text;

public class TextViews {
	
	/**
	 * Created while the class initialises, so ResourceManager's fonts and activity must be set
	 * before TextViews is first touched, or the Text constructors have nothing to draw with.
	 */
	private static final TextViews INSTANCE = new TextViews();
	
	private Text scoreText;
	private Text ActionText;
	private Text coinPointsText;
	private Text distanceTravelledText;
	private Text retryText;
	private Text gameCompleteText;
	private Text amatureWheelieScoreText;
	private Text perfectWheelieScoreText;
	private Text proWheelieScoreText;
	private Text stuntmanWheelieScoreText;
	private Text stoppieScoreText;
	private Text frontFlipScoreText;
	private Text backFlipScoreText;
	private Text gameScoreText;
	private Text tapToContinueText;

	/**
	 * Parent of scoreText and ActionText; both sit at its local origin, so setting this entity's
	 * position moves the label and its score as one unit.
	 */
	public Entity fontEntity;
	/**
	 * These are instance fields but still compile-time constants, which is what lets the switch
	 * below use them as case labels; giving them non-constant initialisers would stop it
	 * compiling.
	 */
	public final int STUNT_AMATURE_WHEELIE = 1;
	public final int STUNT_PERFECT_WHEELIE = 2;
	public final int STUNT_PRO_WHEELIE = 3;
	public final int STUNT_STUNTMAN_WHEELIE = 4;
	public final int STUNT_WHEELMAN_STOPIE = 5;
	public final int STUNT_FRONT_FLIP = 6;
	public final int STUNT_BACK_FLIP = 7;
	/**
	 * Last stunt passed to getstuntScoreTextViewAtPosition, or 0 for none; it decides whether a
	 * wheelie or stoppie adds to the combo or starts a new one.
	 */
	public int CURRENT_STUNT = 0;
	/**
	 * Combo total shown for repeated wheelies and stoppies; flips never change it.
	 */
	public int sumScore= 0;

	public TextViews() {
		fontEntity = new Entity();
		initTextView();
	}
	
	public static TextViews getInstance(){
		return INSTANCE;
	}
	
	/**
	 * Fills in only the pieces that are still null, then hides both texts and attaches them under
	 * fontEntity. In AndEngine the string given to a Text constructor fixes how many characters it
	 * can later hold, so these strings set capacity rather than what is shown.
	 */
	public TextViews initTextView(){
		if(fontEntity==null){
			fontEntity = new Entity();
		}
		if(scoreText==null){
			scoreText = new Text(0, 0,
		    		ResourceManager.mScoreFont,
					"+0123456789",
		            ResourceManager.activity.getVertexBufferObjectManager());
		}
		if(ActionText==null){
			ActionText = new Text(0, 0,
					ResourceManager.mWheelieFont,
					"AmeturePerfectPROStuntManWheelManFrontBackFlip WheelieFailedCompleted:",
		            ResourceManager.activity.getVertexBufferObjectManager());
		}
		ActionText.setVisible(false);
		scoreText.setVisible(false);
		fontEntity.attachChild(scoreText);
		// Shifts the label 15 units on y from its spot under fontEntity, so it does not sit
		// exactly on the score text that shares the same origin.
		ActionText.setPosition(ActionText.getX(), ActionText.getY()+15);
		fontEntity.attachChild(ActionText);
		
		return this;
	}
	
	/**
	 * Hides the stunt texts and clears CURRENT_STUNT, so the next stunt of any kind starts a new
	 * combo; sumScore is left as is and is overwritten by that next stunt.
	 */
	public void resetTextView(){
		ActionText.setVisible(false);
		scoreText.setVisible(false);
		CURRENT_STUNT = 0;
	}
	
	/**
	 * Shows the stunt's name and points near the given position and credits GameScoreManager. For
	 * the wheelie and stoppie kinds, repeating the same kind adds its step to sumScore and to the
	 * game score, but counts the stunt only once. Example: three amateur wheelies in a row give
	 * sumScore 5, 10, 15, show "+15", add 15 points in all and one amateur wheelie count. Any
	 * value not matched by a case changes nothing.
	 */
	public void getstuntScoreTextViewAtPosition(int mStuntVal, float mPositionX, float mPositionY){
		
	
		switch (mStuntVal){
		case STUNT_AMATURE_WHEELIE:
			ActionText.setVisible(true);
			ActionText.setAlpha(1f);
			ActionText.setText("Amature Wheelie");
			
			scoreText.setVisible(true);
	        scoreText.setAlpha(1f);
	        
	        // Matching CURRENT_STUNT means the combo goes on; the else branch resets sumScore to
	        // one step and records a new stunt of this kind.
	        if(CURRENT_STUNT == mStuntVal){
	        	sumScore += 5;
	        	GameScoreManager.getInstance().addToCurrentScore(5);
	        }else{
	        	sumScore = 5;
	        	GameScoreManager.getInstance().addToCurrentScore(5);
	        	GameScoreManager.getInstance().addNumbersOfAmatureWheelieinCurrentLevel();
	        }
	        // The leading newline puts the number on the line below the stunt name, since both
	        // texts start at the same origin.
	        scoreText.setText("\n+"+ Integer.toString(sumScore));
	        CURRENT_STUNT = mStuntVal;
	        // Wheelie labels sit 50 to the right of the given x and 100 off on y.
	        fontEntity.setPosition(mPositionX + 50, mPositionY - 100);
			break;
		case STUNT_PERFECT_WHEELIE:
			ActionText.setVisible(true);
			ActionText.setAlpha(1f);
			ActionText.setText("Perfect Wheelie");
			
			scoreText.setVisible(true);
	        scoreText.setAlpha(1f);
	        
	        if(CURRENT_STUNT == mStuntVal){
	        	sumScore += 15;
	        	GameScoreManager.getInstance().addToCurrentScore(15);
	        }else{
	        	sumScore = 15;
	        	GameScoreManager.getInstance().addToCurrentScore(15);
	        	GameScoreManager.getInstance().addNumbersOfPerfectWheelieinCurrentLevel();
	        }
	        scoreText.setText("\n+"+ Integer.toString(sumScore));
	        CURRENT_STUNT = mStuntVal;
	        fontEntity.setPosition(mPositionX + 50, mPositionY - 100);
			break;
		case STUNT_PRO_WHEELIE:
			ActionText.setVisible(true);
			ActionText.setAlpha(1f);
			ActionText.setText("PRO Wheelie");
			
			scoreText.setVisible(true);
	        scoreText.setAlpha(1f);
	        
	        if(CURRENT_STUNT == mStuntVal){
	        	sumScore += 25;
	        	GameScoreManager.getInstance().addToCurrentScore(25);
	        }else{
	        	sumScore = 25;
	        	GameScoreManager.getInstance().addToCurrentScore(25);
	        	GameScoreManager.getInstance().addNumbersOfProWheelieinCurrentLevel();
	        }
	        scoreText.setText("\n+"+ Integer.toString(sumScore));
	        CURRENT_STUNT = mStuntVal;
	        fontEntity.setPosition(mPositionX + 50, mPositionY - 100);
			break;
		case STUNT_STUNTMAN_WHEELIE:
			ActionText.setVisible(true);
			ActionText.setAlpha(1f);
			ActionText.setText("StuntMan Wheelie");
			
			scoreText.setVisible(true);
	        scoreText.setAlpha(1f);
	        
	        if(CURRENT_STUNT == mStuntVal){
	        	sumScore += 50;
	        	GameScoreManager.getInstance().addToCurrentScore(50);
	        }else{
	        	sumScore = 50;
	        	GameScoreManager.getInstance().addToCurrentScore(50);
	        	GameScoreManager.getInstance().addNumbersOfStuntManWheelieinCurrentLevel();
	        }
	        scoreText.setText("\n+"+ Integer.toString(sumScore));
	        CURRENT_STUNT = mStuntVal;
	        fontEntity.setPosition(mPositionX + 50, mPositionY - 100);
			break;
		case STUNT_WHEELMAN_STOPIE:
			ActionText.setVisible(true);
			ActionText.setAlpha(1f);
			ActionText.setText("WheelMan Stoppie");
			
			scoreText.setVisible(true);
	        scoreText.setAlpha(1f);
	        
	        if(CURRENT_STUNT == mStuntVal){
	        	sumScore += 50;
	        	GameScoreManager.getInstance().addToCurrentScore(50);
	        }else{
	        	sumScore = 50;
	        	GameScoreManager.getInstance().addToCurrentScore(50);
	        	GameScoreManager.getInstance().addNumbersOfStoppieinCurrentLevel();
	        }
	        scoreText.setText("\n+"+ Integer.toString(sumScore));
	        CURRENT_STUNT = mStuntVal;
	        // The stoppie label is offset 50 to the left instead, unlike the wheelies.
	        fontEntity.setPosition(mPositionX - 50, mPositionY - 100);
			break;
		case STUNT_FRONT_FLIP:
			ActionText.setVisible(true);
			ActionText.setAlpha(1f);
			ActionText.setText("Front Flip");
			
			scoreText.setVisible(true);
	        scoreText.setAlpha(1f);
	        
	        // Flips always score a flat 200 and are counted on every call, with no combo and no
	        // change to sumScore.
	        GameScoreManager.getInstance().addToCurrentScore(200);
	        scoreText.setText("\n+"+ Integer.toString(200));
	        GameScoreManager.getInstance().addNumbersOfFrontFlipsinCurrentLevel();
	        // Storing the flip still breaks a running wheelie combo, so the next wheelie restarts
	        // at its base step.
	        CURRENT_STUNT = mStuntVal;
	        fontEntity.setPosition(mPositionX, mPositionY - 100);
			break;
		case STUNT_BACK_FLIP:
			ActionText.setVisible(true);
			ActionText.setAlpha(1f);
			ActionText.setText("Back Flip");
			
			scoreText.setVisible(true);
	        scoreText.setAlpha(1f);
	        
	        GameScoreManager.getInstance().addToCurrentScore(200);
	        scoreText.setText("\n+"+ Integer.toString(200));
	        GameScoreManager.getInstance().addNumbersOfBackFlipsinCurrentLevel();
	        CURRENT_STUNT = mStuntVal;
	        fontEntity.setPosition(mPositionX, mPositionY - 100);
			break;
		}
	}
	
	public Entity getFontEntity() {
		return fontEntity;
	}
	
	// ---------- Coin Points text view
	public Text getCoinPointsText() {
		// Made on first request; setCoinPointsText, setCoinPointsPosition and
		// setCoinPointsTextScale use the field directly, so this getter must run before any of
		// them.
		if(coinPointsText == null){
			coinPointsText = new Text(0, 0,
		    		ResourceManager.mScoreFont,
					"0123456789",
		            ResourceManager.activity.getVertexBufferObjectManager());
		}
		return coinPointsText;
	}
	
	public Text getDistanceTravelledText(){
		if(distanceTravelledText == null){
			distanceTravelledText = new Text(0, 0,
		    		ResourceManager.mScoreFont,
					"0123456789m/ ",
		            ResourceManager.activity.getVertexBufferObjectManager());
		}
		return distanceTravelledText;
	}
	
	/**
	 * The digits of mPoints must fit in the ten characters reserved when the text was built.
	 */
	public void setCoinPointsText(int mPoints){
		coinPointsText.setText(Integer.toString(mPoints));
	}
	
	public void setDistanceTravelledText(int mDistance, int mMaxDistance){
		// For example 120 and 500 give "120 / 500m", ten characters against the thirteen reserved;
		// it needs getDistanceTravelledText to have run first.
		distanceTravelledText.setText((Integer.toString(mDistance))+" / "+ Integer.toString(mMaxDistance)+"m");
	}
	
	public void setCoinPointsPosition(float pStartX, float pStartY){
		coinPointsText.setPosition(pStartX, pStartY);
	}
	
	public void setDistanceTravelledTextPosition(float pStartX, float pStartY){
		distanceTravelledText.setPosition(pStartX, pStartY);
	}
	
	public void setCoinPointsTextScale(float pScale){
		coinPointsText.setScale(pScale);
	}
	
	public void setDistanceTravelledTextScale(float pScale){
		distanceTravelledText.setScale(pScale);
	}
	
	public Text getretryText() {
		// Starts hidden, so the caller has to make it visible when a retry is offered.
		if(retryText == null){
			retryText = new Text(0, 0,
		    		ResourceManager.mScoreFont,
					"Touch To Retry",
		            ResourceManager.activity.getVertexBufferObjectManager());
			retryText.setVisible(false);
			// AlphaModifier(0.5f, 1f, 0.3f) fades from full to 0.3 alpha over half a second, and
			// the loop repeats it for as long as the text exists, giving a steady blink.
			final IEntityModifier entityModifier = new AlphaModifier(0.5f,1f,0.3f);
			retryText.registerEntityModifier(new LoopEntityModifier(entityModifier));
		}
		return retryText;
	}
	
	public void setretryTextPosition(float pStartX, float pStartY){
		// Assumes getretryText has already built the text.
		retryText.setPosition(pStartX, pStartY);
	}
	
	/**
	 * pScale is applied only on the call that builds the text; later calls return the same object
	 * at its first scale and ignore the argument.
	 */
	public Text getGameCompleteText(float pScale) {
		if(gameCompleteText == null){
			gameCompleteText = new Text(0, 0,
					ResourceManager.mWheelieFont,
					"Failed:Completed",
		            ResourceManager.activity.getVertexBufferObjectManager());
			gameCompleteText.setVisible(true);
			gameCompleteText.setScale(pScale);
		}
		return gameCompleteText;
	}
	/**
	 * The summary getters from here down follow the same build-once pattern, each starting visible
	 * and using the wheelie font.
	 */
	public Text getAmatureWheelieScoreText(float pScale) {
		if(amatureWheelieScoreText == null){
			amatureWheelieScoreText = new Text(0, 0,
					ResourceManager.mWheelieFont,
					"Amature Wheelie:0123456789",
		            ResourceManager.activity.getVertexBufferObjectManager());
			amatureWheelieScoreText.setVisible(true);
			amatureWheelieScoreText.setScale(pScale);
		}
		return amatureWheelieScoreText;
	}
	
	public Text getPerfectWheelieScoreText(float pScale) {
		if(perfectWheelieScoreText == null){
			perfectWheelieScoreText = new Text(0, 0,
					ResourceManager.mWheelieFont,
					"Perfect Wheelie:0123456789",
		            ResourceManager.activity.getVertexBufferObjectManager());
			perfectWheelieScoreText.setVisible(true);
			perfectWheelieScoreText.setScale(pScale);
		}
		return perfectWheelieScoreText;
	}
	public Text getProWheelieScoreText(float pScale) {
		if(proWheelieScoreText == null){
			proWheelieScoreText = new Text(0, 0,
					ResourceManager.mWheelieFont,
					"PRO Wheelie:0123456789",
		            ResourceManager.activity.getVertexBufferObjectManager());
			proWheelieScoreText.setVisible(true);
			proWheelieScoreText.setScale(pScale);
		}
		return proWheelieScoreText;
	}
	
	public Text getStuntmanWheelieScoreText(float pScale) {
		if(stuntmanWheelieScoreText == null){
			stuntmanWheelieScoreText = new Text(0, 0,
					ResourceManager.mWheelieFont,
					"Stuntman Wheelie:0123456789",
		            ResourceManager.activity.getVertexBufferObjectManager());
			stuntmanWheelieScoreText.setVisible(true);
			stuntmanWheelieScoreText.setScale(pScale);
		}
		return stuntmanWheelieScoreText;
	}
	public Text getStoppieScoreText(float pScale) {
		if(stoppieScoreText == null){
			stoppieScoreText = new Text(0, 0,
					ResourceManager.mWheelieFont,
					"Wheelman Stoppie:0123456789",
		            ResourceManager.activity.getVertexBufferObjectManager());
			stoppieScoreText.setVisible(true);
			stoppieScoreText.setScale(pScale);
		}
		return stoppieScoreText;
	}
public Text getFrontFlipScoreText(float pScale) {
		if(frontFlipScoreText == null){
			frontFlipScoreText = new Text(0, 0,
					ResourceManager.mWheelieFont,
					"Front Flip:0123456789",
		            ResourceManager.activity.getVertexBufferObjectManager());
			frontFlipScoreText.setVisible(true);
			frontFlipScoreText.setScale(pScale);
		}
		return frontFlipScoreText;
	}
public Text getBackFlipScoreText(float pScale) {
	if(backFlipScoreText == null){
		backFlipScoreText = new Text(0, 0,
				ResourceManager.mWheelieFont,
				"Back Flip:0123456789",
	            ResourceManager.activity.getVertexBufferObjectManager());
		backFlipScoreText.setVisible(true);
		backFlipScoreText.setScale(pScale);
	}
	return backFlipScoreText;
}
/**
 * Its content never changes, so the reserved length equals the text shown.
 */
public Text getTapToContinueText(float pScale) {
	if(tapToContinueText == null){
		tapToContinueText = new Text(0, 0,
				ResourceManager.mWheelieFont,
				"Tap To Continue",
	            ResourceManager.activity.getVertexBufferObjectManager());
		tapToContinueText.setVisible(true);
		tapToContinueText.setScale(pScale);
	}
	return tapToContinueText;
}
/**
 * Reserves room for the "Points:" prefix plus ten characters, so a caller setting the total must
 * keep within that length.
 */
public Text getGameScoreText(float pScale) {
	if(gameScoreText == null){
		gameScoreText = new Text(0, 0,
				ResourceManager.mWheelieFont,
				"Points:0123456789",
	            ResourceManager.activity.getVertexBufferObjectManager());
		gameScoreText.setVisible(true);
		gameScoreText.setScale(pScale);
	}
	return gameScoreText;
}
}
