/*
 * Loads a Facebook Audience Network rewarded video and relays its lifecycle to the mediation
 * callback. load creates the ad, keeps it in the video field and starts loading with a static
 * listener that holds only the callback. show plays the ad only if it is still usable, and
 * onDestroy detaches the listener and releases the ad. The listener maps impression logging to
 * shown, completion to finished, closing to closed and any error to a load failure.
 */
package ads.rewarded;

import android.app.Activity;

import com.appodeal.ads.adapters.facebook.FacebookNetwork;
import com.appodeal.ads.unified.UnifiedRewarded;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedRewardedParams;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;

public class FacebookRewardedAdapter extends UnifiedRewarded<FacebookNetwork.a_2> {

    public RewardedVideoAd video;

    @Override
    public void load(
        Activity activity,
        UnifiedRewardedParams rewardedParams,
        FacebookNetwork.a_2 data,
        UnifiedRewardedCallback callback
    ) throws Exception {
        video = new RewardedVideoAd(activity, data.a);
        video.loadAd(
            video.buildLoadAdConfig()
                .withAdListener(new RewardedAdListener(callback))
                .build()
        );
    }

    @Override
    public void onDestroy() {
        if (video != null) {
            // The listener is detached before destroy, and the field is then cleared so that later
            // calls to onDestroy or show see null.
            video.setAdListener(null);
            video.destroy();
            video = null;
        }
    }

    @Override
    public void show(Activity activity, UnifiedRewardedCallback callback) {
        // For example, an ad that loaded but has since been invalidated fails the third test and
        // reports a show failure instead of playing; the null test covers show before load or
        // after onDestroy.
        if (video == null || !video.isAdLoaded() || video.isAdInvalidated()) {
            callback.onAdShowFailed();
        } else {
            video.show();
        }
    }

    //---------------------------------------------------------------------------------------------
    // Listeners
    //---------------------------------------------------------------------------------------------

    private static final class RewardedAdListener implements RewardedVideoAdListener {

        public final UnifiedRewardedCallback callback;

        public RewardedAdListener(UnifiedRewardedCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAdClicked(Ad ad) {
            callback.onAdClicked();
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            // The SDK's impression log is what counts as the ad being shown.
            callback.onAdShown();
        }

        @Override
        public void onAdLoaded(Ad ad) {
            callback.onAdLoaded();
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            if (ad != null) {
                ad.destroy();
            }
            if (adError != null) {
                callback.printError(adError.getErrorMessage(), adError.getErrorCode());
            }
            // Load failure is reported even when adError is null, in which case only printError is
            // skipped.
            callback.onAdLoadFailed(FacebookNetwork.a(adError));
        }

        @Override
        public void onRewardedVideoClosed() {
            callback.onAdClosed();
        }

        @Override
        public void onRewardedVideoCompleted() {
            callback.onAdFinished();
        }
    }
}
