/*
 * Interstitial version of AdRequest. Adapters supply interstitial request info for the body, and
 * the reply's display manager selects the adapter that loads the ad JSON into the FullScreenAd. An
 * InternalFullScreenAdListener is built from the caller's listener and a new EventTracker.
 */
package ads.fullscreen;

import android.app.Activity;

import com.appodealx.sdk.AdError;
import com.appodealx.sdk.AppodealX;
import com.appodealx.sdk.FullScreenAd;
import com.appodealx.sdk.FullScreenAdListener;
import com.appodealx.sdk.InternalAdapterInterface;
import com.appodealx.sdk.InternalFullScreenAdListener;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class InterstitialRequest extends AdRequest {
    public final FullScreenAd fullScreenAd;
    public final FullScreenAdListener listener;

    public InterstitialRequest(Activity activity,
                               long startTime,
                               List<JSONObject> requests,
                               FullScreenAd fullScreenAd,
                               FullScreenAdListener listener) {
        super(activity, startTime, requests);
        this.fullScreenAd = fullScreenAd;
        this.listener = listener;
    }

    @Override
    public final JSONArray getRequestInfo
            (final Activity activity,
             final InternalAdapterInterface adapter,
             final JSONObject json) {
        return adapter.getInterstitialRequestInfo(activity, json);
    }

    @Override
    public final void onResponse(final Activity activity, final AdResponse response) {
        // Lookup is by display manager, and a name with no adapter in the map yields null and the
        // else branch.
        InternalAdapterInterface adapter = AppodealX.a().get(response.getDisplayManager());
        EventTracker eventTracker = new EventTracker(response, startTime);
        if (adapter != null) {
            // The ad object receives the tracker before the adapter starts loading.
            fullScreenAd.a(eventTracker);
            // The adapter's logging follows the global setting at the moment of each load.
            adapter.setLogging(AppodealX.isLoggingEnabled());
            adapter.loadInterstitial(
                    activity,
                    response.getJson(),
                    fullScreenAd,
                    new InternalFullScreenAdListener(listener, eventTracker)
            );
        } else {
            // The caller hears of the failure before error 1008 is sent to the error URL, if one
            // exists.
            onFailed(AdError.InternalError);
            eventTracker.trackError("1008");
        }
    }

    @Override
    public final void onFailed(AdError error) {
        listener.onFullScreenAdFailedToLoad(error);
    }
}
