/*
 * Loads and shows a Presage interstitial for the unified interstitial adapter. load creates the
 * ad, attaches a listener and starts loading, and show displays the ad only once it reports
 * loaded. The nested listener turns Presage events into unified interstitial callbacks. onDestroy
 * drops the held ad, so a later show call reports a show failure instead of touching a stale
 * object.
 */
package app.adapter.ogury.interstitial;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.ogury.OguryNetwork;
import com.appodeal.ads.unified.UnifiedInterstitial;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;

import io.presage.common.AdConfig;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;

public class OguryInterstitial extends UnifiedInterstitial<OguryNetwork.a_2> {
    public PresageInterstitial interstitial;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedInterstitialParams params, @NonNull OguryNetwork.a_2 adParams, @NonNull UnifiedInterstitialCallback callback) throws Exception {
        // A null or empty ad-unit string does not fail the load here. It falls back to the
        // constructor without an AdConfig.
        if (TextUtils.isEmpty(adParams.a)) {
            interstitial = new PresageInterstitial(activity);
        } else {
            interstitial = new PresageInterstitial(activity, new AdConfig(adParams.a));
        }
        // The listener is attached before load() so that the load outcome reaches the unified
        // callback.
        interstitial.setInterstitialCallback(new InterstitialListener(callback));
        interstitial.load();
    }

    @Override
    public void onDestroy() {
        this.interstitial = null;
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedInterstitialCallback callback) {
        // The null check covers an adapter that was destroyed, and isLoaded covers a show
        // requested before loading finished. Both cases end in onAdShowFailed.
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        } else {
            callback.onAdShowFailed();
        }
    }

    static final class InterstitialListener implements PresageInterstitialCallback {
        public final UnifiedInterstitialCallback callback;

        public InterstitialListener(@NonNull UnifiedInterstitialCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAdAvailable() { }

        @Override
        public void onAdClosed() {
            callback.onAdClosed();
        }

        @Override
        public void onAdDisplayed() {
            callback.onAdShown();
        }

        @Override
        public void onAdError(int errorCode) {
            // Every error code is logged first, whether it then ends as an expiry or a load
            // failure.
            callback.printError(OguryNetwork.b(errorCode), errorCode);
            // error code 4 is reported as an expired ad
            if (errorCode == 4) {
                callback.onAdExpired();
            } else {
                // Any code other than 4, for example 2, is turned into a LoadingError by
                // OguryNetwork.a.
                callback.onAdLoadFailed(OguryNetwork.a(errorCode));
            }
        }

        @Override
        public void onAdLoaded() {
            callback.onAdLoaded();
        }

        @Override
        public void onAdNotAvailable() {
            // Both not-available and not-loaded end as NoFill, so the caller cannot tell them
            // apart.
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onAdNotLoaded() {
            callback.onAdLoadFailed(LoadingError.NoFill);
        }
    }
}
