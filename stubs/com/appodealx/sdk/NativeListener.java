// Stand-in for the AppodealX exchange SDK's native-ad listener.
package com.appodealx.sdk;

public interface NativeListener {
    void onNativeLoaded(NativeAdObject nativeAdObject);

    void onNativeFailedToLoad(AdError error);

    void onNativeClicked();

    void onNativeExpired();
}
