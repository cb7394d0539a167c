// Stand-in for the AppodealX exchange SDK's tracking-url helper: it sends a real GET on the SDK's
// network pool and reports whether the server answered 2xx.
package com.appodealx.sdk.utils;

import android.text.TextUtils;

import com.appodealx.sdk.AppodealXExecutors;

import java.net.HttpURLConnection;
import java.net.URL;

public class HttpTools {
    public interface TrackingListener {
        void onComplete(boolean success);
    }

    /** An empty url sends nothing and reports nothing; listener may be null. */
    public static void fireUrl(final String url, final TrackingListener listener) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        AppodealXExecutors.networkExecutor.execute(new Runnable() {
            @Override
            public void run() {
                boolean success = false;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(5000);
                    connection.setReadTimeout(5000);
                    int code = connection.getResponseCode();
                    connection.disconnect();
                    success = code >= 200 && code < 300;
                } catch (Exception e) {
                    success = false;
                }
                if (listener != null) {
                    listener.onComplete(success);
                }
            }
        });
    }
}
