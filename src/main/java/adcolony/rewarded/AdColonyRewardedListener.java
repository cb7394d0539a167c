package adcolony.rewarded;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyZone;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedRewardedCallback;

/**
 * Keeps the filled ad on the adapter and reports AdColony's load, show, close and reward events to
 * the unified rewarded callback.
 */
public class AdColonyRewardedListener extends AdColonyInterstitialListener implements AdColonyRewardListener {
    public final UnifiedRewardedCallback callback;
    public final AdColonyRewardedAdapter adapter;

    public AdColonyRewardedListener(UnifiedRewardedCallback callback, AdColonyRewardedAdapter adapter) {
        this.callback = callback;
        this.adapter = adapter;
    }

    @Override
    public void onRequestFilled(AdColonyInterstitial adColonyInterstitial) {
        // The ad is kept before load is reported, so a show from the loaded callback finds it.
        adapter.interstitial = adColonyInterstitial;
        callback.onAdLoaded();
    }

    @Override
    public void onRequestNotFilled(AdColonyZone zone) {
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
        callback.onAdExpired();
    }

    @Override
    public void onClosed(AdColonyInterstitial adColonyInterstitial) {
        callback.onAdClosed();
    }

    @Override
    public void onReward(AdColonyReward adColonyReward) {
        // Only an earned reward finishes the ad.
        if (adColonyReward.success()) {
            callback.onAdFinished();
        }
    }
}
