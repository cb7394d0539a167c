/*
 * Tests how VungleNativeView handles a load result and how it is removed from its parent. Each
 * test builds a fresh activity whose content is a FrameLayout root and adds the view to it. The
 * test then hands the view either a presenter and web view client pair or a failure, and checks
 * where each one ends up. Errors sent to the event listener are collected in errors as "code
 * placement" strings. Commands reach the view as broadcasts sent through send.
 */
package app.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Pair;
import android.widget.FrameLayout;

import app.sdk.core.error.AdException;
import app.sdk.core.ui.contract.AdPresenterBase;

import com.vungle.warren.ui.view.VungleNativeView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeViewTest {
    private final List<String> errors = new ArrayList<>();
    private final AdPresenterBase.EventListener listener = (e, placement) -> errors.add(e.code + " " + placement);
    private final RecordingPresenter presenter = new RecordingPresenter();
    private Activity activity;
    private FrameLayout root;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
    }

    /**
     * A broadcast is queued on the main looper, so idling the looper runs any registered receiver
     * right away. An assertion made just after send therefore already sees the result.
     */
    private void send(String command) {
        activity.sendBroadcast(new Intent(VungleNativeView.ACTION_COMMAND).putExtra("command", command));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loadsAndCloses() {
        VungleNativeView view = new VungleNativeView(activity, "placement", listener);
        root.addView(view);
        // This visibility is set before any presenter exists. The assertion below expects the
        // presenter, once attached, to have received it as "visible false".
        view.setAdVisibility(false);
        AdWebViewClient client = new AdWebViewClient();
        // Delivering the pair should attach the presenter to this view with the given listener and
        // install the client on the view, which is a WebView as the shadow lookup shows.
        view.g.onResult(Pair.create(presenter, client), null);
        assertNull(view.g);
        assertSame(presenter, VungleNativeView.c(view));
        assertSame(client, shadowOf(view).getWebViewClient());
        assertSame(listener, presenter.listener);
        assertSame(view, presenter.view);
        assertEquals(List.of("visible false"), presenter.calls);

        // Closing detaches the view. The view is then added back so the STOPALL broadcast can be
        // seen detaching it as well.
        new NativeViewCloser(view).close();
        assertNull(view.getParent());
        root.addView(view);
        send("STOPALL");
        assertNull(view.getParent());
    }

    @Test
    public void failuresAndOtherCommands() {
        // A missing pair reports code 10; a given error is passed on, even with a pair.
        VungleNativeView view = new VungleNativeView(activity, "placement", listener);
        root.addView(view);
        view.g.onResult(null, null);
        // The assertions below expect neither of these two results to leave a presenter on the
        // view or to attach the view to the presenter.
        new NativeLoadCallback(view).onResult(Pair.create(presenter, new AdWebViewClient()), new AdException(3));
        assertEquals(List.of("10 placement", "3 placement"), errors);
        assertNull(VungleNativeView.c(view));
        assertNull(presenter.view);
        // Without an event listener a failure reports nothing and throws nothing.
        new VungleNativeView(activity, "other", null).g.onResult(null, null);
        assertEquals(2, errors.size());
        // Any other command, or none, leaves the view on screen.
        send("pause");
        send(null);
        assertSame(root, view.getParent());
    }
}
