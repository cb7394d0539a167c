package ad.core;

/**
 * Holds the arguments so the dispatch can happen later. The callback is looked up from the manager
 * at run time.
 */
public class CallbackRunnable implements Runnable {

    public final AdProvider manager;
    public final AdEvent ad;
    public final AdObject callback;
    public final Object payload;

    public CallbackRunnable(AdProvider manager, AdEvent ad, AdObject callback, Object payload) {
        this.manager = manager;
        this.ad = ad;
        this.callback = callback;
        this.payload = payload;
    }

    @Override
    public void run() {
        AdProvider.getCallback(manager).dispatch(ad, callback, payload);
    }

}
