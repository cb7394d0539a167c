/*
 * Keeps the constructor's assets, plus the click URL, VAST tag and impression URLs given through
 * setters, for its getters. Each ad takes the next id of a static counter. Video counts as present
 * when the VAST tag is non-empty, and the interaction, click, media and destroy hooks do nothing.
 */
package com.appodeal.ads.unified;

import android.view.View;

import com.appodeal.ads.NativeAdView;
import com.appodeal.ads.NativeMediaView;

import java.util.List;

/**
 * Stand-in for the mediation SDK's native ad: the assets an adapter hands over, read back by the
 * SDK when it renders the ad; each ad gets its own id.
 */
public class UnifiedNativeAd {
    private static int lastAdId;

    private final int adId = ++lastAdId;
    private final String title;
    private final String description;
    private final String callToAction;
    private final String imageUrl;
    private final String iconUrl;
    private final Float rating;
    private String clickUrl;
    private String vastVideoTag;
    private List<String> impressionNotifyUrls;

    public UnifiedNativeAd(String title, String description, String callToAction, String imageUrl, String iconUrl, Float rating) {
        this.title = title;
        this.description = description;
        this.callToAction = callToAction;
        this.imageUrl = imageUrl;
        this.iconUrl = iconUrl;
        this.rating = rating;
    }

    public int getAdId() {
        return adId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public Float getRating() {
        return rating;
    }

    public void onRegisterForInteraction(NativeAdView view) {
    }

    public void onUnregisterForInteraction() {
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getVastVideoTag() {
        return vastVideoTag;
    }

    public void setVastVideoTag(String vastVideoTag) {
        this.vastVideoTag = vastVideoTag;
    }

    public List<String> getImpressionNotifyUrls() {
        return impressionNotifyUrls;
    }

    public void setImpressionNotifyUrls(List<String> impressionNotifyUrls) {
        this.impressionNotifyUrls = impressionNotifyUrls;
    }

    public boolean containsVideo() {
        return vastVideoTag != null && !vastVideoTag.isEmpty();
    }

    public boolean hasVideo() {
        return vastVideoTag != null && !vastVideoTag.isEmpty();
    }

    public void onAdClick(View view) {
    }

    public boolean onConfigureMediaView(NativeMediaView nativeMediaView) {
        return false;
    }

    public void onDestroy() {
    }
}
