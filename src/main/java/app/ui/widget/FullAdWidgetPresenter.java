/*
 * Presenter view backed by a FullAdWidget that adds the FullAdView operations, close-button
 * visibility, overall visibility and content display, on top of the inherited dialog, playback and
 * close forwarding. The presenter it receives is only stored.
 */
package app.ui.widget;

import android.content.Context;
import android.view.View;

import app.sdk.core.ui.AdCloseHandler;
import app.sdk.core.ui.AdOrientationHandler;
import app.sdk.core.ui.contract.FullAdPresenter;
import app.sdk.core.ui.contract.FullAdView;

import com.vungle.warren.ui.view.FullAdWidget;

public class FullAdWidgetPresenter extends BaseAdPresenter<FullAdPresenter> implements FullAdView {

    /**
     * Stays null until setPresenter is called.
     */
    public FullAdPresenter presenter;

    public FullAdWidgetPresenter(Context context, FullAdWidget widget, AdOrientationHandler adOrientationHandler, AdCloseHandler adCloseHandler) {
        super(context, widget, adOrientationHandler, adCloseHandler);
    }

    @Override
    public void setCloseButtonVisible(boolean showCloseButton) {
        widget.b(showCloseButton);
    }

    @Override
    public void setVisibility(boolean visible) {
        // False maps to GONE rather than INVISIBLE, so the hidden widget also gives up its layout
        // space.
        widget.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPresenter(FullAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showContent(String packageName) {
        widget.a(packageName);
    }
}
