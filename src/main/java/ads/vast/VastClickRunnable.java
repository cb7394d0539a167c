/*
 * Runnable that calls the stored VAST click callback's clickHandled when run, so a click can be
 * marked handled from wherever the runnable is posted; it also holds the interstitial listener.
 */
package ads.vast;

import com.appodealx.vast.VastInterstitialListener;
import com.explorestack.iab.vast.VastClickCallback;

public class VastClickRunnable implements Runnable {
    public final VastClickCallback clickCallback;
    public final VastInterstitialListener interstitialListener;

    public VastClickRunnable(VastInterstitialListener vastInterstitialListener, VastClickCallback vastClickCallback) {
        this.interstitialListener = vastInterstitialListener;
        this.clickCallback = vastClickCallback;
    }

    @Override
    public void run() {
        this.clickCallback.clickHandled();
    }
}
