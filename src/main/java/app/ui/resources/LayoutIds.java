/*
 * Gathers layout resource IDs from the generated R class into one holder, in three groups.
 */
package app.ui.resources;

public final class LayoutIds
{
    /**
     * Row and section layouts for lists.
     */
    public static final int list_item_detail                       = R.layout.list_item_detail;
    public static final int list_item_right_detail                 = R.layout.list_item_right_detail;
    public static final int list_section                           = R.layout.list_section;

    /**
     * Screens of the mediation debugger: the main list, a detail view and a multi-ad view.
     */
    public static final int mediation_debugger_activity             = R.layout.mediation_debugger_activity;
    public static final int mediation_debugger_detail_activity      = R.layout.mediation_debugger_detail_activity;
    public static final int mediation_debugger_multi_ad_activity    = R.layout.mediation_debugger_multi_ad_activity;

    /**
     * Native ad templates in three sizes: mrec, banner and leader.
     */
    public static final int max_native_ad_mrec_view                 = R.layout.max_native_ad_mrec_view;
    public static final int max_native_ad_banner_view               = R.layout.max_native_ad_banner_view;
    public static final int max_native_ad_leader_view               = R.layout.max_native_ad_leader_view;
}
