package com.facebook.ads;

/** Stand-in for the Facebook Audience Network SDK's banner sizes. */
public class AdSize {
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize();

    private AdSize() {
    }
}
