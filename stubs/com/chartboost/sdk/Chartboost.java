// Stand-in for the Chartboost SDK: starts, caches and shows nothing.
package com.chartboost.sdk;

import android.app.Activity;

public final class Chartboost {

	private Chartboost() {
	}

	public static void startWithAppId(Activity activity, String appId, String appSignature) {
	}

	public static void setDelegate(ChartboostDelegate delegate) {
	}

	public static void onCreate(Activity activity) {
	}

	public static void onStart(Activity activity) {
	}

	public static void onResume(Activity activity) {
	}

	public static void onPause(Activity activity) {
	}

	public static void onStop(Activity activity) {
	}

	public static void onDestroy(Activity activity) {
	}

	/** No Chartboost ad is ever on screen, so the back press is never consumed. */
	public static boolean onBackPressed() {
		return false;
	}

	public static void cacheInterstitial(String location) {
	}

	public static void showInterstitial(String location) {
	}

	public static void showMoreApps(String location) {
	}
}
