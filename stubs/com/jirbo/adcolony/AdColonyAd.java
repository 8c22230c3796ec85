// Stand-in for AdColony's AdColonyAd: an ad that never plays.
package com.jirbo.adcolony;

public class AdColonyAd {

	AdColonyAd() {
	}
}
