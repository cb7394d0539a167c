/*
 * Turns a confirmed single tap into a click by calling onClick on the listener from FullAdWidget.b
 * with the view from FullAdWidget.a; returning true marks the tap consumed.
 */
package app.ui.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.vungle.warren.ui.view.FullAdWidget;

public class WidgetGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final FullAdWidget widget;

    public WidgetGestureListener(FullAdWidget widget) {
        this.widget = widget;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        FullAdWidget.b(widget).onClick(FullAdWidget.a(widget));
        return true;
    }
}
