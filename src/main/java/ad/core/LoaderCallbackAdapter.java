/*
 * Adapts a RequestLoader's untyped success and failure callbacks to a ServerRequest, casting each
 * result and forwarding it through ServerRequest's static notify methods.
 */
package ad.core;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.utils.Log;

import org.json.JSONObject;

public class LoaderCallbackAdapter implements RequestLoader.LoaderCallback {
    public final ServerRequest requestHandler;

    public LoaderCallbackAdapter(ServerRequest requestHandler) {
        this.requestHandler = requestHandler;
    }

    @Override
    public void onSuccess(Object response, boolean isFromCache) {
        // Any non-null response that is not a JSONObject throws ClassCastException here.
        handleResponse((JSONObject) response, isFromCache);
    }

    @Override
    public void onFail(Object error) {
        handleFailure((LoadingError) error);
    }

    public void handleFailure(LoadingError error) {
        ServerRequest.notifyFail(requestHandler, error);
    }

    /**
     * Logs the response first. A null response is then reported as RequestError unless the request
     * allows empty responses, in which case the null reaches notifySuccess.
     */
    public void handleResponse(JSONObject response, boolean isFromCache) {
        Log.logObject("SDK", "Response", response, ServerRequest.logLevelOf(requestHandler));
        if (response == null && !requestHandler.request.isEmptyResponseAllowed()) {
            ServerRequest.notifyFail(requestHandler, LoadingError.RequestError);
        } else {
            ServerRequest.notifySuccess(requestHandler, response, isFromCache);
        }
    }
}
