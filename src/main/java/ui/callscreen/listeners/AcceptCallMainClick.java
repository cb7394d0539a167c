/*
 * Click handler on the accepted-call screen: it starts the main activity and calls the call
 * screen's onBackPressed. If the Appodeal ad for code 3 is loaded, it shows that ad. Last, it
 * stops the call player.
 */
package ui.callscreen.listeners;

import android.content.Intent;
import android.view.View;

import com.appodeal.ads.Appodeal;
import com.devecalling.videocall.mrbean.Accept_Call;
import com.devecalling.videocall.mrbean.MainActivity;

public class AcceptCallMainClick implements View.OnClickListener {
    public final Accept_Call call;

    public AcceptCallMainClick(Accept_Call call) {
        this.call = call;
    }

    @Override
    public void onClick(View view) {
        this.call.startActivity(new Intent(this.call.getApplicationContext(), MainActivity.class));
        this.call.onBackPressed();
        if (Appodeal.isLoaded(3)) {
            Appodeal.show(this.call, 3);
        }
        this.call.callPlayer.stop();
    }
}
