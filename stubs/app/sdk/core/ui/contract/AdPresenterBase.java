package app.sdk.core.ui.contract;

import app.sdk.core.error.AdException;

/**
 * The ad SDK's own contract (renamed into app.sdk.core), written from its callers: the base of the
 * ad presenters, which report errors to an event listener.
 */
public interface AdPresenterBase {

    void setEventListener(EventListener listener);

    interface EventListener {
        void onError(AdException exception, String placementId);
    }
}
