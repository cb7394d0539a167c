/*
 * Binds the DebugVideo handler to the manager's shared interstitial callback logic; the manager
 * uses it as secondaryAdapter, linked to the static one.
 */
package ad.core;

public class RewardedConfig extends InterstitialManager.InterstitialListener<AdUnit,
        VideoAd, DebugVideo.DebugVideoRequest> {

    public final InterstitialManager manager;

    public RewardedConfig(InterstitialManager interstitialManager) {
        interstitialManager.super();
        this.manager = interstitialManager;
    }

    @Override
    public AdRequester<VideoAd, AdUnit, DebugVideo.DebugVideoRequest> getRequester() {
        return DebugVideo.getHandler();
    }

}
