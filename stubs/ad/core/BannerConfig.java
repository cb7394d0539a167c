package ad.core;

import android.content.res.Configuration;

/** Stand-in for the mediation SDK's banner size config: its height and the orientation it was made for. */
public class BannerConfig extends AdObject<BaseAd, Object, Object, Object> {
    public final int height;
    public final int orientation;

    public BannerConfig(int height, int orientation) {
        super(null, null, null, 0);
        this.height = height;
        this.orientation = orientation;
    }

    public boolean matchesConfiguration(Configuration configuration) {
        return configuration.orientation == orientation;
    }
}
