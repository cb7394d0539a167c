/*
 * Checks that a Tapjoy connect listener passes the SDK user token to the Tapjoy wrapper, and that
 * a VAST click runs its handler on the main looper and reports "clicked" to Events.
 */
package ads.tapjoy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.appodealx.sdk.AppodealX;
import com.appodealx.tapjoy.Tapjoy;
import com.appodealx.vast.VastInterstitialListener;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.fullscreen.Events;

@RunWith(RobolectricTestRunner.class)
public class TapjoyAndVastTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void tapjoyConnectHandsTheUserTokenToTheWrapper() throws Exception {
        Tapjoy failed = new Tapjoy();
        // Connecting with an empty key is expected to leave the token of this wrapper null.
        com.tapjoy.Tapjoy.connect(activity, "", new TapjoyConnectListener(failed));
        assertNull(failed.token);
        // The registered tapjoy wrapper is expected to hold the user token and to return the
        // sdk_key as the token of the first element of its request info.
        JSONArray info = AppodealX.a().get("tapjoy")
                .getInterstitialRequestInfo(activity, new JSONObject("{\"sdk_key\":\"key1\"}"));
        assertEquals(com.tapjoy.Tapjoy.getUserToken(), ((Tapjoy) AppodealX.a().get("tapjoy")).token);
        assertEquals("key1", info.getJSONObject(0).getString("token"));
    }

    @Test
    public void vastClickIsAcknowledged() {
        Events events = new Events();
        final StringBuilder handled = new StringBuilder();
        new VastInterstitialListener(events).onVastClick(() -> handled.append("handled"));
        // The click handler runs only once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("handled", handled.toString());
        assertEquals(Arrays.asList("clicked"), events.list);
    }
}
