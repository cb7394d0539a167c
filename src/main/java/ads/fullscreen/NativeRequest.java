/*
 * Native version of AdRequest. Besides the shared flow, it carries a String map of params that
 * goes unchanged to the adapter's loadNative, and it wraps the caller's listener in a
 * NativeListenerWrapper so native events are tracked.
 */
package ads.fullscreen;

import android.app.Activity;

import com.appodealx.sdk.AdError;
import com.appodealx.sdk.AppodealX;
import com.appodealx.sdk.InternalAdapterInterface;
import com.appodealx.sdk.NativeAd;
import com.appodealx.sdk.NativeListener;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class NativeRequest extends AdRequest {
    /**
     * Passed as-is to loadNative and not used in building the request body.
     */
    public final Map<String, String> params;
    public final NativeAd nativeAd;
    public final NativeListener listener;

    public NativeRequest(Activity activity,
                         long startTime,
                         List<JSONObject> requests,
                         Map<String, String> params,
                         NativeAd nativeAd,
                         NativeListener listener) {
        super(activity, startTime, requests);
        this.params = params;
        this.nativeAd = nativeAd;
        this.listener = listener;
    }

    @Override
    public final JSONArray getRequestInfo(
            final Activity activity,
            final InternalAdapterInterface adapter,
            final JSONObject json
    ) {
        return adapter.getNativeRequestInfo(activity, json);
    }

    @Override
    public final void onResponse(final Activity activity, final AdResponse response) {
        // The adapter comes from the reply's display manager, not from the status keys used to
        // build the body.
        InternalAdapterInterface adapter = AppodealX.a().get(response.getDisplayManager());
        // startTime is reused as the tracker's segment value.
        EventTracker eventTracker = new EventTracker(response, startTime);
        if (adapter != null) {
            // nativeAd gets the tracker before loading begins.
            nativeAd.a(eventTracker);
            adapter.setLogging(AppodealX.isLoggingEnabled());
            adapter.loadNative(
                    activity,
                    response.getJson(),
                    params,
                    nativeAd,
                    new NativeListenerWrapper(listener, eventTracker)
            );
        } else {
            // Without an adapter, the listener gets InternalError, and then error 1008 is
            // reported.
            onFailed(AdError.InternalError);
            eventTracker.trackError("1008");
        }
    }

    @Override
    public final void onFailed(AdError error) {
        listener.onNativeFailedToLoad(error);
    }
}
