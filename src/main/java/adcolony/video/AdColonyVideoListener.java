/*
 * Turns AdColony interstitial events into unified video callback calls, one to one. Unlike the
 * rewarded listener it has no reward listener, so nothing here ever reports the ad as finished.
 * The adapter is shared with the listener: it receives the filled ad.
 */
package adcolony.video;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedVideoCallback;

/**
 * Keeps the filled ad on the adapter and reports AdColony's load, show and close events to the
 * unified video callback.
 */
public class AdColonyVideoListener extends AdColonyInterstitialListener {
    public final UnifiedVideoCallback callback;
    public final AdColonyVideoAdapter adapter;

    public AdColonyVideoListener(UnifiedVideoCallback callback, AdColonyVideoAdapter adapter) {
        this.callback = callback;
        this.adapter = adapter;
    }

    @Override
    public void onRequestFilled(AdColonyInterstitial adColonyInterstitial) {
        // Stored first: whatever runs on onAdLoaded can already reach the ad through the adapter.
        adapter.interstitial = adColonyInterstitial;
        callback.onAdLoaded();
    }

    @Override
    public void onRequestNotFilled(AdColonyZone zone) {
        // Every unfilled request is reported as NoFill, whatever the zone.
        callback.onAdLoadFailed(LoadingError.NoFill);
    }

    @Override
    public void onOpened(AdColonyInterstitial adColonyInterstitial) {
        callback.onAdShown();
    }

    @Override
    public void onClicked(AdColonyInterstitial adColonyInterstitial) {
        callback.onAdClicked();
    }

    @Override
    public void onExpiring(AdColonyInterstitial adColonyInterstitial) {
        // Passed on as expiry, so the loaded ad is not treated as still valid.
        callback.onAdExpired();
    }

    @Override
    public void onClosed(AdColonyInterstitial adColonyInterstitial) {
        callback.onAdClosed();
    }
}
