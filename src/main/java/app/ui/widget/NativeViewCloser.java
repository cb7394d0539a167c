/*
 * Serves as the close handler for a VungleNativeView, turning a close request into view.b(false),
 * the same call the stopAll broadcast makes.
 */
package app.ui.widget;

import com.vungle.warren.ui.view.VungleNativeView;

import app.sdk.core.ui.AdCloseHandler;

public class NativeViewCloser implements AdCloseHandler {

    public final VungleNativeView view;

    public NativeViewCloser(VungleNativeView view) {
        this.view = view;
    }

    @Override
    public void close() {
        view.b(false);
    }
}
