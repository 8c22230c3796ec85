// Stand-in for the AdColony SDK: no zone ever has an ad; it only remembers its listeners so a test can hand out a reward.
package com.jirbo.adcolony;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdColony {

	private static final List<AdColonyV4VCListener> v4vcListeners = new CopyOnWriteArrayList<>();
	private static final List<AdColonyAdAvailabilityListener> availabilityListeners = new CopyOnWriteArrayList<>();

	private AdColony() {
	}

	public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
	}

	public static void addV4VCListener(AdColonyV4VCListener listener) {
		v4vcListeners.add(listener);
	}

	public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
		availabilityListeners.add(listener);
	}

	public static void pause() {
	}

	public static void resume(Activity activity) {
	}

	/** "off": the zone serves no ads (never "active" or "loading"). */
	public static String statusForZone(String zoneId) {
		return "off";
	}

	/** Test hook: hands every registered V4VC listener a successful reward of the given amount. */
	public static void deliverRewardForTest(int amount) {
		for (AdColonyV4VCListener listener : v4vcListeners) {
			listener.onAdColonyV4VCReward(new AdColonyV4VCReward(true, amount));
		}
	}
}
