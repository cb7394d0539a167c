package ad.core;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.utils.Log;
import com.appodeal.ads.utils.LogConstants;

/**
 * The app side of rewarded video: each event is logged as the interstitial side logs its own.
 */
public class AdSettings extends AdRequestListener<RewardedVideoQueue, RewardedVideoAd2, Object> {
    @Override
    public void onAdLoaded(RewardedVideoQueue adRequest, RewardedVideoAd2 adObject) {
        Log.log("RewardedVideo", LogConstants.EVENT_NOTIFY_LOADED, Log.LogLevel.verbose);
    }

    @Override
    public void onAdLoadFailed(RewardedVideoQueue adRequest, RewardedVideoAd2 adObject, LoadingError error) {
        Log.log("RewardedVideo", LogConstants.EVENT_NOTIFY_LOAD_FAILED, Log.LogLevel.verbose);
    }

    @Override
    public void onAdShown(RewardedVideoQueue adRequest, RewardedVideoAd2 adObject, Object extra) {
        Log.log("RewardedVideo", LogConstants.EVENT_NOTIFY_SHOWN, Log.LogLevel.verbose);
    }

    @Override
    public void onAdClosed(RewardedVideoQueue adRequest, RewardedVideoAd2 adObject) {
        Log.log("RewardedVideo", LogConstants.EVENT_NOTIFY_CLOSED, Log.LogLevel.verbose);
    }
}
