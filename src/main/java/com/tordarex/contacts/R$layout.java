package com.tordarex.contacts;

/**
 * Holds one int ID per layout resource, which code passes to calls such as setContentView or
 * LayoutInflater.inflate. The class is final and every member is a static final constant, so
 * nothing here needs an instance. Each ID must match the entry in the packaged resource table that
 * these values were generated with; a value edited here no longer matches it, and inflating that
 * layout fails at run time or loads a different layout.
 */
public final class R$layout
{
    /**
     * These are compile-time constants, so javac copies the numbers into every class that reads
     * them. A changed value here only reaches classes that are recompiled against it; classes
     * compiled earlier keep the old number.
     */
    public static final int account_filter_header = 2130968577;
    public static final int account_filter_header_for_phone_favorite = 2130968578;
    public static final int account_selector_list_item = 2130968579;
    public static final int action_menu_item_layout = 2130968580;
    public static final int action_menu_layout = 2130968581;
    public static final int activity_main = 2130968582;
    /**
     * Here the next value goes up by two rather than one. The gap has no meaning to code that uses
     * these fields, and nothing should rely on IDs being consecutive.
     */
    public static final int aggregation_suggestions = 2130968584;
    public static final int aggregation_suggestions_item = 2130968585;
    public static final int animation_background_call_log = 2130968587;
    public static final int animation_background_dialpad = 2130968588;
    public static final int anticontactblackfragment = 2130968589;
    public static final int antimsgblackfragment = 2130968590;
    public static final int antiothersblackfragment = 2130968591;
    public static final int antiotherswhitefragment = 2130968592;
    public static final int antiphoneblackfragment = 2130968593;
    public static final int antispam_report_add_label_dlg = 2130968594;
    public static final int attachment_menu_item_view = 2130968604;
    public static final int attachment_menu_tabpanel = 2130968605;
    public static final int audio_attachment_view = 2130968606;
    public static final int baidu_action_view = 2130968607;
    public static final int baidu_choose_photo = 2130968608;
    public static final int baidu_group_member_mul_activity = 2130968609;
    public static final int baidu_list_item_action_button_base = 2130968610;
    public static final int baidu_multiple_account_delete_item = 2130968611;
    public static final int baidu_search_item = 2130968612;
    public static final int baidu_sim_capacity_activity = 2130968613;
    public static final int baidu_sim_capacity_item = 2130968614;
    public static final int baidu_sim_card_select = 2130968615;
    public static final int baidu_sim_card_select_title = 2130968616;
    public static final int black_white_list = 2130968617;
    public static final int blackfragment = 2130968618;
    public static final int bless_category_list_item = 2130968619;
    public static final int bless_sms_category = 2130968620;
    public static final int bless_sms_list_item = 2130968621;
    public static final int bless_sms_list_item_foot = 2130968622;
    public static final int bless_sms_message = 2130968623;
    public static final int bless_sub_category_list_item = 2130968624;
    public static final int block_list_fragment = 2130968625;
    public static final int call_detail = 2130968626;
    public static final int call_detail_history_header = 2130968627;
    public static final int call_detail_history_item = 2130968628;
    public static final int call_log_detail = 2130968629;
    public static final int call_log_filter_header = 2130968630;
    public static final int call_log_fragment = 2130968631;
    public static final int call_log_list_banner = 2130968632;
    public static final int call_log_list_filter_item = 2130968633;
    public static final int call_log_list_item = 2130968634;
    public static final int call_log_list_item_dualsim = 2130968635;
    public static final int call_log_multi_delete_actionbar_text = 2130968636;
    public static final int call_log_multi_delete_title_view = 2130968637;
    public static final int call_log_voicemail_status = 2130968638;
    public static final int carousel_about_tab = 2130968639;
    public static final int carousel_updates_tab = 2130968640;
    public static final int chips_alternate_item = 2130968641;
    public static final int chips_recipient_dropdown_item = 2130968642;
    public static final int choose_city = 2130968643;
    public static final int choose_city_item = 2130968644;
    public static final int choose_city_item_header = 2130968645;
    public static final int cld_custom_title_bar = 2130968646;
    public static final int cld_preference_baidu = 2130968647;
    public static final int cld_preference_widget_switch = 2130968648;
    public static final int cld_search_view = 2130968649;
    public static final int cld_spiner_drop_list = 2130968650;
    public static final int common_phonelabel_list_item = 2130968651;
    /**
     * The misspelling "bootombar" is part of the resource name. Code and layout references must
     * use it exactly as written, or the field will not resolve.
     */
    public static final int compose_activity_bootombar_1card = 2130968654;
    public static final int compose_activity_bootombar_2card = 2130968655;
    public static final int compose_message_activity = 2130968656;
    public static final int confirm_add_detail_activity = 2130968657;
    public static final int confirm_rate_limit_activity = 2130968658;
    public static final int contact_custom_view = 2130968659;
    public static final int contact_detail_about_fragment_container = 2130968660;
    public static final int contact_detail_activity = 2130968661;
    public static final int contact_detail_add_connection_entry_view = 2130968662;
    public static final int contact_detail_container = 2130968663;
    public static final int contact_detail_empty = 2130968664;
    public static final int contact_detail_fragment = 2130968665;
    public static final int contact_detail_fragment_carousel = 2130968666;
    public static final int contact_detail_list_item = 2130968667;
    public static final int contact_detail_list_padding = 2130968668;
    public static final int contact_detail_loader_fragment = 2130968669;
    public static final int contact_detail_network_title_entry_view = 2130968670;
    public static final int contact_detail_separator_entry_view = 2130968671;
    public static final int contact_detail_tab_carousel = 2130968672;
    public static final int contact_detail_updates_fragment = 2130968673;
    public static final int contact_detail_updates_fragment_container = 2130968674;
    public static final int contact_dump_activity = 2130968675;
    public static final int contact_editor_activity = 2130968676;
    public static final int contact_editor_fragment = 2130968677;
    public static final int contact_editor_label_name_dialog = 2130968678;
    public static final int contact_list_content = 2130968679;
    public static final int contact_list_filter = 2130968680;
    public static final int contact_list_filter_custom = 2130968681;
    public static final int contact_list_filter_item = 2130968682;
    public static final int contact_list_filter_item_singlechoice = 2130968683;
    public static final int contact_list_item_header = 2130968684;
    public static final int contact_picker = 2130968685;
    public static final int contact_picker_content = 2130968686;
    public static final int contact_selection_dialog = 2130968687;
    public static final int contact_tile_frequent = 2130968688;
    public static final int contact_tile_frequent_phone = 2130968689;
    public static final int contact_tile_list = 2130968690;
    public static final int contact_tile_list_frequent = 2130968691;
    public static final int contact_tile_phone_starred = 2130968692;
    public static final int contact_tile_starred = 2130968693;
    public static final int contact_tile_starred_quick_contact = 2130968694;
    public static final int contacts_multipicker = 2130968695;
    public static final int contacts_multipicker_content = 2130968696;
    public static final int contacts_unavailable_view = 2130968697;
    public static final int conversation_fragment_multi_select_actionbar = 2130968698;
    public static final int conversation_list_item = 2130968699;
    public static final int conversation_list_multi_select_actionbar = 2130968700;
    public static final int conversation_list_screen = 2130968701;
    public static final int copy_chip_dialog_layout = 2130968702;
    public static final int create_new_contact = 2130968703;
    public static final int custom_action_bar = 2130968704;
    public static final int custom_contact_list_filter_account = 2130968705;
    public static final int custom_contact_list_filter_group = 2130968706;
    public static final int custom_intercept_mode = 2130968707;
    public static final int date_picker = 2130968709;
    public static final int date_picker_dialog = 2130968710;
    public static final int delete_thread_dialog_view = 2130968711;
    public static final int delivery_report_activity = 2130968712;
    public static final int delivery_report_header = 2130968713;
    public static final int delivery_report_list_item = 2130968714;
    public static final int demo_activity = 2130968715;
    public static final int detail_header_contact_with_updates = 2130968717;
    public static final int detail_header_contact_without_updates = 2130968718;
    public static final int dialer_search_item_view = 2130968719;
    public static final int dialer_search_item_view_dualsim = 2130968720;
    public static final int dialpad = 2130968721;
    public static final int dialpad_fragment = 2130968722;
    public static final int dialpad_fragment_dial_area = 2130968723;
    public static final int dialpad_fragment_dial_area_new = 2130968724;
    public static final int dialpad_fragment_quick_dial = 2130968725;
    public static final int dialpad_quick_dial = 2130968726;
    public static final int dialtacts_activity = 2130968727;
    public static final int dialtacts_custom_action_bar = 2130968728;
    public static final int directory_header = 2130968729;
    public static final int dual_progress_dialog = 2130968732;
    public static final int dual_sim_button = 2130968733;
    public static final int edit_add_field = 2130968734;
    public static final int edit_date_picker = 2130968735;
    public static final int edit_delete_button = 2130968736;
    public static final int edit_expansion_view = 2130968737;
    public static final int edit_field_list = 2130968738;
    public static final int edit_field_list_with_anchor_view = 2130968739;
    public static final int edit_kind_title = 2130968740;
    public static final int edit_slide_activity = 2130968741;
    public static final int edit_slide_duration = 2130968742;
    public static final int edit_spinner = 2130968743;
    public static final int editor_account_header = 2130968746;
    public static final int editor_custom_action_bar = 2130968747;
    public static final int emotion = 2130968750;
    public static final int empty = 2130968751;
    public static final int encode = 2130968752;
    public static final int event_field_editor_view = 2130968753;
    public static final int expanded_menu_layout = 2130968754;
    public static final int external_group_editor_view = 2130968755;
    public static final int external_group_member_item = 2130968756;
    public static final int favorite_message_activity = 2130968757;
    public static final int favorite_message_list_item = 2130968758;
    public static final int favorite_tile_view = 2130968759;
    public static final int favorites_star = 2130968760;
    public static final int file_attachment_view = 2130968762;
    public static final int floating_index_hint = 2130968764;
    public static final int footer_panel = 2130968771;
    public static final int fragment_test = 2130968772;
    public static final int group_account_title = 2130968777;
    public static final int group_browse_list_fragment = 2130968778;
    public static final int group_browse_list_item = 2130968779;
    public static final int group_browser_activity = 2130968780;
    public static final int group_detail_activity = 2130968781;
    public static final int group_detail_fragment = 2130968782;
    public static final int group_detail_fragment_empty_view = 2130968783;
    public static final int group_editor_activity = 2130968784;
    public static final int group_editor_autocomplete_view = 2130968785;
    public static final int group_editor_existing_member_list = 2130968786;
    public static final int group_editor_fragment = 2130968787;
    public static final int group_editor_view = 2130968788;
    public static final int group_member_item = 2130968789;
    public static final int group_member_suggestion = 2130968790;
    public static final int group_membership_list_item = 2130968791;
    public static final int group_name_dialog = 2130968792;
    public static final int group_picker_list_fragment = 2130968793;
    public static final int group_picker_list_item = 2130968794;
    public static final int group_source_button = 2130968795;
    public static final int harass_intercept_list_item_phone = 2130968802;
    public static final int harass_intercept_list_item_sms = 2130968803;
    public static final int hybrid_menu = 2130968805;
    public static final int icon_list_item = 2130968806;
    public static final int image_attachment_view = 2130968807;
    public static final int import_black_area = 2130968808;
    public static final int import_black_number = 2130968809;
    public static final int import_black_segment = 2130968810;
    public static final int import_contact_list_item = 2130968811;
    public static final int import_export_bridge_layout = 2130968812;
    public static final int import_export_item_layout = 2130968813;
    public static final int import_phone_list_item = 2130968814;
    public static final int import_sms_list_item = 2130968815;
    public static final int incoming_message_list_item = 2130968816;
    public static final int index = 2130968817;
    public static final int input_white_number = 2130968818;
    public static final int intercept_mode_setting = 2130968819;
    public static final int item_area = 2130968820;
    public static final int item_black_number = 2130968821;
    public static final int item_black_title = 2130968822;
    public static final int item_btn_default = 2130968823;
    public static final int item_group_membership = 2130968824;
    public static final int item_kind_account_header = 2130968825;
    public static final int item_kind_ringtone = 2130968826;
    public static final int item_kind_section = 2130968827;
    public static final int item_photo_editor = 2130968828;
    public static final int item_read_only_field = 2130968829;
    public static final int join_contact_picker = 2130968830;
    public static final int join_contact_picker_list_content = 2130968831;
    public static final int join_contact_picker_section_header = 2130968832;
    public static final int list_menu_item_checkbox = 2130968836;
    public static final int list_menu_item_icon = 2130968837;
    public static final int list_menu_item_layout = 2130968838;
    public static final int list_menu_item_radio = 2130968839;
    public static final int list_section = 2130968840;
    public static final int list_separator = 2130968844;
    public static final int loading_layout = 2130968845;
    public static final int merge_recommend_contacts_list = 2130968847;
    public static final int message_list_item_recv = 2130968848;
    public static final int message_list_item_send = 2130968849;
    public static final int message_list_item_timing = 2130968850;
    public static final int message_popup_notice_activity = 2130968851;
    public static final int mms_chips_recipient_dropdown_item = 2130968852;
    public static final int mms_downloading_view = 2130968853;
    public static final int mms_layout_view = 2130968854;
    public static final int more_item = 2130968855;
    public static final int name_edit_expansion_view = 2130968856;
    public static final int no_match_layout = 2130968858;
    public static final int no_search_layout = 2130968859;
    public static final int notification_conversation_activity = 2130968860;
    public static final int notification_conversation_item = 2130968861;
    public static final int number_picker_dialog = 2130968865;
    public static final int people_activity = 2130968869;
    public static final int people_navigation_item = 2130968870;
    public static final int phone_contact_tile_list = 2130968871;
    public static final int phone_contact_tile_list_ex = 2130968872;
    public static final int phone_disambig_item = 2130968873;
    public static final int phone_favorite_dual_sim_button = 2130968874;
    public static final int phone_loading_contacts = 2130968875;
    public static final int phonelabel_list_item = 2130968876;
    public static final int phonetic_name_editor_view = 2130968877;
    public static final int photo_selector_view = 2130968878;
    public static final int photoselection_activity = 2130968879;
    public static final int pinned_header_list_demo = 2130968880;
    public static final int playback_layout = 2130968881;
    public static final int playing_audio_info = 2130968882;
    public static final int plugin_controller = 2130968883;
    public static final int plugin_item = 2130968884;
    public static final int plugin_item_view = 2130968885;
    public static final int plugin_list_view = 2130968886;
    public static final int plugin_listview_item = 2130968887;
    public static final int plugin_part_view = 2130968888;
    public static final int preference_category_baidu = 2130968890;
    public static final int preference_holo = 2130968892;
    public static final int preference_sim_default_select = 2130968893;
    public static final int preference_widget_checkbox = 2130968894;
    public static final int preference_widget_switch = 2130968895;
    public static final int profile_center_content = 2130968897;
    public static final int profile_part_view = 2130968898;
    public static final int quick_search_balloon = 2130968901;
    public static final int quick_search_keyboard = 2130968902;
    public static final int quick_search_view = 2130968903;
    public static final int quickcontact_activity = 2130968904;
    public static final int quickcontact_list_fragment = 2130968905;
    public static final int quickcontact_list_item = 2130968906;
    public static final int quickcontact_list_item_base = 2130968907;
    public static final int quickcontact_photo_container = 2130968908;
    public static final int quickcontact_track = 2130968909;
    public static final int quickcontact_track_button = 2130968910;
    public static final int raw_contact_editor_view = 2130968911;
    public static final int raw_contact_readonly_editor_view = 2130968912;
    public static final int raw_sim_contact_editor_view = 2130968913;
    public static final int recipient_adapter_list_item = 2130968914;
    public static final int recipient_filter_item = 2130968915;
    public static final int recipients_editor = 2130968916;
    public static final int report_harass = 2130968917;
    public static final int ringtone_custom_item = 2130968918;
    public static final int search_activity = 2130968919;
    public static final int search_header = 2130968921;
    public static final int search_item = 2130968922;
    public static final int select_dialog_item = 2130968926;
    public static final int set_primary_checkbox = 2130968932;
    public static final int setting_part_view = 2130968933;
    public static final int sim_list = 2130968935;
    public static final int sim_message_item_recv = 2130968936;
    public static final int sim_message_item_send = 2130968937;
    public static final int simple_list_item = 2130968938;
    public static final int simple_selector_list_item = 2130968939;
    public static final int slide_dual_sim_button = 2130968940;
    public static final int slideshow = 2130968941;
    public static final int slideshow_attachment_view = 2130968942;
    public static final int slideshow_conformance = 2130968943;
    public static final int slideshow_edit_item = 2130968944;
    public static final int slideshow_edit_view = 2130968945;
    public static final int smiley_menu_item = 2130968946;
    public static final int sms_dual_sim_button = 2130968947;
    public static final int smsc_settings = 2130968948;
    public static final int social_widget = 2130968950;
    public static final int split_aggregate_list_item = 2130968951;
    /**
     * Field order and value order differ here. stream_item_container and stream_item_photo have
     * higher numbers than the two strange_quickcontact fields below them. Lookups go by field
     * name, so neither ordering may be used to find a neighbouring layout.
     */
    public static final int stream_item_container = 2130968961;
    public static final int stream_item_photo = 2130968962;
    /**
     * This value is lower than the two fields just above it. Any code that assumes declaration
     * order follows numeric order breaks at this point.
     */
    public static final int strange_quickcontact_activity = 2130968959;
    public static final int strange_quickcontact_list_item = 2130968960;
    public static final int stream_item_row_images = 2130968963;
    public static final int structured_name_editor_view = 2130968964;
    public static final int tab_indicator_holo = 2130968965;
    public static final int tag_phonelabel = 2130968966;
    public static final int template_sms_activity = 2130968967;
    public static final int template_sms_edit_activity = 2130968968;
    public static final int template_sms_list_item = 2130968969;
    public static final int text_fields_editor_view = 2130968970;
    /**
     * The jump from text_fields_editor_view to time_sms_dialog skips many numbers. The same
     * happens further down, for example before update_setting, vcard_list_item, widget and
     * x_header_view. The skipped numbers are not assigned to any field in this class.
     */
    public static final int time_sms_dialog = 2130968991;
    public static final int tip_pop = 2130968992;
    public static final int toast_address = 2130968995;
    public static final int toast_layout = 2130968996;
    public static final int update_setting = 2130969001;
    public static final int updates_header_contact = 2130969002;
    public static final int vcard_list_item = 2130969008;
    public static final int video_attachment_view = 2130969009;
    public static final int widget = 2130969021;
    public static final int widget_conversation = 2130969023;
    public static final int widget_loading = 2130969025;
    public static final int x_header_view = 2130969041;
    public static final int yellowpages_activity = 2130969042;
    /**
     * The name ends in "detai", and callers must use that exact spelling.
     */
    public static final int yellowpages_category_detai = 2130969043;
    public static final int yellowpages_category_header = 2130969044;
    public static final int yellowpages_category_view = 2130969045;
    public static final int yellowpages_detail_view = 2130969046;
    public static final int yellowpages_empty_view = 2130969047;
    public static final int yellowpages_frequent_header = 2130969048;
    public static final int yellowpages_life_server_tile_view = 2130969049;
    public static final int yellowpages_list_content = 2130969050;
    public static final int yellowpages_list_foot_bar = 2130969051;
    public static final int yellowpages_list_item_header = 2130969052;
    public static final int yellowpages_loading_view = 2130969053;
    public static final int yellowpages_local_tile_view = 2130969054;
    public static final int yellowpages_nearby_activity = 2130969055;
    public static final int yellowpages_network_view = 2130969056;
    public static final int yellowpages_search_layout = 2130969057;
    public static final int yellowpages_simple_selector_list_item = 2130969058;
    public static final int yellowpages_suggestion_view = 2130969059;
    public static final int yellowpages_tile_view = 2130969060;
    public static final int yellowpages_webview = 2130969061;
    /**
     * From here to the end, values again rise by one per field in declaration order. As above,
     * that pattern is not guaranteed and should not be depended on.
     */
    public static final int yi_alert_dialog_baidu = 2130969063;
    public static final int yi_alert_dialog_baidu_light = 2130969064;
    public static final int yi_app_title = 2130969065;
    public static final int yi_app_title_button = 2130969066;
    public static final int yi_app_title_button1 = 2130969067;
    public static final int yi_checkable_listview = 2130969068;
    public static final int yi_date_picker_baidu = 2130969069;
    public static final int yi_dialog_custom_title_baidu = 2130969070;
    public static final int yi_dialog_title_baidu = 2130969071;
    public static final int yi_dialog_title_icons_baidu = 2130969072;
    public static final int yi_group_button_left = 2130969073;
    public static final int yi_group_button_middle = 2130969074;
    public static final int yi_group_button_right = 2130969075;
    public static final int yi_internal_app_title = 2130969076;
    public static final int yi_internal_app_title_2_button = 2130969077;
    public static final int yi_list_item_header = 2130969078;
    public static final int yi_multi_mode_custom_actionbar = 2130969079;
    public static final int yi_preference_baidu = 2130969080;
    public static final int yi_preference_child_baidu = 2130969081;
    public static final int yi_preference_dialog_edittext_light = 2130969082;
    public static final int yi_preference_widget_switcher = 2130969083;
    public static final int yi_ringtone = 2130969084;
    public static final int yi_select_dialog = 2130969085;
    public static final int yi_select_dialog_baidu_light = 2130969086;
    public static final int yi_select_dialog_item = 2130969087;
    public static final int yi_select_dialog_item_baidu_light = 2130969088;
    public static final int yi_select_dialog_multichoice = 2130969089;
    public static final int yi_select_dialog_multichoice_baidu_light = 2130969090;
    public static final int yi_select_dialog_singlechoice = 2130969091;
    public static final int yi_select_dialog_singlechoice_baidu_light = 2130969092;
    public static final int yi_tab_indicator = 2130969093;
    public static final int yi_tab_indicator_baidu = 2130969094;
}
