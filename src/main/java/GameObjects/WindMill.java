/*
 * Builds a windmill from a static box post and a blade body loaded from an XML asset, hinged at
 * the blade's centre. The constructor creates the post, loads the blade, places both, then makes
 * the joint. It also registers the spinning handler on the engine straight away, so the blade
 * turns from the moment it is built.
 */
package GameObjects;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import Managers.ResourceManager;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import java.io.IOException;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;
import org.andlabs.andengine.extension.physicsloader.PhysicsEditorLoader;

public class WindMill extends PhysicsEditorLoader
{

    private Body mWindmillBody;
    private Body mWindmillBaseBody;
    private Sprite mWindmillBaseSprite;
    private Sprite mWindmillBladeSprite;

    /**
     * Density 400, elasticity 0, friction 100, used for the post's box body.
     */
    private final FixtureDef baseFixtureDef = PhysicsFactory.createFixtureDef(400, 0, 100);
    private final int WINDMILL_SPEED = 1;
    private RevoluteJointDef WindMillJointDef;

    IUpdateHandler mWindMillUpdateHandler = new IUpdateHandler()
    {

        @Override
        public void onUpdate(float pSecondsElapsed)
        {
            mWindmillBody.applyTorque(1000, true);
            // Each frame the blade's angular velocity is set to 1 rad/s, about 57.3 degrees per
            // second or one turn every 6.28 s.
            mWindmillBody.setAngularVelocity(WINDMILL_SPEED);
        }

        @Override
        public void reset()
        {
        }
    };

    public WindMill(final float pStartX, final float pStartY)
    {
        setAssetBasePath("gfx/game/xml/");

        if (mWindmillBaseSprite == null)
            mWindmillBaseSprite = new Sprite(pStartX, pStartY + 265, 18, 389, ResourceManager.mTextureRegionWindmillBase, ResourceManager.engine.getVertexBufferObjectManager());

        if (mWindmillBaseBody == null)
        {
            // The box takes its size from the 18 by 389 post sprite, and a static body does not
            // move under forces, so it holds the blade in place.
            mWindmillBaseBody = PhysicsFactory.createBoxBody(ResourceManager.mPhysicsWorld, mWindmillBaseSprite, BodyDef.BodyType.StaticBody, baseFixtureDef);
            // Keeps the post sprite following the post body.
            ResourceManager.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(mWindmillBaseSprite, mWindmillBaseBody));
        }
        if (mWindmillBladeSprite == null)
            mWindmillBladeSprite = new Sprite(pStartX, pStartY, 507, 443, ResourceManager.mTextureRegionWindmillBlade, ResourceManager.engine.getVertexBufferObjectManager());

        try
        {
            this.load(ResourceManager.getContext(), ResourceManager.mPhysicsWorld, "windmillxml.xml", mWindmillBladeSprite, true, true);
        }
        catch (final IOException e)
        {
        }

        if (getBody("windmillblade") != null)
            mWindmillBody = getBody("windmillblade");
        
        ResourceManager.engine.registerUpdateHandler(mWindMillUpdateHandler);
        setPosition(pStartX, pStartY);
        createjoint(pStartX, pStartY);
    }

    public void createjoint(final float pStartX, final float pStartY)
    {

        if (WindMillJointDef == null)
        {
            WindMillJointDef = new RevoluteJointDef();
            // Post is bodyA and blade bodyB; the anchor is the blade's centre after setPosition
            // has moved it, so the blade turns about its own middle.
            WindMillJointDef.initialize(mWindmillBaseBody, mWindmillBody, mWindmillBody.getWorldCenter()); 
            WindMillJointDef.collideConnected = false;
            WindMillJointDef.enableMotor = false;
            WindMillJointDef.maxMotorTorque = 100;
        }
        ResourceManager.mPhysicsWorld.createJoint(WindMillJointDef);
    }

    public void setPosition(final float pStartX, final float pStartY)
    {
        mWindmillBladeSprite.setPosition(pStartX, pStartY);
        mWindmillBaseSprite.setPosition(pStartX, pStartY + 265);
        getWindMillBody().setTransform(pStartX / PIXEL_TO_METER_RATIO_DEFAULT, pStartY / PIXEL_TO_METER_RATIO_DEFAULT, 0);
        // The post stays 265 px below the blade, the same offset used for its sprite, e.g. pStartY
        // = 100 gives 365 / 32 = 11.40625 m with the default ratio.
        getWindMillBaseBody().setTransform(pStartX / PIXEL_TO_METER_RATIO_DEFAULT, (pStartY + 265) / PIXEL_TO_METER_RATIO_DEFAULT, 0);
    }

    /**
     * Returns the post sprite, not the blade sprite.
     */
    public Sprite getmWindMillSprite()
    {
        return mWindmillBaseSprite;
    }

    public Body getWindMillBody()
    {
        return mWindmillBody;
    }
    
    public Body getWindMillBaseBody()
    {
        return mWindmillBaseBody;
    }

    public void attachWindMill(Entity pMesh)
    {
        pMesh.attachChild(mWindmillBaseSprite);
        // Added after the post, so the blade is drawn in front of it.
        pMesh.attachChild(mWindmillBladeSprite);

    }

}
