package com.appodeal.ads.unified;

/** Stand-in for the Appodeal mediation SDK's Banner request parameters; the SDK supplies them. */
public abstract class UnifiedBannerParams {
}
