/*
 * When run, shows a cancelable AlertDialog with the given title and message and a single OK button
 * wired to DialogDismissListener. Building it inside run lets the dialog be created later on
 * whichever thread runs the task.
 */
package ad.core;

import android.app.AlertDialog;
import android.content.Context;

public final class ErrorDialogRunnable implements Runnable {

    public final Context context;
    public final String title;
    public final String message;

    public ErrorDialogRunnable(Context context, String title, String message) {
        this.context = context;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        new AlertDialog.Builder(context).setTitle(title)
                .setMessage(message)
                .setCancelable(true)
                .setNegativeButton("OK", new DialogDismissListener(this))
                .create()
                .show();
    }
}
