/*
 * Checks cross-cutting rules of the ad core: cancelling delayed work on a quick resume, server
 * request preconditions and caching, the order of show checks, and when an interstitial load
 * failure is reported. Tests drive Robolectric loopers and a local test server, and turn
 * asynchronous callbacks into strings in a shared list so each result can be matched by position.
 */
package ad.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.appodeal.ads.AdType;
import com.appodeal.ads.Appodeal;
import com.appodeal.ads.LoadingError;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdCoreRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Shared statics, prefs and cached responses must start empty for each test.
        TestSupport.reset();
    }

    @Test
    public void quickResumeCancelsPauseAndSave() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        ActivityLifecycleTracker tracker = new ActivityLifecycleTracker();
        // The resume arrives before the delayed pause has run, so after 1000 ms the pause flag is
        // still false.
        tracker.onActivityPaused(activity);
        tracker.onActivityResumed(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(Appodeal.d);

        AppSession session = new AppSession();
        // Half a second of active time, then a pause cancelled at once by a resume.
        session.start(context);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        session.onSessionPaused();
        session.onSessionResumed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Saves run on the session's own writer thread, so its looper is idled too before prefs
        // are read.
        shadowOf(session.writerHandler.getLooper()).idle();
        // The key exists and holds 0, not the -1 default, so the cancelled pause left no saved 500
        // ms.
        assertEquals(0, PrefsCache.getDefault(context).getPrefs().getLong("session_uptime_active", -1));
    }

    @Test
    public void requestsNeedKeyAndMapTypesAndWaterfallIsKept() throws Exception {
        List<String> outcome = new ArrayList<>();
        try (TestSupport.Server server = new TestSupport.Server()) {
            // No appKey is stored yet, so the request fails with InternalError and the server logs
            // no call.
            ServerRequest.forIap(context, 1.0, "USD").setCallback(callback(outcome)).execute();
            assertTrue(TestSupport.await(() -> outcome.size() == 1));
            assertEquals("fail InternalError", outcome.get(0));
            assertTrue(server.methods().isEmpty());

            PrefsCache.getDefault(context).edit().putString("appKey", "k").apply();
            // The canned "get" reply carries a wst of 60000, which the callback prints.
            server.answers.put("get", "{\"wst\":60000,\"placements\":[{\"id\":\"7\",\"name\":\"p\"}]}");
            RewardedVideo.RewardedVideoConfig config = new RewardedVideo.RewardedVideoConfig().setPrecache(true);
            RewardedVideoQueue queue = new RewardedVideoQueue(config);
            // This request goes out to the server; its body is read back below.
            ServerRequest.forGet(context, RewardedVideo.getManager(), queue, config).setCallback(callback(outcome)).execute();
            assertTrue(TestSupport.await(() -> outcome.size() == 2));
            JSONObject get = server.body("get");
            assertEquals("video", get.getString("type"));
            // The body's type is "video", both rewarded_video and debug are true, ad_stats has a
            // rewarded_video_finish entry, and show_array is empty.
            assertTrue(get.getBoolean("rewarded_video") && get.getBoolean("debug"));
            assertTrue(get.getJSONObject("ad_stats").has("rewarded_video_finish"));
            assertEquals(0, get.getJSONArray("show_array").length());
            // After the call the prefs hold a debug_rewarded_video entry.
            assertTrue(ServerRequest.getPrefs(context).contains("debug_rewarded_video"));
        }
        // The server is gone: the kept waterfall answers, marked as from the cache.
        RewardedVideo.RewardedVideoConfig config = new RewardedVideo.RewardedVideoConfig().setPrecache(true);
        // The manager is null here; the answer still comes, so it does not depend on one.
        ServerRequest.forGet(context, null, new RewardedVideoQueue(config), config).setCallback(callback(outcome)).execute();
        assertTrue(TestSupport.await(() -> outcome.size() == 3));
        // "true" is the fromCache flag and 60000 the wst of the reply stored by the earlier get.
        assertEquals("ok true 60000", outcome.get(2));
        // With no server set at all, an empty-response-allowed request still fails to connect.
        ServerRequest.forShow(context, new RewardedVideoQueue(null), new VideoAd(null, null, null)).setCallback(callback(outcome)).execute();
        assertTrue(TestSupport.await(() -> outcome.size() == 4));
        assertEquals("fail ConnectionError", outcome.get(3));
    }

    /**
     * Each callback appends one line, "fail <error>" or "ok <fromCache> <wst>", so results are
     * checked in arrival order.
     */
    private static ApiRequest.LoaderCallback<JSONObject> callback(List<String> outcome) {
        return new ApiRequest.LoaderCallback<JSONObject>() {
            public void onFail(LoadingError error) {
                outcome.add("fail " + error);
            }

            public void onSuccess(JSONObject response, boolean fromCache) {
                // A null response prints as "null" in place of the wst.
                outcome.add("ok " + fromCache + " " + (response == null ? null : response.optInt("wst")));
            }
        };
    }

    @Test
    public void showGateStopsInOrder() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // The rewarded type must count as initialized so the show reaches the later checks.
        Appodeal.initializedTypes = 128;
        AdRequester<RewardedVideoAd, RewardedVideoQueue, RewardedVideo.RewardedVideoConfig> manager = RewardedVideo.getManager();
        // All four blocking conditions hold at once; each call clears one more, so the log shows
        // which check runs first.
        manager.disabled = true;
        manager.disabledBySegment = true;
        Appodeal.d = true;
        assertFalse(RewardedVideo.tryShow(activity, new AdParams(null)));
        manager.disabled = false;
        assertFalse(RewardedVideo.tryShow(activity, new AdParams(null)));
        manager.disabledBySegment = false;
        assertFalse(RewardedVideo.tryShow(activity, new AdParams(null)));
        Appodeal.d = false;
        assertFalse(RewardedVideo.tryShow(activity, new AdParams(null)));
        List<String> reasons = new ArrayList<>();
        ShadowLog.getLogsForTag("Appodeal").forEach(l -> {
            // Only "Show Failed" lines are kept; substring(29) drops the 27-character prefix and
            // the two characters after it, leaving the reason.
            if (l.msg.startsWith("RewardedVideo [Show Failed]")) reasons.add(l.msg.substring(29));
        });
        // Reasons come in the order disabled, segment, pause, no ad; the last call fails only
        // because nothing was loaded.
        assertEquals(List.of("disabled", "disabled by segment", "Pause", "no loaded ad"), reasons);
    }

    @Test
    public void interstitialFailsOnlyWhenOtherSideCannotDeliver() {
        InterstitialManagerTest.Recorder recorder = new InterstitialManagerTest.Recorder();
        InterstitialManager manager = InterstitialManager.getInstance();
        manager.setCallbacks(recorder);
        // The secondary side is still requested, so the primary failure alone is not reported.
        manager.secondaryAdapter.requested = true;
        manager.primaryAdapter.onAdLoadFailed(null, null, LoadingError.NoFill);
        assertTrue(recorder.events.isEmpty());
        // Now both sides have failed, giving one "failed" event.
        manager.secondaryAdapter.onAdLoadFailed(null, null, LoadingError.NoFill);
        assertEquals(List.of("failed"), recorder.events);
        manager.primaryAdapter.requested = true;
        manager.primaryAdapter.failed = false;
        DebugVideo.getHandler().disabled = true;
        // The secondary side already failed, so a new primary failure is reported at once.
        manager.primaryAdapter.onAdLoadFailed(null, null, LoadingError.NoFill);
        assertEquals(List.of("failed", "failed"), recorder.events);
        // A second side's load is reported only after a show cleared the shared loaded flag.
        manager.primaryAdapter.onLoaded(false);
        manager.secondaryAdapter.onLoaded(true);
        // Exactly one event is added by these two loads, the secondary load report.
        assertEquals(3, recorder.events.size());
        // The debug video handler ends up with the Video ad type.
        assertEquals(AdType.Video, DebugVideo.getHandler().getAdType());
    }
}
