/*
 * AsyncTask that, in the background, asks its first body provider for a JSONArray, POSTs it as
 * UTF-8 JSON, and wraps the reply headers and body in an AdResponse. The result is handed to the
 * ResponseListener on the main thread in onPostExecute. It is null on any non-200 status or error.
 */
package ads.fullscreen;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Posts the request body as JSON to the given url and parses the ad response.
 */
public final class HttpRequestTask extends AsyncTask<HttpRequestTask.RequestBodyProvider, Void, AdResponse> {
    public final String url;
    public final ResponseListener callback;

    public HttpRequestTask(String url, ResponseListener responseListener) {
        this.url = url;
        callback = responseListener;
    }

    /**
     * Reads the whole stream, joining lines with a newline and dropping the final one, then parses
     * a JSONObject. Empty or invalid content is logged and returns null, which later makes
     * hasJson() false.
     */
    public static JSONObject readJson(InputStream stream) {
        BufferedReader in = null;
        try {
            // available() is only a capacity hint, and reading continues until the end of the
            // stream.
            StringBuilder builder = new StringBuilder(stream.available());
            in = new BufferedReader(new InputStreamReader(stream));
            String line;
            while ((line = in.readLine()) != null) {
                builder.append(line).append('\n');
            }
            if (builder.length() > 0) {
                builder.setLength(builder.length() - 1);
            }
            return new JSONObject(builder.toString());
        } catch (Throwable e) {
            Log.e("AppodealX-Request", "", e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Throwable e) {
                    Log.e("AppodealX-Request", "", e);
                }
            }
        }
    }

    /**
     * Only the first provider is used. Calling with none throws inside the try and yields null.
     */
    public final AdResponse sendRequest(RequestBodyProvider... requestBodyProviders) {
        HttpURLConnection urlConnection = null;
        BufferedOutputStream out = null;
        try {
            // getBody runs here on the background thread, so the adapters' request-info calls
            // happen off the main thread.
            byte[] body = requestBodyProviders[0].getBody().toString().getBytes("UTF-8");
            urlConnection = (HttpURLConnection) new URL(url).openConnection();
            urlConnection.setRequestProperty("Content-Type","application/json");
            urlConnection.setRequestMethod("POST");
            // Connect and read each time out after 5000 ms. A timeout is caught below and returns
            // null.
            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(5000);
            urlConnection.setDoOutput(true);
            out = new BufferedOutputStream(urlConnection.getOutputStream());
            out.write(body);
            out.flush();
            // Any status other than 200, including other 2xx codes, gives null, which the handler
            // treats as NoFill.
            if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                return new AdResponse(
                        urlConnection.getHeaderFields(),
                        readJson(urlConnection.getInputStream())
                );
            }
            return null;
        } catch (Throwable e) {
            Log.e("AppodealX", "", e);
            return null;
        } finally {
            // Cleanup errors are swallowed so they cannot replace the result already returned.
            try {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
                if (out != null) {
                    out.flush();
                    out.close();
                }
            } catch (Throwable e) {
            }
        }
    }

    @Override
    public final AdResponse doInBackground(RequestBodyProvider... params) {
        return sendRequest(params);
    }

    @Override
    public final void onPostExecute(AdResponse result) {
        super.onPostExecute(result);
        callback.onResult(result);
    }

    /**
     * Request body provider.
     */
    interface RequestBodyProvider {
        /**
         * @return request body
         */
        JSONArray getBody();
    }

    /**
     * Listener, provides response from server.
     */
    interface ResponseListener {
        /**
         * @param adResponse - ad response
         */
        void onResult(AdResponse adResponse);
    }
}
