/*
 * Feeds every touch on the view to the detector returned by FullAdWidget.d and returns true,
 * consuming the event so the view's own touch handling does not run.
 */
package app.ui.widget;

import android.view.MotionEvent;
import android.view.View;

import com.vungle.warren.ui.view.FullAdWidget;

public class WidgetTouchListener implements View.OnTouchListener {
    public final FullAdWidget widget;

    public WidgetTouchListener(FullAdWidget widget) {
        this.widget = widget;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        FullAdWidget.d(widget).onTouchEvent(event);
        return true;
    }
}
