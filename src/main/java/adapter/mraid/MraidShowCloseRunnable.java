/*
 * When run, makes the view returned by MraidActivity.c visible and clickable, and does nothing if
 * that view is null. Both properties are set together, so the control never appears while still
 * ignoring taps.
 */
package adapter.mraid;

import android.view.View;

import com.appodealx.mraid.MraidActivity;

public class MraidShowCloseRunnable implements Runnable {

    public final MraidActivity activity;

    public MraidShowCloseRunnable(MraidActivity activity) {
        this.activity = activity;
    }

    @Override public void run() {
        if (MraidActivity.c(activity) != null) {
            MraidActivity.c(activity).setVisibility(View.VISIBLE);
            MraidActivity.c(activity).setClickable(true);
        }
    }
}
