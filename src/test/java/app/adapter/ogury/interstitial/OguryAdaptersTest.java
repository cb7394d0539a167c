/*
 * Drives the Ogury interstitial and rewarded adapters against one shared Recorder, and compares
 * the recorder's text with comma-joined event names, so each assertion checks a whole ordered
 * sequence of load, show and listener outcomes. The first test also builds the services list from
 * a network builder and checks its size and last entry. The second test feeds empty ad units,
 * hand-fired listener errors and a destroyed rewarded adapter through the same recorder.
 */
package app.adapter.ogury.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.util.Pair;

import app.adapter.Recorder;
import app.adapter.ogury.OguryServices;
import app.adapter.ogury.rewarded.OguryRewarded;

import com.appodeal.ads.adapters.ogury.OguryNetwork;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OguryAdaptersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void interstitialAndRewardedLoadAndShowAndServicesList() throws Exception {
        Recorder callback = new Recorder();
        OguryInterstitial interstitial = new OguryInterstitial();
        interstitial.load(activity, null, new OguryNetwork.a_2("unit"), callback);
        interstitial.show(activity, callback);
        OguryRewarded rewarded = new OguryRewarded();
        rewarded.load(activity, null, new OguryNetwork.a_2("unit"), callback);
        rewarded.show(activity, callback);
        // Both adapters share one recorder, so the expected string is the interstitial's three
        // events followed by the rewarded's four. The rewarded adds finished between shown and
        // closed.
        assertEquals("loaded,shown,closed,loaded,shown,finished,closed", callback.toString());

        // API 35: all five services, none with a second value.
        OguryServices services = new OguryServices(new OguryNetwork.builder());
        assertEquals(5, services.size());
        // get(4) is the last of the five entries, so this pins their order as well as their
        // membership.
        assertEquals("io.presage.core.service.SMJobService", services.get(4).first);
        for (Pair<String, Pair<String, String>> service : services) {
            assertNull(service.second);
        }
    }

    @Test
    public void emptyUnitErrorsAndShowsWithoutAd() throws Exception {
        // Without an ad unit the interstitial loads with no config (not filled), the rewarded
        // fails at once and creates nothing.
        Recorder callback = new Recorder();
        OguryInterstitial interstitial = new OguryInterstitial();
        interstitial.load(activity, null, new OguryNetwork.a_2(""), callback);
        interstitial.show(activity, callback);
        OguryRewarded rewarded = new OguryRewarded();
        rewarded.load(activity, null, new OguryNetwork.a_2(""), callback);
        assertNull(rewarded.optinVideo);
        rewarded.show(activity, callback);
        // Each show after a failed load reports showFailed. The two loads fail differently: NoFill
        // for the interstitial, IncorrectAdunit for the rewarded.
        assertEquals("failed NoFill,showFailed,failed IncorrectAdunit,showFailed", callback.toString());

        // Error 4 is an expiry, other codes a load failure; both are printed. Destroyed: no show.
        callback.events.clear();
        // The listener is built from the recorder alone, with no adapter, so its callbacks can be
        // fired by hand.
        OguryInterstitial.InterstitialListener listener = new OguryInterstitial.InterstitialListener(callback);
        listener.onAdError(4);
        listener.onAdError(2);
        // onAdNotAvailable appears as failed NoFill, with no print line before it.
        listener.onAdNotAvailable();
        rewarded.load(activity, null, new OguryNetwork.a_2("unit"), callback);
        // The load with a real unit still reports loaded. The show after onDestroy then adds
        // showFailed as the last event.
        rewarded.onDestroy();
        rewarded.show(activity, callback);
        assertEquals("print Ogury error code 4 4,expired,print Ogury error code 2 2,failed InternalError,"
                + "failed NoFill,loaded,showFailed", callback.toString());
    }
}
