/*
 * Click handler on the more-apps screen that starts the main activity and leaves the more-apps
 * screen running, since nothing here finishes it.
 */
package ui.callscreen.listeners;

import android.content.Intent;
import android.view.View;

import com.devecalling.videocall.mrbean.MainActivity;
import com.devecalling.videocall.mrbean.MoreApps;

public class MoreAppsMainClick implements View.OnClickListener {
    public final MoreApps apps;

    public MoreAppsMainClick(MoreApps apps) {
        this.apps = apps;
    }

    @Override
    public void onClick(View view) {
        this.apps.startActivity(new Intent(this.apps.getApplicationContext(), MainActivity.class));
    }
}
