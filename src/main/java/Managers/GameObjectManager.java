/*
 * Hands out and takes back level objects through one shared instance. For each of seventeen object
 * types it keeps a list of objects in use and a list of objects waiting for reuse. Each ObtainX
 * method first takes the oldest waiting object, moves it to the in-use list and repositions it.
 * Only when nothing is waiting does it construct a new object and log the new in-use count. Each
 * recycleX method moves an object back the other way, so every obtain should be paired with at
 * most one recycle. The rotating gear pool also starts and stops rotation, and the coin pool is
 * synchronized and can be emptied in one call.
 */
package Managers;

import Bikes.Bike;

import GameObjects.Coin;
import GameObjects.FallingTrunk;
import GameObjects.HelperPlatform;
import GameObjects.JumpingCurve;
import GameObjects.Pipe;
import GameObjects.Platform;
import GameObjects.RoadClosed;
import GameObjects.RoadStartFinish;
import GameObjects.RotatingGear;
import GameObjects.SeaSaw;
import GameObjects.SpeedBreaker;
import GameObjects.WindMill;
import GameObjects.WoodBar;
import GameObjects.WoodObs;
import GameObjects.WoodPlatform;
import GameObjects.WoodStack;
import GameObjects.WoodStack2;

import Players.Player;

import android.util.Log;

import com.badlogic.gdx.physics.box2d.Body;

import java.util.ArrayList;

// Keeps pools of game objects so recycled ones are reused instead of allocated again.
public class GameObjectManager {
	
	/**
	 * Created eagerly when the class loads, and getInstance always returns this object. No
	 * constructor is declared, so the pool lists are static, which keeps them shared by every
	 * instance.
	 */
	private static final GameObjectManager INSTANCE = new GameObjectManager();
	
	/**
	 * Scratch references, one per type, to the object the matching obtain method is handing out.
	 * Each is overwritten on every call and read only inside that call, so it must not be relied
	 * on to still name a given object afterwards.
	 */
	private Coin mCoinAllocating;
	private FallingTrunk mFallingTrunkAllocating;
	private HelperPlatform mHelperPlatformAllocating;
	private JumpingCurve mJumpingCurveAllocating;
	private Pipe mPipeAllocating;
	private Platform mPlatformAllocating;
	private RoadClosed mRoadClosedAllocating;
	private RoadStartFinish mRoadStartFinishAllocating;
	private RotatingGear mRotatingGearAllocating;
	private SeaSaw mSeaSawAllocating;
	private SpeedBreaker mSpeedBreakerAllocating;
	private WindMill mWindMillAllocating;
	private WoodBar mWoodBarAllocating;
	private WoodObs mWoodObsAllocating;
	private WoodPlatform mWoodPlatformAllocating;
	private WoodStack2 mWoodStack2Allocating;
	private WoodStack mWoodStackAllocating;
	
	/**
	 * Lists come in pairs for each type: Allocated holds objects currently handed out, and
	 * Recycled holds objects waiting for reuse. Objects move between the two only through the
	 * obtain and recycle methods below. ArrayList accepts duplicates and null, so the pairing
	 * depends on callers recycling each obtained object once.
	 */
	private static final ArrayList<WoodBar> AllocatedWoodBar = new ArrayList<WoodBar>();
	private static final ArrayList<WoodBar> RecycledWoodBar = new ArrayList<WoodBar>();
	private static final ArrayList<FallingTrunk> AllocatedFallingTrunk = new ArrayList<FallingTrunk>();
	private static final ArrayList<FallingTrunk> RecycledFallingTrunk = new ArrayList<FallingTrunk>();
	private static final ArrayList<JumpingCurve> AllocatedJumpingCurve = new ArrayList<JumpingCurve>();
	private static final ArrayList<JumpingCurve> RecycledJumpingCurve = new ArrayList<JumpingCurve>();
	private static final ArrayList<WoodObs> AllocatedWoodObs = new ArrayList<WoodObs>();
	private static final ArrayList<WoodObs> RecycledWoodObs = new ArrayList<WoodObs>();
	private static final ArrayList<Platform> AllocatedPlatform = new ArrayList<Platform>();
	private static final ArrayList<Platform> RecycledPlatform = new ArrayList<Platform>();
	private static final ArrayList<WoodStack> AllocatedWoodStack = new ArrayList<WoodStack>();
	private static final ArrayList<WoodStack> RecycledWoodStack = new ArrayList<WoodStack>();
	private static final ArrayList<WoodPlatform> AllocatedWoodPlatform = new ArrayList<WoodPlatform>();
	private static final ArrayList<WoodPlatform> RecycledWoodPlatform = new ArrayList<WoodPlatform>();
	private static final ArrayList<HelperPlatform> AllocatedHelperPlatform = new ArrayList<HelperPlatform>();
	private static final ArrayList<HelperPlatform> RecycledHelperPlatform = new ArrayList<HelperPlatform>();
	private static final ArrayList<WoodStack2> AllocatedWoodStack2 = new ArrayList<WoodStack2>();
	private static final ArrayList<WoodStack2> RecycledWoodStack2 = new ArrayList<WoodStack2>();
	private static final ArrayList<SpeedBreaker> AllocatedSpeedBreaker = new ArrayList<SpeedBreaker>();
	private static final ArrayList<SpeedBreaker> RecycledSpeedBreaker = new ArrayList<SpeedBreaker>();
	private static final ArrayList<RoadStartFinish> AllocatedRoadStartFinish = new ArrayList<RoadStartFinish>();
	private static final ArrayList<RoadStartFinish> RecycledRoadStartFinish = new ArrayList<RoadStartFinish>();
	private static final ArrayList<RoadClosed> AllocatedRoadClosed = new ArrayList<RoadClosed>();
	private static final ArrayList<RoadClosed> RecycledRoadClosed = new ArrayList<RoadClosed>();
	private static final ArrayList<Coin> AllocatedCoin = new ArrayList<Coin>();
	private static final ArrayList<Coin> RecycledCoin = new ArrayList<Coin>();
	private static final ArrayList<WindMill> AllocatedWindMill = new ArrayList<WindMill>();
	private static final ArrayList<WindMill> RecycledWindMill = new ArrayList<WindMill>();
	private static final ArrayList<SeaSaw> AllocatedSeaSaw = new ArrayList<SeaSaw>();
	private static final ArrayList<SeaSaw> RecycledSeaSaw = new ArrayList<SeaSaw>();
	private static final ArrayList<RotatingGear> AllocatedRotatingGear = new ArrayList<RotatingGear>();
	private static final ArrayList<RotatingGear> RecycledRotatingGear = new ArrayList<RotatingGear>();
	private static final ArrayList<Pipe> AllocatedPipe = new ArrayList<Pipe>();
	private static final ArrayList<Pipe> RecycledPipe = new ArrayList<Pipe>();

	/**
	 * Returns the single eagerly built manager, so callers share the same pools.
	 */
	public static GameObjectManager getInstance() {
		return INSTANCE;
	}
	
	
	
	
	/**
	 * Reuse is preferred over construction. For example, if two bars A then B were recycled, this
	 * call returns A and leaves B waiting; if none are waiting, a new bar is built. Either way the
	 * returned object is now in AllocatedWoodBar.
	 */
	public WoodBar ObtainWoodBar(float pStartX, float pStartY, float mRotationDegree) {
		if(!(RecycledWoodBar.isEmpty())) {
			// Index 0 holds the object recycled longest ago, because recycleWoodBar appends at the
			// end.
			mWoodBarAllocating = RecycledWoodBar.get(0);
			// remove(Object) drops the first equal entry, which is the one just read from index 0,
			// and shifts the rest down one place.
			RecycledWoodBar.remove(mWoodBarAllocating);
			// A recycled bar still holds its previous placement, so it must be repositioned before
			// being handed out. The rotation is passed here and to the constructor so reused and
			// new bars match.
			mWoodBarAllocating.setPosition(pStartX, pStartY, mRotationDegree);
			AllocatedWoodBar.add(mWoodBarAllocating);
			return mWoodBarAllocating;
		}
		else {
			mWoodBarAllocating = new WoodBar(pStartX, pStartY, mRotationDegree);
			AllocatedWoodBar.add(mWoodBarAllocating);
			// Only the construction path logs, so the log shows how many bars have ever been
			// needed at once. For example, the third bar built while two are in use logs "WoodBar
			// Allocated Total:3".
			Log.d("New", "WoodBar Allocated Total:" + Integer.toString(AllocatedWoodBar.size()));
			return mWoodBarAllocating;
		}
	}
	
	/**
	 * Moves a bar from in-use to waiting without changing it. Pass a non-null bar obtained here
	 * and not yet recycled: a duplicate would sit in RecycledWoodBar twice and could be handed out
	 * twice, and a null would later be returned by ObtainWoodBar. The log reports the in-use count
	 * after removal.
	 */
	public void recycleWoodBar(WoodBar mWoodBar) {
		AllocatedWoodBar.remove(mWoodBar);
		RecycledWoodBar.add(mWoodBar);
		Log.d("New", "WoodBar Recycled Total:" + Integer.toString(AllocatedWoodBar.size()));
	}
	
	

	/**
	 * Falling trunks take no rotation argument; 0 is passed as the third value on both paths so
	 * reused and new trunks are set up alike.
	 */
	public FallingTrunk ObtainFallingTrunk(float pStartX, float pStartY) {
		if(!(RecycledFallingTrunk.isEmpty())) {
			mFallingTrunkAllocating = RecycledFallingTrunk.get(0);
			RecycledFallingTrunk.remove(mFallingTrunkAllocating);
			mFallingTrunkAllocating.setPosition(pStartX, pStartY, 0);
			AllocatedFallingTrunk.add(mFallingTrunkAllocating);
			return mFallingTrunkAllocating;
		}
		else {
			mFallingTrunkAllocating = new FallingTrunk(pStartX, pStartY, 0);
			AllocatedFallingTrunk.add(mFallingTrunkAllocating);
			Log.d("New", "FallingTrunk Allocated Total:" + Integer.toString(AllocatedFallingTrunk.size()));
			return mFallingTrunkAllocating;
		}
	}
	
	/**
	 * Same move as recycleWoodBar. A trunk not in AllocatedFallingTrunk is still added to the
	 * waiting list, because remove simply returns false.
	 */
	public void recycleFallingTrunk(FallingTrunk mFallingTrunk) {
		AllocatedFallingTrunk.remove(mFallingTrunk);
		RecycledFallingTrunk.add(mFallingTrunk);
		Log.d("New", "FallingTrunk Recycled Total:" + Integer.toString(AllocatedFallingTrunk.size()));
	}
	
	
	
	
	/**
	 * Jumping curves are placed by position alone, through a two-argument setPosition on reuse and
	 * the matching constructor otherwise.
	 */
	public JumpingCurve ObtainJumpingCurve(float pStartX, float pStartY) {
		if(!(RecycledJumpingCurve.isEmpty())) {
			mJumpingCurveAllocating = RecycledJumpingCurve.get(0);
			RecycledJumpingCurve.remove(mJumpingCurveAllocating);
			mJumpingCurveAllocating.setPosition(pStartX, pStartY);
			AllocatedJumpingCurve.add(mJumpingCurveAllocating);
			return mJumpingCurveAllocating;
		}
		else {
			mJumpingCurveAllocating = new JumpingCurve(pStartX, pStartY);
			AllocatedJumpingCurve.add(mJumpingCurveAllocating);
			Log.d("New", "JumpingCurve Allocated Total:" + Integer.toString(AllocatedJumpingCurve.size()));
			return mJumpingCurveAllocating;
		}
	}
	
	/**
	 * Returns a curve to the waiting list. The log shows how many curves remain in use after this
	 * one is removed.
	 */
	public void recycleJumpingCurve(JumpingCurve mJumpingCurve) {
		AllocatedJumpingCurve.remove(mJumpingCurve);
		RecycledJumpingCurve.add(mJumpingCurve);
		Log.d("New", "JumpingCurve Recycled Total:" + Integer.toString(AllocatedJumpingCurve.size()));
	}

	
	
	
	/**
	 * Follows the same take-oldest-or-build rule as the other pools. Only construction is logged.
	 */
	public WoodObs ObtainWoodObs(float pStartX, float pStartY) {
		if(!(RecycledWoodObs.isEmpty())) {
			mWoodObsAllocating = RecycledWoodObs.get(0);
			RecycledWoodObs.remove(mWoodObsAllocating);
			mWoodObsAllocating.setPosition(pStartX, pStartY);
			AllocatedWoodObs.add(mWoodObsAllocating);
			return mWoodObsAllocating;
		}
		else {
			mWoodObsAllocating = new WoodObs(pStartX, pStartY);
			AllocatedWoodObs.add(mWoodObsAllocating);
			Log.d("New", "WoodObs Allocated Total:" + Integer.toString(AllocatedWoodObs.size()));
			return mWoodObsAllocating;
		}
	}
	
	/**
	 * Pairs with ObtainWoodObs. Each obstacle should be recycled once per obtain, or it may be
	 * handed out to two callers.
	 */
	public void recycleWoodObs(WoodObs mWoodObs) {
		AllocatedWoodObs.remove(mWoodObs);
		RecycledWoodObs.add(mWoodObs);
		Log.d("New", "WoodObs Recycled Total:" + Integer.toString(AllocatedWoodObs.size()));
	}
	
	
	
	
	/**
	 * As with falling trunks, 0 is passed as the third value both to setPosition and to the
	 * constructor.
	 */
	public Platform ObtainPlatform(float pStartX, float pStartY) {
		if(!(RecycledPlatform.isEmpty())) {
			mPlatformAllocating = RecycledPlatform.get(0);
			RecycledPlatform.remove(mPlatformAllocating);
			mPlatformAllocating.setPosition(pStartX, pStartY, 0);
			AllocatedPlatform.add(mPlatformAllocating);
			return mPlatformAllocating;
		}
		else {
			mPlatformAllocating = new Platform(pStartX, pStartY, 0);
			AllocatedPlatform.add(mPlatformAllocating);
			Log.d("New", "Platform Allocated Total:" + Integer.toString(AllocatedPlatform.size()));
			return mPlatformAllocating;
		}
	}
	
	/**
	 * Moves a platform back for reuse. The object itself is not reset here; ObtainPlatform
	 * repositions it when it is next taken.
	 */
	public void recyclePlatform(Platform mPlatform) {
		AllocatedPlatform.remove(mPlatform);
		RecycledPlatform.add(mPlatform);
		Log.d("New", "Platform Recycled Total:" + Integer.toString(AllocatedPlatform.size()));
	}
	
	
	
	
	/**
	 * Reuses the oldest waiting stack when one exists; otherwise it builds one and logs the in-use
	 * total.
	 */
	public WoodStack ObtainWoodStack(float pStartX, float pStartY) {
		if(!(RecycledWoodStack.isEmpty())) {
			mWoodStackAllocating = RecycledWoodStack.get(0);
			RecycledWoodStack.remove(mWoodStackAllocating);
			mWoodStackAllocating.setPosition(pStartX, pStartY);
			AllocatedWoodStack.add(mWoodStackAllocating);
			return mWoodStackAllocating;
		}
		else {
			mWoodStackAllocating = new WoodStack(pStartX, pStartY);
			AllocatedWoodStack.add(mWoodStackAllocating);
			Log.d("New", "WoodStack Allocated Total:" + Integer.toString(AllocatedWoodStack.size()));
			return mWoodStackAllocating;
		}
	}
	
	/**
	 * Returns a stack to the waiting list. Nothing about the stack is changed until it is next
	 * obtained.
	 */
	public void recycleWoodStack(WoodStack mWoodStack) {
		AllocatedWoodStack.remove(mWoodStack);
		RecycledWoodStack.add(mWoodStack);
		Log.d("New", "WoodStack Recycled Total:" + Integer.toString(AllocatedWoodStack.size()));
	}
	
	
	
	
	/**
	 * Follows the same reuse-first rule. Placement comes only from the two coordinates.
	 */
	public WoodPlatform ObtainWoodPlatform(float pStartX, float pStartY) {
		if(!(RecycledWoodPlatform.isEmpty())) {
			mWoodPlatformAllocating = RecycledWoodPlatform.get(0);
			RecycledWoodPlatform.remove(mWoodPlatformAllocating);
			mWoodPlatformAllocating.setPosition(pStartX, pStartY);
			AllocatedWoodPlatform.add(mWoodPlatformAllocating);
			return mWoodPlatformAllocating;
		}
		else {
			mWoodPlatformAllocating = new WoodPlatform(pStartX, pStartY);
			AllocatedWoodPlatform.add(mWoodPlatformAllocating);
			Log.d("New", "WoodPlatform Allocated Total:" + Integer.toString(AllocatedWoodPlatform.size()));
			return mWoodPlatformAllocating;
		}
	}
	
	/**
	 * Moves a wooden platform back. The log shows the in-use count after removal, not the size of
	 * the waiting list.
	 */
	public void recycleWoodPlatform(WoodPlatform mWoodPlatform) {
		AllocatedWoodPlatform.remove(mWoodPlatform);
		RecycledWoodPlatform.add(mWoodPlatform);
		Log.d("New", "WoodPlatform Recycled Total:" + Integer.toString(AllocatedWoodPlatform.size()));
	}

	
	
	
	/**
	 * Reuses the oldest waiting helper platform, repositioned, or builds a new one and logs the
	 * count.
	 */
	public HelperPlatform ObtainHelperPlatform(float pStartX, float pStartY) {
		if(!(RecycledHelperPlatform.isEmpty())) {
			mHelperPlatformAllocating = RecycledHelperPlatform.get(0);
			RecycledHelperPlatform.remove(mHelperPlatformAllocating);
			mHelperPlatformAllocating.setPosition(pStartX, pStartY);
			AllocatedHelperPlatform.add(mHelperPlatformAllocating);
			return mHelperPlatformAllocating;
		}
		else {
			mHelperPlatformAllocating = new HelperPlatform(pStartX, pStartY);
			AllocatedHelperPlatform.add(mHelperPlatformAllocating);
			Log.d("New", "HelperPlatform Allocated Total:" + Integer.toString(AllocatedHelperPlatform.size()));
			return mHelperPlatformAllocating;
		}
	}
	
	/**
	 * Pairs with ObtainHelperPlatform. Each helper platform should be recycled once per obtain.
	 */
	public void recycleHelperPlatform(HelperPlatform mHelperPlatform) {
		AllocatedHelperPlatform.remove(mHelperPlatform);
		RecycledHelperPlatform.add(mHelperPlatform);
		Log.d("New", "HelperPlatform Recycled Total:" + Integer.toString(AllocatedHelperPlatform.size()));
	}
	
	
	
	
	/**
	 * Kept as a separate pool from WoodStack, so objects of the two types never swap lists.
	 */
	public WoodStack2 ObtainWoodStack2(float pStartX, float pStartY) {
		if(!(RecycledWoodStack2.isEmpty())) {
			mWoodStack2Allocating = RecycledWoodStack2.get(0);
			RecycledWoodStack2.remove(mWoodStack2Allocating);
			mWoodStack2Allocating.setPosition(pStartX, pStartY);
			AllocatedWoodStack2.add(mWoodStack2Allocating);
			return mWoodStack2Allocating;
		}
		else {
			mWoodStack2Allocating = new WoodStack2(pStartX, pStartY);
			AllocatedWoodStack2.add(mWoodStack2Allocating);
			Log.d("New", "WoodStack2 Allocated Total:" + Integer.toString(AllocatedWoodStack2.size()));
			return mWoodStack2Allocating;
		}
	}
	
	/**
	 * Returns the object to RecycledWoodStack2 only, and the log reports what is still in use.
	 */
	public void recycleWoodStack2(WoodStack2 mWoodStack2) {
		AllocatedWoodStack2.remove(mWoodStack2);
		RecycledWoodStack2.add(mWoodStack2);
		Log.d("New", "WoodStack2 Recycled Total:" + Integer.toString(AllocatedWoodStack2.size()));
	}
	
	
	/**
	 * Start and finish markers are pooled like the other types: the oldest waiting one is
	 * repositioned, or a new one is built.
	 */
	public RoadStartFinish ObtainRoadStartFinish(float pStartX, float pStartY) {
		if(!(RecycledRoadStartFinish.isEmpty())) {
			mRoadStartFinishAllocating = RecycledRoadStartFinish.get(0);
			RecycledRoadStartFinish.remove(mRoadStartFinishAllocating);
			mRoadStartFinishAllocating.setPosition(pStartX, pStartY);
			AllocatedRoadStartFinish.add(mRoadStartFinishAllocating);
			return mRoadStartFinishAllocating;
		}
		else {
			mRoadStartFinishAllocating = new RoadStartFinish(pStartX, pStartY);
			AllocatedRoadStartFinish.add(mRoadStartFinishAllocating);
			Log.d("New", "RoadStartFinish Allocated Total:" + Integer.toString(AllocatedRoadStartFinish.size()));
			return mRoadStartFinishAllocating;
		}
	}
	
	/**
	 * Moves the marker back for reuse, and the log shows how many remain in use.
	 */
	public void recycleRoadStartFinish(RoadStartFinish mRoadStartFinish) {
		AllocatedRoadStartFinish.remove(mRoadStartFinish);
		RecycledRoadStartFinish.add(mRoadStartFinish);
		Log.d("New", "RoadStartFinish Recycled Total:" + Integer.toString(AllocatedRoadStartFinish.size()));
	}
	
	
	/**
	 * Reuses the oldest waiting speed breaker or constructs one. Only construction is logged.
	 */
	public SpeedBreaker ObtainSpeedBreaker(float pStartX, float pStartY) {
		if(!(RecycledSpeedBreaker.isEmpty())) {
			mSpeedBreakerAllocating = RecycledSpeedBreaker.get(0);
			RecycledSpeedBreaker.remove(mSpeedBreakerAllocating);
			mSpeedBreakerAllocating.setPosition(pStartX, pStartY);
			AllocatedSpeedBreaker.add(mSpeedBreakerAllocating);
			return mSpeedBreakerAllocating;
		}
		else {
			mSpeedBreakerAllocating = new SpeedBreaker(pStartX, pStartY);
			AllocatedSpeedBreaker.add(mSpeedBreakerAllocating);
			Log.d("New", "SpeedBreaker Allocated Total:" + Integer.toString(AllocatedSpeedBreaker.size()));
			return mSpeedBreakerAllocating;
		}
	}
	
	/**
	 * Pairs with ObtainSpeedBreaker. Recycling the same object twice would queue it twice.
	 */
	public void recycleSpeedBreaker(SpeedBreaker mSpeedBreaker) {
		AllocatedSpeedBreaker.remove(mSpeedBreaker);
		RecycledSpeedBreaker.add(mSpeedBreaker);
		Log.d("New", "SpeedBreaker Recycled Total:" + Integer.toString(AllocatedSpeedBreaker.size()));
	}
	
	
	/**
	 * Same reuse-first rule; a reused object receives only the new coordinates.
	 */
	public RoadClosed ObtainRoadClosed(float pStartX, float pStartY) {
		if(!(RecycledRoadClosed.isEmpty())) {
			mRoadClosedAllocating = RecycledRoadClosed.get(0);
			RecycledRoadClosed.remove(mRoadClosedAllocating);
			mRoadClosedAllocating.setPosition(pStartX, pStartY);
			AllocatedRoadClosed.add(mRoadClosedAllocating);
			return mRoadClosedAllocating;
		}
		else {
			mRoadClosedAllocating = new RoadClosed(pStartX, pStartY);
			AllocatedRoadClosed.add(mRoadClosedAllocating);
			Log.d("New", "RoadClosed Allocated Total:" + Integer.toString(AllocatedRoadClosed.size()));
			return mRoadClosedAllocating;
		}
	}
	
	/**
	 * Returns the object to the waiting list unchanged until its next obtain.
	 */
	public void recycleRoadClosed(RoadClosed mRoadClosed) {
		AllocatedRoadClosed.remove(mRoadClosed);
		RecycledRoadClosed.add(mRoadClosed);
		Log.d("New", "RoadClosed Recycled Total:" + Integer.toString(AllocatedRoadClosed.size()));
	}
	
	/**
	 * A reused windmill is only repositioned through setPosition with the two coordinates.
	 */
	public WindMill ObtainWindMill(float pStartX, float pStartY) {
		if(!(RecycledWindMill.isEmpty())) {
			mWindMillAllocating = RecycledWindMill.get(0);
			RecycledWindMill.remove(mWindMillAllocating);
			mWindMillAllocating.setPosition(pStartX, pStartY);
			AllocatedWindMill.add(mWindMillAllocating);
			return mWindMillAllocating;
		}
		else {
			mWindMillAllocating = new WindMill(pStartX, pStartY);
			AllocatedWindMill.add(mWindMillAllocating);
			Log.d("New", "WindMill Allocated Total:" + Integer.toString(AllocatedWindMill.size()));
			return mWindMillAllocating;
		}
	}
	
	/**
	 * Moves the windmill back. The log shows the in-use count after removal.
	 */
	public void recycleWindMill(WindMill mWindMill) {
		AllocatedWindMill.remove(mWindMill);
		RecycledWindMill.add(mWindMill);
		Log.d("New", "WindMill Recycled Total:" + Integer.toString(AllocatedWindMill.size()));
	}
	
	/**
	 * Reuses the oldest waiting object, repositioned, or builds and logs a new one.
	 */
	public SeaSaw ObtainSeaSaw(float pStartX, float pStartY) {
		if(!(RecycledSeaSaw.isEmpty())) {
			mSeaSawAllocating = RecycledSeaSaw.get(0);
			RecycledSeaSaw.remove(mSeaSawAllocating);
			mSeaSawAllocating.setPosition(pStartX, pStartY);
			AllocatedSeaSaw.add(mSeaSawAllocating);
			return mSeaSawAllocating;
		}
		else {
			mSeaSawAllocating = new SeaSaw(pStartX, pStartY);
			AllocatedSeaSaw.add(mSeaSawAllocating);
			Log.d("New", "SeaSaw Allocated Total:" + Integer.toString(AllocatedSeaSaw.size()));
			return mSeaSawAllocating;
		}
	}
	
	/**
	 * Pairs with ObtainSeaSaw and should be called once per obtained object.
	 */
	public void recycleSeaSaw(SeaSaw mSeaSaw) {
		AllocatedSeaSaw.remove(mSeaSaw);
		RecycledSeaSaw.add(mSeaSaw);
		Log.d("New", "SeaSaw Recycled Total:" + Integer.toString(AllocatedSeaSaw.size()));
	}
	
	
	/**
	 * pSecondBody reaches only the constructor. A reused pipe is repositioned but keeps whatever
	 * body it was built with, so a different body passed later has no effect on it.
	 */
	public Pipe ObtainPipe(float pStartX, float pStartY, Body pSecondBody) {
		if(!(RecycledPipe.isEmpty())) {
			mPipeAllocating = RecycledPipe.get(0);
			RecycledPipe.remove(mPipeAllocating);
			// Only the position is reset on reuse; the body from construction is kept.
			mPipeAllocating.setPosition(pStartX, pStartY);
			AllocatedPipe.add(mPipeAllocating);
			return mPipeAllocating;
		}
		else {
			mPipeAllocating = new Pipe(pStartX, pStartY, pSecondBody);
			AllocatedPipe.add(mPipeAllocating);
			Log.d("New", "Pipe Allocated Total:" + Integer.toString(AllocatedPipe.size()));
			return mPipeAllocating;
		}
	}
	
	/**
	 * Moves the pipe back for reuse. The log reports pipes still in use.
	 */
	public void recyclePipe(Pipe mPipe) {
		AllocatedPipe.remove(mPipe);
		RecycledPipe.add(mPipe);
		Log.d("New", "Pipe Recycled Total:" + Integer.toString(AllocatedPipe.size()));
	}
	
	
	
	
	/**
	 * mmaxSpeed is applied on both paths, but pSecondBody, as with pipes, is used only when a new
	 * gear is built. startRotating runs on both paths after the gear joins AllocatedRotatingGear,
	 * so every gear handed out is already turning.
	 */
	public RotatingGear ObtainRotatingGear(float pStartX, float pStartY, float mmaxSpeed, Body pSecondBody) {
		if(!(RecycledRotatingGear.isEmpty())) {
			mRotatingGearAllocating = RecycledRotatingGear.get(0);
			RecycledRotatingGear.remove(mRotatingGearAllocating);
			// Three-argument setPosition carries the speed along with the position for a reused
			// gear.
			mRotatingGearAllocating.setPosition(pStartX, pStartY, mmaxSpeed);
			AllocatedRotatingGear.add(mRotatingGearAllocating);
			mRotatingGearAllocating.startRotating();
			return mRotatingGearAllocating;
		}
		else {
			mRotatingGearAllocating = new RotatingGear(pStartX, pStartY, mmaxSpeed, pSecondBody);
			AllocatedRotatingGear.add(mRotatingGearAllocating);
			Log.d("New", "RotatingGear Allocated Total:" + Integer.toString(AllocatedRotatingGear.size()));
			mRotatingGearAllocating.startRotating();
			return mRotatingGearAllocating;
		}
	}
	
	/**
	 * The list move and log come first, then rotation stops, so a waiting gear is never left
	 * turning. The null check guards only stopRotating; a null argument would still be added to
	 * RecycledRotatingGear.
	 */
	public void recycleRotatingGear(RotatingGear mRotatingGear) {
		AllocatedRotatingGear.remove(mRotatingGear);
		RecycledRotatingGear.add(mRotatingGear);
		Log.d("New", "RotatingGear Recycled Total:" + Integer.toString(AllocatedRotatingGear.size()));
		if(mRotatingGear != null) {
			mRotatingGear.stopRotating();
		}
	}
	
	
	
	/**
	 * Synchronized on the manager, as is recycleCoin, so calls on the coin pool from different
	 * threads run one at a time. mBike and mPlayer reach only the constructor; a reused coin keeps
	 * the bike and player it was built with and is only repositioned.
	 */
	public synchronized Coin ObtainCoin(float pStartX, float pStartY, Bike mBike, Player mPlayer) {
		if(!(RecycledCoin.isEmpty())) {
			mCoinAllocating = RecycledCoin.get(0);
			RecycledCoin.remove(mCoinAllocating);
			mCoinAllocating.setPosition(pStartX, pStartY);
			AllocatedCoin.add(mCoinAllocating);
			return mCoinAllocating;
		}
		else {
			mCoinAllocating = new Coin(pStartX, pStartY, mBike, mPlayer);
			AllocatedCoin.add(mCoinAllocating);
			Log.d("New", "Coin Allocated Total:" + Integer.toString(AllocatedCoin.size()));
			return mCoinAllocating;
		}
	}
	
	/**
	 * Unlike the other pools, this log reports the size of RecycledCoin, the number waiting for
	 * reuse, rather than the in-use count. For example, recycling a third coin into an empty pool
	 * logs "Coin Recycled Total:3".
	 */
	public synchronized void recycleCoin(Coin mCoin) {		
		AllocatedCoin.remove(mCoin);
		RecycledCoin.add(mCoin);		
		Log.d("New", "Coin Recycled Total:" + Integer.toString(RecycledCoin.size()));
	}
	
	/**
	 * Moves every in-use coin to the waiting list, one synchronized recycleCoin call at a time.
	 * For example, with AllocatedCoin holding A, B, C, the coins are recycled in the order C, B,
	 * A. RecycledCoin then ends with C, B, A after any earlier entries, so once those are used up
	 * the next ObtainCoin returns C.
	 */
	public void recycleAllCoins() {
		// Walk backwards because recycleCoin removes the coin from AllocatedCoin
		for(int i = AllocatedCoin.size() - 1; i >= 0; i--) {
			recycleCoin(AllocatedCoin.get(i));
		}
	}
	
}
