/*
 * Tests the AdColony full-screen path in four parts: loading through an exchange request to a
 * LocalServer, the load and show rules of AdColonyFullScreenAd, how AdColonyAdListener and the
 * shared AdColonyRewardDispatcher turn SDK callbacks into event strings, and how fills are kept in
 * AdColonyAdapter.holders. Every outcome is read from the shared Events recorder: its list holds
 * events in arrival order, and its fullScreen field holds the loaded ad. fill and the later checks
 * rely on requestInterstitial calling its listener before it returns.
 */
package network.adcolony;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.appodealx.adcolony.AdColonyAdapter;
import com.appodealx.sdk.FullScreenAd;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.fullscreen.Events;
import ads.fullscreen.FullScreenAdLoader;
import ads.fullscreen.LocalServer;

@RunWith(RobolectricTestRunner.class)
public class AdColonyTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Events events = new Events();

    /** Asks AdColony for a zone and returns the filled interstitial. */
    private static AdColonyInterstitial fill(String zoneId) {
        // A one-element array lets the anonymous listener store the result. It stays null if the
        // request is not filled before requestInterstitial returns.
        final AdColonyInterstitial[] filled = new AdColonyInterstitial[1];
        AdColony.requestInterstitial(zoneId, new AdColonyInterstitialListener() {
            @Override
            public void onRequestFilled(AdColonyInterstitial interstitial) {
                filled[0] = interstitial;
            }
        });
        return filled[0];
    }

    @Test
    public void rewardedAdThroughTheExchange() throws Exception {
        try (LocalServer server = new LocalServer()) {
            server.reply("{\"zone_id\":\"z1\"}", "X-Appodeal-Displaymanager: adcolony");
            new FullScreenAdLoader(activity, 1, Collections.singletonList(
                    new JSONObject("{\"status\":\"adcolony\",\"zone_id\":\"z1\"}")), new FullScreenAd(), events)
                    .loadAd(server.url("/auction"));
            // The loader must POST the configured entry with status renamed to network. For
            // example, {"status":"adcolony","zone_id":"z1"} goes out as
            // [{"network":"adcolony","zone_id":"z1"}].
            assertEquals("POST /auction [{\"network\":\"adcolony\",\"zone_id\":\"z1\"}]", server.next());
            // Loading may finish later, so the test waits for "loaded" before the server closes.
            LocalServer.await(() -> events.list.contains("loaded"));
        }
        AdColonyFullScreenAd ad = (AdColonyFullScreenAd) events.fullScreen;
        // While loaded, the adapter holder for z1 keeps the same interstitial the ad uses. The
        // show below removes that holder.
        assertSame(ad.interstitial, AdColonyAdapter.holders.get("z1").getInterstitial());
        ad.show(activity);
        assertEquals(Arrays.asList("loaded", "shown", "completed", "closed:true"), events.list);
        assertNull(AdColonyAdapter.holders.get("z1"));
        // The interstitial is read before destroy so the destroyed flag can be checked on the
        // object the ad held.
        AdColonyInterstitial interstitial = ad.interstitial;
        ad.destroy();
        assertTrue(interstitial.destroyed);
        // A show after destroy reports showFailed:RendererNotReady as the fifth event.
        ad.show(activity);
        assertEquals("showFailed:RendererNotReady", events.list.get(4));
    }

    @Test
    public void fullScreenAdLoadAndShowRules() throws Exception {
        AdColonyFullScreenAd ad = new AdColonyFullScreenAd(events, false);
        // A missing zone_id and an empty one each fail the load with InternalError; only z2 loads.
        ad.load(new JSONObject());
        ad.load(new JSONObject("{\"zone_id\":\"\"}"));
        ad.load(new JSONObject("{\"zone_id\":\"z2\"}"));
        // Marking the fill expired makes show report "expired" instead of showing.
        ad.interstitial.expired = true;
        ad.show(activity);
        assertEquals(Arrays.asList("failed:InternalError", "failed:InternalError", "loaded", "expired"), events.list);

        AdColonyFullScreenAd rewarded = new AdColonyFullScreenAd(events, true);
        rewarded.load(new JSONObject("{\"zone_id\":\"z6\"}"));
        rewarded.setInterstitial(null); // destroyed before its fill arrives
        // After destroy, the rewarded ad's listener must no longer be registered with the shared
        // dispatcher, even though it never had a fill.
        rewarded.destroy();
        assertFalse(AdColonyRewardDispatcher.getInstance().adListeners.contains(rewarded.adListener));
    }

    @Test
    public void listenerRelaysAndRewardsOnlyAfterOpening() {
        AdColonyAdListener a = new AdColonyAdListener("za", null, events);
        Events other = new Events();
        AdColonyAdListener b = new AdColonyAdListener("zb", null, other);
        AdColonyRewardDispatcher dispatcher = AdColonyRewardDispatcher.getInstance();
        dispatcher.addAdListener(a);
        dispatcher.addAdListener(b);
        try {
            // A reward that arrives before onOpened adds nothing, so a's list begins with clicked.
            dispatcher.onReward(new AdColonyReward("za", true));
            a.onClicked(null);
            a.onOpened(null);
            b.onOpened(null);
            // A reward with success false is dropped. The zone id sends each reward only to its
            // own listener, so zb's reward reaches only other.
            dispatcher.onReward(new AdColonyReward("za", false));
            dispatcher.onReward(new AdColonyReward("zb", true));
            a.onExpiring(null);
            // Closing with no completion recorded gives closed:false, while the exchange test gets
            // closed:true after completed.
            a.onClosed(null);
            a.onRequestNotFilled(null);
            assertEquals(Arrays.asList("clicked", "shown", "expired", "closed:false", "failed:NoFill"), events.list);
            assertEquals(Arrays.asList("shown", "completed"), other.list);
            // Given a null reward, the dispatcher still records "completed" for a, as the sixth
            // event.
            dispatcher.onReward(null);
            assertEquals("completed", events.list.get(5));
        } finally {
            dispatcher.removeAdListener(a);
            dispatcher.removeAdListener(b);
        }
    }

    @Test
    public void holdersAndForwardingKeepFills() {
        AdColonyInterstitial interstitial = fill("z3");
        InterstitialHolder holder = new InterstitialHolder(interstitial);
        AdColonyAdListener first = new AdColonyAdListener("z3", null, events);
        Events second = new Events();
        // The open comes before any listener is set and reaches neither recorder. Only the
        // listener set last gets the later show, so second records shown and closed:false while
        // events stays empty.
        interstitial.getListener().onOpened(interstitial);
        holder.setListener(first);
        holder.setListener(new AdColonyAdListener("z3", null, second));
        interstitial.show();
        assertTrue(events.list.isEmpty());
        assertEquals(Arrays.asList("shown", "closed:false"), second.list);

        // A request forwarded to a null target still stores a holder under its zone id.
        AdColony.requestInterstitial("z4", new ForwardingInterstitialListener(null));
        assertEquals("z4", AdColonyAdapter.holders.get("z4").getZoneId());

        AtomicBoolean filled = new AtomicBoolean();
        // countDown is overridden to check that the flag is already set when the latch is
        // released, so the listener has to set filled before counting down.
        CountDownLatch latch = new CountDownLatch(1) {
            @Override
            public void countDown() {
                // A waiter woken here reads the flag at once.
                assertTrue(filled.get());
                super.countDown();
            }
        };
        AdColony.requestInterstitial("z5", new LatchInterstitialListener(null, latch, filled));
        assertTrue(filled.get());
        assertEquals(0, latch.getCount());
        assertTrue(AdColonyAdapter.holders.containsKey("z5"));
        CountDownLatch empty = new CountDownLatch(1);
        AtomicBoolean notFilled = new AtomicBoolean();
        // With an empty zone id the latch is still released but the flag stays false, so a thread
        // waiting on a failed request is not left blocked.
        AdColony.requestInterstitial("", new LatchInterstitialListener(null, empty, notFilled));
        assertEquals(0, empty.getCount());
        assertFalse(notFilled.get());
    }
}
