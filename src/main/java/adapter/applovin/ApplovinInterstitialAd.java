package adapter.applovin;

import android.app.Activity;

import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinSdk;
import com.appodealx.sdk.AdError;
import com.appodealx.sdk.FullScreenAdListener;

/**
 * The concrete full-screen AppLovin ad: shows the ad that ApplovinFullScreenListener.adReceived
 * stored, with that same listener taking the display, click and playback callbacks.
 */
public class ApplovinInterstitialAd extends ApplovinFullScreenAd {

    public ApplovinInterstitialAd(String zoneToken, AppLovinSdk sdk, FullScreenAdListener adListener) {
        super(zoneToken, sdk, adListener);
    }

    @Override
    public void show(Activity activity) {
        if (ad == null) {
            adListener.onFullScreenAdFailedToShow(AdError.RendererNotReady);
            return;
        }
        AppLovinInterstitialAdDialog dialog = new AppLovinInterstitialAdDialog(sdk, activity);
        dialog.setAdDisplayListener(callback);
        dialog.setAdClickListener(callback);
        dialog.setAdVideoPlaybackListener(callback);
        dialog.showAndRender(ad);
    }
}
