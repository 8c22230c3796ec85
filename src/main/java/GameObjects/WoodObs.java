/*
 * Creates a 233 by 36 trunk obstacle: its body comes from woodobs.xml under the name trunkobs, and
 * setPosition puts sprite and body at the same point with no rotation.
 */
package GameObjects;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import Managers.ResourceManager;

import com.badlogic.gdx.physics.box2d.Body;

import java.io.IOException;

import org.andengine.entity.sprite.Sprite;
import org.andlabs.andengine.extension.physicsloader.PhysicsEditorLoader;

public class WoodObs extends PhysicsEditorLoader
{
    private Sprite mWoodObsSprite;
    private Body mWoodObsBody;

    public WoodObs(final float pStartX, final float pStartY)
    {
        setAssetBasePath("gfx/game/xml/");

        if (mWoodObsSprite == null)
            mWoodObsSprite = new Sprite(0, 0, 233, 36, ResourceManager.mTextureRegionTrunkObs, ResourceManager.engine.getVertexBufferObjectManager());

        try
        {
            this.load(ResourceManager.getContext(), ResourceManager.mPhysicsWorld, "woodobs.xml", mWoodObsSprite, true, true);
        }
        catch (final IOException e)
        {}

        // The name must match the body name in the XML file, or the field stays null; setPosition
        // below needs it set.
        if (getBody("trunkobs") != null)
            mWoodObsBody = getBody("trunkobs");

        setPosition(pStartX, pStartY);
    }

    public void setPosition(final float pStartX, final float pStartY)
    {
        mWoodObsSprite.setPosition(pStartX, pStartY);
        // Angle 0 clears any rotation, and positions go from pixels to metres, e.g. 233 px is
        // about 7.28 m at the default ratio of 32.
        getmWoodObsBody().setTransform(pStartX / PIXEL_TO_METER_RATIO_DEFAULT, pStartY / PIXEL_TO_METER_RATIO_DEFAULT, 0);
    }

    public Sprite getmWoodObsSprite()
    {
        return mWoodObsSprite;
    }

    public Body getmWoodObsBody()
    {
        return mWoodObsBody;
    }

}
