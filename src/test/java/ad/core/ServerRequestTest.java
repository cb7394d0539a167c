/*
 * Checks the init request against a local TestSupport.Server: the JSON body it posts, what a
 * successful answer changes, and how a later failure is handled. setUp stores the app key in the
 * default PrefsCache and clears the registry's initialized value, so the test can wait for it to
 * be set again. Order matters. The first call must succeed and keep a copy of the response while
 * the server is up. Only then can the second call, made after the try block has closed the server,
 * be answered from that copy.
 */
package ad.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.appodeal.ads.ApdServiceRegistry;
import com.appodeal.ads.Appodeal;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ServerRequestTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.reset();
        // This stored key is what the init body must carry as app_key.
        PrefsCache.getDefault(context).edit().putString("appKey", "key-1").apply();
        ApdServiceRegistry.getInstance().initialized = null;
    }

    @Test
    public void initIsPostedAppliedKeptAndAnsweredFromTheCopy() throws Exception {
        try (TestSupport.Server server = new TestSupport.Server()) {
            // The canned answer holds user_data with age 30, an init array with "svc" and a
            // settings object; the checks below look for each of them after the response is
            // handled.
            server.answers.put("init", "{\"user_data\":{\"age\":30},\"init\":[\"svc\"],\"settings\":{\"a\":1}}");
            ServerRequest.forInit(context).execute();
            // The response is handled asynchronously, so the test polls while idling the main
            // looper; await returns false if the condition never holds within its limit.
            assertTrue(TestSupport.await(() -> Appodeal.c_4 && InitSettings.settings != null));
            JSONObject body = server.body("init");
            assertEquals("key-1", body.getString("app_key"));
            assertEquals("2.7.3", body.getString("sdk"));
            assertEquals(context.getPackageName(), body.getString("package"));
            assertTrue(body.has("session_id") && body.has("session_uptime_active") && body.has("locale"));
            // The LoaderCallback applied user data, then the WaterfallListener kept the response.
            assertEquals(30, UserDataHolder.data.getInt("age"));
            assertNotNull(InitResponseHandler.getCachedInitResponse());
        }
        // The server is gone: the failed init is answered from the kept copy.
        ApdServiceRegistry.getInstance().initialized = null;
        ServerRequest.forInit(context).execute();
        assertTrue(TestSupport.await(() -> ApdServiceRegistry.getInstance().initialized != null));
        assertEquals("svc", ApdServiceRegistry.getInstance().initialized.getString(0));
    }
}
