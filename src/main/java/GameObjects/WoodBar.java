/*
 * Loads a thin 19 by 125 wooden bar body from an XML asset onto its sprite and places both at a
 * given spot and angle. Other code can read or replace the stored body; setPosition then moves
 * whichever body is stored.
 */
package GameObjects;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import Managers.ResourceManager;

import com.badlogic.gdx.physics.box2d.Body;

import java.io.IOException;

import org.andengine.entity.sprite.Sprite;
import org.andlabs.andengine.extension.physicsloader.PhysicsEditorLoader;

public class WoodBar extends PhysicsEditorLoader
{

    private Sprite mWoodBarSprite;
    private Body mWoodBarBody;

    public WoodBar(final float pStartX, final float pStartY, final float mRotationDegree)
    {
        setAssetBasePath("gfx/game/xml/");

        if (mWoodBarSprite == null)
            mWoodBarSprite = new Sprite(0, 0, 19, 125, ResourceManager.mTextureRegionWoodBar, ResourceManager.engine.getVertexBufferObjectManager());

        try
        {
            this.load(ResourceManager.getContext(), ResourceManager.mPhysicsWorld, "woodbarxml.xml", mWoodBarSprite, true, true);
        }
        catch (final IOException e)
        {}

        if (getBody("woodbar") != null)
            mWoodBarBody = getBody("woodbar");

        setPosition(pStartX, pStartY, mRotationDegree);
    }

    public void setPosition(final float pStartX, final float pStartY, final float mRotationDegree)
    {
        mWoodBarSprite.setRotation(mRotationDegree);
        mWoodBarSprite.setPosition(pStartX, pStartY);
        // Pixels become metres and degrees become radians, e.g. 45 degrees is about 0.785 rad; the
        // sprite takes the same angle in degrees.
        getmWoodBarBody().setTransform(pStartX / PIXEL_TO_METER_RATIO_DEFAULT, pStartY / PIXEL_TO_METER_RATIO_DEFAULT, (float) Math.toRadians(mRotationDegree));
    }

    public Body getmWoodBarBody()
    {
        return mWoodBarBody;
    }

    public void setmWoodBarBody(Body mWoodBarBody)
    {
        // Only replaces the reference; nothing here removes the old body from the world.
        this.mWoodBarBody = mWoodBarBody;
    }

    public Sprite getmWoodBarSprite()
    {
        return mWoodBarSprite;
    }

}
