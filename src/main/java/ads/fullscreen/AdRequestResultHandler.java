/*
 * Main-thread bridge from the HTTP task back to its AdRequest.
 */
package ads.fullscreen;

import android.app.Activity;

import com.appodealx.sdk.AdError;

/**
 * Handles the server response and passes it on to the request.
 */
public final class AdRequestResultHandler implements HttpRequestTask.ResponseListener {
    public AdRequest request;

    public AdRequestResultHandler(AdRequest request) {
        this.request = request;
    }

    @Override
    public final void onResult(AdResponse adResponse) {
        Activity activity = (Activity) AdRequest.getActivityRef(request).get();
        try {
            // A null response (non-200 status or network error), an unparsable body, or a
            // collected Activity all count as NoFill.
            if (adResponse == null || !adResponse.hasJson() || activity == null) {
                request.onFailed(AdError.NoFill);
                return;
            }
            // Any throw from the subclass's onResponse is turned into InternalError.
            request.onResponse(activity, adResponse);
        } catch (Throwable e) {
            request.onFailed(AdError.InternalError);
        }
    }
}
