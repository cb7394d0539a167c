/*
 * Forwards app lifecycle callbacks to the owning AdRequester through its static handleAppState. A
 * state change passes its activity and state through unchanged, and a configuration change is
 * reported as AppState.ConfChanged.
 */
package ad.core;

import android.app.Activity;
import android.content.res.Configuration;

import ad.sdk.core.utils.AppStateCallbacks;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.utils.app.AppState;

public class AppStateListener extends AppStateCallbacks {
	public final AdRequester owner;

	public AppStateListener(AdRequester owner) {
		this.owner = owner;
	}

	@Override
	public void onAppStateChanged(Activity activity, AppState appState) {
		AdRequester.handleAppState(owner, activity, appState);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		AdRequester.handleAppState(owner, Appodeal.e, AppState.ConfChanged);
	}
}
