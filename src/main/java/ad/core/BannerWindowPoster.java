/*
 * Attaches a banner FrameLayout to an activity as a separate panel window, placed by gravity. Each
 * run checks that the activity is alive and that its decor view already has a window token. Only
 * then are layout params built, the view added through the activity's WindowManager, and the
 * helper's prepareLayout and onViewAttached called, in that order. Until the token appears the
 * runnable reposts itself every 100 ms, and it stops once the activity is no longer alive.
 */
package ad.core;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class BannerWindowPoster implements Runnable {

    public final BannerViewHelper host;
    public final Activity activity;
    public final int gravity;
    public final FrameLayout layout;

    public BannerWindowPoster(BannerViewHelper host, Activity activity, int gravity, FrameLayout layout) {
        this.host = host;
        this.activity = activity;
        this.gravity = gravity;
        this.layout = layout;
    }

    @Override
    public void run() {
        if (ActivityUtils.isAlive(activity) && activity.getWindow().getDecorView().getWindowToken() != null) {
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
            // A side banner is offset half the content height, for example 1200 gives y = 600. A
            // top banner is offset the full height. Any other gravity keeps y at 0.
            layoutParams.gravity = gravity;
            layoutParams.x = 0;
            if ((gravity & Gravity.LEFT) == Gravity.LEFT || (gravity & Gravity.RIGHT) == Gravity.RIGHT) {
                layoutParams.y = BannerViewHelper.getContentHeight(activity) / 2;
            } else if ((gravity & Gravity.TOP) == Gravity.TOP) {
                layoutParams.y = BannerViewHelper.getContentHeight(activity);
            }
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // The flags value is assigned whole, replacing any defaults, before applyLayoutFlags
            // receives the params.
            layoutParams.flags = 8519944;
            layoutParams.format = PixelFormat.TRANSLUCENT;
            layoutParams.windowAnimations = 0;
            // A panel window type needs the parent window's token, which is why run waits until
            // the token is non-null.
            layoutParams.token = activity.getWindow().getDecorView().getWindowToken();
            BannerViewHelper.applyLayoutFlags(layoutParams);
            activity.getWindowManager().addView(layout, layoutParams);
            BannerViewHelper.prepareLayout(layout);
            BannerViewHelper.onViewAttached(host, layout);
        } else if (ActivityUtils.isAlive(activity)) {
            // Window not attached yet, retry shortly; a finishing or destroyed activity is given up.
            ActivityUtils.runDelayed(this, 100);
        }
    }
}
