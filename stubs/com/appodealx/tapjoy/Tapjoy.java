// Stand-in for the AppodealX exchange's Tapjoy adapter: it connects Tapjoy with the request's
// sdk_key through the project's TapjoyConnectListener and puts the user token it is handed into
// its request info.
package com.appodealx.tapjoy;

import android.app.Activity;

import com.appodealx.sdk.InternalAdapterInterface;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.tapjoy.TapjoyConnectListener;

public class Tapjoy implements InternalAdapterInterface {
    public String token;

    public static void a(Tapjoy tapjoy, String token) {
        tapjoy.token = token;
    }

    private JSONArray requestInfo(Activity activity, JSONObject json) {
        if (token == null) {
            com.tapjoy.Tapjoy.connect(activity, json.optString("sdk_key"), new TapjoyConnectListener(this));
        }
        return token == null ? new JSONArray() : InternalAdapterInterface.info("tapjoy", "token", token);
    }

    @Override
    public JSONArray getInterstitialRequestInfo(Activity activity, JSONObject json) {
        return requestInfo(activity, json);
    }

    @Override
    public JSONArray getRewardedVideoRequestInfo(Activity activity, JSONObject json) {
        return requestInfo(activity, json);
    }
}
