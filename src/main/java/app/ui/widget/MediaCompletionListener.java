/*
 * On playback completion, stops the controller's periodic progress runnable and reports a final
 * progress of duration over duration. For a 30000 ms video the presenter receives
 * onProgress(30000, 30000), so it sees the end even if the last periodic tick fell short.
 */
package app.ui.widget;

import android.media.MediaPlayer;
import android.util.Log;

public class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final NativeAdController controller;

    public MediaCompletionListener(NativeAdController nativeAdController) {
        this.controller = nativeAdController;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.d(controller.tag, "mediaplayer onCompletion");
        if (NativeAdController.getProgressRunnable(controller) != null) {
            // removeCallbacks drops any pending post of the progress runnable, so no further tick
            // arrives after the final report.
            NativeAdController.getHandler(controller).removeCallbacks(NativeAdController.getProgressRunnable(controller));
        }
        NativeAdController.getPresenter(controller).onProgress(mp.getDuration(), mp.getDuration());
    }
}
