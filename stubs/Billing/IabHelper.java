// Stand-in for Google's in-app billing sample IabHelper: talks to no store. Setup succeeds, nothing is owned and every
// purchase fails, unless a test has recorded the SKU as owned with recordOwnedSkuForTest.
package Billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class IabHelper {

	static final int BILLING_RESPONSE_RESULT_OK = 0;
	static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

	private static final Set<String> ownedSkus = ConcurrentHashMap.newKeySet();

	public boolean mAsyncInProgress = false;

	public interface OnIabSetupFinishedListener {
		void onIabSetupFinished(IabResult result);
	}

	public interface QueryInventoryFinishedListener {
		void onQueryInventoryFinished(IabResult result, Inventory inventory);
	}

	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(IabResult result, Purchase purchase);
	}

	/** The key is neither checked nor used. */
	public IabHelper(Context context, String base64PublicKey) {
	}

	public void startSetup(OnIabSetupFinishedListener listener) {
		listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
	}

	public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
		listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."),
				new Inventory(ownedSkus));
	}

	public void launchPurchaseFlow(Activity activity, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
		mAsyncInProgress = true;
		IabResult result;
		Purchase purchase;
		if (ownedSkus.contains(sku)) {
			result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Success");
			purchase = new Purchase(sku);
		} else {
			result = new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "No purchase made for " + sku);
			purchase = null;
		}
		mAsyncInProgress = false;
		listener.onIabPurchaseFinished(result, purchase);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
	}

	/** Test hook: from now on the stand-in store counts this SKU as owned. */
	public static void recordOwnedSkuForTest(String sku) {
		ownedSkus.add(sku);
	}

	/** Test hook: the stand-in store owns nothing again. */
	public static void clearOwnedSkusForTest() {
		ownedSkus.clear();
	}
}
