/*
 * Routes a click on a view to the listener from FullAdWidget.c, passing the value FullAdWidget.a
 * derives from the clicked view; nothing happens when no listener is set.
 */
package app.ui.widget;

import android.view.View;

import com.vungle.warren.ui.view.FullAdWidget;

public class WidgetClickListener implements View.OnClickListener {

    public final FullAdWidget widget;

    public WidgetClickListener(FullAdWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View v) {
        if (FullAdWidget.c(widget) != null) {
            FullAdWidget.c(widget).a(FullAdWidget.a(widget, v));
        }
    }
}
