/*
 * Dialog button listener that cancels the dialog it was clicked in, for any button index, and does
 * nothing else.
 */
package ui.callscreen.listeners;

import android.content.DialogInterface;

import com.devecalling.videocall.mrbean.Chat_Room;

public class ChatRoomDialogCancelClick implements DialogInterface.OnClickListener {
    public final Chat_Room room;

    public ChatRoomDialogCancelClick(Chat_Room room) {
        this.room = room;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
