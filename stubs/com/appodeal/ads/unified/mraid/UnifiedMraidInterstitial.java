/*
 * load gets its params from the subclass and sends markup that is a network URL to requestMraid
 * and other markup to loadMraid. loadMraid fails on empty markup, or else keeps the params and
 * reports a load. show reports shown then closed once per kept load, or else a show failure.
 */
package com.appodeal.ads.unified.mraid;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;

/**
 * Stand-in for the Appodeal mediation SDK's MRAID interstitial base: load takes the format's
 * params; markup given as a URL is fetched through requestMraid, other markup goes to loadMraid,
 * which keeps it (the renderer is not rebuilt).
 */
public abstract class UnifiedMraidInterstitial<NetworkParams> extends UnifiedInterstitial<NetworkParams> {
    public UnifiedMraidNetworkParams loadedParams;

    public abstract UnifiedMraidNetworkParams obtainMraidParams(Activity activity, UnifiedInterstitialParams params,
                                                                NetworkParams networkParams, UnifiedInterstitialCallback callback);

    public abstract void requestMraid(Context context, UnifiedInterstitialParams params, UnifiedMraidNetworkParams mraidParams,
                                      UnifiedInterstitialCallback callback, String url);

    @Override
    public void load(Activity activity, UnifiedInterstitialParams params, NetworkParams networkParams,
                     UnifiedInterstitialCallback callback) {
        UnifiedMraidNetworkParams mraidParams = obtainMraidParams(activity, params, networkParams, callback);
        if (URLUtil.isNetworkUrl(mraidParams.adm)) {
            requestMraid(activity, params, mraidParams, callback, mraidParams.adm);
        } else {
            loadMraid(activity, params, mraidParams, callback);
        }
    }

    public void loadMraid(Context context, UnifiedInterstitialParams params, UnifiedMraidNetworkParams mraidParams,
                          UnifiedInterstitialCallback callback) {
        if (TextUtils.isEmpty(mraidParams.adm)) {
            callback.onAdLoadFailed(LoadingError.InvalidAssets);
        } else {
            loadedParams = mraidParams;
            callback.onAdLoaded();
        }
    }

    @Override
    public void show(Activity activity, UnifiedInterstitialCallback callback) {
        if (loadedParams == null) {
            callback.onAdShowFailed();
        } else {
            loadedParams = null;
            callback.onAdShown();
            callback.onAdClosed();
        }
    }

    @Override
    public void onDestroy() {
        loadedParams = null;
    }
}
