package com.appodeal.ads;

import com.appodeal.ads.unified.UnifiedAppStateChangeListener;

/** Stand-in for the mediation SDK's service (analytics/attribution) with its app-state listener. */
public class ApdService {
    private final UnifiedAppStateChangeListener listener;

    public ApdService(UnifiedAppStateChangeListener listener) {
        this.listener = listener;
    }

    public UnifiedAppStateChangeListener getAppStateChangeListener() {
        return listener;
    }
}
