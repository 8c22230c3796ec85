// Stand-in for AndEngine (GLES2): a node of the scene tree. Draws nothing; position (top-left origin, y down), rotation
// and scale about its rotation/scale centre, children, update handlers and entity modifiers work as in the engine.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.UpdateHandlerList;
import org.andengine.entity.modifier.IEntityModifier;

public class Entity implements IEntity {
	private final ArrayList<IEntity> mChildren = new ArrayList<IEntity>();
	private final UpdateHandlerList mUpdateHandlers = new UpdateHandlerList();
	private final ArrayList<IEntityModifier> mEntityModifiers = new ArrayList<IEntityModifier>();

	private IEntity mParent;
	private boolean mDisposed;
	private boolean mVisible = true;
	private boolean mIgnoreUpdate;
	private int mTag;

	protected float mX;
	protected float mY;
	protected float mRotation;
	protected float mScaleX = 1;
	protected float mScaleY = 1;
	/**
	 * One centre serves as both the rotation and the scale centre, and nothing in this class sets
	 * it, so it stays 0 unless a subclass does. AndEngine keeps separate rotation and scale
	 * centres and also applies skew, which this stub leaves out.
	 */
	protected float mCenterX;
	protected float mCenterY;
	private float mRed = 1, mGreen = 1, mBlue = 1, mAlpha = 1;

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	public boolean isDisposed() {
		return this.mDisposed;
	}

	/**
	 * Disposing twice only sets the flag again in this stub, unlike AndEngine, which throws
	 * AlreadyDisposedException on a second dispose.
	 */
	@Override
	public void dispose() {
		this.mDisposed = true;
	}

	@Override
	public boolean isVisible() {
		return this.mVisible;
	}

	@Override
	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	@Override
	public boolean isIgnoreUpdate() {
		return this.mIgnoreUpdate;
	}

	@Override
	public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
		this.mIgnoreUpdate = pIgnoreUpdate;
	}

	@Override
	public int getTag() {
		return this.mTag;
	}

	@Override
	public void setTag(final int pTag) {
		this.mTag = pTag;
	}

	@Override
	public IEntity getParent() {
		return this.mParent;
	}

	@Override
	public void setParent(final IEntity pEntity) {
		this.mParent = pEntity;
	}

	@Override
	public boolean hasParent() {
		return this.mParent != null;
	}

	@Override
	public float getX() {
		return this.mX;
	}

	@Override
	public float getY() {
		return this.mY;
	}

	@Override
	public void setX(final float pX) {
		this.mX = pX;
	}

	@Override
	public void setY(final float pY) {
		this.mY = pY;
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	public float getRotation() {
		return this.mRotation;
	}

	@Override
	public void setRotation(final float pRotation) {
		this.mRotation = pRotation;
	}

	@Override
	public float getScaleX() {
		return this.mScaleX;
	}

	@Override
	public float getScaleY() {
		return this.mScaleY;
	}

	@Override
	public void setScale(final float pScale) {
		this.setScale(pScale, pScale);
	}

	@Override
	public void setScale(final float pScaleX, final float pScaleY) {
		this.mScaleX = pScaleX;
		this.mScaleY = pScaleY;
	}

	@Override
	public float getAlpha() {
		return this.mAlpha;
	}

	@Override
	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	@Override
	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
		this.mAlpha = pAlpha;
	}

	@Override
	public int getChildCount() {
		return this.mChildren.size();
	}

	@Override
	public IEntity getChildByIndex(final int pIndex) {
		return this.mChildren.get(pIndex);
	}

	@Override
	public void attachChild(final IEntity pEntity) {
		if (pEntity.hasParent()) {
			throw new IllegalStateException("pEntity '" + pEntity.getClass().getSimpleName() + "' already has a parent: '"
					+ pEntity.getParent().getClass().getSimpleName() + "'. New parent: '" + this.getClass().getSimpleName() + "'!");
		}
		this.mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	@Override
	public boolean detachChild(final IEntity pEntity) {
		final boolean removed = this.mChildren.remove(pEntity);
		if (removed) {
			pEntity.setParent(null);
		}
		return removed;
	}

	@Override
	public void detachChildren() {
		for (final IEntity child : this.mChildren) {
			child.setParent(null);
		}
		this.mChildren.clear();
	}

	@Override
	public boolean detachSelf() {
		return this.mParent != null && this.mParent.detachChild(this);
	}

	@Override
	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	@Override
	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		return this.mUpdateHandlers.remove(pUpdateHandler);
	}

	@Override
	public void clearUpdateHandlers() {
		this.mUpdateHandlers.clear();
	}

	@Override
	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	@Override
	public boolean unregisterEntityModifier(final IEntityModifier pEntityModifier) {
		return this.mEntityModifiers.remove(pEntityModifier);
	}

	@Override
	public void clearEntityModifiers() {
		this.mEntityModifiers.clear();
	}

	@Override
	public final void onUpdate(final float pSecondsElapsed) {
		if (!this.mIgnoreUpdate) {
			this.onManagedUpdate(pSecondsElapsed);
		}
	}

	/**
	 * Children, update handlers and entity modifiers are left as they are here. AndEngine's reset
	 * also resets the entity modifiers and every child.
	 */
	@Override
	public void reset() {
		this.mVisible = true;
		this.mIgnoreUpdate = false;
		this.mX = 0;
		this.mY = 0;
		this.mRotation = 0;
		this.mScaleX = 1;
		this.mScaleY = 1;
		this.mRed = this.mGreen = this.mBlue = this.mAlpha = 1;
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final IEntityModifier modifier : this.mEntityModifiers.toArray(new IEntityModifier[0])) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished() && modifier.isAutoUnregisterWhenFinished()) {
				this.mEntityModifiers.remove(modifier);
			}
		}
		this.mUpdateHandlers.onUpdate(pSecondsElapsed);
		for (final IEntity child : this.mChildren.toArray(new IEntity[0])) {
			if (child.getParent() == this) {
				child.onUpdate(pSecondsElapsed);
			}
		}
	}

	@Override
	public float[] getSceneCenterCoordinates() {
		return this.convertLocalToSceneCoordinates(this.mCenterX, this.mCenterY);
	}

	@Override
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		final float[] point = this.localToParent(pX, pY);
		return this.mParent == null ? point : this.mParent.convertLocalToSceneCoordinates(point[0], point[1]);
	}

	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] point = this.mParent == null ? new float[] { pX, pY } : this.mParent.convertSceneToLocalCoordinates(pX, pY);
		return this.parentToLocal(point[0], point[1]);
	}

	private float[] localToParent(final float pX, final float pY) {
		final double angle = Math.toRadians(this.mRotation);
		final float sx = (pX - this.mCenterX) * this.mScaleX;
		final float sy = (pY - this.mCenterY) * this.mScaleY;
		final float rx = (float) (sx * Math.cos(angle) - sy * Math.sin(angle));
		final float ry = (float) (sx * Math.sin(angle) + sy * Math.cos(angle));
		return new float[] { this.mX + this.mCenterX + rx, this.mY + this.mCenterY + ry };
	}

	private float[] parentToLocal(final float pX, final float pY) {
		final double angle = Math.toRadians(-this.mRotation);
		final float dx = pX - this.mX - this.mCenterX;
		final float dy = pY - this.mY - this.mCenterY;
		final float rx = (float) (dx * Math.cos(angle) - dy * Math.sin(angle));
		final float ry = (float) (dx * Math.sin(angle) + dy * Math.cos(angle));
		return new float[] { this.mCenterX + rx / this.mScaleX, this.mCenterY + ry / this.mScaleY };
	}
}
