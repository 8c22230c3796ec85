// Stand-in for the IabResult of Google's in-app billing sample: a response code (0 = OK) and a message.
package Billing;

public class IabResult {

	private final int response;
	private final String message;

	public IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public boolean isSuccess() {
		return response == IabHelper.BILLING_RESPONSE_RESULT_OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		// This shows the raw code, unlike the sample's IabResult, which prints the code's
		// description.
		return "IabResult: " + message + " (response: " + response + ")";
	}
}
