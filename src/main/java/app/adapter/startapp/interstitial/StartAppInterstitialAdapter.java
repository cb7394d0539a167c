/*
 * Loads and shows a StartApp full-page ad. load creates the ad and one listener that serves as
 * both video listener and load listener, and show reuses that same listener, so show needs a prior
 * load; onDestroy clears both fields.
 */
package app.adapter.startapp.interstitial;

import android.app.Activity;

import app.adapter.startapp.FullscreenCallbackListener;

import com.appodeal.ads.adapters.startapp.StartAppNetwork;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.startapp.sdk.adsbase.StartAppAd;

public class StartAppInterstitialAdapter extends UnifiedInterstitial<StartAppNetwork.a_2> {
    public StartAppAd ad;
    public FullscreenCallbackListener<UnifiedInterstitialCallback> listener;

    @Override
    public void load(Activity activity, UnifiedInterstitialParams interstitialParams, StartAppNetwork.a_2 serverParams, UnifiedInterstitialCallback callback) throws Exception {
        ad = new StartAppAd(activity);
        listener = new FullscreenCallbackListener<>(callback);
        ad.setVideoListener(listener);
        ad.loadAd(StartAppAd.AdMode.FULLPAGE, serverParams.a(activity), listener);
    }

    @Override
    public void show(Activity activity, UnifiedInterstitialCallback callback) {
        // A missing ad (no load yet, or after onDestroy) or one that is not ready yet is reported
        // as a show failure instead of being shown.
        if (ad != null && ad.isReady()) {
            ad.showAd(listener);
        } else {
            callback.onAdShowFailed();
        }
    }

    @Override
    public void onDestroy() {
        ad = null;
        listener = null;
    }
}
