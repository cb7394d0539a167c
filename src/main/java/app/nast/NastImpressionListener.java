/*
 * Impression tracking callback holding a NastNative. Its onComplete takes no action for either
 * outcome.
 */
package app.nast;

import com.appodealx.nast.NastNative;
import com.appodealx.sdk.utils.HttpTools;

public class NastImpressionListener implements HttpTools.TrackingListener {
    public final NastNative nastNative;

    public NastImpressionListener(NastNative nastNative) {
        this.nastNative = nastNative;
    }

    @Override
    public void onComplete(boolean success) {
    }
}
