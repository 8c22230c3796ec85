// Stand-in for AdColony's AdColonyAdListener: the stand-in never plays an ad, so never calls it.
package com.jirbo.adcolony;

public interface AdColonyAdListener {

	void onAdColonyAdAttemptFinished(AdColonyAd ad);

	void onAdColonyAdStarted(AdColonyAd ad);
}
