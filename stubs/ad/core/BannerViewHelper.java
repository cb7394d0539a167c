package ad.core;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

/** Stand-in for the mediation SDK's banner view helper: position, animation and window helpers. */
public class BannerViewHelper {
    public BannerPosition position = BannerPosition.BOTTOM;
    public boolean animation = true;
    public FrameLayout attached;

    public interface ViewResetCallback {
        void resetView(View view);
    }

    public BannerPosition getPosition() {
        return position;
    }

    public boolean getAnimation() {
        return animation;
    }

    public static int getContentHeight(Activity activity) {
        Rect rect = new Rect();
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        return rect.height();
    }

    public static void applyLayoutFlags(WindowManager.LayoutParams params) {
        params.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
    }

    public static void prepareLayout(FrameLayout layout) {
        layout.setVisibility(View.VISIBLE);
    }

    public static void onViewAttached(BannerViewHelper helper, FrameLayout layout) {
        helper.attached = layout;
    }
}
