/*
 * Wraps a BannerListener and fires EventTracker URLs for click, fill and load failure before
 * passing each callback through. Expiry is forwarded without tracking.
 */
package ads.fullscreen;

import com.appodealx.sdk.AdError;
import com.appodealx.sdk.BannerListener;
import com.appodealx.sdk.BannerView;

/**
 * Tracks banner events and forwards them to the wrapped listener.
 */
public final class BannerListenerWrapper implements BannerListener {
    public final EventTracker eventTracker;
    public final BannerListener listener;

    public BannerListenerWrapper(BannerListener listener, EventTracker eventTracker) {
        this.listener = listener;
        this.eventTracker = eventTracker;
    }

    @Override
    public final void onBannerClicked() {
        eventTracker.trackClick();
        listener.onBannerClicked();
    }

    @Override
    public final void onBannerExpired() {
        listener.onBannerExpired();
    }

    @Override
    public final void onBannerFailedToLoad(AdError error) {
        // A load failure reports error 1010 through the error URL, if the reply had one.
        eventTracker.trackError("1010");
        listener.onBannerFailedToLoad(error);
    }

    @Override
    public final void onBannerLoaded(BannerView bannerView) {
        // Fill is tracked, and the view is passed the identifier, display manager, demand source
        // and price before the caller's onBannerLoaded runs, so the caller sees them already set.
        eventTracker.trackFill();
        bannerView.a(eventTracker.getIdentifier());
        bannerView.b(eventTracker.getDisplayManager());
        bannerView.setDemandSource(eventTracker.getDemandSource());
        bannerView.setEcpm(eventTracker.getPrice());
        listener.onBannerLoaded(bannerView);
    }
}
