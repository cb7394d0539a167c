package ad.core;

import ad.core.rules.AdRules;

import com.appodeal.ads.AdType;

/** Stand-in for the mediation SDK's Interstitial entry: its requester. */
public class InterstitialAds {
    public static final AdRequester requester = new AdRequester(null, AdType.Interstitial, AdRules.getDefault());

    public static AdRequester getRequester() {
        return requester;
    }
}
