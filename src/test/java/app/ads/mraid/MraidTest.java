/*
 * Runs the MRAID interstitial, MREC and native loaders against a local HTTP server that is started
 * on a free loopback port before each test and stopped after it. The server answers /markup with
 * fixed HTML and /native with a fixed native JSON reply. Any other path gets 404 with no body.
 * Loads finish asynchronously, so await polls the recorder while idling the main looper until
 * enough events arrive or ten seconds pass. The native checks cover the parsed fields, skipped
 * assets, an empty link and a missing link.
 */
package app.ads.mraid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import app.adapter.Recorder;
import app.ads.mraid.interstitial.MraidInterstitial;
import app.ads.mraid.mrec.MraidMrec;
import app.ads.mraid.nativead.NativeAdLoader;
import app.ads.mraid.nativead.NativeS2SCallback;

import com.appodeal.ads.adapters.inneractive.InnerActiveNetwork;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MraidTest {
    static final String MARKUP = "<html><body>ad</body></html>";
    /**
     * Asset ids map to fields as read back in the native test: 1 title, 12 description, 22 call to
     * action, 6 icon, 4 main image, 32 rating and 2 VAST tag. The blank and null tracker entries
     * are dropped in parsing.
     */
    static final String NATIVE = "{\"native\":{\"assets\":["
            + "{\"id\":1,\"title\":{\"text\":\"Title\"}},{\"id\":12,\"data\":{\"value\":\"Text\"}},"
            + "{\"id\":22,\"data\":{\"value\":\"Install\"}},{\"id\":6,\"img\":{\"url\":\"http://i/icon.png\"}},"
            + "{\"id\":4,\"img\":{\"url\":\"http://i/main.png\"}},{\"id\":32,\"data\":{\"value\":4.5}},"
            + "{\"id\":2,\"video\":{\"vasttag\":\"<VAST/>\"}}],"
            + "\"link\":{\"url\":\"http://i/click\"},\"imptrackers\":[\"http://i/imp\",\" \",null]}}";

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Recorder callback = new Recorder();
    private HttpServer server;
    private String base;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, which is read back into base once the server
        // has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = path.equals("/markup") ? MARKUP : path.equals("/native") ? NATIVE : null;
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer there is no body, which matches the empty write for
            // unknown paths.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private void await(int count) throws InterruptedException {
        // Idling the main looper before each check lets callbacks posted to it run. The loop
        // sleeps 10 ms between checks and fails with the recorder's contents after ten seconds.
        for (long end = System.currentTimeMillis() + 10000; callback.events.size() < count; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (System.currentTimeMillis() > end) {
                fail("no answer: " + callback);
            }
        }
    }

    @Test
    public void interstitialLoadsFetchedMarkupAt320x480() throws Exception {
        MraidInterstitial ad = new MraidInterstitial();
        ad.load(activity, new UnifiedInterstitialParams() {}, new InnerActiveNetwork.a_2(null, base + "/markup", 5),
                callback);
        await(1);
        // The interstitial keeps the fetched markup at a fixed 320x480. The MREC below keeps it at
        // 300x250.
        assertEquals(List.of(MARKUP, 320, 480), List.of(ad.loadedParams.adm, ad.loadedParams.width, ad.loadedParams.height));
        ad.show(activity, callback);
        assertEquals("loaded,shown,closed", callback.toString());
    }

    @Test
    public void mrecLoadsFetchedMarkupAt300x250() throws Exception {
        MraidMrec ad = new MraidMrec();
        ad.load(activity, new UnifiedMrecParams() {}, new InnerActiveNetwork.a_2(null, base + "/markup", 5), callback);
        await(1);
        assertEquals(List.of(MARKUP, 300, 250), List.of(ad.loadedParams.adm, ad.loadedParams.width, ad.loadedParams.height));
    }

    @Test
    public void nativeParsesTheFetchedJson() throws Exception {
        new NativeAdLoader().load(activity, null, new InnerActiveNetwork.a_2(null, base + "/native", 5), callback);
        await(1);
        UnifiedNativeAd ad = (UnifiedNativeAd) callback.loaded.get(0);
        // The rating 4.5 comes back as a float, and the impression list keeps only the one
        // non-blank tracker.
        assertEquals(List.of("Title", "Text", "Install", "http://i/icon.png", "http://i/main.png", 4.5F, "<VAST/>",
                        "http://i/click", List.of("http://i/imp")),
                List.of(ad.getTitle(), ad.getDescription(), ad.getCallToAction(), ad.getIconUrl(), ad.getImageUrl(),
                        ad.getRating(), ad.getVastVideoTag(), ad.getClickUrl(), ad.getImpressionNotifyUrls()));
    }

    /** A failed fetch reaches the callback; bad JSON is IncorrectAdunit; parse rules for assets. */
    @Test
    public void fetchFailuresAndParseRules() throws Exception {
        new MraidInterstitial().load(activity, new UnifiedInterstitialParams() {},
                new InnerActiveNetwork.a_2(null, base + "/missing", 5), callback);
        // Four failures pile up in order. The 404 gives NoFill, the empty URL gives
        // IncorrectAdunit, and JSON without a native object, handed straight to the S2S callback,
        // gives IncorrectAdunit. The load after the server stops gives ConnectionError.
        await(1);
        new NativeAdLoader().load(activity, null, new InnerActiveNetwork.a_2(null, "", 5), callback);
        await(2);
        new NativeS2SCallback(new NativeAdLoader(), callback).onSuccess(activity, "{\"assets\":[]}");
        // Stopping the server here, ahead of the @After hook, makes the next fetch fail to
        // connect.
        stop();
        new NativeAdLoader().load(activity, null, new InnerActiveNetwork.a_2(null, base + "/native", 5), callback);
        await(4);
        assertEquals("failed NoFill,failed IncorrectAdunit,failed IncorrectAdunit,failed ConnectionError",
                callback.toString());

        UnifiedNativeAd ad = new NativeAdLoader().parseAd("{\"native\":{\"assets\":[{\"title\":{\"text\":\"skipped\"}},"
                + "{\"id\":32,\"data\":{\"value\":0}}],\"link\":{\"url\":\"\"},\"imptrackers\":[]}}");
        // An asset without an id is skipped, so no title is set. A rating of 0 reads as null, an
        // empty link URL reads as null, and an empty tracker list stays an empty list.
        assertNull(ad.getTitle());
        assertNull(ad.getRating());
        assertNull(ad.getClickUrl());
        assertTrue(ad.getImpressionNotifyUrls().isEmpty());
        try {
            new NativeAdLoader().parseAd("{\"native\":{\"assets\":[],\"imptrackers\":[]}}");
            fail("a reply without link parsed");
        } catch (JSONException expected) {
            // "link" is required
        }
    }
}
