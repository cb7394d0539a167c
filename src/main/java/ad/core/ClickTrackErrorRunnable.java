/*
 * Reports a click-tracking failure to the holder's listener. The listener is read at run time, and
 * a null listener makes the run a no-op.
 */
package ad.core;

import com.appodeal.ads.unified.UnifiedAdCallbackClickTrackListener;

public class ClickTrackErrorRunnable implements Runnable {

    public final ClickTracker holder;

    public ClickTrackErrorRunnable(ClickTracker holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        UnifiedAdCallbackClickTrackListener listener = holder.listener;
        if (listener != null) {
            listener.onTrackError();
        }
    }
}
