/*
 * Callback for the click tracking URL. Success is ignored, and a failed request reports error 1002
 * through the tracker's error URL.
 */
package ads.fullscreen;

import com.appodealx.sdk.utils.HttpTools;

public final class ClickTrackingListener implements HttpTools.TrackingListener {
    public EventTracker eventTracker;

    public ClickTrackingListener(EventTracker eventTracker) {
        this.eventTracker = eventTracker;
    }

    @Override
    public final void onComplete(boolean success) {
        if (success) {
            return;
        }
        eventTracker.trackError("1002");
    }
}
