/*
 * Click handler on the main screen that starts the more-apps activity from the application
 * context, with no ad or permission check on the way.
 */
package ui.callscreen.listeners;

import android.content.Intent;
import android.view.View;

import com.devecalling.videocall.mrbean.MainActivity;
import com.devecalling.videocall.mrbean.MoreApps;

public class MainMoreAppsClick implements View.OnClickListener {
    public final MainActivity activity;

    public MainMoreAppsClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), MoreApps.class));
    }
}
