/*
 * Turns the two IronSource initialization outcomes into calls on the mediation listener. a()
 * reports an InternalError failure, and b() reports success with the initData supplied at
 * construction. All three fields are fixed when the object is built.
 */
package app.ads.ironsource;

import c.h.d.ca;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.NetworkInitializationListener;
import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;

public class IronSourceInitCallback implements ca.a_2 {
    public final IronSourceNetwork network;
    public final NetworkInitializationListener listener;
    public final IronSourceNetwork.b_2 initData;

    public IronSourceInitCallback(IronSourceNetwork network, NetworkInitializationListener listener,
                                  IronSourceNetwork.b_2 initData) {
        this.network = network;
        this.listener = listener;
        this.initData = initData;
    }

    @Override
    public void a() {
        listener.onInitializationFailed(LoadingError.InternalError);
    }

    @Override
    public void b() {
        // If the listener throws while handling success, the exception is caught and converted
        // into an InternalError failure report on the same listener.
        try {
            listener.onInitializationFinished(initData);
        } catch (Exception e) {
            listener.onInitializationFailed(LoadingError.InternalError);
        }
    }
}
