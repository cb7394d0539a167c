/*
 * Click handler that opens the privacy policy address from the app's string resources with a view
 * intent. When no installed app can handle that intent, a short toast says so and no activity is
 * started.
 */
package ui.callscreen.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.devecalling.videocall.mrbean.Chat_Room;
import com.devecalling.videocall.mrbean.R;

public class ChatRoomPrivacyPolicyClick implements View.OnClickListener {
    public final Chat_Room room;

    public ChatRoomPrivacyPolicyClick(Chat_Room room) {
        this.room = room;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.room.getString(R.string.privacy_policy)));
        if (this.room.canHandleIntent(intent)) {
            this.room.startActivity(intent);
            return;
        }
        Toast.makeText(this.room.getApplicationContext(), "There is no app available for this task", Toast.LENGTH_SHORT).show();
    }
}
