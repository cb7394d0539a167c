package com.appodeal.ads;

import android.content.Context;
import android.webkit.WebSettings;

/**
 * Stand-in for the mediation SDK's user data (advertising id and its tracking limit) as consent
 * allows it; the SDK sets the values it holds.
 */
public class RestrictedData {
    public String ifa;
    public boolean limitAdTracking;

    public String getIfa() {
        return ifa;
    }

    public boolean isLimitAdTrackingEnabled() {
        return limitAdTracking;
    }

    public String getHttpAgent(Context context) {
        return WebSettings.getDefaultUserAgent(context);
    }
}
