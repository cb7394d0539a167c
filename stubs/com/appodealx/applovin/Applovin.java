// Stand-in for the AppodealX exchange's AppLovin adapter: it hands the reply's token to the
// project's ApplovinBanner and ApplovinInterstitialAd.
package com.appodealx.applovin;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdk;
import com.appodealx.sdk.BannerListener;
import com.appodealx.sdk.BannerView;
import com.appodealx.sdk.FullScreenAd;
import com.appodealx.sdk.FullScreenAdListener;
import com.appodealx.sdk.InternalAdapterInterface;

import org.json.JSONArray;
import org.json.JSONObject;

import adapter.applovin.ApplovinBanner;
import adapter.applovin.ApplovinInterstitialAd;

public class Applovin implements InternalAdapterInterface {
    public static class a_2 {
        /** Told once the AppLovin SDK is ready. */
        public interface a_3 {
            void a(AppLovinSdk sdk);
        }
    }

    @Override
    public JSONArray getBannerRequestInfo(Activity activity, JSONObject json) {
        return InternalAdapterInterface.info("applovin", "format", "banner");
    }

    @Override
    public JSONArray getInterstitialRequestInfo(Activity activity, JSONObject json) {
        return InternalAdapterInterface.info("applovin", "format", "interstitial");
    }

    @Override
    public JSONArray getRewardedVideoRequestInfo(Activity activity, JSONObject json) {
        return InternalAdapterInterface.info("applovin", "format", "rewarded");
    }

    @Override
    public void loadBanner(Activity activity, BannerView bannerView, JSONObject json, BannerListener listener) {
        new ApplovinBanner(bannerView, json.optString("token"), AppLovinSdk.getInstance(activity), listener).load();
    }

    @Override
    public void loadInterstitial(Activity activity, JSONObject json, FullScreenAd ad, FullScreenAdListener listener) {
        new ApplovinInterstitialAd(json.optString("token"), AppLovinSdk.getInstance(activity), listener).load();
    }

    @Override
    public void loadRewardedVideo(Activity activity, JSONObject json, FullScreenAd ad, FullScreenAdListener listener) {
        loadInterstitial(activity, json, ad, listener);
    }
}
