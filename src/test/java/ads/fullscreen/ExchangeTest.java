/*
 * Runs the ad exchange flow end to end against a LocalServer on loopback: a request class posts
 * the auction body, and the test checks the requests the server recorded and the callbacks
 * collected in Events. Further tests check how AdResponse reads headers and the JSON body, how
 * EventTracker expands macros and reports failed tracking calls, and how AppodealXThreadFactory
 * names threads and logs uncaught exceptions. JUnit builds a new instance for each test, so each
 * test gets its own server, activity and event list. The server queue is read in order with
 * next(), so every assertion relies on earlier entries already having been taken.
 */
package ads.fullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.applovin.adview.AppLovinAdView;
import com.appodealx.sdk.AppodealX;
import com.appodealx.sdk.BannerView;
import com.appodealx.sdk.InternalAdapterInterface;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ExchangeTest {
    private final LocalServer server = new LocalServer();
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Events events = new Events();

    /**
     * The constructor declares throws Exception because the LocalServer field initializer opens a
     * socket and can throw IOException.
     */
    public ExchangeTest() throws Exception {
    }

    @After
    public void tearDown() {
        // Closing the socket ends the server's accept loop, so its daemon thread does not outlive
        // the test.
        server.close();
    }

    /**
     * Builds one {"status": s} object per argument, in argument order; the banner test shows which
     * of these entries end up in the posted auction body.
     */
    private List<JSONObject> requests(String... statuses) throws Exception {
        JSONObject[] list = new JSONObject[statuses.length];
        for (int i = 0; i < statuses.length; i++) {
            list[i] = new JSONObject().put("status", statuses[i]);
        }
        return Arrays.asList(list);
    }

    @Test
    public void bannerRequestLoadsThroughTheAdapterTheReplyNames() throws Exception {
        // The auction reply names the applovin adapter, sets a price and gives a fill URL that
        // carries the %%SEGMENT%% macro.
        server.reply("{\"token\":\"t1\"}", "X-Appodeal-Displaymanager: applovin", "X-Appodeal-Price: 1.5",
                "X-Appodeal-Url-Fill: " + server.url("/fill?s=%%SEGMENT%%"));
        BannerView bannerView = new BannerView(activity);
        // Segment 7 is the value later substituted for %%SEGMENT%% in the fill URL.
        new BannerRequest(activity, bannerView, 7, requests("applovin", "nobody", "mraid"), events)
                .loadAd(server.url("/auction"));

        // The expected body lists only applovin and mraid, in the given order, each tagged with
        // format banner; the "nobody" entry is not sent.
        assertEquals("POST /auction [{\"network\":\"applovin\",\"format\":\"banner\"},"
                + "{\"network\":\"mraid\",\"format\":\"banner\"}]", server.next());
        // Loading completes through main-looper callbacks, so await idles the looper until
        // "loaded" appears; only then is the fill request expected.
        LocalServer.await(() -> events.list.contains("loaded"));
        assertEquals("GET /fill?s=7", server.next());
        assertEquals("applovin", bannerView.displayManager);
        assertEquals(1.5, bannerView.ecpm, 0);
        // The test expects a 50 high banner and an AppLovinAdView as the first child of the banner
        // view.
        assertEquals(50, bannerView.bannerHeight);
        assertTrue(bannerView.getChildAt(0) instanceof AppLovinAdView);
    }

    @Test
    public void exchangeLoadFailures() throws Exception {
        // A non-200 reply, and a 200 reply whose body is no JSON object, give NoFill.
        server.status = 500;
        new BannerRequest(activity, new BannerView(activity), 1, requests("applovin"), events)
                .loadAd(server.url("/auction"));
        // Each case waits until the event count has grown before it changes the reply, so a
        // request still being served never sees the next case's settings.
        LocalServer.await(() -> events.list.size() == 1);
        // status is a field of the server and stays set, so it is put back to 200 before the next
        // reply.
        server.status = 200;
        server.reply("not json", "X-Appodeal-Displaymanager: applovin");
        new BannerRequest(activity, new BannerView(activity), 1, requests("applovin"), events)
                .loadAd(server.url("/auction"));
        LocalServer.await(() -> events.list.size() == 2);
        // A gone activity gives NoFill.
        server.reply("{\"token\":\"t\"}", "X-Appodeal-Displaymanager: applovin");
        BannerRequest gone = new BannerRequest(activity, new BannerView(activity), 1, requests("applovin"), events);
        // An empty weak reference stands for an activity that has already been collected before
        // loadAd runs.
        gone.activityRef = new WeakReference<>(null);
        gone.loadAd(server.url("/auction"));
        LocalServer.await(() -> events.list.size() == 3);
        assertEquals(Arrays.asList("failed:NoFill", "failed:NoFill", "failed:NoFill"), events.list);
        // Clears the recorded requests so the next() calls below see only the requests from the
        // following cases.
        server.requests.clear();

        // No adapter under the reply's name: InternalError, and error 1008 goes to the error url.
        server.reply("{}", "X-Appodeal-Displaymanager: other",
                "X-Appodeal-Url-Error: " + server.url("/error?c=%%ERRORCODE%%&s=%%SEGMENT%%"));
        new InterstitialRequest(activity, 3, requests("applovin"), null, events).loadAd(server.url("/auction"));
        LocalServer.await(() -> events.list.size() == 4);
        assertEquals("failed:InternalError", events.list.get(3));
        // Skips the auction POST; the error request follows it.
        server.next();
        // Both %%ERRORCODE%% and %%SEGMENT%% are expanded, here to 1008 and the segment 3 given at
        // construction.
        assertEquals("GET /error?c=1008&s=3", server.next());

        // The adapter's own load failure reaches the caller after error 1010 is sent.
        server.reply("{}", "X-Appodeal-Displaymanager: applovin",
                "X-Appodeal-Url-Error: " + server.url("/error?c=%%ERRORCODE%%"));
        new BannerRequest(activity, new BannerView(activity), 1, requests("applovin"), events)
                .loadAd(server.url("/auction"));
        LocalServer.await(() -> events.list.size() == 5);
        assertEquals("failed:NoFill", events.list.get(4));
        // Skips the auction POST, then expects the error request that the test's comment says is
        // sent before the failure callback.
        server.next();
        assertEquals("GET /error?c=1010", server.next());

        // An empty registry sends nothing and reports AdaptersNotFound.
        Map<String, InternalAdapterInterface> saved = new LinkedHashMap<>(AppodealX.a());
        AppodealX.a().clear();
        try {
            new NativeRequest(activity, 1, requests("nast"), null, null, events).loadAd(server.url("/auction"));
        } finally {
            AppodealX.a().putAll(saved);
        }
        // There is no await here, so this failure is expected to be reported synchronously from
        // loadAd.
        assertEquals("failed:AdaptersNotFound", events.list.get(5));
        assertTrue(server.requests.isEmpty());
    }

    @Test
    public void adResponseReadsHeadersAndBody() throws Exception {
        // Keys are stored with exact case; the lower-case demand source key is not found, and
        // getDemandSource returns null.
        Map<String, List<String>> headers = new HashMap<>();
        headers.put("X-Appodeal-Displaymanager", Collections.singletonList("mraid"));
        headers.put("X-Appodeal-Identifier", Collections.singletonList("id1"));
        headers.put("X-Appodeal-Price", Collections.singletonList("2.25"));
        headers.put("X-Appodeal-Close-Time", Collections.singletonList("30"));
        headers.put("x-appodeal-demand-source", Collections.singletonList("lower case"));
        AdResponse response = new AdResponse(headers, new JSONObject("{\"close_time\":5,\"adm\":\"a\"}"));
        assertEquals("mraid", response.getDisplayManager());
        assertEquals("id1", response.getIdentifier());
        assertEquals(2.25, response.getPrice(), 0);
        assertNull(response.getDemandSource());
        // The Close-Time header value 30 replaces the body's close_time of 5 in the JSON that
        // getJson returns.
        assertEquals(30, response.getJson().getLong("close_time"));
        assertEquals("a", response.getJson().getString("adm"));
    }

    @Test
    public void adResponseRules() throws Exception {
        Map<String, List<String>> headers = new HashMap<>();
        headers.put("X-Appodeal-Price", Collections.singletonList("abc"));
        headers.put("X-Appodeal-Close-Time", Collections.singletonList("x"));
        // A non-numeric price reads as 0, and a non-numeric Close-Time header puts close_time 0
        // into the JSON.
        AdResponse bad = new AdResponse(headers, new JSONObject());
        assertEquals(0, bad.getPrice(), 0);
        assertEquals(0, bad.getJson().getLong("close_time"));
        // An empty value list also gives price 0, and a null body is accepted.
        headers.put("X-Appodeal-Price", Collections.<String>emptyList());
        assertEquals(0, new AdResponse(headers, null).getPrice(), 0);
    }

    /**
     * Builds an AdResponse whose tracking URLs point at this server, with a null body; the error
     * URL uses %25%25, the percent-encoded form of the %% macro marker.
     */
    private AdResponse trackedResponse(String fill, String impression, String click, String finish) {
        Map<String, List<String>> headers = new HashMap<>();
        headers.put("X-Appodeal-Url-Fill", Collections.singletonList(server.url(fill)));
        headers.put("X-Appodeal-Url-Impression", Collections.singletonList(server.url(impression)));
        headers.put("X-Appodeal-Url-Click", Collections.singletonList(server.url(click)));
        headers.put("X-Appodeal-Url-Finish", Collections.singletonList(server.url(finish)));
        headers.put("X-Appodeal-Url-Error", Collections.singletonList(server.url("/error?c=%25%25ERRORCODE%25%25")));
        return new AdResponse(headers, null);
    }

    @Test
    public void eventTrackerFiresExpandedUrls() throws Exception {
        // The fill URL uses raw %% macros and the impression URL the percent-encoded form; the
        // asserts below show that both are expanded with segment 9.
        EventTracker tracker = new EventTracker(trackedResponse("/fill?s=%%SEGMENT%%&p=%%PLACEMENT%%",
                "/imp?s=%25%25SEGMENT%25%25&p=%25%25PLACEMENT%25%25", "/click?p=%%PLACEMENT%%&e=%%ERRORCODE%%",
                "/finish?p=%%PLACEMENT%%"), 9);
        tracker.trackFill();
        // Before any impression the placement macro expands to -1.
        assertEquals("GET /fill?s=9&p=-1", server.next());
        tracker.trackImpression(4);
        // trackImpression(4) sets the placement that the click and finish URLs use after it.
        assertEquals("GET /imp?s=9&p=4", server.next());
        tracker.trackClick();
        // %%ERRORCODE%% in a non-error URL expands to an empty string.
        assertEquals("GET /click?p=4&e=", server.next());
        tracker.trackFinish();
        assertEquals("GET /finish?p=4", server.next());
        tracker.trackError("77");
        assertEquals("GET /error?c=77", server.next());
    }

    @Test
    public void failedTrackingUrlsReportTheirErrorCodes() throws Exception {
        // Every tracking path starts with /fail, so the server answers each one with 500.
        EventTracker tracker = new EventTracker(trackedResponse("/fail/fill", "/fail/imp", "/fail/click",
                "/fail/finish"), 1);
        tracker.trackFill();
        assertEquals("GET /fail/fill", server.next());
        // A failed fill sends error 1004; the following cases expect 1001 for impression, 1002 for
        // click and 1003 for finish.
        assertEquals("GET /error?c=1004", server.next());
        tracker.trackImpression(1);
        server.next();
        assertEquals("GET /error?c=1001", server.next());
        tracker.trackClick();
        server.next();
        assertEquals("GET /error?c=1002", server.next());
        tracker.trackFinish();
        server.next();
        assertEquals("GET /error?c=1003", server.next());
        // Error 1005 stops fill tracking; an empty code sends nothing.
        tracker.trackError("1005");
        assertEquals("GET /error?c=1005", server.next());
        tracker.trackError("");
        tracker.trackFill();
        tracker.trackClick();
        // The next request is the click, which shows that neither trackError("") nor the trackFill
        // after error 1005 sent anything.
        assertEquals("GET /fail/click", server.next());
    }

    @Test
    public void threadFactoryNamesThreadsAndLogsTheirFailures() throws Exception {
        AppodealXThreadFactory factory = new AppodealXThreadFactory();
        Thread first = factory.newThread(() -> {
            throw new IllegalStateException("boom");
        });
        // Thread numbers count from 1 and increase for each newThread call on the same factory.
        assertEquals("AppodealXTask #1", first.getName());
        assertEquals("AppodealXTask #2", factory.newThread(() -> { }).getName());
        // The handler is read before start so it can be called again directly below.
        Thread.UncaughtExceptionHandler handler = first.getUncaughtExceptionHandler();
        first.start();
        first.join(5000);
        assertTrue(ShadowLog.getLogsForTag("AppodealXExecutors").get(0).msg.contains("boom"));
        // A null throwable is logged as "Unknown error", the second entry under the same tag.
        handler.uncaughtException(first, null);
        assertEquals("Unknown error", ShadowLog.getLogsForTag("AppodealXExecutors").get(1).msg);
    }
}
