package ad.core;

import com.appodeal.ads.AdType;

/**
 * One load cycle of the rewarded video.
 */
public class RewardedVideoQueue extends AdEvent<RewardedVideoAd> {
    public RewardedVideoQueue(RewardedVideo.RewardedVideoConfig config) {
        super(config);
    }

    @Override
    public AdType getAdType() {
        return AdType.Rewarded;
    }
}
