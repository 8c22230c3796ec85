// Stand-in for AdMob's AdListener: the stand-in ads never call it.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdLoaded() {
	}
}
