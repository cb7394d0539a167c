/*
 * Click handler in the chat room: it starts the waiting-call screen, then shows the Appodeal ad
 * for code 3 if loaded. The chat room is not finished here.
 */
package ui.callscreen.listeners;

import android.content.Intent;
import android.view.View;

import com.appodeal.ads.Appodeal;
import com.devecalling.videocall.mrbean.Chat_Room;
import com.devecalling.videocall.mrbean.Waiting_Call;

public class ChatRoomWaitingCallClick implements View.OnClickListener {
    public final Chat_Room room;

    public ChatRoomWaitingCallClick(Chat_Room room) {
        this.room = room;
    }

    @Override
    public void onClick(View view) {
        this.room.startActivity(new Intent(this.room.getApplicationContext(), Waiting_Call.class));
        if (Appodeal.isLoaded(3)) {
            Appodeal.show(this.room, 3);
        }
    }
}
