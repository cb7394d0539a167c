/*
 * Loads a raw video into the VideoView through an android.resource URI built from the package name
 * and the resource id. The prepared listener set first gets the prepared media once the video is
 * ready.
 */
package com.devecalling.videocall.mrbean;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

import ui.callscreen.listeners.AcceptVideoChatRoomClick;
import ui.callscreen.listeners.AcceptVideoPreparedListener;

/**
 * A video call in progress: the caller's clip plays in a loop.
 */
public class Accept_Video extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_video);
        VideoView videoView = findViewById(R.id.video_view);
        // Set before the URI, so preparation cannot finish before a listener is attached.
        videoView.setOnPreparedListener(new AcceptVideoPreparedListener(this));
        videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.video_call));
        // VideoView defers a start issued before preparation and plays once it is prepared.
        videoView.start();
        findViewById(R.id.btn_chat).setOnClickListener(new AcceptVideoChatRoomClick(this));
    }
}
