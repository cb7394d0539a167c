/*
 * Receives the result of an S2S ad task as a JSON string and relays it to a unified native
 * callback. onSuccess parses the JSON into an S2SNative.Ad and reports it as loaded, while onFail
 * passes the task's LoadingError through unchanged.
 */
package app.adapter.s2s.callback;

import android.content.Context;

import androidx.annotation.NonNull;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.tasks.S2SAdTask;

public class S2SLoadCallback implements S2SAdTask.Callback<String> {
    public final S2SNative adapter;
    public final UnifiedNativeCallback nativeCallback;

    public S2SLoadCallback(S2SNative adapter, UnifiedNativeCallback nativeCallback) {
        this.adapter = adapter;
        this.nativeCallback = nativeCallback;
    }

    @Override
    public void onSuccess(@NonNull Context context, @NonNull String adJson) {
        S2SNative.Ad ad = S2SNative.Ad.parse(adJson);

        // A null parse result is reported as InternalError rather than passing a null ad on.
        if (ad == null) {
            nativeCallback.onAdLoadFailed(LoadingError.InternalError);
        } else {
            nativeCallback.onAdLoaded(ad);
        }
    }

    @Override
    public void onFail(LoadingError loadingError) {
        nativeCallback.onAdLoadFailed(loadingError);
    }
}
