/*
 * Reports the outcome of a Tapjoy connect attempt to the initialization listener. On success it
 * passes new network params built from the stored SDK key and secret. A connect failure, or an
 * exception while finishing, is reported as InternalError.
 */
package app.adapter.tapjoy;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.NetworkInitializationListener;
import com.appodeal.ads.adapters.tapjoy.TapjoyNetwork;
import com.tapjoy.TJConnectListener;

public class TapjoyConnectListener implements TJConnectListener {
    public final TapjoyNetwork network;
    public final NetworkInitializationListener listener;
    public final String sdkKey;
    public final String secret;

    public TapjoyConnectListener(TapjoyNetwork network, NetworkInitializationListener listener, String sdkKey, String secret) {
        this.network = network;
        this.listener = listener;
        this.sdkKey = sdkKey;
        this.secret = secret;
    }

    @Override
    public void onConnectFailure() {
        listener.onInitializationFailed(LoadingError.InternalError);
    }

    @Override
    public void onConnectSuccess() {
        // A throw from building the params or from the listener ends as a failure report instead
        // of leaving this callback.
        try {
            listener.onInitializationFinished(new TapjoyNetwork.a_2(sdkKey, secret));
        } catch (Exception e) {
            listener.onInitializationFailed(LoadingError.InternalError);
        }
    }
}
