/*
 * Captures a provider, an event and an ad so the event can be delivered later. run looks up the
 * provider's delivery only at that moment.
 */
package ad.core;

public class DeferredAdCallback implements Runnable {
    public final AdProvider dispatcher;
    public final AdEvent event;
    public final AdObject ad;

    public DeferredAdCallback(AdProvider provider, AdEvent adEvent, AdObject adObject) {
        dispatcher = provider;
        event = adEvent;
        ad = adObject;
    }

    @Override
    public void run() {
        AdProvider.getDelivery(dispatcher).deliver(event, ad);
    }
}
