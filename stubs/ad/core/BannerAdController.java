package ad.core;

import android.view.View;

import com.appodeal.ads.unified.UnifiedAdCallbackClickTrackListener;

/** Stand-in for the mediation SDK's banner controller: its ad, view, listener and state. */
public class BannerAdController {
    public final Object ad;
    public final View bannerView;
    public final Listener listener;
    public boolean handling = true;
    public boolean shown;
    public boolean released;
    public View tracked;
    public View showing;

    public interface Listener {
        void onAdClicked(Object ad, UnifiedAdCallbackClickTrackListener listener);

        void onAdShown(Object ad);

        void onAdFinished(Object ad);
    }

    public BannerAdController(Object ad, View bannerView, Listener listener) {
        this.ad = ad;
        this.bannerView = bannerView;
        this.listener = listener;
    }

    public static void finishHandling(BannerAdController controller) {
        controller.handling = false;
    }

    public static Listener getListener(BannerAdController controller) {
        return controller.listener;
    }

    public static Object getAd(BannerAdController controller) {
        return controller.ad;
    }

    public static void setShown(BannerAdController controller, boolean shown) {
        controller.shown = shown;
    }

    public static View getBannerView(BannerAdController controller) {
        return controller.bannerView;
    }

    public static void trackView(BannerAdController controller, View view) {
        controller.tracked = view;
    }

    public void showView(View view) {
        view.setVisibility(View.VISIBLE);
        showing = view;
    }

    public void release() {
        released = true;
    }
}
