/*
 * Runs on every global layout pass of the view tree: calls FullAdWidget.j, then sets system UI
 * visibility flags on the decor view from FullAdWidget.k, reapplying them each pass rather than
 * once.
 */
package app.ui.widget;

import android.view.ViewTreeObserver;

import com.vungle.warren.ui.view.FullAdWidget;

public class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final FullAdWidget widget;

    public LayoutListener(FullAdWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onGlobalLayout() {
        FullAdWidget.j(widget);
        // Immersive sticky fullscreen: hides status and navigation bars
        FullAdWidget.k(widget).getDecorView().setSystemUiVisibility(5894);
    }
}
