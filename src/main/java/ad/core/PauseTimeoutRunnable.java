package ad.core;

import com.appodeal.ads.Appodeal;

/**
 * Runs one second after a pause. When no resume came since that pause, the stop events are sent
 * and the SDK is marked paused, so the next resume restarts the requesters.
 */
public class PauseTimeoutRunnable implements Runnable {
    public final ActivityLifecycleTracker tracker;
    public final long pausedTime;

    public PauseTimeoutRunnable(ActivityLifecycleTracker tracker, long pausedTime) {
        this.tracker = tracker;
        this.pausedTime = pausedTime;
    }

    @Override
    public void run() {
        if (ActivityLifecycleTracker.getResumedTime(tracker) < pausedTime) {
            ActivityLifecycleTracker.sendStopEvents(tracker);
            Appodeal.d = true;
        }
    }
}
