/*
 * Fires one ad's tracking URLs from its AdResponse, replacing the segment, placement and
 * error-code macros first. Click, fill, impression and finish calls attach a listener that reports
 * its own error code on failure. trackError fires with no listener, so a failed error report is
 * not reported again.
 */
package ads.fullscreen;

import android.text.TextUtils;

import com.appodealx.sdk.utils.HttpTools;

/**
 * Tracks events of Ads lifecycle.
 */
public final class EventTracker {
    public final AdResponse response;
    /**
     * Stays -1 in every URL until trackImpression stores a placement.
     */
    public int placementId = -1;
    public long segmentId;
    /**
     * Read only by trackFill.
     */
    public boolean errorReportingEnabled = true;

    public EventTracker(AdResponse response, long segmentId) {
        this.response = response;
        this.segmentId = segmentId;
    }

    public void trackFill() {
        if (!errorReportingEnabled) {
            return;
        }
        fireUrl(response.getFillUrl(), new FillTrackingListener(this));
    }

    public void trackImpression(int placementId) {
        this.placementId = placementId;
        fireUrl(response.getImpressionUrl(), new ImpressionTrackingListener(this));
    }

    public void trackError(String errorCode) {
        // With no error URL or no code, nothing is sent and the flag is left unchanged.
        if (TextUtils.isEmpty(response.getErrorUrl())) {
            return;
        }
        if (TextUtils.isEmpty(errorCode)) {
            return;
        }
        // error code 1005 turns off fill tracking
        if ("1005".equals(errorCode)) {
            errorReportingEnabled = false;
        }
        fireUrlWithParams(response.getErrorUrl(), segmentId, placementId, errorCode, null);
    }

    public void fireUrl(String url, HttpTools.TrackingListener listener) {
        // Non-error events pass an empty code, so %%ERRORCODE%% is removed from their URLs.
        fireUrlWithParams(url, segmentId, placementId, "", listener);
    }

    public void fireUrlWithParams(String url, long segmentId, int placementId, String errorCode,
                                  HttpTools.TrackingListener listener) {
        url = expandMacros(url, segmentId, placementId, errorCode);
        HttpTools.fireUrl(url, listener);
    }

    public void trackClick() {
        fireUrl(response.getClickUrl(), new ClickTrackingListener(this));
    }

    public void trackFinish() {
        fireUrl(response.getFinishUrl(), new FinishTrackingListener(this));
    }

    public String getIdentifier() {
        return response.getIdentifier();
    }

    public String getDisplayManager() {
        return response.getDisplayManager();
    }

    public String getDemandSource() {
        return response.getDemandSource();
    }

    public double getPrice() {
        return response.getPrice();
    }

    /**
     * Each macro is replaced in both raw and percent-encoded form, since %25 is an encoded %. With
     * segment 1700, placement unset and code "",
     * s=%%SEGMENT%%&p=%25%25PLACEMENT%25%25&e=%%ERRORCODE%% becomes s=1700&p=-1&e=. An empty URL
     * gives null.
     */
    public static String expandMacros(String url, long segmentId, int placementId, String errorCode) {
        if (TextUtils.isEmpty(url)) {
            return null;
        } else {
            return url.replace("%%SEGMENT%%", String.valueOf(segmentId))
                    .replace("%25%25SEGMENT%25%25", String.valueOf(segmentId))
                    .replace("%%PLACEMENT%%", String.valueOf(placementId))
                    .replace("%25%25PLACEMENT%25%25", String.valueOf(placementId))
                    .replace("%%ERRORCODE%%", errorCode)
                    .replace("%25%25ERRORCODE%25%25", errorCode);
        }
    }
}
