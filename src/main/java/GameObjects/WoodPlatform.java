/*
 * Creates a large 1000 by 600 wooden platform whose body is loaded from woodplatform.xml onto its
 * sprite and found by the name woodplatform; setPosition then places both. The stored body can be
 * swapped through its setter, and later setPosition calls move whichever body is stored.
 */
package GameObjects;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import Managers.ResourceManager;

import com.badlogic.gdx.physics.box2d.Body;

import java.io.IOException;

import org.andengine.entity.sprite.Sprite;
import org.andlabs.andengine.extension.physicsloader.PhysicsEditorLoader;

public class WoodPlatform extends PhysicsEditorLoader
{
    private Sprite mWoodPlatformSprite;
    private Body mWoodPlatformBody;

    public WoodPlatform(final float pStartX, final float pStartY)
    {
        setAssetBasePath("gfx/game/xml/");

        if (mWoodPlatformSprite == null)
            mWoodPlatformSprite = new Sprite(0, 0, 1000, 600, ResourceManager.mTextureRegionWoodPlatform, ResourceManager.engine.getVertexBufferObjectManager());

        try
        {
            this.load(ResourceManager.getContext(), ResourceManager.mPhysicsWorld, "woodplatform.xml", mWoodPlatformSprite, true, true);
        }
        catch (final IOException e)
        {}

        if (getBody("woodplatform") != null)
            mWoodPlatformBody = getBody("woodplatform");

        setPosition(pStartX, pStartY);
    }

    public void setPosition(final float pStartX, final float pStartY)
    {
        mWoodPlatformSprite.setPosition(pStartX, pStartY);
        // With the default ratio of 32, a platform at x = 1000 px ends up at 31.25 m, with angle
        // 0.
        getmWoodPlatformBody().setTransform(pStartX / PIXEL_TO_METER_RATIO_DEFAULT, pStartY / PIXEL_TO_METER_RATIO_DEFAULT, 0);
    }

    public Body getmWoodPlatformBody()
    {
        return mWoodPlatformBody;
    }

    public void setmWoodPlatformBody(Body mWoodPlatformBody)
    {
        // Swapping the reference does not move the new body; setPosition has to run afterwards to
        // place it.
        this.mWoodPlatformBody = mWoodPlatformBody;
    }

    public Sprite getmWoodPlatformSprite()
    {
        return mWoodPlatformSprite;
    }
}
