package com.appodeal.ads.unified;

import org.json.JSONObject;

/** Stand-in for the mediation SDK's click-tracking result listener. */
public interface UnifiedAdCallbackClickTrackListener {
    void onTrackSuccess(JSONObject data);

    void onTrackError();
}
