/*
 * Click handler on the accepted-video screen: it starts the chat room and shows the Appodeal ad
 * for code 3 when it is loaded. It then finishes the video screen, so back does not return to it.
 */
package ui.callscreen.listeners;

import android.content.Intent;
import android.view.View;

import com.appodeal.ads.Appodeal;
import com.devecalling.videocall.mrbean.Accept_Video;
import com.devecalling.videocall.mrbean.Chat_Room;

public class AcceptVideoChatRoomClick implements View.OnClickListener {
    public final Accept_Video video;

    public AcceptVideoChatRoomClick(Accept_Video video) {
        this.video = video;
    }

    @Override
    public void onClick(View view) {
        this.video.startActivity(new Intent(this.video.getApplicationContext(), Chat_Room.class));
        if (Appodeal.isLoaded(3)) {
            Appodeal.show(this.video, 3);
        }
        this.video.finish();
    }
}
