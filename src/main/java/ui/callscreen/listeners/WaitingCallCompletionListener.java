/*
 * Completion listener that tells the waiting-call screen its media has finished by calling
 * onPlaybackComplete, which handles whatever follows.
 */
package ui.callscreen.listeners;

import android.media.MediaPlayer;

import com.devecalling.videocall.mrbean.Waiting_Call;

public class WaitingCallCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Waiting_Call call;

    public WaitingCallCompletionListener(Waiting_Call call) {
        this.call = call;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.call.onPlaybackComplete();
    }
}
