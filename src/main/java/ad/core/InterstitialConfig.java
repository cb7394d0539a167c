/*
 * Binds the StaticInterstitial requester to the manager's shared interstitial callback logic; the
 * manager uses it as its primaryAdapter.
 */
package ad.core;

public class InterstitialConfig extends InterstitialManager.InterstitialListener<StaticInterstitialLoadRequest,
        StaticInterstitialAd, StaticInterstitial.StaticInterstitialRequest> {

    public final InterstitialManager manager;

    public InterstitialConfig(InterstitialManager interstitialManager) {
        // InterstitialListener is an inner class, so it must be tied to this manager, whose
        // callbacks and flags it reads.
        interstitialManager.super();
        this.manager = interstitialManager;
    }

    @Override
    public AdRequester<StaticInterstitialAd, StaticInterstitialLoadRequest,
            StaticInterstitial.StaticInterstitialRequest> getRequester() {
        return StaticInterstitial.getAdRequester();
    }

}
