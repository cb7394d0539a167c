/*
 * Ties one network's unified fullscreen ad to the RewardedVideoQueue that requested it.
 */
package ad.core;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.unified.UnifiedFullscreenAd;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedFullscreenAdParams;

/**
 * One ad of the rewarded video, loaded from one network.
 */
public class RewardedVideoAd extends FullscreenAdController<RewardedVideoQueue, UnifiedFullscreenAd, UnifiedFullscreenAdParams, UnifiedFullscreenAdCallback> {
    public RewardedVideoAd(RewardedVideoQueue adRequest, AdNetwork adNetwork, AdRequest request) {
        // Every rewarded ad passes 0 as the last constructor argument of FullscreenAdController.
        super(adRequest, adNetwork, request, 0);
    }
}
