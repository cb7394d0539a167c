package ad.core;

import com.appodeal.ads.AdNetwork;

/** Stand-in for the mediation SDK's static-interstitial ad object. */
public class StaticInterstitialAd extends AdObject<StaticInterstitialLoadRequest, Object, Object, Object> {
    public StaticInterstitialAd(StaticInterstitialLoadRequest event, AdNetwork network, AdRequest request) {
        super(event, network, request, 0);
    }
}
