/*
 * Turns AdColony interstitial and reward callbacks for one zone into FullScreenAdListener events.
 * A filled request passes the interstitial to its owning AdColonyFullScreenAd before the load is
 * reported, so the owner can show it. Opening marks the ad as shown. A reward counts only after
 * that, and the rewarded flag is passed on when the ad closes.
 */
package network.adcolony;

import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyZone;
import com.appodealx.sdk.AdError;
import com.appodealx.sdk.FullScreenAdListener;

public final class AdColonyAdListener extends AdColonyInterstitialListener implements AdColonyRewardListener {

    public String zoneId;
    public AdColonyFullScreenAd owner;
    public FullScreenAdListener listener;
    /**
     * shown is set on open; rewarded is set only by a successful reward that arrives after shown,
     * and it is reported at close.
     */
    public boolean rewarded, shown;

    public AdColonyAdListener(String zoneId, AdColonyFullScreenAd owner, FullScreenAdListener listener) {
        this.zoneId = zoneId;
        this.owner = owner;
        this.listener = listener;
    }

    public String getZoneId() {
        return zoneId;
    }

    @Override
    public void onClicked(AdColonyInterstitial adColonyInterstitial) {
        listener.onFullScreenAdClicked();
    }

    @Override
    public void onClosed(AdColonyInterstitial adColonyInterstitial) {
        listener.onFullScreenAdClosed(rewarded);
    }

    @Override
    public void onExpiring(AdColonyInterstitial adColonyInterstitial) {
        listener.onFullScreenAdExpired();
    }

    @Override
    public void onOpened(AdColonyInterstitial adColonyInterstitial) {
        shown = true;
        listener.onFullScreenAdShown();
    }

    @Override
    public void onRequestFilled(AdColonyInterstitial adColonyInterstitial) {
        // Stored before the load event, so a show call made from inside that event finds the
        // interstitial.
        owner.setInterstitial(adColonyInterstitial);
        listener.onFullScreenAdLoaded(this.owner);
    }

    @Override
    public void onRequestNotFilled(AdColonyZone zone) {
        listener.onFullScreenAdFailedToLoad(AdError.NoFill);
    }

    @Override
    public void onReward(AdColonyReward adColonyReward) {
        // A null reward passes this check and is treated as success; only a non-null reward that
        // reports failure is dropped.
        if (adColonyReward != null && !adColonyReward.success()) {
            return;
        }

        // Rewards that arrive before open are ignored; for example, a reward followed by an open
        // leaves rewarded false at close.
        if (shown) {
            rewarded = true;
            listener.onFullScreenAdCompleted();
        }
    }

}
