package ad.core;

public class RetryLoadRunnable implements Runnable {
    public final DebugVideo.DebugVideoController handler;

    public RetryLoadRunnable(DebugVideo.DebugVideoController debugVideoController) {
        this.handler = debugVideoController;
    }

    @Override
    public void run() {
        // Ignores the held controller and loads a new request through the secondary adapter.
        InterstitialManager.getInstance().secondaryAdapter.load(com.appodeal.ads.Appodeal.f, new DebugVideo.DebugVideoRequest());
    }
}
