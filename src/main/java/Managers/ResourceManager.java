/*
 * Holds the game's shared graphics state and loads it on demand. setup stores the activity,
 * engine, context, camera numbers, physics world and service objects in static fields and sets the
 * bitmap factory's base path to "gfx/", so it must run before any loader. Each loader pairs a
 * private atlas with a public region: both are created only while the region is still null, and
 * the atlas is then loaded whenever it is not on the hardware. Unload methods take atlases off the
 * hardware but keep both references, so calling the matching loader again re-uploads the same
 * atlas. Fonts are created once in the same way.
 */
package Managers;

import Billing.IabHelper;

import GoogleService.GameHelper;

import TexturePacker.extratextures;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import com.torsalor.bikegamenewupdated.MainGameActivity;
import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.andengine.engine.FixedStepEngine;
import org.andengine.extension.physics.box2d.FixedStepPhysicsWorld;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePack;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackLoader;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.TexturePackTextureRegionLibrary;
import org.andengine.extension.texturepacker.opengl.texture.util.texturepacker.exception.TexturePackParseException;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.source.IBitmapTextureAtlasSource;
import org.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureAtlasBuilder;
import org.andengine.opengl.texture.atlas.buildable.builder.ITextureAtlasBuilder;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.color.Color;
import org.andengine.util.debug.Debug;

/**
 * One instance is built when the class initialises and handed out by getInstance. Every field
 * except the two texture pack fields is static, so instance access and static access reach the
 * same data. Scenes read the public region and font fields directly, and each of those fields is
 * only usable after its load method has run.
 */
public class ResourceManager {

	/******************************************************************************************************************
	 * Variable Declarations
	 *******************************************************************************************************************/

	public static FixedStepEngine engine;
	/**
	 * Passed as the second argument to every createFromAsset call. The bitmap factory reads the
	 * image files through this context's assets.
	 */
	public static Context context;
	/**
	 * Supplies the texture manager, font manager and asset manager that every loader below uses.
	 * While it is null, the first load call fails.
	 */
	public static MainGameActivity activity;

	/**
	 * Camera size as handed to setup and read back through the getters. ResetCamera reads the
	 * engine camera's own width and height instead of these fields.
	 */
	public static float cameraWidth;
	public static float cameraHeight;
	/**
	 * Stored exactly as given to setup. No method in this class applies these scale factors.
	 */
	public static float cameraScaleFactorX;
	public static float cameraScaleFactorY;
	/**
	 * Physics world shared with the rest of the game. This class only stores it and hands it out.
	 */
	public static FixedStepPhysicsWorld mPhysicsWorld;

	// Google play Service
	public static GameHelper mHelper;
	/**
	 * Games-service and billing helpers are stored by setup so other code can reach them here. No
	 * method in this class calls them.
	 */
	public static IabHelper mIabHelper;

	// Chart Boost
	public static Chartboost cb;

	// Google ads
	public static AdView adView;
	/**
	 * The ad objects, like the helpers, are only stored by setup. Nothing in this class calls
	 * them.
	 */
	public static InterstitialAd interstitial;

	/**
	 * Built eagerly during class initialisation, so getInstance needs no null check or locking and
	 * always returns this same object.
	 */
	private static final ResourceManager INSTANCE = new ResourceManager();

	/**
	 * Asset folder prefix. setup gives it to the bitmap factory as the base path, so a name such
	 * as "menu/play.png" resolves to "gfx/menu/play.png". The texture pack loader is given this
	 * prefix explicitly with "menu/" appended, which makes its folder "gfx/menu/".
	 */
	private static final String mTexturePath = "gfx/";

	/**
	 * Bilinear filtering is used for every atlas here. The rider atlas names
	 * TextureOptions.BILINEAR directly, which is the same value as this constant.
	 */
	private static final TextureOptions mNormalTextureOption = TextureOptions.BILINEAR;

	/******************************************************************************************************************
	 * GETTERS
	 *******************************************************************************************************************/

	public static ResourceManager getInstance() {
		// Returns the eagerly built singleton. Because nearly all state is static, callers mainly
		// need this object to reach the instance load and unload methods.
		return INSTANCE;
	}

	public static FixedStepEngine getEngine() {

		// Null until setup has stored an engine. ResetCamera dereferences this field without a
		// check.
		return engine;
	}

	public static Context getContext() {

		// Null until setup has run; every loader passes this value on to the bitmap factory.
		return context;
	}

	public static MainGameActivity getActivity() {

		// Null until setup has run; the loaders call its texture, font and asset managers.
		return activity;
	}

	public static float getCameraWidth() {

		return cameraWidth;
	}

	public static float getCameraHeight() {

		return cameraHeight;
	}

	public static float getCameraScaleFactorX() {

		return cameraScaleFactorX;
	}

	public static float getCameraScaleFactorY() {

		return cameraScaleFactorY;
	}

	/*******************************************************************************************************************
	 * SETTERS
	 *******************************************************************************************************************/

	public static void setup(MainGameActivity pActivity,
			FixedStepEngine pEngine, Context pContext,
			FixedStepPhysicsWorld paramPhysicsWorld, float pCameraWidth, float pCameraHeight,
			float pCameraScaleX, float pCameraScaleY,GameHelper helper,IabHelper iabHelper,Chartboost cb,AdView adView,InterstitialAd interstitial) {

		// These assignments go through the instance but set static fields, so a second setup call
		// overwrites the values for every caller. All of them must be set before any loader runs,
		// because the loaders read activity and context directly.
		ResourceManager.getInstance().activity = pActivity;
		ResourceManager.getInstance().engine = pEngine;
		ResourceManager.getInstance().context = pContext;
		ResourceManager.getInstance().cameraWidth = pCameraWidth;
		ResourceManager.getInstance().cameraHeight = pCameraHeight;
		ResourceManager.getInstance().cameraScaleFactorX = pCameraScaleX;
		ResourceManager.getInstance().cameraScaleFactorY = pCameraScaleY;
		ResourceManager.getInstance().mPhysicsWorld = paramPhysicsWorld;
		ResourceManager.getInstance().mHelper=helper;
		ResourceManager.getInstance().mIabHelper=iabHelper;
		ResourceManager.getInstance().cb=cb;
		ResourceManager.getInstance().adView=adView;
		ResourceManager.getInstance().interstitial = interstitial;
		
		// This must run before the first createFromAsset call. The base path is a static setting
		// of the bitmap factory, so every image name used by the loaders below is resolved
		// relative to "gfx/".
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath(mTexturePath);
	}
 
	public static void ResetCamera() {

		// Clearing the chase entity first stops the camera from following an entity. Without it,
		// the camera's own update could pull the center away from the value set on the next line.
		engine.getCamera().setChaseEntity(null);
		// Centering on half the camera's width and height puts the view's lower-left corner at the
		// origin. For example, an 800 by 480 camera gets center (400, 240) and shows x from 0 to
		// 800 and y from 0 to 480.
		engine.getCamera().setCenter(engine.getCamera().getWidth()/2,
				engine.getCamera().getHeight()/2);
		
	}

	/***************************************************************************************************************
	 * Loading Scene Assets
	 **************************************************************************************************************/

	public void loadLoadingSceneResources() {

		// The loading font is built first so the "Loading...." text can be drawn. The bike wheel
		// is then prepared in the same call.
		loadLoadingSceneFonts();

		// The wheel region is shared with loadBikeTexture. Whichever of the two methods runs first
		// creates the 64x64 atlas and region; the other then finds the region non-null and skips
		// creation.
		if (mTextureRegionBike1Wheel == null) {

			mBitmapTextureAtlasBike1Wheel = new BitmapTextureAtlas(
					activity.getTextureManager(), 64, 64, mNormalTextureOption);
			mTextureRegionBike1Wheel = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasBike1Wheel, context,
							"bike/normalbike/wheel.png", 0, 0);
			// On first creation the atlas is loaded right here. The check below covers later
			// calls, made after unLoadBikeTexture has taken the atlas off the hardware while the
			// region still exists.
			mBitmapTextureAtlasBike1Wheel.load();
		}
		if (!mBitmapTextureAtlasBike1Wheel.isLoadedToHardware()) {
			mBitmapTextureAtlasBike1Wheel.load();
		}
	}

	/***************************************************************************************************************
	 * menu Scene Asses
	 **************************************************************************************************************/

	public void loadMenuSceneResources() {

		// Loads the menu background and cloud textures first, then the level selection score font,
		// then the stunt and purchase fonts. Each of these is created only once and reused on
		// later calls.
		loadMenuSceneTextures();
		LevelSelectionLayerFonts();
		loadStuntScoreFonts();
		
		
		// The returned instance is not kept, so this line runs only for whatever getInstance
		// itself does.
		SFXManager.getInstance();

	}

	public void unloadMenuSceneResources() {

		// Only the menu background atlas is unloaded. The cloud atlas loaded with it stays on the
		// hardware; LoadLevelCountrySideTextures uses that same cloud region.
		unloadMenuSceneTextures();
	}

	private static void loadLoadingSceneFonts() {

		// Unlike the other loaders there is no null check here. Each call builds a new 256x256
		// font texture with a 16-point bold-italic serif face and replaces the reference.
		mLoadingFont = FontFactory.create(activity.getFontManager(),
				activity.getTextureManager(), 256, 256,
				Typeface.create(Typeface.SERIF, Typeface.BOLD_ITALIC), 16f,
				true, Color.WHITE_ABGR_PACKED_INT);
		// Pre-renders only the glyphs of this string into the font texture. "Loading...." has 11
		// characters but only eight distinct glyphs: L, o, a, d, i, n, g and the dot.
		mLoadingFont.prepareLetters(("Loading....").toCharArray());
		// Like an atlas, the font texture must be loaded before its text can be drawn.
		mLoadingFont.load();
	}

	// ===========================================================
	// TEXTURES
	// ===========================================================

	// Bitmap Texture Atlas

	private static BitmapTextureAtlas mBitmapTextureAtlasBackButton;
	/**
	 * A buildable atlas does not take a fixed position for its image; a builder places the image
	 * at build time. It must therefore be built before it is loaded, which loadMenuLayerTextures
	 * does.
	 */
	private static BuildableBitmapTextureAtlas mBitmapTextureAtlasVibrateButton;
	private static BitmapTextureAtlas mBitmapTextureAtlasCountrySideMenuBackGrond;
	private static BitmapTextureAtlas mBitmapTextureAtlasRating;
	private static BitmapTextureAtlas mBitmapTextureAtlasMenuGameName;
	private static BitmapTextureAtlas mBitmapTextureAtlasMenuPlayButton;
	private static BitmapTextureAtlas mBitmapTextureAtlasMenuPracticeButton;
	private static BitmapTextureAtlas mBitmapTextureAtlasMenuHowToPlayButton;
	private static BitmapTextureAtlas mBitmapTextureAtlasMenuOptionButton;
	private static BitmapTextureAtlas mBitmapTextureAtlasMenuLeaderBoard;
	private static BitmapTextureAtlas mBitmapTextureAtlasMenuAchievement;
	private static BitmapTextureAtlas mBitmapTextureAtlasMenuWoodStick;
	private static BitmapTextureAtlas mBitmapTextureAtlasRoadStartFinish;
	private static BitmapTextureAtlas mBitmapTextureAtlasOptionLayerBackGround;
	/**
	 * Created by either loadLoadingSceneResources or loadBikeTexture, whichever runs first, always
	 * at 64x64 for "bike/normalbike/wheel.png".
	 */
	private static BitmapTextureAtlas mBitmapTextureAtlasBike1Wheel;
	private static BitmapTextureAtlas mBitmapTextureAtlasBike1Body;
	private static BitmapTextureAtlas mBitmapTextureAtlasBike1SuspensionBack;
	private static BitmapTextureAtlas mBitmapTextureAtlasSliderButton;
	private static BitmapTextureAtlas mBitmapTextureAtlasSliderButtonGlow;
	private static BitmapTextureAtlas mBitmapTextureAtlasSliderBar;
	private static BitmapTextureAtlas mBitmapTextureAtlasTiltIcon;
	private static BitmapTextureAtlas mBitmapTextureAtlasButtonIcon;
	private static BitmapTextureAtlas mBitmapTextureAtlasHowToPlayButton;
	private static BitmapTextureAtlas mBitmapTextureAtlasHowToPlayTilt;
	private static BitmapTextureAtlas mBitmapTextureAtlasHowToPlayNext;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelSelectionCountrySide;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelScoreCard;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelSelectionHeading;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelStartButton;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelSelectionWindMill;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelSelectionPuzzle;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelSelectionBuilding;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelSelectionShadow;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelBuildingBackGround;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelBuildingTerrain;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelBuildingTerrain1;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelBuildingTerrain2;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelBuildingTerrain3;
	private static BitmapTextureAtlas mBitmapTextureAtlasPipe;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelBuildingTerrain5;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelBuildingTerrain6;
	private static BitmapTextureAtlas mBitmapTextureAtlasCountrysideBackground;
	private static BitmapTextureAtlas mBitmapTextureAtlasCloud;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelCountrysideTerrain;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelCountrysideTerrain1;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelCountrysideTerrain2;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelCountrysideTerrain3;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelCountrysideTerrain4;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelCountrysideTerrain5;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelCountrysideTerrain6;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelCountrysideTerrain7;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelCountrysideTerrain8;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelWindmillBackGround;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelWindmillTerrain;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelWindmillTerrain1;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelWindmillTerrain2;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelWindmillTerrain3;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelWindmillTerrain5;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelWindmillTerrain6;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelWindmillTerrain7;
	private static BitmapTextureAtlas mBitmapTextureAtlasCube;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelWindmillTerrain10;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelWindmillTerrain11;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelWindmillTerrain12;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelPuzzleBackGround;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelPuzzleTerrain;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelPuzzleTerrain1;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelPuzzleTerrain2;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelPuzzleTerrain3;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelPuzzleTerrain4;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelPuzzleTerrain5;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelPuzzleTerrain6;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelPuzzleTerrain7;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelPuzzleTerrain9;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelPuzzleTerrain10;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelShadowBackGround;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelShadowTerrain;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelShadowTerrain1;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelShadowTerrain2;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelShadowTerrain3;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelShadowTerrain4;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelShadowTerrain5;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelShadowTerrain6;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelShadowTerrain8;
	private static BitmapTextureAtlas mBitmapTextureAtlasLevelShadowTerrain9;
	private static BitmapTextureAtlas mBitmapTextureAtlasRotatingGear;
	private static BitmapTextureAtlas mBitmapTextureAtlasRoadClosed;
	private static BitmapTextureAtlas mBitmapTextureAtlasSpeedBreaker;
	private static BitmapTextureAtlas mBitmapTextureAtlasPurchaseNow;
	private static BitmapTextureAtlas mBitmapTextureAtlasClose;
	private static BitmapTextureAtlas mBitmapTextureAtlasCoin;
	/**
	 * One 1024x100 atlas holds all six rider parts side by side; loadPlayerTextures sets the
	 * offsets.
	 */
	private static BitmapTextureAtlas mBitmapTextureAtlasRider;
	private static BitmapTextureAtlas mBitmapTextureAtlasWoodBar;
	private static BitmapTextureAtlas mBitmapTextureAtlasFallingTrunk;
	private static BitmapTextureAtlas mBitmapTextureAtlasFallingTrunkBase;
	private static BitmapTextureAtlas mBitmapTextureAtlasJumpingCurve;
	private static BitmapTextureAtlas mBitmapTextureAtlasTrunkObs;
	private static BitmapTextureAtlas mBitmapTextureAtlasPlatform;
	private static BitmapTextureAtlas mBitmapTextureAtlasWoodStack;
	private static BitmapTextureAtlas mBitmapTextureAtlasWoodPlatform;
	private static BitmapTextureAtlas mBitmapTextureAtlasHelperPlatform;
	private static BitmapTextureAtlas mBitmapTextureAtlasWoodStack2;
	private static BitmapTextureAtlas mBitmapTextureAtlasSeaSaw;
	private static BitmapTextureAtlas mBitmapTextureAtlasSeaSawBase;
	/**
	 * Holds "game/assets/smoke.png" for the building level. It is separate from the smaller
	 * "bike/smoke.png" atlas held below.
	 */
	private static BitmapTextureAtlas mBitmapTextureAtlasSmoke;
	private static BitmapTextureAtlas mBitmapTextureAtlasWindmillBlade;
	private static BitmapTextureAtlas mBitmapTextureAtlasWindmillBase;
	private static BitmapTextureAtlas mBitmapTextureAtlasSmokeTexture;
	private static BitmapTextureAtlas mBitmapTextureAtlasLoadingScene;

	private static BitmapTextureAtlas mBitmapTextureAtlasBrakeButton;
	private static BitmapTextureAtlas mBitmapTextureAtlasLeanFrontButton;
	private static BitmapTextureAtlas mBitmapTextureAtlasLeanBackButton;
	private static BitmapTextureAtlas mBitmapTextureAtlasThrottleButton;

	private static BitmapTextureAtlas mBitmapTextureAtlasDistanceTravelled;

	private static BitmapTextureAtlas mBitmapTextureAtlasTiltControlImage;

	private static BitmapTextureAtlas mBitmapTextureAtlasPauseMenuBackGround;
	private static BitmapTextureAtlas mBitmapTextureAtlasPauseMenuRetryButton;
	private static BitmapTextureAtlas mBitmapTextureAtlasPauseMenuExitMainMenuButton;

	/**
	 * Created by whichever of four loaders runs first: loadMenuLayerTextures,
	 * loadOptionLayerTextures, LevelSelectionLayerTextures or loadPauseMenuTextures. All four use
	 * the same 36x36 atlas and the same image.
	 */
	public static ITextureRegion mTextureRegionBackButton;
	public static ITextureRegion mTextureRegionCountrySideMenuBackGrond;
	public static ITextureRegion mTextureRegionRating;
	public static ITextureRegion mTextureRegionMenuGameName;
	public static ITextureRegion mTextureRegionMenuPlayButton;
	public static ITextureRegion mTextureRegionMenuPracticeButton;
	public static ITextureRegion mTextureRegionMenuHowToPlayButton;
	public static ITextureRegion mTextureRegionMenuOptionButton;
	public static ITextureRegion mTextureRegionMenuLeaderBoard;
	public static ITextureRegion mTextureRegionMenuAchievement;
	public static ITextureRegion mTextureRegionMenuWoodStick;
	/**
	 * Shared by five loaders: the puzzle, building, shadow and windmill asset loaders and
	 * loadRoadSigns. Each creates the same 43x133 atlas only if no other loader has done so
	 * already.
	 */
	public static ITextureRegion mTextureRegionStartFinish;
	public static ITextureRegion mTextureRegionOptionLayerBackGround;
	/**
	 * Besides holding the wheel image, a non-null value here marks the wheel atlas as created for
	 * both methods that use it.
	 */
	public static ITextureRegion mTextureRegionBike1Wheel;
	public static ITextureRegion mTextureRegionBike1Body;
	public static ITextureRegion mTextureRegionBike1SuspensionBack;
	public static ITextureRegion mTextureRegionSliderButton;
	public static ITextureRegion mTextureRegionSliderButtonGlow;
	public static ITextureRegion mTextureRegionSliderBar;
	public static ITextureRegion mTextureRegionTiltIcon;
	public static ITextureRegion mTextureRegionButtonIcon;
	public static ITextureRegion mTextureRegionHowToPlayButton;
	public static ITextureRegion mTextureRegionHowToPlayTilt;
	public static ITextureRegion mTextureRegionHowToPlayNext;
	public static ITextureRegion mTextureRegionLevelSelectionCountrySide;
	public static ITextureRegion mTextureRegionLevelScoreCard;
	public static ITextureRegion mTextureRegionLevelSelectionHeading;
	public static ITextureRegion mTextureRegionLevelStartButton;
	public static ITextureRegion mTextureRegionLevelSelectionWindMill;
	public static ITextureRegion mTextureRegionLevelSelectionPuzzle;
	public static ITextureRegion mTextureRegionLevelSelectionBuilding;
	public static ITextureRegion mTextureRegionLevelSelectionShadow;
	public static ITextureRegion mTextureRegionLevelBuildingBackGround;
	public static ITextureRegion mTextureRegionLevelBuildingTerrain;
	public static ITextureRegion mTextureRegionLevelBuildingTerrain1;
	public static ITextureRegion mTextureRegionLevelBuildingTerrain2;
	public static ITextureRegion mTextureRegionLevelBuildingTerrain3;
	public static ITextureRegion mTextureRegionLevelBuildingTerrain5;
	public static ITextureRegion mTextureRegionLevelBuildingTerrain6;
	public static ITextureRegion mTextureRegionPipe;
	public static ITextureRegion mTextureRegionSmoke;
	public static ITextureRegion mTextureRegionCountrysideBackground;
	public static ITextureRegion mTextureRegionCloud;
	public static ITextureRegion mTextureRegionLevelCountrysideTerrain;
	public static ITextureRegion mTextureRegionLevelCountrysideTerrain1;
	public static ITextureRegion mTextureRegionLevelCountrysideTerrain2;
	public static ITextureRegion mTextureRegionLevelCountrysideTerrain3;
	public static ITextureRegion mTextureRegionLevelCountrysideTerrain4;
	public static ITextureRegion mTextureRegionLevelCountrysideTerrain5;
	public static ITextureRegion mTextureRegionLevelCountrysideTerrain6;
	public static ITextureRegion mTextureRegionLevelCountrysideTerrain7;
	public static ITextureRegion mTextureRegionLevelCountrysideTerrain8;
	public static ITextureRegion mTextureRegionLevelWindmillBackGround;
	public static ITextureRegion mTextureRegionLevelWindmillTerrain;
	public static ITextureRegion mTextureRegionLevelWindmillTerrain1;
	public static ITextureRegion mTextureRegionLevelWindmillTerrain2;
	public static ITextureRegion mTextureRegionLevelWindmillTerrain3;
	public static ITextureRegion mTextureRegionLevelWindmillTerrain5;
	public static ITextureRegion mTextureRegionLevelWindmillTerrain6;
	public static ITextureRegion mTextureRegionLevelWindmillTerrain7;
	public static ITextureRegion mTextureRegionWindmillBlade;
	public static ITextureRegion mTextureRegionWindmillBase;
	public static ITextureRegion mTextureRegionCube;
	public static ITextureRegion mTextureRegionLevelWindmillTerrain10;
	public static ITextureRegion mTextureRegionLevelWindmillTerrain11;
	public static ITextureRegion mTextureRegionLevelWindmillTerrain12;
	public static ITextureRegion mTextureRegionLevelPuzzleBackGround;
	public static ITextureRegion mTextureRegionLevelPuzzleTerrain;
	public static ITextureRegion mTextureRegionLevelPuzzleTerrain1;
	public static ITextureRegion mTextureRegionLevelPuzzleTerrain2;
	public static ITextureRegion mTextureRegionLevelPuzzleTerrain3;
	public static ITextureRegion mTextureRegionLevelPuzzleTerrain4;
	public static ITextureRegion mTextureRegionLevelPuzzleTerrain5;
	public static ITextureRegion mTextureRegionLevelPuzzleTerrain6;
	public static ITextureRegion mTextureRegionLevelPuzzleTerrain7;
	public static ITextureRegion mTextureRegionLevelPuzzleTerrain9;
	public static ITextureRegion mTextureRegionLevelPuzzleTerrain10;
	public static ITextureRegion mTextureRegionLevelShadowBackGround;
	public static ITextureRegion mTextureRegionLevelShadowTerrain;
	public static ITextureRegion mTextureRegionLevelShadowTerrain1;
	public static ITextureRegion mTextureRegionLevelShadowTerrain2;
	public static ITextureRegion mTextureRegionLevelShadowTerrain3;
	public static ITextureRegion mTextureRegionLevelShadowTerrain4;
	public static ITextureRegion mTextureRegionLevelShadowTerrain5;
	public static ITextureRegion mTextureRegionLevelShadowTerrain6;
	public static ITextureRegion mTextureRegionLevelShadowTerrain8;
	public static ITextureRegion mTextureRegionLevelShadowTerrain9;
	public static ITextureRegion mTextureRegionRotatingGear;
	public static ITextureRegion mTextureRegionClosed;
	public static ITextureRegion mTextureRegionSpeedBreaker;
	public static ITextureRegion mTextureRegionPurchaseNow;
	public static ITextureRegion mTextureRegionClose;
	public static ITextureRegion mTextureRegionCoin;
	/**
	 * The six rider part regions are all cut from one atlas. A non-null mTextureBody is the only
	 * check that all six have been created.
	 */
	public static ITextureRegion mTextureBody;
	public static ITextureRegion mTextureUpperArm;
	public static ITextureRegion mTextureLowerArm;
	public static ITextureRegion mTextureUpperLeg;
	public static ITextureRegion mTextureLowerLeg;
	public static ITextureRegion mTextureHead;
	public static ITextureRegion mTextureRegionWoodBar;
	public static ITextureRegion mTextureRegionFallingTrunk;
	public static ITextureRegion mTextureRegionFallingTrunkBase;
	public static ITextureRegion mTextureRegionJumpingCurve;
	public static ITextureRegion mTextureRegionTrunkObs;
	public static ITextureRegion mTextureRegionPlatform;
	public static ITextureRegion mTextureRegionWoodStack;
	public static ITextureRegion mTextureRegionWoodPlatform;
	public static ITextureRegion mTextureRegionHelperPlatform;
	public static ITextureRegion mTextureRegionWoodStack2;
	public static ITextureRegion mTextureRegionWindmillSeaSaw;
	public static ITextureRegion mTextureRegionWindmillSeaSawBase;
	public static ITextureRegion mTextureslopeahead;
	public static ITextureRegion mTextureRegionSmokeTexture;
	public static ITextureRegion mTextureRegionLoadingScene;

	/**
	 * Two tiles side by side cut from one image, addressed as tile index 0 and 1.
	 */
	public static TiledTextureRegion mTiledTextureRegionVibrateButton;

	public static ITextureRegion mTextureRegionBrakeButton;
	public static ITextureRegion mTextureRegionLeanFrontButton;
	public static ITextureRegion mTextureRegionLeanBackButton;
	public static ITextureRegion mTextureRegionThrottleButton;

	public static ITextureRegion mTextureRegionDistanceTravelled;

	public static ITextureRegion mTextureRegionTiltControlImage;

	public static ITextureRegion mTextureRegionPauseMenuBackGround;
	public static ITextureRegion mTextureRegionPauseMenuRetryButton;
	public static ITextureRegion mTextureRegionPauseMenuExitMainMenuButton;

	/**
	 * These two fields are per-instance, unlike the rest of the class; only the single INSTANCE
	 * ever holds them. A non-null library marks the menu texture pack as parsed and loaded.
	 */
	private TexturePack texturePackMenu;
	private TexturePackTextureRegionLibrary texturePackLibraryMenu;

	/**
	 * These regions are looked up by id in the menu texture pack rather than placed in atlases of
	 * their own, so they all share the pack's single texture.
	 */
	public static ITextureRegion mTextureRegionMenuFaceBookButton;
	public static ITextureRegion mTextureRegionMenuWatchVideoButton;
	public static ITextureRegion mTextureRegionMenuRemoveAdsButton;
	public static ITextureRegion mTextureRegionNextButton;
	public static ITextureRegion mTextureRegionPreviousButton;
	public static ITextureRegion mTextureRegionScoreBG;
	public static ITextureRegion mTextureRegionMoreGames;

	public void loadMenuLayerTextures() {

		// Every block here follows the same pattern. The atlas is created at the image's size and
		// the region placed at (0,0) only while the region is null; the atlas is then uploaded
		// whenever it is not on the hardware. For example, the rating image goes into a 32x32
		// atlas.
		if (mTextureRegionRating == null) {
			mBitmapTextureAtlasRating = new BitmapTextureAtlas(
					activity.getTextureManager(), 32, 32, mNormalTextureOption);
			mTextureRegionRating = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasRating, context,
							"rating.png", 0, 0);
		}
		if (!mBitmapTextureAtlasRating.isLoadedToHardware()) {
			mBitmapTextureAtlasRating.load();
		}

		// The image placed at (0,0) must fit within the atlas bounds. Here that means a 480x120
		// game name image.
		if (mTextureRegionMenuGameName == null) {
			mBitmapTextureAtlasMenuGameName = new BitmapTextureAtlas(
					activity.getTextureManager(), 480, 120,
					mNormalTextureOption);
			mTextureRegionMenuGameName = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasMenuGameName, context,
							"menu/gamename.png", 0, 0);
		}
		if (!mBitmapTextureAtlasMenuGameName.isLoadedToHardware()) {
			mBitmapTextureAtlasMenuGameName.load();
		}

		// The play button atlas is 161x52, while the practice, how-to-play and option buttons that
		// follow each use 257x56.
		if (mTextureRegionMenuPlayButton == null) {
			mBitmapTextureAtlasMenuPlayButton = new BitmapTextureAtlas(
					activity.getTextureManager(), 161, 52,
					mNormalTextureOption);
			mTextureRegionMenuPlayButton = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasMenuPlayButton,
							context, "menu/play.png", 0, 0);
		}
		if (!mBitmapTextureAtlasMenuPlayButton.isLoadedToHardware()) {
			mBitmapTextureAtlasMenuPlayButton.load();
		}

		if (mTextureRegionMenuPracticeButton == null) {
			mBitmapTextureAtlasMenuPracticeButton = new BitmapTextureAtlas(
					activity.getTextureManager(), 257, 56,
					mNormalTextureOption);
			mTextureRegionMenuPracticeButton = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasMenuPracticeButton,
							context, "menu/practice.png", 0, 0);
		}
		if (!mBitmapTextureAtlasMenuPracticeButton.isLoadedToHardware()) {
			mBitmapTextureAtlasMenuPracticeButton.load();
		}

		if (mTextureRegionMenuHowToPlayButton == null) {
			mBitmapTextureAtlasMenuHowToPlayButton = new BitmapTextureAtlas(
					activity.getTextureManager(), 257, 56,
					mNormalTextureOption);
			mTextureRegionMenuHowToPlayButton = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasMenuHowToPlayButton,
							context, "menu/howtoplay.png", 0, 0);
		}
		if (!mBitmapTextureAtlasMenuHowToPlayButton.isLoadedToHardware()) {
			mBitmapTextureAtlasMenuHowToPlayButton.load();
		}

		if (mTextureRegionMenuOptionButton == null) {
			mBitmapTextureAtlasMenuOptionButton = new BitmapTextureAtlas(
					activity.getTextureManager(), 257, 56,
					mNormalTextureOption);
			mTextureRegionMenuOptionButton = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasMenuOptionButton,
							context, "menu/option.png", 0, 0);
		}
		if (!mBitmapTextureAtlasMenuOptionButton.isLoadedToHardware()) {
			mBitmapTextureAtlasMenuOptionButton.load();
		}

		// The wood stick atlas is tall and narrow, 27 pixels wide by 247 high.
		if (mTextureRegionMenuWoodStick == null) {
			mBitmapTextureAtlasMenuWoodStick = new BitmapTextureAtlas(
					activity.getTextureManager(), 27, 247, mNormalTextureOption);
			mTextureRegionMenuWoodStick = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasMenuWoodStick, context,
							"menu/woodstick.png", 0, 0);
		}
		if (!mBitmapTextureAtlasMenuWoodStick.isLoadedToHardware()) {
			mBitmapTextureAtlasMenuWoodStick.load();
		}

		if (mTextureRegionMenuLeaderBoard == null) {
			mBitmapTextureAtlasMenuLeaderBoard = new BitmapTextureAtlas(
					activity.getTextureManager(), 32, 32, mNormalTextureOption);
			mTextureRegionMenuLeaderBoard = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasMenuLeaderBoard,
							context, "menu/leaderboard.png", 0, 0);
		}
		if (!mBitmapTextureAtlasMenuLeaderBoard.isLoadedToHardware()) {
			mBitmapTextureAtlasMenuLeaderBoard.load();
		}

		if (mTextureRegionMenuAchievement == null) {
			mBitmapTextureAtlasMenuAchievement = new BitmapTextureAtlas(
					activity.getTextureManager(), 32, 32, mNormalTextureOption);
			mTextureRegionMenuAchievement = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasMenuAchievement,
							context, "menu/achievement.png", 0, 0);
		}
		if (!mBitmapTextureAtlasMenuAchievement.isLoadedToHardware()) {
			mBitmapTextureAtlasMenuAchievement.load();
		}

		// The image is split into 2 columns and 1 row of equal tiles. For example, a 64x32 image
		// gives two 32x32 tiles. Building and loading are deferred until after the back button
		// block below.
		if (mTiledTextureRegionVibrateButton == null) {
			mBitmapTextureAtlasVibrateButton = new BuildableBitmapTextureAtlas(
					activity.getTextureManager(), 64, 32, mNormalTextureOption);
			mTiledTextureRegionVibrateButton = BitmapTextureAtlasTextureRegionFactory
					.createTiledFromAsset(mBitmapTextureAtlasVibrateButton,
							context, "button/controls/vibratebutton.png", 2, 1);
		}

		// The back button is shared with three other loaders; it is created here only if none of
		// them has run yet.
		if (mTextureRegionBackButton == null) {
			mBitmapTextureAtlasBackButton = new BitmapTextureAtlas(
					activity.getTextureManager(), 36, 36, mNormalTextureOption);
			mTextureRegionBackButton = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasBackButton, context,
							"button/backbutton.png", 0, 0);
		}
		if (!mBitmapTextureAtlasBackButton.isLoadedToHardware()) {
			mBitmapTextureAtlasBackButton.load();
		}

		// Build places the image with zero border spacing, zero source spacing and zero padding.
		// It must come before load, because only build puts the image into the atlas. If the image
		// does not fit in 64x32, the builder exception is logged, load is skipped, and the atlas
		// stays off the hardware until the next call tries again.
		if (!mBitmapTextureAtlasVibrateButton.isLoadedToHardware()) {
			try {
				mBitmapTextureAtlasVibrateButton
						.build(new BlackPawnTextureAtlasBuilder<IBitmapTextureAtlasSource, BitmapTextureAtlas>(
								0, 0, 0));
				mBitmapTextureAtlasVibrateButton.load();
			} catch (final ITextureAtlasBuilder.TextureAtlasBuilderException e) {
				Debug.e(e);
			}
		}

		/*
		 * Texture from TexturePacker
		 */

		try {

			/*
			 * Menu Options Icons
			 */
			if (texturePackLibraryMenu == null) {

				// Parses extratextures.xml from the "gfx/menu/" asset folder; the image the pack
				// names is read from that same folder. This block runs only while the library is
				// null, so the pack is parsed and its texture loaded once.
				texturePackMenu = new TexturePackLoader(
						activity.getTextureManager(), mTexturePath + "menu/")
						.loadFromAsset(activity.getAssets(),
								"extratextures.xml");
				// The pack's texture must be loaded before any of its regions can be drawn. Later
				// calls skip this whole block, so it is not uploaded again from here.
				texturePackMenu.loadTexture();
				texturePackLibraryMenu = texturePackMenu
						.getTexturePackTextureRegionLibrary();

			}
		} catch (final TexturePackParseException e) {
			// A parse failure is only logged. The library then stays null, the next call retries
			// parsing, and the id lookups below depend on a successful parse.
			Debug.e(e);
		}

		// Region ids inside extratextures.xml
		if (mTextureRegionMenuFaceBookButton == null) {
			// Each lookup runs once, while its region is still null. The ids come from the
			// generated extratextures constants and must match the entries in the XML.
			mTextureRegionMenuFaceBookButton = texturePackLibraryMenu
					.get(extratextures.FB_ID);
		}

		if (mTextureRegionMenuWatchVideoButton == null) {
			mTextureRegionMenuWatchVideoButton = texturePackLibraryMenu
					.get(extratextures.VIDEO_ID);
		}

		if (mTextureRegionMenuRemoveAdsButton == null) {
			mTextureRegionMenuRemoveAdsButton = texturePackLibraryMenu
					.get(extratextures.ADS_ID);
		}

		if (mTextureRegionNextButton == null) {
			mTextureRegionNextButton = texturePackLibraryMenu
					.get(extratextures.RIGHT_ID);
		}

		if (mTextureRegionPreviousButton == null) {
			mTextureRegionPreviousButton = texturePackLibraryMenu
					.get(extratextures.LEFT_ID);
		}

		if (mTextureRegionScoreBG == null) {
			mTextureRegionScoreBG = texturePackLibraryMenu
					.get(extratextures.UNTITLED_2_ID);
		}	
		
		// Last lookup from the same pack. Like the others it is only a view into the shared pack
		// texture, not a separate upload.
		if (mTextureRegionMoreGames == null) {

			mTextureRegionMoreGames = texturePackLibraryMenu
					.get(extratextures.MOREGAMES_ID);

		}
		

	}

	private void loadMenuSceneTextures() {

		// Backgrond
		if (mTextureRegionCountrySideMenuBackGrond == null) {
			// The background atlas is 580x387 and uses the countryside menu image.
			mBitmapTextureAtlasCountrySideMenuBackGrond = new BitmapTextureAtlas(
					activity.getTextureManager(), 580, 387,
					mNormalTextureOption);
			mTextureRegionCountrySideMenuBackGrond = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasCountrySideMenuBackGrond,
							context, "menu/countrysidemenubackground.png", 0, 0);
		}
		if (!mBitmapTextureAtlasCountrySideMenuBackGrond
				.isLoadedToHardware()) {
			mBitmapTextureAtlasCountrySideMenuBackGrond.load();
		}

		// The cloud region is also created by LoadLevelCountrySideTextures with the same 580x100
		// size and image, so whichever runs first owns the creation.
		if (mTextureRegionCloud == null) {
			mBitmapTextureAtlasCloud = new BitmapTextureAtlas(
					activity.getTextureManager(), 580, 100,
					mNormalTextureOption);
			mTextureRegionCloud = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasCloud, context,
							"cloud.png", 0, 0);
		}
		if (!mBitmapTextureAtlasCloud.isLoadedToHardware()) {
			mBitmapTextureAtlasCloud.load();
		}

	}

	private void unloadMenuSceneTextures() {

		// This dereferences the atlas without a null check, so loadMenuSceneTextures must have run
		// at least once before this call.
		if (mBitmapTextureAtlasCountrySideMenuBackGrond.isLoadedToHardware()) {
			mBitmapTextureAtlasCountrySideMenuBackGrond.unload();
		}
	}

	public void loadOptionLayerTextures() {

		/*
		 * Back ground Image
		 */
		if (mTextureRegionOptionLayerBackGround == null) {
			// Same 580x387 size as the menu and pause backgrounds, but with the option menu's own
			// image.
			mBitmapTextureAtlasOptionLayerBackGround = new BitmapTextureAtlas(
					activity.getTextureManager(), 580, 387,
					mNormalTextureOption);
			mTextureRegionOptionLayerBackGround = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasOptionLayerBackGround,
							context, "option/optionmenubackground.png", 0, 0);
		}
		if (!mBitmapTextureAtlasOptionLayerBackGround.isLoadedToHardware()) {
			mBitmapTextureAtlasOptionLayerBackGround.load();
		}

		/*
		 * Back Button
		 */
		if (mTextureRegionBackButton == null) {
			mBitmapTextureAtlasBackButton = new BitmapTextureAtlas(
					activity.getTextureManager(), 36, 36, mNormalTextureOption);
			mTextureRegionBackButton = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasBackButton, context,
							"button/backbutton.png", 0, 0);
		}
		if (!mBitmapTextureAtlasBackButton.isLoadedToHardware()) {
			mBitmapTextureAtlasBackButton.load();
		}

		/*
		 * Slider Button
		 */
		if (mTextureRegionSliderButton == null) {
			// The slider button and its glow each use a 40x40 atlas. The bar below uses 300x10.
			mBitmapTextureAtlasSliderButton = new BitmapTextureAtlas(
					activity.getTextureManager(), 40, 40, mNormalTextureOption);
			mTextureRegionSliderButton = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasSliderButton, context,
							"slider/sliderbutton.png", 0, 0);
		}
		if (!mBitmapTextureAtlasSliderButton.isLoadedToHardware()) {
			mBitmapTextureAtlasSliderButton.load();
		}

		/*
		 * Slider Button Glow
		 */
		if (mTextureRegionSliderButtonGlow == null) {
			mBitmapTextureAtlasSliderButtonGlow = new BitmapTextureAtlas(
					activity.getTextureManager(), 40, 40, mNormalTextureOption);
			mTextureRegionSliderButtonGlow = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasSliderButtonGlow,
							context, "slider/sliderbuttonglow.png", 0, 0);
		}
		if (!mBitmapTextureAtlasSliderButtonGlow.isLoadedToHardware()) {
			mBitmapTextureAtlasSliderButtonGlow.load();
		}

		/*
		 * Slider Bar
		 */
		if (mTextureRegionSliderBar == null) {
			mBitmapTextureAtlasSliderBar = new BitmapTextureAtlas(
					activity.getTextureManager(), 300, 10, mNormalTextureOption);
			mTextureRegionSliderBar = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasSliderBar, context,
							"slider/sliderbar.png", 0, 0);
		}
		if (!mBitmapTextureAtlasSliderBar.isLoadedToHardware()) {
			mBitmapTextureAtlasSliderBar.load();
		}

		/*
		 * Tilt Icon
		 */
		if (mTextureRegionTiltIcon == null) {
			// The tilt icon atlas is 100x69 and the button icon atlas that follows is 90x61, each
			// sized to its image.
			mBitmapTextureAtlasTiltIcon = new BitmapTextureAtlas(
					activity.getTextureManager(), 100, 69, mNormalTextureOption);
			mTextureRegionTiltIcon = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasTiltIcon, context,
							"option/tilticon.png", 0, 0);
		}
		if (!mBitmapTextureAtlasTiltIcon.isLoadedToHardware()) {
			mBitmapTextureAtlasTiltIcon.load();
		}

		/*
		 * Button Icon
		 */
		if (mTextureRegionButtonIcon == null) {
			mBitmapTextureAtlasButtonIcon = new BitmapTextureAtlas(
					activity.getTextureManager(), 90, 61, mNormalTextureOption);
			mTextureRegionButtonIcon = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasButtonIcon, context,
							"option/buttonicon.png", 0, 0);
		}
		if (!mBitmapTextureAtlasButtonIcon.isLoadedToHardware()) {
			mBitmapTextureAtlasButtonIcon.load();
		}

	}

	public void howtoplayLayerTexture() {

		/*
		 * How to Play Button
		 */
		if (mTextureRegionHowToPlayButton == null) {
			// Both how-to-play images use 480x360 atlases. The next button that follows uses a
			// small 80x30 atlas.
			mBitmapTextureAtlasHowToPlayButton = new BitmapTextureAtlas(
					activity.getTextureManager(), 480, 360,
					mNormalTextureOption);
			mTextureRegionHowToPlayButton = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasHowToPlayButton,
							context, "howtoplay/howtoplaybutton.png", 0, 0);
		}
		if (!mBitmapTextureAtlasHowToPlayButton.isLoadedToHardware()) {
			mBitmapTextureAtlasHowToPlayButton.load();
		}
		/*
		 * How to Play Tilt BackGround
		 */
		if (mTextureRegionHowToPlayTilt == null) {
			mBitmapTextureAtlasHowToPlayTilt = new BitmapTextureAtlas(
					activity.getTextureManager(), 480, 360,
					mNormalTextureOption);
			mTextureRegionHowToPlayTilt = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasHowToPlayTilt, context,
							"howtoplay/howtoplaytilt.png", 0, 0);
		}
		if (!mBitmapTextureAtlasHowToPlayTilt.isLoadedToHardware()) {
			mBitmapTextureAtlasHowToPlayTilt.load();
		}

		/*
		 * How to Play Next Button
		 */
		if (mTextureRegionHowToPlayNext == null) {
			mBitmapTextureAtlasHowToPlayNext = new BitmapTextureAtlas(
					activity.getTextureManager(), 80, 30, mNormalTextureOption);
			mTextureRegionHowToPlayNext = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasHowToPlayNext, context,
							"howtoplay/next.png", 0, 0);
		}
		if (!mBitmapTextureAtlasHowToPlayNext.isLoadedToHardware()) {
			mBitmapTextureAtlasHowToPlayNext.load();
		}

	}

	public void LevelSelectionLayerTextures() {

		/*
		 * Level Selection Country Side
		 */
		if (mTextureRegionLevelSelectionCountrySide == null) {
			// Each of the five level cards gets its own 310x310 atlas. They are loaded in the
			// order countryside, windmill, shadow, building, puzzle.
			mBitmapTextureAtlasLevelSelectionCountrySide = new BitmapTextureAtlas(
					activity.getTextureManager(), 310, 310,
					mNormalTextureOption);
			mTextureRegionLevelSelectionCountrySide = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(
							mBitmapTextureAtlasLevelSelectionCountrySide,
							context, "level/levelselectcountryside.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelSelectionCountrySide
				.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelSelectionCountrySide.load();
		}

		/*
		 * Level Selection Wind Mill
		 */
		if (mTextureRegionLevelSelectionWindMill == null) {
			mBitmapTextureAtlasLevelSelectionWindMill = new BitmapTextureAtlas(
					activity.getTextureManager(), 310, 310,
					mNormalTextureOption);
			mTextureRegionLevelSelectionWindMill = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(
							mBitmapTextureAtlasLevelSelectionWindMill, context,
							"level/levelselectwindmill.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelSelectionWindMill.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelSelectionWindMill.load();
		}

		/*
		 * Level Selection Shadow
		 */
		if (mTextureRegionLevelSelectionShadow == null) {
			mBitmapTextureAtlasLevelSelectionShadow = new BitmapTextureAtlas(
					activity.getTextureManager(), 310, 310,
					mNormalTextureOption);
			mTextureRegionLevelSelectionShadow = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelSelectionShadow,
							context, "level/levelselectionshadow.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelSelectionShadow.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelSelectionShadow.load();
		}

		/*
		 * Level Selection Building
		 */
		if (mTextureRegionLevelSelectionBuilding == null) {
			mBitmapTextureAtlasLevelSelectionBuilding = new BitmapTextureAtlas(
					activity.getTextureManager(), 310, 310,
					mNormalTextureOption);
			mTextureRegionLevelSelectionBuilding = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(
							mBitmapTextureAtlasLevelSelectionBuilding, context,
							"level/levelselectionbuilding.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelSelectionBuilding.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelSelectionBuilding.load();
		}

		/*
		 * Level Selection Puzzle
		 */
		if (mTextureRegionLevelSelectionPuzzle == null) {
			// The puzzle card's region is filled from "level/levelselectioncubes.png", so the
			// field name and the file name differ.
			mBitmapTextureAtlasLevelSelectionPuzzle = new BitmapTextureAtlas(
					activity.getTextureManager(), 310, 310,
					mNormalTextureOption);
			mTextureRegionLevelSelectionPuzzle = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(
							mBitmapTextureAtlasLevelSelectionPuzzle, context,
							"level/levelselectioncubes.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelSelectionPuzzle.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelSelectionPuzzle.load();
		}

		/*
		 * Level Selection SCORE Card
		 */
		if (mTextureRegionLevelScoreCard == null) {
			// The score card and heading atlases are both 480x50. The start button that follows
			// uses 120x64.
			mBitmapTextureAtlasLevelScoreCard = new BitmapTextureAtlas(
					activity.getTextureManager(), 480, 50, mNormalTextureOption);
			mTextureRegionLevelScoreCard = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelScoreCard,
							context, "level/levelscorecard.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelScoreCard.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelScoreCard.load();
		}

		/*
		 * Level Selection Heading
		 */
		if (mTextureRegionLevelSelectionHeading == null) {
			mBitmapTextureAtlasLevelSelectionHeading = new BitmapTextureAtlas(
					activity.getTextureManager(), 480, 50, mNormalTextureOption);
			mTextureRegionLevelSelectionHeading = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelSelectionHeading,
							context, "level/levelselectionheading.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelSelectionHeading.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelSelectionHeading.load();
		}

		/*
		 * Start Button
		 */
		if (mTextureRegionLevelStartButton == null) {
			mBitmapTextureAtlasLevelStartButton = new BitmapTextureAtlas(
					activity.getTextureManager(), 120, 64, mNormalTextureOption);
			mTextureRegionLevelStartButton = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelStartButton,
							context, "button/startbutton.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelStartButton.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelStartButton.load();
		}

		/*
		 * Back Button
		 */
		if (mTextureRegionBackButton == null) {
			// The back button is shared with the menu, option and pause layers; it is created here
			// only if none of them ran first.
			mBitmapTextureAtlasBackButton = new BitmapTextureAtlas(
					activity.getTextureManager(), 36, 36, mNormalTextureOption);
			mTextureRegionBackButton = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasBackButton, context,
							"button/backbutton.png", 0, 0);
		}
		if (!mBitmapTextureAtlasBackButton.isLoadedToHardware()) {
			mBitmapTextureAtlasBackButton.load();
		}

	}

	public void unLevelSelectionLayerTextures() {

		// Every atlas dereferenced here except the back button is set only by
		// LevelSelectionLayerTextures, so that method must have run first. Regions and atlas
		// references survive the unload.
		if (mBitmapTextureAtlasLevelSelectionCountrySide.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelSelectionCountrySide.unload();
		}
		if (mBitmapTextureAtlasLevelSelectionWindMill.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelSelectionWindMill.unload();
		}
		if (mBitmapTextureAtlasLevelSelectionShadow.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelSelectionShadow.unload();
		}
		if (mBitmapTextureAtlasLevelSelectionBuilding.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelSelectionBuilding.unload();
		}
		if (mBitmapTextureAtlasLevelSelectionPuzzle.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelSelectionPuzzle.unload();
		}
		if (mBitmapTextureAtlasLevelScoreCard.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelScoreCard.unload();
		}
		if (mBitmapTextureAtlasLevelSelectionHeading.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelSelectionHeading.unload();
		}
		if (mBitmapTextureAtlasLevelStartButton.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelStartButton.unload();
		}
		// The back button atlas is shared with the menu, option and pause loaders. After this call
		// it stays off the hardware until one of those loaders, or LevelSelectionLayerTextures,
		// runs again, since each one uploads it when it is not loaded.
		if (mBitmapTextureAtlasBackButton.isLoadedToHardware()) {
			mBitmapTextureAtlasBackButton.unload();
		}

	}

	public void LoadLevelCountrySideTextures() {

		// Countryside terrain atlases range from 550x512 up to 1100x650, each sized to its own
		// image and created once.
		if (mTextureRegionLevelCountrysideTerrain == null) {
			mBitmapTextureAtlasLevelCountrysideTerrain = new BitmapTextureAtlas(
					activity.getTextureManager(), 1024, 512,
					mNormalTextureOption);
			mTextureRegionLevelCountrysideTerrain = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelCountrysideTerrain,
							context, "terrains/countryside/terrain.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelCountrysideTerrain.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelCountrysideTerrain.load();
		}

		if (mTextureRegionLevelCountrysideTerrain1 == null) {
			mBitmapTextureAtlasLevelCountrysideTerrain1 = new BitmapTextureAtlas(
					activity.getTextureManager(), 1100, 512,
					mNormalTextureOption);
			mTextureRegionLevelCountrysideTerrain1 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(
							mBitmapTextureAtlasLevelCountrysideTerrain1,
							context, "terrains/countryside/terrain1.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelCountrysideTerrain1.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelCountrysideTerrain1.load();
		}

		if (mTextureRegionLevelCountrysideTerrain2 == null) {
			mBitmapTextureAtlasLevelCountrysideTerrain2 = new BitmapTextureAtlas(
					activity.getTextureManager(), 1100, 512,
					mNormalTextureOption);
			mTextureRegionLevelCountrysideTerrain2 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(
							mBitmapTextureAtlasLevelCountrysideTerrain2,
							context, "terrains/countryside/terrain2.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelCountrysideTerrain2.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelCountrysideTerrain2.load();
		}

		if (mTextureRegionLevelCountrysideTerrain3 == null) {
			mBitmapTextureAtlasLevelCountrysideTerrain3 = new BitmapTextureAtlas(
					activity.getTextureManager(), 1100, 512,
					mNormalTextureOption);
			mTextureRegionLevelCountrysideTerrain3 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(
							mBitmapTextureAtlasLevelCountrysideTerrain3,
							context, "terrains/countryside/terrain3.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelCountrysideTerrain3.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelCountrysideTerrain3.load();
		}

		if (mTextureRegionLevelCountrysideTerrain4 == null) {
			mBitmapTextureAtlasLevelCountrysideTerrain4 = new BitmapTextureAtlas(
					activity.getTextureManager(), 1100, 512,
					mNormalTextureOption);
			mTextureRegionLevelCountrysideTerrain4 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(
							mBitmapTextureAtlasLevelCountrysideTerrain4,
							context, "terrains/countryside/terrain4.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelCountrysideTerrain4.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelCountrysideTerrain4.load();
		}

		if (mTextureRegionLevelCountrysideTerrain5 == null) {
			mBitmapTextureAtlasLevelCountrysideTerrain5 = new BitmapTextureAtlas(
					activity.getTextureManager(), 550, 512, mNormalTextureOption);
			mTextureRegionLevelCountrysideTerrain5 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(
							mBitmapTextureAtlasLevelCountrysideTerrain5,
							context, "terrains/countryside/terrain5.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelCountrysideTerrain5.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelCountrysideTerrain5.load();
		}

		if (mTextureRegionLevelCountrysideTerrain6 == null) {
			mBitmapTextureAtlasLevelCountrysideTerrain6 = new BitmapTextureAtlas(
					activity.getTextureManager(), 1024, 512,
					mNormalTextureOption);
			// From here on the field numbers and file numbers differ. Terrain6 holds terrain7.png,
			// Terrain7 holds terrain9.png and Terrain8 holds terrain10.png.
			mTextureRegionLevelCountrysideTerrain6 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(
							mBitmapTextureAtlasLevelCountrysideTerrain6,
							context, "terrains/countryside/terrain7.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelCountrysideTerrain6.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelCountrysideTerrain6.load();
		}

		if (mTextureRegionLevelCountrysideTerrain7 == null) {
			mBitmapTextureAtlasLevelCountrysideTerrain7 = new BitmapTextureAtlas(
					activity.getTextureManager(), 1100, 650,
					mNormalTextureOption);
			mTextureRegionLevelCountrysideTerrain7 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(
							mBitmapTextureAtlasLevelCountrysideTerrain7,
							context, "terrains/countryside/terrain9.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelCountrysideTerrain7.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelCountrysideTerrain7.load();
		}

		if (mTextureRegionLevelCountrysideTerrain8 == null) {
			mBitmapTextureAtlasLevelCountrysideTerrain8 = new BitmapTextureAtlas(
					activity.getTextureManager(), 1100, 650,
					mNormalTextureOption);
			mTextureRegionLevelCountrysideTerrain8 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(
							mBitmapTextureAtlasLevelCountrysideTerrain8,
							context, "terrains/countryside/terrain10.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelCountrysideTerrain8.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelCountrysideTerrain8.load();
		}

		// The countryside level background is a different image from the countryside menu
		// background, though both use 580x387 atlases.
		if (mTextureRegionCountrysideBackground == null) {
			mBitmapTextureAtlasCountrysideBackground = new BitmapTextureAtlas(
					activity.getTextureManager(), 580, 387,
					mNormalTextureOption);
			mTextureRegionCountrysideBackground = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(
							mBitmapTextureAtlasCountrysideBackground, context,
							"terrains/countryside/background.png", 0, 0);
		}
		if (!mBitmapTextureAtlasCountrysideBackground.isLoadedToHardware()) {
			mBitmapTextureAtlasCountrysideBackground.load();
		}

		// The cloud is shared with loadMenuSceneTextures and is created here only if the menu has
		// not done so already.
		if (mTextureRegionCloud == null) {
			mBitmapTextureAtlasCloud = new BitmapTextureAtlas(
					activity.getTextureManager(), 580, 100,
					mNormalTextureOption);
			mTextureRegionCloud = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasCloud, context,
							"cloud.png", 0, 0);
		}
		if (!mBitmapTextureAtlasCloud.isLoadedToHardware()) {
			mBitmapTextureAtlasCloud.load();
		}

	}

	public void unLoadLevelCountrySideTexture() {

		// Each atlas is dereferenced without a null check, so LoadLevelCountrySideTextures must
		// have run first. The cloud atlas is not unloaded here and stays on the hardware.
		if (mBitmapTextureAtlasLevelCountrysideTerrain.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelCountrysideTerrain.unload();
		}
		if (mBitmapTextureAtlasLevelCountrysideTerrain1.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelCountrysideTerrain1.unload();
		}

		if (mBitmapTextureAtlasLevelCountrysideTerrain2.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelCountrysideTerrain2.unload();
		}

		if (mBitmapTextureAtlasLevelCountrysideTerrain3.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelCountrysideTerrain3.unload();
		}

		if (mBitmapTextureAtlasLevelCountrysideTerrain4.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelCountrysideTerrain4.unload();
		}

		if (mBitmapTextureAtlasLevelCountrysideTerrain5.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelCountrysideTerrain5.unload();
		}

		if (mBitmapTextureAtlasLevelCountrysideTerrain6.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelCountrysideTerrain6.unload();
		}

		if (mBitmapTextureAtlasLevelCountrysideTerrain7.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelCountrysideTerrain7.unload();

		}

		if (mBitmapTextureAtlasLevelCountrysideTerrain8.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelCountrysideTerrain8.unload();
		}

		if (mBitmapTextureAtlasCountrysideBackground.isLoadedToHardware()) {
			mBitmapTextureAtlasCountrysideBackground.unload();
		}
		// Debug log under the "Unload" tag. The bike and control unloads log under the same tag
		// with their own messages.
		Log.d("Unload", "Countryside");

	}

	public void LoadLevelWindmillTextures() {

		// Windmill terrain atlases are sized per image and are not all the same. For example,
		// Terrain1 is 1024x850, Terrain3 512x768, and Terrain12 1024x512.
		if (mTextureRegionLevelWindmillTerrain == null) {
			mBitmapTextureAtlasLevelWindmillTerrain = new BitmapTextureAtlas(
					activity.getTextureManager(), 1024, 768,
					mNormalTextureOption);
			mTextureRegionLevelWindmillTerrain = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelWindmillTerrain,
							context, "terrains/windmill/terrain.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelWindmillTerrain.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelWindmillTerrain.load();
		}

		if (mTextureRegionLevelWindmillTerrain1 == null) {
			mBitmapTextureAtlasLevelWindmillTerrain1 = new BitmapTextureAtlas(
					activity.getTextureManager(), 1024, 850,
					mNormalTextureOption);
			mTextureRegionLevelWindmillTerrain1 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelWindmillTerrain1,
							context, "terrains/windmill/terrain1.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelWindmillTerrain1.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelWindmillTerrain1.load();
		}

		if (mTextureRegionLevelWindmillTerrain2 == null) {
			mBitmapTextureAtlasLevelWindmillTerrain2 = new BitmapTextureAtlas(
					activity.getTextureManager(), 1024, 768,
					mNormalTextureOption);
			mTextureRegionLevelWindmillTerrain2 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelWindmillTerrain2,
							context, "terrains/windmill/terrain2.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelWindmillTerrain2.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelWindmillTerrain2.load();
		}

		if (mTextureRegionLevelWindmillTerrain3 == null) {
			mBitmapTextureAtlasLevelWindmillTerrain3 = new BitmapTextureAtlas(
					activity.getTextureManager(), 512, 768, mNormalTextureOption);
			mTextureRegionLevelWindmillTerrain3 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelWindmillTerrain3,
							context, "terrains/windmill/terrain3.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelWindmillTerrain3.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelWindmillTerrain3.load();
		}

		if (mTextureRegionLevelWindmillTerrain5 == null) {
			mBitmapTextureAtlasLevelWindmillTerrain5 = new BitmapTextureAtlas(
					activity.getTextureManager(), 1024, 768, mNormalTextureOption);
			mTextureRegionLevelWindmillTerrain5 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelWindmillTerrain5,
							context, "terrains/windmill/terrain5.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelWindmillTerrain5.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelWindmillTerrain5.load();
		}

		if (mTextureRegionLevelWindmillTerrain6 == null) {
			mBitmapTextureAtlasLevelWindmillTerrain6 = new BitmapTextureAtlas(
					activity.getTextureManager(), 768, 700, mNormalTextureOption);
			mTextureRegionLevelWindmillTerrain6 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelWindmillTerrain6,
							context, "terrains/windmill/terrain6.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelWindmillTerrain6.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelWindmillTerrain6.load();
		}

		if (mTextureRegionLevelWindmillTerrain7 == null) {
			mBitmapTextureAtlasLevelWindmillTerrain7 = new BitmapTextureAtlas(
					activity.getTextureManager(), 768, 768, mNormalTextureOption);
			mTextureRegionLevelWindmillTerrain7 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelWindmillTerrain7,
							context, "terrains/windmill/terrain7.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelWindmillTerrain7.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelWindmillTerrain7.load();
		}

		if (mTextureRegionLevelWindmillTerrain10 == null) {
			mBitmapTextureAtlasLevelWindmillTerrain10 = new BitmapTextureAtlas(
					activity.getTextureManager(), 1024, 768,
					mNormalTextureOption);
			mTextureRegionLevelWindmillTerrain10 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(
							mBitmapTextureAtlasLevelWindmillTerrain10, context,
							"terrains/windmill/terrain10.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelWindmillTerrain10.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelWindmillTerrain10.load();
		}

		if (mTextureRegionLevelWindmillTerrain11 == null) {
			mBitmapTextureAtlasLevelWindmillTerrain11 = new BitmapTextureAtlas(
					activity.getTextureManager(), 1024, 768,
					mNormalTextureOption);
			mTextureRegionLevelWindmillTerrain11 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(
							mBitmapTextureAtlasLevelWindmillTerrain11, context,
							"terrains/windmill/terrain11.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelWindmillTerrain11.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelWindmillTerrain11.load();
		}

		if (mTextureRegionLevelWindmillTerrain12 == null) {
			mBitmapTextureAtlasLevelWindmillTerrain12 = new BitmapTextureAtlas(
					activity.getTextureManager(), 1024, 512,
					mNormalTextureOption);
			mTextureRegionLevelWindmillTerrain12 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(
							mBitmapTextureAtlasLevelWindmillTerrain12, context,
							"terrains/windmill/terrain12.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelWindmillTerrain12.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelWindmillTerrain12.load();
		}

		// The background atlas is 587x391, with the image in the windmill terrain folder.
		if (mTextureRegionLevelWindmillBackGround == null) {
			mBitmapTextureAtlasLevelWindmillBackGround = new BitmapTextureAtlas(
					activity.getTextureManager(), 587, 391,
					mNormalTextureOption);
			mTextureRegionLevelWindmillBackGround = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(
							mBitmapTextureAtlasLevelWindmillBackGround,
							context, "terrains/windmill/windmillbackground.png",
							0, 0);
		}
		if (!mBitmapTextureAtlasLevelWindmillBackGround.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelWindmillBackGround.load();
		}

	}

	public void loadLevelPuzzleTextures() {

		// The puzzle background atlas is 587x460. The ten terrain atlases that follow are each
		// 1024x512.
		if (mTextureRegionLevelPuzzleBackGround == null) {
			mBitmapTextureAtlasLevelPuzzleBackGround = new BitmapTextureAtlas(
					activity.getTextureManager(), 587, 460,
					mNormalTextureOption);
			mTextureRegionLevelPuzzleBackGround = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelPuzzleBackGround,
							context, "terrains/puzzle/puzzlebackground.png", 0,
							0);
		}
		if (!mBitmapTextureAtlasLevelPuzzleBackGround.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelPuzzleBackGround.load();
		}

		// Each 1024x512 atlas holds 524,288 pixels. With AndEngine's default RGBA_8888 format that
		// is 2 MiB, so the ten puzzle terrains take about 20 MiB once all are loaded.
		if (mTextureRegionLevelPuzzleTerrain == null) {
			mBitmapTextureAtlasLevelPuzzleTerrain = new BitmapTextureAtlas(
					activity.getTextureManager(), 1024, 512,
					mNormalTextureOption);
			mTextureRegionLevelPuzzleTerrain = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelPuzzleTerrain,
							context, "terrains/puzzle/terrain.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelPuzzleTerrain.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelPuzzleTerrain.load();
		}

		if (mTextureRegionLevelPuzzleTerrain1 == null) {
			mBitmapTextureAtlasLevelPuzzleTerrain1 = new BitmapTextureAtlas(
					activity.getTextureManager(), 1024, 512,
					mNormalTextureOption);
			mTextureRegionLevelPuzzleTerrain1 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelPuzzleTerrain1,
							context, "terrains/puzzle/terrain1.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelPuzzleTerrain1.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelPuzzleTerrain1.load();
		}

		if (mTextureRegionLevelPuzzleTerrain2 == null) {
			mBitmapTextureAtlasLevelPuzzleTerrain2 = new BitmapTextureAtlas(
					activity.getTextureManager(), 1024, 512,
					mNormalTextureOption);
			mTextureRegionLevelPuzzleTerrain2 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelPuzzleTerrain2,
							context, "terrains/puzzle/terrain2.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelPuzzleTerrain2.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelPuzzleTerrain2.load();
		}

		if (mTextureRegionLevelPuzzleTerrain3 == null) {
			mBitmapTextureAtlasLevelPuzzleTerrain3 = new BitmapTextureAtlas(
					activity.getTextureManager(), 1024, 512,
					mNormalTextureOption);
			mTextureRegionLevelPuzzleTerrain3 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelPuzzleTerrain3,
							context, "terrains/puzzle/terrain3.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelPuzzleTerrain3.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelPuzzleTerrain3.load();
		}

		if (mTextureRegionLevelPuzzleTerrain4 == null) {
			mBitmapTextureAtlasLevelPuzzleTerrain4 = new BitmapTextureAtlas(
					activity.getTextureManager(), 1024, 512,
					mNormalTextureOption);
			mTextureRegionLevelPuzzleTerrain4 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelPuzzleTerrain4,
							context, "terrains/puzzle/terrain4.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelPuzzleTerrain4.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelPuzzleTerrain4.load();
		}

		if (mTextureRegionLevelPuzzleTerrain5 == null) {
			mBitmapTextureAtlasLevelPuzzleTerrain5 = new BitmapTextureAtlas(
					activity.getTextureManager(), 1024, 512,
					mNormalTextureOption);
			mTextureRegionLevelPuzzleTerrain5 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelPuzzleTerrain5,
							context, "terrains/puzzle/terrain5.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelPuzzleTerrain5.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelPuzzleTerrain5.load();
		}

		if (mTextureRegionLevelPuzzleTerrain6 == null) {
			mBitmapTextureAtlasLevelPuzzleTerrain6 = new BitmapTextureAtlas(
					activity.getTextureManager(), 1024, 512,
					mNormalTextureOption);
			mTextureRegionLevelPuzzleTerrain6 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelPuzzleTerrain6,
							context, "terrains/puzzle/terrain6.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelPuzzleTerrain6.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelPuzzleTerrain6.load();
		}

		if (mTextureRegionLevelPuzzleTerrain7 == null) {
			mBitmapTextureAtlasLevelPuzzleTerrain7 = new BitmapTextureAtlas(
					activity.getTextureManager(), 1024, 512,
					mNormalTextureOption);
			mTextureRegionLevelPuzzleTerrain7 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelPuzzleTerrain7,
							context, "terrains/puzzle/terrain7.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelPuzzleTerrain7.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelPuzzleTerrain7.load();
		}

		if (mTextureRegionLevelPuzzleTerrain9 == null) {
			mBitmapTextureAtlasLevelPuzzleTerrain9 = new BitmapTextureAtlas(
					activity.getTextureManager(), 1024, 512,
					mNormalTextureOption);
			mTextureRegionLevelPuzzleTerrain9 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelPuzzleTerrain9,
							context, "terrains/puzzle/terrain9.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelPuzzleTerrain9.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelPuzzleTerrain9.load();
		}

		if (mTextureRegionLevelPuzzleTerrain10 == null) {
			mBitmapTextureAtlasLevelPuzzleTerrain10 = new BitmapTextureAtlas(
					activity.getTextureManager(), 1024, 512,
					mNormalTextureOption);
			mTextureRegionLevelPuzzleTerrain10 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelPuzzleTerrain10,
							context, "terrains/puzzle/terrain10.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelPuzzleTerrain10.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelPuzzleTerrain10.load();
		}

	}

	public void loadLevelBuildingTextures() {

		// The building background atlas is 587x364. The terrains that follow are 1024x768, except
		// terrain5 at 768x768.
		if (mTextureRegionLevelBuildingBackGround == null) {
			mBitmapTextureAtlasLevelBuildingBackGround = new BitmapTextureAtlas(
					activity.getTextureManager(), 587, 364,
					mNormalTextureOption);
			mTextureRegionLevelBuildingBackGround = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(
							mBitmapTextureAtlasLevelBuildingBackGround, context,
							"terrains/building/buildingbackground.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelBuildingBackGround.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelBuildingBackGround.load();
		}

		if (mTextureRegionLevelBuildingTerrain == null) {
			mBitmapTextureAtlasLevelBuildingTerrain = new BitmapTextureAtlas(
					activity.getTextureManager(), 1024, 768,
					mNormalTextureOption);
			mTextureRegionLevelBuildingTerrain = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelBuildingTerrain,
							context, "terrains/building/terrain.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelBuildingTerrain.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelBuildingTerrain.load();
		}

		if (mTextureRegionLevelBuildingTerrain1 == null) {
			mBitmapTextureAtlasLevelBuildingTerrain1 = new BitmapTextureAtlas(
					activity.getTextureManager(), 1024, 768,
					mNormalTextureOption);
			mTextureRegionLevelBuildingTerrain1 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelBuildingTerrain1,
							context, "terrains/building/terrain1.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelBuildingTerrain1.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelBuildingTerrain1.load();
		}

		if (mTextureRegionLevelBuildingTerrain2 == null) {
			mBitmapTextureAtlasLevelBuildingTerrain2 = new BitmapTextureAtlas(
					activity.getTextureManager(), 1024, 768,
					mNormalTextureOption);
			mTextureRegionLevelBuildingTerrain2 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelBuildingTerrain2,
							context, "terrains/building/terrain2.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelBuildingTerrain2.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelBuildingTerrain2.load();
		}

		if (mTextureRegionLevelBuildingTerrain3 == null) {
			mBitmapTextureAtlasLevelBuildingTerrain3 = new BitmapTextureAtlas(
					activity.getTextureManager(), 1024, 768,
					mNormalTextureOption);
			mTextureRegionLevelBuildingTerrain3 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelBuildingTerrain3,
							context, "terrains/building/terrain3.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelBuildingTerrain3.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelBuildingTerrain3.load();
		}

		if (mTextureRegionLevelBuildingTerrain5 == null) {
			mBitmapTextureAtlasLevelBuildingTerrain5 = new BitmapTextureAtlas(
					activity.getTextureManager(), 768, 768, mNormalTextureOption);
			mTextureRegionLevelBuildingTerrain5 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelBuildingTerrain5,
							context, "terrains/building/terrain5.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelBuildingTerrain5.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelBuildingTerrain5.load();
		}

		if (mTextureRegionLevelBuildingTerrain6 == null) {
			mBitmapTextureAtlasLevelBuildingTerrain6 = new BitmapTextureAtlas(
					activity.getTextureManager(), 1024, 768,
					mNormalTextureOption);
			mTextureRegionLevelBuildingTerrain6 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelBuildingTerrain6,
							context, "terrains/building/terrain6.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelBuildingTerrain6.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelBuildingTerrain6.load();
		}

	}

	public void loadGameLevelPuzzleAssets() {

		// The cube atlas is 150x151. This method loads only the cube and the shared start/finish
		// sign.
		if (mTextureRegionCube == null) {
			mBitmapTextureAtlasCube = new BitmapTextureAtlas(
					activity.getTextureManager(), 150, 151, mNormalTextureOption);
			mTextureRegionCube = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasCube, context,
							"game/assets/cube.png", 0, 0);

		}
		if (!mBitmapTextureAtlasCube.isLoadedToHardware()) {
			mBitmapTextureAtlasCube.load();
		}

		// The shared start/finish sign; the 43x133 atlas is created here only if no other level
		// loader has made it.
		if (mTextureRegionStartFinish == null) {
			mBitmapTextureAtlasRoadStartFinish = new BitmapTextureAtlas(
					activity.getTextureManager(), 43, 133, mNormalTextureOption);
			mTextureRegionStartFinish = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasRoadStartFinish,
							context, "game/assets/roadstartfinish.png", 0, 0);

		}
		if (!mBitmapTextureAtlasRoadStartFinish.isLoadedToHardware()) {
			mBitmapTextureAtlasRoadStartFinish.load();
		}

	}

	public void loadGameLevelBuildingAssets() {

		// The pipe image is narrow and tall, 20 pixels wide by 228 high.
		if (mTextureRegionPipe == null) {
			mBitmapTextureAtlasPipe = new BitmapTextureAtlas(
					activity.getTextureManager(), 20, 228, mNormalTextureOption);
			mTextureRegionPipe = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasPipe, context,
							"game/assets/pipe.png", 0, 0);
		}
		if (!mBitmapTextureAtlasPipe.isLoadedToHardware()) {
			mBitmapTextureAtlasPipe.load();
		}

		if (mTextureRegionStartFinish == null) {
			mBitmapTextureAtlasRoadStartFinish = new BitmapTextureAtlas(
					activity.getTextureManager(), 43, 133, mNormalTextureOption);
			mTextureRegionStartFinish = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasRoadStartFinish,
							context, "game/assets/roadstartfinish.png", 0, 0);
		}
		if (!mBitmapTextureAtlasRoadStartFinish.isLoadedToHardware()) {
			mBitmapTextureAtlasRoadStartFinish.load();
		}

		// The smoke region read from "game/assets/smoke.png", distinct from the bike smoke texture
		// loaded in loadBikeTexture.
		if (mTextureRegionSmoke == null) {

			mBitmapTextureAtlasSmoke = new BitmapTextureAtlas(
					activity.getTextureManager(), 64, 64, mNormalTextureOption);
			mTextureRegionSmoke = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasSmoke, context,
							"game/assets/smoke.png", 0, 0);
		}
		if (!mBitmapTextureAtlasSmoke.isLoadedToHardware()) {

			mBitmapTextureAtlasSmoke.load();
		}

	}

	public void loadLevelShadowTexture() {

		// The shadow background atlas is 587x394. The terrain atlases that follow vary, for
		// example 768x1024 for terrain6 and 1024x256 for terrain9.
		if (mTextureRegionLevelShadowBackGround == null) {
			mBitmapTextureAtlasLevelShadowBackGround = new BitmapTextureAtlas(
					activity.getTextureManager(), 587, 394,
					mNormalTextureOption);
			mTextureRegionLevelShadowBackGround = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(
							mBitmapTextureAtlasLevelShadowBackGround, context,
							"terrains/shadow/shadowbackground.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelShadowBackGround.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelShadowBackGround.load();
		}

		if (mTextureRegionLevelShadowTerrain == null) {
			mBitmapTextureAtlasLevelShadowTerrain = new BitmapTextureAtlas(
					activity.getTextureManager(), 1024, 768,
					mNormalTextureOption);
			mTextureRegionLevelShadowTerrain = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelShadowTerrain,
							context, "terrains/shadow/terrain.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelShadowTerrain.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelShadowTerrain.load();
		}

		if (mTextureRegionLevelShadowTerrain1 == null) {
			mBitmapTextureAtlasLevelShadowTerrain1 = new BitmapTextureAtlas(
					activity.getTextureManager(), 1024, 650,
					mNormalTextureOption);
			mTextureRegionLevelShadowTerrain1 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelShadowTerrain1,
							context, "terrains/shadow/terrain1.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelShadowTerrain1.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelShadowTerrain1.load();
		}

		if (mTextureRegionLevelShadowTerrain2 == null) {
			mBitmapTextureAtlasLevelShadowTerrain2 = new BitmapTextureAtlas(
					activity.getTextureManager(), 1024, 650,
					mNormalTextureOption);
			mTextureRegionLevelShadowTerrain2 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelShadowTerrain2,
							context, "terrains/shadow/terrain2.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelShadowTerrain2.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelShadowTerrain2.load();
		}

		if (mTextureRegionLevelShadowTerrain3 == null) {
			mBitmapTextureAtlasLevelShadowTerrain3 = new BitmapTextureAtlas(
					activity.getTextureManager(), 1024, 650,
					mNormalTextureOption);
			mTextureRegionLevelShadowTerrain3 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelShadowTerrain3,
							context, "terrains/shadow/terrain3.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelShadowTerrain3.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelShadowTerrain3.load();
		}

		if (mTextureRegionLevelShadowTerrain4 == null) {
			mBitmapTextureAtlasLevelShadowTerrain4 = new BitmapTextureAtlas(
					activity.getTextureManager(), 1024, 768,
					mNormalTextureOption);
			mTextureRegionLevelShadowTerrain4 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelShadowTerrain4,
							context, "terrains/shadow/terrain4.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelShadowTerrain4.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelShadowTerrain4.load();
		}

		if (mTextureRegionLevelShadowTerrain5 == null) {
			mBitmapTextureAtlasLevelShadowTerrain5 = new BitmapTextureAtlas(
					activity.getTextureManager(), 512, 768, mNormalTextureOption);
			mTextureRegionLevelShadowTerrain5 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelShadowTerrain5,
							context, "terrains/shadow/terrain5.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelShadowTerrain5.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelShadowTerrain5.load();
		}

		if (mTextureRegionLevelShadowTerrain6 == null) {
			mBitmapTextureAtlasLevelShadowTerrain6 = new BitmapTextureAtlas(
					activity.getTextureManager(), 768, 1024, mNormalTextureOption);
			mTextureRegionLevelShadowTerrain6 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelShadowTerrain6,
							context, "terrains/shadow/terrain6.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelShadowTerrain6.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelShadowTerrain6.load();
		}

		if (mTextureRegionLevelShadowTerrain8 == null) {
			mBitmapTextureAtlasLevelShadowTerrain8 = new BitmapTextureAtlas(
					activity.getTextureManager(), 512, 768, mNormalTextureOption);
			mTextureRegionLevelShadowTerrain8 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelShadowTerrain8,
							context, "terrains/shadow/terrain8.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelShadowTerrain8.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelShadowTerrain8.load();
		}

		if (mTextureRegionLevelShadowTerrain9 == null) {
			mBitmapTextureAtlasLevelShadowTerrain9 = new BitmapTextureAtlas(
					activity.getTextureManager(), 1024, 256,
					mNormalTextureOption);
			mTextureRegionLevelShadowTerrain9 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLevelShadowTerrain9,
							context, "terrains/shadow/terrain9.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLevelShadowTerrain9.isLoadedToHardware()) {
			mBitmapTextureAtlasLevelShadowTerrain9.load();
		}

	}

	public void loadGameAsseetsForLevelShadow() {

		// The rotating gear gets a 256x256 atlas. The start/finish sign that follows is the shared
		// one.
		if (mTextureRegionRotatingGear == null) {
			mBitmapTextureAtlasRotatingGear = new BitmapTextureAtlas(
					activity.getTextureManager(), 256, 256, mNormalTextureOption);
			mTextureRegionRotatingGear = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasRotatingGear, context,
							"game/assets/rotatinggear.png", 0, 0);

		}
		if (!mBitmapTextureAtlasRotatingGear.isLoadedToHardware()) {
			mBitmapTextureAtlasRotatingGear.load();
		}

		if (mTextureRegionStartFinish == null) {
			mBitmapTextureAtlasRoadStartFinish = new BitmapTextureAtlas(
					activity.getTextureManager(), 43, 133, mNormalTextureOption);
			mTextureRegionStartFinish = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasRoadStartFinish,
							context, "game/assets/roadstartfinish.png", 0, 0);
		}
		if (!mBitmapTextureAtlasRoadStartFinish.isLoadedToHardware()) {
			mBitmapTextureAtlasRoadStartFinish.load();
		}

	}

	/*
	 * ===============================================================================================================
	 * Player Textures Loading
	 * ===============================================================================
	 * ================
	 * ================================================================
	 * ========================
	 */
	public void loadPlayerTextures() {
		// Only the body region is checked, because all six parts are created together in this
		// block. Resetting just some of these fields to null would leave the rest unrebuilt.
		if (mTextureBody == null) {

			mBitmapTextureAtlasRider = new BitmapTextureAtlas(
					activity.getTextureManager(), 1024, 100,
					TextureOptions.BILINEAR);
			// The parts sit in one row at y=1 and differ only in x. The next offset caps each
			// width: body at most 30, upper arm at most 15 (30 to 45), lower arm 25, upper leg 20,
			// lower leg 20, and the head starts at 110. In a 100-high atlas each part may be at
			// most 99 pixels tall.
			mTextureBody = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasRider, context,
							"rider/body.png", 0, 1);
			mTextureUpperArm = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasRider, context,
							"rider/upperarm.png", 30, 1);
			mTextureLowerArm = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasRider, context,
							"rider/lowerarm.png", 45, 1);
			mTextureUpperLeg = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasRider, context,
							"rider/upperleg.png", 70, 1);
			mTextureLowerLeg = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasRider, context,
							"rider/lowerleg.png", 90, 1);
			mTextureHead = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasRider, context,
							"rider/head.png", 110, 1);

		}
		// A single load uploads all six rider parts at once, because they share one atlas.
		if (!mBitmapTextureAtlasRider.isLoadedToHardware()) {

			mBitmapTextureAtlasRider.load();
		}

	}

	/*
	 * ===============================================================================================================
	 * UnLoading All Rider ASSETS
	 * ===============================================================================
	 * ================
	 * ================================================================
	 * ========================
	 */
	public void unloadPlayerTextures() {

		// Requires loadPlayerTextures to have run, since the atlas is dereferenced directly. All
		// six part regions go off the hardware together.
		if (mBitmapTextureAtlasRider.isLoadedToHardware()) {
			mBitmapTextureAtlasRider.unload();

		}

	}

	/*
	 * ===============================================================================================================
	 * Bike Level 1 ASSETS
	 * ===============================================================================
	 * ================
	 * ================================================================
	 * ========================
	 */
	public void loadBikeTexture() {

		// The bike body atlas is 128x77, and the back suspension that follows uses a 38x18 atlas.
		if (mTextureRegionBike1Body == null) {
			mBitmapTextureAtlasBike1Body = new BitmapTextureAtlas(
					activity.getTextureManager(), 128, 77, mNormalTextureOption);
			mTextureRegionBike1Body = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasBike1Body, context,
							"bike/normalbike/bike.png", 0, 0);
		}
		if (!mBitmapTextureAtlasBike1Body.isLoadedToHardware()) {
			mBitmapTextureAtlasBike1Body.load();
		}

		// The wheel is shared with loadLoadingSceneResources. If the loading scene has already
		// created it, the null check skips creation and only the load check below applies.
		if (mTextureRegionBike1Wheel == null) {
			mBitmapTextureAtlasBike1Wheel = new BitmapTextureAtlas(
					activity.getTextureManager(), 64, 64, mNormalTextureOption);
			mTextureRegionBike1Wheel = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasBike1Wheel, context,
							"bike/normalbike/wheel.png", 0, 0);
			mBitmapTextureAtlasBike1Wheel.load();
		}
		if (!mBitmapTextureAtlasBike1Wheel.isLoadedToHardware()) {
			mBitmapTextureAtlasBike1Wheel.load();
		}

		if (mTextureRegionBike1SuspensionBack == null) {
			mBitmapTextureAtlasBike1SuspensionBack = new BitmapTextureAtlas(
					activity.getTextureManager(), 38, 18, mNormalTextureOption);
			mTextureRegionBike1SuspensionBack = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasBike1SuspensionBack,
							context, "bike/normalbike/backsus.png", 0, 0);
		}
		if (!mBitmapTextureAtlasBike1SuspensionBack.isLoadedToHardware()) {
			mBitmapTextureAtlasBike1SuspensionBack.load();
		}

		// The bike smoke texture is a 16x16 "bike/smoke.png", separate from the 64x64
		// building-level smoke atlas.
		if (mTextureRegionSmokeTexture == null) {
			mBitmapTextureAtlasSmokeTexture = new BitmapTextureAtlas(
					activity.getTextureManager(), 16, 16, mNormalTextureOption);
			mTextureRegionSmokeTexture = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasSmokeTexture, context,
							"bike/smoke.png", 0, 0);
		}
		if (!mBitmapTextureAtlasSmokeTexture.isLoadedToHardware()) {
			mBitmapTextureAtlasSmokeTexture.load();
		}

	}

	public void unLoadBikeTexture() {

		// The body, suspension and smoke atlases come only from loadBikeTexture, so that method
		// must have run first. Unloading the wheel also takes it away from the loading scene until
		// one of its two loaders runs again.
		if (mBitmapTextureAtlasBike1Body.isLoadedToHardware()) {
			mBitmapTextureAtlasBike1Body.unload();
		}

		if (mBitmapTextureAtlasBike1Wheel.isLoadedToHardware()) {
			mBitmapTextureAtlasBike1Wheel.unload();
		}

		if (mBitmapTextureAtlasBike1SuspensionBack.isLoadedToHardware()) {
			mBitmapTextureAtlasBike1SuspensionBack.unload();
		}

		if (mBitmapTextureAtlasSmokeTexture.isLoadedToHardware()) {
			mBitmapTextureAtlasSmokeTexture.unload();
		}
		// Logged after the four bike atlases have been checked and unloaded where needed.
		Log.d("Unload", "Bike");

	}

	/*
	 * ===============================================================================================================
	 * CONTROL BUTTONS TEXTURES
	 * ===============================================================================
	 * ================
	 * ================================================================
	 * ========================
	 */
	public void loadControlButtonsTextures() {
		/*
		 * Brake Button
		 */
		if (mTextureRegionBrakeButton == null) {
			// The four control buttons each use a 150x160 atlas: brake, throttle, lean front and
			// lean back, in that order.
			mBitmapTextureAtlasBrakeButton = new BitmapTextureAtlas(
					activity.getTextureManager(), 150, 160,
					mNormalTextureOption);
			mTextureRegionBrakeButton = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasBrakeButton, context,
							"button/controls/brakebutton.png", 0, 0);
		}
		if (!mBitmapTextureAtlasBrakeButton.isLoadedToHardware()) {
			mBitmapTextureAtlasBrakeButton.load();
		}

		/*
		 * Throttle Button
		 */
		if (mTextureRegionThrottleButton == null) {
			mBitmapTextureAtlasThrottleButton = new BitmapTextureAtlas(
					activity.getTextureManager(), 150, 160,
					mNormalTextureOption);
			mTextureRegionThrottleButton = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasThrottleButton, context,
							"button/controls/throttlebutton.png", 0, 0);
		}
		if (!mBitmapTextureAtlasThrottleButton.isLoadedToHardware()) {
			mBitmapTextureAtlasThrottleButton.load();
		}

		/*
		 * Lean Front Button
		 */
		if (mTextureRegionLeanFrontButton == null) {
			mBitmapTextureAtlasLeanFrontButton = new BitmapTextureAtlas(
					activity.getTextureManager(), 150, 160,
					mNormalTextureOption);
			mTextureRegionLeanFrontButton = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLeanFrontButton,
							context, "button/controls/leanfronbuttont.png", 0,
							0);
		}
		if (!mBitmapTextureAtlasLeanFrontButton.isLoadedToHardware()) {
			mBitmapTextureAtlasLeanFrontButton.load();
		}

		/*
		 * Lean Back Button
		 */
		if (mTextureRegionLeanBackButton == null) {
			mBitmapTextureAtlasLeanBackButton = new BitmapTextureAtlas(
					activity.getTextureManager(), 150, 160,
					mNormalTextureOption);
			mTextureRegionLeanBackButton = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasLeanBackButton, context,
							"button/controls/leanbackbutton.png", 0, 0);
		}
		if (!mBitmapTextureAtlasLeanBackButton.isLoadedToHardware()) {
			mBitmapTextureAtlasLeanBackButton.load();
		}

		/*
		 * Distance Travelled
		 */
		if (mTextureRegionDistanceTravelled == null) {
			// The distance icon is read from the "hud" folder into a 32x32 atlas.
			mBitmapTextureAtlasDistanceTravelled = new BitmapTextureAtlas(
					activity.getTextureManager(), 32, 32, mNormalTextureOption);
			mTextureRegionDistanceTravelled = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasDistanceTravelled,
							context, "hud/distance.png", 0, 0);
		}
		if (!mBitmapTextureAtlasDistanceTravelled.isLoadedToHardware()) {

			mBitmapTextureAtlasDistanceTravelled.load();
		}

		/*
		 * Coin
		 */
		if (mTextureRegionCoin == null) {
			// The coin is shared with loadCoinTextures. Both use the same 32x32 atlas and image,
			// so the region is the same whichever of them creates it.
			mBitmapTextureAtlasCoin = new BitmapTextureAtlas(
					activity.getTextureManager(), 32, 32, mNormalTextureOption);
			mTextureRegionCoin = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasCoin, context,
							"game/assets/coin100.png", 0, 0);
		}
		if (!mBitmapTextureAtlasCoin.isLoadedToHardware()) {

			mBitmapTextureAtlasCoin.load();
		}

		/*
		 * Tilt Display
		 */
		if (mTextureRegionTiltControlImage == null) {
			// The tilt control image is 150x300, taller than the buttons.
			mBitmapTextureAtlasTiltControlImage = new BitmapTextureAtlas(
					activity.getTextureManager(), 150, 300,
					mNormalTextureOption);
			mTextureRegionTiltControlImage = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasTiltControlImage,
							context, "button/controls/controltiltbutton.png", 0,
							0);
		}
		if (!mBitmapTextureAtlasTiltControlImage.isLoadedToHardware()) {
			mBitmapTextureAtlasTiltControlImage.load();
		}

	}

	public void unLoadControlButtonTextures() {

		// Only the four button atlases are unloaded. The distance, coin and tilt images loaded
		// alongside them stay on the hardware. The button atlases are dereferenced directly, so
		// loadControlButtonTextures must have run first.
		if (mBitmapTextureAtlasBrakeButton.isLoadedToHardware()) {
			mBitmapTextureAtlasBrakeButton.unload();

		}

		if (mBitmapTextureAtlasThrottleButton.isLoadedToHardware()) {
			mBitmapTextureAtlasThrottleButton.unload();

		}

		if (mBitmapTextureAtlasLeanFrontButton.isLoadedToHardware()) {
			mBitmapTextureAtlasLeanFrontButton.unload();

		}

		if (mBitmapTextureAtlasLeanBackButton.isLoadedToHardware()) {
			mBitmapTextureAtlasLeanBackButton.unload();

		}

		// Logged once, after all four button atlases have been handled.
		Log.d("Unload", "Control");
	}

	/*
	 * ===============================================================================================================
	 * Other Assets
	 * ===============================================================================
	 * ================
	 * ================================================================
	 * ========================
	 */

	public void loadGameAssetsForLevelCountrySide() {

		// Countryside obstacle atlases are each sized to their image. For example, the wood bar is
		// 19x125 and the trunk 62x290.
		if (mTextureRegionWoodBar == null) {
			mBitmapTextureAtlasWoodBar = new BitmapTextureAtlas(
					activity.getTextureManager(), 19, 125, mNormalTextureOption);
			mTextureRegionWoodBar = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasWoodBar, context,
							"game/assets/woodbar.png", 0, 0);
		}
		if (!mBitmapTextureAtlasWoodBar.isLoadedToHardware()) {
			mBitmapTextureAtlasWoodBar.load();
		}

		if (mTextureRegionFallingTrunk == null) {
			mBitmapTextureAtlasFallingTrunk = new BitmapTextureAtlas(
					activity.getTextureManager(), 62, 290, mNormalTextureOption);
			mTextureRegionFallingTrunk = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasFallingTrunk, context,
							"game/assets/trunk.png", 0, 0);

		}
		if (!mBitmapTextureAtlasFallingTrunk.isLoadedToHardware()) {
			mBitmapTextureAtlasFallingTrunk.load();
		}

		if (mTextureRegionFallingTrunkBase == null) {
			mBitmapTextureAtlasFallingTrunkBase = new BitmapTextureAtlas(
					activity.getTextureManager(), 256, 45, mNormalTextureOption);
			mTextureRegionFallingTrunkBase = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasFallingTrunkBase,
							context, "game/assets/trunkbase.png", 0, 0);

		}
		if (!mBitmapTextureAtlasFallingTrunkBase.isLoadedToHardware()) {
			mBitmapTextureAtlasFallingTrunkBase.load();
		}

		if (mTextureRegionJumpingCurve == null) {
			mBitmapTextureAtlasJumpingCurve = new BitmapTextureAtlas(
					activity.getTextureManager(), 257, 139, mNormalTextureOption);
			mTextureRegionJumpingCurve = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasJumpingCurve, context,
							"game/assets/jumpingcurve.png", 0, 0);

		}
		if (!mBitmapTextureAtlasJumpingCurve.isLoadedToHardware()) {
			mBitmapTextureAtlasJumpingCurve.load();
		}

		if (mTextureRegionTrunkObs == null) {
			mBitmapTextureAtlasTrunkObs = new BitmapTextureAtlas(
					activity.getTextureManager(), 233, 36, mNormalTextureOption);
			mTextureRegionTrunkObs = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasTrunkObs, context,
							"game/assets/trunkobs.png", 0, 0);

		}
		if (!mBitmapTextureAtlasTrunkObs.isLoadedToHardware()) {
			mBitmapTextureAtlasTrunkObs.load();
		}

		if (mTextureRegionPlatform == null) {
			mBitmapTextureAtlasPlatform = new BitmapTextureAtlas(
					activity.getTextureManager(), 150, 500, mNormalTextureOption);
			mTextureRegionPlatform = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasPlatform, context,
							"game/assets/platform.png", 0, 0);
		}
		if (!mBitmapTextureAtlasPlatform.isLoadedToHardware()) {
			mBitmapTextureAtlasPlatform.load();
		}

		if (mTextureRegionWoodStack == null) {
			mBitmapTextureAtlasWoodStack = new BitmapTextureAtlas(
					activity.getTextureManager(), 300, 160, mNormalTextureOption);
			mTextureRegionWoodStack = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasWoodStack, context,
							"game/assets/woodstack.png", 0, 0);

		}
		if (!mBitmapTextureAtlasWoodStack.isLoadedToHardware()) {
			mBitmapTextureAtlasWoodStack.load();
		}

		if (mTextureRegionWoodPlatform == null) {
			// The wood platform and helper platform each use a 1000x600 atlas, the largest
			// obstacle atlases in this class.
			mBitmapTextureAtlasWoodPlatform = new BitmapTextureAtlas(
					activity.getTextureManager(), 1000, 600, mNormalTextureOption);
			mTextureRegionWoodPlatform = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasWoodPlatform, context,
							"game/assets/woodplatform.png", 0, 0);

		}
		if (!mBitmapTextureAtlasWoodPlatform.isLoadedToHardware()) {
			mBitmapTextureAtlasWoodPlatform.load();
		}

		if (mTextureRegionHelperPlatform == null) {
			mBitmapTextureAtlasHelperPlatform = new BitmapTextureAtlas(
					activity.getTextureManager(), 1000, 600, mNormalTextureOption);
			mTextureRegionHelperPlatform = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasHelperPlatform, context,
							"game/assets/helperplatform.png", 0, 0);

		}
		if (!mBitmapTextureAtlasHelperPlatform.isLoadedToHardware()) {
			mBitmapTextureAtlasHelperPlatform.load();
		}

		// The second wood stack uses its own 240x200 image, separate from the 300x160 first stack.
		if (mTextureRegionWoodStack2 == null) {
			mBitmapTextureAtlasWoodStack2 = new BitmapTextureAtlas(
					activity.getTextureManager(), 240, 200, mNormalTextureOption);
			mTextureRegionWoodStack2 = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasWoodStack2, context,
							"game/assets/woodstack2.png", 0, 0);

		}
		if (!mBitmapTextureAtlasWoodStack2.isLoadedToHardware()) {
			mBitmapTextureAtlasWoodStack2.load();
		}
	}
	
	public void loadGameAssetsForLevelWindMill(){
		
		// The shared start/finish sign; the 43x133 atlas is created here only if another level
		// loader has not already made it.
		if (mTextureRegionStartFinish == null) {
			mBitmapTextureAtlasRoadStartFinish = new BitmapTextureAtlas(
					activity.getTextureManager(), 43, 133, mNormalTextureOption);
			mTextureRegionStartFinish = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasRoadStartFinish,
							context, "game/assets/roadstartfinish.png", 0, 0);
		}
		if (!mBitmapTextureAtlasRoadStartFinish.isLoadedToHardware()) {
			mBitmapTextureAtlasRoadStartFinish.load();
		}

		if (mTextureRegionWindmillBlade == null) {
			// The windmill blade atlas is 507x443. The base region that follows is filled from
			// "windmillstick.png" in an 18x389 atlas.
			mBitmapTextureAtlasWindmillBlade = new BitmapTextureAtlas(
					activity.getTextureManager(), 507, 443, mNormalTextureOption);
			mTextureRegionWindmillBlade = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasWindmillBlade, context,
							"game/assets/windmillblade.png", 0, 0);

		}
		if (!mBitmapTextureAtlasWindmillBlade.isLoadedToHardware()) {
			mBitmapTextureAtlasWindmillBlade.load();
		}

		if (mTextureRegionWindmillBase == null) {
			mBitmapTextureAtlasWindmillBase = new BitmapTextureAtlas(
					activity.getTextureManager(), 18, 389, mNormalTextureOption);
			mTextureRegionWindmillBase = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasWindmillBase, context,
							"game/assets/windmillstick.png", 0, 0);

		}
		if (!mBitmapTextureAtlasWindmillBase.isLoadedToHardware()) {
			mBitmapTextureAtlasWindmillBase.load();
		}

		if (mTextureRegionWindmillSeaSaw == null) {
			// The seesaw plank atlas is 507x52, and its base that follows is 226x434.
			mBitmapTextureAtlasSeaSaw = new BitmapTextureAtlas(
					activity.getTextureManager(), 507, 52, mNormalTextureOption);
			mTextureRegionWindmillSeaSaw = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasSeaSaw, context,
							"game/assets/seasaw.png", 0, 0);

		}
		if (!mBitmapTextureAtlasSeaSaw.isLoadedToHardware()) {
			mBitmapTextureAtlasSeaSaw.load();
		}

		if (mTextureRegionWindmillSeaSawBase == null) {
			mBitmapTextureAtlasSeaSawBase = new BitmapTextureAtlas(
					activity.getTextureManager(), 226, 434, mNormalTextureOption);
			mTextureRegionWindmillSeaSawBase = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasSeaSawBase, context,
							"game/assets/seasawbase.png", 0, 0);

		}
		if (!mBitmapTextureAtlasSeaSawBase.isLoadedToHardware()) {
			mBitmapTextureAtlasSeaSawBase.load();
		}
		
		
	}
	
	public void loadRoadSigns(){
		
		// Road signs reuse the shared start/finish atlas, then add the road closed sign at 100x200
		// and the speed breaker at 50x100.
		if (mTextureRegionStartFinish == null) {
			mBitmapTextureAtlasRoadStartFinish = new BitmapTextureAtlas(
					activity.getTextureManager(), 43, 133, mNormalTextureOption);
			mTextureRegionStartFinish = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasRoadStartFinish,
							context, "game/assets/roadstartfinish.png", 0, 0);
		}
		if (!mBitmapTextureAtlasRoadStartFinish.isLoadedToHardware()) {
			mBitmapTextureAtlasRoadStartFinish.load();
		}

		if (mTextureRegionClosed == null) {
			mBitmapTextureAtlasRoadClosed = new BitmapTextureAtlas(
					activity.getTextureManager(), 100, 200, mNormalTextureOption);
			mTextureRegionClosed = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasRoadClosed, context,
							"game/assets/roadclosed.png", 0, 0);

		}
		if (!mBitmapTextureAtlasRoadClosed.isLoadedToHardware()) {
			mBitmapTextureAtlasRoadClosed.load();
		}
		
		if (mTextureRegionSpeedBreaker == null) {
			mBitmapTextureAtlasSpeedBreaker = new BitmapTextureAtlas(
					activity.getTextureManager(), 50, 100, mNormalTextureOption);
			mTextureRegionSpeedBreaker = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasSpeedBreaker, context,
							"game/assets/speedbreaker.png", 0, 0);
		}
		if (!mBitmapTextureAtlasSpeedBreaker.isLoadedToHardware()) {
			mBitmapTextureAtlasSpeedBreaker.load();
		}
		
		
	}

	public void loadPurchaseLayerTextures() {

		// The purchase and close images both use 200x37 atlases.
		if (mTextureRegionPurchaseNow == null) {
			mBitmapTextureAtlasPurchaseNow = new BitmapTextureAtlas(
					activity.getTextureManager(), 200, 37, mNormalTextureOption);
			mTextureRegionPurchaseNow = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasPurchaseNow, context,
							"purchase/purchase.png", 0, 0);
		}
		if (!mBitmapTextureAtlasPurchaseNow.isLoadedToHardware()) {
			mBitmapTextureAtlasPurchaseNow.load();
		}

		if (mTextureRegionClose == null) {
			mBitmapTextureAtlasClose = new BitmapTextureAtlas(
					activity.getTextureManager(), 200, 37, mNormalTextureOption);
			mTextureRegionClose = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasClose, context,
							"purchase/close.png", 0, 0);
		}
		if (!mBitmapTextureAtlasClose.isLoadedToHardware()) {
			mBitmapTextureAtlasClose.load();
		}

	}

	public void loadCoinTextures() {

		// Same atlas size and image as the coin block in loadControlButtonTextures, so calling
		// either method first leaves the same region.
		if (mTextureRegionCoin == null) {
			mBitmapTextureAtlasCoin = new BitmapTextureAtlas(activity
					.getTextureManager(), 32, 32, mNormalTextureOption);
			mTextureRegionCoin = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasCoin, context,
							"game/assets/coin100.png", 0, 0);

		}
		if (!mBitmapTextureAtlasCoin.isLoadedToHardware()) {

			mBitmapTextureAtlasCoin.load();
		}

	}

	/*
	 * ===============================================================================================================
	 * GAME PAUSED TEXTURES LOADING
	 * ===============================================================================
	 * ================
	 * ================================================================
	 * ========================
	 */
	public void loadPauseMenuTextures() {

		// The pause background uses the same 580x387 size as the menu and option backgrounds.
		if (mTextureRegionPauseMenuBackGround == null) {
			mBitmapTextureAtlasPauseMenuBackGround = new BitmapTextureAtlas(
					activity.getTextureManager(), 580, 387,
					mNormalTextureOption);
			mTextureRegionPauseMenuBackGround = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasPauseMenuBackGround,
							context, "pausemenu/gamepaused.png", 0, 0);
		}
		if (!mBitmapTextureAtlasPauseMenuBackGround.isLoadedToHardware()) {
			mBitmapTextureAtlasPauseMenuBackGround.load();
		}

		/*
		 * Retry Button
		 */
		if (mTextureRegionPauseMenuRetryButton == null) {
			// The retry button is 150x30, and the exit-to-menu button that follows is 320x30.
			mBitmapTextureAtlasPauseMenuRetryButton = new BitmapTextureAtlas(
					activity.getTextureManager(), 150, 30,
					mNormalTextureOption);
			mTextureRegionPauseMenuRetryButton = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasPauseMenuRetryButton,
							context, "pausemenu/retrybutton.png", 0, 0);
		}
		if (!mBitmapTextureAtlasPauseMenuRetryButton.isLoadedToHardware()) {
			mBitmapTextureAtlasPauseMenuRetryButton.load();
		}

		/*
		 * Exit Main Button
		 */
		if (mTextureRegionPauseMenuExitMainMenuButton == null) {
			mBitmapTextureAtlasPauseMenuExitMainMenuButton = new BitmapTextureAtlas(
					activity.getTextureManager(), 320, 30,
					mNormalTextureOption);
			mTextureRegionPauseMenuExitMainMenuButton = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(
							mBitmapTextureAtlasPauseMenuExitMainMenuButton,
							context, "pausemenu/exittomainmenubutton.png", 0, 0);
		}
		if (!mBitmapTextureAtlasPauseMenuExitMainMenuButton
				.isLoadedToHardware()) {
			mBitmapTextureAtlasPauseMenuExitMainMenuButton.load();
		}

		/*
		 * Back Button
		 */
		if (mTextureRegionBackButton == null) {
			mBitmapTextureAtlasBackButton = new BitmapTextureAtlas(
					activity.getTextureManager(), 36, 36, mNormalTextureOption);
			mTextureRegionBackButton = BitmapTextureAtlasTextureRegionFactory
					.createFromAsset(mBitmapTextureAtlasBackButton, context,
							"button/backbutton.png", 0, 0);
		}
		if (!mBitmapTextureAtlasBackButton.isLoadedToHardware()) {
			mBitmapTextureAtlasBackButton.load();
		}

	}

	public static void loadStuntScoreFonts() {

		// Each of the three fonts is created only while its field is null, so repeated calls just
		// return.
		if (mScoreFont == null) {

			// Builds a 32-point bold serif font on a 256x256 texture with antialiasing.
			mScoreFont = FontFactory.create(activity.getFontManager(),
					activity.getTextureManager(), 256, 256, Typeface.create(
							Typeface.SERIF, Typeface.BOLD), 32, true,
					-256);
			// "+50" gives three glyphs: "+", "5" and "0".
			mScoreFont.prepareLetters(("+50").toCharArray());
			mScoreFont.load();

		}
		/*
		 * Stunt Score Loading Stunt Font
		 */
		if (mWheelieFont == null) {

			// A 20-point bold-italic serif font on its own 256x256 texture.
			mWheelieFont = FontFactory.create(activity.getFontManager(),
					activity.getTextureManager(), 256, 256, Typeface.create(
							Typeface.SERIF, Typeface.BOLD_ITALIC), 20, true,
					-256);
			// The string includes a space, capitals and lower-case letters, a colon and the digits
			// 0 to 9. Repeated letters are rendered only once.
			mWheelieFont
					.prepareLetters(("AmeturePerfectPROStuntManWheelManFrontBackFlip WheelieCompleteFailed:T1234567890")
							.toCharArray());
			mWheelieFont.load();
		}
		/*
		 * Loading Purchase Font
		 */
		if (mPurchaseFont == null) {

			// Same face, size and letter set as the wheelie font; only the colour argument
			// differs.
			mPurchaseFont = FontFactory.create(activity.getFontManager(),
					activity.getTextureManager(), 256, 256, Typeface.create(
							Typeface.SERIF, Typeface.BOLD_ITALIC), 20, true,
					-1);
			// Prepares exactly the same characters as the wheelie font, so both fonts carry the
			// same glyph set.
			mPurchaseFont
					.prepareLetters(("AmeturePerfectPROStuntManWheelManFrontBackFlip WheelieCompleteFailed:T1234567890")
							.toCharArray());
			mPurchaseFont.load();
		}

	}

	// ===========================================================
	// FONTS
	// ===========================================================

	public static Font levelScoreFont;

	private static void LevelSelectionLayerFonts() {

		// Created once, from a TrueType file in the assets. FontFactory keeps its own asset base
		// path, so the "gfx/" base path set in setup does not apply to this file name.
		if (levelScoreFont == null) {
			levelScoreFont = FontFactory.createFromAsset(
					activity.getFontManager(), activity.getTextureManager(),
					256, 256, activity.getAssets(), "fonts/zorque.ttf", 16,
					true, -256);
			// Pre-renders 18 distinct glyphs: the ten digits, L, O, C, K, E, D, "/" and "m".
			levelScoreFont.prepareLetters(("0123456789LOCKED/m").toCharArray());
			levelScoreFont.load();

		}
	}

	private static void unLoadLevelSelectionLayerFonts() {

		// Unloads the font and clears the field, so the next LevelSelectionLayerFonts call builds
		// a new one. When the field is already null, nothing happens.
		if (levelScoreFont != null) {
			levelScoreFont.unload();
			levelScoreFont = null;

		}
	}

	/**
	 * Replaced on every loadLoadingSceneFonts call. The next three fonts are created once each by
	 * loadStuntScoreFonts.
	 */
	public static Font mLoadingFont;
	public static Font mScoreFont;
	public static Font mWheelieFont;
	public static Font mPurchaseFont;

}
