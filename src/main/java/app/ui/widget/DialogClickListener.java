/*
 * Handles an alert dialog button click for a BaseAdPresenter by clearing its dialog field and then
 * passing the click to the caller's listener, if one was given.
 */
package app.ui.widget;

import android.content.DialogInterface;

public class DialogClickListener implements DialogInterface.OnClickListener {

    public final BaseAdPresenter presenter;
    public final DialogInterface.OnClickListener clickListener;

    public DialogClickListener(BaseAdPresenter presenter, DialogInterface.OnClickListener clickListener) {
        this.presenter = presenter;
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cleared before forwarding, so a listener that calls showAlertDialog again keeps its new
        // dialog instead of having it nulled afterwards.
        presenter.dialog = null;
        if (clickListener != null) {
            clickListener.onClick(dialog, which);
        }
    }
}
