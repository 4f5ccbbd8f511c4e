package com.baidu.launcher;

/**
 * Each constant is an Android resource ID for a dimension resource, to be passed to calls such as
 * Resources.getDimensionPixelSize or getDimension. The ID is not a size in pixels; using it as a
 * length directly gives a meaningless value.
 */
public final class R$dimen {
    /**
     * This is entry index 0 of the type: 2131427328 is 0x7F0B0000, the lowest ID in this class.
     */
    public static final int account_container_left_padding = 2131427328;
    /**
     * 2131427828 minus 2131427328 is 500 (0x1F4), so this is entry 500, ID 0x7F0B01F4. It does not
     * follow entry 0 even though the names are adjacent.
     */
    public static final int account_filter_header_top_padding = 2131427828;
    public static final int account_list_item_height = 2131427829;
    public static final int account_selector_popup_width = 2131427830;
    public static final int action_bar_btn_height = 2131427329;
    public static final int action_bar_btn_min_width = 2131427330;
    public static final int action_bar_margin_right = 2131427331;
    public static final int action_bar_select_button_width = 2131427831;
    public static final int action_bar_stacked_tab_max_width = 2131427332;
    public static final int action_bar_subtitle_top_margin = 2131427333;
    public static final int app_icon_padding_top = 2131427334;
    public static final int app_icon_size = 2131427335;
    public static final int app_icon_size_system = 2131427336;
    public static final int app_title_size = 2131427337;
    public static final int app_widget_preview_padding_left = 2131427338;
    public static final int apps_customize_cell_height = 2131427339;
    public static final int apps_customize_cell_width = 2131427340;
    public static final int apps_customize_pageLayoutHeightGap = 2131427341;
    public static final int apps_customize_pageLayoutPaddingBottom = 2131427342;
    public static final int apps_customize_pageLayoutPaddingLeft = 2131427343;
    public static final int apps_customize_pageLayoutPaddingRight = 2131427344;
    public static final int apps_customize_pageLayoutPaddingTop = 2131427345;
    public static final int apps_customize_pageLayoutWidthGap = 2131427346;
    public static final int apps_list_indecator_paddingBottom = 2131427347;
    public static final int apps_list_indexview_folder_size = 2131427348;
    public static final int apps_list_indexview_icon_padding_top = 2131427349;
    public static final int apps_list_indexview_indicator_folder_size = 2131427350;
    public static final int apps_list_indexview_indicator_font_size = 2131427351;
    public static final int apps_list_indexview_indicator_size = 2131427352;
    public static final int apps_list_indexview_margin_bottom = 2131427353;
    public static final int apps_list_indexview_margin_right = 2131427354;
    public static final int apps_list_indexview_margin_top = 2131427355;
    public static final int apps_list_indexview_textsize = 2131427356;
    public static final int apps_list_indexview_title_padding_left = 2131427357;
    public static final int apps_list_indexview_width = 2131427358;
    public static final int apps_list_pageLayoutHeightGap = 2131427359;
    /**
     * This ID is in the upper block (2131427832) while the other apps_list_pageLayout entries sit
     * near 2131427360. Look each entry up by name, never by arithmetic on a sibling's ID.
     */
    public static final int apps_list_pageLayoutPaddingBottom = 2131427832;
    public static final int apps_list_pageLayoutPaddingLeft = 2131427360;
    public static final int apps_list_pageLayoutPaddingRight = 2131427361;
    public static final int apps_list_pageLayoutPaddingTop = 2131427362;
    public static final int apps_list_pageLayoutWidthGap = 2131427363;
    public static final int association_sim_leftright_padding = 2131427833;
    public static final int attachment_area_height = 2131427364;
    public static final int attachment_area_width = 2131427365;
    public static final int attachment_button_group_height = 2131427366;
    public static final int attachment_button_group_width = 2131427367;
    public static final int attachment_panel_height = 2131427368;
    public static final int attachment_view_height = 2131427369;
    public static final int avatar_count_text_size = 2131427370;
    public static final int avatar_width_height = 2131427371;
    public static final int baidu_widget_padding = 2131427372;
    public static final int bless_sms_category_banner_height = 2131427373;
    public static final int bless_sms_category_item_height = 2131427374;
    public static final int bless_sms_sub_category_item_height = 2131427375;
    public static final int border_dim = 2131427376;
    public static final int button_apply_height = 2131427377;
    public static final int button_grid_layout_button_height = 2131427378;
    public static final int button_grid_layout_button_width = 2131427834;
    public static final int button_height = 2131427379;
    public static final int call_detail_button_spacing = 2131427380;
    public static final int call_detail_contact_name_margin = 2131427381;
    public static final int call_detail_list_inner_margin = 2131427382;
    public static final int call_detail_reject_blacklist_height = 2131427835;
    public static final int call_log_call_action_height = 2131427836;
    public static final int call_log_call_action_size = 2131427837;
    public static final int call_log_call_action_width = 2131427383;
    public static final int call_log_call_button_size = 2131427384;
    public static final int call_log_duration_margin = 2131427385;
    public static final int call_log_filter_item_text_size = 2131427386;
    public static final int call_log_icon_margin = 2131427387;
    public static final int call_log_indent_margin = 2131427388;
    public static final int call_log_inner_margin = 2131427389;
    public static final int call_log_list_contact_photo_size = 2131427390;
    public static final int call_log_list_info_max_width = 2131427391;
    public static final int call_log_list_item_height = 2131427392;
    public static final int call_log_list_number_max_width = 2131427393;
    public static final int call_log_outer_margin = 2131427394;
    public static final int call_log_outer_margin_tb = 2131427395;
    public static final int call_log_outer_margin_without_photo = 2131427396;
    public static final int call_log_primary_text_size = 2131427397;
    public static final int call_log_ringonce_margin = 2131427398;
    public static final int call_log_secondary_text_size = 2131427399;
    public static final int call_log_simcard_icon_margin = 2131427400;
    public static final int call_log_timeline_icon_margin_left = 2131427401;
    public static final int call_log_timeline_margin_left = 2131427402;
    public static final int call_log_timeline_margin_right = 2131427403;
    public static final int call_log_timeline_size = 2131427404;
    public static final int call_log_type_and_date_width = 2131427405;
    public static final int calllog_list_item_height = 2131427406;
    public static final int calllog_list_item_quick_contact_padding_bottom = 2131427407;
    public static final int calllog_list_item_quick_contact_padding_top = 2131427408;
    public static final int cell_longAxisEndPadding = 2131427409;
    public static final int cell_longAxisStartPadding = 2131427410;
    /**
     * The short-axis cell paddings have IDs 2131427799 and 2131427800, far from the long-axis pair
     * at 2131427409 and 2131427410. The four values are separate lookups with no shared base.
     */
    public static final int cell_shortAxisEndPadding = 2131427799;
    public static final int cell_shortAxisStartPadding = 2131427800;
    public static final int chip_height = 2131427411;
    public static final int chip_min_width = 2131427412;
    public static final int chip_padding = 2131427413;
    public static final int chip_text_size = 2131427414;
    public static final int choose_city_index_item_text_size = 2131427415;
    public static final int choose_city_item_text_size = 2131427416;
    public static final int choose_photo_witdh = 2131427417;
    public static final int clock_icon_height = 2131427418;
    public static final int clock_icon_left_padding = 2131427419;
    public static final int common_phonelabel_grid_marginbottom = 2131427812;
    public static final int common_phonelabel_grid_marginleft = 2131427813;
    public static final int common_phonelabel_grid_marginright = 2131427814;
    public static final int common_phonelabel_grid_margintop = 2131427815;
    public static final int common_phonelabel_grid_spacehorizontal = 2131427816;
    public static final int common_phonelabel_grid_spacevertical = 2131427817;
    public static final int common_phonelabel_marginleft = 2131427818;
    public static final int common_phonelabel_marginright = 2131427819;
    public static final int contact_banner_txt_size_normal = 2131427420;
    public static final int contact_big_photo_height = 2131427421;
    public static final int contact_big_photo_width = 2131427422;
    public static final int contact_browser_list_header_left_margin = 2131427423;
    public static final int contact_browser_list_header_left_margin_for_popup = 2131427424;
    public static final int contact_browser_list_header_right_margin = 2131427425;
    public static final int contact_browser_list_header_right_margin_for_popup = 2131427426;
    public static final int contact_browser_list_item_header_height = 2131427427;
    public static final int contact_browser_list_item_no_photo_padding_left = 2131427428;
    public static final int contact_browser_list_item_padding_left = 2131427429;
    public static final int contact_browser_list_item_padding_right = 2131427430;
    public static final int contact_browser_list_item_text_indent = 2131427431;
    public static final int contact_browser_list_top_margin = 2131427432;
    public static final int contact_browser_photo_padding_from_top = 2131427433;
    public static final int contact_detail_back_height = 2131427434;
    public static final int contact_detail_basic_info_height = 2131427435;
    public static final int contact_detail_basic_info_height_collapse = 2131427436;
    /**
     * 2131427868 is the highest ID here, entry 540 (0x21C). The entry indices used span 0 to 540.
     */
    public static final int contact_detail_list_top_padding = 2131427868;
    public static final int contact_detail_name_photo_padding = 2131427437;
    public static final int contact_detail_photo_desx = 2131427438;
    public static final int contact_detail_photo_marging_top = 2131427439;
    public static final int contact_detail_tab_height = 2131427440;
    public static final int contact_detail_tab_margin_top = 2131427441;
    public static final int contact_detail_tab_width = 2131427442;
    public static final int contact_fav_photo_width = 2131427443;
    public static final int contact_filter_header_min_height = 2131427444;
    public static final int contact_filter_icon_size = 2131427445;
    public static final int contact_filter_item_min_height = 2131427446;
    public static final int contact_filter_left_margin = 2131427447;
    public static final int contact_filter_right_margin = 2131427448;
    public static final int contact_list_item_checkbox_margin = 2131427449;
    public static final int contact_photo_height_medium = 2131427450;
    public static final int contact_photo_width_medium = 2131427451;
    public static final int contact_picker_contact_list_min_height = 2131427452;
    public static final int contact_picker_search_view_max_width = 2131427453;
    public static final int contact_tile_divider_padding = 2131427454;
    public static final int contact_tile_list_padding_top = 2131427455;
    public static final int contact_tile_shadowbox_height = 2131427456;
    public static final int contacts_badge1_padding_bottom = 2131427457;
    public static final int contacts_badge1_padding_left = 2131427458;
    public static final int contacts_badge1_padding_right = 2131427459;
    public static final int contacts_badge1_padding_top = 2131427460;
    public static final int contacts_badge2_padding_bottom = 2131427461;
    public static final int contacts_badge2_padding_left = 2131427462;
    public static final int contacts_badge2_padding_right = 2131427463;
    public static final int contacts_badge2_padding_top = 2131427464;
    public static final int contacts_people_guide_height = 2131427465;
    public static final int conversation_list_item_count_text_size = 2131427466;
    public static final int conversation_list_item_date_text_size = 2131427467;
    public static final int conversation_list_item_draft_padding = 2131427468;
    public static final int conversation_list_item_draft_text_size = 2131427469;
    public static final int conversation_list_item_from_text_size = 2131427470;
    public static final int conversation_list_item_from_width_limit = 2131427471;
    public static final int conversation_list_item_height = 2131427472;
    public static final int conversation_list_item_padding_left = 2131427473;
    public static final int conversation_list_item_status_padding_bottom = 2131427474;
    public static final int conversation_list_item_subject_text_size = 2131427475;
    public static final int custom_menu_height = 2131427476;
    public static final int custom_view_margin = 2131427477;
    public static final int customdialog_content_size = 2131427478;
    public static final int default_contact_browser_list_padding_right = 2131427838;
    public static final int default_gap = 2131427479;
    public static final int detail_contact_photo_expanded_size = 2131427480;
    public static final int detail_contact_photo_margin = 2131427481;
    public static final int detail_contact_photo_shadow_height = 2131427482;
    public static final int detail_contact_photo_size = 2131427483;
    public static final int detail_header_name_text_size = 2131427484;
    public static final int detail_item_icon_margin = 2131427485;
    public static final int detail_item_side_margin = 2131427486;
    public static final int detail_item_vertical_margin = 2131427487;
    public static final int detail_min_line_item_height = 2131427488;
    public static final int detail_network_icon_size = 2131427489;
    public static final int detail_tab_carousel_tab_label_height = 2131427490;
    public static final int detail_tab_carousel_tab_label_indent = 2131427491;
    public static final int detail_update_section_attribution_comments_padding = 2131427492;
    public static final int detail_update_section_between_items_padding = 2131427493;
    public static final int detail_update_section_between_items_vertical_padding = 2131427494;
    public static final int detail_update_section_item_horizontal_padding = 2131427495;
    public static final int detail_update_section_item_vertical_padding = 2131427496;
    public static final int detail_update_section_side_padding = 2131427497;
    public static final int detail_update_tab_side_padding = 2131427498;
    public static final int detail_vertical_divider_vertical_margin = 2131427839;
    public static final int detailcontact_org_company_textsize = 2131427499;
    public static final int detailcontact_org_title_textsize = 2131427500;
    public static final int dialer_search_item_view_initial_height = 2131427840;
    public static final int dialer_search_list_view_max_height = 2131427841;
    public static final int dialer_search_list_view_min_height = 2131427842;
    public static final int dialer_search_outer_margin = 2131427843;
    public static final int dialog_content_size = 2131427501;
    public static final int dialog_height = 2131427502;
    public static final int dialog_top = 2131427503;
    public static final int dialpad_DigitsEditText_width = 2131427504;
    /**
     * This and the next line are two separate resources with different IDs (2131427844 and
     * 2131427845). Reading one never returns the other's value, so callers must use the name their
     * layout defines.
     */
    public static final int dialpad_additioanl_button_height = 2131427844;
    public static final int dialpad_additional_button_height = 2131427845;
    public static final int dialpad_additional_button_width = 2131427846;
    public static final int dialpad_buttonGridLayout_height = 2131427505;
    public static final int dialpad_button_height = 2131427847;
    public static final int dialpad_button_width = 2131427848;
    public static final int dialpad_dialButton_height = 2131427506;
    public static final int dialpad_dial_area_height = 2131427849;
    public static final int dialpad_dialpadButton_height = 2131427507;
    public static final int dialpad_dialpadButton_width = 2131427508;
    public static final int dialpad_digits_container_height = 2131427509;
    /**
     * These two digits entries have IDs 2131427797 and 2131427798, while the neighbouring
     * dialpad_digits entries are at 2131427510 and 2131427850 and above.
     */
    public static final int dialpad_digits_height = 2131427797;
    public static final int dialpad_digits_margin_bottom = 2131427798;
    public static final int dialpad_digits_margin_top = 2131427850;
    public static final int dialpad_digits_text_size = 2131427510;
    public static final int dialpad_digits_text_size_delta = 2131427851;
    public static final int dialpad_digits_text_size_min = 2131427852;
    public static final int dialpad_digits_width = 2131427853;
    public static final int dialpad_divider_height = 2131427854;
    public static final int dialpad_divider_width = 2131427855;
    public static final int dialpad_horizontal_margin = 2131427511;
    public static final int dialpad_list_call_btn_size = 2131427512;
    public static final int dialpad_operator_horizontal_padding = 2131427856;
    public static final int dialpad_operator_vertical_padding = 2131427857;
    public static final int dialpad_overflow_btn_padding = 2131427513;
    public static final int dialpad_vertical_margin = 2131427514;
    public static final int directory_header_height = 2131427858;
    public static final int dock_bottom_margin = 2131427801;
    public static final int dock_height = 2131427515;
    public static final int dock_icon_gap = 2131427802;
    public static final int dock_icon_shadow_gap = 2131427516;
    public static final int dock_icon_shadow_height = 2131427517;
    public static final int dock_left_padding = 2131427803;
    public static final int dock_right_padding = 2131427804;
    public static final int download_bar_margin_right = 2131427518;
    public static final int dropdownitem_icon_width = 2131427519;
    public static final int dropdownitem_text_padding_left = 2131427520;
    public static final int dropdownitem_text_padding_right = 2131427521;
    public static final int edit_view_applist_left_marginBottom = 2131427820;
    public static final int edit_view_dock_height = 2131427821;
    public static final int edit_view_dock_marginBottom = 2131427805;
    public static final int edit_view_image_set_home = 2131427806;
    public static final int edit_view_indicator_marginbottom = 2131427807;
    public static final int edit_view_widgetcellview_width = 2131427822;
    public static final int editor_add_field_label_left_padding = 2131427522;
    public static final int editor_field_child_padding = 2131427523;
    public static final int editor_field_left_padding = 2131427524;
    public static final int editor_field_right_padding = 2131427525;
    public static final int editor_item_height = 2131427526;
    public static final int editor_min_line_item_height = 2131427527;
    public static final int editor_padding_top = 2131427528;
    public static final int editor_round_button_padding_bottom = 2131427529;
    public static final int editor_round_button_padding_left = 2131427530;
    public static final int editor_round_button_padding_right = 2131427531;
    public static final int editor_round_button_padding_top = 2131427532;
    public static final int editor_type_label_width = 2131427533;
    public static final int empty_message_top_margin = 2131427534;
    public static final int expanded_photo_height_offset = 2131427535;
    public static final int fake_menu_button_min_width = 2131427536;
    public static final int fav_contact_browser_list_item_padding_left = 2131427537;
    public static final int fav_contact_browser_list_item_padding_right = 2131427538;
    public static final int feedback_select_view_height = 2131427823;
    public static final int file_attachment_button_width = 2131427539;
    public static final int filter_calls_column_width = 2131427540;
    public static final int float_index_hint_up_down_width_size = 2131427859;
    public static final int float_index_hint_width_size = 2131427541;
    public static final int folder_app_height = 2131427542;
    public static final int folder_bottom_padding = 2131427543;
    public static final int folder_layout_height = 2131427544;
    public static final int folder_thumbnail_padding = 2131427545;
    public static final int folder_thumbnail_spacing = 2131427546;
    public static final int folder_title_height = 2131427547;
    public static final int folder_top_padding = 2131427548;
    public static final int folder_vertical_padding = 2131427549;
    public static final int folder_vertical_spacing = 2131427550;
    public static final int foldercontainer_margintop = 2131427808;
    public static final int font_preview_height = 2131427551;
    public static final int font_preview_width = 2131427552;
    public static final int group_detail_border_padding = 2131427553;
    public static final int group_detail_side_margin = 2131427860;
    public static final int group_editor_autocomplete_left_padding = 2131427554;
    public static final int group_editor_member_list_left_margin = 2131427861;
    public static final int group_editor_member_list_right_margin = 2131427862;
    public static final int group_editor_side_padding = 2131427555;
    public static final int group_member_item_left_padding = 2131427556;
    public static final int head_crop_left_margin = 2131427557;
    public static final int head_crop_top_margin = 2131427558;
    public static final int header_max_text_size = 2131427559;
    public static final int header_text_size = 2131427560;
    public static final int image_height = 2131427561;
    public static final int image_original_height = 2131427562;
    public static final int image_original_width = 2131427563;
    public static final int image_thumbnail_height = 2131427564;
    public static final int image_thumbnail_spacing = 2131427565;
    public static final int image_thumbnail_width = 2131427566;
    public static final int index_bar_light_margin = 2131427567;
    public static final int index_bar_middle_margin = 2131427568;
    public static final int index_bar_middle_y = 2131427569;
    public static final int index_bar_small_margin = 2131427570;
    public static final int index_bar_small_y = 2131427571;
    public static final int index_padding_vertical = 2131427572;
    public static final int index_text_size_l = 2131427573;
    public static final int index_text_size_m = 2131427574;
    public static final int index_text_size_p = 2131427575;
    public static final int index_text_size_s = 2131427576;
    public static final int index_text_size_x = 2131427577;
    public static final int index_view_text_size = 2131427578;
    public static final int index_view_width = 2131427579;
    public static final int index_view_width_x = 2131427580;
    public static final int indicator_gap = 2131427581;
    /**
     * Each indicator size has a plain entry and a _theme entry with its own ID. Switching between
     * them means choosing the other constant; neither derives from the other.
     */
    public static final int indicator_gap_theme = 2131427582;
    public static final int indicator_height = 2131427583;
    public static final int indicator_height_theme = 2131427584;
    public static final int indicator_margin_bottom = 2131427585;
    public static final int indicator_margin_bottom_theme = 2131427586;
    public static final int indicator_width = 2131427587;
    public static final int indicator_width_theme = 2131427588;
    public static final int input_text_height = 2131427589;
    public static final int item_app_icon_height = 2131427590;
    public static final int item_app_icon_top_margin = 2131427591;
    public static final int item_app_icon_width = 2131427592;
    public static final int item_app_name_top_margin = 2131427593;
    public static final int item_app_operate_left_margin = 2131427594;
    public static final int item_app_operate_top_margin = 2131427595;
    public static final int item_kind_left_padding = 2131427596;
    public static final int item_kind_right_padding = 2131427597;
    public static final int item_margin = 2131427598;
    public static final int join_header_bottom_margin = 2131427599;
    public static final int join_header_left_margin = 2131427600;
    public static final int join_header_right_margin = 2131427601;
    public static final int join_header_top_margin = 2131427602;
    public static final int keyguard_lockscreen_clock_font_size = 2131427603;
    public static final int launcher_edit_top_height = 2131427604;
    public static final int launcher_edit_top_pane_height = 2131427809;
    public static final int line_spacing_extra = 2131427605;
    public static final int listPreferredItem2LineHeight = 2131427606;
    public static final int listPreferredItemHeight = 2131427607;
    public static final int list_divider_height = 2131427608;
    public static final int list_header_extra_top_padding = 2131427609;
    public static final int list_loading_padding = 2131427610;
    public static final int list_loading_text_size = 2131427611;
    public static final int list_padding_left_right = 2131427612;
    public static final int list_padding_top_bottom = 2131427613;
    public static final int list_section_divider_min_height = 2131427614;
    public static final int list_section_height = 2131427615;
    public static final int list_visible_scrollbar_padding = 2131427616;
    public static final int listitem_padding_left_right = 2131427617;
    public static final int location_max_width = 2131427618;
    public static final int margin_top = 2131427619;
    public static final int menu_height = 2131427620;
    public static final int message_item_text_padding_left_right = 2131427621;
    public static final int message_item_text_padding_top = 2131427622;
    public static final int message_send_bar_padding = 2131427623;
    public static final int message_send_btn_height = 2131427624;
    public static final int message_send_btn_width = 2131427625;
    public static final int min_left = 2131427626;
    public static final int min_right = 2131427627;
    public static final int min_top = 2131427628;
    public static final int mms_inline_attachment_size = 2131427629;
    public static final int nearby_btn_margin = 2131427630;
    public static final int nearby_btn_padding = 2131427631;
    public static final int new_install_prompt_offsetx = 2131427632;
    public static final int new_install_prompt_offsety = 2131427633;
    public static final int no_accounts_message_margin = 2131427634;
    public static final int notification_large_icon_width = 2131427635;
    public static final int onekey_widget_icon_circle_progress_padding = 2131427636;
    public static final int onekey_widget_icon_circle_progress_width = 2131427637;
    public static final int operation_dialog_margin_top = 2131427638;
    public static final int password_keyboard_key_height_numeric = 2131427639;
    public static final int password_keyboard_verticalGap = 2131427640;
    /**
     * The phonelabel_grid entries here are distinct from the common_phonelabel_grid entries above,
     * which use IDs 2131427812 to 2131427817. Both sets resolve independently.
     */
    public static final int phonelabel_grid_marginbottom = 2131427641;
    public static final int phonelabel_grid_marginleft = 2131427642;
    public static final int phonelabel_grid_marginright = 2131427643;
    public static final int phonelabel_grid_margintop = 2131427644;
    public static final int phonelabel_grid_spacehorizontal = 2131427645;
    public static final int phonelabel_grid_spacevertical = 2131427646;
    /**
     * The left and right phonelabel margins use IDs 2131427824 and 2131427825, outside the
     * 2131427641 to 2131427649 range of the other phonelabel entries.
     */
    public static final int phonelabel_marginleft = 2131427824;
    public static final int phonelabel_marginright = 2131427825;
    public static final int phonelabel_tag_gap = 2131427647;
    public static final int phonelabel_tag_marginbottom = 2131427648;
    public static final int phonelabel_tag_marginleft = 2131427826;
    public static final int phonelabel_tag_marginright = 2131427827;
    public static final int phonelabel_tag_margintop = 2131427649;
    public static final int phonenumber_max_width = 2131427650;
    public static final int photo_action_popup_min_width = 2131427651;
    public static final int photo_action_popup_width = 2131427863;
    public static final int plugin_item_height = 2131427652;
    public static final int pop_content_footer_tips_textsize = 2131427653;
    public static final int pop_content_header_height = 2131427654;
    public static final int pop_message_recv_width_limit = 2131427655;
    public static final int pop_message_send_width_limit = 2131427656;
    public static final int pop_mode_right_margin = 2131427657;
    public static final int pop_mode_top_margin = 2131427658;
    public static final int pop_tips_left_margin = 2131427659;
    public static final int pop_tips_top_margin = 2131427660;
    public static final int popup_body_container_date_margin_bottom = 2131427661;
    public static final int popup_body_container_navi_btn_size = 2131427662;
    public static final int popup_body_container_text_padding_top = 2131427663;
    public static final int popup_body_container_text_size = 2131427664;
    public static final int popup_body_container_width = 2131427665;
    public static final int popup_confirm_dialog_text_size = 2131427666;
    public static final int popup_footer_container_height = 2131427667;
    public static final int popup_footer_delete_icon_size = 2131427668;
    public static final int popup_footer_reply_text_size = 2131427669;
    public static final int popup_footer_send_icon_height = 2131427670;
    public static final int popup_header_child_margin_top = 2131427671;
    public static final int popup_header_close_icon_padding = 2131427672;
    public static final int popup_header_close_icon_size = 2131427673;
    public static final int popup_header_close_logo_margin_right = 2131427674;
    public static final int popup_header_contact_height = 2131427675;
    public static final int popup_header_contact_text_size = 2131427676;
    public static final int popup_header_contact_width = 2131427677;
    public static final int popup_header_container_height = 2131427678;
    public static final int popup_header_navigator_height = 2131427679;
    public static final int popup_header_navigator_text_size = 2131427680;
    public static final int popup_margin_left_right = 2131427681;
    public static final int popup_window_height = 2131427682;
    public static final int popup_window_margin = 2131427683;
    public static final int popup_window_width = 2131427684;
    public static final int preference_fragment_padding_side = 2131427685;
    public static final int preference_icon_minWidth = 2131427686;
    public static final int preference_item_padding_inner = 2131427687;
    public static final int preference_item_padding_side = 2131427688;
    public static final int preference_screen_header_padding_side = 2131427689;
    public static final int preference_widget_width = 2131427690;
    public static final int preview_bottom_gap = 2131427691;
    public static final int profile_part_view_height = 2131427692;
    public static final int pupup_body_footer_container_height = 2131427693;
    public static final int quick_contact_avator_padding_left_right = 2131427694;
    public static final int quick_contact_photo_container_height = 2131427695;
    public static final int quick_contact_top_position = 2131427696;
    public static final int quick_dialer_height = 2131427697;
    public static final int quick_search_balloon_height = 2131427698;
    public static final int quick_search_balloon_width = 2131427699;
    public static final int quick_search_margin_large = 2131427700;
    public static final int quick_search_margin_small = 2131427701;
    public static final int quickcontact_item_name_width = 2131427864;
    public static final int quickcontact_list_item_padding_left = 2131427702;
    public static final int quickcontact_list_item_padding_right = 2131427703;
    public static final int quickcontact_photo_leftmargin = 2131427704;
    public static final int quickcontact_photo_width = 2131427705;
    public static final int quickcontact_track_leftmargin = 2131427706;
    public static final int quickcontact_track_width = 2131427707;
    public static final int recent_contact_bar_height = 2131427708;
    public static final int recent_contact_bar_row_padding_bottom = 2131427709;
    public static final int recent_contact_btn_divide = 2131427710;
    public static final int recent_contact_btn_padding = 2131427711;
    public static final int recipient_editor_height = 2131427712;
    public static final int rom_flash_app_height = 2131427713;
    public static final int rom_flash_app_width = 2131427714;
    public static final int screensnapshoteditview_marginTop = 2131427810;
    public static final int scroll_zone = 2131427715;
    public static final int search_view_back_icon_width = 2131427716;
    public static final int search_view_preferred_width = 2131427717;
    public static final int search_view_text_min_width = 2131427718;
    public static final int search_view_width = 2131427865;
    public static final int send_message_state_area_padding_side = 2131427719;
    public static final int settings_header_padding = 2131427720;
    public static final int shortcut_icon_border_width = 2131427721;
    public static final int shortcut_icon_size = 2131427722;
    public static final int shortcut_overlay_text_background_padding = 2131427723;
    public static final int shortcut_overlay_text_size = 2131427724;
    public static final int smart_photo_text_size = 2131427725;
    /**
     * A resource ID lookup returns whatever value the resource table supplies for the current
     * configuration. This constant gives no guarantee about the status bar height the system
     * actually uses.
     */
    public static final int status_bar_height = 2131427726;
    public static final int status_padding_bottom = 2131427727;
    public static final int statusbar_download_icon_width = 2131427728;
    public static final int stream_item_stripe_width = 2131427729;
    public static final int subject_text_area_height = 2131427730;
    public static final int template_sms_item_height = 2131427731;
    public static final int template_sms_item_text_padding_left_right = 2131427732;
    public static final int template_sms_textsize = 2131427733;
    public static final int theme_button_text_size = 2131427734;
    public static final int theme_detail_padding = 2131427811;
    public static final int thoumbnail_height = 2131427866;
    public static final int thumbnail_mark_height_size = 2131427735;
    public static final int thumbnail_mark_width_size = 2131427736;
    public static final int timeline_padding_bottom = 2131427737;
    public static final int timeline_padding_top = 2131427738;
    public static final int title_bar_height = 2131427739;
    public static final int views_padding = 2131427740;
    public static final int views_padding_right = 2131427741;
    public static final int weather_clock_top_padding = 2131427742;
    public static final int weather_small_icon_size = 2131427743;
    public static final int wechat_icon_size = 2131427744;
    public static final int widget_margin_bottom = 2131427745;
    public static final int widget_margin_left = 2131427746;
    public static final int widget_margin_right = 2131427747;
    public static final int widget_margin_top = 2131427748;
    public static final int widget_padding = 2131427749;
    public static final int widget_preview_height = 2131427867;
    public static final int widget_text_size_name = 2131427750;
    public static final int widget_text_size_snippet = 2131427751;
    /**
     * Workspace cell width and height are separate IDs (2131427753 and 2131427752, width numbered
     * after height). Read both when sizing a cell; one does not imply the other.
     */
    public static final int workspace_cell_height = 2131427752;
    public static final int workspace_cell_width = 2131427753;
    public static final int yellowpages_category_detail_list_margin_bottom_top = 2131427754;
    public static final int yellowpages_category_item_header_height = 2131427755;
    public static final int yellowpages_category_item_padding_left = 2131427756;
    public static final int yellowpages_category_item_padding_right = 2131427757;
    public static final int yellowpages_city_button_height = 2131427758;
    public static final int yellowpages_city_padding = 2131427759;
    public static final int yellowpages_frequent_text_size = 2131427760;
    public static final int yellowpages_item_padding_left = 2131427761;
    public static final int yellowpages_item_padding_right = 2131427762;
    public static final int yellowpages_item_padding_top_bottom = 2131427763;
    public static final int yellowpages_list_content_padding_top = 2131427764;
    public static final int yellowpages_list_header_height = 2131427765;
    public static final int yellowpages_list_header_spinner_height = 2131427766;
    public static final int yellowpages_list_header_spinner_text_size = 2131427767;
    public static final int yellowpages_list_header_spinner_width = 2131427768;
    public static final int yellowpages_list_item_height = 2131427769;
    public static final int yellowpages_list_nearby_item_height = 2131427770;
    public static final int yellowpages_loading_item_height = 2131427771;
    public static final int yellowpages_nearby_list_padding_top_bottom = 2131427772;
    public static final int yellowpages_search_layout_divide_padding_top_bottom = 2131427773;
    public static final int yellowpages_search_layout_height = 2131427774;
    public static final int yellowpages_service_item_height = 2131427775;
    public static final int yellowpages_service_label_margin_top = 2131427776;
    /**
     * The yi_ entries run in consecutive IDs from 2131427777 to 2131427796, matching their name
     * order. This holds only for this run, not for the class as a whole.
     */
    public static final int yi_action_bar_default_height = 2131427777;
    public static final int yi_alert_dialog_button_height = 2131427778;
    public static final int yi_alert_dialog_title_height = 2131427779;
    public static final int yi_floating_bar_divider_padding = 2131427780;
    public static final int yi_list_item_header_height = 2131427781;
    /**
     * The seven hotword padding IDs are consecutive, 2131427782 to 2131427788. Indexing them as a
     * base plus an offset works only while the generated numbering stays this way; referring to
     * each constant by name does not depend on it.
     */
    public static final int yi_lockscreen_hotword1_padding = 2131427782;
    public static final int yi_lockscreen_hotword2_padding = 2131427783;
    public static final int yi_lockscreen_hotword3_padding = 2131427784;
    public static final int yi_lockscreen_hotword4_padding = 2131427785;
    public static final int yi_lockscreen_hotword5_padding = 2131427786;
    public static final int yi_lockscreen_hotword6_padding = 2131427787;
    public static final int yi_lockscreen_hotword7_padding = 2131427788;
    public static final int yi_lockscreen_password_height = 2131427789;
    public static final int yi_lockscreen_password_top_padding = 2131427790;
    public static final int yi_lockscreen_pattern_top_margin = 2131427791;
    public static final int yi_lockscreen_pin_top_padding = 2131427792;
    public static final int yi_lockscreen_unlockwidget_margintop = 2131427793;
    public static final int yi_lockscreen_voiceprint_height = 2131427794;
    public static final int yi_magnifier_range_padding = 2131427795;
    /**
     * 2131427796 is entry 468. The next ID, 2131427797, belongs to dialpad_digits_height, so ID
     * order continues in an unrelated part of the name list.
     */
    public static final int yi_preference_item_padding_side = 2131427796;
}
