/*
 * Builds physics for up to thirteen independent terrain pieces. Each piece is a slot n that pairs
 * PhysicsEditorLoader loader n with Sprite mterrain n, and every multi-argument method takes its
 * arguments in that same slot order. The expected sequence is: construct (which creates the
 * loaders), set the shared asset base path, create the sprites, load each slot's XML into the
 * shared physics world against its sprite, attach the sprites to an entity, toggle bodies by name,
 * and finally unload. Sprite creation and loading read static state from ResourceManager (engine,
 * context, physics world), so that state must be ready before those calls.
 */
package Managers;

import android.util.Log;

import java.io.IOException;

import org.andengine.entity.Entity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andlabs.andengine.extension.physicsloader.PhysicsEditorLoader;

/**
 * The loader and sprite fields are public and index-matched: loader7 always loads against
 * mterrain7, and only loader7 is searched for the eighth body name. A sprite field stays null
 * until createSpritesForLoader receives a non-null texture for that slot.
 */
public class PhysicsLoaderManager {

	/*** LOADER **/
	public PhysicsEditorLoader loader, loader1, loader2, loader3, loader4, loader5, loader6, loader7, loader8, loader9, loader10, loader11, loader12;
	
	/*** SPRITES ***/
	public Sprite mterrain, mterrain1, mterrain2, mterrain3, mterrain4, mterrain5, mterrain6, mterrain7, mterrain8, mterrain9, mterrain10, mterrain11, mterrain12;
	
	
	/**************/
	/* Constructor
	/**************/
	
	public PhysicsLoaderManager(){
		// Loaders exist from construction, so the later per-slot calls on loader fields find an
		// object unless a caller overwrites the public fields.
		getInstancePhysicsLoader();
	}
	
	/**
	 * Calling this again replaces all thirteen loaders with fresh ones and drops whatever base
	 * path and bodies the old ones held. The asset path must then be set again before the next
	 * load.
	 */
	public void getInstancePhysicsLoader(){
		loader = new PhysicsEditorLoader();
		loader1 = new PhysicsEditorLoader();
		loader2 = new PhysicsEditorLoader();
		loader3 = new PhysicsEditorLoader();
		loader4 = new PhysicsEditorLoader();
		loader5 = new PhysicsEditorLoader();
		loader6 = new PhysicsEditorLoader();
		loader7 = new PhysicsEditorLoader();
		loader8 = new PhysicsEditorLoader();
		loader9 = new PhysicsEditorLoader();
		loader10 = new PhysicsEditorLoader();
		loader11 = new PhysicsEditorLoader();
		loader12 = new PhysicsEditorLoader();
		
	}
	
	/*****************************************/
	/* 			PHYSICS LOADER MANAGER
	/*****************************************/
	
	public void setPhysicsLoaderAssetPath(String pPath){
		// One base path is shared by every slot, so the per-slot XML names passed to
		// loadLoadersWithXMLs must all sit under the same asset folder.
		loader.setAssetBasePath(pPath);
		loader1.setAssetBasePath(pPath);
		loader2.setAssetBasePath(pPath);
		loader3.setAssetBasePath(pPath);
		loader4.setAssetBasePath(pPath);
		loader5.setAssetBasePath(pPath);
		loader6.setAssetBasePath(pPath);
		loader7.setAssetBasePath(pPath);
		loader8.setAssetBasePath(pPath);
		loader9.setAssetBasePath(pPath);
		loader10.setAssetBasePath(pPath);
		loader11.setAssetBasePath(pPath);
		loader12.setAssetBasePath(pPath);
	}
	
	/**
	 * Takes an x, a y and a texture region per slot. A null region skips that slot and leaves its
	 * field as it was: null on first use, or the sprite from an earlier call. This must run before
	 * loadLoadersWithXMLs, which passes these sprite fields to the loaders.
	 */
	public void createSpritesForLoader(float pTerrainStartX, float pTerrainStartY, ITextureRegion mTextureterrain,
									   float pTerrain1StartX, float pTerrain1StartY, ITextureRegion mTextureterrain1,
									   float pTerrain2StartX, float pTerrain2StartY, ITextureRegion mTextureterrain2,
									   float pTerrain3StartX, float pTerrain3StartY, ITextureRegion mTextureterrain3,
									   float pTerrain4StartX, float pTerrain4StartY, ITextureRegion mTextureterrain4,
									   float pTerrain5StartX, float pTerrain5StartY, ITextureRegion mTextureterrain5,
									   float pTerrain6StartX, float pTerrain6StartY, ITextureRegion mTextureterrain6,
									   float pTerrain7StartX, float pTerrain7StartY, ITextureRegion mTextureterrain7,
									   float pTerrain8StartX, float pTerrain8StartY, ITextureRegion mTextureterrain8,
									   float pTerrain9StartX, float pTerrain9StartY, ITextureRegion mTextureterrain9,
									   float pTerrain10StartX, float pTerrain10StartY, ITextureRegion mTextureterrain10,
									   float pTerrain11StartX, float pTerrain11StartY, ITextureRegion mTextureterrain11,
									   float pTerrain12StartX, float pTerrain12StartY, ITextureRegion mTextureterrain12){
	
		// The sprite is sized to the region's own width and height, so a 256 by 128 region given
		// at (100, 40) yields a 256 by 128 sprite positioned at (100, 40). ResourceManager.engine
		// must already be non-null here.
		if(mTextureterrain != null)
			mterrain = new Sprite(pTerrainStartX, pTerrainStartY, mTextureterrain.getWidth(), mTextureterrain.getHeight(), mTextureterrain, ResourceManager.engine.getVertexBufferObjectManager());
		
		if(mTextureterrain1 != null)
			mterrain1 = new Sprite(pTerrain1StartX, pTerrain1StartY, mTextureterrain1.getWidth(), mTextureterrain1.getHeight(), mTextureterrain1, ResourceManager.engine.getVertexBufferObjectManager());
		
		if(mTextureterrain2 != null)
			mterrain2 = new Sprite(pTerrain2StartX, pTerrain2StartY, mTextureterrain2.getWidth(), mTextureterrain2.getHeight(), mTextureterrain2, ResourceManager.engine.getVertexBufferObjectManager());
		
		if(mTextureterrain3 != null)
			mterrain3 = new Sprite(pTerrain3StartX, pTerrain3StartY, mTextureterrain3.getWidth(), mTextureterrain3.getHeight(), mTextureterrain3, ResourceManager.engine.getVertexBufferObjectManager());
		
		if(mTextureterrain4 != null)
			mterrain4 = new Sprite(pTerrain4StartX, pTerrain4StartY, mTextureterrain4.getWidth(), mTextureterrain4.getHeight(), mTextureterrain4, ResourceManager.engine.getVertexBufferObjectManager());
		
		if(mTextureterrain5 != null)
			mterrain5 = new Sprite(pTerrain5StartX, pTerrain5StartY, mTextureterrain5.getWidth(), mTextureterrain5.getHeight(), mTextureterrain5, ResourceManager.engine.getVertexBufferObjectManager());
		
		if(mTextureterrain6 != null)
			mterrain6 = new Sprite(pTerrain6StartX, pTerrain6StartY, mTextureterrain6.getWidth(), mTextureterrain6.getHeight(), mTextureterrain6, ResourceManager.engine.getVertexBufferObjectManager());
	
		if(mTextureterrain7 != null)
			mterrain7 = new Sprite(pTerrain7StartX, pTerrain7StartY, mTextureterrain7.getWidth(), mTextureterrain7.getHeight(), mTextureterrain7, ResourceManager.engine.getVertexBufferObjectManager());
		
		if(mTextureterrain8 != null)
			mterrain8 = new Sprite(pTerrain8StartX, pTerrain8StartY, mTextureterrain8.getWidth(), mTextureterrain8.getHeight(), mTextureterrain8, ResourceManager.engine.getVertexBufferObjectManager());
		
		if(mTextureterrain9 != null)
			mterrain9 = new Sprite(pTerrain9StartX, pTerrain9StartY, mTextureterrain9.getWidth(), mTextureterrain9.getHeight(), mTextureterrain9, ResourceManager.engine.getVertexBufferObjectManager());
	
		if(mTextureterrain10 != null)
			mterrain10 = new Sprite(pTerrain10StartX, pTerrain10StartY, mTextureterrain10.getWidth(), mTextureterrain10.getHeight(), mTextureterrain10, ResourceManager.engine.getVertexBufferObjectManager());

		if(mTextureterrain11 != null)
			mterrain11 = new Sprite(pTerrain11StartX, pTerrain11StartY, mTextureterrain11.getWidth(), mTextureterrain11.getHeight(), mTextureterrain11, ResourceManager.engine.getVertexBufferObjectManager());

		if(mTextureterrain12 != null)
			mterrain12 = new Sprite(pTerrain12StartX, pTerrain12StartY, mTextureterrain12.getWidth(), mTextureterrain12.getHeight(), mTextureterrain12, ResourceManager.engine.getVertexBufferObjectManager());

	
	}
	
	/**
	 * A null path skips that slot. A non-null path whose slot has a null sprite is still handed to
	 * the loader with that null sprite.
	 */
	public void loadLoadersWithXMLs(String pTerrainPath, String pTerrain1Path, String pTerrain2Path, String pTerrain3Path,
									String pTerrain4Path, String pTerrain5Path, String pTerrain6Path, String pTerrain7Path,
									String pTerrain8Path, String pTerrain9Path, String pTerrain10Path, String pTerrain11Path,
									String pTerrain12Path){
		 
		// Each slot has its own try block, so an IOException in one slot is caught and discarded
		// without logging, and the later slots still load. The method returns normally either way,
		// so a caller cannot tell from here which slots failed.
		if(pTerrainPath != null)
			try {
				// Bodies go into ResourceManager.mPhysicsWorld, the single world shared by all
				// slots, and are tied to this slot's sprite. The two false flags are passed
				// unchanged for every slot.
				loader.load(ResourceManager.getContext(), ResourceManager.mPhysicsWorld, pTerrainPath, mterrain, false, false);
			} catch (IOException e) {}
		
		if(pTerrain1Path != null)
			try {
				loader1.load(ResourceManager.getContext(), ResourceManager.mPhysicsWorld, pTerrain1Path, mterrain1, false, false);
			} catch (IOException e) {}
		
		if(pTerrain2Path != null)
			try {
				loader2.load(ResourceManager.getContext(), ResourceManager.mPhysicsWorld, pTerrain2Path, mterrain2, false, false);
			} catch (IOException e) {}
		
		if(pTerrain3Path != null)
			try {
				loader3.load(ResourceManager.getContext(), ResourceManager.mPhysicsWorld, pTerrain3Path, mterrain3, false, false);
			} catch (IOException e) {}
		
		if(pTerrain4Path != null)
			try {
				loader4.load(ResourceManager.getContext(), ResourceManager.mPhysicsWorld, pTerrain4Path, mterrain4, false, false);
			} catch (IOException e) {}
		
		if(pTerrain5Path != null)
			try {
				loader5.load(ResourceManager.getContext(), ResourceManager.mPhysicsWorld, pTerrain5Path, mterrain5, false, false);
			} catch (IOException e) {}
		
		if(pTerrain6Path != null)
			try {
				loader6.load(ResourceManager.getContext(), ResourceManager.mPhysicsWorld, pTerrain6Path, mterrain6, false, false);
			} catch (IOException e) {}
		
		if(pTerrain7Path != null)
			try {
				loader7.load(ResourceManager.getContext(), ResourceManager.mPhysicsWorld, pTerrain7Path, mterrain7, false, false);
			} catch (IOException e) {}
		
		if(pTerrain8Path != null)
			try {
				loader8.load(ResourceManager.getContext(), ResourceManager.mPhysicsWorld, pTerrain8Path, mterrain8, false, false);
			} catch (IOException e) {}
		
		if(pTerrain9Path != null)
			try {
				loader9.load(ResourceManager.getContext(), ResourceManager.mPhysicsWorld, pTerrain9Path, mterrain9, false, false);
			} catch (IOException e) {}
		
		if(pTerrain10Path != null)
			try {
				loader10.load(ResourceManager.getContext(), ResourceManager.mPhysicsWorld, pTerrain10Path, mterrain10, false, false);
			} catch (IOException e) {}

		if(pTerrain11Path != null)
			try {
				loader11.load(ResourceManager.getContext(), ResourceManager.mPhysicsWorld, pTerrain11Path, mterrain11, false, false);
			} catch (IOException e) {}

		if(pTerrain12Path != null)
			try {
				loader12.load(ResourceManager.getContext(), ResourceManager.mPhysicsWorld, pTerrain12Path, mterrain12, false, false);
			} catch (IOException e) {}

	}
	
	/**
	 * Attaches each non-null sprite to the given entity in slot order 0 to 12, which also becomes
	 * their order among the entity's new children.
	 */
	public void attachChildsTo(Entity mEntity){
		
		if(mterrain !=null)
			mEntity.attachChild(mterrain);
		
		if(mterrain1 !=null)
			mEntity.attachChild(mterrain1);
		
		if(mterrain2 !=null)
			mEntity.attachChild(mterrain2);
		
		if(mterrain3 !=null)
			mEntity.attachChild(mterrain3);
		
		if(mterrain4 !=null)
			mEntity.attachChild(mterrain4);
		
		if(mterrain5 !=null)
			mEntity.attachChild(mterrain5);
		
		if(mterrain6 !=null)
			mEntity.attachChild(mterrain6);
		
		if(mterrain7 !=null)
			mEntity.attachChild(mterrain7);
		
		if(mterrain8 !=null)
			mEntity.attachChild(mterrain8);
		
		if(mterrain9 !=null)
			mEntity.attachChild(mterrain9);
		
		if(mterrain10 !=null)
			mEntity.attachChild(mterrain10);

		if(mterrain11 !=null)
			mEntity.attachChild(mterrain11);

		if(mterrain12 !=null)
			mEntity.attachChild(mterrain12);

	}
	
	/**
	 * Only sprites are released here: each is detached from its parent and then disposed. Loaders
	 * and the bodies they created in the physics world are not touched. Detaching first takes the
	 * sprite out of the scene graph before its resources are freed.
	 */
	public void unLoaderLoaderData(){
		
		// Logs under the tag "Unload" on every call, even when no sprite was ever created.
		Log.d("Unload","Loader Data");
		
		if(mterrain!=null){
			mterrain.detachSelf();
			mterrain.dispose();
		}
		
		if(mterrain1!=null){
			mterrain1.detachSelf();
			mterrain1.dispose();
		}
		
		if(mterrain2!=null){
			mterrain2.detachSelf();
			mterrain2.dispose();
		}
		
		if(mterrain3!=null){
			mterrain3.detachSelf();
			mterrain3.dispose();
		}
		
		if(mterrain4!=null){
			mterrain4.detachSelf();
			mterrain4.dispose();
		}
		
		if(mterrain5!=null){
			mterrain5.detachSelf();
			mterrain5.dispose();
		}
		
		if(mterrain6!=null){
			mterrain6.detachSelf();
			mterrain6.dispose();
		}
		
		if(mterrain7!=null){
			mterrain7.detachSelf();
			mterrain7.dispose();
		}
		
		if(mterrain8!=null){
			mterrain8.detachSelf();
			mterrain8.dispose();
		}
		
		if(mterrain9!=null){
			mterrain9.detachSelf();
			mterrain9.dispose();
		}
		
		if(mterrain10!=null){
			mterrain10.detachSelf();
			mterrain10.dispose();
		}

		if(mterrain11!=null){
			mterrain11.detachSelf();
			mterrain11.dispose();
		}

		if(mterrain12!=null){
			mterrain12.detachSelf();
			mterrain12.dispose();
		}

		// This only asks the VM to collect garbage; it does not guarantee that the disposed
		// sprites are reclaimed at this point.
		System.gc();
	}
	
	/**
	 * Sets the active flag to true on named bodies, looking up each name only in its own slot's
	 * loader. A null name skips the slot, and a name the loader does not know (getBody returns
	 * null) is skipped silently. For example, ActivateBody("rock", null, ..., null) touches only
	 * loader's body "rock"; to reach a "rock" in loader3 it must be the fourth argument.
	 */
	public void ActivateBody(String pBodyName, String pBodyName1, String pBodyName2, String pBodyName3,
							 String pBodyName4, String pBodyName5, String pBodyName6, String pBodyName7,
							 String pBodyName8, String pBodyName9, String pBodyName10, String pBodyName11,
							 String pBodyName12){
		
		// The nested ifs have no braces, so the inner check and setActive both belong to the outer
		// null test. getBody runs twice for each found name, once to test and once to act.
		if(pBodyName != null)
			if(loader.getBody(pBodyName) != null)
				loader.getBody(pBodyName).setActive(true);
				
		if(pBodyName1 != null)
			if(loader1.getBody(pBodyName1) != null)
				loader1.getBody(pBodyName1).setActive(true);
					
		if(pBodyName2 != null)
			if(loader2.getBody(pBodyName2) != null)
				loader2.getBody(pBodyName2).setActive(true);
					
		if(pBodyName3 != null)
			if(loader3.getBody(pBodyName3) != null)
				loader3.getBody(pBodyName3).setActive(true);
					
		if(pBodyName4 != null)
			if(loader4.getBody(pBodyName4) != null)
				loader4.getBody(pBodyName4).setActive(true);
					
		if(pBodyName5 != null)
			if(loader5.getBody(pBodyName5) != null)
				loader5.getBody(pBodyName5).setActive(true);
					
		if(pBodyName6 != null)
			if(loader6.getBody(pBodyName6) != null)
				loader6.getBody(pBodyName6).setActive(true);
					
		if(pBodyName7 != null)
			if(loader7.getBody(pBodyName7) != null)
				loader7.getBody(pBodyName7).setActive(true);
					
		if(pBodyName8 != null)
			if(loader8.getBody(pBodyName8) != null)
				loader8.getBody(pBodyName8).setActive(true);
					
		if(pBodyName9 != null)
			if(loader9.getBody(pBodyName9) != null)
				loader9.getBody(pBodyName9).setActive(true);
					
		if(pBodyName10 != null)
			if(loader10.getBody(pBodyName10) != null)
				loader10.getBody(pBodyName10).setActive(true);

		if(pBodyName11 != null)
			if(loader11.getBody(pBodyName11) != null)
				loader11.getBody(pBodyName11).setActive(true);

		if(pBodyName12 != null)
			if(loader12.getBody(pBodyName12) != null)
				loader12.getBody(pBodyName12).setActive(true);

		
	}
	
	/**
	 * Mirrors ActivateBody using setActive(false), with the same slot order and the same skipping
	 * of null or unknown names. Passing a body that is already inactive just sets false again.
	 */
	public void DeActivateBody(String pBodyName, String pBodyName1, String pBodyName2, String pBodyName3,
			 String pBodyName4, String pBodyName5, String pBodyName6, String pBodyName7,
			 String pBodyName8, String pBodyName9, String pBodyName10, String pBodyName11,
			 String pBodyName12){
		
			// The indentation here differs from ActivateBody, but each outer if still governs only
			// its nested if and that if's call.
			if(pBodyName != null)
			if(loader.getBody(pBodyName) != null)
				loader.getBody(pBodyName).setActive(false);
				
			if(pBodyName1 != null)
			if(loader1.getBody(pBodyName1) != null)
				loader1.getBody(pBodyName1).setActive(false);
			
			if(pBodyName2 != null)
			if(loader2.getBody(pBodyName2) != null)
				loader2.getBody(pBodyName2).setActive(false);
			
			if(pBodyName3 != null)
			if(loader3.getBody(pBodyName3) != null)
				loader3.getBody(pBodyName3).setActive(false);
			
			if(pBodyName4 != null)
			if(loader4.getBody(pBodyName4) != null)
				loader4.getBody(pBodyName4).setActive(false);
			
			if(pBodyName5 != null)
			if(loader5.getBody(pBodyName5) != null)
				loader5.getBody(pBodyName5).setActive(false);
			
			if(pBodyName6 != null)
			if(loader6.getBody(pBodyName6) != null)
				loader6.getBody(pBodyName6).setActive(false);
			
			if(pBodyName7 != null)
			if(loader7.getBody(pBodyName7) != null)
				loader7.getBody(pBodyName7).setActive(false);
			
			if(pBodyName8 != null)
			if(loader8.getBody(pBodyName8) != null)
				loader8.getBody(pBodyName8).setActive(false);
			
			if(pBodyName9 != null)
			if(loader9.getBody(pBodyName9) != null)
				loader9.getBody(pBodyName9).setActive(false);
			
			if(pBodyName10 != null)
			if(loader10.getBody(pBodyName10) != null)
				loader10.getBody(pBodyName10).setActive(false);

			if(pBodyName11 != null)
			if(loader11.getBody(pBodyName11) != null)
				loader11.getBody(pBodyName11).setActive(false);

			if(pBodyName12 != null)
			if(loader12.getBody(pBodyName12) != null)
				loader12.getBody(pBodyName12).setActive(false);

	}
	
}
