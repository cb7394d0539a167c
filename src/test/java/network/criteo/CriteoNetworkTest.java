/*
 * Tests the Criteo network's event reporting under Robolectric by swapping the shared executor for
 * a lambda that records each sender's eventType instead of running it, so the list sent shows
 * which events would go out and in what order. The constructor installs the lambda, and
 * restoreExecutor puts the saved executor back after each test.
 */
package network.criteo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.appodeal.ads.RestrictedData;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import sdk.ad.core.concurrent.Executors;

@RunWith(RobolectricTestRunner.class)
public class CriteoNetworkTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Field initializers run before the constructor body, so this keeps the executor from before
     * the swap.
     */
    private final Executor executor = Executors.executor;
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list.
     */
    private final List<String> sent = new ArrayList<>();
    private final RestrictedData data = new RestrictedData();

    /**
     * Any runnable handed to the executor during a test must be a CriteoEventSender, or the cast
     * throws ClassCastException.
     */
    public CriteoNetworkTest() {
        // The host's executor is replaced by one that records the events handed to it.
        Executors.executor = runnable -> sent.add(((CriteoEventSender) runnable).eventType);
        data.ifa = "ifa-1";
        // Set to true, this shows as limitedAdTracking=1 in the event URL checked below.
        data.limitAdTracking = true;
    }

    @After
    public void restoreExecutor() {
        Executors.executor = executor;
    }

    @Test
    public void initSendsLaunchThenLifecycleEventsToTheEventUrl() throws Exception {
        CriteoNetwork network = (CriteoNetwork) new CriteoNetwork.CriteoFactory().createNetwork();
        network.init(context, new JSONObject().put("sender_id", "sender-1"), data);
        network.onActive(context, data);
        network.onInactive(context, data);
        // Launch comes from init once sender_id is set; Active and Inactive follow in call order.
        assertEquals("[Launch, Active, Inactive]", sent.toString());
        assertEquals("https://gum.criteo.com/appevent/v1/sender-1?gaid=ifa-1&appId=" + context.getPackageName()
                + "&eventType=Launch&limitedAdTracking=1", network.createEventUrl(context, "Launch", data).toString());
    }

    @Test
    public void readinessThrottleParseAndFailedSend() throws Exception {
        // Without a sender id nothing is sent.
        CriteoNetwork network = new CriteoNetwork();
        network.init(context, new JSONObject(), data);
        assertFalse(network.isReady());

        // A throttle deadline ahead holds events back; once passed, they go.
        network.init(context, new JSONObject().put("sender_id", "sender-1"), data);
        // A deadline 60 seconds ahead holds Active back, and one a millisecond past lets Inactive
        // through, so only Launch and Inactive are recorded.
        CriteoNetwork.setThrottleUntil(network, System.currentTimeMillis() + 60_000);
        network.onActive(context, data);
        CriteoNetwork.setThrottleUntil(network, System.currentTimeMillis() - 1);
        network.onInactive(context, data);
        assertEquals("[Launch, Inactive]", sent.toString());

        // The reply parse drops the last newline; a body that is not JSON gives null.
        assertEquals(30, network.parseJson(new ByteArrayInputStream("{\"throttleSec\":30}\n".getBytes())).getInt("throttleSec"));
        assertNull(network.parseJson(new ByteArrayInputStream(new byte[0])));

        // A send that fails is logged and leaves the throttle as it was.
        CriteoNetwork.setThrottleUntil(network, 5);
        // The null argument makes the send fail, and the test expects the NullPointerException to
        // appear in the log rather than be thrown.
        new CriteoEventSender(network, null, "Active", data).run();
        assertEquals(5, network.throttleUntil);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.throwable instanceof NullPointerException));
    }
}
