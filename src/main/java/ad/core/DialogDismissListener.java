package ad.core;

import android.content.DialogInterface;

/**
 * The OK button of ErrorDialogRunnable's dialog: it closes the dialog.
 */
public class DialogDismissListener implements DialogInterface.OnClickListener {
    public final ErrorDialogRunnable owner;

    public DialogDismissListener(ErrorDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
