/*
 * Plays a voice clip and a ringtone from raw resources at the same time. When the voice clip
 * completes, the completion listener calls onPlaybackComplete, which releases both players and
 * closes the screen. The listeners from another package reach the players through the public
 * fields.
 */
package com.devecalling.videocall.mrbean;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;

import ui.callscreen.listeners.AcceptCallChatRoomClick;
import ui.callscreen.listeners.AcceptCallCompletionListener;
import ui.callscreen.listeners.AcceptCallMainClick;
import ui.callscreen.listeners.AcceptCallShareAppClick;
import ui.callscreen.listeners.AcceptCallStopRingtoneClick;

/**
 * A voice call in progress: the caller's voice plays over a ringing tone until the call ends.
 */
public class Accept_Call extends Activity {
    public MediaPlayer callPlayer;
    public MediaPlayer ringtonePlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_call);
        callPlayer = MediaPlayer.create(this, R.raw.call_voice);
        // The listener is attached before start, so the end of the clip cannot be missed.
        callPlayer.setOnCompletionListener(new AcceptCallCompletionListener(this));
        ringtonePlayer = MediaPlayer.create(this, R.raw.ringtone);
        // Both players start together, so the ringtone sounds under the voice.
        callPlayer.start();
        ringtonePlayer.start();
        findViewById(R.id.btn_chat).setOnClickListener(new AcceptCallChatRoomClick(this));
        findViewById(R.id.btn_end_call).setOnClickListener(new AcceptCallMainClick(this));
        findViewById(R.id.btn_share).setOnClickListener(new AcceptCallShareAppClick(this));
        findViewById(R.id.btn_stop_ringtone).setOnClickListener(new AcceptCallStopRingtoneClick(this));
    }

    /** The caller's voice ended: the call ends. */
    public void onPlaybackComplete() {
        // Players are released before finish, so playback stops at once instead of waiting for
        // onDestroy.
        releasePlayers();
        finish();
    }

    public boolean canHandleIntent(Intent intent) {
        // resolveActivity returns null when no installed app handles the intent, so callers can
        // skip starting it.
        return intent.resolveActivity(getPackageManager()) != null;
    }

    @Override
    protected void onDestroy() {
        // After onPlaybackComplete this finds both fields null and releases nothing twice.
        releasePlayers();
        super.onDestroy();
    }

    private void releasePlayers() {
        // Assigning the returned null means each player is released at most once.
        callPlayer = release(callPlayer);
        ringtonePlayer = release(ringtonePlayer);
    }

    /** Releases a player that is still held; returns null for the field that held it. */
    static MediaPlayer release(MediaPlayer player) {
        if (player != null) {
            player.release();
        }
        return null;
    }
}
