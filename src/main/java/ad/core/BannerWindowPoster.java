package ad.core;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * Adds the banner layout to the activity's window manager as its own window, once the activity is
 * alive.
 */
public class BannerWindowPoster implements Runnable {

    public final BannerViewHelper host;
    public final Activity activity;
    public final int gravity;
    public final FrameLayout layout;

    public BannerWindowPoster(BannerViewHelper helper, Activity activity, int i, FrameLayout frameLayout) {
        host = helper;
        this.activity = activity;
        gravity = i;
        layout = frameLayout;
    }

    @Override
    public void run() {
        if (ActivityUtils.isAlive(activity) && activity.getWindow().getDecorView().getWindowToken() != null) {
            WindowManager.LayoutParams layoutParams;
            layoutParams = new WindowManager.LayoutParams();
            layoutParams.type = 1000;
            // Gravity bits: LEFT is 3, RIGHT is 5, TOP is 48. A side banner is offset half the
            // content height, for example 1200 gives y = 600. A top banner is offset the full
            // height. Any other gravity keeps y at 0.
            int gravity = this.gravity;
            layoutParams.gravity = gravity;
            layoutParams.x = 0;
            if ((gravity & 3) == 3 || (gravity & 5) == 5) {
                layoutParams.y = BannerViewHelper.getContentHeight(activity) / 2;
            } else if ((gravity & 48) == 48) {
                layoutParams.y = BannerViewHelper.getContentHeight(activity);
            }
            // Both sizes are WRAP_CONTENT.
            layoutParams.width = -2;
            layoutParams.height = -2;
            layoutParams.flags = 8519944;
            layoutParams.format = 0xfffffffd;
            layoutParams.windowAnimations = 0;
            // Ties the new window to the activity's decor view token.
            layoutParams.token = activity.getWindow().getDecorView().getWindowToken();
            BannerViewHelper.applyLayoutFlags(layoutParams);
            // The view must be added before prepareLayout and onViewAttached run on it.
            activity.getWindowManager().addView(layout, layoutParams);
            BannerViewHelper.prepareLayout(layout);
            BannerViewHelper.onViewAttached(host, layout);
        } else if (ActivityUtils.isAlive(activity)) {
            // Window not attached yet, retry shortly; a finishing or destroyed activity is given up.
            ActivityUtils.runDelayed(this, 100);
        }
    }
}
