/*
 * Extends AdEvent for the video interstitial and reports AdType.Video. Each accessor below
 * forwards unchanged to one AdEvent method and keeps no state of its own.
 */
package ad.core;

import com.appodeal.ads.AdType;

/**
 * One load cycle of the video interstitial, with the names DebugVideo reads it by.
 */
public class AdUnit extends AdEvent<VideoAd> {
    public AdUnit(DebugVideo.DebugVideoRequest config) {
        super(config);
    }

    @Override
    public AdType getAdType() {
        return AdType.Video;
    }

    /**
     * Completed here means the event asks for a reload, as shouldReload reports.
     */
    public boolean isCompleted() {
        return shouldReload();
    }

    /**
     * Counts only the loaded entries, as getLoadedCount reports them.
     */
    public int getWaterfallSize() {
        return getLoadedCount();
    }

    public org.json.JSONObject getPendingConfig() {
        return getRawResponse();
    }

    public void setPendingConfig(org.json.JSONObject config) {
        setRawResponse(config);
    }

    /**
     * The index goes straight to getLoadedJson, so its valid range is whatever that method
     * accepts.
     */
    public org.json.JSONObject getWaterfallItem(int index) {
        return getLoadedJson(index);
    }

    public VideoAd getAdObject() {
        return getCurrentAd();
    }

    public boolean isDestroyed() {
        return isReleased();
    }

    public boolean isShowRequested() {
        return isFullscreen();
    }
}
