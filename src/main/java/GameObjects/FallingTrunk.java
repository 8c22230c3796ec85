/*
 * Builds a tree obstacle from a trunk sprite and a base sprite. Each sprite gets a Box2D body
 * loaded from a PhysicsEditor XML shape, and the two bodies are joined by a revolute joint limited
 * to the range -180 to 0 degrees. An update handler, registered in the constructor, watches the
 * trunk body's angle. Once the angle passes 20 degrees, the handler unregisters itself, plays a
 * fall sound, vibrates if the user has that setting on, and sets the fallen flag. resetTree moves
 * the trunk back and arms the handler again, so one instance can be reused.
 */
package GameObjects;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import Managers.ResourceManager;
import Managers.SFXManager;
import Managers.VibrationManager;

import Utils.UserData;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import java.io.IOException;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.sprite.Sprite;
import org.andengine.util.math.MathUtils;
import org.andlabs.andengine.extension.physicsloader.PhysicsEditorLoader;

public class FallingTrunk {

    private Body mFallingTrunkBody, mFallingTrunkBaseBody;
    private PhysicsEditorLoader loader, loader1;
    private Sprite mFallingTrunkSprite, mFallingTrunkBaseSprite;
    private RevoluteJointDef TrunkJointDef;
    private RevoluteJoint mRevoluteJoint;
    private boolean isTrunkFall = false;


    public FallingTrunk(float pStartX, float pStartY, float angle) {

        isTrunkFall = false;
        // The handler first runs on a later engine update and reads the trunk body, so the bodies
        // loaded below must exist by then.
        ResourceManager.engine.registerUpdateHandler(mTreeUpdateHandler);

        if (mFallingTrunkSprite == null) {
            // The trunk is offset by (189, -280) pixels from the base's start point. setPosition
            // and resetTree use the same offsets, so the sprite and the body stay aligned.
            mFallingTrunkSprite = new Sprite(pStartX + 189, pStartY - 280, 62, 290, ResourceManager.mTextureRegionFallingTrunk, ResourceManager.engine.getVertexBufferObjectManager());
        }
        if (mFallingTrunkBaseSprite == null) {
            mFallingTrunkBaseSprite = new Sprite(pStartX + 0, pStartY - 0, 256, 45, ResourceManager.mTextureRegionFallingTrunkBase, ResourceManager.engine.getVertexBufferObjectManager());
        }

        if (loader == null) {
            loader = new PhysicsEditorLoader();
            loader.setAssetBasePath("gfx/game/xml/");

            try {
                loader.load(ResourceManager.getContext(), ResourceManager.mPhysicsWorld, "trunk.xml", mFallingTrunkSprite, true, true);
            } catch (final IOException e) {
            }
        }

        if (loader1 == null) {
            loader1 = new PhysicsEditorLoader();
            loader1.setAssetBasePath("gfx/game/xml/");

            try {
                loader1.load(ResourceManager.getContext(), ResourceManager.mPhysicsWorld, "trunkbase.xml", mFallingTrunkBaseSprite, true, true);
            } catch (final IOException e) {
            }
        }


        // Bodies are looked up by the names given in each XML file; a name that doesn't match
        // leaves the field unset.
        if (loader1.getBody("trunkbase") != null) {
            mFallingTrunkBaseBody = loader1.getBody("trunkbase");
        }
        if (loader.getBody("trunk") != null) {
            mFallingTrunkBody = loader.getBody("trunk");
        }
        createJoint(pStartX, pStartY);
    }

    public void createJoint(float pStartX, float pStartY) {
        // The joint definition is built once per instance and then reused. Each call creates a new
        // joint in the world, and mRevoluteJoint keeps only the latest one.
        if (TrunkJointDef == null) {
            TrunkJointDef = new RevoluteJointDef();
            // The anchor is the start point plus (245, 10) pixels, converted to meters. With the
            // default ratio of 32, a start of (320, 64) gives (17.65625, 2.3125).
            TrunkJointDef.initialize(mFallingTrunkBody, mFallingTrunkBaseBody, new Vector2((245 + pStartX) / PIXEL_TO_METER_RATIO_DEFAULT, (10 + pStartY) / PIXEL_TO_METER_RATIO_DEFAULT));
            TrunkJointDef.collideConnected = false;
            TrunkJointDef.enableMotor = false;
            TrunkJointDef.enableLimit = true;
            // In Box2D this torque has no effect while the motor is disabled.
            TrunkJointDef.maxMotorTorque = 100;
            TrunkJointDef.lowerAngle = MathUtils.degToRad(-180f);
            TrunkJointDef.upperAngle = MathUtils.degToRad(0f);
        }
        mRevoluteJoint = (RevoluteJoint)ResourceManager.mPhysicsWorld.createJoint(TrunkJointDef);
    }

    public void setPosition(float pStartX, float pStartY, float angle) {
        mFallingTrunkSprite.setPosition(pStartX + 189, pStartY - 280);
        mFallingTrunkBaseSprite.setPosition(pStartX + 0, pStartY - 0);

        // The trunk body is always set upright at 0. The angle is applied only to the base and is
        // passed through unchanged, so it is read as radians, unlike in resetTree.
        getmFallingTrunkBody().setTransform((pStartX + 189) / PIXEL_TO_METER_RATIO_DEFAULT, (pStartY - 280) / PIXEL_TO_METER_RATIO_DEFAULT, 0);
        getmFallingTrunkBaseBody().setTransform(pStartX / PIXEL_TO_METER_RATIO_DEFAULT, pStartY / PIXEL_TO_METER_RATIO_DEFAULT, angle);
    }

    IUpdateHandler mTreeUpdateHandler = new IUpdateHandler() {

        @Override
        public void reset() {
        }

        @Override
        public void onUpdate(float pSecondsElapsed) {
            // Box2D gives the angle in radians. For example, 0.35 rad converts to about 20.05
            // degrees, which passes the threshold. The handler unregisters itself first, so the
            // sound and vibration happen once each time it is armed.
            if (Math.toDegrees(getmFallingTrunkBody().getAngle()) > 20) {
                ResourceManager.engine.unregisterUpdateHandler(mTreeUpdateHandler);
                SFXManager.getInstance();
                // The sound level is divided by 100 to get the volume passed to playback.
                SFXManager.playObjectFall(1, UserData.getInstance().getSoundLevel() / 100.0f);
                if (UserData.getInstance().getVibrationSettings())
                    VibrationManager.getInstance().vibrateCollision();

                isTrunkFall = true;
            }
        }
    };

    public Body getmFallingTrunkBody() {
        return mFallingTrunkBody;
    }

    public Body getmFallingTrunkBaseBody() {
        return mFallingTrunkBaseBody;
    }

    public Sprite getmFallingTrunkSprite() {
        return mFallingTrunkSprite;
    }

    public Sprite getmFallingTrunkBaseSprite() {
        return mFallingTrunkBaseSprite;
    }

    public void resetTree(float pStartX, float pStartY, float angle) {
        // Unregistering before registering keeps the handler from running twice per update if it
        // was still armed.
        ResourceManager.engine.unregisterUpdateHandler(mTreeUpdateHandler);
        ResourceManager.engine.registerUpdateHandler(mTreeUpdateHandler);
        mFallingTrunkSprite.setPosition(pStartX + 189, pStartY - 280);
        // Here the angle is in degrees: the sprite takes it directly and the body takes it
        // converted to radians. The base is not moved.
        mFallingTrunkSprite.setRotation(angle);
        getmFallingTrunkBody().setTransform((pStartX + 189) / PIXEL_TO_METER_RATIO_DEFAULT, (pStartY - 280) / PIXEL_TO_METER_RATIO_DEFAULT, MathUtils.degToRad(angle));
        isTrunkFall = false;
    }

    public boolean isTrunkFall() {
        return isTrunkFall;
    }

}
