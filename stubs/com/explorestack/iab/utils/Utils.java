// Stand-in for the IAB library's view helpers.
package com.explorestack.iab.utils;

import com.explorestack.iab.mraid.MRAIDView;

public class Utils {
    public static void hideBannerSpinnerView(MRAIDView view) {
        if (view != null) {
            view.spinnerShown = false;
        }
    }
}
