/*
 * Every hook has an empty body, so subclasses override only the events they need.
 */
package ad.core;

import com.appodeal.ads.LoadingError;

/** Stand-in for the mediation SDK's per-type ad listener base: events the app side may take. */
public class AdRequestListener<AdRequestType extends AdEvent<AdObjectType>, AdObjectType extends AdObject, Extra> {
    public void onAdLoaded(AdRequestType adRequest, AdObjectType adObject) {
    }

    public void onAdLoadFailed(AdRequestType adRequest, AdObjectType adObject, LoadingError error) {
    }

    public void onAdShown(AdRequestType adRequest, AdObjectType adObject, Extra extra) {
    }

    public void onAdShowFailed(AdRequestType adRequest, AdObjectType adObject, Extra extra, LoadingError error) {
    }

    public void onAdExpired(AdRequestType adRequest, AdObjectType adObject) {
    }

    public void onAdClicked(AdRequestType adRequest, AdObjectType adObject, Extra extra) {
    }

    public void onAdClosed(AdRequestType adRequest, AdObjectType adObject) {
    }
}
