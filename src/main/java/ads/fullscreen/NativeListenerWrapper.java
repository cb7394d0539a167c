/*
 * Wraps a NativeListener to fire tracking URLs: click after the caller's onNativeClicked, error
 * 1010 before onNativeFailedToLoad, and fill before onNativeLoaded. Expiry passes straight
 * through.
 */
package ads.fullscreen;

import com.appodealx.sdk.AdError;
import com.appodealx.sdk.NativeAdObject;
import com.appodealx.sdk.NativeListener;

public final class NativeListenerWrapper implements NativeListener {
    public final NativeListener listener;
    public final EventTracker eventTracker;

    public NativeListenerWrapper(NativeListener listener, EventTracker eventTracker) {
        this.listener = listener;
        this.eventTracker = eventTracker;
    }

    @Override
    public final void onNativeClicked() {
        // Unlike the banner wrapper, the listener runs before the click is tracked.
        listener.onNativeClicked();
        eventTracker.trackClick();
    }

    @Override
    public final void onNativeExpired() {
        listener.onNativeExpired();
    }

    @Override
    public final void onNativeFailedToLoad(AdError adError) {
        eventTracker.trackError("1010");
        listener.onNativeFailedToLoad(adError);
    }

    @Override
    public final void onNativeLoaded(NativeAdObject nativeAdObject) {
        // The ad object is given the tracker, identifier, network name, demand source and price
        // before the caller's onNativeLoaded runs.
        eventTracker.trackFill();
        nativeAdObject.setEventTracker(eventTracker);
        nativeAdObject.a(eventTracker.getIdentifier());
        nativeAdObject.setNetworkName(eventTracker.getDisplayManager());
        nativeAdObject.setDemandSource(eventTracker.getDemandSource());
        nativeAdObject.setEcpm(eventTracker.getPrice());
        listener.onNativeLoaded(nativeAdObject);
    }
}
