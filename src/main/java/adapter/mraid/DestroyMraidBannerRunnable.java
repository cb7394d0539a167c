/*
 * Destroys and clears the owner's MRAIDView if one exists, then clears its banner reference
 * through MraidBanner.setBanner. A later show call then takes its failure branch instead of adding
 * a view.
 */
package adapter.mraid;

public class DestroyMraidBannerRunnable implements Runnable {
    public final MraidBanner bannerAd;

    public DestroyMraidBannerRunnable(MraidBanner bannerAd) {
        this.bannerAd = bannerAd;
    }

    @Override public void run() {
        if (bannerAd.mraidView != null) {
            bannerAd.mraidView.destroy();
            bannerAd.mraidView = null;
        }
        MraidBanner.setBanner(bannerAd, null);
    }
}
