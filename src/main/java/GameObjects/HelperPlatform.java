/*
 * A 1000x600 platform whose sprite and Box2D body come from helperplatform.xml through this loader
 * subclass. The constructor sets the asset path, loads the shape bound to the sprite, picks the
 * body named helperplatform and places both at the start point.
 */
package GameObjects;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import Managers.ResourceManager;

import com.badlogic.gdx.physics.box2d.Body;

import java.io.IOException;

import org.andengine.entity.sprite.Sprite;
import org.andlabs.andengine.extension.physicsloader.PhysicsEditorLoader;

public class HelperPlatform extends PhysicsEditorLoader {

    private Body mHelperPlatformBody;
    private Sprite mHelperPlatformSprite;

    public HelperPlatform(float pStartX, float pStartY) {

        // The base path has to be set before load so that the XML file is resolved under
        // gfx/game/xml/.
        this.setAssetBasePath("gfx/game/xml/");

        if (mHelperPlatformSprite == null) {
            mHelperPlatformSprite = new Sprite(0, 0, 1000, 600, ResourceManager.mTextureRegionHelperPlatform, ResourceManager.engine.getVertexBufferObjectManager());
        }

        try {
            this.load(ResourceManager.getContext(), ResourceManager.mPhysicsWorld, "helperplatform.xml", mHelperPlatformSprite, true, true);
        } catch (final IOException e) {
        }

        // The lookup uses the body name from the XML file; if nothing matches, the body field
        // stays null.
        if (getBody("helperplatform") != null) {
            mHelperPlatformBody = getBody("helperplatform");
        }
        setPosition(pStartX, pStartY);
    }

    public void setPosition(float pStartX, float pStartY) {
        mHelperPlatformSprite.setPosition(pStartX, pStartY);
        // Pixels are divided by the pixel-to-meter ratio, and the rotation is reset to 0. For
        // example, (640, 96) becomes (20, 3) meters with a ratio of 32.
        getmHelperPlatformBody().setTransform((pStartX) / PIXEL_TO_METER_RATIO_DEFAULT, (pStartY) / PIXEL_TO_METER_RATIO_DEFAULT, 0);
    }

    public Body getmHelperPlatformBody() {
        return mHelperPlatformBody;
    }

    /**
     * The replacement body is the one setPosition moves from then on. The sprite binding made at
     * load time is not changed.
     */
    public void setmHelperPlatformBody(Body mHelperPlatformBody) {
        this.mHelperPlatformBody = mHelperPlatformBody;
    }

    public Sprite getmHelperPlatformSprite() {
        return mHelperPlatformSprite;
    }
}
