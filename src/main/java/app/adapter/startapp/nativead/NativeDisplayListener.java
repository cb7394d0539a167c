/*
 * Bridges StartApp native display events to the unified native callback held by the wrapper;
 * display, hide and not-displayed events are ignored.
 */
package app.adapter.startapp.nativead;

import com.startapp.sdk.ads.nativead.NativeAdDisplayListener;
import com.startapp.sdk.ads.nativead.NativeAdInterface;

// Reports clicks on a wrapped native ad to its callback
public class NativeDisplayListener implements NativeAdDisplayListener {
    public final StartAppNativeAdapter.StartAppNativeAdWrapper wrappedAd;

    public NativeDisplayListener(StartAppNativeAdapter.StartAppNativeAdWrapper wrappedAd) {
        this.wrappedAd = wrappedAd;
    }

    @Override
    public void adClicked(NativeAdInterface nativeAdInterface) {
        // The click is reported with the wrapper's ad id and a null second argument, so it is tied
        // to the wrapped ad rather than to the interface passed in.
        StartAppNativeAdapter.StartAppNativeAdWrapper.getCallback(wrappedAd).onAdClicked(wrappedAd.getAdId(), null);
    }

    @Override
    public void adDisplayed(NativeAdInterface nativeAdInterface) {

    }

    @Override
    public void adHidden(NativeAdInterface nativeAdInterface) {

    }

    @Override
    public void adNotDisplayed(NativeAdInterface nativeAdInterface) {

    }
}
