/*
 * Drives FullAdWidgetPresenter against a real FullAdWidget in a Robolectric activity, with its
 * orientation and close callbacks writing into test fields. showDialog opens an alert through the
 * presenter and checks that the presenter holds that dialog while it is showing. Tests then click
 * or dismiss the dialog and idle the main looper so the dismiss handling runs. The first test also
 * checks video control through the shadowed VideoView, the ACTION_VIEW intent from open,
 * visibility, orientation and close. The second covers a non-cancelable dialog and an empty URL.
 */
package app.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import com.vungle.warren.ui.view.FullAdWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class FullAdWidgetPresenterTest {
    private Activity activity;
    private FullAdWidget widget;
    private FullAdWidgetPresenter presenter;
    /**
     * Starts at -1 so the later set to 1 is visible.
     */
    private int orientation = -1;
    private boolean closed;
    /**
     * Holds the button id passed to the dialog listener. It stays 0 when no click arrives, since
     * the dialog button constants are negative.
     */
    private int clicked;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        widget = new FullAdWidget(activity, activity.getWindow());
        presenter = new FullAdWidgetPresenter(activity, widget, o -> orientation = o, () -> closed = true);
    }

    private AlertDialog showDialog() {
        presenter.showAlertDialog("Title", "Message", "Yes", "No", (d, which) -> clicked = which);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertSame(dialog, presenter.dialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void drivesTheWidget() {
        showDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DialogInterface.BUTTON_POSITIVE, clicked);
        // Once the click's dismiss has run on the looper, the presenter's dialog field is null
        // again.
        assertNull(presenter.dialog);
        showDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // A dismiss with no button click clears the field as well.
        assertNull(presenter.dialog);

        ShadowVideoView video = shadowOf((VideoView) FullAdWidget.g(widget));
        presenter.startAd();
        // Each presenter call is checked by the state the shadow records: start, pause, start
        // again on resume, and stop on destroy.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        presenter.pauseAd();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        presenter.resumeAd();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        presenter.destroyAd();
        assertEquals(ShadowVideoView.STOP, video.getCurrentVideoState());

        presenter.open("https://example.com/offer");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/offer", intent.getDataString());

        presenter.setVisibility(false);
        // Hiding the widget sets it to GONE, not INVISIBLE.
        assertEquals(View.GONE, widget.getVisibility());
        presenter.setOrientation(1);
        assertEquals(1, orientation);
        presenter.close();
        assertTrue(closed);
    }

    @Test
    public void dialogAndUrlRules() {
        // A dialog dismissed without a click does not call the listener, and only buttons end it.
        AlertDialog dialog = showDialog();
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, clicked);
        // A URL that cannot be opened starts nothing and is logged as an error.
        presenter.open("");
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The log check scans every entry under the FullAdWidgetPresenter tag, so other messages
        // logged there do not break it.
        assertTrue(ShadowLog.getLogsForTag("FullAdWidgetPresenter").stream()
                .anyMatch(l -> l.msg.startsWith("Cannot open url")));
    }
}
