/*
 * Click handler that stops and releases the waiting-call media player. It then shows the Appodeal
 * ad for code 3 if loaded and finishes the screen.
 */
package ui.callscreen.listeners;

import android.view.View;

import com.appodeal.ads.Appodeal;
import com.devecalling.videocall.mrbean.Waiting_Call;

public class WaitingCallStopClick implements View.OnClickListener {
    public final Waiting_Call call;

    public WaitingCallStopClick(Waiting_Call call) {
        this.call = call;
    }

    @Override
    public void onClick(View view) {
        this.call.mediaPlayer.stop();
        this.call.mediaPlayer.release();
        // A released MediaPlayer cannot be used again, so the field is cleared instead of left
        // pointing at it.
        this.call.mediaPlayer = null;
        if (Appodeal.isLoaded(3)) {
            Appodeal.show(this.call, 3);
        }
        this.call.finish();
    }
}
