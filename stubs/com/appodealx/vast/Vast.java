// Stand-in for the AppodealX exchange's VAST adapter: a reply with markup ("adm") fills a full-screen
// ad whose show reports shown, completed and closed; without markup, NoFill.
package com.appodealx.vast;

import android.app.Activity;
import android.text.TextUtils;

import com.appodealx.sdk.AdError;
import com.appodealx.sdk.FullScreenAd;
import com.appodealx.sdk.FullScreenAdListener;
import com.appodealx.sdk.FullScreenAdObject;
import com.appodealx.sdk.InternalAdapterInterface;

import org.json.JSONArray;
import org.json.JSONObject;

public class Vast implements InternalAdapterInterface {
    @Override
    public JSONArray getInterstitialRequestInfo(Activity activity, JSONObject json) {
        return InternalAdapterInterface.info("vast", "format", "interstitial");
    }

    @Override
    public void loadInterstitial(Activity activity, JSONObject json, FullScreenAd ad, final FullScreenAdListener listener) {
        if (TextUtils.isEmpty(json.optString("adm"))) {
            listener.onFullScreenAdFailedToLoad(AdError.NoFill);
            return;
        }
        listener.onFullScreenAdLoaded(new FullScreenAdObject() {
            @Override
            public void show(Activity activity) {
                listener.onFullScreenAdShown();
                listener.onFullScreenAdCompleted();
                listener.onFullScreenAdClosed(true);
            }
        });
    }
}
