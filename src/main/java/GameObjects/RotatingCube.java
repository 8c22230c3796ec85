/*
 * A 150x151 cube whose sprite and body are loaded from cube.xml as the body named cubesmall. It is
 * pinned at its own center by a revolute joint to a body the caller supplies. After startRotating
 * registers the update handler, each engine update applies torque and then sets the angular
 * velocity to the configured speed, so the cube turns at that rate until stopRotating. The sprite
 * is drawn only after attachRotatingCube adds it to an entity.
 */
package GameObjects;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import Managers.ResourceManager;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import java.io.IOException;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andlabs.andengine.extension.physicsloader.PhysicsEditorLoader;

public class RotatingCube extends PhysicsEditorLoader {

    private Body mRotatingCubeBody;
    private Sprite mRotatingCubeSprite;

    private static final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(400, 0, 100);

    private RevoluteJointDef RotatingCubeJointDef;

    private final Body mRectangleBody;

    /**
     * This is the angular velocity that the handler forces each update, in Box2D's radians per
     * second. The constructor replaces the default.
     */
    private float MAX_VELOCITY = 0.05f;

    public RotatingCube(float pStartX, float pStartY, float mRotationSpeed, Body pSecondBody) {

        MAX_VELOCITY = mRotationSpeed;
        mRectangleBody = pSecondBody;
        this.setAssetBasePath("gfx/game/xml/");

        if (mRotatingCubeSprite == null) {
            mRotatingCubeSprite = new Sprite(0, 0, 150, 151, ResourceManager.mTextureRegionCube, ResourceManager.engine.getVertexBufferObjectManager());
        }

        try {
            this.load(ResourceManager.getContext(), ResourceManager.mPhysicsWorld, "cube.xml", mRotatingCubeSprite, true, true);
        } catch (final IOException e) {
        }
        if (getBody("cubesmall") != null) {
            mRotatingCubeBody = getBody("cubesmall");
        }

        setPosition(pStartX, pStartY, mRotationSpeed);
        createjoint(pStartX, pStartY);
    }

    public void createjoint(float pStartX, float pStartY) {
        if (RotatingCubeJointDef == null) {
            RotatingCubeJointDef = new RevoluteJointDef();
            // The anchor is the cube's world center, read after setPosition, so the cube spins
            // about its own middle at its start point. The supplied body is the first body of the
            // joint.
            RotatingCubeJointDef.initialize(mRectangleBody, mRotatingCubeBody, mRotatingCubeBody.getWorldCenter());
            RotatingCubeJointDef.collideConnected = false;
            RotatingCubeJointDef.enableMotor = false;
            RotatingCubeJointDef.maxMotorTorque = 100;
        }
        // The definition is reused, and each call adds another joint to the world.
        ResourceManager.mPhysicsWorld.createJoint(RotatingCubeJointDef);
    }

    IUpdateHandler mRotatingCubeHandler = new IUpdateHandler() {
        @Override
        public void onUpdate(float pSecondsElapsed) {
            mRotatingCubeBody.applyTorque(1000, true);
            // Setting the velocity right after the torque means the speed each step is exactly
            // MAX_VELOCITY. For example, 0.05 rad/s makes a full turn in about 125.7 seconds.
            mRotatingCubeBody.setAngularVelocity(MAX_VELOCITY);
        }

        @Override
        public void reset() {

        }
    };

    public void setPosition(float pStartX, float pStartY, float mRotationDegree) {
        mRotatingCubeSprite.setRotation(mRotationDegree);
        mRotatingCubeSprite.setPosition(pStartX, pStartY);
        // The sprite takes degrees and the body takes radians, so the value is converted for
        // Box2D.
        getmRotatingCubeBody().setTransform((pStartX/ PIXEL_TO_METER_RATIO_DEFAULT), (pStartY/ PIXEL_TO_METER_RATIO_DEFAULT), (float) Math.toRadians(mRotationDegree));
    }

    public Body getmRotatingCubeBody() {
        return mRotatingCubeBody;
    }

    public Sprite getmRotatingCubeSprite() {
        return mRotatingCubeSprite;
    }

    public void startRotating(){
        // The cube spins only while this handler is registered; the physics joint alone does not
        // drive it.
        ResourceManager.engine.registerUpdateHandler(mRotatingCubeHandler);
    }

    public void stopRotating(){
        ResourceManager.engine.unregisterUpdateHandler(mRotatingCubeHandler);
    }

    /**
     * The cube is drawn only once its sprite is attached to an entity in the scene.
     */
    public void attachRotatingCube(Entity pMesh){
        pMesh.attachChild(mRotatingCubeSprite);
    }

    public Body getmRectangleBody(){
        return mRectangleBody;
    }
}
