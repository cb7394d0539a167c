/*
 * Prepared listener that turns on looping once the player is prepared, so the clip repeats until
 * the player is stopped.
 */
package ui.callscreen.listeners;

import android.media.MediaPlayer;

import com.devecalling.videocall.mrbean.Accept_Video;

public class AcceptVideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final Accept_Video video;

    public AcceptVideoPreparedListener(Accept_Video video) {
        this.video = video;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.setLooping(true);
    }
}
