package ad.core;

import com.appodeal.ads.LoadingError;

import org.json.JSONObject;

/**
 * ServerRequest calls this after its LoaderCallback, on either outcome.
 */
public interface WaterfallListener {

	/**
	 * Invoked when the request returned a response.
	 */
	void onResponse(JSONObject config);

	/**
	 * Invoked when the request failed.
	 */
	void onError(LoadingError error);

}
