package ad.core;

/**
 * The main-thread half of AdLoadTask: the loaded ad is marked successful and joins its request's
 * ready ads.
 */
public class PostLoadTask implements Runnable {
    public final AdLoadTask task;

    public PostLoadTask(AdLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.request.markSuccess(task.adObject);
        task.request.addReadyAd(task.adObject);
    }
}
