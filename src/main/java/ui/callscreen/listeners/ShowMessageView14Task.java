/*
 * Runnable that makes the chat room's messageView14 visible, then calls refreshChat and
 * advanceChat, in that order, once the view is shown.
 */
package ui.callscreen.listeners;

import android.view.View;

import com.devecalling.videocall.mrbean.Chat_Room;

public class ShowMessageView14Task implements Runnable {
    public final Chat_Room room;

    public ShowMessageView14Task(Chat_Room room) {
        this.room = room;
    }

    @Override
    public void run() {
        this.room.messageView14.setVisibility(View.VISIBLE);
        this.room.refreshChat();
        this.room.advanceChat();
    }
}
