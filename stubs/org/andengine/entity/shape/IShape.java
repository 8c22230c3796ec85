// Stand-in for AndEngine (GLES2): an entity with an area.
package org.andengine.entity.shape;

import org.andengine.entity.IEntity;
import org.andengine.entity.scene.ITouchArea;

public interface IShape extends IEntity, ITouchArea {
	public float getWidth();

	public float getHeight();

	public boolean collidesWith(final IShape pOtherShape);
}
