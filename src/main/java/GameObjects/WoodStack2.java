/*
 * Same build path as the other wood props, for a 240 by 200 stack: load woodstack2.xml onto the
 * sprite, fetch the body named woodstack2, then place sprite and body at the start point.
 */
package GameObjects;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import Managers.ResourceManager;

import com.badlogic.gdx.physics.box2d.Body;

import java.io.IOException;

import org.andengine.entity.sprite.Sprite;
import org.andlabs.andengine.extension.physicsloader.PhysicsEditorLoader;

public class WoodStack2 extends PhysicsEditorLoader
{
    private Sprite mWoodStack2Sprite;
    private Body mWoodStack2Body;

    public WoodStack2(final float pStartX, final float pStartY)
    {
        setAssetBasePath("gfx/game/xml/");

        // The sprite starts at 0,0 and is moved by setPosition once its body exists.
        if (mWoodStack2Sprite == null)
            mWoodStack2Sprite = new Sprite(0, 0, 240, 200, ResourceManager.mTextureRegionWoodStack2, ResourceManager.engine.getVertexBufferObjectManager());

        try
        {
            this.load(ResourceManager.getContext(), ResourceManager.mPhysicsWorld, "woodstack2.xml", mWoodStack2Sprite, true, true);
        }
        catch (final IOException e)
        {}

        if (getBody("woodstack2") != null)
            mWoodStack2Body = getBody("woodstack2");

        setPosition(pStartX, pStartY);
    }

    public void setPosition(final float pStartX, final float pStartY)
    {
        mWoodStack2Sprite.setPosition(pStartX, pStartY);
        // Body y in metres is pixels over the ratio, e.g. 200 px gives 6.25 m at the default of
        // 32; rotation is reset to 0.
        getmWoodStack2Body().setTransform(pStartX / PIXEL_TO_METER_RATIO_DEFAULT, pStartY / PIXEL_TO_METER_RATIO_DEFAULT, 0);
    }

    public Sprite getmWoodStack2Sprite()
    {
        return mWoodStack2Sprite;
    }

    public Body getmWoodStack2Body()
    {
        return mWoodStack2Body;
    }
}
