package com.appodeal.ads.unified;

import android.app.Activity;

import com.appodeal.ads.utils.app.AppState;

/** Stand-in for the Appodeal mediation SDK's app-state hook of a network adapter. */
public interface UnifiedAppStateChangeListener {
    void onAppStateChanged(Activity activity, AppState appState, boolean interstitialOrRewardedVideoActive);
}
