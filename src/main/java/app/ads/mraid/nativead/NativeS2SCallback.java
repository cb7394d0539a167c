/*
 * Completes a native ad request. A successful response is parsed by the owning NativeAdLoader and
 * delivered as a loaded ad, while a request failure is forwarded with its own error.
 */
package app.ads.mraid.nativead;

import android.content.Context;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.tasks.S2SAdTask;

import org.json.JSONException;

public class NativeS2SCallback implements S2SAdTask.Callback<String> {
    public final NativeAdLoader owner;
    public final UnifiedNativeCallback callback;

    public NativeS2SCallback(NativeAdLoader owner, UnifiedNativeCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Context context, String response) {
        try {
            NativeAdLoader.NativeAdData ad = owner.parseAd(response);
            callback.onAdLoaded(ad);
        } catch (JSONException e) {
            callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
        }
    }

    @Override
    public void onFail(LoadingError error) {
        callback.onAdLoadFailed(error);
    }
}
