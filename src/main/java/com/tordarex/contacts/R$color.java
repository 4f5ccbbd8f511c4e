package com.tordarex.contacts;

/**
 * Resource IDs for color values and color state lists. Each int is an identifier, not an ARGB
 * value; resolve it through Resources or ContextCompat before drawing.
 */
public final class R$color {
    /**
     * IDs follow the Android 0xPPTTEEEE layout: package byte 0x7f, type byte, then entry index.
     * All colors here share the type byte 0x7f0b... range, so 2131361792 is entry 0 of this type.
     */
    public static final int action_bar_button_text_color = 2131361792;
    /**
     * IDs from 2131362061 upward sit after the plain color entries; they likely point to XML
     * selector files rather than single colors, so resolve them as ColorStateList.
     */
    public static final int action_tab_text_baidu_light = 2131362061;
    public static final int attachment_menu_item_color = 2131361794;
    public static final int attachment_viewpager_bg_color = 2131361795;
    /**
     * Fields are sorted by name, not by ID, and gaps in the sequence are entries with no field
     * here; never infer one ID from its neighbour.
     */
    public static final int background = 2131361797;
    public static final int background_pressed = 2131361798;
    public static final int background_primary = 2131361799;
    public static final int background_social_updates = 2131361800;
    public static final int baidu_window_background = 2131361801;
    public static final int banner_text_color = 2131361802;
    public static final int bless_list_item_msg_text_color = 2131361804;
    public static final int bless_msg_text_color = 2131361805;
    public static final int button_color_black = 2131361809;
    public static final int call_detail_reject_blacklist_text = 2131361810;
    public static final int call_log_filter_expand_shadow_textcolor = 2131361811;
    public static final int call_log_header_color = 2131361812;
    public static final int call_log_missed_call_highlight_color = 2131361813;
    public static final int call_log_primary_background_color = 2131361814;
    public static final int call_log_primary_text_color = 2131361815;
    public static final int call_log_secondary_background_color = 2131361816;
    public static final int call_log_secondary_ringonce_text_color = 2131361817;
    public static final int call_log_secondary_text_color = 2131361818;
    public static final int call_log_text_pressed_color = 2131361819;
    public static final int call_log_timeline_color = 2131361820;
    public static final int call_log_voicemail_highlight_color = 2131361821;
    public static final int call_log_voicemail_status_action_text_color = 2131361822;
    public static final int call_log_voicemail_status_background_color = 2131361823;
    public static final int call_log_voicemail_status_text_color = 2131361824;
    public static final int cld_action_menu_item_text_baidu_light = 2131361831;
    public static final int cld_action_menu_item_text_shadow_baidu_light = 2131361832;
    /**
     * The selected and unselected tab colors below are separate entries from this one; changing
     * one does not change the others.
     */
    public static final int cld_action_tab_text_baidu_light = 2131362063;
    public static final int cld_action_tab_text_selected_baidu_light = 2131361833;
    public static final int cld_action_tab_text_unselected_baidu_light = 2131361834;
    public static final int cld_baidu_blue_light = 2131361835;
    public static final int cld_bright_foreground_baidu_light = 2131361836;
    public static final int cld_bright_foreground_disabled_baidu_light = 2131361837;
    public static final int cld_dim_foreground_baidu_light = 2131361838;
    public static final int cld_dim_foreground_disabled_baidu_light = 2131361839;
    /**
     * Like the other IDs at 2131362061 and above, this one may resolve to a state list, so
     * getColor on it returns only the default state.
     */
    public static final int cld_primary_text_baidu_light = 2131362064;
    public static final int cld_secondary_text_baidu_light = 2131362065;
    /**
     * Paired with color_of_slot_two; code that picks a color by slot index must keep both entries
     * defined.
     */
    public static final int color_of_slot_one = 2131361840;
    public static final int color_of_slot_two = 2131361841;
    public static final int compose_message_bg_color = 2131361842;
    public static final int compose_message_divider_line_dark = 2131361843;
    public static final int compose_message_list_cache_color_hint = 2131361844;
    public static final int compose_message_subject_text_color = 2131361845;
    public static final int compose_message_text_color_normal = 2131361846;
    public static final int contact_count_text_color = 2131361847;
    public static final int contact_delete_title_text_color = 2131361848;
    public static final int contact_detail_org_title_color = 2131361849;
    public static final int contact_detail_viewpager_background = 2131361850;
    public static final int contact_editor_actionbar_text_color = 2131361851;
    public static final int contact_profile_header_text_color = 2131361852;
    public static final int contact_profile_number_text_color = 2131361853;
    public static final int contact_tile_shadow_box_color = 2131361854;
    public static final int contacts_action_bar_hint_textcolor = 2131361855;
    public static final int contacts_background = 2131361856;
    public static final int contacts_index_text_color = 2131362066;
    public static final int contacts_index_text_color_disabled = 2131361857;
    public static final int contacts_index_text_color_normal = 2131361858;
    public static final int contacts_quick_dial_pad_textcolor = 2131361859;
    public static final int contacts_section_divider_textcolor = 2131361860;
    public static final int content_mask = 2131361861;
    public static final int conversation_list_item_from_text_color = 2131361862;
    public static final int conversation_list_item_subject_text_color = 2131361863;
    public static final int conversation_list_item_unread_text_color = 2131361864;
    public static final int conversation_list_message_count_color = 2131361865;
    public static final int conversation_list_multi_select_button_color_normal = 2131361866;
    public static final int conversation_list_select_count_text_color = 2131361867;
    public static final int custom_actionbar_background = 2131361868;
    public static final int detail_tab_carousel_tab_label_color = 2131361870;
    public static final int detail_update_tab_text_color = 2131361871;
    public static final int dialer_search_name_text_normal_color = 2131361872;
    public static final int dialer_search_no_result_text_color = 2131361873;
    public static final int dialer_search_number_text_normal_color = 2131361874;
    public static final int dialpad_edit_text_color = 2131361875;
    public static final int dialtacts_secondary_text_color = 2131361876;
    public static final int draft_text_color = 2131361877;
    public static final int edit_slide_divider_line_dark = 2131361881;
    public static final int image_placeholder = 2131361891;
    public static final int index_background = 2131361892;
    public static final int index_float_hint_small_dark = 2131361893;
    public static final int index_float_hint_small_light = 2131361894;
    public static final int index_light_text = 2131361895;
    public static final int index_normal_text_dark = 2131361896;
    public static final int index_normal_text_dark_s = 2131361897;
    public static final int index_normal_text_light = 2131361898;
    public static final int list_item_prefix_highlight_color = 2131361900;
    public static final int list_loading_text_color = 2131361901;
    public static final int message_list_item_date_text_color = 2131361905;
    public static final int message_list_item_timing_text_color = 2131361906;
    public static final int message_list_multi_select_cache_color_hint = 2131361907;
    public static final int message_list_text_color = 2131361908;
    public static final int mms_notification_primary_textcolor = 2131361909;
    public static final int mms_notification_secondary_textcolor = 2131361910;
    public static final int mms_notification_subject_textcolor = 2131361911;
    public static final int mms_textappearance_highlight_textcolor = 2131361912;
    public static final int mms_textappearance_link_textcolor = 2131361913;
    public static final int multiple_account_primary_text_color = 2131361914;
    public static final int multiple_account_secondary_text_color = 2131361915;
    public static final int navigation_dropdown_header_textcolor = 2131361916;
    public static final int people_app_theme_color = 2131361917;
    public static final int people_contact_tile_status_color = 2131361918;
    public static final int popup_notice_navigator_text_color = 2131361919;
    /**
     * The _normal and _pressed variants below are separate plain colors, while this ID is in the
     * state-list range and may combine them.
     */
    public static final int primary_text_color = 2131362067;
    public static final int primary_text_color_normal = 2131361921;
    public static final int primary_text_color_pressed = 2131361922;
    public static final int primary_text_dark = 2131362068;
    public static final int primary_text_dark_disable_only = 2131362069;
    public static final int primary_text_dark_focused = 2131362070;
    public static final int primary_text_dark_nodisable = 2131362071;
    public static final int primary_text_light = 2131362073;
    public static final int primary_text_light_disable_only = 2131362074;
    public static final int primary_text_light_nodisable = 2131362075;
    public static final int profile_center_plugin_item_text_color = 2131361924;
    public static final int quick_hint_count_color = 2131361925;
    public static final int quick_hint_text_color = 2131361926;
    public static final int quick_text_color_disabled = 2131361927;
    public static final int quick_text_color_enabled = 2131361928;
    public static final int quickcontact_list_background = 2131361929;
    public static final int quickcontact_list_divider = 2131361930;
    public static final int quickcontact_tab_indicator = 2131361931;
    public static final int recent_contact_bar_bg_color = 2131361932;
    public static final int recent_contact_btn_text_color = 2131361933;
    public static final int recent_contact_btn_text_color_pressed = 2131361934;
    public static final int recent_contact_btn_text_color_selected = 2131361935;
    /**
     * A selector ID in the state-list range; the three recent_contact_btn colors above are its
     * likely inputs.
     */
    public static final int recent_contact_btn_text_selector = 2131362076;
    public static final int search_cache_color_hint = 2131361936;
    public static final int search_widget_background = 2131361937;
    public static final int secondary_text_color = 2131362077;
    public static final int secondary_text_color_normal = 2131361938;
    public static final int secondary_text_color_pressed = 2131361939;
    public static final int section_header_text_color = 2131361940;
    public static final int shortcut_overlay_text_background = 2131361941;
    public static final int sim_list_background = 2131361942;
    public static final int sim_list_cache_hint_color = 2131361943;
    public static final int sim_list_item_date_text_color = 2131361944;
    public static final int sim_list_item_text_color = 2131361945;
    public static final int sim_message_item_background_color = 2131361946;
    public static final int sim_phone_number_text_color = 2131361947;
    public static final int simcard_capacity_text_color = 2131361948;
    public static final int slide_show_button_text_color = 2131361949;
    public static final int slide_show_text_view_color = 2131361950;
    public static final int smart_highlight_color = 2131361951;
    public static final int stream_item_stripe_color = 2131361955;
    public static final int tab_widget_text_color = 2131361956;
    public static final int template_sms_text_color = 2131361957;
    public static final int textColorIconOverlay = 2131361958;
    public static final int textColorIconOverlayShadow = 2131361959;
    public static final int text_color_white = 2131361960;
    public static final int textappearance_secondary_textcolor = 2131361961;
    public static final int timeline_color = 2131361965;
    public static final int timestamp_color = 2131361966;
    public static final int translucent_background = 2131361967;
    /**
     * Resolving this ID yields a color value, not the constant 0; compare colors, not IDs.
     */
    public static final int transparent = 2131361968;
    public static final int voicemail_playback_seek_bar_already_played = 2131361969;
    public static final int voicemail_playback_seek_bar_yet_to_play = 2131361970;
    public static final int voicemail_playback_ui_background = 2131361971;
    public static final int widget_sender_text_color_read = 2131361978;
    public static final int widget_sender_text_color_unread = 2131361979;
    public static final int widget_subject_text_color_read = 2131361980;
    public static final int widget_subject_text_color_unread = 2131361981;
    public static final int yellowpages_header_text_color = 2131361986;
    public static final int yellowpages_list_item_text_color = 2131361987;
    public static final int yellowpages_search_devide_color = 2131361988;
    public static final int yi_action_bar_title_shadow = 2131361989;
    public static final int yi_action_tab_text_selected_baidu_light = 2131361990;
    public static final int yi_background_baidu_dark = 2131361991;
    public static final int yi_background_baidu_light = 2131361992;
    public static final int yi_baidu_blue_bright = 2131361993;
    public static final int yi_baidu_blue_dark = 2131361994;
    public static final int yi_baidu_blue_light = 2131361995;
    public static final int yi_baidu_green_dark = 2131361996;
    public static final int yi_baidu_green_light = 2131361997;
    public static final int yi_baidu_orange_dark = 2131361998;
    public static final int yi_baidu_orange_light = 2131361999;
    public static final int yi_baidu_purple = 2131362000;
    public static final int yi_baidu_red_dark = 2131362001;
    public static final int yi_baidu_red_light = 2131362002;
    public static final int yi_blue_header_text_baidu_light = 2131362003;
    public static final int yi_bright_foreground_baidu_dark = 2131362004;
    public static final int yi_bright_foreground_baidu_light = 2131362005;
    public static final int yi_bright_foreground_disabled_baidu_dark = 2131362006;
    public static final int yi_bright_foreground_disabled_baidu_light = 2131362007;
    public static final int yi_bright_foreground_inverse_baidu_dark = 2131362008;
    public static final int yi_bright_foreground_inverse_baidu_light = 2131362009;
    /**
     * The yi_btn_* IDs are in the state-list range; each matches a disable, normal and press
     * triple among the yi_button_* colors.
     */
    public static final int yi_btn_blue = 2131362078;
    public static final int yi_btn_default = 2131362079;
    public static final int yi_btn_green = 2131362080;
    public static final int yi_btn_red = 2131362081;
    public static final int yi_button_blue_disable = 2131362010;
    public static final int yi_button_blue_normal = 2131362011;
    public static final int yi_button_blue_press = 2131362012;
    public static final int yi_button_default_disable = 2131362013;
    public static final int yi_button_default_normal = 2131362014;
    public static final int yi_button_default_press = 2131362015;
    public static final int yi_button_green_disable = 2131362016;
    public static final int yi_button_green_normal = 2131362017;
    public static final int yi_button_green_press = 2131362018;
    public static final int yi_button_list_disable = 2131362019;
    public static final int yi_button_list_normal = 2131362020;
    public static final int yi_button_list_press = 2131362021;
    public static final int yi_button_red_disable = 2131362022;
    public static final int yi_button_red_normal = 2131362023;
    public static final int yi_button_red_press = 2131362024;
    public static final int yi_dark_action_bar_title = 2131362025;
    public static final int yi_dim_foreground_baidu_dark = 2131362026;
    public static final int yi_dim_foreground_baidu_light = 2131362027;
    public static final int yi_dim_foreground_disabled_baidu_dark = 2131362028;
    public static final int yi_dim_foreground_disabled_baidu_light = 2131362029;
    public static final int yi_dim_foreground_inverse_baidu_dark = 2131362030;
    public static final int yi_dim_foreground_inverse_baidu_light = 2131362031;
    public static final int yi_dim_foreground_inverse_disabled_baidu_dark = 2131362032;
    public static final int yi_dim_foreground_inverse_disabled_baidu_light = 2131362033;
    public static final int yi_dim_foreground_light = 2131362034;
    public static final int yi_dim_foreground_light_disabled = 2131362035;
    public static final int yi_dim_foreground_light_inverse = 2131362036;
    public static final int yi_dim_foreground_light_inverse_disabled = 2131362037;
    public static final int yi_edit_text_color_baidu_light = 2131362082;
    /**
     * yi_edittext and yi_edittext_hint are state-list IDs; the _disable, _normal and _press colors
     * nearby are separate entries.
     */
    public static final int yi_edittext = 2131362083;
    public static final int yi_edittext_disable = 2131362038;
    public static final int yi_edittext_hint = 2131362084;
    public static final int yi_edittext_hint_disable = 2131362039;
    public static final int yi_edittext_hint_normal = 2131362040;
    public static final int yi_edittext_hint_press = 2131362041;
    public static final int yi_edittext_normal = 2131362042;
    public static final int yi_edittext_press = 2131362043;
    public static final int yi_group_button_dialog_focused_baidu_dark = 2131362044;
    public static final int yi_group_button_dialog_focused_baidu_light = 2131362045;
    public static final int yi_group_button_dialog_pressed_baidu_dark = 2131362046;
    public static final int yi_group_button_dialog_pressed_baidu_light = 2131362047;
    public static final int yi_highlighted_text_baidu_dark = 2131362048;
    public static final int yi_highlighted_text_baidu_light = 2131362049;
    public static final int yi_hint_foreground_baidu_dark = 2131362050;
    public static final int yi_hint_foreground_baidu_light = 2131362051;
    public static final int yi_link_text_baidu_dark = 2131362052;
    public static final int yi_link_text_baidu_light = 2131362053;
    public static final int yi_list_item = 2131362085;
    public static final int yi_list_section_divider_text_light = 2131362054;
    public static final int yi_primary_text_baidu_dark = 2131362086;
    public static final int yi_primary_text_baidu_light = 2131362087;
    public static final int yi_primary_text_dark_disable_only = 2131362088;
    public static final int yi_primary_text_disable_only_baidu_dark = 2131362089;
    public static final int yi_primary_text_disable_only_baidu_light = 2131362090;
    public static final int yi_primary_text_light = 2131362091;
    public static final int yi_primary_text_light_disable_only = 2131362092;
    public static final int yi_primary_text_light_nodisable = 2131362093;
    public static final int yi_primary_text_list = 2131362094;
    public static final int yi_primary_text_nodisable_baidu_dark = 2131362095;
    public static final int yi_primary_text_nodisable_baidu_light = 2131362096;
    public static final int yi_secondary_text_baidu_dark = 2131362097;
    public static final int yi_secondary_text_baidu_light = 2131362098;
    public static final int yi_secondary_text_light = 2131362099;
    public static final int yi_secondary_text_list = 2131362100;
    public static final int yi_secondary_text_nodisable_baidu_dark = 2131362101;
    public static final int yi_secondary_text_nodisable_baidu_light = 2131362102;
    public static final int yi_status_bar_event_content = 2131362055;
    public static final int yi_status_bar_event_content_title = 2131362056;
    public static final int yi_tab_indicator_text = 2131362103;
    public static final int yi_tertiary_text_baidu_dark = 2131362104;
    public static final int yi_tertiary_text_baidu_light = 2131362105;
    public static final int yi_text_blue1 = 2131362057;
    public static final int yi_text_grey1 = 2131362058;
    public static final int yi_text_grey2 = 2131362059;
    public static final int yi_text_red1 = 2131362060;
    public static final int yi_title_text_dark = 2131362106;

    /**
     * Holds only constants; creating an instance adds nothing.
     */
    public R$color() {
    }

}
