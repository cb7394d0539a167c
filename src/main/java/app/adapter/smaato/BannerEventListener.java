/*
 * Maps Smaato banner view events onto a unified view-ad callback of the caller's chosen type. It
 * forwards clicks and expiry, turns load failures into LoadingError values, and ignores
 * impressions. The class is abstract, so it is used only through a subclass.
 */
package app.adapter.smaato;

import androidx.annotation.Nullable;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedViewAdCallback;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;

public abstract class BannerEventListener<Callback extends UnifiedViewAdCallback> implements BannerView.EventListener {

    public final Callback callback;

    public BannerEventListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdImpression(BannerView bannerView) {
    }

    @Override
    public void onAdClicked(BannerView bannerView) {
        callback.onAdClicked();
    }

    @Override
    public void onAdTTLExpired(BannerView bannerView) {
        callback.onAdExpired();
    }

    @Override
    public void onAdFailedToLoad(BannerView bannerView, @Nullable BannerError bannerError) {
        // Only a non-null error is logged. A null error carries no detail and ends as NoFill, like
        // any enum value not listed below.
        if (bannerError != null) {
            callback.printError(bannerError.toString(), null);
            switch (bannerError) {
                case NETWORK_ERROR: {
                    callback.onAdLoadFailed(LoadingError.ConnectionError);
                    break;
                }
                case INVALID_REQUEST: {
                    callback.onAdLoadFailed(LoadingError.IncorrectAdunit);
                    break;
                }
                // Unloaded, expired-creative and internal errors all become InternalError.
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

}
