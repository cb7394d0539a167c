/*
 * Completion listener for the waiting-video player that passes the end of playback on to the
 * screen's onPlaybackComplete; the finished player is not touched here.
 */
package ui.callscreen.listeners;

import android.media.MediaPlayer;

import com.devecalling.videocall.mrbean.Waiting_video;

public class WaitingVideoCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Waiting_video waitingVideo;

    public WaitingVideoCompletionListener(Waiting_video waitingVideo) {
        this.waitingVideo = waitingVideo;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.waitingVideo.onPlaybackComplete();
    }
}
