/*
 * Adapts an AdStateTracker callback to an AdProvider: each result goes to handleResult together
 * with the AdEvent captured at construction.
 */
package ad.core;

import ad.sdk.core.utils.AdStateTracker;

public class AdResultListener implements AdStateTracker.Callback {

    public final AdProvider manager;
    public final AdEvent event;

    public AdResultListener(AdProvider manager, AdEvent event) {
        this.manager = manager;
        this.event = event;
    }

    @Override
    public void onResult(AdObject adObject) {
        manager.handleResult(event, adObject);
    }

}
