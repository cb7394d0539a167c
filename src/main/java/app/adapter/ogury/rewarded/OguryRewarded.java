/*
 * Loads and shows a Presage opt-in video as a rewarded ad. Unlike the interstitial adapter, it
 * requires a non-empty ad-unit string and fails the load with IncorrectAdunit otherwise. The rest
 * mirrors that path: a listener attached before load() maps Presage events to unified rewarded
 * callbacks, show runs only on a loaded video, and onDestroy clears the reference so a later show
 * fails.
 */
package app.adapter.ogury.rewarded;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.ogury.OguryNetwork;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;

import io.presage.common.AdConfig;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

public class OguryRewarded extends UnifiedRewarded<OguryNetwork.a_2> {
    public PresageOptinVideo optinVideo;

    @Override
    public void load(@NonNull Activity activity, @NonNull UnifiedRewardedParams params, @NonNull OguryNetwork.a_2 adParams, @NonNull UnifiedRewardedCallback callback) throws Exception {
        // A null or empty string returns before any video is created, so optinVideo keeps whatever
        // it held before.
        if (TextUtils.isEmpty(adParams.a)) {
            callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
            return;
        }
        optinVideo = new PresageOptinVideo(activity, new AdConfig(adParams.a));
        optinVideo.setOptinVideoCallback(new OptinVideoListener(callback));
        optinVideo.load();
    }

    @Override
    public void onDestroy() {
        this.optinVideo = null;
    }

    @Override
    public void show(@NonNull Activity activity, @NonNull UnifiedRewardedCallback callback) {
        // Covers both a destroyed adapter, where optinVideo is null, and a show requested before
        // loading completed.
        if (optinVideo != null && optinVideo.isLoaded()) {
            optinVideo.show();
        } else {
            callback.onAdShowFailed();
        }
    }

    static final class OptinVideoListener implements PresageOptinVideoCallback {
        public final UnifiedRewardedCallback callback;

        public OptinVideoListener(@NonNull UnifiedRewardedCallback callback) {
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
            // Every error is logged before it is classified.
            callback.printError(OguryNetwork.b(errorCode), errorCode);
            // error code 4 is reported as an expired ad
            if (errorCode == 4) {
                callback.onAdExpired();
            } else {
                // Any code other than 4 is turned into a LoadingError by OguryNetwork.a.
                callback.onAdLoadFailed(OguryNetwork.a(errorCode));
            }
        }

        @Override
        public void onAdLoaded() {
            callback.onAdLoaded();
        }

        @Override
        public void onAdNotAvailable() {
            // Not-available and not-loaded are both reported as NoFill.
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onAdNotLoaded() {
            callback.onAdLoadFailed(LoadingError.NoFill);
        }

        @Override
        public void onAdRewarded(RewardItem rewardItem) {
            // The reward item's contents are not read; receiving any reward marks the ad as
            // finished.
            callback.onAdFinished();
        }
    }
}
