/*
 * Builds and drives a physics motorbike: sprites for the look, Box2D bodies tied to them by
 * physics connectors, line joints with motors as suspension, and revolute joints for the rear
 * swingarm. A shared instance is created when the class loads. The constructor must run sprites,
 * then bodies, then joints, because each step uses the objects the one before made. A per-frame
 * update handler keeps the smoke emitter at the exhaust and reports wheelies, stoppies and flips
 * to a registered listener, using ground-contact flags from GameStateManager. getBike puts the
 * parts in a fresh entity for a scene.
 */
package Bikes;

import static org.andengine.extension.physics.box2d.util.constants.PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;

import Managers.GameStateManager;
import Managers.ResourceManager;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.joints.LineJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.particle.SpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.particle.initializer.VelocityParticleInitializer;
import org.andengine.entity.particle.modifier.ExpireParticleInitializer;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsConnector;
import org.andengine.extension.physics.box2d.PhysicsFactory;

public class Bike {

	/**
	 * Shared by all four bodies and replaced each time mCreateBike runs.
	 */
	public static FixtureDef bikeFixtureDef;
	private Body BikeBody;
	private Body wheel2Body;
	private Body wheelBody;
	private Body mSuspensionBackBody;
	private Sprite wheel, wheel2, susback, bike;
	public Rectangle BikeRect;
	/**
	 * Created when the class initializes, so ResourceManager's engine, physics world and textures
	 * must exist before Bike is first touched.
	 */
	private static final Bike INSTANCE = new Bike();
    private Entity mBikeEntity = new Entity();
    private Entity smokeParticleEntity = new Entity();
    
    private RevoluteJointDef revoluteJointDefSusBack1,revoluteJointDefSusBack2;
    
    /**
     * Baseline angle in degrees for flip detection; a flip fires once the angle moves more than
     * 340 degrees away from it.
     */
    private int currentAngleNormalized = 0;
    private BikeListeners mBikeListeners;  
    private LineJointDef lineJointDef,lineJointDef2;      
    
    private PointParticleEmitter mSmokeEmitter;
    private SpriteParticleSystem smokeparticleSystem;
    
    private boolean isStuntListnerRegistered = false;
	
    /**
     * Multiplies the angular impulses of rotateBikeForward and rotateBikeBackward.
     */
    private float Sensitivity = 1;
    
    public static Bike getInstance(){
    	return INSTANCE;
    }
        
    public Bike(){
    	createSprites();
    	mCreateBike();
    	createJoints();
    	setupParticleEmitter();
    	ResourceManager.engine.registerUpdateHandler(mBikeUpdateHandler);
    }
    /**
     * Repeats the constructor's steps, replacing every sprite, body and joint field and
     * registering the update handler again. Returns this so calls can be chained.
     */
    public Bike initializeBike(){
    	createSprites();
    	mCreateBike();
    	createJoints();
    	setupParticleEmitter();
    	ResourceManager.engine.registerUpdateHandler(mBikeUpdateHandler);
    	return this;
    }
    

	private void setupParticleEmitter() {
		// Starts at (0,23); the update handler moves it to the exhaust point each frame.
		mSmokeEmitter = new PointParticleEmitter(0,23);
		// Emits 10 to 20 particles per second, with at most 200 alive at once.
		smokeparticleSystem = new SpriteParticleSystem(mSmokeEmitter,
		        10, 20, 200, ResourceManager.mTextureRegionSmokeTexture, ResourceManager.activity.getVertexBufferObjectManager());

		// Velocity is negative on both axes: x from -5 to -10, y from -3 to -8.
		smokeparticleSystem.addParticleInitializer(new VelocityParticleInitializer<Sprite>(-5, -10, -3, -8));
		// Each particle lives 1 to 3 seconds and gets a scale from 0.2 to 0.8.
		smokeparticleSystem.addParticleInitializer(new ExpireParticleInitializer<Sprite>(1, 3));
		smokeparticleSystem.addParticleInitializer(new ScaleParticleInitializer<Sprite>(0.2f, 0.8f));

	}
	IUpdateHandler mBikeUpdateHandler = new IUpdateHandler() {
		
		@Override
		public void reset() {
			
		}
		
		@Override
		public void onUpdate(float pSecondsElapsed) {
			// Keep the smoke emitter at the exhaust point of the bike sprite
	        final float[] sceneOffset = smokeParticleEntity.convertLocalToSceneCoordinates(0, 23);
	        
	        // Until getBike attaches the smoke entity to the bike sprite, it has no parent, so
	        // this gives (0,23) and does not move.
	        mSmokeEmitter.setCenter(sceneOffset[0], sceneOffset[1]);
	        
	        // Reads the flag on the shared instance, and also needs a listener, because
	        // unregistering clears only the flag.
	        if(Bike.getInstance().isStuntListnerRegistered() && mBikeListeners != null){
	        	stunListner();
	        }
		}
	}; 

    public void createSprites(){
    	// These pixel positions are the ones resetBikePosition restores.
    	bike = new Sprite(50, 70, 95,57, ResourceManager.mTextureRegionBike1Body,ResourceManager.activity.getVertexBufferObjectManager());
		wheel = new Sprite(60, 35, 34, 34, ResourceManager.mTextureRegionBike1Wheel,ResourceManager.activity.getVertexBufferObjectManager());
		wheel2 = new Sprite(126, 28, 35, 35, ResourceManager.mTextureRegionBike1Wheel,ResourceManager.activity.getVertexBufferObjectManager());
		susback = new Sprite(70, 43, 35, 18, ResourceManager.mTextureRegionBike1SuspensionBack,ResourceManager.activity.getVertexBufferObjectManager());
    }
	public void mCreateBike(){       
		// Density 1500, elasticity 0.001, friction 100. Fixtures that share a negative group index
		// never collide, so the bike's parts pass through each other.
		bikeFixtureDef = PhysicsFactory.createFixtureDef(1500.0f, 0.001f, 100.0f);
    	bikeFixtureDef.filter.groupIndex = -2;
    	// This invisible rectangle is the chassis body. Each frame its override places the visible
    	// bike sprite 35 px to its left with the same rotation.
    	BikeRect = new Rectangle(100, 10, 25,40, ResourceManager.engine.getVertexBufferObjectManager()) {
            @Override
            protected void onManagedUpdate(final float pSecondsElapsed) {
            	bike.setPosition(getX()-35, getY());
            	bike.setRotation(getRotation());
            }
    	};
        BikeRect.setAlpha(0.0f);
        BikeBody = PhysicsFactory.createBoxBody(ResourceManager.mPhysicsWorld, BikeRect, BodyType.DynamicBody, bikeFixtureDef);
        ResourceManager.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(BikeRect, BikeBody));
        
        // The sprite named wheel (x=60) gets wheel2Body, which getRearWheelBody returns; wheel2
        // (x=126) gets wheelBody, the front.
        wheel2Body = PhysicsFactory.createCircleBody(ResourceManager.mPhysicsWorld, wheel, BodyType.DynamicBody, bikeFixtureDef);
        ResourceManager.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(wheel, wheel2Body));

		wheelBody = PhysicsFactory.createCircleBody(ResourceManager.mPhysicsWorld, wheel2, BodyType.DynamicBody, bikeFixtureDef);
        ResourceManager.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(wheel2, wheelBody));

		mSuspensionBackBody = PhysicsFactory.createBoxBody(ResourceManager.mPhysicsWorld, susback, BodyType.DynamicBody, bikeFixtureDef);
		ResourceManager.mPhysicsWorld.registerPhysicsConnector(new PhysicsConnector(susback, mSuspensionBackBody));
    }
    
	public void createJoints(){
        lineJointDef = new LineJointDef();
		// The front wheel slides along a vertical axis from its centre, within -0.0625 to 0.09375
		// m. The motor pushes at speed 5 with at most 15000 N, so impacts can still drive it back.
		lineJointDef.initialize(BikeBody, wheelBody, wheelBody.getWorldCenter(),new Vector2(0,1));
    	lineJointDef.collideConnected = false;
        lineJointDef.enableLimit = true;
        lineJointDef.lowerTranslation = -1f/16f;
        lineJointDef.upperTranslation = 3f/32f;
        lineJointDef.enableMotor = true;
        lineJointDef.motorSpeed = 5.0f;
        lineJointDef.maxMotorForce = 15000.0f;
        ResourceManager.mPhysicsWorld.createJoint(lineJointDef);
        
        lineJointDef2 = new LineJointDef();
		// The rear wheel's axis is tilted, and its limits are symmetric.
		lineJointDef2.initialize(BikeBody, wheel2Body, wheel2Body.getWorldCenter(),new Vector2(0.5f,1));
        lineJointDef2.enableLimit = true;
        lineJointDef2.lowerTranslation = -3f/32f;//-0.09375
        lineJointDef2.upperTranslation = 3f/32f;
        lineJointDef2.enableMotor = true;
        lineJointDef2.motorSpeed = 5.0f;
        lineJointDef2.maxMotorForce = 15000.0f;
        ResourceManager.mPhysicsWorld.createJoint(lineJointDef2);
        
      //Suspension joints
        revoluteJointDefSusBack1 = new RevoluteJointDef();
        // The rear wheel pivots on the swingarm at its own centre.
        revoluteJointDefSusBack1.initialize(mSuspensionBackBody, wheel2Body, wheel2Body.getWorldCenter());
        ResourceManager.mPhysicsWorld.createJoint(revoluteJointDefSusBack1);


        revoluteJointDefSusBack2 = new RevoluteJointDef();
        // Pins the swingarm to the chassis at pixel (110,41) divided into meters. With a ratio of
        // 32, 110 px becomes 3.4375 m.
        revoluteJointDefSusBack2.initialize(mSuspensionBackBody, BikeBody, new Vector2(110/PIXEL_TO_METER_RATIO_DEFAULT,41/PIXEL_TO_METER_RATIO_DEFAULT));
        ResourceManager.mPhysicsWorld.createJoint(revoluteJointDefSusBack2);
	}
	
    /**
     * Empties the old entity and detaches the smoke anchor, so each part is free to go into the
     * new entities. AndEngine rejects a child that already has a parent.
     */
    public Entity getBike(){
    	if(mBikeEntity.getChildCount()>0)
    		mBikeEntity.detachChildren();
    	
    	if(smokeParticleEntity.hasParent())
    		smokeParticleEntity.detachSelf();
    		
    	smokeParticleEntity = new Entity();
    	mBikeEntity = new Entity();
    	
    	// Children draw in this order, so the bike sprite and then the smoke draw over the wheels
    	// and swingarm.
    	mBikeEntity.attachChild(susback);
    	mBikeEntity.attachChild(wheel2);
    	mBikeEntity.attachChild(wheel);
    	mBikeEntity.attachChild(BikeRect);
    	mBikeEntity.attachChild(bike);
    	// As a child of the bike sprite, the exhaust point (0,23) moves and rotates with it.
    	bike.attachChild(smokeParticleEntity);
    	mBikeEntity.attachChild(smokeparticleSystem);
    	return mBikeEntity;
    }
    /**
     * Sets the rear wheel's spin directly; the torque acts during the next world step.
     */
    public void setBikeAngularVelocity(float mVelocity,float mTorque){
		wheel2Body.applyTorque(mTorque, true);
		wheel2Body.setAngularVelocity(mVelocity);
    }
    /**
     * Stops both wheels' spin at once, then adds torque 1000 to each for the next step.
     */
    public void applyBrake(){
		wheel2Body.applyTorque(1000, true);
		wheel2Body.setAngularVelocity(0);
		wheelBody.applyTorque(1000, true);
		wheelBody.setAngularVelocity(0);
    	
    }
    public void setChaseCamera(ResourceManager mResourceManager){
    	// The camera follows the invisible chassis rectangle of the shared instance.
    	ResourceManager.engine.getCamera().setChaseEntity(getInstance().BikeRect);
    }

    /**
     * Box2D angles add up over whole turns, so after two full rotations this returns about 720,
     * not 0.
     */
    public double getBikeAngle(){
    	return Math.toDegrees(BikeBody.getAngle());
    }
    public float getLinearVelocityAlongX(){
    	return BikeBody.getLinearVelocity().x;
    }
    public Body getRearWheelBody(){
    	return wheel2Body;
    }
    public Body getFrontWheelBody(){
    	return wheelBody;
    }
    public Body getBikeBody(){
    	return BikeBody;
    }
    public boolean isStuntListnerRegistered(){
    	return isStuntListnerRegistered;
    }
    public void rotateBikeForward(){
    	// Forward is twice as strong as backward. With sensitivity 1.5 the impulses are 300 and
    	// -150.
    	BikeBody.applyAngularImpulse(200*Sensitivity, true);
    }
    public void rotateBikeBackward(){
    	BikeBody.applyAngularImpulse(-100*Sensitivity, true);
    }
    
    public void registerBikeStuntsListener(BikeListeners pBikeListeners){
    	this.mBikeListeners = pBikeListeners;
    	isStuntListnerRegistered = true;
    }
    /**
     * The listener reference stays; registering again replaces it.
     */
    public void unregisterBikeStuntsListener(){
    	isStuntListnerRegistered = false;
    }
    /**
     * Sprites go back to their build positions. Bodies get the same pixel numbers divided into
     * meters at angle 0, and the flip baseline returns to 0.
     */
    public void resetBikePosition(){
    	bike.setPosition(50, 70);
    	wheel.setPosition(60, 35);
    	wheel2.setPosition(126, 28);
    	susback.setPosition(70, 43);
    	BikeBody.setTransform(new Vector2(100/PIXEL_TO_METER_RATIO_DEFAULT,10/PIXEL_TO_METER_RATIO_DEFAULT), 0);
    	wheel2Body.setTransform(new Vector2(60/PIXEL_TO_METER_RATIO_DEFAULT,35/PIXEL_TO_METER_RATIO_DEFAULT), 0);
    	wheelBody.setTransform(new Vector2(126/PIXEL_TO_METER_RATIO_DEFAULT, 28/PIXEL_TO_METER_RATIO_DEFAULT), 0);
    	mSuspensionBackBody.setTransform(new Vector2(70/PIXEL_TO_METER_RATIO_DEFAULT, 43/PIXEL_TO_METER_RATIO_DEFAULT), 0);
        currentAngleNormalized = 0;
    }
    public void destroyBike(){
    	ResourceManager.engine.unregisterUpdateHandler(mBikeUpdateHandler);
    }
    public Sprite getBikeSprite(){
    	return bike;
    }
    
    
	/**
	 * The three checks need different wheel contacts, so at most one kind of stunt fires per
	 * frame. Wheelie and stoppie fire on every frame while their conditions hold, not once.
	 */
	private void stunListner(){
    	if(GameStateManager.getInstance().isBodyConnected() && GameStateManager.getInstance().isGameStartted()){
    		if(GameStateManager.getInstance().isRearWheelTouchingGround() && !GameStateManager.getInstance().isFrontWheelTouchingGround() && 
    				getInstance().getLinearVelocityAlongX() >5 && GameStateManager.getInstance().isGameRunning()){
    			
    			// Java's % keeps the sign: 400 becomes 40, and -30 stays -30.
    			int angle = (int)(getInstance().getBikeAngle()%360);
    			mBikeListeners.OnwheeliePerformed(angle,BikeRect.getX(),BikeRect.getY());
    			
    		}
    	}
    	if(GameStateManager.getInstance().isBodyConnected() && GameStateManager.getInstance().isGameStartted()){
    		// A stoppie needs only the front wheel down, an angle over 60 after % 360, and x
    		// velocity under 2.
    		if(!GameStateManager.getInstance().isRearWheelTouchingGround() && GameStateManager.getInstance().isFrontWheelTouchingGround() && 
    				(float)(getInstance().getBikeAngle()%360) > 60 && getInstance().getLinearVelocityAlongX() <2&& GameStateManager.getInstance().isGameRunning()){
    			int angle = (int)(getInstance().getBikeAngle()%360);
    			mBikeListeners.OnstoppiePerformed(angle,BikeRect.getX(),BikeRect.getY());

    		}
    	}
    	if(GameStateManager.getInstance().isBodyConnected() && GameStateManager.getInstance().isGameStartted() ){
    		if(!GameStateManager.getInstance().isRearWheelTouchingGround() && !GameStateManager.getInstance().isFrontWheelTouchingGround() && GameStateManager.getInstance().isGameRunning()){
    			// With baseline 0, an angle of 345 gives 345 > 340. That is a front flip, and the
    			// baseline moves to 345, so the next one needs more than 685.
    			if((int)(getInstance().getBikeAngle() - currentAngleNormalized) > 340){
    				currentAngleNormalized = (int)(getInstance().getBikeAngle());
    				mBikeListeners.OnfrontFlipPerformed(BikeRect.getX(),BikeRect.getY());

    			}
    			// With baseline 0, an angle of -350 is a back flip, and -350 becomes the new
    			// baseline.
    			if((int)(getInstance().getBikeAngle() - currentAngleNormalized) < -340){
    				currentAngleNormalized = (int)Math.toDegrees(BikeBody.getAngle());
    				mBikeListeners.OnbackFlipPerformed(BikeRect.getX(),BikeRect.getY());

    			}
    		}
    	}

    }
    
    /**
     * Turns on each of the four bodies that is inactive; active ones are left alone.
     */
    public void setActivateBikeBodies(){
    	if(!BikeBody.isActive())
    		BikeBody.setActive(true);
    	if(!wheelBody.isActive())
    		wheelBody.setActive(true);
    	if(!mSuspensionBackBody.isActive())
    		mSuspensionBackBody.setActive(true);
    	if(!wheel2Body.isActive())
    		wheel2Body.setActive(true);
    }
    public float getSensitivity(){
    	return Sensitivity;
    }
    /**
     * Takes any value with no range check. A negative value flips the direction of both rotations.
     */
    public void setSensitivity(float sensitivity){
    	this.Sensitivity = sensitivity;
    }
    
}
