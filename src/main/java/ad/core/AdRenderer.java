/*
 * Base for showing an ad. show() runs a fixed chain of checks on the requester and stops at the
 * first one that fails, reporting the matching ShowError to the requester's onShowFailed() and
 * returning false. When every check passes, the filter in the params is resolved through AdRules
 * and stored back on both the params and the requester, and doShow() decides the final result.
 */
package ad.core;

import android.app.Activity;

import ad.core.rules.AdRules;

import com.appodeal.ads.Appodeal;

/**
 * 广告显示
 */
public abstract class AdRenderer<AdRequestType extends AdEvent<AdObjectType>,
        AdObjectType extends AdObject, RendererParams extends AdParams> {

    public final String        name;

    public AdRenderer(String name) {
        this.name = name;
    }

    public abstract boolean doShow(Activity activity, RendererParams rendererParams,
                                   AdRequester<AdObjectType, AdRequestType, ?> requester);

    /**
     * The default failure path forwards only the error's title and message; subclasses can
     * override it to make use of the activity or params.
     */
    public void reportFailure(Activity activity, RendererParams rendererParams,
                              AdRequester<AdObjectType, AdRequestType, ?> requester,
                              ShowError error) {
        requester.onShowFailed(error.title, error.message);
    }

    public boolean show(Activity activity, RendererParams rendererParams,
                        AdRequester<AdObjectType, AdRequestType, ?> requester) {
        if (!requester.isInitialized()) {
            reportFailure(activity, rendererParams, requester, ShowError.NOT_INITIALIZED);
            return false;
        }
        // The unresolved filter is handed to the requester before isDisabled() and
        // isDisabledBySegment() are asked, and it is replaced by the resolved filter only once all
        // checks pass.
        requester.setParams(rendererParams.params);
        if (requester.isDisabled()) {
            reportFailure(activity, rendererParams, requester, ShowError.DISABLED);
            return false;
        }
        if (requester.isDisabledBySegment()) {
            reportFailure(activity, rendererParams, requester, ShowError.DISABLED_BY_SEGMENT);
            return false;
        }
        // Any show is refused with PAUSED while Appodeal.d is true.
        if (Appodeal.d) {
            reportFailure(activity, rendererParams, requester, ShowError.PAUSED);
            return false;
        }
        if (!ActivityUtils.isNetworkAvailable(activity)) {
            reportFailure(activity, rendererParams, requester, ShowError.NETWORK_ERROR);
            return false;
        }
        rendererParams.params = AdRules.resolve(activity, rendererParams.params);
        requester.setParams(rendererParams.params);
        return doShow(activity, rendererParams, requester);
    }


    /**
     * Fixed title and message pairs; every predefined error shares the title "Show Failed".
     */
    static class ShowError{

        public static final ShowError NOT_INITIALIZED      = new ShowError("Show Failed", "isn't initialized");
        public static final ShowError NETWORK_ERROR        = new ShowError("Show Failed", "Network Connection");
        public static final ShowError PAUSED               = new ShowError("Show Failed", "Pause");
        public static final ShowError DISABLED             = new ShowError("Show Failed", "disabled");
        public static final ShowError DISABLED_BY_SEGMENT  = new ShowError("Show Failed", "disabled by segment");

        public final String title;
        public final String message;

        public ShowError(String title, String message) {
            this.title = title;
            this.message = message;
        }
    }

}
