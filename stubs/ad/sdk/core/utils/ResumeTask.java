package ad.sdk.core.utils;

import android.app.Activity;

import ad.core.ResumeTaskCallback;

/** Stand-in for the mediation SDK's resume work: it has nothing of its own to do, then calls back. */
public class ResumeTask {
    public static void run(Activity activity, ResumeTaskCallback callback, Object extra) {
        callback.run();
    }
}
