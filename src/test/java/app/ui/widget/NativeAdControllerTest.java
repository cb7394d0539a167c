/*
 * Tests NativeAdController's progress reports and event mapping through a RecordingPresenter that
 * logs each call as text. setUp wires the controller to a real FullAdWidget and gives the shadow
 * VideoView a 3000 ms duration. It also prepares a shadow MediaPlayer on a data source registered
 * as 3000 ms long, so the prepared and completion listeners can be fired by hand with a real
 * player. idleFor advances the main looper clock, which runs the controller's progress loop.
 * Widget events are fired through FullAdWidget.c(widget) and by clicking the widget's second and
 * third children.
 */
package app.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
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
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NativeAdControllerTest {
    private final RecordingPresenter presenter = new RecordingPresenter();
    private FullAdWidget widget;
    private NativeAdController controller;
    private VideoView videoView;
    private ShadowVideoView video;
    private MediaPlayer player;

    @Before
    public void setUp() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        widget = new FullAdWidget(activity, activity.getWindow());
        controller = new NativeAdController(activity, widget, o -> { }, () -> { });
        controller.setPresenter(presenter);
        videoView = (VideoView) FullAdWidget.g(widget);
        video = shadowOf(videoView);
        video.setDuration(3000);
        // MediaInfo(3000, 0) gives the data source a 3000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("ad.mp4"), new ShadowMediaPlayer.MediaInfo(3000, 0));
        player = new MediaPlayer();
        player.setDataSource("ad.mp4");
        player.prepare();
    }

    private void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void reportsProgressAndMapsEvents() {
        controller.startAd();
        video.getOnPreparedListener().onPrepared(player);
        idleFor(0);
        videoView.seekTo(1000);
        idleFor(1);
        video.getOnCompletionListener().onCompletion(player);
        idleFor(5);
        // Traced: preparing at position 0 reports 0/3000. Seeking to 1000 and advancing one second
        // reports 1000/3000. Completion reports the full 3000/3000, and the five further seconds
        // add no more reports.
        assertEquals(List.of("progress 0/3000", "progress 1000/3000", "progress 3000/3000"), presenter.calls);

        presenter.calls.clear();
        FullAdWidget.b_2 events = FullAdWidget.c(widget);
        events.a(1);
        widget.getChildAt(1).performClick();
        widget.getChildAt(2).performClick();
        events.a(4);
        controller.enableCloseButton();
        events.a(5);
        // Matching calls to results in order: event 1 gives click with a null URL, the second
        // child gives close, the third gives mute true, and event 4 gives secondary. Event 5 gives
        // close only after enableCloseButton has run.
        assertEquals(List.of("click null", "close", "mute true", "secondary", "close"), presenter.calls);
        assertEquals(0f, shadowOf(player).getLeftVolume(), 0f);
        // Muting sets the prepared player's left volume to 0 and marks the mute child as selected.
        assertTrue(widget.getChildAt(2).isSelected());
    }

    @Test
    public void progressAndEventRules() {
        // Before a player is prepared, mute does nothing; close-if-allowed waits for the close button.
        FullAdWidget.b_2 events = FullAdWidget.c(widget);
        events.a(3);
        events.a(5);
        events.a(6);
        assertEquals(List.of(), presenter.calls);
        // While paused nothing is reported, yet the loop goes on; the first duration read is kept.
        video.getOnPreparedListener().onPrepared(player);
        idleFor(2);
        controller.startAd();
        idleFor(1);
        video.setDuration(9000);
        idleFor(1);
        // Both entries read 0/3000: the position never moved, and the 9000 duration set later does
        // not appear.
        assertEquals(List.of("progress 0/3000", "progress 0/3000"), presenter.calls);
    }
}
