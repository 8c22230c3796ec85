// Stand-in for AndEngine's Box2D extension: fixture definitions and box/circle bodies made from shapes (32 pixels a metre).
package org.andengine.extension.physics.box2d;

import org.andengine.entity.IEntity;
import org.andengine.entity.shape.IShape;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;

public class PhysicsFactory {
	public static FixtureDef createFixtureDef(final float pDensity, final float pElasticity, final float pFriction) {
		final FixtureDef fixtureDef = new FixtureDef();
		fixtureDef.density = pDensity;
		fixtureDef.restitution = pElasticity;
		fixtureDef.friction = pFriction;
		return fixtureDef;
	}

	/** A box of the shape's (scaled) size; the body sits at the shape's scene centre with the shape's rotation. */
	public static Body createBoxBody(final PhysicsWorld pPhysicsWorld, final IEntity pEntity, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final IShape shape = (IShape) pEntity;
		final float ratio = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
		final Body body = pPhysicsWorld.createBody(PhysicsFactory.bodyDefAtCentre(pEntity, pBodyType));
		final PolygonShape box = new PolygonShape();
		box.setAsBox(shape.getWidth() * shape.getScaleX() * 0.5f / ratio, shape.getHeight() * shape.getScaleY() * 0.5f / ratio);
		pFixtureDef.shape = box;
		body.createFixture(pFixtureDef);
		pFixtureDef.shape = null;
		box.dispose();
		return body;
	}

	/** A circle of radius (scaled width) / 2; the body sits at the shape's scene centre with the shape's rotation. */
	public static Body createCircleBody(final PhysicsWorld pPhysicsWorld, final IEntity pEntity, final BodyType pBodyType, final FixtureDef pFixtureDef) {
		final IShape shape = (IShape) pEntity;
		final Body body = pPhysicsWorld.createBody(PhysicsFactory.bodyDefAtCentre(pEntity, pBodyType));
		final CircleShape circle = new CircleShape();
		circle.setRadius(shape.getWidth() * shape.getScaleX() * 0.5f / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
		pFixtureDef.shape = circle;
		body.createFixture(pFixtureDef);
		pFixtureDef.shape = null;
		circle.dispose();
		return body;
	}

	private static BodyDef bodyDefAtCentre(final IEntity pEntity, final BodyType pBodyType) {
		final float[] centre = pEntity.getSceneCenterCoordinates();
		final BodyDef bodyDef = new BodyDef();
		bodyDef.type = pBodyType;
		bodyDef.position.set(centre[0] / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT, centre[1] / PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT);
		bodyDef.angle = (float) Math.toRadians(pEntity.getRotation());
		return bodyDef;
	}
}
