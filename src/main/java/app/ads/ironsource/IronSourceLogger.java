/*
 * Routes IronSource log messages into the app's Log under the "Network" and "Log" tags, prefixing
 * each with "IronSource" and its message type.
 */
package app.ads.ironsource;

import c.h.d.d.f_2;

import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;
import com.appodeal.ads.utils.Log;

public class IronSourceLogger implements f_2 {
    public final IronSourceNetwork network;

    public IronSourceLogger(IronSourceNetwork network) {
        this.network = network;
    }

    @Override
    public void a(c.h.d.d.d_2.a_2 messageType, String message, int logLevel) {
        // logLevel is not consulted, so every message passed to a() is logged. The message type is
        // rendered through its toString.
        Log.log("Network", "Log", String.format("IronSource %s:%s", messageType, message));
    }
}
