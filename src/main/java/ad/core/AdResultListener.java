package ad.core;

import ad.sdk.core.utils.AdStateTracker;

/**
 * Binds the queue to the listener so the provider learns which queue a result belongs to.
 */
public class AdResultListener implements AdStateTracker.Callback {

    public final AdProvider manager;
    public final AdEvent ad;

    public AdResultListener(AdProvider manager, AdEvent ad) {
        this.manager = manager;
        this.ad = ad;
    }

    @Override
    public void onResult(AdObject adObject) {
        manager.handleResult(ad, adObject);
    }

}
