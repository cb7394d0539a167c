/*
 * Click handler on the main screen that shares the app as plain text through a send intent. The
 * text is the app name and a store install link built from this package name. If no app can take
 * the intent, a short toast is shown in its place.
 */
package ui.callscreen.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.devecalling.videocall.mrbean.MainActivity;
import com.devecalling.videocall.mrbean.R;

public class MainShareAppClick implements View.OnClickListener {
    public final MainActivity activity;

    public MainShareAppClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // For example, an app named Foo in package a.b gives "Foo ** Install from this link :
        // ...details?id=a.b".
        StringBuilder sb = new StringBuilder();
        sb.append(this.activity.getString(R.string.app_name));
        sb.append(" ** Install from this link : https://play.google.com/store/apps/details?id=");
        sb.append(this.activity.getPackageName());
        intent.putExtra(Intent.EXTRA_TEXT, sb.toString());
        intent.setType("text/plain");
        // The guard avoids calling startActivity when no activity can receive the share.
        if (this.activity.canHandleIntent(intent)) {
            this.activity.startActivity(intent);
            return;
        }
        Toast.makeText(this.activity, "There is no app available for this task", Toast.LENGTH_SHORT).show();
    }
}
