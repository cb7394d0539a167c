/*
 * Exposes color resource IDs from the package's generated R class as named constants. Each
 * resource name is kept unchanged, so code can refer to the colors through this holder instead of
 * using R.color directly.
 */
package app.ui.resources;

public final class AppLovinColorIds
{
    /**
     * Each constant holds a resource ID for lookup through the resources API, not the color value
     * itself.
     */
    public static final int applovin_sdk_colorEdgeEffect                = R.color.applovin_sdk_colorEdgeEffect;
    public static final int applovin_sdk_disclosureButtonColor          = R.color.applovin_sdk_disclosureButtonColor;
    public static final int applovin_sdk_xmarkColor                     = R.color.applovin_sdk_xmarkColor;
    public static final int applovin_sdk_checkmarkColor                 = R.color.applovin_sdk_checkmarkColor;
    public static final int applovin_sdk_brand_color                    = R.color.applovin_sdk_brand_color;
    /**
     * The mixed casing in adControlbutton is kept as written because the name must match the
     * resource name exactly.
     */
    public static final int applovin_sdk_adControlbutton_brightBlueColor = R.color.applovin_sdk_adControlbutton_brightBlueColor;
    public static final int applovin_sdk_adBadgeTextColor               = R.color.applovin_sdk_adBadgeTextColor;
    public static final int applovin_sdk_ctaButtonColor                 = R.color.applovin_sdk_ctaButtonColor;
    public static final int applovin_sdk_ctaButtonPressedColor          = R.color.applovin_sdk_ctaButtonPressedColor;
    public static final int applovin_sdk_textColorPrimary               = R.color.applovin_sdk_textColorPrimary;
    public static final int applovin_sdk_listViewBackground             = R.color.applovin_sdk_listViewBackground;
    public static final int applovin_sdk_listViewSectionTextColor       = R.color.applovin_sdk_listViewSectionTextColor;
}
