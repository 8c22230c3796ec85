/*
 * A 20x228 pipe whose sprite and body are loaded from pipe.xml and pinned by a revolute joint to a
 * body the caller supplies. The joint is limited to the range -180 to 0 degrees, and its anchor
 * sits half the pipe's height from the pipe's center. The constructor positions the pipe before
 * building the joint. resetPipe later moves and rotates the sprite and body together.
 */
package GameObjects;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import Managers.ResourceManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import java.io.IOException;

import org.andengine.entity.sprite.Sprite;
import org.andengine.util.math.MathUtils;
import org.andlabs.andengine.extension.physicsloader.PhysicsEditorLoader;

public class Pipe extends PhysicsEditorLoader {

    private Body mPipeBody;
    private Sprite mPipeSprite;
    private RevoluteJointDef PipeJointDef;

    public Pipe(float pStartX, float pStartY, Body pSecondBody) {
        this.setAssetBasePath("gfx/game/xml/");

        if (mPipeSprite == null) {
            mPipeSprite = new Sprite(0, 0, 20, 228, ResourceManager.mTextureRegionPipe, ResourceManager.engine.getVertexBufferObjectManager());
        }

        try {
            this.load(ResourceManager.getContext(), ResourceManager.mPhysicsWorld, "pipe.xml", mPipeSprite, true, true);
        } catch (final IOException e) {
        }
        if (getBody("pipe") != null) {
            mPipeBody = getBody("pipe");
        }

        // Positioning first matters because the joint anchor is computed from the body's current
        // world center.
        setPosition(pStartX, pStartY);
        createjoint(pStartX, pStartY, pSecondBody);
    }

    public void createjoint(float pStartX, float pStartY, Body pSecondBody) {
        // The definition is built once and then reused. Each call adds a new joint to the world,
        // and the joint is not stored.
        if (PipeJointDef == null) {
            PipeJointDef = new RevoluteJointDef();
            // The anchor is offset along y by the sprite height divided by 64, which is half the
            // height converted with a ratio of 32. For 228 pixels that is 3.5625 meters.
            PipeJointDef.initialize(mPipeBody, pSecondBody, new Vector2(mPipeBody.getWorldCenter().x, mPipeBody.getWorldCenter().y + (mPipeSprite.getHeight()/64.0f)));
            PipeJointDef.collideConnected = false;
            PipeJointDef.enableMotor = false;
            PipeJointDef.maxMotorTorque = 100;
            PipeJointDef.enableLimit = true;
            PipeJointDef.lowerAngle = MathUtils.degToRad(-180);
            PipeJointDef.upperAngle = MathUtils.degToRad(0);
        }
        ResourceManager.mPhysicsWorld.createJoint(PipeJointDef);
    }

    public void setPosition(float pStartX, float pStartY) {
        mPipeSprite.setPosition(pStartX, pStartY);
        getPipeBody().setTransform(pStartX / PIXEL_TO_METER_RATIO_DEFAULT, pStartY / PIXEL_TO_METER_RATIO_DEFAULT, 0);
    }

    public Body getPipeBody() {
        return mPipeBody;
    }

    public Sprite getPipeSprite() {
        return mPipeSprite;
    }

    public void resetPipe(float pStartX, float pStartY, float angle) {
        mPipeSprite.setPosition(pStartX, pStartY);
        mPipeSprite.setRotation(angle);
        // The angle comes in degrees: the sprite uses it directly and the body gets it converted
        // to radians.
        getPipeBody().setTransform(pStartX / PIXEL_TO_METER_RATIO_DEFAULT, pStartY / PIXEL_TO_METER_RATIO_DEFAULT, MathUtils.degToRad(angle));
    }
}
