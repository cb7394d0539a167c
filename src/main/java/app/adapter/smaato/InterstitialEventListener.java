/*
 * Relays Smaato interstitial events to a unified fullscreen callback and holds the loaded ad
 * through ValueHolder. onAdLoaded stores the ad before reporting success. Request failures and ad
 * errors share handleError's mapping to LoadingError values. The exception is onAdError, which
 * reports a show failure instead whenever the holder's enabled flag is set. The flag is only read
 * here, so the code driving this listener decides when errors count as show-time failures.
 */
package app.adapter.smaato;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.InterstitialRequestError;

public class InterstitialEventListener extends ValueHolder<InterstitialAd>
        implements EventListener {

    public final UnifiedFullscreenAdCallback callback;

    public InterstitialEventListener(UnifiedFullscreenAdCallback callback) {
        this.callback = callback;
    }

    /**
     * Used by onAdError and onAdFailedToLoad so that the same error yields the same LoadingError
     * from either path. A null error is not logged and becomes NoFill.
     */
    public final void handleError(@Nullable InterstitialError interstitialError) {
        if (interstitialError != null) {
            callback.printError(interstitialError.toString(), null);
            switch (interstitialError) {
                case NETWORK_ERROR: {
                    callback.onAdLoadFailed(LoadingError.ConnectionError);
                    break;
                }
                case INVALID_REQUEST: {
                    callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
                    break;
                }
                case AD_UNLOADED:
                case CREATIVE_RESOURCE_EXPIRED:
                case INTERNAL_ERROR: {
                    callback.onAdLoadFailed(LoadingError.InternalError);
                    break;
                }
                default: {
                    callback.onAdLoadFailed(LoadingError.NoFill);
                    break;
                }
            }
        } else {
            callback.onAdLoadFailed(LoadingError.NoFill);
        }
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        // The ad is stored before the callback fires, so code reacting to onAdLoaded can already
        // read it through getValue().
        setValue(interstitialAd);
        callback.onAdLoaded();
    }

    @Override
    public void onAdOpened(@NonNull InterstitialAd interstitialAd) {
        callback.onAdShown();
    }

    @Override
    public void onAdError(@NonNull InterstitialAd interstitialAd, @Nullable InterstitialError interstitialError) {
        // when the flag is set the error is reported as a show failure instead of a load failure
        if (isEnabled()) {
            // On the show-failure path, logging happens only when an error object exists, but
            // onAdShowFailed is called either way.
            if (interstitialError != null) {
                callback.printError(interstitialError.toString(), null);
            }
            callback.onAdShowFailed();
        } else {
            handleError(interstitialError);
        }
    }

    @Override
    public void onAdImpression(@NonNull InterstitialAd interstitialAd) {
    }

    @Override
    public void onAdClicked(@NonNull InterstitialAd interstitialAd) {
        callback.onAdClicked();
    }

    @Override
    public void onAdClosed(@NonNull InterstitialAd interstitialAd) {
        callback.onAdClosed();
    }

    @Override
    public void onAdTTLExpired(@NonNull InterstitialAd interstitialAd) {
        callback.onAdExpired();
    }

    @Override
    public void onAdFailedToLoad(@Nullable InterstitialRequestError interstitialRequestError) {
        // A null request error, or one whose getInterstitialError returns null, ends as NoFill in
        // handleError.
        handleError(interstitialRequestError != null ? interstitialRequestError.getInterstitialError() : null);
    }

}
