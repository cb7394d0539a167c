/*
 * Wraps a listener for a load request that may be null. On fill it passes the interstitial and the
 * delegate to AdColonyAdapter.a before forwarding; on no-fill it only forwards.
 */
package network.adcolony;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
import com.appodealx.adcolony.AdColonyAdapter;

public final class ForwardingInterstitialListener extends AdColonyInterstitialListener {

    public final AdColonyInterstitialListener delegate;

    public ForwardingInterstitialListener(AdColonyInterstitialListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onRequestFilled(AdColonyInterstitial adColonyInterstitial) {
        // Runs before the delegate sees the fill, and runs even when the delegate is null.
        AdColonyAdapter.a(adColonyInterstitial, this.delegate);

        if (delegate != null) {
            delegate.onRequestFilled(adColonyInterstitial);
        }
    }

    @Override
    public void onRequestNotFilled(AdColonyZone zone) {
        super.onRequestNotFilled(zone);

        if (delegate != null) {
            delegate.onRequestNotFilled(zone);
        }
    }

}
