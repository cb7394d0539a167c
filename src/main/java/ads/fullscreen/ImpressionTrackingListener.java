/*
 * When the impression URL request fails, reports error 1001 through the tracker's error URL. A
 * successful request is ignored.
 */
package ads.fullscreen;

import com.appodealx.sdk.utils.HttpTools;

public final class ImpressionTrackingListener implements HttpTools.TrackingListener {
    public EventTracker eventTracker;

    public ImpressionTrackingListener(EventTracker eventTracker) {
        this.eventTracker = eventTracker;
    }

    @Override
    public final void onComplete(boolean success) {
        if (success) {
            return;
        }
        eventTracker.trackError("1001");
    }
}
