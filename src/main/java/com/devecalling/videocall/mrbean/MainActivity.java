/*
 * Sets up the menu: it initializes Appodeal and gives each of the five buttons its own click
 * listener. The chat and call listeners can ask checkPermissions whether the camera and microphone
 * are granted; if either is missing, it requests both and returns false. Each caller uses its own
 * request code.
 */
package com.devecalling.videocall.mrbean;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.appodeal.ads.Appodeal;

import ui.callscreen.listeners.MainChatRoomClick;
import ui.callscreen.listeners.MainMoreAppsClick;
import ui.callscreen.listeners.MainShareAppClick;
import ui.callscreen.listeners.MainWaitingCallClick;
import ui.callscreen.listeners.MainWaitingVideoClick;

/**
 * The main menu: chat, voice call, video call, more apps and share.
 */
public class MainActivity extends Activity {
    /** The chat and both calls use the camera and the microphone. */
    static final String[] CALL_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    /**
     * The request codes tell the permission result apart for chat, voice call and video call.
     */
    static final int REQUEST_CHAT = 1;
    static final int REQUEST_CALL = 2;
    static final int REQUEST_VIDEO = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Ad type 3 is the interstitial that the listeners show.
        Appodeal.initialize(this, getString(R.string.appodeal_app_key), 3);
        findViewById(R.id.btn_chat).setOnClickListener(new MainChatRoomClick(this));
        findViewById(R.id.btn_voice_call).setOnClickListener(new MainWaitingCallClick(this));
        findViewById(R.id.btn_video_call).setOnClickListener(new MainWaitingVideoClick(this));
        findViewById(R.id.btn_more_apps).setOnClickListener(new MainMoreAppsClick(this));
        findViewById(R.id.btn_share).setOnClickListener(new MainShareAppClick(this));
    }

    public static boolean checkPermissionsForChat(MainActivity activity) {
        return checkPermissions(activity, REQUEST_CHAT);
    }

    public static boolean checkPermissionsForCall(MainActivity activity) {
        return checkPermissions(activity, REQUEST_CALL);
    }

    public static boolean checkPermissionsForVideo(MainActivity activity) {
        return checkPermissions(activity, REQUEST_VIDEO);
    }

    /**
     * True when every call permission is granted; otherwise asks for them and returns false.
     */
    static boolean checkPermissions(MainActivity activity, int requestCode) {
        // Checked in array order, and the loop stops at the first permission that is missing. For
        // example, with the camera granted and the microphone denied, the camera check passes,
        // RECORD_AUDIO fails, and both are requested.
        for (String permission : CALL_PERMISSIONS) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                // Asks for the whole array, not just the missing one, so one dialog request covers
                // both.
                activity.requestPermissions(CALL_PERMISSIONS, requestCode);
                // False means the request is still pending. The caller should not go on with the
                // action now.
                return false;
            }
        }
        return true;
    }

    public boolean canHandleIntent(Intent intent) {
        // Null from resolveActivity means no installed app handles the intent.
        return intent.resolveActivity(getPackageManager()) != null;
    }
}
