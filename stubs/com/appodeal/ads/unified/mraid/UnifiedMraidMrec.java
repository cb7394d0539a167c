/*
 * load routes markup as the interstitial base does. loadMraid fails on empty markup, or else keeps
 * the params and reports a load with a new blank View. onDestroy drops the kept params.
 */
package com.appodeal.ads.unified.mraid;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedMrec;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;

/**
 * Stand-in for the Appodeal mediation SDK's MRAID MREC base: as the interstitial one, and a loaded
 * markup is reported with a plain view.
 */
public abstract class UnifiedMraidMrec<NetworkParams> extends UnifiedMrec<NetworkParams> {
    public UnifiedMraidNetworkParams loadedParams;

    public abstract UnifiedMraidNetworkParams obtainMraidParams(Activity activity, UnifiedMrecParams params,
                                                                NetworkParams networkParams, UnifiedMrecCallback callback);

    public abstract void requestMraid(Context context, UnifiedMrecParams params, UnifiedMraidNetworkParams mraidParams,
                                      UnifiedMrecCallback callback, String url);

    @Override
    public void load(Activity activity, UnifiedMrecParams params, NetworkParams networkParams,
                     UnifiedMrecCallback callback) {
        UnifiedMraidNetworkParams mraidParams = obtainMraidParams(activity, params, networkParams, callback);
        if (URLUtil.isNetworkUrl(mraidParams.adm)) {
            requestMraid(activity, params, mraidParams, callback, mraidParams.adm);
        } else {
            loadMraid(activity, params, mraidParams, callback);
        }
    }

    public void loadMraid(Context context, UnifiedMrecParams params, UnifiedMraidNetworkParams mraidParams,
                          UnifiedMrecCallback callback) {
        if (TextUtils.isEmpty(mraidParams.adm)) {
            callback.onAdLoadFailed(LoadingError.InvalidAssets);
        } else {
            loadedParams = mraidParams;
            callback.onAdLoaded(new View(context));
        }
    }

    @Override
    public void onDestroy() {
        loadedParams = null;
    }
}
