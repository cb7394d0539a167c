/*
 * Loads a full-screen ad after a bid response arrives. AdRequest receives the activity, start time
 * and request list. Each response is matched to an adapter by its display manager. That adapter
 * gets the ad, a new event tracker and a listener that wraps the caller's listener. Every load
 * failure, including a missing adapter, reaches the caller through onFailed.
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

public final class FullScreenAdLoader extends AdRequest {
    public final FullScreenAd fullScreenAd;
    public final FullScreenAdListener fullScreenListener;

    public FullScreenAdLoader(Activity activity, long startTime, List<JSONObject> requests, FullScreenAd fullScreenAd, FullScreenAdListener fullScreenAdListener) {
        super(activity, startTime, requests);
        this.fullScreenAd = fullScreenAd;
        this.fullScreenListener = fullScreenAdListener;
    }

    @Override
    public final JSONArray getRequestInfo(Activity activity, InternalAdapterInterface internalAdapterInterface,
                                          JSONObject jsonObject) {
        // The adapter's rewarded-video request info is returned unchanged for each request object.
        return internalAdapterInterface.getRewardedVideoRequestInfo(activity, jsonObject);
    }

    @Override
    public final void onResponse(Activity activity, AdResponse adResponse) {
        InternalAdapterInterface internalAdapterInterface = AppodealX.a().get(adResponse.getDisplayManager());
        // The tracker is built before the adapter check so the error path below can also report
        // through it.
        EventTracker eventTracker = new EventTracker(adResponse, this.startTime);
        // A null adapter means none is known for this response's display manager.
        if (internalAdapterInterface != null) {
            this.fullScreenAd.a(eventTracker);
            internalAdapterInterface.setLogging(AppodealX.isLoggingEnabled());
            internalAdapterInterface.loadRewardedVideo(activity, adResponse.getJson(), this.fullScreenAd, new InternalFullScreenAdListener(this.fullScreenListener, eventTracker));
            return;
        }
        // With no adapter the caller hears of an internal error, and the tracker records error
        // code 1008.
        onFailed(AdError.InternalError);
        eventTracker.trackError("1008");
    }

    @Override
    public final void onFailed(AdError adError) {
        this.fullScreenListener.onFullScreenAdFailedToLoad(adError);
    }
}
