/*
 * Turns a BannerConfig into the JSON parameters a banner ad reports. It mixes the per-ad config
 * with the global banner helper's position and animation and the AdManager smart flag. The
 * constructor and applyAd both go through buildParams, which first hands the config to the base
 * class and then replaces the ad's params object. A JSONException is logged and skips setAdParams
 * for that call, so earlier params stay.
 */
package ad.core;

import android.content.res.Configuration;

import com.appodeal.ads.AdType;
import com.appodeal.ads.utils.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerAd extends BaseAd {
    public BannerAd(AdManager.AdRequest request) {
        super(request);
        // A null request still runs the base constructor, but buildParams is skipped, so no params
        // are set.
        if (request != null) {
            buildParams(request.getConfig());
        }
    }

    public void buildParams(BannerConfig config) {
        super.applyAd(config);

        BannerPosition bannerPosition;
        try {
            BannerViewHelper helper = AdManager.getBannerHelper();
            bannerPosition = helper.getPosition();
            JSONObject params = new JSONObject();
            params.put("animation", helper.getAnimation());
            params.put("smart", AdManager.isSmartEnabled);
            // A position other than these three adds no "type" key.
            if (bannerPosition == BannerPosition.TOP) {
                params.put("type", "top");
            } else if (bannerPosition == BannerPosition.BOTTOM) {
                params.put("type", "bottom");
            } else if (bannerPosition == BannerPosition.VIEW) {
                params.put("type", "bannerview");
            }
            // Height 50 maps to size 320; any other height, such as 90 or 250, reports 728.
            if (config.height == 50) {
                params.put("size", 320);
            } else {
                params.put("size", 728);
            }
            setAdParams(params);
        } catch (JSONException e) {
            Log.log(e);
        }

    }

    public boolean matchesConfiguration(Configuration configuration) {
        BannerConfig config = (BannerConfig) getAdObject();
        if (config != null) {
            return config.matchesConfiguration(configuration);
        }
        return false;
    }

    @Override
    public void applyAd(AdObject adObject) {
        buildParams((BannerConfig) adObject);
    }

    @Override
    public AdType getAdType() {
        return AdType.Banner;
    }
}
