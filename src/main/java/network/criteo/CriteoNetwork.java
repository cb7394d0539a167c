/*
 * Sends Criteo Launch, Active and Inactive app events, each as a background HTTPS GET, once a
 * sender id and HTTP agent are known. init reads the config and fires Launch, and the lifecycle
 * callbacks fire the other two. isReady gates every send and also honours a server-set throttle
 * deadline. CriteoEventSender writes that deadline back through the static accessors.
 */
package network.criteo;

import android.content.Context;
import android.text.TextUtils;

import ad.core.AdNetwork2;
import ad.core.AdNetworkFactory;
import ad.core.AdStatusFormatter;
import sdk.ad.core.concurrent.Executors;

import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.utils.Log;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Locale;

import org.json.JSONObject;

public class CriteoNetwork implements AdNetwork2 {
    // Static accessors used by CriteoEventSender.
    public static long setThrottleUntil(CriteoNetwork network, long throttleUntil) {
        network.throttleUntil = throttleUntil;
        return throttleUntil;
    }

    public static String getHttpAgent(CriteoNetwork network) {
        return network.httpAgent;
    }

    public static URL buildEventUrl(CriteoNetwork network, Context context, String eventType, RestrictedData restrictedData) throws Exception {
        return network.createEventUrl(context, eventType, restrictedData);
    }

    public static JSONObject readJson(CriteoNetwork network, InputStream stream) {
        return network.parseJson(stream);
    }

    @Override
    public void init(Context context, JSONObject json, RestrictedData restrictedData) {
        try {
            // If sender_id is missing, httpAgent is never read either, and the empty field keeps
            // isReady false, so every event is dropped.
            senderId = json.getString("sender_id");
            httpAgent = restrictedData.getHttpAgent(context);
        } catch (Exception e) {
            Log.log(e);
        }
        sendEvent(context, "Launch", restrictedData);
    }

    @Override
    public void onActive(Context context, RestrictedData restrictedData) {
        sendEvent(context, "Active", restrictedData);
    }

    @Override
    public void onInactive(Context context, RestrictedData restrictedData) {
        sendEvent(context, "Inactive", restrictedData);
    }

    // Events are sent only when configured and not throttled by the server.
    public final boolean isReady() {
        // Example: a throttleUntil of 5000 blocks sends until the clock passes 5000 ms, and 0
        // means no throttle.
        boolean isThrottleOk = (throttleUntil == 0) || (System.currentTimeMillis() > throttleUntil);
        return !TextUtils.isEmpty(senderId) && !TextUtils.isEmpty(httpAgent) && isThrottleOk;
    }

    public final void sendEvent(final Context context, final String eventType, final RestrictedData restrictedData) {
        if (!isReady()) {
            return;
        }

        // The request runs on the shared executor, so this returns at once and errors surface only
        // in the log.
        Executors.executor.execute(new CriteoEventSender(this, context, eventType, restrictedData));
    }

    public final URL createEventUrl(Context context, String eventType, RestrictedData restrictedData) throws Exception {
        String urlFormat = "https://gum.criteo.com/appevent/v1/%s?gaid=%s&appId=%s&eventType=%s&limitedAdTracking=%d";
        // The flag is sent as 1 or 0 to fill the %d placeholder.
        int limitedTracking = restrictedData.isLimitAdTrackingEnabled() ? 1 : 0;
        String urlRaw = String.format(Locale.ENGLISH, urlFormat, senderId,
                restrictedData.getIfa(), context.getPackageName(), eventType, limitedTracking);
        return new URL(urlRaw);
    }

    public final JSONObject parseJson(InputStream stream) {
        BufferedReader reader = null;
        try {
            // available() is only a capacity hint, and reading continues until readLine returns
            // null.
            StringBuilder builder = new StringBuilder(stream.available());
            reader = new BufferedReader(new InputStreamReader(stream));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
                builder.append('\n');
            }
            int length = builder.length();
            // Drops the newline added after the last line. An empty body stays empty, fails JSON
            // parsing and gives null.
            if (length > 0) {
                builder.setLength(length - 1);
            }
            return new JSONObject(builder.toString());
        } catch (Exception e) {
            Log.log(e);
        } finally {
            AdStatusFormatter.closeQuietly(reader);
        }
        // Reached only after a logged exception, so callers must check for null.
        return null;
    }

    /**
     * Registers this network under the name criteo and creates a fresh instance on each
     * createNetwork call.
     */
    public static class CriteoFactory extends AdNetworkFactory {
        @Override
        public String getNetworkName() {
            return "criteo";
        }

        @Override
        public AdNetwork2 createNetwork() {
            return new CriteoNetwork();
        }
    }

    public String senderId;
    public String httpAgent;
    /**
     * Volatile because the executor thread writes it while isReady reads it on the caller's
     * thread.
     */
    public volatile long throttleUntil;
}
