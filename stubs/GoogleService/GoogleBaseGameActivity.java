// Stand-in for the Play Games base activity: gives the game a GameHelper (which never signs in) before the engine starts.
package GoogleService;

import android.os.Bundle;

import org.andengine.ui.activity.BaseGameActivity;

public abstract class GoogleBaseGameActivity extends BaseGameActivity implements GameHelper.GameHelperListener {

	protected GameHelper mHelper;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		mHelper = new GameHelper(this);
		super.onCreate(savedInstanceState);
	}

	public void initChartBoost() {
	}
}
