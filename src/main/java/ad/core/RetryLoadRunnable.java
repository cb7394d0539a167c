package ad.core;

public class RetryLoadRunnable implements Runnable {
    public final DebugVideo.DebugVideoController handler;

    public RetryLoadRunnable(DebugVideo.DebugVideoController debugVideoController) {
        this.handler = debugVideoController;
    }

    @Override
    public void run() {
        // Ignores the held controller and loads through the secondary adapter with all-null
        // arguments.
        InterstitialManager.getInstance().secondaryAdapter.load(null, null, null);
    }
}
