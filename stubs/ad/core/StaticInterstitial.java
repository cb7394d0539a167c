package ad.core;

import ad.core.rules.AdRules;

import com.appodeal.ads.AdType;

/** Stand-in for the mediation SDK's static interstitial: its load config and its requester. */
public final class StaticInterstitial {
    public static AdRequester<StaticInterstitialAd, StaticInterstitialLoadRequest, StaticInterstitialRequest> requester;

    public static class StaticInterstitialRequest extends AdConfigBuilder<StaticInterstitialRequest> {
        public StaticInterstitialRequest() {
            super("default", "debug");
        }
    }

    public static AdRequester<StaticInterstitialAd, StaticInterstitialLoadRequest, StaticInterstitialRequest> getAdRequester() {
        if (requester == null) {
            requester = new AdRequester<StaticInterstitialAd, StaticInterstitialLoadRequest, StaticInterstitialRequest>(null, AdType.Interstitial, AdRules.getDefault()) {
                @Override
                public StaticInterstitialLoadRequest createAdEvent(StaticInterstitialRequest params) {
                    return new StaticInterstitialLoadRequest(params);
                }
            };
        }
        return requester;
    }
}
