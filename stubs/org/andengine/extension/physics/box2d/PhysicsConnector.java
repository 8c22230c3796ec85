// Stand-in for AndEngine's Box2D extension: after each physics step, moves an entity to its body (32 pixels a metre).
package org.andengine.extension.physics.box2d;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.shape.IShape;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

/**
 * The body's position is the entity's centre: the entity's top-left corner is set to body position * 32 minus half the
 * entity's width and height (0 when the entity has no size), and its rotation (degrees) to the body's angle.
 */
public class PhysicsConnector implements IUpdateHandler {
	private final IEntity mEntity;
	private final Body mBody;
	private final boolean mUpdatePosition;
	private final boolean mUpdateRotation;

	public PhysicsConnector(final IEntity pEntity, final Body pBody) {
		this(pEntity, pBody, true, true);
	}

	public PhysicsConnector(final IEntity pEntity, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
		this.mEntity = pEntity;
		this.mBody = pBody;
		this.mUpdatePosition = pUpdatePosition;
		this.mUpdateRotation = pUpdateRotation;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (this.mUpdatePosition) {
			final Vector2 position = this.mBody.getPosition();
			float halfWidth = 0;
			float halfHeight = 0;
			if (this.mEntity instanceof IShape) {
				halfWidth = ((IShape) this.mEntity).getWidth() * 0.5f;
				halfHeight = ((IShape) this.mEntity).getHeight() * 0.5f;
			}
			this.mEntity.setPosition(position.x * PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT - halfWidth,
					position.y * PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT - halfHeight);
		}
		if (this.mUpdateRotation) {
			this.mEntity.setRotation((float) Math.toDegrees(this.mBody.getAngle()));
		}
	}

	@Override
	public void reset() {
	}
}
