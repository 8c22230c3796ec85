// Stand-in for AndEngine (GLES2): a node of the scene tree (top-left origin, y down).
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

public interface IEntity extends IUpdateHandler {
	public boolean isDisposed();

	public void dispose();

	public boolean isVisible();

	public void setVisible(final boolean pVisible);

	public boolean isIgnoreUpdate();

	public void setIgnoreUpdate(final boolean pIgnoreUpdate);

	public int getTag();

	public void setTag(final int pTag);

	public IEntity getParent();

	public void setParent(final IEntity pEntity);

	public boolean hasParent();

	public float getX();

	public float getY();

	public void setX(final float pX);

	public void setY(final float pY);

	public void setPosition(final float pX, final float pY);

	public float getRotation();

	public void setRotation(final float pRotation);

	public float getScaleX();

	public float getScaleY();

	public void setScale(final float pScale);

	public void setScale(final float pScaleX, final float pScaleY);

	public float getAlpha();

	public void setAlpha(final float pAlpha);

	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha);

	public int getChildCount();

	public IEntity getChildByIndex(final int pIndex);

	/**
	 * This stub declares no onAttached or onDetached, so attaching or detaching a child calls
	 * nothing on it. AndEngine's IEntity declares both, and its Entity calls them.
	 */
	public void attachChild(final IEntity pEntity);

	public boolean detachChild(final IEntity pEntity);

	public void detachChildren();

	public boolean detachSelf();

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler);

	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler);

	public void clearUpdateHandlers();

	public void registerEntityModifier(final IEntityModifier pEntityModifier);

	public boolean unregisterEntityModifier(final IEntityModifier pEntityModifier);

	public void clearEntityModifiers();

	public float[] getSceneCenterCoordinates();

	public float[] convertLocalToSceneCoordinates(final float pX, final float pY);

	public float[] convertSceneToLocalCoordinates(final float pX, final float pY);
}
