/*
 * Base presenter for full-screen ads that holds a widget, a context and orientation and close
 * handlers, and forwards lifecycle calls such as start, pause, resume and destroy to the widget.
 * It also shows a non-cancelable alert dialog: both buttons go through a ChainedDialogListener
 * that dismisses the dialog, then runs a DialogClickListener that clears the dialog field and
 * forwards to the caller's listener. When the dialog is dismissed, a DialogDismissListener clears
 * the same field, and the chain drops its references.
 */
package app.ui.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;

import app.sdk.core.ui.AdCloseHandler;
import app.sdk.core.ui.AdOrientationHandler;
import app.sdk.core.ui.contract.AdPresenter;
import app.sdk.core.ui.contract.AdPresenterBase;
import app.sdk.core.util.UrlUtils;

import com.vungle.warren.ui.view.FullAdWidget;

import java.util.concurrent.atomic.AtomicReference;

public abstract class BaseAdPresenter<T extends AdPresenterBase> implements AdPresenter<T> {

    /**
     * The Handler is bound to the main looper, so anything posted to it runs on the UI thread
     * whichever thread built the presenter.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public final FullAdWidget widget;
    public final Context context;
    public final AdOrientationHandler orientationHandler;
    public final AdCloseHandler closeHandler;

    /**
     * Uses the runtime subclass name, so logs from FullAdWidgetPresenter carry that name rather
     * than BaseAdPresenter.
     */
    public final String tag = getClass().getSimpleName();

    /**
     * Holds the alert dialog currently shown; showAlertDialog sets it and both DialogClickListener
     * and DialogDismissListener reset it to null.
     */
    public Dialog dialog;

    public BaseAdPresenter(Context context, FullAdWidget widget, AdOrientationHandler orientationHandler, AdCloseHandler closeHandler) {
        this.widget = widget;
        this.context = context;
        this.orientationHandler = orientationHandler;
        this.closeHandler = closeHandler;
    }

    @Override
    public void showAlertDialog(String title, String message, String positiveButton, String negativeButton, DialogInterface.OnClickListener listener) {
        // Wrapping the context in the application's theme makes the dialog use the app theme
        // rather than whatever theme the passed context carries.
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(context, context.getApplicationInfo().theme));
        DialogInterface.OnDismissListener dismissListener = new DialogDismissListener(this);
        DialogInterface.OnClickListener clickListener = new DialogClickListener(this, listener);
        // One chained listener serves both buttons, so every button press dismisses the dialog
        // before the caller's listener runs.
        DialogInterface.OnClickListener chainedClickListener = new ChainedDialogListener(clickListener, dismissListener);
        // A null or empty title or message is left unset, so the dialog shows no title area or
        // message text for it.
        if (!TextUtils.isEmpty(title)) {
            dialogBuilder.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            dialogBuilder.setMessage(message);
        }
        dialogBuilder.setPositiveButton(positiveButton, chainedClickListener);
        dialogBuilder.setNegativeButton(negativeButton, chainedClickListener);
        // With cancel disabled, back presses and outside touches cannot close the dialog; it ends
        // through a button or a programmatic dismiss.
        dialogBuilder.setCancelable(false);
        Dialog alertDialog = dialogBuilder.create();
        dialog = alertDialog;
        // The dismiss listener is installed on the created dialog so every dismissal, by button or
        // otherwise, goes through the chain and clears the presenter's dialog field.
        ChainedDialogListener.attachTo((ChainedDialogListener) chainedClickListener, alertDialog);
        alertDialog.show();
    }

    @Override
    public boolean isAdReady() {
        return widget.b();
    }

    @Override
    public void startAd() {
        widget.e();
    }

    @Override
    public void close() {
        closeHandler.close();
    }

    @Override
    public void enableCloseButton() {
        widget.a(true);
    }

    @Override
    public void pauseAd() {
        widget.g();
    }

    @Override
    public void resumeAd() {
        widget.i();
    }

    @Override
    public String getWebsiteUrl() {
        return widget.getUrl();
    }

    @Override
    public void open(String url) {
        Log.d(tag, "Opening " + url);
        // A false result from openUrl is only logged; the caller gets no exception or callback.
        if (!UrlUtils.openUrl(url, context)) {
            Log.e(tag, "Cannot open url " + url);
        }
    }

    @Override
    public void setImmersiveMode() {
        widget.setImmersiveMode();
    }

    @Override
    public void setOrientation(int orientation) {
        orientationHandler.setOrientation(orientation);
    }

    @Override
    public void destroyAd() {
        widget.j();
    }

    /**
     * Wraps a click and a dismiss listener: a click first dismisses the dialog, then forwards to
     * the wrapped click listener if it is still set. A dismissal runs the wrapped dismiss listener
     * once, then clears both references so later callbacks do nothing.
     */
    private static class ChainedDialogListener implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener {

        /**
         * Both references become null after the first dismissal, which is why onClick and
         * onDismiss check for null before calling them.
         */
        public AtomicReference<DialogInterface.OnClickListener> clickListenerRef = new AtomicReference<>();
        public AtomicReference<DialogInterface.OnDismissListener> dismissListenerRef = new AtomicReference<>();

        public ChainedDialogListener(DialogInterface.OnClickListener clickListener, DialogInterface.OnDismissListener dismissListener) {
            clickListenerRef.set(clickListener);
            dismissListenerRef.set(dismissListener);
        }

        public static void attachTo(ChainedDialogListener listener, Dialog dialog) {
            listener.bindDialog(dialog);
        }

        public final void bindDialog(Dialog dialog) {
            dialog.setOnDismissListener(this);
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            DialogInterface.OnClickListener clickListener = clickListenerRef.get();
            if (clickListener != null) {
                clickListener.onClick(dialog, which);
            }
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            DialogInterface.OnDismissListener dismissListener = dismissListenerRef.get();
            if (dismissListener != null) {
                dismissListener.onDismiss(dialog);
            }
            // Clearing both references after the dismiss listener runs releases the presenter and
            // the caller's listener once the dialog has ended.
            dismissListenerRef.set(null);
            clickListenerRef.set(null);
        }
    }
}
