/*
 * Listener attached to an InterstitialHolder's interstitial. It forwards each AdColony event to
 * whatever listener the holder has at that moment and skips the call when none is set. Because the
 * holder's listener is read on every event, it can be swapped after the ad loads. On open and on
 * expiry it also passes the holder to AdColonyAdapter.b after forwarding.
 */
package network.adcolony;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyZone;
import com.appodealx.adcolony.AdColonyAdapter;

public class DelegatingInterstitialListener extends AdColonyInterstitialListener {

    /**
     * The holder's listener field is read again for every event and is never cached here.
     */
    public final InterstitialHolder holder;

    public DelegatingInterstitialListener(InterstitialHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClicked(AdColonyInterstitial adColonyInterstitial) {
        super.onClicked(adColonyInterstitial);
        // Events that fire before the holder has a listener are dropped, not queued.
        if (InterstitialHolder.getListener(holder) != null) {
            InterstitialHolder.getListener(holder).onClicked(adColonyInterstitial);
        }
    }

    @Override
    public void onClosed(AdColonyInterstitial adColonyInterstitial) {
        super.onClosed(adColonyInterstitial);
        if (InterstitialHolder.getListener(holder) != null) {
            InterstitialHolder.getListener(holder).onClosed(adColonyInterstitial);
        }
    }

    @Override
    public void onExpiring(AdColonyInterstitial adColonyInterstitial) {
        super.onExpiring(adColonyInterstitial);
        if (InterstitialHolder.getListener(holder) != null) {
            InterstitialHolder.getListener(holder).onExpiring(adColonyInterstitial);
        }
        // Runs after the event is forwarded, so the holder's listener learns of the expiry before
        // the adapter handles the holder.
        AdColonyAdapter.b(holder);
    }

    @Override
    public void onLeftApplication(AdColonyInterstitial adColonyInterstitial) {
        super.onLeftApplication(adColonyInterstitial);
        if (InterstitialHolder.getListener(holder) != null) {
            InterstitialHolder.getListener(holder).onLeftApplication(adColonyInterstitial);
        }
    }

    @Override
    public void onOpened(AdColonyInterstitial adColonyInterstitial) {
        super.onOpened(adColonyInterstitial);
        if (InterstitialHolder.getListener(holder) != null) {
            InterstitialHolder.getListener(holder).onOpened(adColonyInterstitial);
        }
        // As with expiry, the holder goes to the adapter only after its listener has been told of
        // the open.
        AdColonyAdapter.b(holder);
    }

    @Override
    public void onRequestFilled(AdColonyInterstitial adColonyInterstitial) {
        // Unlike the other events, this one does not call the superclass method first.
        if (InterstitialHolder.getListener(holder) != null) {
            InterstitialHolder.getListener(holder).onRequestFilled(adColonyInterstitial);
        }
    }

    @Override
    public void onRequestNotFilled(AdColonyZone zone) {
        super.onRequestNotFilled(zone);
        if (InterstitialHolder.getListener(holder) != null) {
            InterstitialHolder.getListener(holder).onRequestNotFilled(zone);
        }
    }
}
