/*
 * Plays the ringtone for an incoming voice call until the user accepts or declines, or the clip
 * runs out. onCreate builds the screen, starts the player and wires listeners that each get this
 * activity; onPlaybackComplete and onDestroy both pass the player to Accept_Call.release and store
 * what it returns.
 */
package com.devecalling.videocall.mrbean;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;

import ui.callscreen.listeners.WaitingCallAcceptClick;
import ui.callscreen.listeners.WaitingCallCompletionListener;
import ui.callscreen.listeners.WaitingCallStopClick;

/**
 * An incoming voice call: the ring plays until the call is accepted, declined or left unanswered.
 */
public class Waiting_Call extends Activity {
    /**
     * Public and replaced on each release, so any holder of this activity sees the current value
     * rather than one captured at creation.
     */
    public MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiting_call);
        mediaPlayer = MediaPlayer.create(this, R.raw.ringtone);
        // The completion listener is attached before start, so it is in place whenever the clip
        // ends.
        mediaPlayer.setOnCompletionListener(new WaitingCallCompletionListener(this));
        mediaPlayer.start();
        findViewById(R.id.btn_accept).setOnClickListener(new WaitingCallAcceptClick(this));
        findViewById(R.id.btn_decline).setOnClickListener(new WaitingCallStopClick(this));
    }

    /** The ring ended unanswered: the call ends. */
    public void onPlaybackComplete() {
        // finish leads to onDestroy, which releases again, so release gets whatever this
        // assignment stored.
        mediaPlayer = Accept_Call.release(mediaPlayer);
        finish();
    }

    @Override
    protected void onDestroy() {
        mediaPlayer = Accept_Call.release(mediaPlayer);
        super.onDestroy();
    }
}
