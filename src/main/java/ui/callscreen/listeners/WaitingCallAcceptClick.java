/*
 * Click handler on the waiting-call screen that starts the accepted-call screen and then calls the
 * waiting screen's onBackPressed, so leaving goes through the back-key path.
 */
package ui.callscreen.listeners;

import android.content.Intent;
import android.view.View;

import com.devecalling.videocall.mrbean.Accept_Call;
import com.devecalling.videocall.mrbean.Waiting_Call;

public class WaitingCallAcceptClick implements View.OnClickListener {
    public final Waiting_Call call;

    public WaitingCallAcceptClick(Waiting_Call call) {
        this.call = call;
    }

    @Override
    public void onClick(View view) {
        this.call.startActivity(new Intent(this.call.getApplicationContext(), Accept_Call.class));
        this.call.onBackPressed();
    }
}
