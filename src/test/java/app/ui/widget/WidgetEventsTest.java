/*
 * Tests that FullAdWidget passes video, click and error events on to the listeners set on it, and
 * that it still acts when none are set. setUp builds the widget on an activity window and takes
 * its VideoView. It also registers media info for ad.mp4 with ShadowMediaPlayer and prepares a
 * MediaPlayer on that source. The tests then call the VideoView's shadowed listeners directly with
 * that player, in place of real playback.
 */
package app.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import com.vungle.warren.ui.view.FullAdWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetEventsTest {
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private FullAdWidget widget;
    private VideoView videoView;
    private ShadowVideoView video;
    private MediaPlayer player;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        widget = new FullAdWidget(activity, activity.getWindow());
        videoView = (VideoView) FullAdWidget.g(widget);
        video = shadowOf(videoView);
        // ShadowMediaPlayer needs media info registered for a data source before a player can use
        // it. MediaInfo(10000, 0) gives a 10000 ms duration and a preparation delay of 0 ms.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("ad.mp4"), new ShadowMediaPlayer.MediaInfo(10000, 0));
        player = new MediaPlayer();
        player.setDataSource("ad.mp4");
        player.prepare();
    }

    /**
     * Sends a down at (5, 5) and, 50 ms later, an up at the same spot. It then advances the main
     * looper by one second so any delayed tap handling has run before events are checked.
     */
    private void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void eventsReachTheWidgetListeners() {
        widget.setOnPreparedListener(mp -> events.add("prepared"));
        widget.setOnCompletionListener(mp -> events.add("completed"));
        widget.setOnErrorListener((mp, what, extra) -> events.add("error " + what));
        widget.setOnItemClickListener(code -> events.add("code " + code));

        // The seek to 4000 ms comes before prepared, and the view is hidden. The assertions below
        // expect the prepared handling to carry the position over to the player and make the view
        // visible again.
        videoView.seekTo(4000);
        widget.g();
        videoView.setVisibility(View.INVISIBLE);
        video.getOnPreparedListener().onPrepared(player);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4000, player.getCurrentPosition());
        assertEquals(View.VISIBLE, videoView.getVisibility());

        // The expected list maps the tap and the two child clicks, in this order, to codes 1, 2
        // and 3.
        tap(videoView);
        widget.getChildAt(1).performClick();
        widget.getChildAt(2).performClick();

        // With an error listener set, onError reports the error as handled (true). The other test
        // expects false when no listener is set.
        assertTrue(video.getOnErrorListener().onError(player, 1, 2));
        video.getOnCompletionListener().onCompletion(player);
        assertFalse(videoView.isEnabled());

        widget.setImmersiveMode();
        widget.getViewTreeObserver().dispatchOnGlobalLayout();
        // The expected flags value is compared as a whole word, so any added or dropped flag fails
        // the check.
        assertEquals(5894, activity.getWindow().getDecorView().getSystemUiVisibility());

        assertEquals(List.of("prepared", "code 1", "code 2", "code 3", "error 1", "completed"), events);
    }

    @Test
    public void withoutListenersTheWidgetStillActs() {
        // No error listener: the error is left unhandled; no completion or click listener: the video
        // is still disabled and clicks are dropped.
        assertFalse(video.getOnErrorListener().onError(player, 1, 2));
        widget.getChildAt(1).performClick();
        video.getOnCompletionListener().onCompletion(player);
        assertFalse(videoView.isEnabled());
        // A touch is always consumed by the widget's gesture detector, even on a disabled video.
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0);
        assertTrue(new WidgetTouchListener(widget).onTouch(videoView, down));
        // MotionEvent does not override equals, so this checks that the shadow of the view
        // returned by d recorded the very same event object, not a copy.
        assertEquals(down, shadowOf(FullAdWidget.d(widget)).getOnTouchEventMotionEvent());
    }
}
