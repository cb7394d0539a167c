package ad.core;

import com.appodeal.ads.AdType;

/** Stand-in for the mediation SDK's static-interstitial load event. */
public class StaticInterstitialLoadRequest extends AdEvent<StaticInterstitialAd> {
    public StaticInterstitialLoadRequest(StaticInterstitial.StaticInterstitialRequest config) {
        super(config);
    }

    @Override
    public AdType getAdType() {
        return AdType.Interstitial;
    }
}
