/*
 * Click handler on the accepted-call screen: it stops the ringtone player, starts the chat room
 * activity, and then stops the call player too.
 */
package ui.callscreen.listeners;

import android.content.Intent;
import android.view.View;

import com.devecalling.videocall.mrbean.Accept_Call;
import com.devecalling.videocall.mrbean.Chat_Room;

public class AcceptCallChatRoomClick implements View.OnClickListener {
    public final Accept_Call call;

    public AcceptCallChatRoomClick(Accept_Call call) {
        this.call = call;
    }

    @Override
    public void onClick(View view) {
        this.call.ringtonePlayer.stop();
        this.call.startActivity(new Intent(this.call.getApplicationContext(), Chat_Room.class));
        this.call.callPlayer.stop();
    }
}
