/*
 * Connect callback for the Tapjoy SDK: on success it passes the wrapper and the SDK's current user
 * token to the static Tapjoy.a; a failed connect does nothing.
 */
package ads.tapjoy;

import com.appodealx.tapjoy.Tapjoy;
import com.tapjoy.TJConnectListener;

public class TapjoyConnectListener implements TJConnectListener {
    public final Tapjoy tapjoy;

    public TapjoyConnectListener(Tapjoy tapjoy) {
        this.tapjoy = tapjoy;
    }

    @Override
    public void onConnectSuccess() {
        Tapjoy.a(this.tapjoy, com.tapjoy.Tapjoy.getUserToken());
    }

    @Override
    public void onConnectFailure() {
    }
}
