/*
 * Shows a singleton dimmed overlay that states how many coins the rooftop level still needs and
 * offers to buy it through in-app billing. The shortfall is minCoinsToUnlock[2] minus the player's
 * total coins. It is computed when the texts are built and again in onShowLayer, so each showing
 * uses the current total. The buy button starts a purchase of "unlock_rooftop", and on success the
 * finished listener adds the shortfall to bought coins and returns to LevelSelectionLayer. The
 * close button and onHideLayer also lead back to LevelSelectionLayer.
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

public class PurchaseBuilding extends ManagedLayer {

	private static final PurchaseBuilding INSTANCE = new PurchaseBuilding();
	private Rectangle mBackGround;
	/**
	 * Request code handed to launchPurchaseFlow together with this layer's listener.
	 */
	private final int BUILD = 12345;
	private Text mPrchaseHeading, mPrchaseText, mCoinsText;
	private GrowButton mPurchseNow, mClose;

	public static PurchaseBuilding getInstance() {
		return INSTANCE;
	}

	@Override
	public void onLoadLayer() {
		if (mHasLoaded == false) {
			mHasLoaded = true;

			ResourceManager.getInstance().LevelSelectionLayerTextures();
			ResourceManager.getInstance().loadPurchaseLayerTextures();

			/*
			 * mBackGround
			 */
			if (mBackGround == null) {
				// Covers the whole camera with black at 60% opacity, dimming whatever is drawn
				// beneath the layer.
				mBackGround = new Rectangle(0, 0, ResourceManager.engine.getCamera().getWidth(),
						ResourceManager.engine.getCamera().getHeight(),
						ResourceManager.activity.getVertexBufferObjectManager());
				mBackGround.setColor(0, 0, 0, 0.6f);
			}

			/*
			 * mPrchaseHeading
			 */
			if (mPrchaseHeading == null) {
				mPrchaseHeading = new Text(10, 30, ResourceManager.mPurchaseFont, "The ROOFTOP", new TextOptions(
						AutoWrap.LETTERS, 460, HorizontalAlign.CENTER),
						ResourceManager.activity.getVertexBufferObjectManager());

			}

			/*
			 * mPrchaseText
			 */
			if (mPrchaseText == null) {
				// A capacity of 3000 characters leaves room for the longer message set in
				// onShowLayer, since an AndEngine Text cannot show more characters than its
				// capacity.
				mPrchaseText = new Text(10, 80, ResourceManager.mPurchaseFont,
						"You Do Not Have Sufficient Coins To" + " \n Unlock This Level",
						3000, new TextOptions(AutoWrap.LETTERS, 460, HorizontalAlign.LEFT),
						ResourceManager.activity.getVertexBufferObjectManager());
			}

			/*
			 * mCoinsText
			 */
			if (mCoinsText == null) {
				// Shortfall example: if 500 coins are needed and the player has 320, this reads
				// "180 More Coins Required ", within the 50-character capacity.
				mCoinsText = new Text(10, 230, ResourceManager.mWheelieFont, (Integer
						.toString(GameLevelManager.getInstance().minCoinsToUnlock[2]
								- GameLevelManager.getInstance().getTotalCoins()) + " More Coins Required "), 50,
						new TextOptions(AutoWrap.LETTERS, 460, HorizontalAlign.CENTER),
						ResourceManager.activity.getVertexBufferObjectManager());
				mCoinsText.setScale(1.3f);
			}

			/*
			 * mPurchseNow
			 */
			if (mPurchseNow == null) {
				mPurchseNow = new GrowButton(30, 280, ResourceManager.mTextureRegionPurchaseNow) {
					@Override
					public void onClick() {
						try {
							// A purchase flow starts only while the helper's mAsyncInProgress flag
							// is false, so tapping again while a flow is running does nothing.
							if (!ResourceManager.mIabHelper.mAsyncInProgress) {
								ResourceManager.mIabHelper.launchPurchaseFlow(ResourceManager.activity,
										"unlock_rooftop", BUILD, mPurchaseFinishedListener);
							}
						} catch (Exception e) {

						}
					}
				};
			}

			/*
			 * mClose
			 */
			if (mClose == null) {
				mClose = new GrowButton(250, 280, ResourceManager.mTextureRegionClose) {
					@Override
					public void onClick() {
						PurchaseBuilding.this.onHideLayer();
						SceneManager.getInstance().showLayer(LevelSelectionLayer.getInstance(), false, false, false);
					}
				};
			}

			mPurchseNow.setScales(1, 1.1f);
			mClose.setScales(1, 1.1f);
			mPrchaseHeading.setScale(1.8f);

			registerTouchArea(mPurchseNow);
			registerTouchArea(mClose);

			attachChild(mBackGround);
			attachChild(mPrchaseText);
			attachChild(mPrchaseHeading);
			attachChild(mPurchseNow);
			attachChild(mClose);
			attachChild(mCoinsText);
		}
	}

	@Override
	public void onShowLayer() {
		// Rebuilt on every show, because the texts made in onLoadLayer hold the coin count from
		// load time.
		mPrchaseText.setText("We found that you currently have total of \n"
				+ Integer.toString(GameLevelManager.getInstance().getTotalCoins())
				+ " Coins. You need "
				+ Integer.toString(GameLevelManager
						.getInstance().minCoinsToUnlock[2]
								- GameLevelManager.getInstance().getTotalCoins())
				+ " more coins to Unlock this level. Come back when you have sufficient coins to Unlock this level "
				+ "or you can purchase this level to UnLock it now.");
		mCoinsText.setText(Integer
				.toString(GameLevelManager.getInstance().minCoinsToUnlock[2]
						- GameLevelManager.getInstance().getTotalCoins()) + " More Coins Required ");
	}

	@Override
	public void onHideLayer() {
		SceneManager.getInstance().hideLayer();
		SceneManager.getInstance().showLayer(LevelSelectionLayer.getInstance(), false, false, false);
	}

	@Override
	public void onUnloadLayer() {
	}

	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		@Override
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			// A failed purchase returns with no change, and the overlay stays open.
			if (result.isFailure()) {
				return;
			}

			// Only this item counts, and coins are added only while the player is still short:
			// needing 500 with 320 owned adds 180; with enough coins already, nothing is added and
			// the overlay stays.
			if (purchase.getSku().equals("unlock_rooftop")) {
				if (GameLevelManager.getInstance().minCoinsToUnlock[2] > GameLevelManager
						.getInstance().getTotalCoins()) {
					UserData.getInstance()
							.addCoinsToBought(GameLevelManager
									.getInstance().minCoinsToUnlock[2]
											- GameLevelManager.getInstance().getTotalCoins());
					SceneManager.getInstance().hideLayer();
					SceneManager.getInstance().showLayer(LevelSelectionLayer.getInstance(), false, false, false);
				}
			}
		}
	};
}
