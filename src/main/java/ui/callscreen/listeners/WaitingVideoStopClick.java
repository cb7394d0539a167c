/*
 * Click handler that leaves the waiting-video screen for the main activity: it starts the main
 * screen, then stops and releases the media player and finishes.
 */
package ui.callscreen.listeners;

import android.content.Intent;
import android.view.View;

import com.devecalling.videocall.mrbean.MainActivity;
import com.devecalling.videocall.mrbean.Waiting_video;

public class WaitingVideoStopClick implements View.OnClickListener {
    public final Waiting_video waitingVideo;

    public WaitingVideoStopClick(Waiting_video waitingVideo) {
        this.waitingVideo = waitingVideo;
    }

    @Override
    public void onClick(View view) {
        this.waitingVideo.startActivity(new Intent(this.waitingVideo.getApplicationContext(), MainActivity.class));
        this.waitingVideo.mediaPlayer.stop();
        this.waitingVideo.mediaPlayer.release();
        // A released MediaPlayer cannot be reused, so the field is cleared rather than kept
        // pointing at the released player.
        this.waitingVideo.mediaPlayer = null;
        this.waitingVideo.finish();
    }
}
