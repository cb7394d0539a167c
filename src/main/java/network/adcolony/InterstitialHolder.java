/*
 * Wraps one AdColonyInterstitial and keeps a replaceable listener slot. The constructor attaches a
 * DelegatingInterstitialListener that reads that slot, so setListener redirects later events
 * without touching the interstitial.
 */
package network.adcolony;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;

public class InterstitialHolder {
    public AdColonyInterstitialListener listener;
    public AdColonyInterstitial interstitial;

    public InterstitialHolder(AdColonyInterstitial interstitial) {
        this.interstitial = interstitial;
        // interstitial must be non-null, and from construction on the holder receives its events.
        this.interstitial.setListener(new DelegatingInterstitialListener(this));
    }

    public static AdColonyInterstitialListener getListener(InterstitialHolder holder) {
        return holder.listener;
    }

    public String getZoneId() {
        return interstitial.getZoneID();
    }

    public boolean isExpired() {
        return interstitial.isExpired();
    }

    public AdColonyInterstitial getInterstitial() {
        return interstitial;
    }

    public void setListener(AdColonyInterstitialListener listener) {
        this.listener = listener;
    }
}
