/*
 * A 257x139 ramp whose sprite and Box2D body are loaded from jumpingcurve.xml by this loader
 * subclass. The constructor loads the shape, takes the body named jumpingcurve and moves both to
 * the start point.
 */
package GameObjects;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import Managers.ResourceManager;

import com.badlogic.gdx.physics.box2d.Body;

import java.io.IOException;

import org.andengine.entity.sprite.Sprite;
import org.andlabs.andengine.extension.physicsloader.PhysicsEditorLoader;

public class JumpingCurve extends PhysicsEditorLoader {

    private Sprite mJumpingCurveSprite;
    private Body mJumpingCurveBody;

    public JumpingCurve(float pStartX, float pStartY) {

        // The path is set before load so that the XML file is found under gfx/game/xml/.
        this.setAssetBasePath("gfx/game/xml/");

        if (mJumpingCurveSprite == null) {
            mJumpingCurveSprite = new Sprite(0, 0, 257, 139, ResourceManager.mTextureRegionJumpingCurve, ResourceManager.engine.getVertexBufferObjectManager());
        }

        try {
            this.load(ResourceManager.getContext(), ResourceManager.mPhysicsWorld, "jumpingcurve.xml", mJumpingCurveSprite, true, true);
        } catch (final IOException e) {
        }

        // The body name has to match the one in the XML file, or the body stays unset.
        if (getBody("jumpingcurve") != null) {
            mJumpingCurveBody = getBody("jumpingcurve");
        }
        setPosition(pStartX, pStartY);
    }

    public void setPosition(float pStartX, float pStartY) {
        mJumpingCurveSprite.setPosition(pStartX, pStartY);
        // Positions are converted from pixels to meters, and the body's rotation is reset to 0.
        // For example, (320, 160) becomes (10, 5) with a ratio of 32.
        getmJumpingCurveBody().setTransform((pStartX) / PIXEL_TO_METER_RATIO_DEFAULT, (pStartY) / PIXEL_TO_METER_RATIO_DEFAULT, 0);
    }

    public Sprite getmJumpingCurveSprite() {
        return mJumpingCurveSprite;
    }

    public Body getmJumpingCurveBody() {
        return mJumpingCurveBody;
    }
}
