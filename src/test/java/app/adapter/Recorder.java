/*
 * Implements every unified callback type and the initialization listener, and appends a short text
 * for each call to events, so tests compare one comma-joined string. Objects handed over on load
 * or initialization (views, native ads, params) are added to loaded in arrival order.
 */
package app.adapter;

import android.view.View;

import com.appodeal.ads.LoadingError;
import com.appodeal.ads.NetworkInitializationListener;
import com.appodeal.ads.unified.UnifiedBannerCallback;
import com.appodeal.ads.unified.UnifiedInterstitialCallback;
import com.appodeal.ads.unified.UnifiedMrecCallback;
import com.appodeal.ads.unified.UnifiedNativeAd;
import com.appodeal.ads.unified.UnifiedNativeCallback;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.ads.unified.UnifiedVideoCallback;

import java.util.ArrayList;
import java.util.List;

/** The mediation host's side in tests: records what an adapter reports, in order. */
public class Recorder implements UnifiedInterstitialCallback, UnifiedRewardedCallback, UnifiedVideoCallback,
        UnifiedBannerCallback, UnifiedMrecCallback, UnifiedNativeCallback, NetworkInitializationListener<Object> {
    /**
     * Nothing clears these lists on its own; tests call events.clear() between phases.
     */
    public final List<String> events = new ArrayList<>();
    public final List<Object> loaded = new ArrayList<>();

    /**
     * For example events ["loaded", "shown"] give "loaded,shown".
     */
    @Override public String toString() { return String.join(",", events); }
    @Override public void onAdLoadFailed(LoadingError error) { events.add("failed " + error); }
    @Override public void printError(String message, Object code) { events.add("print " + message + " " + code); }
    @Override public void onAdClicked() { events.add("clicked"); }
    @Override public void onAdExpired() { events.add("expired"); }
    @Override public void onAdLoaded() { events.add("loaded"); }
    @Override public void onAdShown() { events.add("shown"); }
    @Override public void onAdShowFailed() { events.add("showFailed"); }
    @Override public void onAdClosed() { events.add("closed"); }
    @Override public void onAdFinished() { events.add("finished"); }
    /**
     * The size is recorded as well, for example "loaded 320x50".
     */
    @Override public void onAdLoaded(View view, int width, int height) { loaded.add(view); events.add("loaded " + width + "x" + height); }
    @Override public void onAdLoaded(View view) { loaded.add(view); events.add("loaded view"); }
    /**
     * The entry includes the title, so a native ad with a null title gives "loaded null".
     */
    @Override public void onAdLoaded(UnifiedNativeAd ad) { loaded.add(ad); events.add("loaded " + ad.getTitle()); }
    @Override public void onAdClicked(int adId, Object listener) { events.add("clicked " + adId); }
    /**
     * The params object is kept in loaded so tests can inspect what initialization handed over.
     */
    @Override public void onInitializationFinished(Object params) { loaded.add(params); events.add("initialized"); }
    @Override public void onInitializationFailed(LoadingError error) { events.add("initFailed " + error); }
}
