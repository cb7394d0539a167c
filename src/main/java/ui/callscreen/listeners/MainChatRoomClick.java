/*
 * Click handler on the main screen that opens the chat room and then offers the Appodeal ad for
 * code 3 when it is loaded.
 */
package ui.callscreen.listeners;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.appodeal.ads.Appodeal;
import com.devecalling.videocall.mrbean.Chat_Room;
import com.devecalling.videocall.mrbean.MainActivity;

public class MainChatRoomClick implements View.OnClickListener {
    public final MainActivity activity;

    public MainChatRoomClick(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Below Android 6.0 (API 23) the activity starts directly. From 6.0 on it starts only if
        // checkPermissionsForChat returns true. The ad check runs either way.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            this.activity.startActivity(new Intent(this.activity.getApplicationContext(), Chat_Room.class));
        } else if (MainActivity.checkPermissionsForChat(this.activity)) {
            this.activity.startActivity(new Intent(this.activity.getApplicationContext(), Chat_Room.class));
        }
        if (Appodeal.isLoaded(3)) {
            Appodeal.show(this.activity, 3);
        }
    }
}
