package ad.core;

import android.app.Activity;
import android.content.Context;

import ad.core.rules.AdRules;

import com.appodeal.ads.AdType;

/** Stand-in for the mediation SDK's banner manager: its requester, view controller and helper. */
public class AdManager {
    public static boolean isSmartEnabled;
    public static boolean largeBanners;
    public static final AdRequester requester = new AdRequester(null, AdType.Banner, AdRules.getDefault());
    public static final ViewController viewController = new ViewController();
    public static final BannerViewHelper bannerHelper = new BannerViewHelper();
    public static AdRequest lastShown;

    /** A banner show request for a placement, with the size config it asks for. */
    public static class AdRequest {
        public final String placement;
        public BannerConfig config;

        public AdRequest(String placement) {
            this.placement = placement;
        }

        public BannerConfig getConfig() {
            return config;
        }
    }

    /** The banner view's state: visibility, placement and the activity it was paused in. */
    public static class ViewController {
        public VisibilityState visibility = VisibilityState.HIDDEN;
        public String placement = "default";
        public Activity pausedIn;

        public void onPause(Activity activity) {
            pausedIn = activity;
        }

        public VisibilityState getVisibility() {
            return visibility;
        }

        public String getPlacement() {
            return placement;
        }
    }

    public static AdRequester getRequester() {
        return requester;
    }

    public static ViewController getViewController() {
        return viewController;
    }

    public static BannerViewHelper getBannerHelper() {
        return bannerHelper;
    }

    public static boolean isLargeBanners() {
        return largeBanners;
    }

    public static boolean show(Context context, AdRequest request) {
        lastShown = request;
        return true;
    }
}
