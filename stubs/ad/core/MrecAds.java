package ad.core;

import ad.core.rules.AdRules;

import com.appodeal.ads.AdType;

/** Stand-in for the mediation SDK's Mrec entry: its requester. */
public class MrecAds {
    public static final AdRequester requester = new AdRequester(null, AdType.Mrec, AdRules.getDefault());

    public static AdRequester getRequester() {
        return requester;
    }
}
