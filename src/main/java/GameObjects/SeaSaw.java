/*
 * Builds a seesaw from two XML-defined physics bodies, a plank and its base, each loaded by its
 * own PhysicsEditorLoader onto its own sprite. After both bodies are looked up by name,
 * setPosition places them and createjoint hinges the plank to the base at the plank's centre, so
 * the plank tips within limits. resetSeaSaw moves only the plank, and attachSeaSawTo adds both
 * sprites to a scene entity.
 */
package GameObjects;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import Managers.ResourceManager;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import java.io.IOException;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.math.MathUtils;
import org.andlabs.andengine.extension.physicsloader.PhysicsEditorLoader;

public class SeaSaw {


    private Body mSeaSawBody;
    private Sprite mSeaSawSprite;
    private Sprite mSeaSawBaseSprite;
    private Body mSeaSawBaseBody;
    private PhysicsEditorLoader seasawLoader;
    private PhysicsEditorLoader seasawbaseLoader;
    private RevoluteJointDef SeaSawJointDef;

    public SeaSaw(final float pStartX, final float pStartY)
    {
        if (mSeaSawBaseSprite == null)
            mSeaSawBaseSprite = new Sprite(pStartX, pStartY, 226, 434, ResourceManager.mTextureRegionWindmillSeaSawBase, ResourceManager.engine.getVertexBufferObjectManager());

        if (mSeaSawSprite == null)
            mSeaSawSprite = new Sprite(pStartX, pStartY, 507, 52, ResourceManager.mTextureRegionWindmillSeaSaw, ResourceManager.engine.getVertexBufferObjectManager());

        if (seasawLoader == null)
        {
          try
          {
              seasawLoader = new PhysicsEditorLoader();
              seasawLoader.setAssetBasePath("gfx/game/xml/");
              seasawLoader.load(ResourceManager.getContext(), ResourceManager.mPhysicsWorld, "seasaw.xml", mSeaSawSprite, true, true);
          }
          catch (final IOException e)
          {
          }
        }

        if (mSeaSawBody == null && seasawLoader.getBody("seasaw") != null)
            mSeaSawBody = seasawLoader.getBody("seasaw");


        if (seasawbaseLoader == null)
        {
            try
            {
                seasawbaseLoader = new PhysicsEditorLoader();
                seasawbaseLoader.setAssetBasePath("gfx/game/xml/");
                seasawbaseLoader.load(ResourceManager.getContext(), ResourceManager.mPhysicsWorld, "seasawbase.xml", mSeaSawBaseSprite, true, true);
            }
            catch (final IOException e)
            {
            }
        }

        if (mSeaSawBaseBody == null && seasawbaseLoader.getBody("seasawbase") != null)
            mSeaSawBaseBody = seasawbaseLoader.getBody("seasawbase");

        setPosition(pStartX, pStartY);
        createjoint(pStartX, pStartY);
    }

    public void createjoint(final float pStartX, final float pStartY)
    {
        if (SeaSawJointDef == null)
        {
            SeaSawJointDef = new RevoluteJointDef();
            // Anchors at the plank's world centre, so the plank pivots about its middle; this is
            // why the joint is made after setPosition has placed the bodies.
            SeaSawJointDef.initialize(mSeaSawBody, mSeaSawBaseBody, mSeaSawBody.getWorldCenter());
            SeaSawJointDef.collideConnected = false;
            SeaSawJointDef.enableLimit = true;
            // With Box2D's default motor speed of zero, the enabled motor acts as a brake that
            // resists turning with up to 1000 torque units, damping the plank's swing.
            SeaSawJointDef.enableMotor = true;
            SeaSawJointDef.maxMotorTorque = 1000;
            // Limits the relative angle of the two bodies to about -0.698 to 0.349 rad, that is
            // -40 to 20 degrees, so the tilt is uneven in the two directions.
            SeaSawJointDef.lowerAngle = MathUtils.degToRad(-40);
            SeaSawJointDef.upperAngle = MathUtils.degToRad(20);
        }
        ResourceManager.mPhysicsWorld.createJoint(SeaSawJointDef);
    }

    public void setPosition(final float pStartX, final float pStartY)
    {
        mSeaSawSprite.setPosition(pStartX, pStartY);
        mSeaSawBaseSprite.setPosition(pStartX, pStartY);
        // Both bodies share the same x; the base body sits 210 px lower, e.g. pStartY = 100 puts
        // the plank at 3.125 m and the base at 9.6875 m with the default ratio of 32.
        getSeaSawBody().setTransform(pStartX / PIXEL_TO_METER_RATIO_DEFAULT, pStartY / PIXEL_TO_METER_RATIO_DEFAULT, 0);
        getSeaSawBaseBody().setTransform(pStartX / PIXEL_TO_METER_RATIO_DEFAULT, (pStartY + 210) / PIXEL_TO_METER_RATIO_DEFAULT, 0);
    }

    public Sprite getSeaSawSprite()
    {
        return mSeaSawSprite;
    }

    public Body getSeaSawBody()
    {
        return mSeaSawBody;
    }

    public Sprite getSeaSawBaseSprite()
    {
        return mSeaSawBaseSprite;
    }

    public Body getSeaSawBaseBody()
    {
        return mSeaSawBaseBody;
    }

    /**
     * Restores only the plank, taking the angle in degrees, e.g. 30 becomes about 0.524 rad for
     * the body; the base and the joint stay where they are.
     */
    public void resetSeaSaw(float pStartX, float pStartY, int angle)
    {
        mSeaSawSprite.setPosition(pStartX, pStartY);
        mSeaSawSprite.setRotation(angle);
        getSeaSawBody().setTransform(pStartX / PIXEL_TO_METER_RATIO_DEFAULT, pStartY / PIXEL_TO_METER_RATIO_DEFAULT, (float) Math.toRadians(angle));
    }

    public void attachSeaSawTo(Entity pMesh)
    {
        pMesh.attachChild(mSeaSawSprite);
        // Added after the plank, so the base sprite is drawn over it.
        pMesh.attachChild(mSeaSawBaseSprite);

    }

}
