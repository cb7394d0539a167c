/*
 * Tracking callback that keeps a NastNative reference but ignores every completion, successful or
 * failed.
 */
package app.nast;

import com.appodealx.nast.NastNative;
import com.appodealx.sdk.utils.HttpTools;

public class NastClickListener implements HttpTools.TrackingListener {
    public final NastNative nastNative;

    public NastClickListener(NastNative nastNative) {
        this.nastNative = nastNative;
    }

    @Override
    public void onComplete(boolean success) {
    }
}
