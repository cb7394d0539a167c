package ad.core;

import android.app.Activity;

/**
 * The show step behind AdRenderer's gate: shows the current ad of the requester's last event and
 * keeps that event as the one showing until reset.
 */
public class AdStorage<AdRequestType extends AdEvent<AdObjectType>, AdObjectType extends AdObject>
        extends AdRenderer<AdRequestType, AdObjectType, AdParams> {
    public AdRequestType showing;

    public AdStorage(String name) {
        super(name);
    }

    @Override
    public boolean doShow(Activity activity, AdParams adParams, AdRequester<AdObjectType, AdRequestType, ?> requester) {
        AdRequestType event = requester.getLastRequest();
        AdObjectType ad = event != null && event.isReadyToShow() ? event.getCurrentAd() : null;
        if (!(ad instanceof FullscreenAdController)) {
            requester.onShowFailed("Show Failed", "no loaded ad");
            return false;
        }
        showing = event;
        requester.setDisplayedRequest(event);
        event.setShown(true);
        new ShowAdRunnable(new VolumeController(), activity, adParams.params, event, (FullscreenAdController) ad).run();
        return true;
    }

    public void reset() {
        showing = null;
    }
}
