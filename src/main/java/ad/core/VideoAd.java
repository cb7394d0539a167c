/*
 * Ties one network's unified fullscreen ad to the AdUnit load cycle that requested it.
 */
package ad.core;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.unified.UnifiedFullscreenAd;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.unified.UnifiedFullscreenAdParams;

/**
 * One ad of the video interstitial, loaded from one network.
 */
public class VideoAd extends FullscreenAdController<AdUnit, UnifiedFullscreenAd, UnifiedFullscreenAdParams, UnifiedFullscreenAdCallback> {
    public VideoAd(AdUnit adRequest, AdNetwork adNetwork, AdRequest request) {
        // Every video ad passes 0 as the last constructor argument of FullscreenAdController.
        super(adRequest, adNetwork, request, 0);
    }

    /**
     * Forwards unchanged to isPrecache.
     */
    public boolean isPrecached() {
        return isPrecache();
    }
}
