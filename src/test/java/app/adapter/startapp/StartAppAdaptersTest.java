/*
 * Exercises the StartApp banner, MREC, interstitial, rewarded, video and native adapters in a
 * Robolectric activity, using two StartAppNetwork.a_2 values built from "tag" and from an empty
 * string. Each adapter reports to a Recorder, and the assertions compare its comma-joined events,
 * so a recorder shared across several adapters checks their calls in the order they were made.
 * Native loads take an anonymous UnifiedNativeParams from nativeParams, which fixes the requested
 * ad type and count. Loaded items are read back from the recorder to check the call to action and
 * click forwarding.
 */
package app.adapter.startapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;

import app.adapter.Recorder;
import app.adapter.startapp.banner.StartAppBannerAdapter;
import app.adapter.startapp.interstitial.StartAppInterstitialAdapter;
import app.adapter.startapp.mrec.StartAppMrecAdapter;
import app.adapter.startapp.nativead.StartAppNativeAdapter;
import app.adapter.startapp.rewarded.StartAppRewardedAdapter;
import app.adapter.startapp.video.StartAppVideoAdapter;

import com.appodeal.ads.Native;
import com.appodeal.ads.NativeAdView;
import com.appodeal.ads.adapters.startapp.StartAppNetwork;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.appodeal.ads.unified.UnifiedNativeParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartAppAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final StartAppNetwork.a_2 tag = new StartAppNetwork.a_2("tag");
    private final StartAppNetwork.a_2 noTag = new StartAppNetwork.a_2("");

    /**
     * Overrides only the native ad type and the count to load. The tests pass null for an ordinary
     * load, Video for a type that is refused, and 0 for an empty request.
     */
    private static UnifiedNativeParams nativeParams(Native.NativeAdType type, int count) {
        return new UnifiedNativeParams() {
            @Override public Native.NativeAdType getNativeAdType() { return type; }
            @Override public int getAdCountToLoad() { return count; }
        };
    }

    @Test
    public void bannerAndMrecLoad() throws Exception {
        Recorder callback = new Recorder();
        // The lambda is the second load argument. Per the expected string, true gives a 728x90
        // banner and false gives 320x50.
        new StartAppBannerAdapter().load(activity, context -> true, tag, callback);
        new StartAppBannerAdapter().load(activity, context -> false, tag, callback);
        new StartAppMrecAdapter().load(activity, null, tag, callback);
        // The MREC reports its view rather than a size.
        assertEquals("loaded 728x90,loaded 320x50,loaded view", callback.toString());
    }

    @Test
    public void interstitialRewardedAndVideoLoadAndShow() throws Exception {
        Recorder interstitial = new Recorder(), rewarded = new Recorder(), video = new Recorder();
        StartAppInterstitialAdapter interstitialAdapter = new StartAppInterstitialAdapter();
        interstitialAdapter.load(activity, null, tag, interstitial);
        interstitialAdapter.show(activity, interstitial);
        StartAppRewardedAdapter rewardedAdapter = new StartAppRewardedAdapter();
        rewardedAdapter.load(activity, null, tag, rewarded);
        rewardedAdapter.show(activity, rewarded);
        StartAppVideoAdapter videoAdapter = new StartAppVideoAdapter();
        videoAdapter.load(activity, null, tag, video);
        videoAdapter.show(activity, video);
        // Separate recorders keep each format's sequence apart. Only rewarded and video add
        // finished before closed.
        assertEquals("loaded,shown,closed", interstitial.toString());
        assertEquals("loaded,shown,finished,closed", rewarded.toString());
        assertEquals("loaded,shown,finished,closed", video.toString());
    }

    @Test
    public void nativeLoadsEachAdWrapped() throws Exception {
        Recorder callback = new Recorder();
        new StartAppNativeAdapter().load(activity, nativeParams(null, 2), tag, callback);
        // A count of 2 yields two loaded events, each naming the tag, so one load call delivers
        // every requested ad separately.
        assertEquals("loaded tag,loaded tag", callback.toString());
        // The first loaded item casts to UnifiedNativeAd, so the callback receives wrapped ads and
        // not the network's own objects.
        UnifiedNativeAd ad = (UnifiedNativeAd) callback.loaded.get(0);
        assertEquals("Learn more", ad.getCallToAction());
    }

    @Test
    public void failuresShowsWithoutAdClicksAndUnsupportedTypes() throws Exception {
        // No ad tag: every format fails to load; a fullscreen show then fails.
        Recorder callback = new Recorder();
        new StartAppBannerAdapter().load(activity, context -> false, noTag, callback);
        new StartAppMrecAdapter().load(activity, null, noTag, callback);
        StartAppRewardedAdapter rewarded = new StartAppRewardedAdapter();
        rewarded.load(activity, null, noTag, callback);
        rewarded.show(activity, callback);
        new StartAppNativeAdapter().load(activity, nativeParams(null, 1), noTag, callback);
        // With the empty tag, the rewarded and native adapters print "No ad tag null" before
        // failing, while the banner and MREC fail with no print. The rewarded show after its
        // failed load yields showFailed.
        assertEquals("failed NoFill,failed NoFill,print No ad tag null,failed NoFill,showFailed,"
                + "print No ad tag null,failed NoFill", callback.toString());

        // A shown ad is used up, a destroyed adapter shows nothing, video natives and an empty
        // native list are refused.
        callback.events.clear();
        StartAppInterstitialAdapter interstitial = new StartAppInterstitialAdapter();
        // The expected events run as follows. A show before any load fails. Load then show
        // succeeds. A second show of the same ad fails. A show after a new load followed by
        // onDestroy fails.
        interstitial.show(activity, callback);
        interstitial.load(activity, null, tag, callback);
        interstitial.show(activity, callback);
        interstitial.show(activity, callback);
        interstitial.load(activity, null, tag, callback);
        interstitial.onDestroy();
        interstitial.show(activity, callback);
        StartAppNativeAdapter nativeAdapter = new StartAppNativeAdapter();
        nativeAdapter.load(activity, nativeParams(Native.NativeAdType.Video, 1), tag, callback);
        // A Video request fails with AdTypeNotSupportedInAdapter and leaves nativeAd null. The
        // count of 0 that follows fails with IncorrectCreative.
        assertNull(nativeAdapter.nativeAd);
        nativeAdapter.load(activity, nativeParams(null, 0), tag, callback);
        assertEquals("showFailed,loaded,shown,closed,showFailed,loaded,showFailed,"
                + "failed AdTypeNotSupportedInAdapter,failed IncorrectCreative", callback.toString());

        // Clicks on a banner and on a registered native view reach the callback with the ad id.
        callback.events.clear();
        new StartAppBannerAdapter().load(activity, context -> false, tag, callback);
        ((View) callback.loaded.get(0)).performClick();
        nativeAdapter.load(activity, nativeParams(null, 1), tag, callback);
        UnifiedNativeAd ad = (UnifiedNativeAd) callback.loaded.get(1);
        NativeAdView view = new NativeAdView(activity);
        // Only the click made while the view is registered is recorded, and it carries the ad id.
        // After unregistering, the second click adds nothing.
        ad.onRegisterForInteraction(view);
        view.performClick();
        ad.onUnregisterForInteraction();
        view.performClick();
        assertEquals("loaded 320x50,clicked,loaded tag,clicked " + ad.getAdId(), callback.toString());
    }
}
