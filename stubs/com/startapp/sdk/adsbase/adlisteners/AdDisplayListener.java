package com.startapp.sdk.adsbase.adlisteners;

import com.startapp.sdk.adsbase.Ad;

/**
 * Stand-in for StartApp's show listener (an ad network SDK).
 */
public interface AdDisplayListener {
    void adDisplayed(Ad ad);

    void adHidden(Ad ad);

    void adClicked(Ad ad);

    void adNotDisplayed(Ad ad);
}
