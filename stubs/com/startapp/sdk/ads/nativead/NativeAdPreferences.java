package com.startapp.sdk.ads.nativead;

import com.startapp.sdk.adsbase.AdPreferences;

/**
 * Stand-in for StartApp's native request preferences (an ad network SDK): how many ads to load.
 * The image settings change nothing here.
 */
public class NativeAdPreferences extends AdPreferences {
    private int adsNumber = 1;

    public void setAdsNumber(int adsNumber) {
        this.adsNumber = adsNumber;
    }

    public int getAdsNumber() {
        return adsNumber;
    }

    public void setAutoBitmapDownload(boolean autoBitmapDownload) {
    }

    public void setPrimaryImageSize(int size) {
    }

    public void setSecondaryImageSize(int size) {
    }
}
