/*
 * Holds the options shared by ad-type configuration builders: precache, fullscreen, auto-load and
 * silent flags, plus two placement names. Each setter returns the builder cast to its own subtype
 * so calls can be chained, and getPlacement picks one of the two names from the precache flag.
 */
package ad.core;

public abstract class AdConfigBuilder<SelfType extends AdConfigBuilder> {
    public String defaultPlacement;
    public String testPlacement;
    public boolean precache;
    public boolean fullscreen;
    public boolean autoLoad;
    public boolean silent;

    public AdConfigBuilder(String defaultPlacement, String testPlacement) {
        this.defaultPlacement = defaultPlacement;
        this.testPlacement = testPlacement;
    }

    /**
     * The unchecked cast to SelfType keeps the concrete builder type through a chain, so new
     * RewardedVideoConfig().setPrecache(true) still yields a RewardedVideoConfig.
     */
    public SelfType setPrecache(boolean enable) {
        precache = enable;
        return (SelfType) this;
    }

    public boolean isPrecache() {
        return precache;
    }

    public SelfType setFullscreen(boolean isFullscreen) {
        this.fullscreen = isFullscreen;
        return (SelfType) this;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public SelfType setSilent(boolean silent) {
        this.silent = silent;
        return (SelfType) this;
    }

    public boolean isSilent() {
        return silent;
    }

    public SelfType setAutoLoad(boolean autoLoad) {
        this.autoLoad = autoLoad;
        return (SelfType) this;
    }

    public boolean isAutoLoad() {
        return autoLoad;
    }

    /**
     * With precache on, the test placement wins. For RewardedVideoConfig that gives
     * "debug_rewarded_video", and "rewarded_video" otherwise.
     */
    public String getPlacement() {
        return isPrecache() ? testPlacement : defaultPlacement;
    }

}
