/*
 * Checks the small runnables the ad core posts for deferred work, each doing one step: loading,
 * reporting errors, callbacks, click tracking, player state, volume control and dialogs. Results
 * go into one shared events list compared in order, and a load task is checked on a worker thread,
 * with its result reaching the queue only after the main looper runs.
 */
package ad.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Looper;

import ad.core.rules.AdRules;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.LoadingError;
import com.appodeal.ads.ax;
import com.appodeal.ads.unified.UnifiedAdCallbackClickTrackListener;
import com.appodeal.ads.unified.UnifiedFullscreenAd;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DeferredWorkTest {
    /**
     * Every runnable in the first test adds to this list, so the final check also fixes the order
     * they ran in.
     */
    final List<String> events = new ArrayList<>();
    Activity activity;

    @Before
    public void setUp() {
        TestSupport.reset();
        activity = Robolectric.buildActivity(Activity.class).create().get();
    }

    /**
     * The request side records failures and exceptions as events, so load errors show up in the
     * list.
     */
    AdLoadContext context(AdObject ad) {
        AdLoadContext context = new AdLoadContext();
        context.request = new AdRequest("net");
        context.requester = ad;
        context.adUnit = "unit";
        context.adRequest = new AdLoadContext.RequestSide() {
            public void failRequest(AdRequest request, LoadingError error) {
                events.add("fail " + error);
            }

            public void handleLoadException(AdRequest request, Throwable throwable) {
                events.add("exception " + throwable.getMessage());
            }
        };
        return context;
    }

    @Test
    public void eachRunnableDoesItsOneThing() {
        VideoAd ad = new VideoAd(null, new AdNetwork("net", "1", "1"), new AdRequest("net"));
        ad.unifiedAd = new UnifiedFullscreenAd() {
            public void show(Activity a, UnifiedFullscreenAdCallback c) {
                events.add("show");
            }
        };
        VideoAd loading = new VideoAd(null, null, null) {
            @Override
            public void performLoad(Object u, Object p, Object n, Object c, Object a) {
                events.add("load " + u);
            }
        };
        // performLoad gets the context's adUnit first, giving "load unit".
        new LoadAdRunnable(context(loading)).run();
        VideoAd broken = new VideoAd(null, null, null) {
            @Override
            public void performLoad(Object u, Object p, Object n, Object c, Object a) {
                throw new IllegalStateException("boom");
            }
        };
        // The thrown exception goes to handleLoadException as "exception boom" and does not escape
        // run.
        new LoadAdRunnable(context(broken)).run();
        new AdLoadErrorRunnable(context(ad), LoadingError.NoFill).run();
        new AdTypeNotSupportedRunnable(context(ad)).run();

        RewardedVideoQueue queue = new RewardedVideoQueue(null);
        // The shared rewarded callbacks add nothing to the events list.
        new CallbackRunnable(RewardedVideo.getCallbacks(), queue, null, "extra").run();
        // The custom listener's click handler gets "extra", giving "clicked extra".
        new CallbackRunnable(new AbstractAdListener<RewardedVideoAd, RewardedVideoQueue>(new AdRequestListener<RewardedVideoQueue, RewardedVideoAd, Object>() {
            @Override
            public void onAdClicked(RewardedVideoQueue q, RewardedVideoAd a, Object extra) {
                events.add("clicked " + extra);
            }
        }) {
            public void handleLoaded(RewardedVideoQueue q, RewardedVideoAd a) {
            }
        }, queue, null, "extra").run();

        ClickTracker tracker = new ClickTracker();
        // With no listener set, the success runnable does nothing and does not throw.
        new ClickTrackSuccessRunnable(tracker, new JSONObject()).run();
        tracker.listener = new UnifiedAdCallbackClickTrackListener() {
            public void onTrackSuccess(JSONObject data) {
                events.add("tracked");
            }

            public void onTrackError() {
                events.add("track error");
            }
        };
        new ClickTrackSuccessRunnable(tracker, new JSONObject()).run();
        new ClickTrackErrorRunnable(tracker).run();
        assertEquals(List.of("load unit", "exception boom", "fail NoFill", "fail AdTypeNotSupportedInAdapter", "clicked extra", "tracked", "track error"), events);

        VideoPlayerHolder holder = new VideoPlayerHolder();
        new AdStartRunnable(holder).run();
        // Start sets the player to PLAYING and dismiss to PAUSED.
        assertSame(ax.a_2.PLAYING, holder.player.state);
        new AdDismissRunnable(holder).run();
        assertSame(ax.a_2.PAUSED, holder.player.state);

        // Ringer silent: the music stream is muted for the show, then the clear restores it.
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Ringer at 0 counts as silent; music starts at 7 so the restore can be seen.
        audio.setStreamVolume(AudioManager.STREAM_RING, 0, 0);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        VolumeState.muteWhenSilent = true;
        ad.callback = new UnifiedFullscreenAdCallback() {
        };
        ad.unifiedAd = new UnifiedFullscreenAd() {
            public void show(Activity a, UnifiedFullscreenAdCallback c) {
                events.add("show at " + audio.getStreamVolume(AudioManager.STREAM_MUSIC));
            }
        };
        new ShowAdRunnable(new VolumeController(), activity, AdRules.getDefault(), new AdUnit(null), ad).run();
        // The ad was shown while the music volume was 0, and it was prepared for the activity
        // first.
        assertEquals("show at 0", events.get(events.size() - 1));
        assertSame(activity, ad.preparedFor);
        new ClearRunnable(new VolumeController()).run();
        // Clearing restores the music stream to 7.
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The flag is static, so it is reset for later tests.
        VolumeState.muteWhenSilent = false;

        new ErrorDialogRunnable(activity, "Title", "Message").run();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The dismissal after the button click is only seen once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(!dialog.isShowing());
    }

    /**
     * Records the thread it ran on and any error reported; it throws the given fault if there is
     * one.
     */
    static final class Task extends AdLoadTask<RewardedVideoQueue, RewardedVideoAd> {
        final RuntimeException fault;
        LoadingError error;
        Thread ranOn;

        Task(RewardedVideoQueue queue, RewardedVideoAd ad, RuntimeException fault) {
            super(queue, ad, 1);
            this.fault = fault;
        }

        public void execute() {
            ranOn = Thread.currentThread();
            if (fault != null) {
                throw fault;
            }
        }

        public void onLoadFailed(LoadingError error) {
            this.error = error;
        }
    }

    @Test
    public void adLoadTaskPostsItsResultOrFails() throws Exception {
        RewardedVideoQueue queue = new RewardedVideoQueue(null);
        RewardedVideoAd ad = new RewardedVideoAd(queue, null, new AdRequest("net"));
        ad.id = "a";
        Task task = new Task(queue, ad, null);
        // The task runs on its own thread, as a load task would off the main thread.
        Thread worker = new Thread(task);
        worker.start();
        worker.join();
        assertSame(worker, task.ranOn);
        // The ad is not ready yet: the result is posted to the main looper, not applied on the
        // worker.
        assertTrue(queue.getReadyAds().isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(ad), queue.getReadyAds());
        // Once applied, the ad's request is marked Successful.
        assertSame(RequestResult.Successful, ad.getAdRequest().getRequestResult());

        Task bad = new Task(queue, ad, new IllegalStateException("x"));
        bad.run();
        // A runtime exception from execute is caught by run and becomes InternalError.
        assertSame(LoadingError.InternalError, bad.error);
        bad.reportError(new JSONException("x"));
        // A JSONException passed to reportError becomes IncorrectAdunit.
        assertSame(LoadingError.IncorrectAdunit, bad.error);
    }
}
