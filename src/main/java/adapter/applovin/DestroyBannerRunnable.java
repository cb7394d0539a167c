/*
 * Tears down an ApplovinBanner's views. It destroys and clears the AppLovin ad view if one was
 * created, then always clears the banner reference, so a later ShowBannerRunnable does nothing.
 */
package adapter.applovin;

public class DestroyBannerRunnable implements Runnable {
    public final ApplovinBanner owner;

    public DestroyBannerRunnable(ApplovinBanner owner) {
        this.owner = owner;
    }

    @Override public void run() {
        if (ApplovinBanner.getAdView(owner) != null) {
            ApplovinBanner.getAdView(owner).destroy();
            ApplovinBanner.setAdView(owner, null);
        }
        ApplovinBanner.setBanner(owner, null);
    }
}
