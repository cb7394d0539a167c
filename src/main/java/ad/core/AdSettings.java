/*
 * Writes one verbose log line under the "RewardedVideo" tag for each of four rewarded video
 * events: loaded, load failed, shown and closed. No handler reads the queue, the ad or the extra
 * value, so every call for the same event writes the same line.
 */
package ad.core;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.utils.Log;
import com.appodeal.ads.utils.LogConstants;

/**
 * The app side of rewarded video: each event is logged as the interstitial side logs its own.
 */
public class AdSettings extends AdRequestListener<RewardedVideoQueue, RewardedVideoAd, Object> {
    @Override
    public void onAdLoaded(RewardedVideoQueue adRequest, RewardedVideoAd adObject) {
        Log.log("RewardedVideo", LogConstants.EVENT_NOTIFY_LOADED, Log.LogLevel.verbose);
    }

    @Override
    public void onAdLoadFailed(RewardedVideoQueue adRequest, RewardedVideoAd adObject, LoadingError error) {
        // The LoadingError is not logged, so the event constant is the only thing that marks a
        // failed load.
        Log.log("RewardedVideo", LogConstants.EVENT_NOTIFY_LOAD_FAILED, Log.LogLevel.verbose);
    }

    @Override
    public void onAdShown(RewardedVideoQueue adRequest, RewardedVideoAd adObject, Object extra) {
        Log.log("RewardedVideo", LogConstants.EVENT_NOTIFY_SHOWN, Log.LogLevel.verbose);
    }

    @Override
    public void onAdClosed(RewardedVideoQueue adRequest, RewardedVideoAd adObject) {
        Log.log("RewardedVideo", LogConstants.EVENT_NOTIFY_CLOSED, Log.LogLevel.verbose);
    }
}
