/*
 * Loads and shows a StartApp ad in VIDEO mode for the unified video pipeline. One listener serves
 * as video listener, load listener and show listener, and onDestroy clears both the ad and that
 * listener.
 */
package app.adapter.startapp.video;

import android.app.Activity;

import app.adapter.startapp.FullscreenCallbackListener;

import com.appodeal.ads.adapters.startapp.StartAppNetwork;
import com.appodeal.ads.unified.UnifiedVideo;
import com.appodeal.ads.unified.UnifiedVideoCallback;
import com.appodeal.ads.unified.UnifiedVideoParams;
import com.startapp.sdk.adsbase.StartAppAd;

public class StartAppVideoAdapter extends UnifiedVideo<StartAppNetwork.a_2> {
    public StartAppAd ad;
    public FullscreenCallbackListener<UnifiedVideoCallback> listener;

    @Override
    public void load(Activity activity, UnifiedVideoParams videoParams, StartAppNetwork.a_2 serverParams, UnifiedVideoCallback callback) throws Exception {
        ad = new StartAppAd(activity);
        listener = new FullscreenCallbackListener<>(callback);
        ad.setVideoListener(listener);
        ad.loadAd(StartAppAd.AdMode.VIDEO, serverParams.a(activity), listener);
    }

    @Override
    public void onDestroy() {
        ad = null;
        listener = null;
    }

    @Override
    public void show(Activity activity, UnifiedVideoCallback callback) {
        // show fails through the callback unless a loaded, ready ad is held.
        if (ad != null && ad.isReady()) {
            ad.showAd(listener);
        } else {
            callback.onAdShowFailed();
        }
    }
}
