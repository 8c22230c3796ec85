// Stand-in for the Play Games sign-in helper GameHelper: never tries to sign in, so the player is never signed in.
package GoogleService;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {

	private final GoogleApiClient apiClient = new GoogleApiClient();

	public interface GameHelperListener {
		void onSignInFailed();

		void onSignInSucceeded();
	}

	public GameHelper(Activity activity) {
	}

	public GoogleApiClient getApiClient() {
		return apiClient;
	}

	public boolean isSignedIn() {
		return false;
	}

	public void onStart(Activity activity) {
	}

	public void onActivityResult(int requestCode, int responseCode, Intent data) {
	}
}
