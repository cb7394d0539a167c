/*
 * A single test listener that serves as banner, full-screen and native listener for the adapter
 * tests. Each callback appends a word to one thread-safe list, so the order of mixed events can be
 * compared in one assertion. The most recently loaded full-screen and native objects are kept in
 * volatile fields for later calls such as show. Error words append the AdError's string form after
 * a colon, so expected lists such as "failed:NoFill" depend on AdError.toString.
 */
package ads.fullscreen;

import com.appodealx.sdk.AdError;
import com.appodealx.sdk.BannerListener;
import com.appodealx.sdk.BannerView;
import com.appodealx.sdk.FullScreenAdListener;
import com.appodealx.sdk.FullScreenAdObject;
import com.appodealx.sdk.NativeAdObject;
import com.appodealx.sdk.NativeListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Records every listener event as a word ("loaded", "failed:NoFill", "closed:true", ...). */
public class Events implements BannerListener, FullScreenAdListener, NativeListener {
    /**
     * A CopyOnWriteArrayList lets callbacks on other threads append while a test thread polls or
     * reads the list.
     */
    public final List<String> list = new CopyOnWriteArrayList<>();
    /**
     * Assigned before "loaded" is appended, so a test that waits for "loaded" already finds the ad
     * stored here.
     */
    public volatile FullScreenAdObject fullScreen;
    public volatile NativeAdObject nativeAd;

    @Override public void onBannerLoaded(BannerView bannerView) { list.add("loaded"); }
    @Override public void onBannerFailedToLoad(AdError error) { list.add("failed:" + error); }
    @Override public void onBannerClicked() { list.add("clicked"); }
    @Override public void onBannerExpired() { list.add("expired"); }
    @Override public void onFullScreenAdLoaded(FullScreenAdObject ad) { fullScreen = ad; list.add("loaded"); }
    @Override public void onFullScreenAdFailedToLoad(AdError error) { list.add("failed:" + error); }
    @Override public void onFullScreenAdShown() { list.add("shown"); }
    @Override public void onFullScreenAdFailedToShow(AdError error) { list.add("showFailed:" + error); }
    @Override public void onFullScreenAdClicked() { list.add("clicked"); }
    @Override public void onFullScreenAdCompleted() { list.add("completed"); }
    /**
     * The finished flag becomes part of the word, e.g. "closed:true" after a completed show.
     */
    @Override public void onFullScreenAdClosed(boolean finished) { list.add("closed:" + finished); }
    @Override public void onFullScreenAdExpired() { list.add("expired"); }
    /**
     * Stores the native ad before adding the word, in the same order as the full-screen case.
     */
    @Override public void onNativeLoaded(NativeAdObject ad) { nativeAd = ad; list.add("loaded"); }
    @Override public void onNativeFailedToLoad(AdError error) { list.add("failed:" + error); }
    @Override public void onNativeClicked() { list.add("clicked"); }
    @Override public void onNativeExpired() { list.add("expired"); }
}
