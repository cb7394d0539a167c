/*
 * Feeds events by hand into the interstitial manager's two internal adapters and checks, with a
 * recording InterstitialCallbacks, which public callbacks reach the app and in what order.
 * primaryAdapter takes the static-interstitial objects and secondaryAdapter takes the video
 * objects. InterstitialManager is a singleton reached through getInstance, so setUp resets shared
 * static state before fetching it and registering the recorder. Without that reset, callbacks and
 * state from an earlier test would carry over. The test then fires adapter events in a fixed order
 * and compares the recorded list as a whole.
 */
package ad.core;

import static org.junit.Assert.assertEquals;

import com.appodeal.ads.AdNetwork;
import com.appodeal.ads.InterstitialCallbacks;
import com.appodeal.ads.LoadingError;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialManagerTest {
    /**
     * Turns each callback into a short word appended to events, so a whole sequence can be checked
     * with one list comparison. The load callback also records its precache flag, e.g. "loaded
     * false".
     */
    static final class Recorder implements InterstitialCallbacks {
        final List<String> events = new ArrayList<>();

        public void onInterstitialLoaded(boolean isPrecache) {
            events.add("loaded " + isPrecache);
        }

        public void onInterstitialFailedToLoad() {
            events.add("failed");
        }

        public void onInterstitialShown() {
            events.add("shown");
        }

        public void onInterstitialShowFailed() {
            events.add("showFailed");
        }

        public void onInterstitialClicked() {
            events.add("clicked");
        }

        public void onInterstitialClosed() {
            events.add("closed");
        }

        public void onInterstitialExpired() {
            events.add("expired");
        }
    }

    final Recorder recorder = new Recorder();
    InterstitialManager manager;
    StaticInterstitialLoadRequest event;
    StaticInterstitialAd ad;
    AdUnit unit;
    VideoAd video;

    @Before
    public void setUp() {
        TestSupport.reset();
        // Clearing the static requester stops one left by an earlier test from serving this one.
        StaticInterstitial.requester = null;
        manager = InterstitialManager.getInstance();
        manager.setCallbacks(recorder);
        // Builds one static-side request and ad and one video-side unit and ad, each with its own
        // AdNetwork, so the two adapter sides never share objects.
        event = new StaticInterstitialLoadRequest(new StaticInterstitial.StaticInterstitialRequest());
        ad = new StaticInterstitialAd(event, new AdNetwork("net", "1", "1"), new AdRequest("net"));
        unit = new AdUnit(new DebugVideo.DebugVideoRequest());
        video = new VideoAd(unit, new AdNetwork("net", "1", "1"), new AdRequest("net"));
    }

    @Test
    public void reportsEachEventOnceAcrossBothSides() {
        // Both sides report a load, but the expected list holds a single "loaded false". Each
        // later event likewise appears once, whichever side sent it.
        manager.primaryAdapter.onAdLoaded(event, ad);
        manager.secondaryAdapter.onAdLoaded(unit, video);
        manager.primaryAdapter.onAdShown(event, ad, null);
        manager.primaryAdapter.onAdClicked(event, ad, null);
        manager.primaryAdapter.onAdClosed(event, ad);
        manager.secondaryAdapter.onAdShowFailed(unit, video, null, LoadingError.InternalError);
        manager.primaryAdapter.onAdExpired(event, ad);
        // The other side was never requested, so it cannot deliver: the failure is reported.
        manager.primaryAdapter.onAdLoadFailed(event, ad, LoadingError.NoFill);
        assertEquals(List.of("loaded false", "shown", "clicked", "closed", "showFailed", "expired", "failed"), recorder.events);
    }
}
