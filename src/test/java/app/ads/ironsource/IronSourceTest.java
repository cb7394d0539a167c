/*
 * Tests the IronSource interstitial, its listener, the init callback, the log relay and the
 * app-state listener under Robolectric. One Recorder field serves every step of a test. It
 * overrides onInitializationFinished to throw when params are null, so a failing listener shows up
 * as an initFailed event. Loads go through the load helper, which builds a fresh interstitial with
 * network data whose config lists the single instance "inst-1". Each test then compares the
 * recorder's comma-joined events.
 */
package app.ads.ironsource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import app.adapter.Recorder;
import app.ads.ironsource.interstitial.IronSourceInterstitial;
import app.ads.ironsource.interstitial.IronSourceInterstitialListener;

import c.h.d.d.c_2;
import c.h.d.d.d_2;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.adapters.ironsource.IronSourceNetwork;
import com.appodeal.ads.unified.UnifiedAppStateChangeListener;
import com.appodeal.ads.unified.UnifiedInterstitialParams;
import com.appodeal.ads.utils.app.AppState;
import com.ironsource.mediationsdk.IronSource;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class IronSourceTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /** The host's callback; a listener that throws while finishing is told of a failure. */
    private final Recorder callback = new Recorder() {
        @Override
        public void onInitializationFinished(Object params) {
            super.onInitializationFinished(params);
            if (params == null) {
                throw new IllegalStateException("listener failed");
            }
        }
    };

    /**
     * Wraps the given instance name with a config whose "instances" array holds only "inst-1". Any
     * other name therefore gives data for an instance missing from that list.
     */
    private static IronSourceNetwork.b_2 data(String instance) throws Exception {
        return new IronSourceNetwork.b_2(instance, new JSONObject().put("instances", new JSONArray().put("inst-1")));
    }

    /**
     * Each call creates a new interstitial, so earlier loads leave no state in the returned
     * object. All calls report to the shared callback.
     */
    private IronSourceInterstitial load(String instance) throws Exception {
        IronSourceInterstitial ad = new IronSourceInterstitial();
        ad.load(activity, new UnifiedInterstitialParams() {}, data(instance), callback);
        return ad;
    }

    @Test
    public void interstitialLoadsAndShows() throws Exception {
        IronSourceInterstitial ad = load("inst-1");
        ad.show(activity, callback);
        assertEquals("loaded,shown,closed", callback.toString());
        assertFalse(IronSourceNetwork.a());
    }

    @Test
    public void initCallbackReportsTheResult() {
        IronSourceNetwork.b_2 initData = new IronSourceNetwork.b_2("inst-1", new JSONObject());
        new IronSourceInitCallback(null, callback, initData).b();
        new IronSourceInitCallback(null, callback, initData).a();
        // The loaded list holds the init data exactly once, even though two callbacks ran. The
        // events show one success and one InternalError failure.
        assertEquals(List.of(initData), callback.loaded);
        assertEquals("initialized,initFailed InternalError", callback.toString());
    }

    @Test
    public void logRelay() {
        new IronSourceLogger(null).a(d_2.a_2.API, "init done", 1);
        // The relayed message gets a network prefix plus the log category before the text, and is
        // written under the Appodeal log tag.
        assertEquals("Network [Log]: IronSource API:init done", ShadowLog.getLogsForTag("Appodeal").get(0).msg);
    }

    @Test
    public void appStateForwarding() {
        UnifiedAppStateChangeListener listener = new AppStateListener();
        // Paused and Resumed changes toggle the static IronSource.paused flag that the test reads
        // back.
        listener.onAppStateChanged(activity, AppState.Paused, false);
        assertTrue(IronSource.paused);
        listener.onAppStateChanged(activity, AppState.Resumed, false);
        assertFalse(IronSource.paused);
    }

    /** Rules of the interstitial load, stale ready events, show and init failures. */
    @Test
    public void rulesAndErrorPaths() throws Exception {
        load("unknown");
        IronSourceNetwork.a(true);
        load("inst-1");
        IronSourceNetwork.a(false);
        new IronSourceInterstitial().show(activity, callback);
        // An instance outside the instances list fails with IncorrectAdunit. The load made between
        // IronSourceNetwork.a(true) and a(false) reports Canceled. A show on an interstitial that
        // was never loaded reports showFailed.
        assertEquals("failed IncorrectAdunit,failed Canceled,showFailed", callback.toString());

        callback.events.clear();
        IronSourceInterstitial loaded = new IronSourceInterstitial();
        IronSourceInterstitialListener listener = new IronSourceInterstitialListener(loaded, callback);
        listener.a("inst-1");
        // Per the expected string, the first a call yields loaded and the repeat after onLoaded
        // yields expired. The listener on the interstitial already failed with NoFill adds no
        // event at all.
        loaded.onLoaded();
        listener.a("inst-1");
        IronSourceInterstitial failed = new IronSourceInterstitial();
        failed.onError(LoadingError.NoFill);
        new IronSourceInterstitialListener(failed, callback).a("inst-1");
        listener.a("inst-1", new c_2(c_2.NO_FILL, "no fill"));
        // A null error still produces a failure, with null as its reason and no print line.
        listener.a("inst-1", null);
        // Show errors print their message and code, then report showFailed rather than a load
        // failure.
        listener.b("inst-1", new c_2(520, "show error"));
        assertEquals("loaded,expired,print no fill 509,failed NoFill,failed null,print show error 520,showFailed",
                callback.toString());

        callback.events.clear();
        new IronSourceInitCallback(null, callback, null).b();
        assertEquals("initialized,initFailed InternalError", callback.toString());

        IronSource.a(activity);
        // After IronSource.a(activity), a Resumed change whose last argument is true leaves paused
        // set.
        new AppStateListener().onAppStateChanged(activity, AppState.Resumed, true);
        assertTrue(IronSource.paused);
    }
}
