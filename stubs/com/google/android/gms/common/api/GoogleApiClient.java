// Stand-in for Google Play services' GoogleApiClient: never connects.
package com.google.android.gms.common.api;

public class GoogleApiClient {

	public boolean isConnected() {
		return false;
	}

	public void reconnect() {
	}
}
