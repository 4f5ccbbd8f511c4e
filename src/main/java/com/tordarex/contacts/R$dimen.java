package com.tordarex.contacts;

/**
 * Holds the int IDs of the app's dimension resources, one constant per name. Each value is only a
 * key: pass it to Resources.getDimension, getDimensionPixelSize or getDimensionPixelOffset, or use
 * it as a layout reference, to get the actual size for the current configuration. A value must
 * match the entry of the same name in the app's resource table. If a number changes here without
 * that table changing, lookups either return a different dimension or throw
 * Resources.NotFoundException. The fields are static final int constants, so javac copies their
 * values into every class that reads them. Editing a number here has no effect on classes built
 * earlier until those are rebuilt too. getDimensionPixelSize rounds and never returns 0 for a
 * nonzero size, while getDimensionPixelOffset truncates. For a dimension that resolves to 1.5 px,
 * the size call gives 2 and the offset call gives 1.
 */
public final class R$dimen
{
    /**
     * Every constant in this class shares the upper half 0x7f0b, which places them in one resource
     * type of one package. Only the lower 16 bits tell entries apart. The low parts do not follow
     * the alphabetical order of the names, so a neighbour's ID cannot be inferred from its
     * position in this list. IDs from other R classes must not be passed where a dimension is
     * expected, because their upper half differs and the lookup fails.
     */
    public final static int account_container_left_padding = 0x7f0b0000;

    public final static int account_filter_header_top_padding = 0x7f0b01f4;

    public final static int account_list_item_height = 0x7f0b01f5;

    public final static int account_selector_popup_width = 0x7f0b01f6;

    public final static int action_bar_btn_height = 0x7f0b0001;

    public final static int action_bar_btn_min_width = 0x7f0b0002;

    public final static int action_bar_margin_right = 0x7f0b0003;

    public final static int action_bar_select_button_width = 0x7f0b01f7;

    public final static int action_bar_stacked_tab_max_width = 0x7f0b0004;

    public final static int action_bar_subtitle_top_margin = 0x7f0b0005;

    public final static int app_title_size = 0x7f0b0009;

    public final static int association_sim_leftright_padding = 0x7f0b01f9;

    public final static int attachment_area_height = 0x7f0b0024;

    public final static int attachment_area_width = 0x7f0b0025;

    public final static int attachment_button_group_height = 0x7f0b0026;

    public final static int attachment_button_group_width = 0x7f0b0027;

    public final static int attachment_panel_height = 0x7f0b0028;

    public final static int attachment_view_height = 0x7f0b0029;

    public final static int avatar_count_text_size = 0x7f0b002a;

    public final static int avatar_width_height = 0x7f0b002b;

    public final static int bless_sms_category_banner_height = 0x7f0b002d;

    public final static int bless_sms_category_item_height = 0x7f0b002e;

    public final static int bless_sms_sub_category_item_height = 0x7f0b002f;

    public final static int button_grid_layout_button_height = 0x7f0b0032;

    public final static int button_grid_layout_button_width = 0x7f0b01fa;

    public final static int call_detail_button_spacing = 0x7f0b0034;

    public final static int call_detail_contact_name_margin = 0x7f0b0035;

    public final static int call_detail_list_inner_margin = 0x7f0b0036;

    public final static int call_detail_reject_blacklist_height = 0x7f0b01fb;

    public final static int call_log_call_action_height = 0x7f0b01fc;

    public final static int call_log_call_action_size = 0x7f0b01fd;

    public final static int call_log_call_action_width = 0x7f0b0037;

    public final static int call_log_call_button_size = 0x7f0b0038;

    public final static int call_log_duration_margin = 0x7f0b0039;

    public final static int call_log_filter_item_text_size = 0x7f0b003a;

    public final static int call_log_icon_margin = 0x7f0b003b;

    public final static int call_log_indent_margin = 0x7f0b003c;

    public final static int call_log_inner_margin = 0x7f0b003d;

    public final static int call_log_list_contact_photo_size = 0x7f0b003e;

    public final static int call_log_list_info_max_width = 0x7f0b003f;

    public final static int call_log_list_item_height = 0x7f0b0040;

    public final static int call_log_list_number_max_width = 0x7f0b0041;

    public final static int call_log_outer_margin = 0x7f0b0042;

    public final static int call_log_outer_margin_tb = 0x7f0b0043;

    public final static int call_log_outer_margin_without_photo = 0x7f0b0044;

    public final static int call_log_primary_text_size = 0x7f0b0045;

    public final static int call_log_ringonce_margin = 0x7f0b0046;

    public final static int call_log_secondary_text_size = 0x7f0b0047;

    public final static int call_log_simcard_icon_margin = 0x7f0b0048;

    public final static int call_log_timeline_icon_margin_left = 0x7f0b0049;

    public final static int call_log_timeline_margin_left = 0x7f0b004a;

    public final static int call_log_timeline_margin_right = 0x7f0b004b;

    public final static int call_log_timeline_size = 0x7f0b004c;

    public final static int call_log_type_and_date_width = 0x7f0b004d;

    public final static int calllog_list_item_height = 0x7f0b004e;

    public final static int calllog_list_item_quick_contact_padding_bottom = 0x7f0b004f;

    public final static int calllog_list_item_quick_contact_padding_top = 0x7f0b0050;

    public final static int chip_height = 0x7f0b0053;

    public final static int chip_min_width = 0x7f0b0054;

    public final static int chip_padding = 0x7f0b0055;

    public final static int chip_text_size = 0x7f0b0056;

    public final static int choose_city_index_item_text_size = 0x7f0b0057;

    public final static int choose_city_item_text_size = 0x7f0b0058;

    public final static int choose_photo_witdh = 0x7f0b0059;

    public final static int clock_icon_height = 0x7f0b005a;

    public final static int clock_icon_left_padding = 0x7f0b005b;

    /**
     * The common_phonelabel_* names and the phonelabel_* names further down are separate entries
     * with their own IDs. Changing the value behind one group leaves the other group as it is.
     */
    public final static int common_phonelabel_grid_marginbottom = 0x7f0b01e4;

    public final static int common_phonelabel_grid_marginleft = 0x7f0b01e5;

    public final static int common_phonelabel_grid_marginright = 0x7f0b01e6;

    public final static int common_phonelabel_grid_margintop = 0x7f0b01e7;

    public final static int common_phonelabel_grid_spacehorizontal = 0x7f0b01e8;

    public final static int common_phonelabel_grid_spacevertical = 0x7f0b01e9;

    public final static int common_phonelabel_marginleft = 0x7f0b01ea;

    public final static int common_phonelabel_marginright = 0x7f0b01eb;

    public final static int contact_banner_txt_size_normal = 0x7f0b005c;

    public final static int contact_big_photo_height = 0x7f0b005d;

    public final static int contact_big_photo_width = 0x7f0b005e;

    public final static int contact_browser_list_header_left_margin = 0x7f0b005f;

    public final static int contact_browser_list_header_left_margin_for_popup = 0x7f0b0060;

    public final static int contact_browser_list_header_right_margin = 0x7f0b0061;

    public final static int contact_browser_list_header_right_margin_for_popup = 0x7f0b0062;

    public final static int contact_browser_list_item_header_height = 0x7f0b0063;

    public final static int contact_browser_list_item_no_photo_padding_left = 0x7f0b0064;

    public final static int contact_browser_list_item_padding_left = 0x7f0b0065;

    public final static int contact_browser_list_item_padding_right = 0x7f0b0066;

    public final static int contact_browser_list_item_text_indent = 0x7f0b0067;

    public final static int contact_browser_list_top_margin = 0x7f0b0068;

    public final static int contact_browser_photo_padding_from_top = 0x7f0b0069;

    public final static int contact_detail_back_height = 0x7f0b006a;

    public final static int contact_detail_basic_info_height = 0x7f0b006b;

    public final static int contact_detail_basic_info_height_collapse = 0x7f0b006c;

    /**
     * This ID's low part sits well above its neighbours. It is still a normal dimension and is
     * looked up the same way.
     */
    public final static int contact_detail_list_top_padding = 0x7f0b021c;

    public final static int contact_detail_name_photo_padding = 0x7f0b006d;

    public final static int contact_detail_photo_desx = 0x7f0b006e;

    public final static int contact_detail_photo_marging_top = 0x7f0b006f;

    public final static int contact_detail_tab_height = 0x7f0b0070;

    public final static int contact_detail_tab_margin_top = 0x7f0b0071;

    public final static int contact_detail_tab_width = 0x7f0b0072;

    public final static int contact_fav_photo_width = 0x7f0b0073;

    public final static int contact_filter_header_min_height = 0x7f0b0074;

    public final static int contact_filter_icon_size = 0x7f0b0075;

    public final static int contact_filter_item_min_height = 0x7f0b0076;

    public final static int contact_filter_left_margin = 0x7f0b0077;

    public final static int contact_filter_right_margin = 0x7f0b0078;

    public final static int contact_list_item_checkbox_margin = 0x7f0b0079;

    public final static int contact_photo_height_medium = 0x7f0b007a;

    public final static int contact_photo_width_medium = 0x7f0b007b;

    public final static int contact_picker_contact_list_min_height = 0x7f0b007c;

    public final static int contact_picker_search_view_max_width = 0x7f0b007d;

    public final static int contact_tile_divider_padding = 0x7f0b007e;

    public final static int contact_tile_list_padding_top = 0x7f0b007f;

    public final static int contact_tile_shadowbox_height = 0x7f0b0080;

    public final static int contacts_badge1_padding_bottom = 0x7f0b0081;

    public final static int contacts_badge1_padding_left = 0x7f0b0082;

    public final static int contacts_badge1_padding_right = 0x7f0b0083;

    public final static int contacts_badge1_padding_top = 0x7f0b0084;

    public final static int contacts_badge2_padding_bottom = 0x7f0b0085;

    public final static int contacts_badge2_padding_left = 0x7f0b0086;

    public final static int contacts_badge2_padding_right = 0x7f0b0087;

    public final static int contacts_badge2_padding_top = 0x7f0b0088;

    public final static int contacts_people_guide_height = 0x7f0b0089;

    public final static int conversation_list_item_count_text_size = 0x7f0b008a;

    public final static int conversation_list_item_date_text_size = 0x7f0b008b;

    public final static int conversation_list_item_draft_padding = 0x7f0b008c;

    public final static int conversation_list_item_draft_text_size = 0x7f0b008d;

    public final static int conversation_list_item_from_text_size = 0x7f0b008e;

    public final static int conversation_list_item_from_width_limit = 0x7f0b008f;

    public final static int conversation_list_item_height = 0x7f0b0090;

    public final static int conversation_list_item_padding_left = 0x7f0b0091;

    public final static int conversation_list_item_status_padding_bottom = 0x7f0b0092;

    public final static int conversation_list_item_subject_text_size = 0x7f0b0093;

    public final static int custom_menu_height = 0x7f0b0094;

    public final static int custom_view_margin = 0x7f0b0095;

    public final static int default_contact_browser_list_padding_right = 0x7f0b01fe;

    public final static int detail_contact_photo_expanded_size = 0x7f0b0098;

    public final static int detail_contact_photo_margin = 0x7f0b0099;

    public final static int detail_contact_photo_shadow_height = 0x7f0b009a;

    public final static int detail_contact_photo_size = 0x7f0b009b;

    public final static int detail_header_name_text_size = 0x7f0b009c;

    public final static int detail_item_icon_margin = 0x7f0b009d;

    public final static int detail_item_side_margin = 0x7f0b009e;

    public final static int detail_item_vertical_margin = 0x7f0b009f;

    public final static int detail_min_line_item_height = 0x7f0b00a0;

    public final static int detail_network_icon_size = 0x7f0b00a1;

    public final static int detail_tab_carousel_tab_label_height = 0x7f0b00a2;

    public final static int detail_tab_carousel_tab_label_indent = 0x7f0b00a3;

    public final static int detail_update_section_attribution_comments_padding = 0x7f0b00a4;

    public final static int detail_update_section_between_items_padding = 0x7f0b00a5;

    public final static int detail_update_section_between_items_vertical_padding = 0x7f0b00a6;

    public final static int detail_update_section_item_horizontal_padding = 0x7f0b00a7;

    public final static int detail_update_section_item_vertical_padding = 0x7f0b00a8;

    public final static int detail_update_section_side_padding = 0x7f0b00a9;

    public final static int detail_update_tab_side_padding = 0x7f0b00aa;

    public final static int detail_vertical_divider_vertical_margin = 0x7f0b01ff;

    public final static int detailcontact_org_company_textsize = 0x7f0b00ab;

    public final static int detailcontact_org_title_textsize = 0x7f0b00ac;

    public final static int dialer_search_item_view_initial_height = 0x7f0b0200;

    public final static int dialer_search_list_view_max_height = 0x7f0b0201;

    public final static int dialer_search_list_view_min_height = 0x7f0b0202;

    public final static int dialer_search_outer_margin = 0x7f0b0203;

    public final static int dialog_height = 0x7f0b00ae;

    /**
     * The mixed-case part of this name is used exactly as it stands. Resource names are
     * case-sensitive, so layouts and code must spell it the same way.
     */
    public final static int dialpad_DigitsEditText_width = 0x7f0b00b0;

    /**
     * This name and the next one differ only in spelling and carry different IDs. Each resolves to
     * its own value, and the two are not kept equal by anything in this class.
     */
    public final static int dialpad_additioanl_button_height = 0x7f0b0204;

    public final static int dialpad_additional_button_height = 0x7f0b0205;

    public final static int dialpad_additional_button_width = 0x7f0b0206;

    public final static int dialpad_buttonGridLayout_height = 0x7f0b00b1;

    public final static int dialpad_button_height = 0x7f0b0207;

    public final static int dialpad_button_width = 0x7f0b0208;

    public final static int dialpad_dialButton_height = 0x7f0b00b2;

    public final static int dialpad_dial_area_height = 0x7f0b0209;

    public final static int dialpad_dialpadButton_height = 0x7f0b00b3;

    public final static int dialpad_dialpadButton_width = 0x7f0b00b4;

    public final static int dialpad_digits_container_height = 0x7f0b00b5;

    public final static int dialpad_digits_height = 0x7f0b01d5;

    public final static int dialpad_digits_margin_bottom = 0x7f0b01d6;

    public final static int dialpad_digits_margin_top = 0x7f0b020a;

    public final static int dialpad_digits_text_size = 0x7f0b00b6;

    /**
     * A delta and a minimum are stored as dimensions like any other entry. Whatever arithmetic
     * combines them with dialpad_digits_text_size happens wherever they are read, not here.
     */
    public final static int dialpad_digits_text_size_delta = 0x7f0b020b;

    public final static int dialpad_digits_text_size_min = 0x7f0b020c;

    public final static int dialpad_digits_width = 0x7f0b020d;

    public final static int dialpad_divider_height = 0x7f0b020e;

    public final static int dialpad_divider_width = 0x7f0b020f;

    public final static int dialpad_horizontal_margin = 0x7f0b00b7;

    public final static int dialpad_list_call_btn_size = 0x7f0b00b8;

    public final static int dialpad_operator_horizontal_padding = 0x7f0b0210;

    public final static int dialpad_operator_vertical_padding = 0x7f0b0211;

    public final static int dialpad_overflow_btn_padding = 0x7f0b00b9;

    public final static int dialpad_vertical_margin = 0x7f0b00ba;

    public final static int directory_header_height = 0x7f0b0212;

    public final static int download_bar_margin_right = 0x7f0b00be;

    public final static int dropdownitem_icon_width = 0x7f0b00bf;

    public final static int dropdownitem_text_padding_left = 0x7f0b00c0;

    public final static int dropdownitem_text_padding_right = 0x7f0b00c1;

    public final static int editor_add_field_label_left_padding = 0x7f0b00c2;

    public final static int editor_field_child_padding = 0x7f0b00c3;

    public final static int editor_field_left_padding = 0x7f0b00c4;

    public final static int editor_field_right_padding = 0x7f0b00c5;

    public final static int editor_item_height = 0x7f0b00c6;

    public final static int editor_min_line_item_height = 0x7f0b00c7;

    public final static int editor_padding_top = 0x7f0b00c8;

    public final static int editor_round_button_padding_bottom = 0x7f0b00c9;

    public final static int editor_round_button_padding_left = 0x7f0b00ca;

    public final static int editor_round_button_padding_right = 0x7f0b00cb;

    public final static int editor_round_button_padding_top = 0x7f0b00cc;

    public final static int editor_type_label_width = 0x7f0b00cd;

    public final static int empty_message_top_margin = 0x7f0b00ce;

    public final static int expanded_photo_height_offset = 0x7f0b00cf;

    public final static int fake_menu_button_min_width = 0x7f0b00d0;

    public final static int fav_contact_browser_list_item_padding_left = 0x7f0b00d1;

    public final static int fav_contact_browser_list_item_padding_right = 0x7f0b00d2;

    public final static int file_attachment_button_width = 0x7f0b00d3;

    public final static int filter_calls_column_width = 0x7f0b00d4;

    public final static int float_index_hint_up_down_width_size = 0x7f0b0213;

    public final static int float_index_hint_width_size = 0x7f0b00d5;

    public final static int group_detail_border_padding = 0x7f0b00e1;

    public final static int group_detail_side_margin = 0x7f0b0214;

    public final static int group_editor_autocomplete_left_padding = 0x7f0b00e2;

    public final static int group_editor_member_list_left_margin = 0x7f0b0215;

    public final static int group_editor_member_list_right_margin = 0x7f0b0216;

    public final static int group_editor_side_padding = 0x7f0b00e3;

    public final static int group_member_item_left_padding = 0x7f0b00e4;

    public final static int head_crop_left_margin = 0x7f0b00e5;

    public final static int head_crop_top_margin = 0x7f0b00e6;

    public final static int header_max_text_size = 0x7f0b00e7;

    public final static int header_text_size = 0x7f0b00e8;

    public final static int index_bar_light_margin = 0x7f0b00ef;

    public final static int index_bar_middle_margin = 0x7f0b00f0;

    public final static int index_bar_middle_y = 0x7f0b00f1;

    public final static int index_bar_small_margin = 0x7f0b00f2;

    public final static int index_bar_small_y = 0x7f0b00f3;

    public final static int index_padding_vertical = 0x7f0b00f4;

    public final static int index_text_size_l = 0x7f0b00f5;

    public final static int index_text_size_m = 0x7f0b00f6;

    public final static int index_text_size_p = 0x7f0b00f7;

    public final static int index_text_size_s = 0x7f0b00f8;

    public final static int index_text_size_x = 0x7f0b00f9;

    public final static int index_view_text_size = 0x7f0b00fa;

    public final static int index_view_width = 0x7f0b00fb;

    public final static int index_view_width_x = 0x7f0b00fc;

    public final static int input_text_height = 0x7f0b0105;

    public final static int item_kind_left_padding = 0x7f0b010c;

    public final static int item_kind_right_padding = 0x7f0b010d;

    public final static int item_margin = 0x7f0b010e;

    public final static int join_header_bottom_margin = 0x7f0b010f;

    public final static int join_header_left_margin = 0x7f0b0110;

    public final static int join_header_right_margin = 0x7f0b0111;

    public final static int join_header_top_margin = 0x7f0b0112;

    public final static int keyguard_lockscreen_clock_font_size = 0x7f0b0113;

    public final static int line_spacing_extra = 0x7f0b0115;

    /**
     * Two entries here use camelCase while most others use underscores. References must match the
     * case exactly, or the resource is not found.
     */
    public final static int listPreferredItem2LineHeight = 0x7f0b0116;

    public final static int listPreferredItemHeight = 0x7f0b0117;

    public final static int list_divider_height = 0x7f0b0118;

    public final static int list_header_extra_top_padding = 0x7f0b0119;

    public final static int list_loading_padding = 0x7f0b011a;

    public final static int list_loading_text_size = 0x7f0b011b;

    public final static int list_padding_left_right = 0x7f0b011c;

    public final static int list_padding_top_bottom = 0x7f0b011d;

    public final static int list_section_divider_min_height = 0x7f0b011e;

    public final static int list_section_height = 0x7f0b011f;

    public final static int list_visible_scrollbar_padding = 0x7f0b0120;

    public final static int listitem_padding_left_right = 0x7f0b0121;

    public final static int location_max_width = 0x7f0b0122;

    public final static int message_item_text_padding_left_right = 0x7f0b0125;

    public final static int message_item_text_padding_top = 0x7f0b0126;

    public final static int message_send_bar_padding = 0x7f0b0127;

    public final static int message_send_btn_height = 0x7f0b0128;

    public final static int message_send_btn_width = 0x7f0b0129;

    public final static int mms_inline_attachment_size = 0x7f0b012d;

    public final static int nearby_btn_margin = 0x7f0b012e;

    public final static int nearby_btn_padding = 0x7f0b012f;

    public final static int no_accounts_message_margin = 0x7f0b0132;

    public final static int notification_large_icon_width = 0x7f0b0133;

    public final static int password_keyboard_key_height_numeric = 0x7f0b0137;

    public final static int password_keyboard_verticalGap = 0x7f0b0138;

    public final static int phonelabel_grid_marginbottom = 0x7f0b0139;

    public final static int phonelabel_grid_marginleft = 0x7f0b013a;

    public final static int phonelabel_grid_marginright = 0x7f0b013b;

    public final static int phonelabel_grid_margintop = 0x7f0b013c;

    public final static int phonelabel_grid_spacehorizontal = 0x7f0b013d;

    public final static int phonelabel_grid_spacevertical = 0x7f0b013e;

    /**
     * phonelabel_marginleft and phonelabel_marginright sit apart from the other phonelabel_* IDs
     * in numeric order. They are ordinary entries of the same type.
     */
    public final static int phonelabel_marginleft = 0x7f0b01f0;

    public final static int phonelabel_marginright = 0x7f0b01f1;

    public final static int phonelabel_tag_gap = 0x7f0b013f;

    public final static int phonelabel_tag_marginbottom = 0x7f0b0140;

    public final static int phonelabel_tag_marginleft = 0x7f0b01f2;

    public final static int phonelabel_tag_marginright = 0x7f0b01f3;

    public final static int phonelabel_tag_margintop = 0x7f0b0141;

    public final static int phonenumber_max_width = 0x7f0b0142;

    public final static int photo_action_popup_min_width = 0x7f0b0143;

    public final static int photo_action_popup_width = 0x7f0b0217;

    public final static int plugin_item_height = 0x7f0b0144;

    public final static int pop_message_recv_width_limit = 0x7f0b0147;

    public final static int pop_message_send_width_limit = 0x7f0b0148;

    public final static int popup_body_container_date_margin_bottom = 0x7f0b014d;

    public final static int popup_body_container_navi_btn_size = 0x7f0b014e;

    public final static int popup_body_container_text_padding_top = 0x7f0b014f;

    public final static int popup_body_container_text_size = 0x7f0b0150;

    public final static int popup_body_container_width = 0x7f0b0151;

    public final static int popup_confirm_dialog_text_size = 0x7f0b0152;

    public final static int popup_footer_container_height = 0x7f0b0153;

    public final static int popup_footer_delete_icon_size = 0x7f0b0154;

    public final static int popup_footer_reply_text_size = 0x7f0b0155;

    public final static int popup_footer_send_icon_height = 0x7f0b0156;

    public final static int popup_header_child_margin_top = 0x7f0b0157;

    public final static int popup_header_close_icon_padding = 0x7f0b0158;

    public final static int popup_header_close_icon_size = 0x7f0b0159;

    public final static int popup_header_close_logo_margin_right = 0x7f0b015a;

    public final static int popup_header_contact_height = 0x7f0b015b;

    public final static int popup_header_contact_text_size = 0x7f0b015c;

    public final static int popup_header_contact_width = 0x7f0b015d;

    public final static int popup_header_container_height = 0x7f0b015e;

    public final static int popup_header_navigator_height = 0x7f0b015f;

    public final static int popup_header_navigator_text_size = 0x7f0b0160;

    public final static int popup_margin_left_right = 0x7f0b0161;

    public final static int popup_window_height = 0x7f0b0162;

    public final static int popup_window_margin = 0x7f0b0163;

    public final static int popup_window_width = 0x7f0b0164;

    public final static int preference_fragment_padding_side = 0x7f0b0165;

    public final static int preference_icon_minWidth = 0x7f0b0166;

    public final static int preference_item_padding_inner = 0x7f0b0167;

    public final static int preference_item_padding_side = 0x7f0b0168;

    public final static int preference_screen_header_padding_side = 0x7f0b0169;

    public final static int preference_widget_width = 0x7f0b016a;

    public final static int profile_part_view_height = 0x7f0b016c;

    public final static int pupup_body_footer_container_height = 0x7f0b016d;

    public final static int quick_contact_avator_padding_left_right = 0x7f0b016e;

    public final static int quick_contact_photo_container_height = 0x7f0b016f;

    public final static int quick_contact_top_position = 0x7f0b0170;

    public final static int quick_dialer_height = 0x7f0b0171;

    public final static int quick_search_balloon_height = 0x7f0b0172;

    public final static int quick_search_balloon_width = 0x7f0b0173;

    public final static int quick_search_margin_large = 0x7f0b0174;

    public final static int quick_search_margin_small = 0x7f0b0175;

    public final static int quickcontact_item_name_width = 0x7f0b0218;

    public final static int quickcontact_list_item_padding_left = 0x7f0b0176;

    public final static int quickcontact_list_item_padding_right = 0x7f0b0177;

    public final static int quickcontact_photo_leftmargin = 0x7f0b0178;

    public final static int quickcontact_photo_width = 0x7f0b0179;

    public final static int quickcontact_track_leftmargin = 0x7f0b017a;

    public final static int quickcontact_track_width = 0x7f0b017b;

    public final static int recent_contact_bar_height = 0x7f0b017c;

    public final static int recent_contact_bar_row_padding_bottom = 0x7f0b017d;

    public final static int recent_contact_btn_divide = 0x7f0b017e;

    public final static int recent_contact_btn_padding = 0x7f0b017f;

    public final static int recipient_editor_height = 0x7f0b0180;

    public final static int search_view_back_icon_width = 0x7f0b0184;

    public final static int search_view_preferred_width = 0x7f0b0185;

    public final static int search_view_text_min_width = 0x7f0b0186;

    public final static int search_view_width = 0x7f0b0219;

    public final static int send_message_state_area_padding_side = 0x7f0b0187;

    public final static int settings_header_padding = 0x7f0b0188;

    public final static int shortcut_icon_border_width = 0x7f0b0189;

    public final static int shortcut_icon_size = 0x7f0b018a;

    public final static int shortcut_overlay_text_background_padding = 0x7f0b018b;

    public final static int shortcut_overlay_text_size = 0x7f0b018c;

    public final static int smart_photo_text_size = 0x7f0b018d;

    public final static int status_padding_bottom = 0x7f0b018f;

    public final static int stream_item_stripe_width = 0x7f0b0191;

    public final static int subject_text_area_height = 0x7f0b0192;

    public final static int template_sms_item_height = 0x7f0b0193;

    public final static int template_sms_item_text_padding_left_right = 0x7f0b0194;

    public final static int template_sms_textsize = 0x7f0b0195;

    public final static int timeline_padding_bottom = 0x7f0b0199;

    public final static int timeline_padding_top = 0x7f0b019a;

    public final static int views_padding = 0x7f0b019c;

    public final static int views_padding_right = 0x7f0b019d;

    public final static int wechat_icon_size = 0x7f0b01a0;

    public final static int widget_margin_bottom = 0x7f0b01a1;

    public final static int widget_margin_left = 0x7f0b01a2;

    public final static int widget_margin_right = 0x7f0b01a3;

    public final static int widget_margin_top = 0x7f0b01a4;

    public final static int widget_text_size_name = 0x7f0b01a6;

    public final static int widget_text_size_snippet = 0x7f0b01a7;

    public final static int yellowpages_category_detail_list_margin_bottom_top = 0x7f0b01aa;

    public final static int yellowpages_category_item_header_height = 0x7f0b01ab;

    public final static int yellowpages_category_item_padding_left = 0x7f0b01ac;

    public final static int yellowpages_category_item_padding_right = 0x7f0b01ad;

    public final static int yellowpages_city_button_height = 0x7f0b01ae;

    public final static int yellowpages_city_padding = 0x7f0b01af;

    public final static int yellowpages_frequent_text_size = 0x7f0b01b0;

    public final static int yellowpages_item_padding_left = 0x7f0b01b1;

    public final static int yellowpages_item_padding_right = 0x7f0b01b2;

    public final static int yellowpages_item_padding_top_bottom = 0x7f0b01b3;

    public final static int yellowpages_list_content_padding_top = 0x7f0b01b4;

    public final static int yellowpages_list_header_height = 0x7f0b01b5;

    public final static int yellowpages_list_header_spinner_height = 0x7f0b01b6;

    public final static int yellowpages_list_header_spinner_text_size = 0x7f0b01b7;

    public final static int yellowpages_list_header_spinner_width = 0x7f0b01b8;

    public final static int yellowpages_list_item_height = 0x7f0b01b9;

    public final static int yellowpages_list_nearby_item_height = 0x7f0b01ba;

    public final static int yellowpages_loading_item_height = 0x7f0b01bb;

    public final static int yellowpages_nearby_list_padding_top_bottom = 0x7f0b01bc;

    public final static int yellowpages_search_layout_divide_padding_top_bottom = 0x7f0b01bd;

    public final static int yellowpages_search_layout_height = 0x7f0b01be;

    public final static int yellowpages_service_item_height = 0x7f0b01bf;

    public final static int yellowpages_service_label_margin_top = 0x7f0b01c0;

    public final static int yi_action_bar_default_height = 0x7f0b01c1;

    public final static int yi_alert_dialog_button_height = 0x7f0b01c2;

    public final static int yi_alert_dialog_title_height = 0x7f0b01c3;

    public final static int yi_floating_bar_divider_padding = 0x7f0b01c4;

    public final static int yi_list_item_header_height = 0x7f0b01c5;

    public final static int yi_lockscreen_hotword1_padding = 0x7f0b01c6;

    public final static int yi_lockscreen_hotword2_padding = 0x7f0b01c7;

    public final static int yi_lockscreen_hotword3_padding = 0x7f0b01c8;

    public final static int yi_lockscreen_hotword4_padding = 0x7f0b01c9;

    public final static int yi_lockscreen_hotword5_padding = 0x7f0b01ca;

    public final static int yi_lockscreen_hotword6_padding = 0x7f0b01cb;

    public final static int yi_lockscreen_hotword7_padding = 0x7f0b01cc;

    public final static int yi_lockscreen_password_height = 0x7f0b01cd;

    public final static int yi_lockscreen_password_top_padding = 0x7f0b01ce;

    public final static int yi_lockscreen_pattern_top_margin = 0x7f0b01cf;

    public final static int yi_lockscreen_pin_top_padding = 0x7f0b01d0;

    public final static int yi_lockscreen_unlockwidget_margintop = 0x7f0b01d1;

    public final static int yi_lockscreen_voiceprint_height = 0x7f0b01d2;

    public final static int yi_magnifier_range_padding = 0x7f0b01d3;

    /**
     * yi_preference_item_padding_side and preference_item_padding_side are distinct entries, so
     * each one can resolve to a different size.
     */
    public final static int yi_preference_item_padding_side = 0x7f0b01d4;
}
