/*
 * Callback for the fill tracking URL. Only a failed request does anything, reporting error 1004
 * through the tracker's error URL.
 */
package ads.fullscreen;

import com.appodealx.sdk.utils.HttpTools;

public final class FillTrackingListener implements HttpTools.TrackingListener {
    public EventTracker eventTracker;

    public FillTrackingListener(EventTracker eventTracker) {
        this.eventTracker = eventTracker;
    }

    @Override
    public final void onComplete(boolean success) {
        if (success) {
            return;
        }
        eventTracker.trackError("1004");
    }
}
