// Stand-in for AdColony's AdColonyAdAvailabilityListener: the stand-in never reports an ad as available.
package com.jirbo.adcolony;

public interface AdColonyAdAvailabilityListener {

	void onAdColonyAdAvailabilityChange(boolean available, String zoneId);
}
