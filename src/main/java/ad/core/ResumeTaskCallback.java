package ad.core;

/**
 * Called when the resume work is done. If the app was paused again after the resume, the start
 * events just sent are stopped again.
 */
public class ResumeTaskCallback implements Runnable {
    public final ActivityLifecycleTracker tracker;

    public ResumeTaskCallback(ActivityLifecycleTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        if (ActivityLifecycleTracker.getPausedTime(tracker) > ActivityLifecycleTracker.getResumedTime(tracker)) {
            ActivityLifecycleTracker.sendStopEvents(tracker);
        }
    }
}
