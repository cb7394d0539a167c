/*
 * Broadcast receiver that calls view.b(false) on its VungleNativeView when the intent's command
 * extra is stopAll in any letter case. Other commands, or a missing extra, are ignored, because
 * the constant-first equalsIgnoreCase returns false for null.
 */
package app.ui.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vungle.warren.ui.view.VungleNativeView;

public class StopAllReceiver extends BroadcastReceiver {
    public final VungleNativeView view;

    public StopAllReceiver(VungleNativeView nativeView) {
        this.view = nativeView;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("stopAll".equalsIgnoreCase(intent.getStringExtra("command"))) {
            view.b(false);
        }
    }
}
