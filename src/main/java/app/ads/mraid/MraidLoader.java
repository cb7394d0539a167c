package app.ads.mraid;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.RestrictedData;
import com.appodeal.ads.unified.tasks.S2SAdTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Fetches what an InnerActive ad serves (MRAID markup or native JSON) from the URL the formats
 * pass, off the main thread, and hands the body to the callback on the main thread. A URL that is
 * not http(s) is IncorrectAdunit, a reply other than 200 or an empty body NoFill, an I/O failure
 * ConnectionError. The request is a plain GET: it sends no user data.
 */
public final class MraidLoader {
    static final int TIMEOUT_MS = 10000;

    private MraidLoader() {
    }

    public static void request(final Context context, final String url, RestrictedData restrictedData,
                               final S2SAdTask.Callback<String> callback, Integer slotId) {
        final Handler handler = new Handler(Looper.getMainLooper());
        if (!URLUtil.isNetworkUrl(url)) {
            handler.post(() -> callback.onFail(LoadingError.IncorrectAdunit));
            return;
        }
        new Thread(() -> {
            String body;
            LoadingError error = null;
            try {
                body = fetch(url);
                if (TextUtils.isEmpty(body)) {
                    error = LoadingError.NoFill;
                }
            } catch (IOException e) {
                body = null;
                error = LoadingError.ConnectionError;
            }
            final String result = body;
            final LoadingError failure = error;
            handler.post(() -> {
                if (failure == null) {
                    callback.onSuccess(context, result);
                } else {
                    callback.onFail(failure);
                }
            });
        }, "MraidLoader").start();
    }

    /** The body of a 200 reply, or null for any other status. */
    static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }
}
