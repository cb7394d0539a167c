package com.devecalling.videocall.mrbean;

import android.app.Activity;
import android.os.Bundle;

import ui.callscreen.listeners.MoreAppsMainClick;

/**
 * The developer's other apps, with a way back to the main screen.
 */
public class MoreApps extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_apps);
        findViewById(R.id.btn_main).setOnClickListener(new MoreAppsMainClick(this));
    }
}
