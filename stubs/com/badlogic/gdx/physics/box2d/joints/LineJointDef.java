// Stand-in for Box2D 2.1's line joint definition (absent from gdx-box2d 1.12.1); PhysicsWorld.createJoint builds it from 1.12.1's joints.
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.JointDef;

/**
 * Keeps bodyB's anchor on a line through bodyA's anchor along bodyA's local axis; bodyB stays free to rotate. The
 * translation along the axis can be limited and driven by a translational motor.
 */
public class LineJointDef extends JointDef {
	/** The anchor point relative to bodyA's origin. */
	public final Vector2 localAnchorA = new Vector2();
	/** The anchor point relative to bodyB's origin. */
	public final Vector2 localAnchorB = new Vector2();
	/** The translation axis in bodyA's frame. */
	public final Vector2 localAxisA = new Vector2(1, 0);
	public boolean enableLimit = false;
	public float lowerTranslation = 0;
	public float upperTranslation = 0;
	public boolean enableMotor = false;
	public float maxMotorForce = 0;
	public float motorSpeed = 0;

	public LineJointDef() {
		this.type = JointType.Unknown;
	}

	/** As Box2D 2.1: local anchors from the world anchor, the local axis (normalised) from the world axis, in bodyA's frame. */
	public void initialize(final Body pBodyA, final Body pBodyB, final Vector2 pAnchor, final Vector2 pAxis) {
		this.bodyA = pBodyA;
		this.bodyB = pBodyB;
		this.localAnchorA.set(pBodyA.getLocalPoint(pAnchor));
		this.localAnchorB.set(pBodyB.getLocalPoint(pAnchor));
		this.localAxisA.set(pBodyA.getLocalVector(pAxis)).nor();
	}
}
