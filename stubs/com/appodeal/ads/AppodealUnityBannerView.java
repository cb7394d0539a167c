package com.appodeal.ads;

import android.view.Gravity;
import android.widget.PopupWindow;

/** Stand-in for the mediation SDK's Unity banner view: keeps its popup and computes placement. */
public class AppodealUnityBannerView {
    private PopupWindow popup;

    public static PopupWindow a(AppodealUnityBannerView view) {
        return view.popup;
    }

    public static void a(AppodealUnityBannerView view, PopupWindow popup) {
        view.popup = popup;
    }

    public static void a(AppodealUnityBannerView view, PopupWindow popup, int layoutType) {
        popup.setWindowLayoutType(layoutType);
    }

    /** Gravity from the offsets: a negative offset anchors to the far edge. */
    public static int a(AppodealUnityBannerView view, int x, int y) {
        return (x < 0 ? Gravity.RIGHT : Gravity.LEFT) | (y < 0 ? Gravity.BOTTOM : Gravity.TOP);
    }

    public static int a(AppodealUnityBannerView view, int x) {
        return Math.abs(x);
    }

    public static int b(AppodealUnityBannerView view, int y) {
        return Math.abs(y);
    }
}
