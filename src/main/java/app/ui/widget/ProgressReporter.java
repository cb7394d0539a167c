/*
 * Polls the controller's widget and reports the current video position and duration to the
 * presenter and to the widget's progress display. Each run reposts itself with a 1000 ms delay, so
 * the loop goes on until it is removed from the handler or an IllegalStateException ends it.
 */
package app.ui.widget;

import android.util.Log;

public class ProgressReporter implements Runnable {
    public final NativeAdController controller;
    // -2 marks that the video duration has not been read yet
    public float duration = -2.0f;

    public ProgressReporter(NativeAdController nativeAdController) {
        this.controller = nativeAdController;
    }

    @Override
    public void run() {
        try {
            if (controller.widget.c()) {
                int current = controller.widget.getCurrentVideoPosition();
                int totalDuration = controller.widget.getVideoDuration();
                // A zero or negative duration skips reporting for this tick, but polling still
                // continues.
                if (totalDuration > 0) {
                    // Only the first positive duration is kept: if the widget first reports 30000
                    // and later 29000, every report still uses 30000.
                    if (duration == -2.0f) {
                        duration = totalDuration;
                    }
                    NativeAdController.getPresenter(controller).onProgress(current, duration);
                    controller.widget.setProgress(current, duration);
                }
            }
            NativeAdController.getHandler(controller).postDelayed(this, 1000);
        } catch (IllegalStateException e) {
            Log.v(controller.tag, "IllegalStateException while reporting progress indicates activity was killed via SIGKILL.");
        }
    }
}
