/*
 * Presents the same style of dimmed unlock prompt over level selection, here for the
 * "unlock_graveyard" item, with the coin threshold taken from index 3 of minCoinsToUnlock.
 * onLoadLayer creates the rectangle, texts and buttons once, registers the buttons for touch and
 * attaches everything. onShowLayer refreshes the messages from the current total. A purchase that
 * completes through mPurchaseFinishedListener tops up the player's bought coins by the shortfall
 * and switches back to LevelSelectionLayer, which the close button also does.
 */
package Layers;

import Billing.IabHelper;
import Billing.IabResult;
import Billing.Purchase;

import Managers.GameLevelManager;
import Managers.ResourceManager;
import Managers.SceneManager;

import Utils.GrowButton;
import Utils.UserData;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.util.HorizontalAlign;

public class PurchaseShadow extends ManagedLayer{

	/**
	 * Single shared instance handed out by getInstance; its entities and load flag persist across
	 * shows.
	 */
	private static final PurchaseShadow INSTANCE = new PurchaseShadow();
	private Rectangle mBackGround;
	private GrowButton mPurchseNow;
	private GrowButton mClose;
	private Text mPrchaseHeading, mPrchaseText, mCoinsText;
	/**
	 * Third argument to launchPurchaseFlow for this layer's purchase, paired with
	 * mPurchaseFinishedListener.
	 */
	private final int BUILD = 123456;
	
	@Override
	public void onLoadLayer() {
		// Guarded by mHasLoaded so that entities are built, touch areas registered and children
		// attached just once, however often the layer is loaded.
		if(!mHasLoaded){
			mHasLoaded=true;
			ResourceManager.getInstance().LevelSelectionLayerTextures();
			ResourceManager.getInstance().loadPurchaseLayerTextures();
			
			if(mBackGround == null){
				mBackGround = new Rectangle(0, 0, ResourceManager.engine.getCamera().getWidth(), ResourceManager.engine.getCamera().getHeight(), 
		        		 ResourceManager.activity.getVertexBufferObjectManager());
				// 60% black across the whole camera, dimming what lies beneath the prompt.
				mBackGround.setColor(0,0,0, 0.6f);
			}
			
			if(mPrchaseHeading==null){
				mPrchaseHeading=new Text(10, 30, ResourceManager.mPurchaseFont,
						"The GRAVEYARD", new TextOptions(AutoWrap.LETTERS,460,HorizontalAlign.CENTER), ResourceManager.activity.getVertexBufferObjectManager());
			}
			if(mPrchaseText==null){
				// Capacity 3000 fits the long message set in onShowLayer; the heading, built
				// without a capacity, can hold only "The GRAVEYARD".
				mPrchaseText=new Text(10, 80, ResourceManager.mPurchaseFont,
						"You Do Not Have Sufficient Coins To \n Unlock This Level",3000
						, new TextOptions(AutoWrap.LETTERS,460,HorizontalAlign.LEFT), ResourceManager.activity.getVertexBufferObjectManager());
			}
			if(mPurchseNow == null){
				mPurchseNow = new GrowButton(30, 280, ResourceManager.mTextureRegionPurchaseNow){
					@Override
					public void onClick() {
					try{
						// Inside the try, the async-in-progress check stops a second launch while
						// one is pending, and a thrown exception is swallowed without feedback.
						if(!ResourceManager.mIabHelper.mAsyncInProgress){	
						ResourceManager.mIabHelper.launchPurchaseFlow(ResourceManager.activity, "unlock_graveyard", BUILD ,
								mPurchaseFinishedListener);
						
					  }
					}catch(Exception e){
						
					}
					}
				};
			}
			if(mCoinsText==null){
				// Index 3 threshold minus current coins: 400 needed and 150 held shows "250 More
				// Coins Required ". Later texts must stay within the 50-character capacity.
				mCoinsText=new Text(10,230, ResourceManager.mWheelieFont, 
						String.valueOf(Integer.toString(GameLevelManager.getInstance().minCoinsToUnlock[3]-GameLevelManager.getInstance().getTotalCoins())+" More Coins Required ")
						,50,new TextOptions(AutoWrap.LETTERS,460,HorizontalAlign.CENTER), ResourceManager.activity.getVertexBufferObjectManager());
				mCoinsText.setScale(1.3f);
			}
			if(mClose == null){
				mClose = new GrowButton(250, 280, ResourceManager.mTextureRegionClose){
					@Override
					public void onClick() {
						onHideLayer();
						SceneManager.getInstance().showLayer(LevelSelectionLayer.getInstance(), false, false, false);
					} 
				};
			}
		
			mPurchseNow.setScales(1.0f, 1.1f);
			mClose.setScales(1.0f, 1.1f);
			mPrchaseHeading.setScale(1.8f);
			
			registerTouchArea(mPurchseNow);
			registerTouchArea(mClose);

		    // Children draw in attach order, so the background is behind and the coin line is
		    // drawn over the rest.
		    attachChild(mBackGround);
			attachChild(mPrchaseText);
			attachChild(mPrchaseHeading);
			attachChild(mPurchseNow);
			attachChild(mClose);
			attachChild(mCoinsText);
		}
	}
	
	public static PurchaseShadow getInstance(){
		return INSTANCE;
	}
	
	public PurchaseShadow(){
		super();
	}

	@Override
	public void onShowLayer() {
		// Needs onLoadLayer to have run first so that mPrchaseText and mCoinsText exist; the
		// shortfall is recomputed from the live total on every show.
		mPrchaseText.setText("We found that you currently have total of \n" + 
		Integer.toString(GameLevelManager.getInstance().getTotalCoins())+" Coins." 
		+" You need "+
		Integer.toString(GameLevelManager.getInstance().minCoinsToUnlock[3]-GameLevelManager.getInstance().getTotalCoins()) 
		+ " more coins to Unlock this level." + " Come back when you have sufficient coins to"+
		" Unlock this level or you can purchase this level to UnLock it now.");
		mCoinsText.setText(String.valueOf(Integer.toString(GameLevelManager.getInstance().minCoinsToUnlock[3]-GameLevelManager.getInstance().getTotalCoins())+" More Coins Required "));
	}

	@Override
	public void onHideLayer() {
		// Hides the top layer via SceneManager and brings back LevelSelectionLayer with every flag
		// false.
		SceneManager.getInstance().hideLayer();
		SceneManager.getInstance().showLayer(LevelSelectionLayer.getInstance(), false,false,false);
	}

	@Override
	public void onUnloadLayer() {
	}

	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener
    = new IabHelper.OnIabPurchaseFinishedListener() {
	public void onIabPurchaseFinished(IabResult result, 
	Purchase purchase) 
	{
	// Returns early on failure, so purchase is only read after a successful result and only
	// "unlock_graveyard" triggers the credit.
	if (result.isFailure()) {
	return;
	}      
	else if (purchase.getSku().equals("unlock_graveyard")) {
		// Adds only the missing amount: a threshold of 400 and a total of 150 credits 250. With
		// enough coins already held, nothing changes and the prompt remains.
		if(GameLevelManager.getInstance().minCoinsToUnlock[3] > GameLevelManager.getInstance().getTotalCoins()){
			UserData.getInstance().addCoinsToBought((GameLevelManager.getInstance().minCoinsToUnlock[3])-GameLevelManager.getInstance().getTotalCoins());
			SceneManager.getInstance().hideLayer();
			SceneManager.getInstance().showLayer(LevelSelectionLayer.getInstance(), false,false,false);
		}
		// give user access to premium content  and update the UI
		}
	}
	};
}
