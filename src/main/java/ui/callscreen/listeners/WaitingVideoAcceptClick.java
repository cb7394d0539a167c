/*
 * Click handler on the waiting-video screen: it starts the accepted-video screen and calls
 * onBackPressed. It shows the Appodeal ad for code 3 when loaded, and finally calls finish so the
 * waiting screen closes.
 */
package ui.callscreen.listeners;

import android.content.Intent;
import android.view.View;

import com.appodeal.ads.Appodeal;
import com.devecalling.videocall.mrbean.Accept_Video;
import com.devecalling.videocall.mrbean.Waiting_video;

public class WaitingVideoAcceptClick implements View.OnClickListener {
    public final Waiting_video waitingVideo;

    public WaitingVideoAcceptClick(Waiting_video waitingVideo) {
        this.waitingVideo = waitingVideo;
    }

    @Override
    public void onClick(View view) {
        this.waitingVideo.startActivity(new Intent(this.waitingVideo.getApplicationContext(), Accept_Video.class));
        this.waitingVideo.onBackPressed();
        if (Appodeal.isLoaded(3)) {
            Appodeal.show(this.waitingVideo, 3);
        }
        this.waitingVideo.finish();
    }
}
