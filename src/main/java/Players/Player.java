/*
 * Builds a ragdoll rider from six sprites, each backed by a dynamic Box2D body, and joins the
 * limbs with revolute joints. It then fixes the rider to a bike body with a weld at the lower leg
 * and a revolute joint at the lower arm. Construction must run sprites, then bodies, then joints,
 * then bike attachment, because each step reads what the previous one made. Posture methods retune
 * joint limits and motor torques. Detaching destroys the bike joints and loosens the limbs, and a
 * static flag shared by all instances records whether the bike joints exist.
 */
package Players;

import Managers.ResourceManager;
import Managers.SFXManager;
import Managers.VibrationManager;

import Utils.UserData;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.physics.box2d.joints.WeldJoint;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andengine.util.math.MathUtils;

public class Player extends Entity {
    /**
     * Holds the instance made by the first getInstance call; the public constructor can still
     * build more, and every instance shares the static bike-joint flag below.
     */
    private static Player INSTANCE;
    // Constants
    private final float mCharacterPosOffSetX = 45;
    private final float mCharacterPosOffSetY = -62;
    // Entity -----------------------------------------------------------------------------------------//
    private Entity mPlayerEntity = new Entity();
    // Sprites ----------------------------------------------------------------------------------------//
    public Sprite mRiderBody;
    public Sprite mRiderUpperArm;
    public Sprite mRiderLowerArm;
    public Sprite mRiderHead;
    public Sprite mRiderUpperLeg;
    public Sprite mRiderLowerLeg;
    // Bodies -----------------------------------------------------------------------------------------//
    private Body mTextureMainBodyBody;
    private Body mTextureUpperArmBody;
    private Body mTextureLowerArmBody;
    private Body mTextureUpperLegBody;
    private Body mTextureLowerLegBody;
    private Body mTextureHeadBody;
    //player fixture def --------------------------------------------------------------------------------//
    private FixtureDef playerFixtureDef;
    //joints ------------------------------------------------------------------------------------------//
    private RevoluteJoint revoluteJointChangeUpperArm;
    private RevoluteJoint revoluteJointChangeLowerArm;
    private RevoluteJoint revoluteJointChangeUpperLeg;
    private RevoluteJoint revoluteJointChangeLowerLeg;
    private RevoluteJoint revoluteJointChangeHandBike;
    private WeldJoint weldJointChangeLegBike;
    //Booleans -----------------------------------------------------------------------------------------//
    private static boolean isJointBetweenPlayerBikeExists = false;

    public Player(Body mBikeBody) {
        initilizePlayer(mBikeBody);
    }

    /**
     * Lazily creates the shared instance; after the first call the bike body argument is ignored
     * and the existing rider is returned unchanged.
     */
    public static Player getInstance(Body mBikeBody) {
        if (INSTANCE == null) {
            INSTANCE = new Player(mBikeBody);
        }
        return INSTANCE;
    }

    /**
     * Bodies are sized from the sprites, joints need the bodies, and the bike joints need the
     * lower arm and lower leg bodies, so this order cannot change. Returns this for chaining.
     */
    public Player initilizePlayer(Body mBikeBody) {
        createSprites();
        createPlayerBody();
        createJoints();
        attachPlayerToBike(mBikeBody);
        return this;
    }

    private void createSprites() {
        // Create Sprites for Player
        mRiderBody = new Sprite(95, -32, 19, 35, ResourceManager.mTextureBody, ResourceManager.activity.getVertexBufferObjectManager());
        mRiderUpperArm = new Sprite(98, -29, 11, 30, ResourceManager.mTextureUpperArm, ResourceManager.activity.getVertexBufferObjectManager());
        mRiderLowerArm = new Sprite(98, -3, 21, 26, ResourceManager.mTextureLowerArm, ResourceManager.activity.getVertexBufferObjectManager());
        mRiderUpperLeg = new Sprite(95, -4, 16, 30, ResourceManager.mTextureUpperLeg, ResourceManager.activity.getVertexBufferObjectManager());
        mRiderLowerLeg = new Sprite(97, 18, 18, 40, ResourceManager.mTextureLowerLeg, ResourceManager.activity.getVertexBufferObjectManager());
        mRiderHead = new Sprite(100, -46, 24, 20, ResourceManager.mTextureHead, ResourceManager.activity.getVertexBufferObjectManager());
    }

    private void createPlayerBody() {
        // Create Bodies for Player
        playerFixtureDef = PhysicsFactory.createFixtureDef(300, 0f, 20f);
        // In Box2D, fixtures sharing a negative group index never collide with each other, so the
        // overlapping limbs do not push apart.
        playerFixtureDef.filter.groupIndex = -2;
        mTextureMainBodyBody = PhysicsFactory.createBoxBody(ResourceManager.mPhysicsWorld, mRiderBody, BodyDef.BodyType.DynamicBody, playerFixtureDef);
        // The connector copies the body's position and rotation onto the sprite on each physics
        // update, so the sprites follow the simulation.
        ResourceManager.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mRiderBody, mTextureMainBodyBody));

        mTextureUpperArmBody = PhysicsFactory.createBoxBody(ResourceManager.mPhysicsWorld, mRiderUpperArm, BodyDef.BodyType.DynamicBody, playerFixtureDef);
        ResourceManager.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mRiderUpperArm, mTextureUpperArmBody));

        mTextureLowerArmBody = PhysicsFactory.createBoxBody(ResourceManager.mPhysicsWorld, mRiderLowerArm, BodyDef.BodyType.DynamicBody, playerFixtureDef);
        ResourceManager.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mRiderLowerArm, mTextureLowerArmBody));

        mTextureUpperLegBody = PhysicsFactory.createBoxBody(ResourceManager.mPhysicsWorld, mRiderUpperLeg, BodyDef.BodyType.DynamicBody, playerFixtureDef);
        ResourceManager.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mRiderUpperLeg, mTextureUpperLegBody));

        mTextureLowerLegBody = PhysicsFactory.createBoxBody(ResourceManager.mPhysicsWorld, mRiderLowerLeg, BodyDef.BodyType.DynamicBody, playerFixtureDef);
        ResourceManager.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mRiderLowerLeg, mTextureLowerLegBody));

        mTextureHeadBody = PhysicsFactory.createBoxBody(ResourceManager.mPhysicsWorld, mRiderHead, BodyDef.BodyType.DynamicBody, playerFixtureDef);
        ResourceManager.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mRiderHead, mTextureHeadBody));
    }

    private void createJoints() {
        // Create Joints for Player (anchors in physics-world meters)
        RevoluteJointDef UpperArmJointDef = new RevoluteJointDef();
        // Times 32, this anchor is the pixel point (103, -23), near the top of the torso sprite at
        // (95, -32). initialize also stores the current angle difference as the reference, so
        // limits are measured from the pose at creation.
        UpperArmJointDef.initialize(mTextureMainBodyBody, mTextureUpperArmBody, new Vector2(3.21875f, -0.71875f));
        UpperArmJointDef.collideConnected = false;
        UpperArmJointDef.enableLimit = true;
        UpperArmJointDef.lowerAngle = MathUtils.degToRad(-60);
        UpperArmJointDef.upperAngle = MathUtils.degToRad(30);
        // The motor is on, but maxMotorTorque stays at Box2D's default of zero, so it exerts
        // nothing until PlayerStand or a lean method sets a torque.
        UpperArmJointDef.enableMotor = true;
        revoluteJointChangeUpperArm = (RevoluteJoint) ResourceManager.mPhysicsWorld.createJoint(UpperArmJointDef);

        RevoluteJointDef LowerArmJointDef = new RevoluteJointDef();
        LowerArmJointDef.initialize(mTextureUpperArmBody, mTextureLowerArmBody, new Vector2(3.09375f, -0.09375f));
        LowerArmJointDef.collideConnected = false;
        LowerArmJointDef.enableLimit = true;
        // upperAngle is left at zero, so the elbow ranges from -60° to 0°. With motor speed zero,
        // the 1000 torque cap makes the motor resist rotation like joint friction.
        LowerArmJointDef.lowerAngle = MathUtils.degToRad(-60);
        LowerArmJointDef.enableMotor = true;
        LowerArmJointDef.maxMotorTorque = 1000;
        revoluteJointChangeLowerArm = (RevoluteJoint) ResourceManager.mPhysicsWorld.createJoint(LowerArmJointDef);

        RevoluteJointDef UpperLegJointDef = new RevoluteJointDef();
        UpperLegJointDef.initialize(mTextureMainBodyBody, mTextureUpperLegBody, new Vector2(3.25f, -0.15625f));
        UpperLegJointDef.collideConnected = false;
        UpperLegJointDef.enableLimit = true;
        // No motor is enabled and upperAngle stays zero, so the hip swings freely between -90° and
        // 0°.
        UpperLegJointDef.lowerAngle = MathUtils.degToRad(-90);
        revoluteJointChangeUpperLeg = (RevoluteJoint) ResourceManager.mPhysicsWorld.createJoint(UpperLegJointDef);

        RevoluteJointDef LowerLegJointDef = new RevoluteJointDef();
        LowerLegJointDef.initialize(mTextureUpperLegBody, mTextureLowerLegBody, new Vector2(3.15625f, 0.5625f));
        LowerLegJointDef.collideConnected = false;
        LowerLegJointDef.enableLimit = true;
        // lowerAngle stays zero, giving the knee a 0° to 60° range.
        LowerLegJointDef.upperAngle = MathUtils.degToRad(60);
        LowerLegJointDef.enableMotor = true;
        revoluteJointChangeLowerLeg = (RevoluteJoint) ResourceManager.mPhysicsWorld.createJoint(LowerLegJointDef);

        RevoluteJointDef HeadJointDef = new RevoluteJointDef();
        // This joint is not stored in a field, so no later method changes its ±5° range.
        HeadJointDef.initialize(mTextureHeadBody, mTextureMainBodyBody, new Vector2(3.34375f, -1.0f));
        HeadJointDef.collideConnected = false;
        HeadJointDef.enableLimit = true;
        HeadJointDef.upperAngle = MathUtils.degToRad(5);
        HeadJointDef.lowerAngle = MathUtils.degToRad(-5);
        ResourceManager.mPhysicsWorld.createJoint(HeadJointDef);
    }

    public Entity getPlayer() {
        // AndEngine rejects attaching an entity that still has a parent, so the sprites are freed
        // from the old container before the new one takes them.
        if (mPlayerEntity.getChildCount() > 0) {
            mPlayerEntity.detachChildren();
        }

        mPlayerEntity = new Entity();

        // Attach Sprites to Player Entity
        mPlayerEntity.attachChild(mRiderLowerLeg);
        mPlayerEntity.attachChild(mRiderUpperLeg);
        mPlayerEntity.attachChild(mRiderHead);
        mPlayerEntity.attachChild(mRiderBody);
        mPlayerEntity.attachChild(mRiderUpperArm);
        mPlayerEntity.attachChild(mRiderLowerArm);
        return mPlayerEntity;
    }

    public void attachPlayerToBike(Body mBikeBody) {
        // This guard keeps a second call, or a second Player, from adding duplicate bike joints
        // while the static flag is set.
        if (!isJointBetweenPlayerBikeExists) {
            WeldJointDef weldJointDefLegBike = new WeldJointDef();
            // Welds the lower leg rigidly to the bike at pixel point (114, 50); the knee and hip
            // joints then carry the rest of the rider.
            weldJointDefLegBike.initialize(mBikeBody, mTextureLowerLegBody, new Vector2(3.5625f, 1.5625f));
            weldJointChangeLegBike = (WeldJoint) ResourceManager.mPhysicsWorld.createJoint(weldJointDefLegBike);

            RevoluteJointDef revoluteJointDefHandBike = new RevoluteJointDef();
            revoluteJointDefHandBike.initialize(mBikeBody, mTextureLowerArmBody, new Vector2(3.8125f, 0.15625f));
            // The motor is on with zero torque. The lean methods later set its cap to 4000 or
            // 3500, and with speed zero that torque resists the hand turning against the bike.
            revoluteJointDefHandBike.enableMotor = true;
            revoluteJointChangeHandBike = (RevoluteJoint) ResourceManager.mPhysicsWorld.createJoint(revoluteJointDefHandBike);

            isJointBetweenPlayerBikeExists = true;
        }
    }

    public static boolean isJointBetweenPlayerBikeExists() {
        return isJointBetweenPlayerBikeExists;
    }

    public Body getmTextureMainBodyBody() {
        return mTextureMainBodyBody;
    }

    public Body getmTextureHeadBody() {
        return mTextureHeadBody;
    }

    public void detachPlayerFromBike() {
        if (isJointBetweenPlayerBikeExists) {
            // Vibration happens only on the change from attached to detached, so a repeated call
            // does not vibrate again.
            if (UserData.getInstance().getVibrationSettings())
                VibrationManager.getInstance().vibratePlayerCollision();
            ResourceManager.mPhysicsWorld.destroyJoint(revoluteJointChangeHandBike);
            ResourceManager.mPhysicsWorld.destroyJoint(weldJointChangeLegBike);
            // With the bike joints gone, loosening the limb motors and limits lets the rider fall
            // as a ragdoll.
            releaseJoints();
            isJointBetweenPlayerBikeExists = false;
        }
        // Plays on every call, even when the rider is already detached. A sound level of 75 gives
        // a volume of 0.75.
        SFXManager.playPlayerFall(1, UserData.getInstance().getSoundLevel() / 100.0f);
    }

    private void releaseJoints() {
        // setLimits takes radians, so -1 to 1 is about ±57°. With the motors off, only the limits
        // restrain the limbs.
        revoluteJointChangeUpperArm.enableMotor(false);
        revoluteJointChangeUpperArm.setLimits(-1f, 1f);

        revoluteJointChangeLowerArm.enableMotor(false);
        revoluteJointChangeLowerArm.setLimits(-1f, 0f);

        revoluteJointChangeUpperLeg.enableMotor(false);
        // These leg ranges are the same ones PlayerlLeanFront sets.
        revoluteJointChangeUpperLeg.setLimits(-0.8f, 0f);

        revoluteJointChangeLowerLeg.enableMotor(false);
        revoluteJointChangeLowerLeg.setLimits(0, 0.5f);
    }

    public void PlayerStand() {
        // Limits of (0, 0) lock the hip and the knee at the angles they had when the joints were
        // created, which keeps the legs straight.
        revoluteJointChangeUpperLeg.setMaxMotorTorque(20000);
        revoluteJointChangeUpperLeg.setLimits(0, 0);
        revoluteJointChangeLowerArm.setMaxMotorTorque(2000);
        revoluteJointChangeLowerArm.setLimits(-1f, 0f);
        revoluteJointChangeUpperArm.setMaxMotorTorque(10000f);
        revoluteJointChangeUpperArm.setLimits(-1f, 0f);
        revoluteJointChangeLowerLeg.setLimits(0, 0);
        // Speeds are set after the limits and torque caps. For the arm joints, a positive speed
        // turns toward the upper limit of 0 rad and holds there with up to the capped torque.
        revoluteJointChangeUpperLeg.setMotorSpeed(500);
        revoluteJointChangeLowerArm.setMotorSpeed(500);
        revoluteJointChangeUpperArm.setMotorSpeed(500);
    }

    /**
     * Widens the hip to -1.8..0 rad and the knee to 0..1.1 rad so the legs can fold further, with
     * higher torque caps than PlayerlLeanFront. Motor speeds are left as PlayerStand last set
     * them, or zero if it never ran.
     */
    public void PlayerLeanBack() {
        revoluteJointChangeUpperArm.setMaxMotorTorque(1000f);
        revoluteJointChangeUpperArm.setLimits(-1f, 1f);
        revoluteJointChangeLowerArm.setMaxMotorTorque(2000);
        revoluteJointChangeLowerArm.setLimits(-1f, 0f);
        revoluteJointChangeUpperLeg.setMaxMotorTorque(10000);
        revoluteJointChangeUpperLeg.setLimits(-1.8f, 0f);
        revoluteJointChangeLowerLeg.setMaxMotorTorque((10000));
        revoluteJointChangeLowerLeg.setLimits(0, 1.1f);
        revoluteJointChangeHandBike.setMaxMotorTorque(4000f);
    }

    /**
     * Uses the same leg limits as releaseJoints, with lower torque caps than PlayerLeanBack. Motor
     * speeds stay as last set.
     */
    public void PlayerlLeanFront() {
        revoluteJointChangeUpperArm.setMaxMotorTorque(800f);
        revoluteJointChangeUpperArm.setLimits(-1f, 1f);
        revoluteJointChangeLowerArm.setMaxMotorTorque(400);
        revoluteJointChangeLowerArm.setLimits(-1f, 0f);
        revoluteJointChangeUpperLeg.setMaxMotorTorque(4500);
        revoluteJointChangeUpperLeg.setLimits(-0.8f, 0f);
        revoluteJointChangeLowerLeg.setMaxMotorTorque(4500);
        revoluteJointChangeLowerLeg.setLimits(0, 0.5f);
        revoluteJointChangeHandBike.setMaxMotorTorque(3500f);
    }

    public void applyForceToBike(int mForce) {
        // The impulse goes to the upper arm body, not the bike, and reaches the bike only through
        // the shoulder, elbow and hand joints. Passing true wakes the body if it is asleep.
        mTextureUpperArmBody.applyAngularImpulse(mForce, true);
    }

    public Sprite getPlayerSprite() {
        return mRiderBody;
    }

    public void resetPlayerPosition() {
        mRiderBody.setPosition(95, -32);
        mRiderUpperArm.setPosition(98, -29);
        mRiderLowerArm.setPosition(98, -3);
        mRiderUpperLeg.setPosition(95, -4);
        mRiderLowerLeg.setPosition(97, 18);
        mRiderHead.setPosition(100, -46);
        // Same positions as the sprites, in physics-world meters
        mTextureMainBodyBody.setTransform(new Vector2(2.96875f, -1.0f), 0f);
        mTextureUpperArmBody.setTransform(new Vector2(3.0625f, -0.90625f), 0f);
        mTextureLowerArmBody.setTransform(new Vector2(3.0625f, -0.09375f), 0f);
        mTextureUpperLegBody.setTransform(new Vector2(2.96875f, -0.125f), 0f);
        mTextureLowerLegBody.setTransform(new Vector2(3.03125f, 0.5625f), 0f);
        mTextureHeadBody.setTransform(new Vector2(3.125f, -1.4375f), 0f);
    }

    public void setActivatePlayer() {
        // Reactivates each of the six bodies that had been deactivated, so they rejoin the
        // simulation and its collisions.
        if (!mTextureMainBodyBody.isActive()) {
            mTextureMainBodyBody.setActive(true);
        }
        if (!mTextureUpperArmBody.isActive()) {
            mTextureUpperArmBody.setActive(true);
        }
        if (!mTextureLowerArmBody.isActive()) {
            mTextureLowerArmBody.setActive(true);
        }
        if (!mTextureUpperLegBody.isActive()) {
            mTextureUpperLegBody.setActive(true);
        }
        if (!mTextureLowerLegBody.isActive()) {
            mTextureLowerLegBody.setActive(true);
        }
        if (!mTextureHeadBody.isActive()) {
            mTextureHeadBody.setActive(true);
        }
    }
}
