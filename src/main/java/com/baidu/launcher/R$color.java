package com.baidu.launcher;

/**
 * Generated color resource IDs. They are constant ints, so they can be used as switch case labels.
 * Because callers hold copies of these values, renumbering means recompiling every class that uses
 * them.
 */
public final class R$color {
    public static final int action_bar_button_text_color = 0x7f0a0000;
    /**
     * The IDs in this class fall into two runs. Some names sit in a high run starting at
     * 0x7f0a010d, the rest in a low run starting at 0x7f0a0000. A field's place in the listing
     * says nothing about where its number falls.
     */
    public static final int action_tab_text_baidu_light = 0x7f0a010d;
    public static final int app_store_text = 0x7f0a010e;
    public static final int appwidget_error_color = 0x7f0a0001;
    public static final int attachment_menu_item_color = 0x7f0a0002;
    public static final int attachment_viewpager_bg_color = 0x7f0a0003;
    public static final int back_state_pressed = 0x7f0a0004;
    /**
     * The top byte 0x7f is the same in every ID here, and the next byte 0x0a is the same across
     * this whole class. Code that tells colors apart must compare the full int.
     */
    public static final int background = 0x7f0a0005;
    public static final int background_pressed = 0x7f0a0006;
    public static final int background_primary = 0x7f0a0007;
    public static final int background_social_updates = 0x7f0a0008;
    public static final int baidu_window_background = 0x7f0a0009;
    public static final int banner_text_color = 0x7f0a000a;
    public static final int black = 0x7f0a000b;
    public static final int bless_list_item_msg_text_color = 0x7f0a000c;
    public static final int bless_msg_text_color = 0x7f0a000d;
    public static final int bright_foreground_disabled_holo_light = 0x7f0a000e;
    public static final int bright_foreground_holo_light = 0x7f0a000f;
    public static final int bubble_dark_background = 0x7f0a0010;
    public static final int button_color_black = 0x7f0a0011;
    public static final int call_detail_reject_blacklist_text = 0x7f0a0012;
    public static final int call_log_filter_expand_shadow_textcolor = 0x7f0a0013;
    public static final int call_log_header_color = 0x7f0a0014;
    public static final int call_log_missed_call_highlight_color = 0x7f0a0015;
    public static final int call_log_primary_background_color = 0x7f0a0016;
    public static final int call_log_primary_text_color = 0x7f0a0017;
    public static final int call_log_secondary_background_color = 0x7f0a0018;
    public static final int call_log_secondary_ringonce_text_color = 0x7f0a0019;
    public static final int call_log_secondary_text_color = 0x7f0a001a;
    public static final int call_log_text_pressed_color = 0x7f0a001b;
    public static final int call_log_timeline_color = 0x7f0a001c;
    public static final int call_log_voicemail_highlight_color = 0x7f0a001d;
    public static final int call_log_voicemail_status_action_text_color = 0x7f0a001e;
    public static final int call_log_voicemail_status_background_color = 0x7f0a001f;
    public static final int call_log_voicemail_status_text_color = 0x7f0a0020;
    public static final int circle_progress_1 = 0x7f0a0021;
    public static final int circle_progress_1_light = 0x7f0a0022;
    public static final int circle_progress_2 = 0x7f0a0023;
    public static final int circle_progress_2_light = 0x7f0a0024;
    public static final int circle_progress_3 = 0x7f0a0025;
    public static final int circle_progress_3_light = 0x7f0a0026;
    public static final int cld_action_menu_item_text_baidu_light = 0x7f0a0027;
    public static final int cld_action_menu_item_text_shadow_baidu_light = 0x7f0a0028;
    public static final int cld_action_tab_text_baidu_light = 0x7f0a010f;
    public static final int cld_action_tab_text_selected_baidu_light = 0x7f0a0029;
    public static final int cld_action_tab_text_unselected_baidu_light = 0x7f0a002a;
    public static final int cld_baidu_blue_light = 0x7f0a002b;
    public static final int cld_bright_foreground_baidu_light = 0x7f0a002c;
    public static final int cld_bright_foreground_disabled_baidu_light = 0x7f0a002d;
    public static final int cld_dim_foreground_baidu_light = 0x7f0a002e;
    public static final int cld_dim_foreground_disabled_baidu_light = 0x7f0a002f;
    public static final int cld_primary_text_baidu_light = 0x7f0a0110;
    public static final int cld_secondary_text_baidu_light = 0x7f0a0111;
    public static final int color_of_slot_one = 0x7f0a0030;
    public static final int color_of_slot_two = 0x7f0a0031;
    public static final int compose_message_bg_color = 0x7f0a0032;
    public static final int compose_message_divider_line_dark = 0x7f0a0033;
    public static final int compose_message_list_cache_color_hint = 0x7f0a0034;
    public static final int compose_message_subject_text_color = 0x7f0a0035;
    public static final int compose_message_text_color_normal = 0x7f0a0036;
    public static final int contact_count_text_color = 0x7f0a0037;
    public static final int contact_delete_title_text_color = 0x7f0a0038;
    public static final int contact_detail_org_title_color = 0x7f0a0039;
    public static final int contact_detail_viewpager_background = 0x7f0a003a;
    public static final int contact_editor_actionbar_text_color = 0x7f0a003b;
    public static final int contact_profile_header_text_color = 0x7f0a003c;
    public static final int contact_profile_number_text_color = 0x7f0a003d;
    public static final int contact_tile_shadow_box_color = 0x7f0a003e;
    public static final int contacts_action_bar_hint_textcolor = 0x7f0a003f;
    public static final int contacts_background = 0x7f0a0040;
    public static final int contacts_index_text_color = 0x7f0a0112;
    public static final int contacts_index_text_color_disabled = 0x7f0a0041;
    public static final int contacts_index_text_color_normal = 0x7f0a0042;
    public static final int contacts_quick_dial_pad_textcolor = 0x7f0a0043;
    public static final int contacts_section_divider_textcolor = 0x7f0a0044;
    public static final int content_mask = 0x7f0a0045;
    public static final int conversation_list_item_from_text_color = 0x7f0a0046;
    public static final int conversation_list_item_subject_text_color = 0x7f0a0047;
    public static final int conversation_list_item_unread_text_color = 0x7f0a0048;
    public static final int conversation_list_message_count_color = 0x7f0a0049;
    public static final int conversation_list_multi_select_button_color_normal = 0x7f0a004a;
    public static final int conversation_list_select_count_text_color = 0x7f0a004b;
    public static final int custom_actionbar_background = 0x7f0a004c;
    public static final int delete_color_filter = 0x7f0a004d;
    public static final int detail_tab_carousel_tab_label_color = 0x7f0a004e;
    public static final int detail_update_tab_text_color = 0x7f0a004f;
    public static final int dialer_search_name_text_normal_color = 0x7f0a0050;
    public static final int dialer_search_no_result_text_color = 0x7f0a0051;
    public static final int dialer_search_number_text_normal_color = 0x7f0a0052;
    public static final int dialpad_edit_text_color = 0x7f0a0053;
    public static final int dialtacts_secondary_text_color = 0x7f0a0054;
    public static final int draft_text_color = 0x7f0a0055;
    public static final int drag_view_multiply_color = 0x7f0a0056;
    public static final int edit_body_color = 0x7f0a0057;
    public static final int edit_body_hint_color = 0x7f0a0058;
    public static final int edit_slide_divider_line_dark = 0x7f0a0059;
    /**
     * The numbering jumps here, from 0x7f0a005a to 0x7f0a0061. IDs are not contiguous, so never
     * get a neighbouring color by adding or subtracting from an ID.
     */
    public static final int feedback_background = 0x7f0a005a;
    public static final int half_transparent = 0x7f0a0061;
    public static final int icon_press = 0x7f0a0062;
    public static final int image_placeholder = 0x7f0a0063;
    public static final int index_background = 0x7f0a0064;
    public static final int index_float_hint_small_dark = 0x7f0a0065;
    public static final int index_float_hint_small_light = 0x7f0a0066;
    public static final int index_light_text = 0x7f0a0067;
    public static final int index_normal_text_dark = 0x7f0a0068;
    public static final int index_normal_text_dark_s = 0x7f0a0069;
    public static final int index_normal_text_light = 0x7f0a006a;
    public static final int indexview_text_select_color = 0x7f0a006b;
    public static final int list_item_prefix_highlight_color = 0x7f0a006c;
    public static final int list_loading_text_color = 0x7f0a006d;
    /**
     * The names are the resource names as they stand, spelling included. Renaming a field also
     * means renaming the resource, or lookups by name will fail.
     */
    public static final int menu_backgroud = 0x7f0a006e;
    public static final int menu_item_pressed = 0x7f0a006f;
    public static final int menu_text_color = 0x7f0a0070;
    public static final int message_list_item_date_text_color = 0x7f0a0071;
    public static final int message_list_item_timing_text_color = 0x7f0a0072;
    public static final int message_list_multi_select_cache_color_hint = 0x7f0a0073;
    public static final int message_list_text_color = 0x7f0a0074;
    public static final int mms_notification_primary_textcolor = 0x7f0a0075;
    public static final int mms_notification_secondary_textcolor = 0x7f0a0076;
    public static final int mms_notification_subject_textcolor = 0x7f0a0077;
    public static final int mms_textappearance_highlight_textcolor = 0x7f0a0078;
    public static final int mms_textappearance_link_textcolor = 0x7f0a0079;
    public static final int multiple_account_primary_text_color = 0x7f0a007a;
    public static final int multiple_account_secondary_text_color = 0x7f0a007b;
    public static final int navigation_dropdown_header_textcolor = 0x7f0a007c;
    public static final int people_app_theme_color = 0x7f0a007d;
    public static final int people_contact_tile_status_color = 0x7f0a007e;
    public static final int popup_notice_navigator_text_color = 0x7f0a007f;
    public static final int pressed_view_color = 0x7f0a0080;
    /**
     * This name is in the high run, while primary_text_color_normal and primary_text_color_pressed
     * just below are in the low run. Fields with similar names can sit far apart in value.
     */
    public static final int primary_text_color = 0x7f0a0113;
    public static final int primary_text_color_normal = 0x7f0a0081;
    public static final int primary_text_color_pressed = 0x7f0a0082;
    public static final int primary_text_dark = 0x7f0a0114;
    public static final int primary_text_dark_disable_only = 0x7f0a0115;
    public static final int primary_text_dark_focused = 0x7f0a0116;
    public static final int primary_text_dark_nodisable = 0x7f0a0117;
    public static final int primary_text_holo_light = 0x7f0a0118;
    public static final int primary_text_light = 0x7f0a0119;
    public static final int primary_text_light2 = 0x7f0a0083;
    public static final int primary_text_light_disable_only = 0x7f0a011a;
    public static final int primary_text_light_nodisable = 0x7f0a011b;
    public static final int profile_center_plugin_item_text_color = 0x7f0a0084;
    public static final int quick_hint_count_color = 0x7f0a0085;
    public static final int quick_hint_text_color = 0x7f0a0086;
    public static final int quick_text_color_disabled = 0x7f0a0087;
    public static final int quick_text_color_enabled = 0x7f0a0088;
    public static final int quickcontact_list_background = 0x7f0a0089;
    public static final int quickcontact_list_divider = 0x7f0a008a;
    public static final int quickcontact_tab_indicator = 0x7f0a008b;
    public static final int recent_contact_bar_bg_color = 0x7f0a008c;
    public static final int recent_contact_btn_text_color = 0x7f0a008d;
    public static final int recent_contact_btn_text_color_pressed = 0x7f0a008e;
    public static final int recent_contact_btn_text_color_selected = 0x7f0a008f;
    /**
     * This selector-named entry is in the high run, while its pressed and selected siblings above
     * are in the low run.
     */
    public static final int recent_contact_btn_text_selector = 0x7f0a011c;
    public static final int search_cache_color_hint = 0x7f0a0090;
    public static final int search_widget_background = 0x7f0a0091;
    public static final int secondary_text_color = 0x7f0a011d;
    public static final int secondary_text_color_normal = 0x7f0a0092;
    public static final int secondary_text_color_pressed = 0x7f0a0093;
    public static final int section_header_text_color = 0x7f0a0094;
    public static final int shortcut_overlay_text_background = 0x7f0a0095;
    public static final int sim_list_background = 0x7f0a0096;
    public static final int sim_list_cache_hint_color = 0x7f0a0097;
    public static final int sim_list_item_date_text_color = 0x7f0a0098;
    public static final int sim_list_item_text_color = 0x7f0a0099;
    public static final int sim_message_item_background_color = 0x7f0a009a;
    public static final int sim_phone_number_text_color = 0x7f0a009b;
    public static final int simcard_capacity_text_color = 0x7f0a009c;
    public static final int slide_show_button_text_color = 0x7f0a009d;
    public static final int slide_show_text_view_color = 0x7f0a009e;
    public static final int smart_highlight_color = 0x7f0a009f;
    public static final int store_bg_grey = 0x7f0a00a0;
    public static final int store_tab_text_color_normal = 0x7f0a00a1;
    public static final int store_tab_text_color_selected = 0x7f0a00a2;
    public static final int stream_item_stripe_color = 0x7f0a00a3;
    public static final int tab_widget_text_color = 0x7f0a00a4;
    public static final int template_sms_text_color = 0x7f0a00a5;
    public static final int textColorIconOverlay = 0x7f0a00a6;
    public static final int textColorIconOverlayShadow = 0x7f0a00a7;
    public static final int text_color_white = 0x7f0a00a8;
    public static final int textappearance_secondary_textcolor = 0x7f0a00a9;
    public static final int theme_actionbar_pressed = 0x7f0a00aa;
    public static final int theme_background = 0x7f0a00ab;
    public static final int theme_gray = 0x7f0a00ac;
    public static final int timeline_color = 0x7f0a00ad;
    public static final int timestamp_color = 0x7f0a00ae;
    public static final int translucent_background = 0x7f0a00af;
    public static final int transparent = 0x7f0a00b0;
    public static final int voicemail_playback_seek_bar_already_played = 0x7f0a00b1;
    public static final int voicemail_playback_seek_bar_yet_to_play = 0x7f0a00b2;
    public static final int voicemail_playback_ui_background = 0x7f0a00b3;
    public static final int wallpaper_bg = 0x7f0a00b4;
    public static final int wallpaper_foot_loadmore_text = 0x7f0a00b5;
    public static final int wallpaper_item_load_text = 0x7f0a00b6;
    public static final int wallpaper_title_bar_text = 0x7f0a00b7;
    public static final int weather_city_text_color = 0x7f0a00b8;
    public static final int white = 0x7f0a00b9;
    public static final int widget_sender_text_color_read = 0x7f0a00ba;
    public static final int widget_sender_text_color_unread = 0x7f0a00bb;
    public static final int widget_subject_text_color_read = 0x7f0a00bc;
    public static final int widget_subject_text_color_unread = 0x7f0a00bd;
    public static final int widget_title_color = 0x7f0a00be;
    public static final int widget_weather_shadow_color = 0x7f0a00bf;
    public static final int widget_weather_text_color = 0x7f0a00c0;
    public static final int widget_weather_text_hint = 0x7f0a00c1;
    public static final int yellowpages_header_text_color = 0x7f0a00c2;
    public static final int yellowpages_list_item_text_color = 0x7f0a00c3;
    public static final int yellowpages_search_devide_color = 0x7f0a00c4;
    /**
     * The yi_ entries mix both runs, for example yi_btn_blue at 0x7f0a011e next to
     * yi_button_blue_disable at 0x7f0a00da. Look each one up by name, not by range.
     */
    public static final int yi_action_bar_title_shadow = 0x7f0a00c5;
    public static final int yi_action_tab_text_selected_baidu_light = 0x7f0a00c6;
    public static final int yi_background_baidu_dark = 0x7f0a00c7;
    public static final int yi_background_baidu_light = 0x7f0a00c8;
    public static final int yi_baidu_blue_bright = 0x7f0a00c9;
    public static final int yi_baidu_blue_dark = 0x7f0a00ca;
    public static final int yi_baidu_blue_light = 0x7f0a00cb;
    public static final int yi_baidu_green_dark = 0x7f0a00cc;
    public static final int yi_baidu_green_light = 0x7f0a00cd;
    public static final int yi_baidu_orange_dark = 0x7f0a00ce;
    public static final int yi_baidu_orange_light = 0x7f0a00cf;
    public static final int yi_baidu_purple = 0x7f0a00d0;
    public static final int yi_baidu_red_dark = 0x7f0a00d1;
    public static final int yi_baidu_red_light = 0x7f0a00d2;
    public static final int yi_blue_header_text_baidu_light = 0x7f0a00d3;
    public static final int yi_bright_foreground_baidu_dark = 0x7f0a00d4;
    public static final int yi_bright_foreground_baidu_light = 0x7f0a00d5;
    public static final int yi_bright_foreground_disabled_baidu_dark = 0x7f0a00d6;
    public static final int yi_bright_foreground_disabled_baidu_light = 0x7f0a00d7;
    public static final int yi_bright_foreground_inverse_baidu_dark = 0x7f0a00d8;
    public static final int yi_bright_foreground_inverse_baidu_light = 0x7f0a00d9;
    /**
     * The yi_btn_ entries are in the high run, while the yi_button_ entries just below are in the
     * low run.
     */
    public static final int yi_btn_blue = 0x7f0a011e;
    public static final int yi_btn_default = 0x7f0a011f;
    public static final int yi_btn_green = 0x7f0a0120;
    public static final int yi_btn_red = 0x7f0a0121;
    public static final int yi_button_blue_disable = 0x7f0a00da;
    public static final int yi_button_blue_normal = 0x7f0a00db;
    public static final int yi_button_blue_press = 0x7f0a00dc;
    public static final int yi_button_default_disable = 0x7f0a00dd;
    public static final int yi_button_default_normal = 0x7f0a00de;
    public static final int yi_button_default_press = 0x7f0a00df;
    public static final int yi_button_green_disable = 0x7f0a00e0;
    public static final int yi_button_green_normal = 0x7f0a00e1;
    public static final int yi_button_green_press = 0x7f0a00e2;
    public static final int yi_button_list_disable = 0x7f0a00e3;
    public static final int yi_button_list_normal = 0x7f0a00e4;
    public static final int yi_button_list_press = 0x7f0a00e5;
    public static final int yi_button_red_disable = 0x7f0a00e6;
    public static final int yi_button_red_normal = 0x7f0a00e7;
    public static final int yi_button_red_press = 0x7f0a00e8;
    public static final int yi_dark_action_bar_title = 0x7f0a00e9;
    public static final int yi_dim_foreground_baidu_dark = 0x7f0a00ea;
    public static final int yi_dim_foreground_baidu_light = 0x7f0a00eb;
    public static final int yi_dim_foreground_disabled_baidu_dark = 0x7f0a00ec;
    public static final int yi_dim_foreground_disabled_baidu_light = 0x7f0a00ed;
    public static final int yi_dim_foreground_inverse_baidu_dark = 0x7f0a00ee;
    public static final int yi_dim_foreground_inverse_baidu_light = 0x7f0a00ef;
    public static final int yi_dim_foreground_inverse_disabled_baidu_dark = 0x7f0a00f0;
    public static final int yi_dim_foreground_inverse_disabled_baidu_light = 0x7f0a00f1;
    public static final int yi_dim_foreground_light = 0x7f0a00f2;
    public static final int yi_dim_foreground_light_disabled = 0x7f0a00f3;
    public static final int yi_dim_foreground_light_inverse = 0x7f0a00f4;
    public static final int yi_dim_foreground_light_inverse_disabled = 0x7f0a00f5;
    public static final int yi_edit_text_color_baidu_light = 0x7f0a0122;
    public static final int yi_edittext = 0x7f0a0123;
    public static final int yi_edittext_disable = 0x7f0a00f6;
    public static final int yi_edittext_hint = 0x7f0a0124;
    public static final int yi_edittext_hint_disable = 0x7f0a00f7;
    public static final int yi_edittext_hint_normal = 0x7f0a00f8;
    public static final int yi_edittext_hint_press = 0x7f0a00f9;
    public static final int yi_edittext_normal = 0x7f0a00fa;
    public static final int yi_edittext_press = 0x7f0a00fb;
    public static final int yi_group_button_dialog_focused_baidu_dark = 0x7f0a00fc;
    public static final int yi_group_button_dialog_focused_baidu_light = 0x7f0a00fd;
    public static final int yi_group_button_dialog_pressed_baidu_dark = 0x7f0a00fe;
    public static final int yi_group_button_dialog_pressed_baidu_light = 0x7f0a00ff;
    public static final int yi_highlighted_text_baidu_dark = 0x7f0a0100;
    public static final int yi_highlighted_text_baidu_light = 0x7f0a0101;
    public static final int yi_hint_foreground_baidu_dark = 0x7f0a0102;
    public static final int yi_hint_foreground_baidu_light = 0x7f0a0103;
    public static final int yi_link_text_baidu_dark = 0x7f0a0104;
    public static final int yi_link_text_baidu_light = 0x7f0a0105;
    public static final int yi_list_item = 0x7f0a0125;
    public static final int yi_list_section_divider_text_light = 0x7f0a0106;
    public static final int yi_primary_text_baidu_dark = 0x7f0a0126;
    public static final int yi_primary_text_baidu_light = 0x7f0a0127;
    public static final int yi_primary_text_dark_disable_only = 0x7f0a0128;
    public static final int yi_primary_text_disable_only_baidu_dark = 0x7f0a0129;
    public static final int yi_primary_text_disable_only_baidu_light = 0x7f0a012a;
    public static final int yi_primary_text_light = 0x7f0a012b;
    public static final int yi_primary_text_light_disable_only = 0x7f0a012c;
    public static final int yi_primary_text_light_nodisable = 0x7f0a012d;
    public static final int yi_primary_text_list = 0x7f0a012e;
    public static final int yi_primary_text_nodisable_baidu_dark = 0x7f0a012f;
    public static final int yi_primary_text_nodisable_baidu_light = 0x7f0a0130;
    public static final int yi_secondary_text_baidu_dark = 0x7f0a0131;
    public static final int yi_secondary_text_baidu_light = 0x7f0a0132;
    public static final int yi_secondary_text_light = 0x7f0a0133;
    public static final int yi_secondary_text_list = 0x7f0a0134;
    public static final int yi_secondary_text_nodisable_baidu_dark = 0x7f0a0135;
    public static final int yi_secondary_text_nodisable_baidu_light = 0x7f0a0136;
    public static final int yi_status_bar_event_content = 0x7f0a0107;
    public static final int yi_status_bar_event_content_title = 0x7f0a0108;
    public static final int yi_tab_indicator_text = 0x7f0a0137;
    public static final int yi_tertiary_text_baidu_dark = 0x7f0a0138;
    public static final int yi_tertiary_text_baidu_light = 0x7f0a0139;
    public static final int yi_text_blue1 = 0x7f0a0109;
    public static final int yi_text_grey1 = 0x7f0a010a;
    public static final int yi_text_grey2 = 0x7f0a010b;
    public static final int yi_text_red1 = 0x7f0a010c;
    /**
     * This is the highest ID in the class. New colors are not guaranteed to get the next number.
     */
    public static final int yi_title_text_dark = 0x7f0a013a;
}
