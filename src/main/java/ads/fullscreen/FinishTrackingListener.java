/*
 * Completion callback for the finish URL that reports error 1003 through the error URL when the
 * request fails and otherwise does nothing.
 */
package ads.fullscreen;

import com.appodealx.sdk.utils.HttpTools;

public final class FinishTrackingListener implements HttpTools.TrackingListener {
    public EventTracker eventTracker;

    public FinishTrackingListener(EventTracker eventTracker) {
        this.eventTracker = eventTracker;
    }

    @Override
    public final void onComplete(boolean success) {
        if (success) {
            return;
        }
        eventTracker.trackError("1003");
    }
}
