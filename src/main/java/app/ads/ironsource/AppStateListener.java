/*
 * Forwards the host app's lifecycle changes to the IronSource SDK. A Paused state passes the
 * activity to IronSource.a, and a Resumed state passes it to IronSource.b.
 */
package app.ads.ironsource;

import android.app.Activity;

import com.appodeal.ads.unified.UnifiedAppStateChangeListener;
import com.appodeal.ads.utils.app.AppState;
import com.ironsource.mediationsdk.IronSource;

public final class AppStateListener implements UnifiedAppStateChangeListener {

    @Override
    public void onAppStateChanged(Activity activity, AppState appState, boolean interstitialOrRewardedVideoActive) {
        // While an interstitial or rewarded video is active, no forwarding happens at all. Any
        // state other than Paused or Resumed falls through the switch without a call.
        if (!interstitialOrRewardedVideoActive) {
            switch (appState) {
                case Paused:
                    IronSource.a(activity);
                    break;
                case Resumed:
                    IronSource.b(activity);
                    break;
            }
        }
    }
}
