// Stand-in for the IAB MRAID library's native-feature listener (nothing here calls its features).
package com.explorestack.iab.mraid;

public interface MRAIDNativeFeatureListener {
}
