package ad.core;

import com.appodeal.ads.ax;

/** Stand-in for the mediation SDK's video view: holds its player. */
public class VideoPlayerHolder {
    public ax.Player player = new ax.Player();
}
