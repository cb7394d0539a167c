/*
 * Holds named int identifiers for drawables, all static and final, with values that increase down
 * the declarations. Fields given a value where they are declared are constant variables: javac
 * copies their numbers into the classes that read them, and such a read does not initialize this
 * class. The other 46 fields are blank finals, each set once in the static initializer at the end.
 * They are read at run time and load this class on first use. They also cannot serve as constant
 * expressions, so they are not usable as switch case labels or annotation values. Inline fields
 * and blank finals are interleaved, so which kind a field is does not follow from where it sits.
 */
package app.resourceids;

/**
 * Final and made up of static fields only, so an instance would carry no state.
 */
public final class DrawableIds {
    /**
     * Blank final. The static initializer sets it to 2131165200, the lowest value in the class.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;

    /**
     * Set here to 2131165201. Inline and deferred fields alternate from here through
     * abc_vector_test, and together they cover every integer from 2131165200 to 2131165285.
     */
    public static final int abc_action_bar_item_background_material = 2131165201;

    /**
     * The three blank finals starting here receive 2131165202 to 2131165204, before the inline
     * 2131165205 below.
     */
    public static final int abc_btn_borderless_material;

    public static final int abc_btn_check_material;

    public static final int abc_btn_check_material_anim;

    public static final int abc_btn_check_to_on_mtrl_000 = 2131165205;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131165206;

    /**
     * Four blank finals in a row, set to 2131165207 through 2131165210, between 2131165206 above
     * and 2131165211 below.
     */
    public static final int abc_btn_colored_material;

    public static final int abc_btn_default_mtrl_shape;

    public static final int abc_btn_radio_material;

    public static final int abc_btn_radio_material_anim;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165211;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165212;

    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165213;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165214;

    /**
     * Set later to 2131165215 through 2131165217, after the inline 2131165214 and before
     * 2131165218.
     */
    public static final int abc_cab_background_internal_bg;

    public static final int abc_cab_background_top_material;

    public static final int abc_cab_background_top_mtrl_alpha;

    public static final int abc_control_background_material = 2131165218;

    /**
     * Three more blank finals, 2131165219 to 2131165221, just before the inline 2131165222.
     */
    public static final int abc_dialog_material_background;

    public static final int abc_edit_text_material;

    public static final int abc_ic_ab_back_material;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165222;

    public static final int abc_ic_clear_material = 2131165223;

    /**
     * A single blank final, 2131165224, placed between the inline 2131165223 and 2131165225.
     */
    public static final int abc_ic_commit_search_api_mtrl_alpha;

    public static final int abc_ic_go_search_api_material = 2131165225;

    /**
     * These two receive 2131165226 and 2131165227. The three after 2131165228 receive 2131165229
     * to 2131165231.
     */
    public static final int abc_ic_menu_copy_mtrl_am_alpha;

    public static final int abc_ic_menu_cut_mtrl_alpha;

    public static final int abc_ic_menu_overflow_material = 2131165228;

    public static final int abc_ic_menu_paste_mtrl_am_alpha;

    public static final int abc_ic_menu_selectall_mtrl_alpha;

    public static final int abc_ic_menu_share_mtrl_alpha;

    public static final int abc_ic_search_api_material = 2131165232;

    public static final int abc_ic_star_black_16dp = 2131165233;

    public static final int abc_ic_star_black_36dp = 2131165234;

    public static final int abc_ic_star_black_48dp = 2131165235;

    public static final int abc_ic_star_half_black_16dp = 2131165236;

    public static final int abc_ic_star_half_black_36dp = 2131165237;

    public static final int abc_ic_star_half_black_48dp = 2131165238;

    public static final int abc_ic_voice_search_api_material = 2131165239;

    public static final int abc_item_background_holo_dark = 2131165240;

    public static final int abc_item_background_holo_light = 2131165241;

    public static final int abc_list_divider_material = 2131165242;

    /**
     * Set to 2131165243 in the static initializer, between the inline 2131165242 and 2131165244.
     */
    public static final int abc_list_divider_mtrl_alpha;

    public static final int abc_list_focused_holo = 2131165244;

    public static final int abc_list_longpressed_holo = 2131165245;

    public static final int abc_list_pressed_holo_dark = 2131165246;

    public static final int abc_list_pressed_holo_light = 2131165247;

    public static final int abc_list_selector_background_transition_holo_dark = 2131165248;

    public static final int abc_list_selector_background_transition_holo_light = 2131165249;

    public static final int abc_list_selector_disabled_holo_dark = 2131165250;

    public static final int abc_list_selector_disabled_holo_light = 2131165251;

    public static final int abc_list_selector_holo_dark = 2131165252;

    public static final int abc_list_selector_holo_light = 2131165253;

    /**
     * Five blank finals in a row, 2131165254 to 2131165258, right after the inline 2131165253.
     */
    public static final int abc_menu_hardkey_panel_mtrl_mult;

    public static final int abc_popup_background_mtrl_mult;

    public static final int abc_ratingbar_indicator_material;

    public static final int abc_ratingbar_material;

    public static final int abc_ratingbar_small_material;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165259;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165260;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165261;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131165262;

    public static final int abc_scrubber_track_mtrl_alpha = 2131165263;

    /**
     * Eight blank finals, set to 2131165264 through 2131165271, between 2131165263 above and the
     * inline 2131165272.
     */
    public static final int abc_seekbar_thumb_material;

    public static final int abc_seekbar_tick_mark_material;

    public static final int abc_seekbar_track_material;

    public static final int abc_spinner_mtrl_am_alpha;

    public static final int abc_spinner_textfield_background_material;

    public static final int abc_switch_thumb_material;

    public static final int abc_switch_track_mtrl_alpha;

    public static final int abc_tab_indicator_material;

    public static final int abc_tab_indicator_mtrl_alpha = 2131165272;

    /**
     * This starts the longest block of blank finals, twelve fields set to 2131165273 through
     * 2131165284. It ends just before the inline 2131165285.
     */
    public static final int abc_text_cursor_material;

    public static final int abc_text_select_handle_left_mtrl_dark;

    public static final int abc_text_select_handle_left_mtrl_light;

    public static final int abc_text_select_handle_middle_mtrl_dark;

    public static final int abc_text_select_handle_middle_mtrl_light;

    public static final int abc_text_select_handle_right_mtrl_dark;

    public static final int abc_text_select_handle_right_mtrl_light;

    public static final int abc_textfield_activated_mtrl_alpha;

    public static final int abc_textfield_default_mtrl_alpha;

    public static final int abc_textfield_search_activated_mtrl_alpha;

    public static final int abc_textfield_search_default_mtrl_alpha;

    public static final int abc_textfield_search_material;

    /**
     * 2131165285 closes the unbroken run that began at 2131165200.
     */
    public static final int abc_vector_test = 2131165285;

    /**
     * The numbering jumps from 2131165285 to 2131165323, so the 37 values in between belong to no
     * field here.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165323;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165324;

    public static final int btn_checkbox_unchecked_mtrl = 2131165325;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165326;

    /**
     * 2131165327 is skipped: the checkbox fields end at 2131165326 and the radio fields start at
     * 2131165328.
     */
    public static final int btn_radio_off_mtrl = 2131165328;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131165329;

    public static final int btn_radio_on_mtrl = 2131165330;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131165331;

    /**
     * Jumps from 2131165331 to 2131165390. The notification fields then run without a hole up to
     * 2131165401.
     */
    public static final int notification_action_background = 2131165390;

    public static final int notification_bg = 2131165391;

    public static final int notification_bg_low = 2131165392;

    public static final int notification_bg_low_normal = 2131165393;

    public static final int notification_bg_low_pressed = 2131165394;

    public static final int notification_bg_normal = 2131165395;

    public static final int notification_bg_normal_pressed = 2131165396;

    public static final int notification_icon_background = 2131165397;

    public static final int notification_template_icon_bg = 2131165398;

    public static final int notification_template_icon_low_bg = 2131165399;

    public static final int notification_tile_bg = 2131165400;

    public static final int notify_panel_notification_icon_bg = 2131165401;

    /**
     * Jumps from 2131165401 to 2131165435. These last two inline fields hold the highest values in
     * the class.
     */
    public static final int tooltip_frame_dark = 2131165435;

    public static final int tooltip_frame_light = 2131165436;

    static {
        // Runs once when the class is initialized and is the only place that gives each blank
        // final its value. Java rejects a blank static final left unset or set twice, so each line
        // here must stay paired with one declaration above. No assignment reads another field, so
        // the order does not change any result.
        abc_ab_share_pack_mtrl_alpha = 2131165200;
        abc_btn_borderless_material = 2131165202;
        abc_btn_check_material = 2131165203;
        abc_btn_check_material_anim = 2131165204;
        abc_btn_colored_material = 2131165207;
        abc_btn_default_mtrl_shape = 2131165208;
        abc_btn_radio_material = 2131165209;
        abc_btn_radio_material_anim = 2131165210;
        abc_cab_background_internal_bg = 2131165215;
        abc_cab_background_top_material = 2131165216;
        abc_cab_background_top_mtrl_alpha = 2131165217;
        abc_dialog_material_background = 2131165219;
        abc_edit_text_material = 2131165220;
        abc_ic_ab_back_material = 2131165221;
        abc_ic_commit_search_api_mtrl_alpha = 2131165224;
        abc_ic_menu_copy_mtrl_am_alpha = 2131165226;
        abc_ic_menu_cut_mtrl_alpha = 2131165227;
        abc_ic_menu_paste_mtrl_am_alpha = 2131165229;
        abc_ic_menu_selectall_mtrl_alpha = 2131165230;
        abc_ic_menu_share_mtrl_alpha = 2131165231;
        abc_list_divider_mtrl_alpha = 2131165243;
        abc_menu_hardkey_panel_mtrl_mult = 2131165254;
        abc_popup_background_mtrl_mult = 2131165255;
        abc_ratingbar_indicator_material = 2131165256;
        abc_ratingbar_material = 2131165257;
        abc_ratingbar_small_material = 2131165258;
        abc_seekbar_thumb_material = 2131165264;
        abc_seekbar_tick_mark_material = 2131165265;
        abc_seekbar_track_material = 2131165266;
        abc_spinner_mtrl_am_alpha = 2131165267;
        abc_spinner_textfield_background_material = 2131165268;
        abc_switch_thumb_material = 2131165269;
        abc_switch_track_mtrl_alpha = 2131165270;
        abc_tab_indicator_material = 2131165271;
        abc_text_cursor_material = 2131165273;
        abc_text_select_handle_left_mtrl_dark = 2131165274;
        abc_text_select_handle_left_mtrl_light = 2131165275;
        abc_text_select_handle_middle_mtrl_dark = 2131165276;
        abc_text_select_handle_middle_mtrl_light = 2131165277;
        abc_text_select_handle_right_mtrl_dark = 2131165278;
        abc_text_select_handle_right_mtrl_light = 2131165279;
        abc_textfield_activated_mtrl_alpha = 2131165280;
        abc_textfield_default_mtrl_alpha = 2131165281;
        abc_textfield_search_activated_mtrl_alpha = 2131165282;
        abc_textfield_search_default_mtrl_alpha = 2131165283;
        abc_textfield_search_material = 2131165284;
    }
}
