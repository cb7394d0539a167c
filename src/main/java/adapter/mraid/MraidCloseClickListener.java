/*
 * Handles a click on the MRAID activity's close control. It reports a failed show with
 * TimeoutError to the listener reached through MraidActivity.a().b(), and also tracks a close-time
 * error when that listener is an InternalFullScreenAdListener. MraidActivity.b(activity) is called
 * whether or not a listener was found.
 */
package adapter.mraid;

import android.view.View;

import com.appodealx.mraid.MraidActivity;
import com.appodealx.sdk.AdError;
import com.appodealx.sdk.InternalFullScreenAdListener;

public class MraidCloseClickListener implements View.OnClickListener {
    public final MraidActivity activity;

    public MraidCloseClickListener(MraidActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View v) {
        // Both steps of the chain are checked, because either one can return null.
        if (MraidActivity.a() != null && MraidActivity.a().b() != null) {
            MraidActivity.a().b().onFullScreenAdFailedToShow(AdError.TimeoutError);

            if (MraidActivity.a().b() instanceof InternalFullScreenAdListener) {
                ((InternalFullScreenAdListener) MraidActivity.a().b()).trackCloseTimeError();
            }
        }
        MraidActivity.b(activity);
    }
}
