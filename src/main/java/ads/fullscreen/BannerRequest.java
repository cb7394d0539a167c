/*
 * Banner version of AdRequest. It asks each adapter for banner request info, and on a reply hands
 * the ad JSON to the adapter named by the reply's display manager. The caller's listener is
 * wrapped so banner events are tracked.
 */
package ads.fullscreen;

import android.app.Activity;

import com.appodealx.sdk.AdError;
import com.appodealx.sdk.AppodealX;
import com.appodealx.sdk.BannerListener;
import com.appodealx.sdk.BannerView;
import com.appodealx.sdk.InternalAdapterInterface;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BannerRequest extends AdRequest {
    public final BannerView bannerView;
    public final BannerListener listener;

    public BannerRequest(Activity activity,
                         BannerView bannerView,
                         long startTime,
                         List<JSONObject> requests,
                         BannerListener listener) {
        super(activity, startTime, requests);
        this.bannerView = bannerView;
        this.listener = listener;
    }

    @Override
    public final JSONArray getRequestInfo
            (final Activity activity,
             final InternalAdapterInterface adapter,
             final JSONObject json) {
        return adapter.getBannerRequestInfo(activity, json);
    }

    @Override
    public final void onResponse(final Activity activity, final AdResponse response) {
        // The adapter is chosen by the response's display manager header, and a name with no entry
        // in the map gives null.
        InternalAdapterInterface adapter = AppodealX.a().get(response.getDisplayManager());
        // The request's startTime becomes the tracker's segment value for URL macros.
        EventTracker eventTracker = new EventTracker(response, startTime);
        if (adapter != null) {
            // The view is given the tracker before loading starts.
            bannerView.a(eventTracker);
            adapter.setLogging(AppodealX.isLoggingEnabled());
            adapter.loadBanner(activity, bannerView, response.getJson(), new BannerListenerWrapper(listener, eventTracker));
        } else {
            onFailed(AdError.InternalError);
            eventTracker.trackError("1008");
        }
    }

    @Override
    public final void onFailed(AdError error) {
        listener.onBannerFailedToLoad(error);
    }
}
