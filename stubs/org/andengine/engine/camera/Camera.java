// Stand-in for AndEngine (GLES2): the part of the scene on screen; follows its chase entity each frame and carries
// the HUD.
package org.andengine.engine.camera;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;

public class Camera {
	protected float mXMin, mXMax, mYMin, mYMax;
	private IEntity mChaseEntity;
	private HUD mHUD;

	public Camera(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.set(pX, pY, pX + pWidth, pY + pHeight);
	}

	public void set(final float pXMin, final float pYMin, final float pXMax, final float pYMax) {
		this.mXMin = pXMin;
		this.mYMin = pYMin;
		this.mXMax = pXMax;
		this.mYMax = pYMax;
	}

	public float getXMin() {
		return this.mXMin;
	}

	public float getYMin() {
		return this.mYMin;
	}

	public float getWidth() {
		return this.mXMax - this.mXMin;
	}

	public float getHeight() {
		return this.mYMax - this.mYMin;
	}

	public float getCenterX() {
		return (this.mXMin + this.mXMax) * 0.5f;
	}

	public float getCenterY() {
		return (this.mYMin + this.mYMax) * 0.5f;
	}

	public void setCenter(final float pCenterX, final float pCenterY) {
		final float dX = pCenterX - this.getCenterX();
		final float dY = pCenterY - this.getCenterY();
		this.mXMin += dX;
		this.mXMax += dX;
		this.mYMin += dY;
		this.mYMax += dY;
	}

	public void setChaseEntity(final IEntity pChaseEntity) {
		this.mChaseEntity = pChaseEntity;
	}

	public boolean hasHUD() {
		return this.mHUD != null;
	}

	public HUD getHUD() {
		return this.mHUD;
	}

	/**
	 * The HUD is only stored here. AndEngine's setHUD also gives a non-null HUD this camera.
	 */
	public void setHUD(final HUD pHUD) {
		this.mHUD = pHUD;
	}

	public void onUpdate(final float pSecondsElapsed) {
		if (this.mHUD != null) {
			this.mHUD.onUpdate(pSecondsElapsed);
		}
		if (this.mChaseEntity != null) {
			final float[] center = this.mChaseEntity.getSceneCenterCoordinates();
			this.setCenter(center[0], center[1]);
		}
	}
}
