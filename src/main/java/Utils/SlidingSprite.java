package Utils;

import Managers.ResourceManager;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;

public class SlidingSprite {
	
	// the sprite which we are showing.
	private final Sprite mSlidingImage;
	
	// we need to check when the sprite is visible so that we can perform the scaling.
	// we may need only handler for entire pool of objects.
	public IUpdateHandler mSpriteUpdateHandler;
	
	// camera width
	private final float mCameraWidth;
	
	// sprite scaling values
	public float MIN_SCALE = 0.4f;
	public float MIN_ALPHA = 0.4f;
	
	// size of the Gutters Vertically.
	public float PADDING_VERTICAL = 50;
	
	// extra distance where we have to check the slide sprite's position
	private final int SCALE_OFFSET = 30;
	
	// size of the Gutters Horizontally.
	public float PADDING_HORIZONTAL = 100;
	
	// checks whether we have attached this obj to Screen.
	public boolean isUpdateHandlerRegistered = false;
	
	// Constructor
	public SlidingSprite(float pX, float pY, ITextureRegion mSpriteTexture)
	{
		// Created before mSlidingImage is assigned. It only reads the sprite once the engine runs
		// it, which is after construction.
		mSpriteUpdateHandler = new IUpdateHandler() {
			
			@Override
			public void reset() {
			}
			
			@Override
			public void onUpdate(float pSecondsElapsed) {
				
				// Full size only when the sprite spans from more than 30 left of the camera centre
				// to more than 30 right of it. Otherwise it is scaled.
				if((getX() + getWidth() < ResourceManager.engine.getCamera().getCenterX() + SCALE_OFFSET) ||
						(getX() > ResourceManager.engine.getCamera().getCenterX() - SCALE_OFFSET) )  {
						
					// if we are in the range then we have to compute distance and change the sprite size
							
						// find the ratio
						float mScaleRatio = Math.abs(getX() + getWidth()/2 - ResourceManager.engine.getCamera().getCenterX())/transitSpace();
										
						// Beyond half a camera width the value stays at 0, leaving MIN_SCALE and
						// MIN_ALPHA.
						if((1 - mScaleRatio) > 0)
						{
							scaleandAlphaSprite(1 - mScaleRatio);
						}
						else
						{
							scaleandAlphaSprite(0);
						}
					}
				else
				{
					 mSlidingImage.setAlpha(1f);
					 mSlidingImage.setScale(1f);
				}	
				
				// if the sprite is in centre and animation is not triggered then we can perform the arrangements.
				// we will do the rearrangement of all the sprites on screen
				if(!SpriteSliderAdapter.isAnySpriteSelected)
				{
					// A left edge within one width to the left of centre means the sprite covers
					// the centre, so the row snaps around it.
					if(getX() > ResourceManager.engine.getCamera().getCenterX() - getWidth() && getX() < ResourceManager.engine.getCamera().getCenterX())
					{
						SpriteSliderAdapter.arrangeSpritesOnScreen(SlidingSprite.this);
					}
				}
		}};
				
		mSlidingImage = new Sprite(pX, pY, 250, 250, mSpriteTexture, ResourceManager.activity.getVertexBufferObjectManager());

		mCameraWidth = ResourceManager.engine.getCamera().getWidth();
	}
	
	/**
	 * @return size of camera size by 2
	 */
	private float transitSpace() {
		return mCameraWidth / 2;
	}

	// scales all sprite Visible attributes like Size and Alpha channels, up to the full size (1) it has in the centre.
	public void scaleandAlphaSprite(float pValue)
	{
		mSlidingImage.setAlpha(Math.min(1f, MIN_ALPHA + pValue));
		mSlidingImage.setScale(Math.min(1f, MIN_SCALE + pValue));
	}
	
	public float getX()
	{
		return mSlidingImage.getX();
	}
	
	public float getY()
	{
		return mSlidingImage.getY();
	}
	
	public void setX(float pX)
	{
		mSlidingImage.setX(pX);
	}
	
	public void setY(float pY)
	{
		mSlidingImage.setY(pY);
	}
	
	public void setPosition(float pX, float pY)
	{
		mSlidingImage.setPosition(pX, pY);
	}
	
	public float getWidth() 
	{
		return mSlidingImage.getWidth();
	}
	
	public float getHeight() 
	{
		return mSlidingImage.getHeight();
	}

	public Sprite getmSlidingImage() {
		return mSlidingImage;
	}
}
