/*
 * Clears the presenter's dialog field when the alert dialog is dismissed, so the presenter stops
 * holding a dialog that is gone.
 */
package app.ui.widget;

import android.content.DialogInterface;

public class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final BaseAdPresenter presenter;

    public DialogDismissListener(BaseAdPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        presenter.dialog = null;
    }
}
