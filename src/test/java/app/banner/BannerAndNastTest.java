/*
 * Checks two ad paths under Robolectric with one Events recorder. The first is a myTarget banner
 * loaded through AppodealX.a().get("mytarget"), then destroyed and shown. The second is a NAST
 * native ad fetched from a LocalServer through a NativeRequest auction. The banner test idles the
 * main looper so the load arrives, then runs the view's destroy task and a show task to check that
 * the destroyed banner drops its references and reports nothing more. The native test reads each
 * request the server saw, in turn, to check the auction body, the impression call and both click
 * calls.
 */
package app.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.appodealx.mytarget.MyTargetBanner;
import com.appodealx.nast.NastNative;
import com.appodealx.sdk.AppodealX;
import com.appodealx.sdk.BannerView;
import com.appodealx.sdk.NativeAd;
import com.my.target.ads.MyTargetView;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.fullscreen.Events;
import ads.fullscreen.LocalServer;
import ads.fullscreen.NativeRequest;

@RunWith(RobolectricTestRunner.class)
public class BannerAndNastTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Events events = new Events();

    @Test
    public void myTargetBannerShowsAndDestroys() throws Exception {
        BannerView bannerView = new BannerView(activity);
        AppodealX.a().get("mytarget").loadBanner(activity, bannerView, new JSONObject("{\"slot_id\":\"s\"}"), events);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("loaded"), events.list);
        // A loaded banner sets the container height to 50.
        assertEquals(50, bannerView.bannerHeight);
        MyTargetView view = (MyTargetView) bannerView.getChildAt(0);
        // The banner object is reached through the destroy runnable, which must be a
        // BannerDestroyTask for this cast to hold.
        MyTargetBanner banner = ((BannerDestroyTask) bannerView.destroyRunnable).banner;
        bannerView.destroyRunnable.run();
        assertTrue(view.destroyed);
        // After destroy, both MyTargetBanner.a and b give null for this banner.
        assertNull(MyTargetBanner.b(banner));
        assertNull(MyTargetBanner.a(banner));
        new BannerShowTask(banner).run();
        // The show task on the destroyed banner adds no event, so the list still holds only
        // loaded.
        assertEquals(1, events.list.size());
    }

    @Test
    public void nastNativeThroughTheExchangeAcknowledgesImpressionAndClick() throws Exception {
        try (LocalServer server = new LocalServer()) {
            // The reply body carries the native fields and the two tracking URLs. The headers give
            // the display manager, the demand source and an extra click URL.
            server.reply(new JSONObject().put("title", "T").put("impression_url", server.url("/imp"))
                            .put("click_url", server.url("/nclick")).toString(),
                    "X-Appodeal-Displaymanager: nast", "X-Appodeal-Demand-Source: dsp",
                    "X-Appodeal-Url-Click: " + server.url("/xclick"));
            NativeAd nativeAd = new NativeAd();
            new NativeRequest(activity, 1, Collections.singletonList(new JSONObject("{\"status\":\"nast\"}")),
                    Collections.<String, String>emptyMap(), nativeAd, events).loadAd(server.url("/auction"));
            // The auction is a POST whose body lists the nast network with the native format,
            // built from the status entry passed in.
            assertEquals("POST /auction [{\"network\":\"nast\",\"format\":\"native\"}]", server.next());
            LocalServer.await(() -> events.list.contains("loaded"));
            NastNative ad = (NastNative) events.nativeAd;
            assertEquals("nast", ad.networkName);
            assertEquals("dsp", ad.demandSource);
            // The ad shares the NativeAd's event tracker, which is how its click reaches the
            // events list.
            assertSame(nativeAd.eventTracker, ad.eventTracker);
            ad.onImpression();
            assertEquals("GET /imp", server.next());
            ad.onClick();
            // The two click requests are compared as a set, so either order passes.
            assertEquals(new HashSet<>(Arrays.asList("GET /xclick", "GET /nclick")),
                    new HashSet<>(Arrays.asList(server.next(), server.next())));
            assertEquals(Arrays.asList("loaded", "clicked"), events.list);
        }
    }
}
