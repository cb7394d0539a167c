/*
 * Collects view ID resources from the generated R class as constants, grouped by the screen or
 * template their names point to. Each value is an R.id reference, so renaming a view ID in XML
 * breaks the matching line here at compile time.
 */
package app.ui.resources;

public final class ViewIds
{
    /**
     * IDs for the generic list and the detail image.
     */
    public static final int listView                                 = R.id.listView;
    public static final int detailImageView                          = R.id.detailImageView;

    public static final int ad_controls_view                         = R.id.ad_controls_view;

    /**
     * Containers for shown banner and mrec ads, followed by a view and button pair for each of
     * five ad formats: banner, interstitial, rewarded, rewarded interstitial and mrec.
     */
    public static final int banner_ad_view_container                 = R.id.banner_ad_view_container;
    public static final int mrec_ad_view_container                   = R.id.mrec_ad_view_container;
    public static final int banner_control_view                      = R.id.banner_control_view;
    public static final int banner_control_button                    = R.id.banner_control_button;
    public static final int interstitial_control_view                = R.id.interstitial_control_view;
    public static final int interstitial_control_button              = R.id.interstitial_control_button;
    public static final int rewarded_control_view                    = R.id.rewarded_control_view;
    public static final int rewarded_control_button                  = R.id.rewarded_control_button;
    public static final int rewarded_interstitial_control_view       = R.id.rewarded_interstitial_control_view;
    public static final int rewarded_interstitial_control_button     = R.id.rewarded_interstitial_control_button;
    public static final int mrec_control_view                        = R.id.mrec_control_view;
    public static final int mrec_control_button                      = R.id.mrec_control_button;

    /**
     * Parts of a native ad view: the text block, body, call-to-action button, icon row, icon,
     * media and title.
     */
    public static final int native_ad_text_linear_layout             = R.id.native_ad_text_linear_layout;
    public static final int native_body_text_view                    = R.id.native_body_text_view;
    public static final int native_cta_button                        = R.id.native_cta_button;
    public static final int native_icon_and_text_layout              = R.id.native_icon_and_text_layout;
    public static final int native_icon_image_view                   = R.id.native_icon_image_view;
    public static final int native_media_content_view                = R.id.native_media_content_view;
    public static final int native_title_text_view                   = R.id.native_title_text_view;

    /**
     * Root IDs of the three native templates, matching the three native layouts in LayoutIds.
     */
    public static final int max_native_banner_template               = R.id.max_native_banner_template;
    public static final int max_native_leader_template               = R.id.max_native_leader_template;
    public static final int max_native_mrec_template                 = R.id.max_native_mrec_template;

    /**
     * A plain image view ID with no group of its own.
     */
    public static final int imageView                                = R.id.imageView;
}
