/*
 * Passes MediaPlayer errors to the listener from FullAdWidget.h; with none set it returns false,
 * which under the MediaPlayer contract marks the error unhandled so the completion listener is
 * called next.
 */
package app.ui.widget;

import android.media.MediaPlayer;

import com.vungle.warren.ui.view.FullAdWidget;

public class ErrorListener implements MediaPlayer.OnErrorListener {
    public final FullAdWidget widget;

    public ErrorListener(FullAdWidget widget) {
        this.widget = widget;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (FullAdWidget.h(widget) != null) {
            return FullAdWidget.h(widget).onError(mp, what, extra);
        } else {
            return false;
        }
    }
}
