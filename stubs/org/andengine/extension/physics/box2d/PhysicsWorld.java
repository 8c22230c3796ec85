// Stand-in for AndEngine's Box2D extension: wraps a real gdx-box2d 1.12.1 World, steps it and moves the connected entities.
package org.andengine.extension.physics.box2d;

import java.util.ArrayList;
import java.util.Iterator;

import org.andengine.engine.handler.IUpdateHandler;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.JointDef;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.FrictionJointDef;
import com.badlogic.gdx.physics.box2d.joints.LineJointDef;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJoint;
import com.badlogic.gdx.physics.box2d.joints.PrismaticJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.utils.Array;

/**
 * onUpdate steps the world by the elapsed seconds (8 velocity and 8 position iterations), then updates the physics
 * connectors. Box2D 2.1's line joint ({@link LineJointDef}), which gdx 1.12.1 lacks, is built as: a small dynamic axle
 * body without fixtures at bodyB's anchor, a prismatic joint bodyA-axle along the axis (limits, translational motor) and
 * a revolute joint axle-bodyB (free), plus, unless collideConnected, a force-less friction joint bodyA-bodyB that only
 * keeps the two from colliding. The axle bodies are internal: getBodies() leaves them out, and before every step each
 * axle follows its bodies' active state and is put back on its wheel when the game has teleported the bodies.
 */
public class PhysicsWorld implements IUpdateHandler {
	static final int VELOCITY_ITERATIONS = 8;
	static final int POSITION_ITERATIONS = 8;

	/**
	 * The axle's mass as a fraction of the wheel's: small, yet heavy enough for the solver (8 iterations) to pass loads
	 * through it. At 0.1 the game's bike (whose rear wheel is also held by its suspension link) keeps rocking at rest;
	 * from 0.15 up it settles.
	 */
	static final float AXLE_MASS_RATIO = 0.25f;
	/** An axle further than this (metres) from its wheel's anchor, or turned this far (radians) from bodyA, is reset. */
	private static final float AXLE_RESET_DISTANCE = 0.25f;
	private static final float AXLE_RESET_ANGLE = 0.25f;

	protected final World mWorld;
	private final ArrayList<PhysicsConnector> mPhysicsConnectors = new ArrayList<PhysicsConnector>();
	private final ArrayList<LineJoint> mLineJoints = new ArrayList<LineJoint>();

	public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep) {
		this.mWorld = new World(pGravity, pAllowSleep);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.step(pSecondsElapsed);
		this.updatePhysicsConnectors(pSecondsElapsed);
	}

	@Override
	public void reset() {
	}

	protected void step(final float pSeconds) {
		this.syncAxles();
		this.mWorld.step(pSeconds, VELOCITY_ITERATIONS, POSITION_ITERATIONS);
	}

	protected void updatePhysicsConnectors(final float pSecondsElapsed) {
		for (final PhysicsConnector connector : this.mPhysicsConnectors.toArray(new PhysicsConnector[0])) {
			connector.onUpdate(pSecondsElapsed);
		}
	}

	public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
		this.mPhysicsConnectors.add(pPhysicsConnector);
	}

	public void setContactListener(final ContactListener pContactListener) {
		this.mWorld.setContactListener(pContactListener);
	}

	public Body createBody(final BodyDef pBodyDef) {
		return this.mWorld.createBody(pBodyDef);
	}

	/** For a {@link LineJointDef}, returns the prismatic joint of the constraint built for it (see the class comment). */
	public Joint createJoint(final JointDef pJointDef) {
		if (pJointDef instanceof LineJointDef) {
			return this.createLineJoint((LineJointDef) pJointDef);
		}
		return this.mWorld.createJoint(pJointDef);
	}

	public void destroyJoint(final Joint pJoint) {
		this.mWorld.destroyJoint(pJoint);
	}

	/** A copy of the world's bodies (without the internal axles): safe to nest and to use while bodies are destroyed. */
	public Iterator<Body> getBodies() {
		final Array<Body> bodies = new Array<Body>();
		this.mWorld.getBodies(bodies);
		final ArrayList<Body> copy = new ArrayList<Body>(bodies.size);
		for (final Body body : bodies) {
			if (!this.isAxle(body)) {
				copy.add(body);
			}
		}
		return copy.iterator();
	}

	private boolean isAxle(final Body pBody) {
		for (final LineJoint lineJoint : this.mLineJoints) {
			if (lineJoint.mAxle == pBody) {
				return true;
			}
		}
		return false;
	}

	// ===========================================================
	// Box2D 2.1's line joint
	// ===========================================================

	private static final class LineJoint {
		Body mBodyA;
		Body mBodyB;
		Body mAxle;
		final Vector2 mLocalAnchorB = new Vector2();
		PrismaticJoint mPrismatic;
	}

	private Joint createLineJoint(final LineJointDef pDef) {
		final Body bodyA = pDef.bodyA;
		final Body bodyB = pDef.bodyB;
		final LineJoint lineJoint = new LineJoint();
		lineJoint.mBodyA = bodyA;
		lineJoint.mBodyB = bodyB;
		lineJoint.mLocalAnchorB.set(pDef.localAnchorB);

		final Vector2 anchor = new Vector2(bodyB.getWorldPoint(pDef.localAnchorB));
		final BodyDef axleDef = new BodyDef();
		axleDef.type = BodyDef.BodyType.DynamicBody;
		axleDef.position.set(anchor);
		axleDef.angle = bodyA.getAngle();
		axleDef.linearVelocity.set(bodyB.getLinearVelocityFromWorldPoint(anchor));
		axleDef.angularVelocity = bodyA.getAngularVelocity();
		axleDef.bullet = bodyB.isBullet();
		axleDef.active = bodyA.isActive() && bodyB.isActive();
		final Body axle = this.mWorld.createBody(axleDef);
		final MassData massData = new MassData();
		massData.mass = Math.max(bodyB.getMass() * AXLE_MASS_RATIO, 0.01f);
		massData.I = massData.mass * 0.01f;
		axle.setMassData(massData);
		lineJoint.mAxle = axle;

		final PrismaticJointDef prismaticDef = new PrismaticJointDef();
		prismaticDef.bodyA = bodyA;
		prismaticDef.bodyB = axle;
		prismaticDef.localAnchorA.set(pDef.localAnchorA);
		prismaticDef.localAnchorB.set(0, 0);
		prismaticDef.localAxisA.set(pDef.localAxisA).nor();
		prismaticDef.referenceAngle = 0;
		prismaticDef.enableLimit = pDef.enableLimit;
		prismaticDef.lowerTranslation = pDef.lowerTranslation;
		prismaticDef.upperTranslation = pDef.upperTranslation;
		prismaticDef.enableMotor = pDef.enableMotor;
		prismaticDef.maxMotorForce = pDef.maxMotorForce;
		prismaticDef.motorSpeed = pDef.motorSpeed;
		prismaticDef.collideConnected = pDef.collideConnected;
		lineJoint.mPrismatic = (PrismaticJoint) this.mWorld.createJoint(prismaticDef);

		final RevoluteJointDef revoluteDef = new RevoluteJointDef();
		revoluteDef.bodyA = axle;
		revoluteDef.bodyB = bodyB;
		revoluteDef.localAnchorA.set(0, 0);
		revoluteDef.localAnchorB.set(pDef.localAnchorB);
		revoluteDef.referenceAngle = bodyB.getAngle() - axle.getAngle();
		revoluteDef.collideConnected = pDef.collideConnected;
		this.mWorld.createJoint(revoluteDef);

		if (!pDef.collideConnected) {
			/* A joint with no force and no torque: it only stops Box2D from colliding bodyA with bodyB. */
			final FrictionJointDef noCollideDef = new FrictionJointDef();
			noCollideDef.bodyA = bodyA;
			noCollideDef.bodyB = bodyB;
			noCollideDef.maxForce = 0;
			noCollideDef.maxTorque = 0;
			noCollideDef.collideConnected = false;
			this.mWorld.createJoint(noCollideDef);
		}

		this.mLineJoints.add(lineJoint);
		return lineJoint.mPrismatic;
	}

	/** Keeps each axle with its wheel: same active state, and back on the wheel's anchor after a teleport. */
	private void syncAxles() {
		for (final LineJoint lineJoint : this.mLineJoints) {
			final Body bodyA = lineJoint.mBodyA;
			final Body bodyB = lineJoint.mBodyB;
			final Body axle = lineJoint.mAxle;
			final boolean active = bodyA.isActive() && bodyB.isActive();
			boolean reset = false;
			if (axle.isActive() != active) {
				axle.setActive(active);
				reset = active;
			}
			if (!active) {
				continue;
			}
			final Vector2 anchor = bodyB.getWorldPoint(lineJoint.mLocalAnchorB);
			final float anchorX = anchor.x;
			final float anchorY = anchor.y;
			final Vector2 axlePosition = axle.getPosition();
			final float distance = Vector2.dst(anchorX, anchorY, axlePosition.x, axlePosition.y);
			final float angle = Math.abs(axle.getAngle() - bodyA.getAngle());
			if (reset || distance > AXLE_RESET_DISTANCE || angle > AXLE_RESET_ANGLE) {
				final Vector2 velocity = bodyB.getLinearVelocityFromWorldPoint(new Vector2(anchorX, anchorY));
				final float velocityX = velocity.x;
				final float velocityY = velocity.y;
				axle.setTransform(anchorX, anchorY, bodyA.getAngle());
				axle.setLinearVelocity(velocityX, velocityY);
				axle.setAngularVelocity(bodyA.getAngularVelocity());
			}
		}
	}
}
