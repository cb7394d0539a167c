/*
 * Once the media player is prepared, seeks to the position from FullAdWidget.e, forwards to an
 * optional prepared listener and makes the view from FullAdWidget.g visible.
 */
package app.ui.widget;

import android.media.MediaPlayer;
import android.os.Build;
import android.view.View;

import com.vungle.warren.ui.view.FullAdWidget;

public class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final FullAdWidget widget;

    public PreparedListener(FullAdWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // seekTo with a seek mode exists only from API 26, so older versions skip the seek
        // entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mp.seekTo(FullAdWidget.e(widget),MediaPlayer.SEEK_CLOSEST);
        }
        if (FullAdWidget.f(widget) != null) {
            FullAdWidget.f(widget).onPrepared(mp);
        }
        FullAdWidget.g(widget).setVisibility(View.VISIBLE);
    }
}
