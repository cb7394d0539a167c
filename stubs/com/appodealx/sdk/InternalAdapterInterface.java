// Stand-in for the AppodealX exchange SDK's network-adapter interface. A format an adapter does not
// serve adds no request info and fails its load with InternalError.
package com.appodealx.sdk;

import android.app.Activity;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public interface InternalAdapterInterface {
    /** One request-info entry: the network's name and one value of its own. */
    static JSONArray info(String network, String key, Object value) {
        try {
            return new JSONArray().put(new JSONObject().put("network", network).put(key, value));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }

    default JSONArray getBannerRequestInfo(Activity activity, JSONObject json) {
        return new JSONArray();
    }

    default JSONArray getInterstitialRequestInfo(Activity activity, JSONObject json) {
        return new JSONArray();
    }

    default JSONArray getRewardedVideoRequestInfo(Activity activity, JSONObject json) {
        return new JSONArray();
    }

    default JSONArray getNativeRequestInfo(Activity activity, JSONObject json) {
        return new JSONArray();
    }

    default void setLogging(boolean enabled) {
    }

    default void loadBanner(Activity activity, BannerView bannerView, JSONObject json, BannerListener listener) {
        listener.onBannerFailedToLoad(AdError.InternalError);
    }

    default void loadInterstitial(Activity activity, JSONObject json, FullScreenAd ad, FullScreenAdListener listener) {
        listener.onFullScreenAdFailedToLoad(AdError.InternalError);
    }

    default void loadRewardedVideo(Activity activity, JSONObject json, FullScreenAd ad, FullScreenAdListener listener) {
        listener.onFullScreenAdFailedToLoad(AdError.InternalError);
    }

    default void loadNative(Activity activity, JSONObject json, Map<String, String> params, NativeAd ad,
                            NativeListener listener) {
        listener.onNativeFailedToLoad(AdError.InternalError);
    }
}
