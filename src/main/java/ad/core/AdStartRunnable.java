/*
 * Runnable that passes the holder's player to ax.a when it runs.
 */
package ad.core;

import com.appodeal.ads.ax;

public class AdStartRunnable implements Runnable {

    public final VideoPlayerHolder target;

    public AdStartRunnable(VideoPlayerHolder target) {
        this.target = target;
    }

    @Override
    public void run() {
        ax.a(target.player);
    }

}
