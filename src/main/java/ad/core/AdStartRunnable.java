package ad.core;

import com.appodeal.ads.ax;

public class AdStartRunnable implements Runnable {

    public final VideoPlayerHolder target;

    /**
     * The player is read from the holder when run, not when this object is built.
     */
    public AdStartRunnable(VideoPlayerHolder adObject) {
        this.target = adObject;
    }

    @Override
    public void run() {
        ax.a(target.player);
    }

}
