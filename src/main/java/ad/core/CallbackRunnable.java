/*
 * Defers a dispatch: when run, it fetches the captured AdProvider's callback through
 * AdProvider.getCallback and passes it the event, ad object and payload given at construction.
 */
package ad.core;

public class CallbackRunnable implements Runnable {

    public final AdProvider manager;
    public final AdEvent event;
    public final AdObject adObject;
    public final Object payload;

    public CallbackRunnable(AdProvider manager, AdEvent event, AdObject adObject, Object payload) {
        this.manager = manager;
        this.event = event;
        this.adObject = adObject;
        this.payload = payload;
    }

    @Override
    public void run() {
        AdProvider.getCallback(manager).dispatch(event, adObject, payload);
    }

}
