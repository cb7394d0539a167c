/*
 * Tests the AppodealX network adapters for AppLovin, Facebook and MRAID under Robolectric, all
 * reporting into one Events recorder. The banner tests load by network name and run the main
 * looper so posted work finishes. They then run the BannerView's destroyRunnable and check three
 * things: the view is destroyed, the adapter drops its reference, and a later show adds no event.
 * The full-screen test goes through InterstitialRequest against a LocalServer. The MRAID screen
 * test sets the static MraidActivity.current before building the screen and clears it at the end.
 */
package adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.applovin.adview.AppLovinAdView;
import com.applovin.sdk.AppLovinSdk;
import com.appodealx.facebook.Facebook;
import com.appodealx.facebook.FacebookBanner;
import com.appodealx.mraid.MraidActivity;
import com.appodealx.mraid.MraidInterstitial;
import com.appodealx.mraid.MraidInterstitialListener;
import com.appodealx.sdk.AppodealX;
import com.appodealx.sdk.BannerView;
import com.appodealx.sdk.FullScreenAd;
import com.explorestack.iab.mraid.MRAIDView;
import com.facebook.ads.AdView;
import com.facebook.ads.BidderTokenProvider;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.fullscreen.Events;
import ads.fullscreen.InterstitialRequest;
import ads.fullscreen.LocalServer;
import adapter.applovin.ApplovinBanner;
import adapter.applovin.ApplovinFullScreenListener;
import adapter.applovin.ApplovinInterstitialAd;
import adapter.applovin.SdkInitListener;
import adapter.facebook.BidderTokenRunnable;
import adapter.facebook.DestroyFacebookBannerRunnable;
import adapter.facebook.ShowFacebookBannerRunnable;
import adapter.mraid.DestroyMraidBannerRunnable;
import adapter.mraid.MraidBanner;
import adapter.mraid.MraidDismissRunnable;
import adapter.mraid.MraidInterstitialHideRunnable;
import adapter.mraid.MraidShowCloseRunnable;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
    /**
     * JUnit makes a new test instance per method, so each test gets its own activity, banner view
     * and recorder.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final BannerView bannerView = new BannerView(activity);
    private final Events events = new Events();

    /**
     * Runs tasks queued on the main looper, where the adapters deliver their load results.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void applovinBannerShowsAndDestroys() throws Exception {
        AppodealX.a().get("applovin").loadBanner(activity, bannerView, new JSONObject("{\"token\":\"t\"}"), events);
        idle();
        assertEquals(Collections.singletonList("loaded"), events.list);
        assertEquals(50, bannerView.bannerHeight);
        AppLovinAdView adView = (AppLovinAdView) bannerView.getChildAt(0);
        assertEquals("t", adView.ad.adToken);
        // The destroy runnable keeps a reference to the banner adapter; the test takes it from
        // there to call showAd after destroy.
        ApplovinBanner owner = ((adapter.applovin.DestroyBannerRunnable) bannerView.destroyRunnable).owner;
        bannerView.destroyRunnable.run();
        assertTrue(adView.destroyed);
        assertNull(ApplovinBanner.getAdView(owner));
        // Showing after destroy must not report anything, so the list stays at its single
        // "loaded".
        owner.showAd(adView.ad, null);
        idle();
        assertEquals(1, events.list.size());
    }

    @Test
    public void applovinFullScreenThroughTheExchange() throws Exception {
        try (LocalServer server = new LocalServer()) {
            // The auction reply carries the token plus headers naming the display manager and a
            // fill URL that points back at the same local server.
            server.reply("{\"token\":\"t2\"}", "X-Appodeal-Displaymanager: applovin",
                    "X-Appodeal-Url-Fill: " + server.url("/fill"));
            new InterstitialRequest(activity, 1, Collections.singletonList(new JSONObject("{\"status\":\"applovin\"}")),
                    new FullScreenAd(), events).loadAd(server.url("/auction"));
            LocalServer.await(() -> events.list.contains("loaded"));
            // The first recorded request, the auction, is read and discarded, so the next one can
            // be checked as the fill GET.
            server.next();
            assertEquals("GET /fill", server.next());
            // Show finishes synchronously here: shown, completed and a finished close are all
            // recorded before the next line reads the list.
            events.fullScreen.show(activity);
            assertEquals(Arrays.asList("loaded", "shown", "completed", "closed:true"), events.list);
        }
    }

    @Test
    public void applovinListenerRules() {
        ApplovinInterstitialAd ad = new ApplovinInterstitialAd("", AppLovinSdk.getInstance(activity), events);
        // Show is called before load and fails with RendererNotReady; the load then reports
        // NoFill, as the expected list shows.
        ad.show(activity);
        ad.load();
        ApplovinFullScreenListener listener = ad.callback;
        listener.adClicked(null);
        // This playback-ended call adds no word of its own; only the hide that follows adds
        // "closed:false".
        listener.videoPlaybackEnded(null, 40, false);
        listener.adHidden(null);
        assertEquals(Arrays.asList("showFailed:RendererNotReady", "failed:NoFill", "clicked", "closed:false"),
                events.list);
        CountDownLatch latch = new CountDownLatch(1);
        new SdkInitListener(null, latch).a(AppLovinSdk.getInstance(activity));
        assertEquals(0, latch.getCount());
    }

    @Test
    public void facebookTokenAndBanner() throws Exception {
        Facebook.a_2 fetch = new Facebook.a_2();
        // Run directly on the test thread; afterwards the fetch holds the provider's bidder token
        // and is no longer fetching.
        new BidderTokenRunnable(fetch, activity).run();
        assertEquals(BidderTokenProvider.getBidderToken(activity), fetch.token);
        assertFalse(fetch.fetching);

        AppodealX.a().get("facebook").loadBanner(activity, bannerView, new JSONObject("{\"placement_id\":\"p\"}"),
                events);
        idle();
        assertEquals(Collections.singletonList("loaded"), events.list);
        AdView adView = (AdView) bannerView.getChildAt(0);
        assertEquals(50, bannerView.bannerHeight);
        FacebookBanner banner = ((DestroyFacebookBannerRunnable) bannerView.destroyRunnable).banner;
        bannerView.destroyRunnable.run();
        assertTrue(adView.destroyed);
        assertNull(FacebookBanner.c(banner));
        assertNull(FacebookBanner.a(banner));
        // A show after destroy adds nothing: the list keeps only "loaded".
        new ShowFacebookBannerRunnable(banner).run();
        assertEquals(1, events.list.size());
    }

    @Test
    public void mraidBannerLoadsShowsAndDestroys() throws Exception {
        AppodealX.a().get("mraid").loadBanner(activity, bannerView, new JSONObject("{\"adm\":\"<p>ad</p>\"}"), events);
        MRAIDView view = (MRAIDView) bannerView.getChildAt(0);
        MraidBanner banner = ((DestroyMraidBannerRunnable) bannerView.destroyRunnable).bannerAd;
        // The spinner is visible right after load and hidden once the main looper has run its
        // queued tasks.
        assertTrue(view.spinnerShown);
        idle();
        assertFalse(view.spinnerShown);
        // Both shows, the one before destroy and the one after, report failed:InternalError, as
        // the expected list at the end of the test shows.
        banner.show();
        bannerView.destroyRunnable.run();
        assertTrue(view.destroyed);
        banner.show();
        assertEquals(Arrays.asList("loaded", "failed:InternalError", "failed:InternalError"), events.list);
    }

    @Test
    public void mraidScreenRunnables() {
        MraidInterstitial interstitial = new MraidInterstitial(events);
        // Set before the screen is built and set back to null at the end so it does not leak into
        // other tests.
        MraidActivity.current = interstitial;
        MraidActivity screen = Robolectric.buildActivity(MraidActivity.class).setup().get();
        // The close view starts out hidden or not clickable, as the asserts imply; the runnable
        // makes it visible and clickable.
        new MraidShowCloseRunnable(screen).run();
        assertEquals(View.VISIBLE, screen.closeView.getVisibility());
        assertTrue(screen.closeView.isClickable());
        new MraidInterstitialHideRunnable(new MraidInterstitialListener(interstitial)).run();
        assertEquals(View.GONE, screen.progressBar.getVisibility());
        // Clicking close after the hide reports showFailed:TimeoutError and finishes the screen.
        screen.closeView.performClick();
        assertEquals(Collections.singletonList("showFailed:TimeoutError"), events.list);
        assertTrue(screen.isFinishing());

        MraidActivity other = Robolectric.buildActivity(MraidActivity.class).setup().get();
        // A second screen is finished by the dismiss runnable alone, with no click.
        new MraidDismissRunnable(other).run();
        assertTrue(other.isFinishing());
        MraidActivity.current = null;
    }
}
