/*
 * Click handler on the main screen that opens the waiting-call screen and then shows the Appodeal
 * ad for code 3 if it is loaded.
 */
package ui.callscreen.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.appodeal.ads.Appodeal;
import com.devecalling.videocall.mrbean.MainActivity;
import com.devecalling.videocall.mrbean.Waiting_Call;

public class MainWaitingCallClick implements View.OnClickListener {
    public final MainActivity activity;

    public MainWaitingCallClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Below API 23 the screen opens at once. From API 23 on it opens only when
        // checkPermissionsForCall returns true. The ad step runs in both cases.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.activity.startActivity(new Intent(this.activity.getApplicationContext(), Waiting_Call.class));
        } else if (MainActivity.checkPermissionsForCall(this.activity)) {
            this.activity.startActivity(new Intent(this.activity.getApplicationContext(), Waiting_Call.class));
        }
        if (Appodeal.isLoaded(3)) {
            Appodeal.show(this.activity, 3);
        }
    }
}
