package Utils;

import Managers.ResourceManager;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

/**
 * A button that grows to its pressed scale while a finger is on it and clicks when the finger is lifted on it.
 * Its scene binds it to the finger on action down, so it also hears the finger lifted elsewhere.
 */
public abstract class GrowButton extends Sprite {

	private float mNormalScale = 1f;
	private float mPressedScale = 1f;
	private boolean mPressed;

	public GrowButton(float pX, float pY, ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion, ResourceManager.activity.getVertexBufferObjectManager());
	}

	public void setScales(float pNormalScale, float pPressedScale) {
		mNormalScale = pNormalScale;
		mPressedScale = pPressedScale;
		setScale(pNormalScale);
	}

	public abstract void onClick();

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.isActionDown()) {
			if (!isVisible()) {
				return false;
			}
			mPressed = true;
			setScale(mPressedScale);
		} else if (pSceneTouchEvent.isActionUp() || pSceneTouchEvent.isActionCancel() || pSceneTouchEvent.isActionOutside()) {
			final boolean click = mPressed && pSceneTouchEvent.isActionUp() && contains(pSceneTouchEvent.getX(), pSceneTouchEvent.getY());
			mPressed = false;
			setScale(mNormalScale);
			if (click) {
				onClick();
			}
		}
		return true;
	}
}
