/*
 * Runnable that puts a banner's content view into a fresh PopupWindow over an activity. When a
 * previous popup is present, the ad type is first hidden through Appodeal and that popup is
 * dismissed. The new popup takes the given width and a wrap-content height, gets the application
 * sub-panel window type, receives the activity window's flag bits on its content view, and is
 * shown on the decor root view.
 */
package ad.core;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.appodeal.ads.Appodeal;
import com.appodeal.ads.AppodealUnityBannerView;

public class BannerPopupShower implements Runnable {
    public final AppodealUnityBannerView bannerView;
    public final Activity activity;
    public final int adType;
    public final View contentView;
    public final int popupWidth;
    public final int xOffset;
    public final int yOffset;

    public BannerPopupShower(AppodealUnityBannerView bannerView, Activity activity, int adType, View contentView, int popupWidth, int xOffset, int yOffset) {
        this.bannerView = bannerView;
        this.activity = activity;
        this.adType = adType;
        this.contentView = contentView;
        this.popupWidth = popupWidth;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    @Override
    public void run() {
        if (AppodealUnityBannerView.a(bannerView) != null) {
            Appodeal.hide(activity, adType);
            AppodealUnityBannerView.a(bannerView).dismiss();
            AppodealUnityBannerView.a(bannerView, null);
        }
        AppodealUnityBannerView.a(bannerView, new PopupWindow(
            contentView,
            popupWidth,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        // setWindowLayoutType exists only from API 23 (M); on older releases the popup and the
        // same type are handed to a static helper on the banner view instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AppodealUnityBannerView
                .a(bannerView)
                .setWindowLayoutType(WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL);
        } else {
            AppodealUnityBannerView
                .a(bannerView,
                    AppodealUnityBannerView.a(bannerView),
                    WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL);
        }
        // The activity window's attribute flags are passed in as the content view's system UI
        // visibility value.
        AppodealUnityBannerView
            .a(bannerView)
            .getContentView()
            .setSystemUiVisibility(activity
                .getWindow()
                .getAttributes().flags);

        final View rootView = activity
            .getWindow()
            .getDecorView()
            .getRootView();
        // Gravity and the x and y positions come from static helpers on the banner view, which
        // receive the stored offsets.
        AppodealUnityBannerView
            .a(bannerView)
            .showAtLocation(
                rootView,
                AppodealUnityBannerView.a(bannerView, xOffset, yOffset),
                AppodealUnityBannerView.a(bannerView, xOffset),
                AppodealUnityBannerView.b(bannerView, yOffset));
    }
}
