package ads.inmobi.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import ads.inmobi.interstitial.InterstitialAdapter;
import ads.inmobi.mrec.MrecAdapter;
import ads.inmobi.nativead.NativeAdapter;
import ads.settings.AdMetadata;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.Native;
import com.appodeal.ads.adapters.inmobi.InmobiNetwork;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedBannerParams;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedMrecParams;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedNativeParams;
import com.inmobi.ads.InMobiBanner;
import com.inmobi.ads.InMobiNative;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InMobiAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<Object> events = new ArrayList<>();

    private UnifiedBannerCallback bannerCallback() {
        return new UnifiedBannerCallback() {
            @Override
            public void onAdLoaded(View view, int width, int height) {
                events.add(view);
                events.add(width + "x" + height);
            }

            @Override
            public void onAdLoadFailed(LoadingError error) {
                events.add(error);
            }

            @Override
            public void printError(String message, Object code) {
                events.add("error " + code);
            }
        };
    }

    private UnifiedInterstitialCallback interstitialCallback() {
        return new UnifiedInterstitialCallback() {
            @Override
            public void onAdLoaded() {
                events.add("loaded");
            }

            @Override
            public void onAdLoadFailed(LoadingError error) {
                events.add(error);
            }

            @Override
            public void onAdShown() {
                events.add("shown");
            }

            @Override
            public void onAdShowFailed() {
                events.add("show failed");
            }

            @Override
            public void onAdClosed() {
                events.add("closed");
            }
        };
    }

    @Test
    public void bannerLoadsAt320x50() throws Exception {
        BannerAdapter adapter = new BannerAdapter();
        adapter.load(activity, context -> false, new InmobiNetwork.a_2(7L), bannerCallback());

        assertEquals(List.of(adapter.banner, "320x50"), events);
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(density * 50), adapter.banner.getLayoutParams().height);
        adapter.onDestroy();
        assertNull(adapter.banner);
    }

    @Test
    public void mrecLoads() throws Exception {
        MrecAdapter adapter = new MrecAdapter();
        adapter.load(activity, new UnifiedMrecParams() {}, new InmobiNetwork.a_2(7L), new UnifiedMrecCallback() {
            @Override
            public void onAdLoaded(View view) {
                events.add(view);
            }
        });

        assertEquals(List.of(adapter.banner), events);
        float density = activity.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(density * 300), adapter.banner.getLayoutParams().width);
    }

    @Test
    public void interstitialLoadsAndShows() throws Exception {
        InterstitialAdapter adapter = new InterstitialAdapter();
        adapter.load(activity, new UnifiedInterstitialParams() {}, new InmobiNetwork.a_2(7L), interstitialCallback());
        adapter.show(activity, interstitialCallback());

        assertEquals(List.of("loaded", "shown", "closed"), events);
    }

    @Test
    public void nativeGivesTitleTextIconImageAndRating() throws Exception {
        InMobiNative.served.put(9L, new JSONObject().put("title", "T").put("description", "D").put("cta", "Go")
                .put("icon", "http://i/icon.png").put("rating", 4.5).put("landingPage", "http://i/land")
                .put("screenshots", new JSONObject().put("url", "http://i/main.png")));
        final List<UnifiedNativeAd> ads = new ArrayList<>();
        new NativeAdapter().load(activity, params(Native.NativeAdType.NoVideo), new InmobiNetwork.a_2(9L),
                new UnifiedNativeCallback() {
                    @Override
                    public void onAdLoaded(UnifiedNativeAd ad) {
                        ads.add(ad);
                    }
                });

        UnifiedNativeAd ad = ads.get(0);
        assertEquals(List.of("T", "D", "Go", "http://i/icon.png", "http://i/main.png", 4.5F, "http://i/land"),
                List.of(ad.getTitle(), ad.getDescription(), ad.getCallToAction(), ad.getIconUrl(),
                        ad.getImageUrl(), ad.getRating(), ad.getClickUrl()));
    }

    @Test
    public void mediationExtrasGoWithEveryRequest() {
        Map<String, String> expected = new HashMap<>();
        expected.put("tp", "c_appodeal");
        expected.put("tp-ver", "2.7.3");
        assertEquals(expected, new AdMetadata());
        assertEquals(expected, InmobiNetwork.a_2.a);
    }

    /** Failures are NoFill, a success without content InvalidAssets, a show without a ready ad fails. */
    @Test
    public void failuresAndEmptyResults() throws Exception {
        new BannerAdapter().load(activity, context -> false, new InmobiNetwork.a_2(0L), bannerCallback());
        new BannerAdapter.BannerListener2(bannerCallback()).onAdLoadSucceeded(new InMobiBanner(activity, 7L), null);
        assertEquals(List.of("error REQUEST_INVALID", LoadingError.NoFill, LoadingError.InvalidAssets), events);

        events.clear();
        InterstitialAdapter interstitial = new InterstitialAdapter();
        interstitial.show(activity, interstitialCallback());
        interstitial.load(activity, new UnifiedInterstitialParams() {}, new InmobiNetwork.a_2(7L), interstitialCallback());
        interstitial.onDestroy();
        interstitial.show(activity, interstitialCallback());
        assertEquals(List.of("show failed", "loaded", "show failed"), events);

        final List<UnifiedNativeAd> ads = new ArrayList<>();
        new NativeAdapter().load(activity, params(Native.NativeAdType.Auto), new InmobiNetwork.a_2(8L),
                new UnifiedNativeCallback() {
                    @Override
                    public void onAdLoaded(UnifiedNativeAd ad) {
                        ads.add(ad);
                    }
                });
        assertNull(ads.get(0).getRating());
        assertNull(ads.get(0).getImageUrl());
        assertFalse(ads.get(0).hasVideo());
    }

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
