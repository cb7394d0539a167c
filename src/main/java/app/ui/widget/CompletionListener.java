/*
 * Forwards MediaPlayer completion to the listener returned by FullAdWidget.i when one is set, then
 * calls setEnabled(false) on the view from FullAdWidget.g whether or not a listener existed.
 */
package app.ui.widget;

import android.media.MediaPlayer;

import com.vungle.warren.ui.view.FullAdWidget;

public class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final FullAdWidget widget;

    public CompletionListener(FullAdWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onCompletion(final MediaPlayer mp) {
        if (FullAdWidget.i(widget) != null) {
            FullAdWidget.i(widget).onCompletion(mp);
        }
        FullAdWidget.g(widget).setEnabled(false);
    }
}
