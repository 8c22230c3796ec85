/*
 * Creates a 300 by 160 stack of wood: the body described in woodstack.xml is built for the sprite,
 * fetched by the name woodstack, and then sprite and body are placed together.
 */
package GameObjects;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import Managers.ResourceManager;

import com.badlogic.gdx.physics.box2d.Body;

import java.io.IOException;

import org.andengine.entity.sprite.Sprite;
import org.andlabs.andengine.extension.physicsloader.PhysicsEditorLoader;

public class WoodStack extends PhysicsEditorLoader
{
    private Sprite mWoodStackSprite;
    private Body mWoodStackBody;

    public WoodStack(final float pStartX, final float pStartY)
    {
        setAssetBasePath("gfx/game/xml/");

        if (mWoodStackSprite == null)
            mWoodStackSprite = new Sprite(0, 0, 300, 160, ResourceManager.mTextureRegionWoodStack, ResourceManager.engine.getVertexBufferObjectManager());

        try
        {
            this.load(ResourceManager.getContext(), ResourceManager.mPhysicsWorld, "woodstack.xml", mWoodStackSprite, true, true);
        }
        catch (final IOException e)
        {}

        // The lookup comes after load so the body exists; setPosition below relies on it being
        // set.
        if (getBody("woodstack") != null)
            mWoodStackBody = getBody("woodstack");

        setPosition(pStartX, pStartY);
    }

    public void setPosition(final float pStartX, final float pStartY)
    {
        mWoodStackSprite.setPosition(pStartX, pStartY);
        // Pixels are divided by the ratio, e.g. y = 480 becomes 15 m at the default of 32, with
        // angle 0.
        getmWoodStackBody().setTransform(pStartX / PIXEL_TO_METER_RATIO_DEFAULT, pStartY / PIXEL_TO_METER_RATIO_DEFAULT, 0);
    }

    public Body getmWoodStackBody()
    {
        return mWoodStackBody;
    }

    public void setmWoodStackBody(Body mWoodStackBody)
    {
        // Only the stored reference changes; nothing here removes the previous body.
        this.mWoodStackBody = mWoodStackBody;
    }

    public Sprite getmWoodStackSprite()
    {
        return mWoodStackSprite;
    }
}
