/*
 * Bridges click-handling callbacks back to one BannerAdController. Success and error both end
 * handling through the same finishHandling call, and a click is forwarded to the controller's
 * listener together with its ad and the tracking listener.
 */
package ad.core;

import com.appodeal.ads.unified.UnifiedAdCallbackClickTrackListener;

import ad.core.tracking.ClickHandler.AdHandlerCallback;

public class BannerCallbackRelay
        implements AdHandlerCallback {
    public BannerCallbackRelay(BannerAdController controller) {
        owner = controller;
    }
    public final BannerAdController owner;

    @Override
    public void onHandleError() {
        BannerAdController.finishHandling(owner);
    }

    @Override
    public void onHandled() {
        BannerAdController.finishHandling(owner);
    }

    @Override
    public void processClick(UnifiedAdCallbackClickTrackListener listener) {
        BannerAdController.getListener(owner).onAdClicked(
                BannerAdController.getAd(owner),
                listener
        );
    }
}
