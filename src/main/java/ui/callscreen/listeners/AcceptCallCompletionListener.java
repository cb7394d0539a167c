/*
 * Media completion listener that passes the end of playback on to the accepted-call screen's
 * onPlaybackComplete, which decides what follows.
 */
package ui.callscreen.listeners;

import android.media.MediaPlayer;

import com.devecalling.videocall.mrbean.Accept_Call;

public class AcceptCallCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Accept_Call call;

    public AcceptCallCompletionListener(Accept_Call call) {
        this.call = call;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.call.onPlaybackComplete();
    }
}
