package Utils;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * A slider: a bar from x = 0 to its width, and a thumb whose centre sits at value / 100 of the bar.
 * Dragging the thumb puts it under the finger, clamped to the bar, and reports the value (0 to 100) with the
 * slider's tag; the glow shows while the thumb is held. A disabled slider does not move.
 */
public class Slider extends Entity {

	public interface OnSliderValueChangeListener {
		void onSliderValueChanged(float value, String tag);
	}

	private final Sprite mBar, mThumb, mGlow;
	private final String mSliderTag;
	private OnSliderValueChangeListener mListener;
	private boolean mEnabled = true;

	public Slider(ITextureRegion pBarRegion, ITextureRegion pThumbRegion, ITextureRegion pGlowRegion, VertexBufferObjectManager pVertexBufferObjectManager, String pTag) {
		mSliderTag = pTag;
		mBar = new Sprite(0, 0, pBarRegion, pVertexBufferObjectManager);
		mGlow = new Sprite(0, 0, pGlowRegion, pVertexBufferObjectManager);
		mThumb = new Sprite(0, 0, pThumbRegion, pVertexBufferObjectManager) {
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				return onThumbTouched(pSceneTouchEvent);
			}
		};
		mGlow.setVisible(false);
		attachChild(mBar);
		attachChild(mGlow);
		attachChild(mThumb);
		setValue(0);
	}

	public void setOnSliderValueChangeListener(OnSliderValueChangeListener pListener) {
		mListener = pListener;
	}

	public Sprite getmThumb() {
		return mThumb;
	}

	public void setEnabled(boolean pEnabled) {
		mEnabled = pEnabled;
	}

	// Places the thumb (and its glow) at pValue (0 to 100) along the bar.
	public void setValue(float pValue) {
		final float centerX = mBar.getWidth() * pValue / 100f;
		final float centerY = mBar.getHeight() / 2f;
		mThumb.setPosition(centerX - mThumb.getWidth() / 2f, centerY - mThumb.getHeight() / 2f);
		mGlow.setPosition(centerX - mGlow.getWidth() / 2f, centerY - mGlow.getHeight() / 2f);
	}

	private boolean onThumbTouched(TouchEvent pSceneTouchEvent) {
		if (!mEnabled) {
			return false;
		}
		mGlow.setVisible(pSceneTouchEvent.isActionDown() || pSceneTouchEvent.isActionMove());
		if (mGlow.isVisible()) {
			final float x = convertSceneToLocalCoordinates(pSceneTouchEvent.getX(), pSceneTouchEvent.getY())[0];
			final float value = Math.max(0f, Math.min(x / mBar.getWidth(), 1f)) * 100f;
			setValue(value);
			if (mListener != null) {
				mListener.onSliderValueChanged(value, mSliderTag);
			}
		}
		return true;
	}
}
