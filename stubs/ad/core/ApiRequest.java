package ad.core;

import android.os.Handler;
import android.os.Looper;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.NetworkRequest;
import com.appodeal.ads.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Stand-in for the mediation SDK's server transport (the mediation server is an ad service). It
 * POSTs the bound JSON to {@code <base>/<method>}, where the base URL is the system property
 * {@value #SERVER_URL_PROPERTY}; unset or unreachable gives the callback a ConnectionError. The
 * exchanges run one after another on a worker thread, in the order sent, and the outcome is handed
 * to the callback on the main thread.
 */
public class ApiRequest<ResponseType, RequestDataType> {
    public static final String SERVER_URL_PROPERTY = "appodeal.server.url";
    private static final ExecutorService sender = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "ApiRequest");
            thread.setDaemon(true);
            return thread;
        }
    });

    public interface LoaderCallback<T> {
        void onFail(LoadingError error);

        void onSuccess(T response, boolean isFromCache);
    }

    public interface CacheProvider<T> {
        T load(LoadingError error);

        void save(T response);
    }

    /** Builds the request body from the server request's parts. */
    public static class DataBinder {
        public final ServerRequest serverRequest;

        public DataBinder(ServerRequest serverRequest) {
            this.serverRequest = serverRequest;
        }

        public JSONObject bind() throws Exception {
            return serverRequest.buildData();
        }
    }

    public final String method;
    public final NetworkRequest.Method httpMethod;
    public String url;
    public int connectTimeout = 20000;
    public int readTimeout = 20000;
    public boolean flag;
    public boolean emptyResponseAllowed;
    public boolean caching;
    public CacheProvider<JSONObject> cacheProvider;
    public NetworkRequest.a_2<JSONObject> encoder;
    public DataBinder dataBinder;
    public RequestLoader.LoaderCallback callback;

    public ApiRequest(String method, NetworkRequest.Method httpMethod) {
        this.method = method;
        this.httpMethod = httpMethod;
    }

    public void setCacheProvider(CacheProvider<JSONObject> cacheProvider) {
        this.cacheProvider = cacheProvider;
    }

    public void setTimeouts(Integer connectTimeout, Integer readTimeout) {
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setEmptyResponseAllowed(boolean allowed) {
        this.emptyResponseAllowed = allowed;
    }

    public boolean isEmptyResponseAllowed() {
        return emptyResponseAllowed;
    }

    public void setCaching(boolean caching) {
        this.caching = caching;
    }

    public void addContentEncoder(NetworkRequest.a_2<JSONObject> encoder) {
        this.encoder = encoder;
    }

    public void setDataBinder(DataBinder dataBinder) {
        this.dataBinder = dataBinder;
    }

    public void setCallback(RequestLoader.LoaderCallback callback) {
        this.callback = callback;
    }

    /** The full URL: the one set, else the base from the setting and the method; null when unset. */
    public String getUrl() {
        if (url != null) {
            return url;
        }
        String base = System.getProperty(SERVER_URL_PROPERTY);
        return base == null || base.isEmpty() ? null : base.replaceAll("/+$", "") + "/" + method;
    }

    /**
     * Queued on the main thread, so the body is built once the caller's current work is done (a
     * build failure is not sent), then exchanged on the worker thread.
     */
    public void request() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                final JSONObject data;
                try {
                    data = dataBinder.bind();
                } catch (Exception e) {
                    Log.log(e);
                    deliver(null, LoadingError.InternalError, false);
                    return;
                }
                sender.execute(new Runnable() {
                    @Override
                    public void run() {
                        exchange(data);
                    }
                });
            }
        });
    }

    void exchange(JSONObject data) {
        String target = getUrl();
        if (target == null) {
            failOrCached(LoadingError.ConnectionError);
            return;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(target).openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            byte[] body = encoder != null ? encoder.encode(data) : data.toString().getBytes(StandardCharsets.UTF_8);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                failOrCached(LoadingError.RequestError);
                return;
            }
            String text = read(connection.getInputStream()).trim();
            JSONObject response = text.isEmpty() ? null : new JSONObject(text);
            if (response != null && cacheProvider != null) {
                cacheProvider.save(response);
            }
            deliver(response, null, false);
        } catch (JSONException e) {
            failOrCached(LoadingError.RequestError);
        } catch (IOException e) {
            failOrCached(LoadingError.ConnectionError);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void failOrCached(LoadingError error) {
        JSONObject cached = cacheProvider != null ? cacheProvider.load(error) : null;
        if (cached != null) {
            deliver(cached, null, true);
        } else {
            deliver(null, error, false);
        }
    }

    private void deliver(final JSONObject response, final LoadingError error, final boolean fromCache) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (error != null) {
                    callback.onFail(error);
                } else {
                    callback.onSuccess(response, fromCache);
                }
            }
        });
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
