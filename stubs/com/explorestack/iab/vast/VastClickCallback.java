// Stand-in for the IAB VAST library's click callback.
package com.explorestack.iab.vast;

public interface VastClickCallback {
    void clickHandled();
}
