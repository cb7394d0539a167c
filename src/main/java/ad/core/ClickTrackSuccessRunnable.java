/*
 * Reports a successful click track and its JSON data to the holder's listener. The listener field
 * is read when the task runs, not when it is built, and a null listener is skipped.
 */
package ad.core;

import com.appodeal.ads.unified.UnifiedAdCallbackClickTrackListener;

import org.json.JSONObject;

public class ClickTrackSuccessRunnable implements Runnable {

    public final ClickTracker holder;
    public final JSONObject data;

    public ClickTrackSuccessRunnable(ClickTracker holder, JSONObject data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public void run() {
        UnifiedAdCallbackClickTrackListener listener = holder.listener;
        if (listener != null) {
            listener.onTrackSuccess(data);
        }
    }
}
