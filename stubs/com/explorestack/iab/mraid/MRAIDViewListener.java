// Stand-in for the IAB MRAID library's view listener.
package com.explorestack.iab.mraid;

public interface MRAIDViewListener {
    void mraidViewLoaded(MRAIDView view);

    void mraidViewNoFill(MRAIDView view);
}
