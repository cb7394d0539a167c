package ad.core;

import com.appodeal.ads.ax;

public class AdDismissRunnable implements Runnable {
    public final VideoPlayerHolder target;

    /**
     * The player is read from the holder when run, not when this object is built.
     */
    public AdDismissRunnable(VideoPlayerHolder adObject) {
        this.target = adObject;
    }

    @Override
    public void run() {
        ax.j(target.player);
    }
}
