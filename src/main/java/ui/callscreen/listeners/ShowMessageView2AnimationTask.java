/*
 * Runnable that shows messageView2 and plays the room's shared showAnimation on it. It then calls
 * refreshChat and advanceChat while the view is already visible.
 */
package ui.callscreen.listeners;

import android.view.View;

import com.devecalling.videocall.mrbean.Chat_Room;

public class ShowMessageView2AnimationTask implements Runnable {
    public final Chat_Room room;

    public ShowMessageView2AnimationTask(Chat_Room room) {
        this.room = room;
    }

    @Override
    public void run() {
        this.room.messageView2.setVisibility(View.VISIBLE);
        this.room.messageView2.startAnimation(this.room.showAnimation);
        this.room.refreshChat();
        this.room.advanceChat();
    }
}
