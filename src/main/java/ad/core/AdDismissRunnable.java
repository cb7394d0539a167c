/*
 * Runnable that passes the holder's player to ax.j when it runs.
 */
package ad.core;

import com.appodeal.ads.ax;

public class AdDismissRunnable implements Runnable {
    public final VideoPlayerHolder target;

    public AdDismissRunnable(VideoPlayerHolder target) {
        this.target = target;
    }

    @Override
    public void run() {
        ax.j(target.player);
    }
}
