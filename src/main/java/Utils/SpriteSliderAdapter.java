package Utils;

import Layers.LevelSelectionLayer;

import Managers.ResourceManager;

import java.util.ArrayList;

/**
 * All state is static, so only one slider exists at a time. Each constructor call replaces the
 * shared list.
 */
public class SpriteSliderAdapter {
			
	// Space between the sprites
	public static float SPRITE_PADDING = -5;
	
	public static boolean isAnySpriteSelected = false;
	
	// centre point on x axis for camera
	private static float mCameraCentreX;
	private static float mCameraWidth;
	
	public static int mCurrentLevelShown = 0;
	
	// how many sprites we are going to operate on.
	public static ArrayList<SlidingSprite> mSlidingSpriteArray = new ArrayList<SlidingSprite>();
	
	/**
	 * Constructor
	 */
	public SpriteSliderAdapter(ArrayList<SlidingSprite> mSlidingSprites)
	{
		mSlidingSpriteArray = mSlidingSprites;
		
		mCameraCentreX = ResourceManager.engine.getCamera().getCenterX();
		mCameraWidth = ResourceManager.engine.getCamera().getWidth();
		
		arrangeSprites();
	}
	
	/**
	 * Each call attaches every sprite and registers its handler again.
	 */
	public void arrangeSprites()
	{
		// we will start placing the sprites one by one.
		for(int i=0; i < mSlidingSpriteArray.size(); i++)
		{
			if(i == 0)
			{
				// The first sprite is centred, and each next one starts at its predecessor's right
				// edge plus padding. With width 250 and centre 240, that gives 115, then 360.
				mSlidingSpriteArray.get(i).setPosition( mCameraCentreX - mSlidingSpriteArray.get(i).getWidth()/2, mSlidingSpriteArray.get(i).getY() );
			}
			else
			{
				mSlidingSpriteArray.get(i).setPosition( SPRITE_PADDING + (mSlidingSpriteArray.get(i-1).getX() + mSlidingSpriteArray.get(i-1).getWidth()), 
						mSlidingSpriteArray.get(i).getY() );
			}
			
			// set it to the screen and register update handler.
			LevelSelectionLayer.getInstance().attachChild(mSlidingSpriteArray.get(i).getmSlidingImage());
			ResourceManager.getInstance().engine.registerUpdateHandler(mSlidingSpriteArray.get(i).mSpriteUpdateHandler);
			
			mSlidingSpriteArray.get(i).isUpdateHandlerRegistered = true;
		}
	}
	
	/**
	 * function to rearrange all the sprites on screen so that there is no space between the objects.
	 * 
	 * It rearranges the objects which come before and after pSlidingSprite.
	 * 
	 * @param pSlidingSprite
	 */
	public synchronized static void chainPositions(SlidingSprite pSlidingSprite)
	{
		// Zero or one sprite leaves nothing to chain.
		if(mSlidingSpriteArray.size() <= 1)
		{
			return;
		}
		
		// first we will start rearranging objects before pSlidingSprite.
		int mStartPosition = mSlidingSpriteArray.lastIndexOf(pSlidingSprite);
		
		// The anchor stays put. Earlier sprites are laid right to left, later ones left to right.
		for(int i=mStartPosition-1; i >= 0 ; i--)
		{
			mSlidingSpriteArray.get(i).setPosition(mSlidingSpriteArray.get(i+1).getX() - mSlidingSpriteArray.get(i).getWidth() - SPRITE_PADDING,
												   mSlidingSpriteArray.get(i).getY());
		}
		
		for(int i = mStartPosition + 1; i < mSlidingSpriteArray.size() ; i++)
		{
			mSlidingSpriteArray.get(i).setPosition(SPRITE_PADDING + (mSlidingSpriteArray.get(i-1).getX() + mSlidingSpriteArray.get(i-1).getWidth()), 
					mSlidingSpriteArray.get(i).getY() );
		}		
	}
	
	/**
	 * WE will position the sprites around the one which we have selected
	 * 
	 * Consider there are 3 sprites [0, 1, 2]
	 * if you have selected sprite 1 then it will be placed at X = cameraCenterX - 1/2 sprite's width
	 * 0 sprite will be anchored to its Width 
	 * 2 will be centered to the end point.
	 * @param mSlidingSprite
	 */
	public synchronized static void arrangeSpritesOnScreen(SlidingSprite mSlidingSprite)
	{		
		// Only the chosen sprite and its direct neighbours move. The previous one is centred on x
		// 0, the next on centreX plus half the camera width.
		mSlidingSprite.setPosition(mCameraCentreX - mSlidingSprite.getWidth()/2, mSlidingSprite.getY());
		
		// check if we have any sprite before this one. then we need to set its position.
		if(mSlidingSpriteArray.indexOf(mSlidingSprite) > 0)
		{
			mSlidingSpriteArray.get(mSlidingSpriteArray.indexOf(mSlidingSprite) - 1).setPosition(
					-mSlidingSpriteArray.get(mSlidingSpriteArray.indexOf(mSlidingSprite) -1).getWidth()/2, 
					mSlidingSpriteArray.get(mSlidingSpriteArray.indexOf(mSlidingSprite) -1).getY());	
		}
		
		// check if we have sprite which comes after this one.
		if(mSlidingSpriteArray.indexOf(mSlidingSprite) < mSlidingSpriteArray.size() - 1)
		{
			mSlidingSpriteArray.get(mSlidingSpriteArray.indexOf(mSlidingSprite) + 1).setPosition(
						   mCameraCentreX + mCameraWidth/2 - mSlidingSpriteArray.get(mSlidingSpriteArray.indexOf(mSlidingSprite) +1).getWidth()/2,
						   mSlidingSpriteArray.get(mSlidingSpriteArray.indexOf(mSlidingSprite) +1).getY());
		}
		
		// lastly reset the score card
		LevelSelectionLayer.setScoreCardValue(mSlidingSpriteArray.indexOf(mSlidingSprite) + 1);
		// One-based level number, matching the score card.
		mCurrentLevelShown = mSlidingSpriteArray.indexOf(mSlidingSprite) + 1;
	}
}
