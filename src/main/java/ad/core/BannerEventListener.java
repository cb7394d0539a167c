/*
 * Reacts to lifecycle events for one BannerAdController. On show it marks the controller shown,
 * displays its banner view, notifies the listener and then starts tracking that view. On finish it
 * releases the controller before telling the listener the ad finished.
 */
package ad.core;

import android.view.View;

import ad.core.tracking.VisibilityTracker.AdLifecycleListener;

public class BannerEventListener
implements AdLifecycleListener
{
    public BannerEventListener(BannerAdController controller) {owner = controller;}
    public final BannerAdController owner;

    @Override
    public void onShown() {
        BannerAdController.setShown(owner, true);
        owner.showView((View) BannerAdController.getBannerView(owner));
        BannerAdController.getListener(owner)
                .onAdShown(
                        BannerAdController.getAd(owner)
                );
        BannerAdController.trackView(
                owner,
                BannerAdController.getBannerView(owner)
        );
    }

    @Override
    public void onFinished() {
        owner.release();
        BannerAdController.getListener(owner)
                .onAdFinished(
                        BannerAdController.getAd(owner)
                );
    }
}
