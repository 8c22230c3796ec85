/*
 * Builds a gear whose shape comes from a physics XML asset, hinges it to a body supplied by the
 * caller, and can spin it with a per-frame update handler. The constructor works in a fixed order:
 * make the sprite, load the body for it, look the body up by name, place sprite and body, then
 * create the joint. startRotating and stopRotating add and remove the handler on the shared
 * engine.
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

public class RotatingGear extends PhysicsEditorLoader
{

    private static final FixtureDef FIXTURE_DEF = PhysicsFactory.createFixtureDef(400, 0, 100);

    private Body mRotatingGearBody;
    private Sprite mRotatingGearSprite;
    private RevoluteJointDef RotatingGearJointDef;
    /**
     * Angular velocity in radians per second that the handler forces each frame; the constructor
     * replaces it with mRotationSpeed.
     */
    private float MAX_VELOCITY = 0.05f;
    IUpdateHandler mRotatingGearHandler = new IUpdateHandler()
    {
        @Override
        public void onUpdate(float pSecondsElapsed)
        {
            // Runs once per engine frame while registered; the velocity set after the torque
            // decides the spin, e.g. 0.05 gives about 2.9 degrees per second.
            mRotatingGearBody.applyTorque(1000, true);
            mRotatingGearBody.setAngularVelocity(MAX_VELOCITY);

        }

        @Override
        public void reset()
        {

        }
    };
    /**
     * The body the gear is hinged to, used as bodyA of the joint.
     */
    private final Body mRectangleBody;

    public RotatingGear(final float pStartX, final float pStartY,final float mRotationSpeed,Body pSecondBody)
    {
         MAX_VELOCITY = mRotationSpeed;
        mRectangleBody = pSecondBody;

        setAssetBasePath("gfx/game/xml/");

        if (mRotatingGearSprite == null)
            mRotatingGearSprite = new Sprite(0, 0, 256, 256, ResourceManager.mTextureRegionRotatingGear, ResourceManager.engine.getVertexBufferObjectManager());

        try
        {
            this.load(ResourceManager.getContext(), ResourceManager.mPhysicsWorld, "rotatinggear.xml", mRotatingGearSprite, true, true);
        }
        catch (final IOException e)
        {}

        if (getBody("rotatinggear") != null)
            mRotatingGearBody = getBody("rotatinggear");

        setPosition(pStartX, pStartY,mRotationSpeed);
        // The joint must come after setPosition, because its anchor is the gear's world centre
        // when it is created.
        createjoint(pStartX, pStartY);
    }

    public void createjoint(final float pStartX, final float pStartY)
    {

        if (RotatingGearJointDef == null)
        {
            RotatingGearJointDef = new RevoluteJointDef();
            // Pins the gear's centre to the rectangle body so the gear can only turn about that
            // point; with the motor off, turning comes from the update handler.
            RotatingGearJointDef.initialize(mRectangleBody, mRotatingGearBody, mRotatingGearBody.getWorldCenter());
            RotatingGearJointDef.collideConnected = false;
            RotatingGearJointDef.enableMotor = false;
            RotatingGearJointDef.maxMotorTorque = 100;
        }
        // Each call adds a joint to the world from the cached def.
        ResourceManager.mPhysicsWorld.createJoint(RotatingGearJointDef);
    }

    public void setPosition(final float pStartX, final  float pStartY,final float mRotationDegree)
    {
        mRotatingGearSprite.setRotation(mRotationDegree);
        mRotatingGearSprite.setPosition(pStartX, pStartY);
        // Box2D works in metres, so pixels are divided by the ratio: with the default of 32, x =
        // 320 becomes 10 m, and 90 degrees becomes about 1.571 rad.
        getmRotatingGearBody().setTransform(pStartX / PIXEL_TO_METER_RATIO_DEFAULT, pStartY / PIXEL_TO_METER_RATIO_DEFAULT, (float) Math.toRadians(mRotationDegree));
    }

    public Body getmRotatingGearBody()
    {
        return mRotatingGearBody;
    }

    public Sprite getmRotatingGearSprite()
    {
        return mRotatingGearSprite;
    }

    public void startRotating()
    {
        ResourceManager.engine.registerUpdateHandler(mRotatingGearHandler);
    }

    public void stopRotating()
    {
        ResourceManager.engine.unregisterUpdateHandler(mRotatingGearHandler);
    }

    public void attachRotatingGear(Entity pMesh)
    {
        pMesh.attachChild(mRotatingGearSprite);
    }

    public Body getmRectangleBody() {
        return mRectangleBody;
    }
}
