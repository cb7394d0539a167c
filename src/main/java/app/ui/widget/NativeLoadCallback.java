/*
 * Completes an asynchronous ad load for a VungleNativeView. On success it installs the loaded
 * presenter and web view client, attaches the presenter to the view as its event target and
 * applies a stored ad visibility if present. On failure it reports an error through the presenter
 * the view already holds, or does nothing when there is none.
 */
package app.ui.widget;

import android.os.Bundle;
import android.util.Pair;

import app.sdk.core.AdLoader;
import app.sdk.core.error.AdException;
import app.sdk.core.ui.contract.FullAdPresenter;

import com.vungle.warren.ui.view.VungleNativeView;

public class NativeLoadCallback implements AdLoader.AdLoadCallback {

    public final VungleNativeView view;

    public NativeLoadCallback(VungleNativeView view) {
        this.view = view;
    }

    @Override
    public void onResult(Pair<FullAdPresenter, AdWebViewClient> adPair, AdException exception) {
        view.g = null;
        // Success needs both a non-null pair and no exception; a pair that comes with an exception
        // takes the error path.
        if (adPair != null && exception == null) {
            VungleNativeView.a(view, adPair.first);
            AdWebViewClient webClient = adPair.second;
            view.setWebViewClient(webClient);
            VungleNativeView.c(view).setEventListener(VungleNativeView.a(view));
            VungleNativeView.c(view).attach(view, null);
            VungleNativeView.a(view, (Bundle) null);
            if (VungleNativeView.d(view).get() != null) {
                view.setAdVisibility(VungleNativeView.d(view).get());
            }
            return;
        }
        if (VungleNativeView.a(view) != null) {
            // A null pair with no exception still counts as a failure, so an AdException with code
            // 10 is made up for the report.
            if (exception == null) {
                exception = new AdException(10);
            }
            VungleNativeView.a(view).onError(exception, VungleNativeView.b(view));
        }
    }
}
