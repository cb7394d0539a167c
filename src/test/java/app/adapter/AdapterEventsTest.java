/*
 * Calls listener methods from Smaato, Tapjoy and the S2S loader directly, with no network, and
 * compares the Recorder's comma-joined event string to check how each SDK event and error maps to
 * the host callbacks. The expected strings show that an error's print entry comes before its
 * failure, and that a null error gives NoFill without a print.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;

import app.adapter.s2s.callback.S2SLoadCallback;
import app.adapter.smaato.BannerEventListener;
import app.adapter.smaato.InterstitialEventListener;
import app.adapter.tapjoy.TapjoyConnectListener;
import app.adapter.tapjoy.TapjoyPlacementListener;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.tapjoy.TapjoyNetwork;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.InterstitialRequestError;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdapterEventsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void smaatoBannerAndInterstitialEvents() {
        Recorder callback = new Recorder();
        BannerView view = new BannerView(context);
        BannerEventListener<UnifiedBannerCallback> banner = new BannerEventListener<UnifiedBannerCallback>(callback) { };
        banner.onAdClicked(view);
        banner.onAdTTLExpired(view);
        banner.onAdFailedToLoad(view, BannerError.NETWORK_ERROR);
        banner.onAdFailedToLoad(view, BannerError.INVALID_REQUEST);
        banner.onAdFailedToLoad(view, BannerError.CREATIVE_RESOURCE_EXPIRED);
        banner.onAdFailedToLoad(view, null);
        // Expected mapping: NETWORK_ERROR to ConnectionError, INVALID_REQUEST to IncorrectAdunit,
        // CREATIVE_RESOURCE_EXPIRED to InternalError, and a null error to NoFill.
        assertEquals("clicked,expired,print NETWORK_ERROR null,failed ConnectionError,"
                + "print INVALID_REQUEST null,failed IncorrectAdunit,"
                + "print CREATIVE_RESOURCE_EXPIRED null,failed InternalError,failed NoFill", callback.toString());

        callback.events.clear();
        InterstitialAd ad = new InterstitialAd();
        InterstitialEventListener interstitial = new InterstitialEventListener(callback);
        interstitial.onAdLoaded(ad);
        interstitial.onAdOpened(ad);
        interstitial.onAdClicked(ad);
        interstitial.onAdClosed(ad);
        interstitial.onAdTTLExpired(ad);
        // getValue is expected to return the ad passed to onAdLoaded.
        assertSame(ad, interstitial.getValue());
        assertEquals("loaded,shown,clicked,closed,expired", callback.toString());
    }

    @Test
    public void smaatoInterstitialErrorsLoadOrShow() {
        Recorder callback = new Recorder();
        InterstitialEventListener listener = new InterstitialEventListener(callback);
        // AD_UNLOADED maps to InternalError on load, and a null request error to NoFill.
        listener.onAdFailedToLoad(new InterstitialRequestError(InterstitialError.AD_UNLOADED));
        listener.onAdFailedToLoad(null);
        // Before setEnabled(true) an ad error is reported as a load failure; after it, every ad
        // error, null included, becomes showFailed.
        listener.onAdError(new InterstitialAd(), InterstitialError.NETWORK_ERROR);
        listener.setEnabled(true);
        listener.onAdError(new InterstitialAd(), InterstitialError.INTERNAL_ERROR);
        listener.onAdError(new InterstitialAd(), null);
        assertEquals("print AD_UNLOADED null,failed InternalError,failed NoFill,"
                + "print NETWORK_ERROR null,failed ConnectionError,print INTERNAL_ERROR null,showFailed,showFailed",
                callback.toString());
    }

    @Test
    public void tapjoyConnectAndPlacementEvents() {
        Recorder callback = new Recorder();
        TapjoyConnectListener connect = new TapjoyConnectListener(new TapjoyNetwork(), callback, "key", "secret");
        // The expected events show success as "initialized" and failure as initFailed with
        // InternalError.
        connect.onConnectSuccess();
        connect.onConnectFailure();
        // The key and secret given to the listener are expected to come back in the initialization
        // params.
        assertEquals("key", ((TapjoyNetwork.a_2) callback.loaded.get(0)).a);
        assertEquals("secret", ((TapjoyNetwork.a_2) callback.loaded.get(0)).b);

        TJPlacement placement = new TJPlacement("placement");
        TapjoyPlacementListener<Recorder> listener = new TapjoyPlacementListener<>(callback);
        listener.onRequestSuccess(placement);
        listener.onContentReady(placement);
        listener.onContentShow(placement);
        listener.onClick(placement);
        listener.onVideoComplete(placement);
        listener.onContentDismiss(placement);
        // The two request callbacks together yield a single "loaded"; video completion maps to
        // "finished" and dismissal to "closed".
        assertEquals("initialized,initFailed InternalError,loaded,shown,clicked,finished,closed", callback.toString());
    }

    @Test
    public void tapjoyNoContentAndFailures() {
        Recorder callback = new Recorder();
        TapjoyPlacementListener<Recorder> listener = new TapjoyPlacementListener<>(callback);
        // A placement built with an empty name is expected to report no content: a print, then
        // NoFill.
        listener.onRequestSuccess(new TJPlacement(""));
        // A TJError with code 5 and message "down" prints "down 5" and then NoFill; a null error
        // gives NoFill with no print.
        listener.onRequestFailure(new TJPlacement("p"), new TJError(5, "down"));
        listener.onRequestFailure(new TJPlacement("p"), null);
        assertEquals("print Content unavailable (tjPlacement.isContentAvailable() is false). null,failed NoFill,"
                + "print down 5,failed NoFill,failed NoFill", callback.toString());

        // A finished listener that throws becomes a failure.
        callback.events.clear();
        // The throwing onInitializationFinished is expected to be turned into InternalError; the
        // inner Recorder writes into the outer callback's events so the outer string shows it.
        new TapjoyConnectListener(null, new Recorder() {
            @Override public void onInitializationFinished(Object params) { throw new IllegalStateException(); }
            @Override public void onInitializationFailed(LoadingError error) { callback.events.add("initFailed " + error); }
        }, "key", "secret").onConnectSuccess();
        assertEquals("initFailed InternalError", callback.toString());
    }

    @Test
    public void s2sReplyBecomesNativeAdOrInternalError() {
        Recorder callback = new Recorder();
        S2SLoadCallback loadCallback = new S2SLoadCallback(null, callback);
        // As the asserts show, id 12 gives the description, 22 the call to action, 6 the icon, 4
        // the image and 32 the rating; the title from id 1 appears in the loaded event.
        loadCallback.onSuccess(context, "{\"native\":{\"assets\":["
                + "{\"id\":1,\"title\":{\"text\":\"Title\"}},{\"id\":12,\"data\":{\"value\":\"Text\"}},"
                + "{\"id\":22,\"data\":{\"value\":\"Go\"}},{\"id\":6,\"img\":{\"url\":\"http://i/icon\"}},"
                + "{\"id\":4,\"img\":{\"url\":\"http://i/image\"}},{\"id\":32,\"data\":{\"value\":4.5}}]}}");
        UnifiedNativeAd ad = (UnifiedNativeAd) callback.loaded.get(0);
        assertEquals("Text", ad.getDescription());
        assertEquals("Go", ad.getCallToAction());
        assertEquals("http://i/icon", ad.getIconUrl());
        assertEquals("http://i/image", ad.getImageUrl());
        assertEquals(4.5f, ad.getRating(), 0f);

        // Text that is not JSON, and JSON without a native object, both give InternalError; onFail
        // passes its error through unchanged.
        loadCallback.onSuccess(context, "not json");
        loadCallback.onSuccess(context, "{\"ad\":{}}");
        loadCallback.onFail(LoadingError.ConnectionError);
        assertEquals("loaded Title,failed InternalError,failed InternalError,failed ConnectionError", callback.toString());
    }
}
