/*
 * Calls the static MraidActivity.a with the stored activity whenever this runnable is run.
 */
package adapter.mraid;

import com.appodealx.mraid.MraidActivity;

public class MraidDismissRunnable implements Runnable {
    public final MraidActivity activity;

    public MraidDismissRunnable(MraidActivity activity) {
        this.activity = activity;
    }

    @Override public void run() {
        MraidActivity.a(activity);
    }
}
