/*
 * Adapts Tapjoy placement and video events to a unified full-screen callback, for any ad type
 * whose callback extends UnifiedFullscreenAdCallback. A load succeeds through onContentReady and
 * fails with NoFill on a failed request or unavailable content. Show, dismiss, click and video
 * completion map to shown, closed, clicked and finished, while purchase and reward requests and
 * video start or error are ignored.
 */
package app.adapter.tapjoy;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.unified.UnifiedFullscreenAdCallback;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TJPlacementVideoListener;

public class TapjoyPlacementListener<UnifiedAdCallbackType extends UnifiedFullscreenAdCallback> implements TJPlacementListener, TJPlacementVideoListener {
    public final UnifiedAdCallbackType callback;

    public TapjoyPlacementListener(UnifiedAdCallbackType callback) {
        this.callback = callback;
    }

    @Override
    public void onRequestSuccess(TJPlacement tjPlacement) {
        // A successful request alone is not a load: when content is available nothing is reported
        // here, and onAdLoaded waits for onContentReady.
        if (!tjPlacement.isContentAvailable()) {
            callback.printError("Content unavailable (tjPlacement.isContentAvailable() is false).", null);
            callback.onAdLoadFailed(LoadingError.NoFill);
        }
    }

    @Override
    public void onRequestFailure(TJPlacement tjPlacement, TJError tjError) {
        // A null error still yields NoFill, just without the logged message and code.
        if (tjError != null) {
            callback.printError(tjError.message, tjError.code);
        }
        callback.onAdLoadFailed(LoadingError.NoFill);
    }

    @Override
    public void onContentReady(TJPlacement tjPlacement) {
        callback.onAdLoaded();
    }

    @Override
    public void onContentShow(TJPlacement tjPlacement) {
        callback.onAdShown();
    }

    @Override
    public void onContentDismiss(TJPlacement tjPlacement) {
        callback.onAdClosed();
    }

    @Override
    public void onPurchaseRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s) {

    }

    @Override
    public void onRewardRequest(TJPlacement tjPlacement, TJActionRequest tjActionRequest, String s, int i) {

    }

    @Override
    public void onClick(TJPlacement tjPlacement) {
        callback.onAdClicked();
    }

    @Override
    public void onVideoStart(TJPlacement tjPlacement) {
    }

    @Override
    public void onVideoError(TJPlacement tjPlacement, String s) {

    }

    @Override
    public void onVideoComplete(TJPlacement tjPlacement) {
        callback.onAdFinished();
    }
}
