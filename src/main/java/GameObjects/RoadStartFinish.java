/*
 * A 43x133 start/finish marker whose sprite and body are loaded from roadstartfinish.xml by this
 * loader subclass. The constructor loads the shape, picks the body named roadstartfinish and moves
 * both to the start point.
 */
package GameObjects;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import Managers.ResourceManager;

import com.badlogic.gdx.physics.box2d.Body;

import java.io.IOException;

import org.andengine.entity.sprite.Sprite;
import org.andlabs.andengine.extension.physicsloader.PhysicsEditorLoader;

public class RoadStartFinish extends PhysicsEditorLoader {

    private Body mRoadStartFinishBody;
    private Sprite mRoadStartFinishSprite;

    public RoadStartFinish(float pStartX, float pStartY) {
        this.setAssetBasePath("gfx/game/xml/");

        if (mRoadStartFinishSprite == null) {
            mRoadStartFinishSprite = new Sprite(0, 0, 43, 133, ResourceManager.mTextureRegionStartFinish, ResourceManager.engine.getVertexBufferObjectManager());
        }

        try {
            this.load(ResourceManager.getContext(), ResourceManager.mPhysicsWorld, "roadstartfinish.xml", mRoadStartFinishSprite, true, true);
        } catch (final IOException e) {
        }
        // The body name has to match the XML file; otherwise the body stays null.
        if (getBody("roadstartfinish") != null) {
            mRoadStartFinishBody = getBody("roadstartfinish");
        }

        setPosition(pStartX, pStartY);
    }

    public void setPosition(float pStartX, float pStartY) {
        mRoadStartFinishSprite.setPosition(pStartX, pStartY);
        // Pixels are divided by the pixel-to-meter ratio, and rotation is reset to 0. For example,
        // (96, 64) becomes (3, 2) with a ratio of 32.
        getmRoadStartFinishBody().setTransform((pStartX/ PIXEL_TO_METER_RATIO_DEFAULT), (pStartY/ PIXEL_TO_METER_RATIO_DEFAULT), 0);
    }

    public Sprite getmRoadStartFinishSprite() {
        return mRoadStartFinishSprite;
    }

    public Body getmRoadStartFinishBody() {
        return mRoadStartFinishBody;
    }
}
