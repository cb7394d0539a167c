/*
 * Click handler that passes every click on its view to the chat room's handleActionClick, which
 * does the work.
 */
package ui.callscreen.listeners;

import android.view.View;

import com.devecalling.videocall.mrbean.Chat_Room;

public class ChatRoomActionClick implements View.OnClickListener {
    public final Chat_Room room;

    public ChatRoomActionClick(Chat_Room room) {
        this.room = room;
    }

    @Override
    public void onClick(View view) {
        this.room.handleActionClick();
    }
}
