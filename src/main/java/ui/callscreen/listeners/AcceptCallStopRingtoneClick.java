/*
 * Click handler that stops only the accepted-call screen's ringtone player and leaves the call
 * player and the screen running.
 */
package ui.callscreen.listeners;

import android.view.View;

import com.devecalling.videocall.mrbean.Accept_Call;

public class AcceptCallStopRingtoneClick implements View.OnClickListener {
    public final Accept_Call call;

    public AcceptCallStopRingtoneClick(Accept_Call call) {
        this.call = call;
    }

    @Override
    public void onClick(View view) {
        this.call.ringtonePlayer.stop();
    }
}
