// Stand-in for Chartboost's CBError: just the two error enums the delegate callbacks name.
package com.chartboost.sdk.Model;

public final class CBError {

	private CBError() {
	}

	public enum CBImpressionError {
		INTERNAL,
		NO_AD_FOUND
	}

	public enum CBClickError {
		URI_INVALID,
		URI_UNRECOGNIZED
	}
}
