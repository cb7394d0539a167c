/*
 * When run, hides the banner spinner on the MRAIDView of the banner reached through
 * MraidBannerListener.a, using the iab Utils helper. The view is read when the runnable runs, not
 * when it is created.
 */
package adapter.mraid;

import com.appodealx.mraid.MraidBannerListener;
import com.explorestack.iab.utils.Utils;

public class MraidSpinnerHideRunnable implements Runnable {

    public final MraidBannerListener listener;


    public MraidSpinnerHideRunnable(MraidBannerListener listener) {
        this.listener = listener;
    }


    @Override public void run() {
        Utils.hideBannerSpinnerView(MraidBannerListener.a(listener).getMraidView());
    }
}
