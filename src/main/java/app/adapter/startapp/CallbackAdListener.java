package app.adapter.startapp;

import android.view.View;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedViewAdCallback;
import com.startapp.sdk.ads.banner.BannerListener;

/**
 * Base StartApp banner listener: failures and clicks go to the unified view callback; subclasses
 * report the received ad.
 */
public abstract class CallbackAdListener<Callback extends UnifiedViewAdCallback> implements BannerListener {
    public final Callback callback;

    public CallbackAdListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailedToReceiveAd(View view) {
        callback.onAdLoadFailed(LoadingError.NoFill);
    }

    @Override
    public void onClick(View view) {
        callback.onAdClicked();
    }
}
