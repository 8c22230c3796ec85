/*
 * A 150x500 platform whose sprite and body are loaded from platform.xml, with a rotation given in
 * degrees. The constructor loads the shape, takes the body named platform and applies the position
 * and rotation to both.
 */
package GameObjects;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import Managers.ResourceManager;

import com.badlogic.gdx.physics.box2d.Body;

import java.io.IOException;

import org.andengine.entity.sprite.Sprite;
import org.andlabs.andengine.extension.physicsloader.PhysicsEditorLoader;

public class Platform extends PhysicsEditorLoader {

    private Body mPlatformBody;
    private Sprite mPlatformSprite;

    public Platform(float pStartX, float pStartY, float mRotationDegree) {

        this.setAssetBasePath("gfx/game/xml/");

            if (mPlatformSprite == null) {
                mPlatformSprite = new Sprite(0, 0, 150, 500, ResourceManager.mTextureRegionPlatform, ResourceManager.engine.getVertexBufferObjectManager());
            }

        try {
            // If the asset can't be read, the exception is swallowed, and the lookup below then
            // finds no body.
            this.load(ResourceManager.getContext(), ResourceManager.mPhysicsWorld, "platform.xml", mPlatformSprite, true, true);
        } catch (final IOException e) {
        }

        if (getBody("platform") != null) {
            mPlatformBody = getBody("platform");
        }
        setPosition(pStartX, pStartY, mRotationDegree);
    }

    public void setPosition(float pStartX, float pStartY, float mRotationDegree) {
        mPlatformSprite.setRotation(mRotationDegree);
        mPlatformSprite.setPosition(pStartX, pStartY);
        // Degrees are converted to radians for Box2D, while the sprite keeps degrees. For example,
        // 90 becomes about 1.5708.
        getmPlatformBody().setTransform((pStartX/ PIXEL_TO_METER_RATIO_DEFAULT), (pStartY/ PIXEL_TO_METER_RATIO_DEFAULT), (float) Math.toRadians(mRotationDegree));
    }

    public Body getmPlatformBody() {
        return mPlatformBody;
    }

    /**
     * The replaced body is the one setPosition moves afterwards.
     */
    public void setmPlatformBody(Body pPlatformBody){
        mPlatformBody = pPlatformBody;
    }

    public Sprite getmPlatformSprite() {
        return mPlatformSprite;
    }
}
