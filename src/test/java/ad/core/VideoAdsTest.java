/*
 * Exercises the two video show paths, DebugVideo and RewardedVideo, without real network code.
 * Each test gets the shared requester, loads a request and takes the created unit or queue. It
 * then fills an ad by hand through filled and marks it loaded. Next it shows through the init gate
 * and replays callbacks to check that showing flags and held references are released. reset zeroes
 * Appodeal.initializedTypes, so the tests set it directly before showing.
 */
package ad.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.AdType;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.unified.UnifiedFullscreenAd;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.appodeal.ads.utils.EventsTracker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class VideoAdsTest {
    Activity activity;
    final AdNetwork network = new AdNetwork("net", "1", "1");
    /**
     * A one-slot array lets the anonymous ad below record the activity it was shown in, which a
     * captured local variable could not do.
     */
    final Activity[] shownIn = new Activity[1];

    @Before
    public void setUp() {
        TestSupport.reset();
        activity = Robolectric.buildActivity(Activity.class).create().get();
    }

    /**
     * Gives the ad a UnifiedFullscreenAd whose show only records the activity, plus an empty
     * callback, so a show needs no network code. It returns the same ad so it can wrap a create
     * call.
     */
    private <A extends AdObject> A filled(A ad) {
        ad.unifiedAd = new UnifiedFullscreenAd() {
            @Override
            public void show(Activity activity, UnifiedFullscreenAdCallback callback) {
                shownIn[0] = activity;
            }
        };
        ad.callback = new UnifiedFullscreenAdCallback() {
        };
        return ad;
    }

    @Test
    public void videoInterstitialShowsThroughTheGateAndRoutesEvents() {
        AdRequester<VideoAd, AdUnit, DebugVideo.DebugVideoRequest> handler = DebugVideo.getHandler();
        // The requester is wired to the same callback object that the test later drives directly,
        // so those calls reach this requester's state.
        assertSame(DebugVideo.getCallback(), handler.provider);
        assertSame(DebugVideo.getManager(), DebugVideo.getOrCreateManager());
        // Not initialised: the gate stops the show.
        assertFalse(DebugVideo.showAd(activity, new AdParams(null)));
        assertTrue(ShadowLog.getLogsForTag("Appodeal").stream().anyMatch(l -> l.msg.contains("isn't initialized")));

        Appodeal.initializedTypes = 3;
        handler.loadAd(activity, new DebugVideo.DebugVideoRequest());
        // The unit created by the load is taken back from the handler, so the ad filled below
        // belongs to the request just made.
        AdUnit unit = handler.getLastRequest();
        VideoAd ad = filled(handler.createAd(unit, network, new AdRequest("net")));
        unit.setCurrentAd(ad);
        unit.setLoaded(true);
        // The impression count is read first, so the check after the show only needs a rise of
        // one, whatever earlier tests counted.
        int impressions = EventsTracker.get().a(AdType.Video, EventsTracker.EventType.Impression);
        assertTrue(DebugVideo.showAd(activity, new AdParams(null)));
        assertSame(activity, shownIn[0]);
        // A successful show leaves the unit as the manager's showing unit; the hide callback below
        // must clear it.
        assertSame(unit, DebugVideo.getOrCreateManager().showing);
        assertEquals(impressions + 1, EventsTracker.get().a(AdType.Video, EventsTracker.EventType.Impression));

        // Load marks the network showing; hide resets the storage, clears the flag and releases.
        DebugVideo.getCallback().onAdLoaded(unit, ad, null);
        assertTrue(network.isVideoShowing());
        DebugVideo.getCallback().onAdHiddenEvent(unit, ad);
        assertFalse(network.isVideoShowing());
        assertNull(DebugVideo.getOrCreateManager().showing);
        assertNull(handler.displayed);
        assertTrue(unit.isFinished());
        // A finished load reaches the interstitial side's listener.
        DebugVideo.getCallback().onAdExpired(unit, ad, false);
        assertTrue(InterstitialManager.getInstance().loaded);
    }

    @Test
    public void rewardedVideoShowsThroughTheGateAndRoutesEvents() {
        AdRequester<RewardedVideoAd, RewardedVideoQueue, RewardedVideo.RewardedVideoConfig> manager = RewardedVideo.getManager();
        // Same wiring check as for DebugVideo: the manager's provider is the callbacks object used
        // below.
        assertSame(RewardedVideo.getCallbacks(), manager.provider);
        Appodeal.initializedTypes = 128;
        RewardedVideo.loadAd(activity, new RewardedVideo.RewardedVideoConfig());
        // The queue created by the load is read back from the manager, and the ad is filled into
        // it by hand.
        RewardedVideoQueue queue = manager.getLastEvent();
        assertNotNull(queue);
        RewardedVideoAd ad = filled(manager.createAdObject(queue, network, new AdRequest("net")));
        queue.setCurrentAd(ad);
        queue.setLoaded(true);
        assertTrue(RewardedVideo.tryShow(activity, new AdParams(null)));
        assertSame(activity, shownIn[0]);

        RewardedVideo.getCallbacks().onAdLoaded(queue, ad, null);
        assertTrue(network.isRewardedShowing());
        // Read before dismissing, so the check below needs exactly one more state change.
        int changes = AdStateNotifier.changes;
        RewardedVideo.getCallbacks().onAdDismissed(queue, ad);
        assertFalse(network.isRewardedShowing());
        assertNull(RewardedVideo.getOrCreateStorage().showing);
        assertEquals(changes + 1, AdStateNotifier.changes);
        // After dismissal the queue is finished as well as released from storage.
        assertTrue(queue.isFinished());
    }
}
