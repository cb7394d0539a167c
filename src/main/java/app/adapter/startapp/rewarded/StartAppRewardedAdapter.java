/*
 * Loads and shows a StartApp rewarded video for the unified rewarded pipeline. load refuses
 * devices below API 16 (JELLY_BEAN) with AdTypeNotSupportedInAdapter before creating anything.
 * Otherwise it creates the ad and one listener that serves both video events and the load, and
 * show reuses that listener and needs a ready ad from a prior load.
 */
package app.adapter.startapp.rewarded;

import android.app.Activity;
import android.os.Build;

import app.adapter.startapp.FullscreenCallbackListener;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.startapp.StartAppNetwork;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.startapp.sdk.adsbase.StartAppAd;

public class StartAppRewardedAdapter extends UnifiedRewarded<StartAppNetwork.a_2> {
    public StartAppAd ad;
    public FullscreenCallbackListener<UnifiedRewardedCallback> listener;

    @Override
    public void load(Activity activity, UnifiedRewardedParams rewardedParams, StartAppNetwork.a_2 serverParams, UnifiedRewardedCallback callback) throws Exception {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            callback.onAdLoadFailed(LoadingError.AdTypeNotSupportedInAdapter);
            return;
        }

        ad = new StartAppAd(activity);
        listener = new FullscreenCallbackListener<>(callback);
        ad.setVideoListener(listener);
        ad.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, serverParams.a(activity), listener);
    }

    @Override
    public void onDestroy() {
        ad = null;
        listener = null;
    }

    @Override
    public void show(Activity activity, UnifiedRewardedCallback callback) {
        // With no ad (below API 16, no load, or after onDestroy) or an unready one, the callback
        // gets a show failure.
        if (ad != null && ad.isReady()) {
            ad.showAd(listener);
        } else {
            callback.onAdShowFailed();
        }
    }
}
