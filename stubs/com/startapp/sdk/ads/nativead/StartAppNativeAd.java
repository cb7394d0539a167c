package com.startapp.sdk.ads.nativead;

import android.content.Context;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

/**
 * Stand-in for StartApp's native ad loader (an ad network SDK): a load with an ad tag gives the
 * asked number of ads, titled with the tag; one without fails.
 */
public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        nativeAds.clear();
        if (!preferences.hasAdTag()) {
            errorMessage = "No ad tag";
            listener.onFailedToReceiveAd(this);
            return;
        }
        for (int i = 0; i < preferences.getAdsNumber(); i++) {
            nativeAds.add(new NativeAdDetails(preferences.getAdTag()));
        }
        listener.onReceiveAd(this);
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
