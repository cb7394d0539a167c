/*
 * Exercises the InMobi banner, MREC, interstitial and native adapters under Robolectric, with a
 * Recorder in place of the mediation callbacks, so each test compares the ordered event string and
 * the loaded objects. The native tests put ad data into InMobiNative.served under the same id that
 * is passed to the adapter. AdMetadata's contents and the failure mapping are also checked.
 */
package ads.inmobi.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import ads.inmobi.interstitial.InterstitialAdapter;
import ads.inmobi.mrec.MrecAdapter;
import ads.inmobi.nativead.NativeAdapter;
import ads.settings.AdMetadata;
import app.adapter.Recorder;

import com.appodeal.ads.Native;
import com.appodeal.ads.adapters.inmobi.InmobiNetwork;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiNative;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InMobiAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Recorder callback = new Recorder();

    @Test
    public void bannerLoadsAt320x50() throws Exception {
        BannerAdapter adapter = new BannerAdapter();
        adapter.load(activity, context -> false, new InmobiNetwork.a_2(7L), callback);

        // The loaded list must hold exactly the banner view, which was reported as 320x50.
        assertEquals(List.of(adapter.banner), callback.loaded);
        assertEquals("loaded 320x50", callback.toString());
        float density = activity.getResources().getDisplayMetrics().density;
        // The height is 50 dp in pixels; for example density 2 gives 100.
        assertEquals(Math.round(density * 50), adapter.banner.getLayoutParams().height);
        adapter.onDestroy();
        // onDestroy is expected to clear the banner field.
        assertNull(adapter.banner);
    }

    @Test
    public void mrecLoads() throws Exception {
        MrecAdapter adapter = new MrecAdapter();
        adapter.load(activity, new UnifiedMrecParams() {}, new InmobiNetwork.a_2(7L), callback);

        assertEquals(List.of(adapter.banner), callback.loaded);
        float density = activity.getResources().getDisplayMetrics().density;
        // The MREC width is 300 dp in pixels, rounded the same way as the banner height.
        assertEquals(Math.round(density * 300), adapter.banner.getLayoutParams().width);
    }

    @Test
    public void interstitialLoadsAndShows() throws Exception {
        InterstitialAdapter adapter = new InterstitialAdapter();
        adapter.load(activity, new UnifiedInterstitialParams() {}, new InmobiNetwork.a_2(7L), callback);
        // show right after load is expected to produce loaded, shown and closed in that order
        // without running the looper.
        adapter.show(activity, callback);

        assertEquals("loaded,shown,closed", callback.toString());
    }

    @Test
    public void nativeGivesTitleTextIconImageAndRating() throws Exception {
        // The data is keyed by 9, the same id passed to the adapter below.
        InMobiNative.served.put(9L, new JSONObject().put("title", "T").put("description", "D").put("cta", "Go")
                .put("icon", "http://i/icon.png").put("rating", 4.5).put("landingPage", "http://i/land")
                .put("screenshots", new JSONObject().put("url", "http://i/main.png")));
        new NativeAdapter().load(activity, params(Native.NativeAdType.NoVideo), new InmobiNetwork.a_2(9L), callback);

        UnifiedNativeAd ad = (UnifiedNativeAd) callback.loaded.get(0);
        // The rating is compared as the float 4.5F, so getRating must return a Float.
        assertEquals(List.of("T", "D", "Go", "http://i/icon.png", "http://i/main.png", 4.5F, "http://i/land"),
                List.of(ad.getTitle(), ad.getDescription(), ad.getCallToAction(), ad.getIconUrl(),
                        ad.getImageUrl(), ad.getRating(), ad.getClickUrl()));
    }

    @Test
    public void mediationExtrasGoWithEveryRequest() {
        Map<String, String> expected = new HashMap<>();
        expected.put("tp", "c_appodeal");
        expected.put("tp-ver", "2.7.3");
        // AdMetadata is compared by equals with a plain map, so it must hold exactly these two
        // entries.
        assertEquals(expected, new AdMetadata());
    }

    /** Failures are NoFill, a success without content InvalidAssets, a show without a ready ad fails. */
    @Test
    public void failuresAndEmptyResults() throws Exception {
        // Id 0 is expected to print an invalid placement message and then report NoFill.
        new BannerAdapter().load(activity, context -> false, new InmobiNetwork.a_2(0L), callback);
        // Calling the listener's success method directly with a null second argument is expected
        // to give InvalidAssets.
        new BannerAdapter.BannerListener(callback).onAdLoadSucceeded(new InMobiBanner(activity, 7L), null);
        assertEquals("print Invalid placement id REQUEST_INVALID,failed NoFill,failed InvalidAssets", callback.toString());

        callback.events.clear();
        InterstitialAdapter interstitial = new InterstitialAdapter();
        // A show before load and a show after onDestroy both fail; only the load in between
        // reports loaded.
        interstitial.show(activity, callback);
        interstitial.load(activity, new UnifiedInterstitialParams() {}, new InmobiNetwork.a_2(7L), callback);
        interstitial.onDestroy();
        interstitial.show(activity, callback);
        assertEquals("showFailed,loaded,showFailed", callback.toString());

        // Id 8 has no entry in served, so the native ad has no rating, no image and no video.
        new NativeAdapter().load(activity, params(Native.NativeAdType.Auto), new InmobiNetwork.a_2(8L), callback);
        UnifiedNativeAd ad = (UnifiedNativeAd) callback.loaded.get(0);
        assertNull(ad.getRating());
        assertNull(ad.getImageUrl());
        assertFalse(ad.hasVideo());
    }

    /**
     * Returns params with the chosen native type and a request for a single ad.
     */
    private static UnifiedNativeParams params(final Native.NativeAdType type) {
        return new UnifiedNativeParams() {
            @Override
            public Native.NativeAdType getNativeAdType() {
                return type;
            }

            @Override
            public int getAdCountToLoad() {
                return 1;
            }
        };
    }
}
