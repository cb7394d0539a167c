/*
 * Adapts the provider's three-argument callbacks to two-argument hooks, dropping the extra Object
 * argument. Subclasses must implement handleLoaded, while the shown and hidden hooks do nothing
 * unless overridden.
 */
package ad.core;

public abstract class AbstractAdListener<AdObjectType extends ad.core.AdObject, AdRequestType extends AdEvent<AdObjectType>> extends AdProvider<AdObjectType, AdRequestType, Object> {
    public AbstractAdListener(AdRequestListener<AdRequestType, AdObjectType, Object> adRequestListener) {
        super(adRequestListener);
    }

    @Override
    public void onAdShown(AdRequestType adRequest, AdObjectType adObject, Object ext) {
        handleShown(adRequest, adObject);
    }

    @Override
    public void onAdLoaded(AdRequestType adRequest, AdObjectType adObject, Object ext) {
        handleLoaded(adRequest, adObject);
    }

    @Override
    public void onAdHidden(AdRequestType adRequest, AdObjectType adObject, Object ext) {
        handleHidden(adRequest, adObject);
    }

    /**
     * Every onAdLoaded call lands here, so each subclass decides what a completed load means.
     */
    public abstract void handleLoaded(AdRequestType adRequest, AdObjectType adObject);

    public void handleShown(AdRequestType adRequest, AdObjectType adObject) {
    }

    public void handleHidden(AdRequestType adRequest, AdObjectType adObject) {
    }
}
