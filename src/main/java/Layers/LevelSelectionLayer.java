/*
 * Runs the level-selection screen as a single shared layer. The first load builds five sliding
 * level previews, wraps them in a SpriteSliderAdapter, and adds a score card, a heading and back,
 * start, next and previous buttons. Scene touches drag the first preview sideways and re-chain the
 * others to it. The adapter's static mCurrentLevelShown decides which level the start button
 * opens, or which purchase layer it opens when coins fall short. onShowLayer must run before
 * dragging so the sprite update handlers are registered with the engine; onHideLayer removes them
 * and returns to MenuLayer.
 */
package Layers;

import Managers.GameLevelManager;
import Managers.ResourceManager;
import Managers.SceneManager;

import Scene.LevelBuilding;
import Scene.LevelCountrySide;
import Scene.LevelPuzzle;
import Scene.LevelShadow;
import Scene.LevelWindMill;

import Utils.GrowButton;
import Utils.SlidingSprite;
import Utils.SpriteSliderAdapter;
import Utils.UserData;

import java.util.ArrayList;

import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;

public class LevelSelectionLayer extends ManagedLayer  implements IOnSceneTouchListener{
    
    /**
     * Static so the static setScoreCardValue can reach it; it stays null until onLoadLayer creates
     * it, so setScoreCardValue must only be called after the layer has loaded.
     */
    private static Text mMaxDistance;
    private static Text mCoins;
    
    /**
     * Created eagerly; onLoadLayer registers this same instance as the scene touch listener, so
     * touch handling and the buttons act on one shared object.
     */
    private static final LevelSelectionLayer INSTANCE = new LevelSelectionLayer();

    public static LevelSelectionLayer getInstance()
    {
    	return INSTANCE;
    }
    private Sprite mLevelScoreCard;
    public SpriteSliderAdapter mSpriteSliderAdapter;
    /**
     * List order is level order: index i holds the preview for level i+1, which the next and
     * previous buttons rely on when indexing with the 1-based mCurrentLevelShown.
     */
    private final ArrayList<SlidingSprite> mSlidingSpriteArray = new ArrayList<SlidingSprite>();
    public  SlidingSprite mSlidingSprite;
    public SlidingSprite mSlidingSprite2;
    public SlidingSprite mSlidingSprite3;
    public SlidingSprite mSlidingSprite4;
    public SlidingSprite mSlidingSprite5;
    
    private Sprite mLevelSelectionHeading;
    private GrowButton mBackButton;
    private GrowButton mStartButton;
    private GrowButton mNextButton;
    private GrowButton mPrevButton;
    
    /**
     * X of the last touch from which a drag step was applied; the next step's offset is measured
     * from it.
     */
    private float previousX;
    /**
     * Holds the horizontal offset of the latest touch event in pixels, not a speed; the initial 10
     * is overwritten on every touch.
     */
    private float SPRITE_VELOCITY =10;
   /**
    * Set on touch down and cleared on touch up.
    */
   public boolean isPressed = false;
    
    
    @Override
    public void onLoadLayer()
    { 
	    // Guards against building, registering and attaching everything a second time if the layer
	    // is loaded again.
	    if(!mHasLoaded)
	    {
		    mHasLoaded = true;
		    ResourceManager.getInstance().LevelSelectionLayerTextures();  
		    
		    // Binding keeps move and up events going to the button that took the down event, even
		    // after the finger slides off it.
		    this.setTouchAreaBindingOnActionDownEnabled(true);
		    this.setTouchAreaBindingOnActionMoveEnabled(true);
		    this.setOnSceneTouchListener(getInstance());
		    
		    // All five previews start at the same point; only sprite 0 is moved directly, and the
		    // rest are positioned by handing sprite 0 to chainPositions.
		    mSlidingSprite                 = new SlidingSprite(500f, ResourceManager.engine.getCamera().getCenterY()-130f,ResourceManager.mTextureRegionLevelSelectionCountrySide);
		    mSlidingSprite2                = new SlidingSprite(500f, ResourceManager.engine.getCamera().getCenterY()-130f,ResourceManager.mTextureRegionLevelSelectionWindMill);
		    mSlidingSprite3                = new SlidingSprite(500f, ResourceManager.engine.getCamera().getCenterY()-130f,ResourceManager.mTextureRegionLevelSelectionBuilding);
		    mSlidingSprite4                = new SlidingSprite(500f, ResourceManager.engine.getCamera().getCenterY()-130f,ResourceManager.mTextureRegionLevelSelectionShadow);
		    mSlidingSprite5                = new SlidingSprite(500f, ResourceManager.engine.getCamera().getCenterY()-130f,ResourceManager.mTextureRegionLevelSelectionPuzzle);
		    
		    mSlidingSpriteArray.add(mSlidingSprite);
		    mSlidingSpriteArray.add(mSlidingSprite2);
		    mSlidingSpriteArray.add(mSlidingSprite3);
		    mSlidingSpriteArray.add(mSlidingSprite4);
		    mSlidingSpriteArray.add(mSlidingSprite5);
		    
		    // Code below reaches the sprites and the current level through the adapter's static
		    // members rather than through this instance.
		    mSpriteSliderAdapter           = new SpriteSliderAdapter(mSlidingSpriteArray);
		    
		    mLevelScoreCard    = new Sprite(0, ResourceManager.engine.getCamera().getHeight()-50f, ResourceManager.mTextureRegionLevelScoreCard, ResourceManager.activity.getVertexBufferObjectManager());
		    mLevelSelectionHeading  = new Sprite(0, 0, ResourceManager.mTextureRegionLevelSelectionHeading, ResourceManager.activity.getVertexBufferObjectManager());
		    // Going back reuses onHideLayer, so the update handlers are unregistered and the menu
		    // layer is shown in one path.
		    mBackButton        = new GrowButton(10, 10, ResourceManager.mTextureRegionBackButton){
			
			    @Override
			    public void onClick() {
				
				    onHideLayer();
			    }
		    };
		
		    mStartButton        = new GrowButton(ResourceManager.engine.getCamera().getCenterX()-60f, (ResourceManager.engine.getCamera().getCenterY()-32f) , ResourceManager.mTextureRegionLevelStartButton){
			
			    @Override
			    public void onClick() {
				    // mCurrentLevelShown is 1-based while minCoinsToUnlock is 0-based, so level n
				    // checks minCoinsToUnlock[n-1]. Levels 1 and 2 have no else branch, so with
				    // too few coins pressing start does nothing; levels 3 to 5 open their purchase
				    // layer instead. For example, level 4 with fewer coins than
				    // minCoinsToUnlock[3] shows PurchaseShadow.
				    if(SpriteSliderAdapter.mCurrentLevelShown==1)
				    {
					    if(GameLevelManager.getInstance().getTotalCoins() >= GameLevelManager.getInstance().minCoinsToUnlock[0])
					    {
						   
						    // This layer is hidden before the level scene is shown.
						    SceneManager.getInstance().hideLayer();
						    SceneManager.getInstance().showScene(LevelCountrySide.getInstance());
						    UserData.getInstance().UnlockLevel(2);
					    }
					    
				    }
				    else if(SpriteSliderAdapter.mCurrentLevelShown==2)
				    {
					    if(GameLevelManager.getInstance().getTotalCoins() >= GameLevelManager.getInstance().minCoinsToUnlock[1])
					    {
						   
						    SceneManager.getInstance().hideLayer();
						    SceneManager.getInstance().showScene(LevelWindMill.getInstance());
						    UserData.getInstance().UnlockLevel(2);
					    }
					    
				    }
				    else if(SpriteSliderAdapter.mCurrentLevelShown==3)
				    {
					    if(GameLevelManager.getInstance().getTotalCoins() >= GameLevelManager.getInstance().minCoinsToUnlock[2])
					    {
						   
						    SceneManager.getInstance().hideLayer();
						    SceneManager.getInstance().showScene(LevelBuilding.getInstance());
						    UserData.getInstance().UnlockLevel(3);
					    }
					    else
					    {
						   
						    SceneManager.getInstance().hideLayer();
						    SceneManager.getInstance().showLayer(PurchaseBuilding.getInstance(), false, false, false);
						    UserData.getInstance().UnlockLevel(3);
					    }
				    }
				    else if(SpriteSliderAdapter.mCurrentLevelShown==4)
				    {
					    if(GameLevelManager.getInstance().getTotalCoins() >= GameLevelManager.getInstance().minCoinsToUnlock[3])
					    {
						   
						    SceneManager.getInstance().hideLayer();
						    SceneManager.getInstance().showScene(LevelShadow.getInstance());
						    UserData.getInstance().UnlockLevel(4);
					    }
					    else
					    {
						
						    SceneManager.getInstance().hideLayer();
						    SceneManager.getInstance().showLayer(PurchaseShadow.getInstance(), false, false, false);
						    UserData.getInstance().UnlockLevel(4);
					    }
				    }
				    else if(SpriteSliderAdapter.mCurrentLevelShown==5)
				    {
					    if(GameLevelManager.getInstance().getTotalCoins() >= GameLevelManager.getInstance().minCoinsToUnlock[4])
					    {
						   
						    SceneManager.getInstance().hideLayer();
						    SceneManager.getInstance().showScene(LevelPuzzle.getInstance());
						    UserData.getInstance().UnlockLevel(5);
					    }
					    else
					    {
						   
						    SceneManager.getInstance().hideLayer();
						    SceneManager.getInstance().showLayer(PurchasePuzzle.getInstance(), false, false, false);
						    UserData.getInstance().UnlockLevel(5);
					    }
				    }
			    }
		    };
		
		    if(mNextButton==null){
			    // Placed near the bottom-right corner and drawn at 60 percent scale.
			    mNextButton        = new GrowButton(ResourceManager.engine.getCamera().getWidth()-60f, ResourceManager.engine.getCamera().getHeight()-115f, ResourceManager.mTextureRegionNextButton){
				
				    @Override
				    public void onClick() {
				
					    // Because the index is 1-based, get(mCurrentLevelShown) is the next
					    // level's sprite: showing level 2 arranges around index 2, the level 3
					    // preview. The limit of 5 matches the five previews.
					    if(SpriteSliderAdapter.mCurrentLevelShown<5)
					    {
						    SpriteSliderAdapter.arrangeSpritesOnScreen(SpriteSliderAdapter.mSlidingSpriteArray.get(SpriteSliderAdapter.mCurrentLevelShown));
					    }
				    }
			    };
		     mNextButton.setScale(0.6f);
		    }
		     if(mPrevButton==null)
		     {
			     mPrevButton        = new GrowButton(10, ResourceManager.engine.getCamera().getHeight()-115f, ResourceManager.mTextureRegionPreviousButton){
				
					    @Override
					    public void onClick() {
					
						    // Index mCurrentLevelShown-2 is the previous level's sprite: showing
						    // level 3 gives index 1, the level 2 preview. The check against 1
						    // keeps the index from going negative.
						    if(SpriteSliderAdapter.mCurrentLevelShown>1)
						    {
							    SpriteSliderAdapter.arrangeSpritesOnScreen(SpriteSliderAdapter.mSlidingSpriteArray.get(SpriteSliderAdapter.mCurrentLevelShown-2));
						    }
					    }
				    };
			     mPrevButton.setScale(0.6f);
		     }
		    
		    mStartButton.setScales(1f,1.1f);
		    // The first value for next and previous matches the 0.6 scale set when they were
		    // created.
		    mNextButton.setScales(0.6f, 0.7f);
		    mPrevButton.setScales(0.6f, 0.7f);
		    
		    // The last number is the character capacity of each Text, 8 for the distance and 16
		    // for the coins; the distance text must fit strings such as 120/500m.
		    mMaxDistance = new Text(160f, ResourceManager.engine.getCamera().getHeight()-36f, ResourceManager.levelScoreFont, "LOCKED", 8, ResourceManager.activity.getVertexBufferObjectManager());
		    mCoins = new Text(330f, ResourceManager.engine.getCamera().getHeight()-36f, ResourceManager.levelScoreFont, "LOCKED", 16, ResourceManager.activity.getVertexBufferObjectManager());
		    		    
		    // Only the four buttons are touch areas; dragging the previews goes through
		    // onSceneTouchEvent instead.
		    this.registerTouchArea(mBackButton);
		    this.registerTouchArea(mStartButton);
		    this.registerTouchArea(mNextButton);
		    this.registerTouchArea(mPrevButton);
		    
		    // Children draw in attach order, so the previous and next buttons, attached last, draw
		    // above the rest.
		    this.attachChild(mLevelScoreCard);
		    this.attachChild(mLevelSelectionHeading);
		    this.attachChild(mBackButton);
		    this.attachChild(mStartButton);
		    this.attachChild(mMaxDistance);
		    this.attachChild(mCoins);
		    this.attachChild(mPrevButton);
		    this.attachChild(mNextButton);
	    }
    }
  
    @Override
    public void onShowLayer() {
    	// The isUpdateHandlerRegistered flag keeps a handler from being registered twice when the
    	// layer is shown more than once without being hidden.
    	for(int i =0;i<SpriteSliderAdapter.mSlidingSpriteArray.size() ; ++i)
    	{
    		if(!SpriteSliderAdapter.mSlidingSpriteArray.get(i).isUpdateHandlerRegistered)
    		{
    			ResourceManager.engine.registerUpdateHandler(SpriteSliderAdapter.mSlidingSpriteArray.get(i).mSpriteUpdateHandler);
    			SpriteSliderAdapter.mSlidingSpriteArray.get(i).isUpdateHandlerRegistered=true;
    		}
    	}
    	
    	
     // Lays the strip out again from the first sprite each time the layer is shown.
     SpriteSliderAdapter.chainPositions(SpriteSliderAdapter.mSlidingSpriteArray.get(0));
    }
	@Override
	public void onHideLayer() {
		// Unregistering and clearing the flag lets the next onShowLayer register the handlers
		// again.
		for(int i =0;i<SpriteSliderAdapter.mSlidingSpriteArray.size() ; ++i)
    	{
    		if(SpriteSliderAdapter.mSlidingSpriteArray.get(i).isUpdateHandlerRegistered)
    		{
    			ResourceManager.engine.unregisterUpdateHandler(SpriteSliderAdapter.mSlidingSpriteArray.get(i).mSpriteUpdateHandler);
    			SpriteSliderAdapter.mSlidingSpriteArray.get(i).isUpdateHandlerRegistered=false;
    		}
    	}
		SceneManager.getInstance().showLayer(MenuLayer.getInstance(), false, false, false);
		
		
	}
	@Override
	public void onUnloadLayer() {
		
		// The teardown runs on the engine's update thread rather than the calling thread.
		ResourceManager.getInstance().engine.runOnUpdateThread(new Runnable()
		{
	            public void run()
	            {
	            	// Each child is disposed while still attached, because detachChildren
	            	// afterwards empties the list that getChildCount and getChildByIndex read.
	            	for(int i = 0; i<getChildCount(); i++)
		            {
		            	getChildByIndex(i).dispose(); 		            		
		            }
	            	detachChildren();
	            	clearEntityModifiers();
	            	clearTouchAreas();
	            	clearUpdateHandlers();
	            }
	            
		});	
		
	}
	
    /**
     * Takes a 1-based level id. With 2 levels unlocked, level 3 shows LOCKED in both fields; level
     * 2 shows its best and total distance, such as 120/500m, and its coin count.
     */
    public static void setScoreCardValue(int level)
    {
    	if(level>UserData.getInstance().getMaxLevelsUnlocked())
    	{
    		mMaxDistance.setText("LOCKED");
    		mCoins.setText("LOCKED");
    	}
    	else
    	{
    		mMaxDistance.setText(Integer.toString(UserData.getInstance().getLevelDistanceValueFromId(level))+"/"+Integer.toString(UserData.getInstance().getLevelTotalDistanceValueFromId(level))+"m");
    		mCoins.setText(Integer.toString(UserData.getInstance().getLevelCoinsValueFromId(level)));
    	}
    }
    @Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
	
		// Touches outside the scene are ignored entirely.
		if(!pSceneTouchEvent.isActionOutside())
		{			
			if(pSceneTouchEvent.isActionDown())
			{
			 // A new drag measures from here; the score card, start button and texts are hidden
			 // until the finger lifts.
			 previousX =pSceneTouchEvent.getX();
			 isPressed = true ; 
			 
			 SpriteSliderAdapter.isAnySpriteSelected = true;
			 
			 mLevelScoreCard.setAlpha(0);
			 mStartButton.setVisible(false);
			 mMaxDistance.setVisible(false);
			 mCoins.setVisible(false);
	      			 
			}
			else if(pSceneTouchEvent.isActionUp())
			{
				 isPressed= false;
				 SpriteSliderAdapter.isAnySpriteSelected = false;
				 
				 // The card is restored through alpha and the other items through visibility,
				 // matching how touch down hid them.
				 mLevelScoreCard.setAlpha(1);
				 mStartButton.setVisible(true);
				 mMaxDistance.setVisible(true);
				 mCoins.setVisible(true);
			}

			
			
			
			// drag the first sprite unless the strip is already at its left or right end
			SPRITE_VELOCITY = (pSceneTouchEvent.getX() - previousX);
			// Moving right is allowed while sprite 0's x is left of the spot that would center it;
			// moving left is allowed while the last sprite's x is right of that same spot, which
			// is measured with sprite 0's width. Because && binds tighter than ||, isDisplaying
			// only gates the first clause. With the camera center at 400 and width 200, the spot
			// is x = 300.
			if(getInstance().isDisplaying ==true &&					
			(mSlidingSpriteArray.get(0).getX() <ResourceManager.engine.getCamera().getCenterX()-mSlidingSpriteArray.get(0).getWidth()/2 && SPRITE_VELOCITY>0)
			|| 	
			(mSlidingSpriteArray.get(mSlidingSpriteArray.size()-1).getX() > ResourceManager.engine.getCamera().getCenterX()-mSlidingSpriteArray.get(0).getWidth()/2 && SPRITE_VELOCITY <0)
			)
			{
				// The new x is the sliding image's x plus the offset, for example 250 plus a drag
				// of 20 gives 270. previousX only advances when a step is applied, so while the
				// strip sits at an end the offset keeps growing from the last applied point.
				SpriteSliderAdapter.mSlidingSpriteArray.get(0).setPosition((SpriteSliderAdapter.mSlidingSpriteArray.get(0).getmSlidingImage().getX() + SPRITE_VELOCITY), SpriteSliderAdapter.mSlidingSpriteArray.get(0).getmSlidingImage().getY());
				previousX= pSceneTouchEvent.getX();
			}
			
			
			if(pSceneTouchEvent.isActionMove())
			{
				// Only moves re-chain the other previews to sprite 0.
				SpriteSliderAdapter.chainPositions(SpriteSliderAdapter.mSlidingSpriteArray.get(0));
			}
			
		}
		
		
		// Returns false, so the event is reported as not handled.
		return false;
	}

}
