/*
 * Sends one Criteo app event request as a Runnable: it gets the URL and User-Agent from
 * CriteoNetwork, issues a GET and reads the JSON body. A 200 response updates the network's
 * throttle deadline, and a 400 response logs the server's error text. Any exception is logged, and
 * the finally block releases the connection and stream whatever happens.
 */
package network.criteo;

import android.content.Context;

import ad.core.AdStatusFormatter;

import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.utils.Log;

import java.io.InputStream;
import java.net.URL;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class CriteoEventSender implements Runnable {
    public CriteoEventSender(CriteoNetwork network, Context context, String eventType, RestrictedData restrictedData) {
        this.network = network;
        this.context = context;
        this.eventType = eventType;
        this.restrictedData = restrictedData;
    }

    @Override
    public void run() {
        HttpsURLConnection urlConnection = null;
        InputStream responseStream = null;
        try {
            URL url = CriteoNetwork.buildEventUrl(network, context, eventType, restrictedData);
            urlConnection = (HttpsURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setRequestProperty("User-Agent", CriteoNetwork.getHttpAgent(network));
            // Ten seconds each for connect and read bound how long this executor task can block.
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(10000);

            int responseCode = urlConnection.getResponseCode();
            if (responseCode == HttpsURLConnection.HTTP_OK) {
                responseStream = urlConnection.getInputStream();
                JSONObject jsonResponse = CriteoNetwork.readJson(network, responseStream);
                // Stays 0 when throttleSec is absent, so a successful reply without it clears any
                // earlier throttle, since isReady treats 0 as unthrottled.
                long throttleUntil = 0;
                if (jsonResponse != null && jsonResponse.has("throttleSec")) {
                    int throttle = jsonResponse.getInt("throttleSec");
                    // For example, throttleSec 30 gives the current time plus 30000 ms.
                    throttleUntil = System.currentTimeMillis() + 1000L * throttle;
                }
                CriteoNetwork.setThrottleUntil(network, throttleUntil);
            } else if (responseCode == HttpsURLConnection.HTTP_BAD_REQUEST) {
                // A 400 response carries its body on the error stream, not the input stream.
                responseStream = urlConnection.getErrorStream();
                JSONObject jsonResponse = CriteoNetwork.readJson(network, responseStream);
                if (jsonResponse != null && jsonResponse.has("error")) {
                    Log.log("Network", "Error", String.format(Locale.ENGLISH, "%s - %s", "Criteo", jsonResponse.getString("error")));
                }
            }

        } catch (Exception e) {
            Log.log(e);
        } finally {
            if (urlConnection != null) {
                try {
                    urlConnection.disconnect();
                } catch (Exception e) {
                    Log.log(e);
                }
            }
            // Runs even on failure, when the stream may still be null.
            AdStatusFormatter.closeQuietly(responseStream);
        }
    }

    public final CriteoNetwork network;
    public final Context context;
    public final String eventType;
    public final RestrictedData restrictedData;
}
