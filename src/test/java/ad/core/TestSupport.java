/*
 * Helpers shared by the ad.core tests. reset writes many static fields across the SDK directly, so
 * each test starts from the same state whatever ran before. await repeatedly runs the Robolectric
 * main looper's queued tasks and polls a condition. Server listens on a free local port and hands
 * its address to the SDK through the ApiRequest.SERVER_URL_PROPERTY system property. It records
 * each request's path and parsed body and replies with canned JSON. Tests open a Server in
 * try-with-resources so that close stops it and removes the property.
 */
package ad.core;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.appodeal.ads.Appodeal;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

/** Resets the SDK's static state between tests, and a small mediation server on 127.0.0.1. */
final class TestSupport {
    static void reset() {
        PrefsCache.instances.clear();
        Appodeal.initialized = false;
        Appodeal.e = null;
        Appodeal.f = org.robolectric.RuntimeEnvironment.getApplication();
        Appodeal.d = false;
        Appodeal.initializedTypes = 0;
        AppSession.instance = null;
        InterstitialManager.instance = null;
        DebugVideo.handler = null;
        DebugVideo.callback = null;
        DebugVideo.manager = null;
        RewardedVideo.manager = null;
        RewardedVideo.callbacks = null;
        RewardedVideo.storage = null;
        AdManager.requester.requests.clear();
        AdLoaderLauncher.registered.clear();
        // Removes any server address left behind by a test that did not close its Server.
        System.clearProperty(ApiRequest.SERVER_URL_PROPERTY);
    }

    /** Idles the main looper until the condition holds (at most five seconds). */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        // 250 rounds with a 20 ms sleep give the five-second bound. Each round first runs tasks
        // queued on the main looper, so work posted back to it is done before the condition is
        // checked.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    /** Records each POST as "method" and body, answers with the JSON set for the method. */
    static final class Server implements AutoCloseable {
        final HttpServer http;
        final List<String> methods = new ArrayList<>();
        final List<JSONObject> bodies = new ArrayList<>();
        final Map<String, String> answers = new HashMap<>();

        Server() throws Exception {
            // Port 0 makes the system pick a free port; the backlog argument 0 means the default.
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            // One handler on "/" receives every path, so any method the SDK posts is recorded.
            http.createContext("/", exchange -> {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                // The path minus its leading slash names the method, e.g. "/init" gives "init".
                String method = exchange.getRequestURI().getPath().substring(1);
                // Inside the lambda, this is the Server, so the lock is shared with methods() and
                // body(); that keeps the two lists the same length and in step.
                synchronized (this) {
                    methods.add(method);
                    // A body that is not JSON is stored as null, so every request still gets an
                    // entry at the matching index.
                    bodies.add(parse(body));
                }
                // A method with no answer set gets an empty reply; length -1 tells HttpServer
                // there is no body, whereas 0 would mean a chunked one.
                byte[] answer = answers.getOrDefault(method, "").getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer);
                }
            });
            http.start();
            System.setProperty(ApiRequest.SERVER_URL_PROPERTY, "http://127.0.0.1:" + http.getAddress().getPort());
        }

        static JSONObject parse(String text) {
            try {
                return new JSONObject(text);
            } catch (org.json.JSONException e) {
                return null;
            }
        }

        synchronized List<String> methods() {
            // Returns a copy, so callers can poll or compare it without holding the lock while
            // requests keep arriving.
            return new ArrayList<>(methods);
        }

        synchronized JSONObject body(String method) {
            // Finds the first request with that method; a method never seen gives index -1 and get
            // throws IndexOutOfBoundsException.
            return bodies.get(methods.indexOf(method));
        }

        @Override
        public void close() {
            http.stop(0);
            System.clearProperty(ApiRequest.SERVER_URL_PROPERTY);
        }
    }
}
