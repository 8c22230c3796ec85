/*
 * Builds the in-game control overlay as one shared layer. It holds four touch buttons for
 * throttle, brake, lean forward and lean back, plus coin and distance readouts and a tilt-control
 * image. Each button's touch handler writes its pressed state into GameStateManager on down and
 * up. On its first touch while fully opaque, the button also registers an engine update handler
 * that fades it out. onLoadLayer builds and attaches everything once; onShowLayer must run after
 * it, since it restores opacity and lays the buttons out for either tilt or button steering.
 */
package Layers;

import Managers.GameLevelManager;
import Managers.GameStateManager;
import Managers.ResourceManager;
import Managers.SFXManager;
import Managers.SceneManager;

import Utils.TextViews;
import Utils.UserData;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class ControlLayer extends ManagedLayer
{

	/**
	 * Single shared instance returned by getInstance; all the state below belongs to it.
	 */
	private static final ControlLayer INSTANCE = new ControlLayer();
	
	public static ControlLayer getInstance()
	{
		return INSTANCE ;
	}

	// ===========================================================
	// Constants
	// ===========================================================

	
	private final int    CONTROLLER_WIDTH  = 150 ;
	/**
	 * Size in pixels of each of the four control buttons; the layout math below places them in the
	 * camera corners from these values.
	 */
	private final int    CONTROLLER_HEIGHT = 175;

	// ===========================================================
	// Fields
	// ===========================================================
	
	private Sprite       mLeanForwardButton,mLeanBackButton,mBrakeButton,mThrottleButton,mScoreBG,mDistanceBG,mCoin,mDistance,mTiltControlButton;
	

	private Text         mCoinsCountText,mMaxDistanceText;
	/**
	 * Each flag is true while the matching fade handler is registered with the engine. Down, move
	 * and up events all pass the fade check, so the flag stops the same handler being registered
	 * twice; the handler clears its flag when it stops.
	 */
	private boolean      isLoopModifierRegisteredThrottle = false,isLoopModifierRegisteredBrake = false,isLoopModifierRegisteredLeanFront = false,isLoopModifierRegisteredLeanBack = false;
	/**
	 * Alpha removed per engine update. The handlers ignore elapsed time, so a fade from 1 to 0
	 * takes about 100 frames whatever the frame rate.
	 */
	private final float  FADE_OUT_SPEED  =  0.01F ; 
	

	// ===========================================================
	// Constructors
	// ===========================================================

	
	public ControlLayer() 
	{
	
		
		
	}

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public void onLoadLayer() 
	{

		// mHasLoaded guards the whole build, so textures load and children attach only once for
		// this instance even if loading is requested again.
		if (!mHasLoaded) 
		{
			mHasLoaded = true ;
			
			
			ResourceManager.getInstance().loadControlButtonsTextures();
			// Binding on down and move keeps later events from a touch that began on a button
			// going to that button, even after the finger leaves its area, so the up event still
			// clears the pressed state.
			this.setTouchAreaBindingOnActionDownEnabled(true);
			this.setTouchAreaBindingOnActionMoveEnabled(true);
				
			
			
			if (mLeanBackButton == null) 
			{
				// Lean-back button sits in the bottom-right corner: x = camera width - 150, y =
				// camera height - 175.
				mLeanBackButton = new Sprite(ResourceManager.engine.getCamera().getWidth() - CONTROLLER_WIDTH ,
						ResourceManager.engine.getCamera().getHeight() - CONTROLLER_HEIGHT ,
						CONTROLLER_WIDTH,
						CONTROLLER_HEIGHT,
						ResourceManager.mTextureRegionLeanBackButton ,
				
						ResourceManager.activity.getVertexBufferObjectManager()) 
				{

					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {

						// Down sets and up clears the lean-back flag; move events change nothing
						// here but still reach the fade check below.
						if (pSceneTouchEvent.isActionDown()) 
							GameStateManager.getInstance().setLeanBackPressed(true);
						
						else if (pSceneTouchEvent.isActionUp()) 
							GameStateManager.getInstance().setLeanBackPressed(false);
						
						// The exact alpha == 1 test means the fade starts only from full opacity,
						// as set by resetLayerSettings. Once the fade has begun or finished,
						// further touches cannot restart it until the layer is shown again.
						if (!isLoopModifierRegisteredLeanBack && getAlpha() == 1)
						{
							ResourceManager.engine.registerUpdateHandler(mLeanBackUpdateHandler);
							isLoopModifierRegisteredLeanBack = true ;
							
						}
						
						// Returning true consumes the event so touch areas beneath this one do not
						// receive it.
						return true;
					}
				};

			}
			
			
			if (mLeanForwardButton == null) 
			{
				// Lean-forward button occupies the top-right corner.
				mLeanForwardButton = new Sprite(ResourceManager.engine.getCamera().getWidth() - CONTROLLER_WIDTH,
																					0,
																					CONTROLLER_WIDTH,
																					CONTROLLER_HEIGHT,
																					ResourceManager.mTextureRegionLeanFrontButton,
																					ResourceManager.activity.getVertexBufferObjectManager()) 
				{

					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {

						if (pSceneTouchEvent.isActionDown()) 
							GameStateManager.getInstance().setLeanFrontPressed(true);
						
						else if (pSceneTouchEvent.isActionUp()) 
							GameStateManager.getInstance().setLeanFrontPressed(false);
						
						if (!isLoopModifierRegisteredLeanFront && getAlpha() == 1)
						{
							ResourceManager.engine.registerUpdateHandler(mLeanFrontUpdateHandler);
							isLoopModifierRegisteredLeanFront = true ;
							
						}
					
							
						
						return true;
					}
				};

			}
			
			if (mBrakeButton == null) 
			{
				// Brake button starts in the bottom-left corner; onShowLayer moves it to the left
				// edge in tilt mode.
				mBrakeButton = new Sprite(0	+ 0,
										ResourceManager.engine.getCamera().getHeight() - CONTROLLER_HEIGHT,
										CONTROLLER_WIDTH,
										CONTROLLER_HEIGHT,
										ResourceManager.mTextureRegionBrakeButton ,
										ResourceManager.activity.getVertexBufferObjectManager()) 							
				{
				

					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {

						if (pSceneTouchEvent.isActionDown()) 
							GameStateManager.getInstance().setBrakePressed(true);
						
						else if (pSceneTouchEvent.isActionUp()) 
							GameStateManager.getInstance().setBrakePressed(false);
						
						if (!isLoopModifierRegisteredBrake && getAlpha() == 1)
						{
							ResourceManager.engine.registerUpdateHandler(mBrakeUpdateHandler);
							isLoopModifierRegisteredBrake = true ;
							
						}
					
							
						
						return true;
					}
				};

			}
			
			if (mThrottleButton == null) 
			{
				// Throttle button starts in the top-left corner; onShowLayer moves it to the right
				// edge in tilt mode.
				mThrottleButton = new Sprite(0 + 0 ,
											0 ,
											CONTROLLER_WIDTH,
											CONTROLLER_HEIGHT,
											ResourceManager.mTextureRegionThrottleButton,
											ResourceManager.activity.getVertexBufferObjectManager()) 						
				{
		
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {

						if (pSceneTouchEvent.isActionDown()) 
						{
							GameStateManager.getInstance().setThrottlePressed(true);						
							// The acceleration sound plays only once the game has started and the
							// body is connected. Volume is the stored sound level scaled from
							// 0–100 to 0–1, so 60 gives 0.6.
							if(GameStateManager.getInstance().isGameStartted() && GameStateManager.getInstance().isBodyConnected())
								SFXManager.playBikeAccelarating(1f, (UserData.getInstance().getSoundLevel()/100f));
						}
						
						else if (pSceneTouchEvent.isActionUp()) 
						{ 
							GameStateManager.getInstance().setThrottlePressed(false);
							// The pause runs on every release, whether or not the sound was
							// started.
							SFXManager.pauseBikeAccelarating();
						}
						
						// Starting the throttle fade also dims the tilt-control image; see
						// mThrottleUpdateHandler.
						if (!isLoopModifierRegisteredThrottle && getAlpha() == 1) 
						{
							ResourceManager.engine.registerUpdateHandler(mThrottleUpdateHandler);
							isLoopModifierRegisteredThrottle = true;

						}

						return true;
					}
				};

			}

			if (mScoreBG == null) 
			{
				// Score backdrop, 165 by 50, in the top-left corner behind the coin icon and
				// count.
				mScoreBG = new Sprite(0,0,165,50,ResourceManager.mTextureRegionScoreBG,ResourceManager.activity.getVertexBufferObjectManager());

			}
			
			if (mDistanceBG == null) 
			{
				// The same backdrop texture is placed in the top-right corner and turned 180
				// degrees to mirror the left one.
				mDistanceBG = new Sprite(ResourceManager.engine.getCamera().getWidth() - 165  ,0,165,50,ResourceManager.mTextureRegionScoreBG,ResourceManager.activity.getVertexBufferObjectManager());
				mDistanceBG.setRotation(180);

			}
			
			if (mTiltControlButton == null) 
			{
				// Tilt image of 150 by 300 centred on the camera: x = width/2 - 75, y = height/2 -
				// 150.
				mTiltControlButton = new Sprite(ResourceManager.engine.getCamera().getWidth()/2 - 75,
						   ResourceManager.engine.getCamera().getHeight()/2 - 150,
						   150,
						   300,
						   ResourceManager.mTextureRegionTiltControlImage,
						   ResourceManager.activity.getVertexBufferObjectManager());

			}
			if (mDistance == null) 
			{
				mDistance = new Sprite( ResourceManager.engine.getCamera().getWidth() - 140,10,25,25,ResourceManager.mTextureRegionDistanceTravelled,ResourceManager.activity.getVertexBufferObjectManager());

			}
			
			if(mCoin == null)
			{
				mCoin = new Sprite(20,15,24,24,ResourceManager.mTextureRegionCoin,ResourceManager.activity.getVertexBufferObjectManager());
			}
			if(mCoinsCountText == null)
			{
				
				// The coin and distance texts come from TextViews; this layer positions, scales
				// and attaches them.
				mCoinsCountText = TextViews.getInstance().getCoinPointsText();
				TextViews.getInstance().setCoinPointsText(0);
				TextViews.getInstance().setCoinPointsPosition(45f, 5f);
				TextViews.getInstance().setCoinPointsTextScale(0.5f);
			}
			
			if (mMaxDistanceText == null) 
			{
				mMaxDistanceText = TextViews.getInstance().getDistanceTravelledText();
				// Distance readout starts at 0 against the maximum distance of level 1.
				TextViews.getInstance().setDistanceTravelledText(0, GameLevelManager.getInstance().getLevelMaxDistance(1));
	
				TextViews.getInstance().setDistanceTravelledTextPosition(ResourceManager.engine.getCamera().getWidth() - (140), 0);
				TextViews.getInstance().setDistanceTravelledTextScale(0.5f);
				
			}
	
			
				
			// All four buttons are registered here; onShowLayer later removes the lean buttons in
			// tilt mode.
			this.registerTouchArea(mBrakeButton);
			this.registerTouchArea(mLeanBackButton);
			this.registerTouchArea(mLeanForwardButton);
			this.registerTouchArea(mThrottleButton);
			
											
			// Children draw in attach order, so the tilt image, attached last, draws above the
			// rest.
			this.attachChild(mBrakeButton);
			this.attachChild(mLeanBackButton);
			this.attachChild(mLeanForwardButton);
			this.attachChild(mThrottleButton);
			this.attachChild(mScoreBG);
			
			this.attachChild(mDistanceBG);
			this.attachChild(mDistance);
			this.attachChild(mCoin);
			this.attachChild(mCoinsCountText);
			this.attachChild(mMaxDistanceText);
			this.attachChild(mTiltControlButton);

		}
	}

	@Override
	public void onShowLayer() 
	{
		
		// Alpha is restored first so every button can start its fade again on its next touch.
		resetLayerSettings();
		
		// A true setting selects tilt steering, in which only throttle and brake stay touchable.
		if(UserData.getInstance().getControlSettings())//tilt
		{
			mLeanForwardButton.setVisible(false);
			mLeanBackButton.setVisible(false);
			mTiltControlButton.setVisible(true);
			
			// CONTROLLER_HEIGHT/2 is integer division, 87, so the brake's top is at height/2 - 87
			// on the left edge.
			mBrakeButton.setPosition(0,ResourceManager.engine.getCamera().getHeight()/2 - (CONTROLLER_HEIGHT/2));
			mThrottleButton.setPosition(ResourceManager.engine.getCamera().getWidth() - CONTROLLER_WIDTH,ResourceManager.engine.getCamera().getHeight()/2 - (CONTROLLER_HEIGHT/2));
			
			// Stretches both buttons vertically by camera height / 175; a 480-high camera gives
			// about 2.74.
			mBrakeButton.setScale(1, ResourceManager.engine.getCamera().getHeight() / CONTROLLER_HEIGHT);
			mThrottleButton.setScale(1, ResourceManager.engine.getCamera().getHeight() / CONTROLLER_HEIGHT);
			
			
			// The contains checks let onShowLayer run on every show without registering a button
			// twice or removing one that is absent.
			if(this.getTouchAreas().contains(mLeanForwardButton))
				this.getTouchAreas().remove(mLeanForwardButton);
			
			if(this.getTouchAreas().contains(mLeanBackButton))
				this.getTouchAreas().remove(mLeanBackButton);
			
			if(!this.getTouchAreas().contains(mThrottleButton))
				this.registerTouchArea(mThrottleButton);
			
			if(!this.getTouchAreas().contains(mBrakeButton))
				this.registerTouchArea(mBrakeButton);
				
			
		}
		else
		{
			mLeanForwardButton.setVisible(true);
			mLeanBackButton.setVisible(true);
			mBrakeButton.setVisible(true);
			mThrottleButton.setVisible(true);
			mTiltControlButton.setVisible(false);
	
			// Undo the tilt-mode stretch and restore the corner layout used in onLoadLayer.
			mBrakeButton.setScale(1,1);
			mThrottleButton.setScale(1,1);
			
			mBrakeButton.setPosition(0,ResourceManager.engine.getCamera().getHeight() - CONTROLLER_HEIGHT);
			mThrottleButton.setPosition(0, 0);
			mLeanForwardButton.setPosition(ResourceManager.engine.getCamera().getWidth() - CONTROLLER_WIDTH,0);
			mLeanBackButton.setPosition(ResourceManager.engine.getCamera().getWidth() - CONTROLLER_WIDTH, ResourceManager.engine.getCamera().getHeight() - CONTROLLER_HEIGHT );
		
			if(!this.getTouchAreas().contains(mLeanBackButton))
				this.registerTouchArea(mLeanBackButton);
			
			if(!this.getTouchAreas().contains(mLeanForwardButton))
				this.registerTouchArea(mLeanForwardButton);
			
			if(!this.getTouchAreas().contains(mThrottleButton))
				this.registerTouchArea(mThrottleButton);
				
			
			if(!this.getTouchAreas().contains(mBrakeButton))
				this.registerTouchArea(mBrakeButton);
			
		}
			
	}

	@Override
	public void onHideLayer() 
	{
		SceneManager.getInstance().hideLayer();
	}

	@Override
	public void onUnloadLayer() 
	{
		// Teardown runs on the engine update thread so children are not detached while an update
		// pass walks them.
		ResourceManager.getInstance().engine.runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				// Each child is disposed while the index walk over the child list is still valid;
				// detachChildren then empties the list.
				for (int i = 0; i < ControlLayer.this.getChildCount(); i++) {
					ControlLayer.this.getChildByIndex(i).dispose();
				}
				ControlLayer.this.detachChildren();
				
				ControlLayer.this.clearEntityModifiers();
				ControlLayer.this.clearTouchAreas();
				// This clears update handlers registered on the layer itself; the fade handlers
				// are registered on the engine and remove themselves once alpha reaches zero.
				ControlLayer.this.clearUpdateHandlers();
			}
		});
	}

	// ===========================================================
	// Methods
	// ===========================================================

	public void resetLayerSettings()
	{
		// Full opacity is the condition the touch handlers test before starting a fade, so this
		// re-arms all four fades. The tilt image is reset too because the throttle fade dims it.
		mLeanForwardButton.setAlpha(1);
		mLeanBackButton.setAlpha(1);
		mBrakeButton.setAlpha(1);
		mThrottleButton.setAlpha(1);
		mTiltControlButton.setAlpha(1);
	}
	
	public void RegisterTouchAreas()
	{
		// Registers all four buttons, lean buttons included, without the contains checks
		// onShowLayer uses and regardless of the control setting.
		this.registerTouchArea(mBrakeButton);
		this.registerTouchArea(mLeanBackButton);
		this.registerTouchArea(mLeanForwardButton);
		this.registerTouchArea(mThrottleButton);
		
	}
	
	public void unRegisterTouchAreas()
	{
		// Counterpart of RegisterTouchAreas: the buttons keep drawing but stop receiving touches.
		this.unregisterTouchArea(mBrakeButton);
		this.unregisterTouchArea(mLeanBackButton);
		this.unregisterTouchArea(mLeanForwardButton);
		this.unregisterTouchArea(mThrottleButton);
		
	}
	
	// ===========================================================
	// Inner Classes
	// ===========================================================
	IUpdateHandler mThrottleUpdateHandler = new IUpdateHandler() 
	{

		@Override
		public void onUpdate(float pSecondsElapsed) 
		{
			
			// Lowers throttle and tilt-image alpha together by FADE_OUT_SPEED each update.
			mThrottleButton.setAlpha(mThrottleButton.getAlpha() - FADE_OUT_SPEED);
			mTiltControlButton.setAlpha(mTiltControlButton.getAlpha() - FADE_OUT_SPEED);
			
			// Only the throttle's alpha decides the end. At or below zero both alphas are clamped
			// to exactly 0, the handler removes itself from the engine and clears its flag, so a
			// later touch at alpha 1 can register it again.
			if (mThrottleButton.getAlpha() <= 0) 
			{
				ResourceManager.engine.unregisterUpdateHandler(this);
				mThrottleButton.setAlpha(0);	
				mTiltControlButton.setAlpha(0);	
				isLoopModifierRegisteredThrottle = false;	
			}

		}

		@Override
		public void reset() {		}

	};

	IUpdateHandler mBrakeUpdateHandler = new IUpdateHandler() 
	{

		@Override
		public void onUpdate(float pSecondsElapsed) 
		{
			
			// Same fade as the throttle handler, applied to the brake alone.
			mBrakeButton.setAlpha(mBrakeButton.getAlpha() - FADE_OUT_SPEED);

			if (mBrakeButton.getAlpha() <= 0) 
			{
				ResourceManager.engine.unregisterUpdateHandler(this);
				mBrakeButton.setAlpha(0);		
				isLoopModifierRegisteredBrake = false;			
			}

		}

		@Override
		public void reset() {		}

	};

	
	IUpdateHandler mLeanFrontUpdateHandler = new IUpdateHandler() 
	{

		@Override
		public void onUpdate(float pSecondsElapsed) 
		{
			
			// Lean-forward fade; it ends by clamping to 0 and clearing
			// isLoopModifierRegisteredLeanFront.
			mLeanForwardButton.setAlpha(mLeanForwardButton.getAlpha() - FADE_OUT_SPEED);
			
			if (mLeanForwardButton.getAlpha() <= 0) 
			{
				ResourceManager.engine.unregisterUpdateHandler(this);
				mLeanForwardButton.setAlpha(0);	
				isLoopModifierRegisteredLeanFront = false;			
			}

		}

		@Override
		public void reset() {		}

	};

	IUpdateHandler mLeanBackUpdateHandler = new IUpdateHandler() 
	{

		@Override
		public void onUpdate(float pSecondsElapsed) 
		{
			
			// Lean-back fade following the same pattern, ending by clearing
			// isLoopModifierRegisteredLeanBack.
			mLeanBackButton.setAlpha(mLeanBackButton.getAlpha() - FADE_OUT_SPEED);
			
			if (mLeanBackButton.getAlpha() <= 0) 
			{
				ResourceManager.engine.unregisterUpdateHandler(this);
				mLeanBackButton.setAlpha(0);		
				isLoopModifierRegisteredLeanBack = false;		
			}

		}

		@Override
		public void reset() {		}

	};

	
}
