package com.appodeal.ads.unified;

import android.app.Activity;

import com.appodeal.ads.utils.app.AppState;

/** Stand-in for the mediation SDK's adapter app-state listener. */
public interface UnifiedAppStateChangeListener {
    void onAppStateChanged(Activity activity, AppState appState, boolean interstitialOrRewardedVideoActive);
}
