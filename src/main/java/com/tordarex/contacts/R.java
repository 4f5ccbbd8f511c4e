package com.tordarex.contacts;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int FILL = 2131558482;
        public static final int STROKE = 2131558483;
        public static final int about_fragment_container = 2131558731;
        public static final int account = 2131558989;
        public static final int accountType = 2131558786;
        public static final int account_container = 2131558988;
        public static final int account_filter_header = 2131558491;
        public static final int account_filter_header_container = 2131558489;
        public static final int account_header = 2131559006;
        public static final int account_icon = 2131558992;
        public static final int account_layout = 2131558490;
        public static final int account_name = 2131558991;
        public static final int account_type = 2131558990;
        public static final int action_bar_button = 2131558400;
        public static final int action_bar_custom_view = 2131558401;
        public static final int action_bar_place_holder = 2131558402;
        public static final int action_bar_title_view = 2131558403;
        public static final int action_batch_operate = 2131559851;
        public static final int action_cancel = 2131558404;
        public static final int action_compose_new = 2131559855;
        public static final int action_debug_dump = 2131559859;
        public static final int action_done = 2131558405;
        public static final int action_favorite = 2131559856;
        public static final int action_fill_view = 2131558779;
        public static final int action_menu = 2131558493;
        public static final int action_menu_presenter = 2131558406;
        public static final int action_more_menu = 2131558407;
        public static final int action_settings = 2131559858;
        public static final int action_view = 2131558556;
        public static final int actions_view_container = 2131558757;
        public static final int add_connection_icon = 2131558735;
        public static final int add_connection_label = 2131558736;
        public static final int add_contact = 2131559842;
        public static final int add_field_footer = 2131559212;
        public static final int add_text = 2131558950;
        public static final int add_white_input = 2131558530;
        public static final int addicon = 2131558833;
        public static final int additionalData = 2131559482;
        public static final int aggregation_suggestion_data = 2131558498;
        public static final int aggregation_suggestion_name = 2131558497;
        public static final int aggregation_suggestion_photo = 2131558499;
        public static final int aggregation_suggestions = 2131558496;
        public static final int album_name = 2131558551;
        public static final int alertTitle = 2131559785;
        public static final int all_fragment = 2131559298;
        public static final int alpha_overlay = 2131558657;
        public static final int anchor_view = 2131558954;
        public static final int arrow = 2131559770;
        public static final int artist_name = 2131558552;
        public static final int attachment = 2131558827;
        public static final int attachment_button = 2131558689;
        public static final int attachment_editor = 2131558711;
        public static final int attachment_editor_scroll_view = 2131558710;
        public static final int attachment_icon = 2131559466;
        public static final int attachment_menu = 2131558717;
        public static final int attachment_name = 2131559467;
        public static final int audio = 2131558957;
        public static final int audio_attachment_view = 2131558549;
        public static final int audio_attachment_view_stub = 2131558715;
        public static final int audio_error_msg = 2131558553;
        public static final int audio_icon = 2131559321;
        public static final int audio_name = 2131558550;
        public static final int avatar = 2131558820;
        public static final int avatar_unread_count = 2131558824;
        public static final int back = 2131558738;
        public static final int backdrop = 2131559310;
        public static final int badge = 2131559008;
        public static final int baidu_action_container = 2131559126;
        public static final int baidu_blur_mask = 2131559121;
        public static final int baidu_dimmed_mask = 2131559122;
        public static final int baidu_hybrid_menu = 2131559120;
        public static final int baidu_menu_container = 2131559127;
        public static final int baidu_menu_more = 2131559128;
        public static final int baidu_menu_panel = 2131559123;
        public static final int baidu_menu_panel_shadow = 2131559124;
        public static final int baidu_menu_panel_view = 2131559125;
        public static final int basic_content = 2131558737;
        public static final int bless_sms_category = 2131558572;
        public static final int bless_sms_message = 2131558582;
        public static final int bless_smsbanner = 2131558575;
        public static final int black_layout = 2131558836;
        public static final int blank = 2131558612;
        public static final int blue_separator = 2131558595;
        public static final int body = 2131559347;
        public static final int border = 2131559478;
        public static final int both = 2131558478;
        public static final int bottom = 2131558479;
        public static final int bottom_bg_1 = 2131558905;
        public static final int bottom_bg_2 = 2131558906;
        public static final int bottom_divider = 2131559502;
        public static final int bottom_panel = 2131558688;
        public static final int browse_view = 2131559297;
        public static final int btn = 2131558494;
        public static final int btnContainer = 2131558511;
        public static final int btn_add_contact = 2131559518;
        public static final int btn_black = 2131558838;
        public static final int btn_cancel = 2131558724;
        public static final int btn_cc = 2131558848;
        public static final int btn_cs = 2131558845;
        public static final int btn_discard = 2131558784;
        public static final int btn_done = 2131558725;
        public static final int btn_download_msg = 2131559271;
        public static final int btn_no = 2131558728;
        public static final int btn_num = 2131558527;
        public static final int btn_num_segment = 2131558528;
        public static final int btn_regional = 2131558529;
        public static final int btn_sc = 2131558854;
        public static final int btn_ss = 2131558851;
        public static final int btn_unmark = 2131559519;
        public static final int btn_white = 2131558841;
        public static final int btn_yes = 2131558727;
        public static final int button = 2131559805;
        public static final int button1 = 2131558488;
        public static final int button2 = 2131559792;
        public static final int button3 = 2131559791;
        public static final int buttonPanel = 2131558726;
        public static final int button_add_field = 2131559418;
        public static final int button_add_more = 2131559066;
        public static final int button_blue = 2131558609;
        public static final int button_delete_message = 2131559267;
        public static final int button_edit_externally = 2131559420;
        public static final int button_enabler = 2131559327;
        public static final int button_green = 2131558608;
        public static final int button_left = 2131559455;
        public static final int button_plugin_entry = 2131559326;
        public static final int button_right = 2131559456;
        public static final int buttons = 2131558565;
        public static final int buttons_linear_layout = 2131559311;
        public static final int calendar_view = 2131559799;
        public static final int call_and_sms = 2131558602;
        public static final int call_and_sms_container = 2131558601;
        public static final int call_and_sms_label = 2131558605;
        public static final int call_and_sms_main_action = 2131558603;
        public static final int call_and_sms_text = 2131558604;
        public static final int call_button_container = 2131558607;
        public static final int call_container_bg = 2131558510;
        public static final int call_count_and_date = 2131558643;
        public static final int call_detail = 2131558588;
        public static final int call_detail_empty_view = 2131558626;
        public static final int call_detail_info = 2131558614;
        public static final int call_detail_list_divider = 2131558624;
        public static final int call_detail_list_section_header = 2131558623;
        public static final int call_log_divider = 2131558648;
        public static final int call_log_empty_view = 2131558893;
        public static final int call_log_filter_container = 2131558634;
        public static final int call_log_header = 2131558649;
        public static final int call_log_list_banner_container = 2131558635;
        public static final int call_log_list_banner_text = 2131558636;
        public static final int call_log_list_view = 2131558895;
        public static final int call_log_list_view_container = 2131558892;
        public static final int call_log_sim_filter_grid = 2131558631;
        public static final int call_log_type_filter_grid = 2131558629;
        public static final int call_type = 2131558615;
        public static final int call_type_icon = 2131558616;
        public static final int call_type_icons = 2131558642;
        public static final int call_type_subscription = 2131558641;
        public static final int call_type_text = 2131558617;
        public static final int calllog_fragment = 2131558632;
        public static final int cancel = 2131558775;
        public static final int cancel_button = 2131559449;
        public static final int cancel_image = 2131558408;
        public static final int cancel_text = 2131558409;
        public static final int category_list = 2131558576;
        public static final int cb_add_to_blacklist = 2131559432;
        public static final int cb_phone = 2131559138;
        public static final int cb_sms = 2131559137;
        public static final int center_area = 2131558872;
        public static final int check_box = 2131559149;
        public static final int city_button = 2131559778;
        public static final int city_chooser_btn = 2131558664;
        public static final int city_list = 2131558660;
        public static final int city_text = 2131558662;
        public static final int company = 2131558868;
        public static final int confirm = 2131558774;
        public static final int confirm_anim_button_panel = 2131559269;
        public static final int contact_background = 2131558594;
        public static final int contact_background_sizer = 2131558593;
        public static final int contact_btn_area = 2131558701;
        public static final int contact_detail = 2131558755;
        public static final int contact_detail_about_fragment = 2131558753;
        public static final int contact_detail_container = 2131558734;
        public static final int contact_detail_list_padding = 2131558764;
        public static final int contact_detail_loader_fragment = 2131559301;
        public static final int contact_detail_updates_fragment = 2131558773;
        public static final int contact_detail_view = 2131558732;
        public static final int contact_details_view = 2131559300;
        public static final int contact_editor_fragment = 2131558776;
        public static final int contact_list = 2131558520;
        public static final int contact_list_empty = 2131559243;
        public static final int contact_list_filter_loader = 2131558410;
        public static final int contact_name = 2131558739;
        public static final int contact_phone = 2131559151;
        public static final int contact_phone_layout = 2131559150;
        public static final int contact_photo = 2131558741;
        public static final int contact_photo_container = 2131558740;
        public static final int contact_quick_fix = 2131558754;
        public static final int contact_tile_frequent_phone = 2131558802;
        public static final int contact_tile_horizontal_divider = 2131558801;
        public static final int contact_tile_image = 2131558807;
        public static final int contact_tile_layout = 2131558810;
        public static final int contact_tile_list = 2131558805;
        public static final int contact_tile_list_empty = 2131558806;
        public static final int contact_tile_name = 2131558799;
        public static final int contact_tile_phone_number = 2131558803;
        public static final int contact_tile_phone_type = 2131558804;
        public static final int contact_tile_push_state = 2131558808;
        public static final int contact_tile_quick = 2131558798;
        public static final int contact_tile_secondary_button = 2131558809;
        public static final int contact_tile_status = 2131558800;
        public static final int contacts_count = 2131558492;
        public static final int contacts_settings = 2131559445;
        public static final int contacts_unavailable_container = 2131558812;
        public static final int contacts_unavailable_view = 2131559305;
        public static final int container = 2131558562;
        public static final int container_item = 2131558563;
        public static final int contentPanel = 2131559696;
        public static final int content_area_top = 2131558411;
        public static final int content_dialog = 2131558795;
        public static final int controler = 2131558958;
        public static final int controls = 2131558591;
        public static final int conversation_list = 2131559685;
        public static final int conversation_list_screen = 2131558831;
        public static final int count = 2131558825;
        public static final int cp_layout = 2131558846;
        public static final int create_new = 2131558796;
        public static final int create_new_contact = 2131559830;
        public static final int cs_layout = 2131558842;
        public static final int cur_intercept_mode = 2131558585;
        public static final int custom = 2131559789;
        public static final int customPanel = 2131559788;
        public static final int custom_aciton_button = 2131558670;
        public static final int custom_back_icon = 2131558666;
        public static final int custom_dialog_content = 2131558412;
        public static final int custom_list = 2131559804;
        public static final int custom_title_bar = 2131558665;
        public static final int custom_title_root = 2131558829;
        public static final int custom_title_spiner_close = 2131558669;
        public static final int custom_title_spiner_open = 2131558668;
        public static final int custom_title_text = 2131558667;
        public static final int data = 2131558413;
        public static final int data_layout = 2131558519;
        public static final int date = 2131558621;
        public static final int datePicker = 2131558861;
        public static final int date_picker = 2131559592;
        public static final int date_view = 2131558951;
        public static final int day = 2131558859;
        public static final int delete = 2131558472;
        public static final int deleteButton = 2131558903;
        public static final int delete_all = 2131559826;
        public static final int delete_button = 2131558952;
        public static final int delete_button_container = 2131559004;
        public static final int delete_calllog_on_action_bar = 2131559837;
        public static final int delete_date = 2131558709;
        public static final int delete_locked = 2131558862;
        public static final int delivered_indicator = 2131559252;
        public static final int delivery_date = 2131558864;
        public static final int detail_address = 2131559760;
        public static final int detail_phone = 2131559761;
        public static final int detail_phone2 = 2131559762;
        public static final int detail_phone3 = 2131559763;
        public static final int details_indicator = 2131559253;
        public static final int dialButton = 2131558898;
        public static final int dialButtonBlue = 2131558513;
        public static final int dialButtonBlue_img = 2131558912;
        public static final int dialButtonBlue_txt = 2131558913;
        public static final int dialButtonGreen = 2131558512;
        public static final int dialButtonGreen_img = 2131558910;
        public static final int dialButtonGreen_txt = 2131558911;
        public static final int dial_area = 2131558897;
        public static final int dial_bg = 2131559809;
        public static final int dialer_search_item_view = 2131558870;
        public static final int dialer_smart_type = 2131558869;
        public static final int dialog_cache_vcard = 2131558414;
        public static final int dialog_cancel_confirmation = 2131558415;
        public static final int dialog_cancel_failed = 2131558416;
        public static final int dialog_delete_contact_confirmation = 2131558417;
        public static final int dialog_delete_contact_loader_id = 2131558418;
        public static final int dialog_error_with_message = 2131558419;
        public static final int dialog_event_date_picker = 2131558420;
        public static final int dialog_export_confirmation = 2131558421;
        public static final int dialog_exporting_vcard = 2131558422;
        public static final int dialog_fail_to_export_with_reason = 2131558423;
        public static final int dialog_io_exception = 2131558424;
        public static final int dialog_manager_id_1 = 2131558425;
        public static final int dialog_manager_id_2 = 2131558426;
        public static final int dialog_merging_contacts = 2131558427;
        public static final int dialog_phone_number_call_disambiguation = 2131558428;
        public static final int dialog_phone_number_message_disambiguation = 2131558429;
        public static final int dialog_sdcard_not_found = 2131558430;
        public static final int dialog_searching_vcard = 2131558431;
        public static final int dialog_select_import_type = 2131558432;
        public static final int dialog_select_multiple_vcard = 2131558433;
        public static final int dialog_select_one_vcard = 2131558434;
        public static final int dialog_sync_add = 2131558435;
        public static final int dialog_vcard_not_found = 2131558436;
        public static final int dialpad = 2131558879;
        public static final int dialpadButton = 2131558437;
        public static final int dialpad_arrow_down = 2131558908;
        public static final int dialpad_arrow_up = 2131558907;
        public static final int dialpad_container = 2131558896;
        public static final int dialtacts_frame = 2131558940;
        public static final int digits = 2131558902;
        public static final int digits_container = 2131558901;
        public static final int digits_copy = 2131558914;
        public static final int directory_header = 2131558942;
        public static final int display_name = 2131558943;
        public static final int distance = 2131559782;
        public static final int divider = 2131559050;
        public static final int divider_bottom = 2131559431;
        public static final int divider_linearlayout = 2131558521;
        public static final int done = 2131558966;
        public static final int done_button = 2131558965;
        public static final int done_image = 2131558438;
        public static final int done_text = 2131558439;
        public static final int draft = 2131558826;
        public static final int dual_button = 2131558909;
        public static final int dual_sim_button_stub = 2131558694;
        public static final int duration = 2131558618;
        public static final int duration_text = 2131559465;
        public static final int edit_area = 2131558904;
        public static final int edit_container = 2131559398;
        public static final int edit_date = 2131558708;
        public static final int edit_name = 2131559414;
        public static final int edit_organization = 2131559416;
        public static final int edit_phonetic_name = 2131559415;
        public static final int edit_photo = 2131559413;
        public static final int edit_slideshow_button = 2131559461;
        public static final int edit_smsc = 2131559473;
        public static final int editor_container = 2131558723;
        public static final int editors = 2131558777;
        public static final int edittext_container = 2131559803;
        public static final int edittext_with_counter = 2131558690;
        public static final int eight = 2131558887;
        public static final int embedded_text_editor = 2131558691;
        public static final int emotion_image = 2131559001;
        public static final int emotion_view = 2131558547;
        public static final int empty = 2131558684;
        public static final int emptyDesc = 2131558570;
        public static final int emptyIcon = 2131558524;
        public static final int emptyText = 2131558752;
        public static final int emptyView = 2131558523;
        public static final int empty_message = 2131559452;
        public static final int empty_text = 2131559807;
        public static final int enable_select = 2131559340;
        public static final int error = 2131558828;
        public static final int expanded_menu = 2131559005;
        public static final int expansion_view = 2131558953;
        public static final int expansion_view_container = 2131559308;
        public static final int export_database = 2131559854;
        public static final int extra_info = 2131558720;
        public static final int favorite_btn = 2131559765;
        public static final int favorite_message_list = 2131559009;
        public static final int favorite_tile_image = 2131559010;
        public static final int favorite_tile_name = 2131559011;
        public static final int favorites_fragment = 2131559304;
        public static final int favorites_view = 2131559303;
        public static final int file_attachment_view = 2131559015;
        public static final int file_attachment_view_stub = 2131558712;
        public static final int fill_parent = 2131558484;
        public static final int filter_call_type_container = 2131558628;
        public static final int filter_calllog_on_action_bar = 2131559838;
        public static final int filter_content_view = 2131558627;
        public static final int filter_option = 2131559841;
        public static final int filter_sim_type_container = 2131558630;
        public static final int finger = 2131558514;
        public static final int five = 2131558884;
        public static final int float_index_container = 2131559025;
        public static final int floating_layout = 2131559403;
        public static final int footer = 2131558761;
        public static final int footer_stub = 2131558794;
        public static final int four = 2131558883;
        public static final int fps_counter = 2131558440;
        public static final int fragment = 2131559048;
        public static final int fragment_carousel = 2131558750;
        public static final int fragment_container = 2131559457;
        public static final int frame_container = 2131558703;
        public static final int frequent_fragment = 2131559306;
        public static final int from = 2131558823;
        public static final int group_detail = 2131559060;
        public static final int group_detail_fragment = 2131559059;
        public static final int group_detail_layout = 2131559061;
        public static final int group_details_view = 2131559302;
        public static final int group_editor_fragment = 2131559065;
        public static final int group_label = 2131559069;
        public static final int group_list = 2131559208;
        public static final int group_member_mul_fragment = 2131558558;
        public static final int group_members = 2131559067;
        public static final int group_membership_view = 2131559207;
        public static final int group_name = 2131559007;
        public static final int group_send_sms = 2131559057;
        public static final int group_size = 2131559063;
        public static final int group_source = 2131559071;
        public static final int group_source_view_container = 2131559064;
        public static final int group_title = 2131559062;
        public static final int groups_fragment = 2131559299;
        public static final int gv_bottom = 2131559142;
        public static final int gv_center = 2131559141;
        public static final int gv_top = 2131559140;
        public static final int harass_interceptr_mode_layout1 = 2131559169;
        public static final int harass_interceptr_mode_layout2 = 2131559173;
        public static final int harass_interceptr_mode_layout3 = 2131559177;
        public static final int harass_interceptr_mode_layout4 = 2131559181;
        public static final int harass_interceptr_mode_layout5 = 2131559185;
        public static final int harass_interceptr_mode_layout6 = 2131559189;
        public static final int harass_title = 2131559427;
        public static final int head_shadow = 2131558915;
        public static final int head_text = 2131558917;
        public static final int header_container = 2131558789;
        public static final int header_phones = 2131558441;
        public static final int header_text = 2131558598;
        public static final int header_title = 2131558790;
        public static final int header_voicemail_container = 2131558613;
        public static final int history = 2131558590;
        public static final int horizontal_divider = 2131559508;
        public static final int ic_setting = 2131559193;
        public static final int icon = 2131558785;
        public static final int image = 2131558956;
        public static final int image1 = 2131558442;
        public static final int image2 = 2131558443;
        public static final int image_attachment_view = 2131559129;
        public static final int image_attachment_view_stub = 2131558713;
        public static final int image_content = 2131559130;
        public static final int image_preview = 2131559463;
        public static final int image_view = 2131559002;
        public static final int impor_sms_phone_frame_btn = 2131558518;
        public static final int incoming_del = 2131559599;
        public static final int incoming_message_viewpager = 2131559264;
        public static final int index = 2131559166;
        public static final int index_float_down = 2131559028;
        public static final int index_float_hint = 2131559027;
        public static final int index_float_up = 2131559026;
        public static final int index_text = 2131558661;
        public static final int indexview = 2131558522;
        public static final int indicator = 2131559070;
        public static final int input = 2131559003;
        public static final int insert_button = 2131558865;
        public static final int intcepter_mode1 = 2131559172;
        public static final int intcepter_mode2 = 2131559176;
        public static final int intcepter_mode3 = 2131559180;
        public static final int intcepter_mode4 = 2131559184;
        public static final int intcepter_mode5 = 2131559188;
        public static final int intcepter_mode6 = 2131559192;
        public static final int intercept_defraud = 2131559108;
        public static final int intercept_mode_layout = 2131559093;
        public static final int intercept_mode_title1 = 2131559171;
        public static final int intercept_mode_title2 = 2131559175;
        public static final int intercept_mode_title3 = 2131559179;
        public static final int intercept_mode_title4 = 2131559183;
        public static final int intercept_mode_title5 = 2131559187;
        public static final int intercept_mode_title6 = 2131559191;
        public static final int intercept_sms_content = 2131559106;
        public static final int intercept_sms_content_layout = 2131559102;
        public static final int intercept_time = 2131559105;
        public static final int ip_call_icon = 2131558606;
        public static final int item = 2131559422;
        public static final int itemIcon = 2131559276;
        public static final int itemText = 2131559277;
        public static final int item_header = 2131559768;
        public static final int item_icon = 2131558532;
        public static final int item_ivLogo = 2131559328;
        public static final int item_list_pager = 2131559404;
        public static final int item_lvFeatures = 2131559331;
        public static final int item_name = 2131558683;
        public static final int item_text = 2131558545;
        public static final int item_tvDesc = 2131559330;
        public static final int item_tvSubTitle = 2131559329;
        public static final int iv_del = 2131559198;
        public static final int iv_divider = 2131559197;
        public static final int iv_index = 2131559195;
        public static final int iv_index3 = 2131558844;
        public static final int iv_msg = 2131559202;
        public static final int iv_phone = 2131559201;
        public static final int join_contact_blurb = 2131559214;
        public static final int key_0 = 2131559365;
        public static final int key_1 = 2131559356;
        public static final int key_2 = 2131559357;
        public static final int key_3 = 2131559358;
        public static final int key_4 = 2131559359;
        public static final int key_5 = 2131559360;
        public static final int key_6 = 2131559361;
        public static final int key_7 = 2131559362;
        public static final int key_8 = 2131559363;
        public static final int key_9 = 2131559364;
        public static final int key_a = 2131559378;
        public static final int key_b = 2131559393;
        public static final int key_c = 2131559391;
        public static final int key_d = 2131559380;
        public static final int key_del = 2131559396;
        public static final int key_e = 2131559369;
        public static final int key_f = 2131559381;
        public static final int key_g = 2131559382;
        public static final int key_h = 2131559383;
        public static final int key_hint = 2131559352;
        public static final int key_i = 2131559374;
        public static final int key_j = 2131559384;
        public static final int key_k = 2131559385;
        public static final int key_l = 2131559386;
        public static final int key_m = 2131559395;
        public static final int key_n = 2131559394;
        public static final int key_num = 2131559388;
        public static final int key_o = 2131559375;
        public static final int key_p = 2131559376;
        public static final int key_q = 2131559367;
        public static final int key_r = 2131559370;
        public static final int key_s = 2131559379;
        public static final int key_t = 2131559371;
        public static final int key_u = 2131559373;
        public static final int key_v = 2131559392;
        public static final int key_w = 2131559368;
        public static final int key_x = 2131559390;
        public static final int key_y = 2131559372;
        public static final int key_z = 2131559389;
        public static final int keyboard_area = 2131558783;
        public static final int keyboard_container = 2131559354;
        public static final int kind = 2131558763;
        public static final int kind_editors = 2131559211;
        public static final int kind_title_layout = 2131559209;
        public static final int l_l = 2131559203;
        public static final int l_r = 2131559200;
        public static final int label = 2131558658;
        public static final int labelAndNumber = 2131558877;
        public static final int label_background = 2131558656;
        public static final int label_downloading = 2131559272;
        public static final int layout_bottom = 2131559135;
        public static final int layout_buttons = 2131559517;
        public static final int layout_check = 2131559136;
        public static final int layout_checkbox = 2131559426;
        public static final int layout_left = 2131559199;
        public static final int layout_phone_label = 2131559513;
        public static final int layout_right = 2131559196;
        public static final int layout_root = 2131558509;
        public static final int layout_top_id = 2131558835;
        public static final int left = 2131558476;
        public static final int left_icon = 2131559801;
        public static final int left_label = 2131558444;
        public static final int letter_line_2 = 2131559366;
        public static final int letter_line_3 = 2131559377;
        public static final int letter_line_4 = 2131559387;
        public static final int line_after_track = 2131559405;
        public static final int list = 2131558569;
        public static final int list_blank_hint = 2131558587;
        public static final int list_container = 2131558792;
        public static final int list_fragment = 2131559058;
        public static final int list_harass_list = 2131559428;
        public static final int list_menu_presenter = 2131558445;
        public static final int list_phone_label = 2131559515;
        public static final int list_useful_list = 2131559430;
        public static final int list_view = 2131558568;
        public static final int ll_org = 2131558744;
        public static final int load_complete_text = 2131558579;
        public static final int load_more_btn = 2131558578;
        public static final int loader_fragment = 2131558733;
        public static final int loading_animation = 2131558583;
        public static final int loading_container = 2131558517;
        public static final int loading_layout = 2131558580;
        public static final int loading_progress = 2131558581;
        public static final int loading_text = 2131559692;
        public static final int loading_view = 2131559774;
        public static final int local_number = 2131559346;
        public static final int locked_indicator = 2131559251;
        public static final int main_action = 2131558597;
        public static final int main_action_push_layer = 2131558599;
        public static final int main_info_view = 2131558640;
        public static final int main_quick_dial = 2131558916;
        public static final int main_view = 2131559296;
        public static final int map_btn = 2131559764;
        public static final int mark_all_as_read = 2131559850;
        public static final int match_parent = 2131558485;
        public static final int menu_account = 2131559853;
        public static final int menu_accounts = 2131559862;
        public static final int menu_action_cancel = 2131559863;
        public static final int menu_action_done = 2131559864;
        public static final int menu_add_black_list = 2131559816;
        public static final int menu_add_blacklist = 2131559869;
        public static final int menu_add_contact = 2131559827;
        public static final int menu_add_group = 2131559828;
        public static final int menu_add_to_black_list = 2131559824;
        public static final int menu_add_to_contact = 2131559818;
        public static final int menu_add_viplist = 2131559870;
        public static final int menu_add_white_list = 2131559875;
        public static final int menu_call_log_multi_delete_cancel = 2131559831;
        public static final int menu_call_log_multi_delete_done = 2131559832;
        public static final int menu_call_settings = 2131559840;
        public static final int menu_call_settings_dialpad = 2131559836;
        public static final int menu_cancel = 2131559810;
        public static final int menu_clear_frequents = 2131559861;
        public static final int menu_contacts_filter = 2131559860;
        public static final int menu_create_contact_shortcut = 2131559872;
        public static final int menu_delete = 2131559868;
        public static final int menu_delete_contacts = 2131559829;
        public static final int menu_delete_group = 2131559874;
        public static final int menu_dial = 2131559819;
        public static final int menu_dial_2 = 2131559820;
        public static final int menu_discard = 2131559846;
        public static final int menu_done = 2131559843;
        public static final int menu_edit = 2131559867;
        public static final int menu_edit_group = 2131559873;
        public static final int menu_edit_number_before_call = 2131559823;
        public static final int menu_group_add = 2131559848;
        public static final int menu_group_source = 2131559849;
        public static final int menu_help = 2131559847;
        public static final int menu_import_export = 2131559852;
        public static final int menu_ip_dial1 = 2131559821;
        public static final int menu_ip_dial2 = 2131559822;
        public static final int menu_join = 2131559845;
        public static final int menu_msg_delete = 2131559812;
        public static final int menu_msg_report = 2131559813;
        public static final int menu_ok = 2131559811;
        public static final int menu_phone_delete = 2131559814;
        public static final int menu_phone_report = 2131559815;
        public static final int menu_quick_dial = 2131559835;
        public static final int menu_remove_from_call_log = 2131559817;
        public static final int menu_remove_repeat_contacts = 0x7f0d0752;
        public static final int menu_search = 2131559857;
        public static final int menu_set_ringtone = 2131559871;
        public static final int menu_settings = 2131559226;
        public static final int menu_share = 2131559235;
        public static final int menu_split = 2131559844;
        public static final int menu_star = 2131559865;
        public static final int menu_trash = 2131559825;
        public static final int menu_view_pager = 2131558546;
        public static final int message = 2131558564;
        public static final int message_block = 2131559248;
        public static final int message_list = 2131558584;
        public static final int message_side_block = 2131559247;
        public static final int messages = 2131559451;
        public static final int mms_download_controls = 2131559270;
        public static final int mms_downloading_view_stub = 2131559255;
        public static final int mms_layout_view_parent = 2131559453;
        public static final int mms_layout_view_stub = 2131559250;
        public static final int mms_linearlayout = 2131558697;
        public static final int mms_settings = 2131559446;
        public static final int mms_sms_text_area = 2131559249;
        public static final int mms_view = 2131559273;
        public static final int mode_layout = 2131559168;
        public static final int mode_scrollview = 2131559167;
        public static final int month = 2131558858;
        public static final int msg_list_item_recv = 2131559244;
        public static final int msg_list_item_send = 2131559256;
        public static final int multi_delete = 2131559834;
        public static final int multi_delete_checkbox = 2131558647;
        public static final int multi_mode_action_bar = 2131558633;
        public static final int multi_select_actionbar = 2131559797;
        public static final int multichoice_confirm_dialog = 2131558446;
        public static final int multichoice_report_dialog = 2131558447;
        public static final int multimsg_index = 2131559107;
        public static final int name = 2131558645;
        public static final int name_and_label = 2131559423;
        public static final int name_and_snippet = 2131559480;
        public static final int name_and_snippet_container = 2131559479;
        public static final int name_area = 2131558873;
        public static final int name_edit = 2131559147;
        public static final int name_layout = 2131559146;
        public static final int navi_next = 2131559265;
        public static final int navi_prev = 2131559263;
        public static final int nearby_btn = 2131559757;
        public static final int network_icon = 2131558765;
        public static final int network_msg = 2131559776;
        public static final int network_title = 2131558766;
        public static final int new_contact = 2131558793;
        public static final int new_label = 2131558531;
        public static final int next_slide_button = 2131558960;
        public static final int nine = 2131558888;
        public static final int no_match_layout = 2131559275;
        public static final int no_record_hint = 2131558525;
        public static final int none = 2131558480;
        public static final int num = 2131558949;
        public static final int number = 2131558646;
        public static final int number_line = 2131559355;
        public static final int number_picker = 2131559287;
        public static final int ok_button = 2131559808;
        public static final int one = 2131558880;
        public static final int open_details_button = 2131558719;
        public static final int open_details_push_layer = 2131558721;
        public static final int org_divider = 2131558746;
        public static final int org_layout = 2131558743;
        public static final int overflow_menu = 2131558899;
        public static final int overlay = 2131559333;
        public static final int page_indicator_container = 2131558548;
        public static final int pager = 2131558748;
        public static final int parent = 2131558857;
        public static final int parentPanel = 2131559295;
        public static final int percent = 2131558948;
        public static final int phone_count = 2131559155;
        public static final int phone_delete = 2131559097;
        public static final int phone_edit = 2131559145;
        public static final int phone_intercept_local = 2131559094;
        public static final int phone_intercept_mode = 2131559095;
        public static final int phone_intercept_time = 2131559092;
        public static final int phone_into_black = 2131559100;
        public static final int phone_into_black_tv = 2131559101;
        public static final int phone_into_white = 2131559098;
        public static final int phone_into_white_tv = 2131559099;
        public static final int phone_label = 2131559160;
        public static final int phone_label_and_loc = 2131559157;
        public static final int phone_label_and_padding = 2131559159;
        public static final int phone_layout = 2131559144;
        public static final int phone_loc = 2131559104;
        public static final int phone_number = 2131559090;
        public static final int phone_number_and_count = 2131559154;
        public static final int phone_number_and_count_layout = 2131559088;
        public static final int phone_number_and_local = 2131559103;
        public static final int phone_number_and_time = 2131559153;
        public static final int phone_number_count = 2131559091;
        public static final int phone_number_switch = 2131558589;
        public static final int phone_number_switch_layout = 2131558625;
        public static final int phone_operation_layout = 2131559096;
        public static final int phone_time = 2131559156;
        public static final int phone_type = 2131559158;
        public static final int phone_view = 2131559454;
        public static final int phonelabel_smskeyword_autoupdate = 2131559617;
        public static final int phonelabel_smskeyword_autoupdate_btn = 2131559619;
        public static final int phonelabel_smskeyword_autoupdate_btn_title = 2131559618;
        public static final int phonelabel_update_btn = 2131559623;
        public static final int phonelabel_update_btn_title = 2131559624;
        public static final int phonelabel_update_hint = 2131559620;
        public static final int phonelabel_update_hint_btn = 2131559622;
        public static final int phonelabel_update_hint_btn_title = 2131559621;
        public static final int phonelabel_version = 2131559625;
        public static final int phonenumber_not_accept = 2131559516;
        public static final int photo = 2131558654;
        public static final int photo_container = 2131559407;
        public static final int photo_list = 2131558557;
        public static final int photo_name_container = 2131559408;
        public static final int photo_overlay = 2131558655;
        public static final int photo_text_bar = 2131558596;
        public static final int photo_touch_intercept_overlay = 2131559309;
        public static final int photo_triangle_affordance = 2131559213;
        public static final int picker_list_container = 2131558811;
        public static final int pickers = 2131559798;
        public static final int pinned_header_list_layout = 2131558778;
        public static final int pinyin = 2131558876;
        public static final int play_audio_button = 2131558554;
        public static final int play_slideshow_button = 2131559274;
        public static final int playback_position_text = 2131559316;
        public static final int playback_seek = 2131559315;
        public static final int playback_speakerphone = 2131559313;
        public static final int playback_speed_text = 2131559317;
        public static final int playback_start_stop = 2131559312;
        public static final int playing_audio = 2131559320;
        public static final int plugin_content = 2131559337;
        public static final int plugin_description = 2131559325;
        public static final int plugin_header = 2131559322;
        public static final int plugin_icon = 2131559332;
        public static final int plugin_image = 2131559323;
        public static final int plugin_name = 2131559335;
        public static final int plugin_part_view = 2131559336;
        public static final int plugin_title = 2131559324;
        public static final int plugins = 2131559334;
        public static final int popup_body = 2131559262;
        public static final int popup_close = 2131559260;
        public static final int popup_contact = 2131559259;
        public static final int popup_embedded_text_editor = 2131559268;
        public static final int popup_footer = 2131559266;
        public static final int popup_header = 2131559258;
        public static final int popup_navigator = 2131559261;
        public static final int popup_window = 2131559257;
        public static final int pound = 2131558891;
        public static final int pre_slide_button = 2131558959;
        public static final int presence_icon = 2131558758;
        public static final int preview_button = 2131558961;
        public static final int primary_action_view = 2131558644;
        public static final int primary_actions_view = 2131559406;
        public static final int primary_indicator = 2131558760;
        public static final int primary_primary_action_button = 2131558762;
        public static final int profile_me = 2131559344;
        public static final int profile_number = 2131559345;
        public static final int profile_part_view = 2131559343;
        public static final int progress = 2131558947;
        public static final int progress_bar = 2131559286;
        public static final int progress_bar_when_empty = 2131559469;
        public static final int progress_large = 2131558573;
        public static final int progress_spinner = 2131559307;
        public static final int progressbar = 2131558448;
        public static final int pull_up_view = 2131559767;
        public static final int push_layer = 2131559509;
        public static final int quick_contact_photo = 2131558871;
        public static final int quick_dial_dialpad = 2131558918;
        public static final int quick_eight = 2131558927;
        public static final int quick_eight_dele = 2131558938;
        public static final int quick_five = 2131558924;
        public static final int quick_five_dele = 2131558935;
        public static final int quick_four = 2131558923;
        public static final int quick_four_dele = 2131558934;
        public static final int quick_keyboard = 2131559353;
        public static final int quick_nine = 2131558928;
        public static final int quick_nine_dele = 2131558939;
        public static final int quick_one = 2131558920;
        public static final int quick_pound = 2131558931;
        public static final int quick_search_view = 2131558780;
        public static final int quick_seven = 2131558926;
        public static final int quick_seven_dele = 2131558937;
        public static final int quick_six = 2131558925;
        public static final int quick_six_dele = 2131558936;
        public static final int quick_star = 2131558929;
        public static final int quick_three = 2131558922;
        public static final int quick_three_dele = 2131558933;
        public static final int quick_two = 2131558921;
        public static final int quick_two_dele = 2131558932;
        public static final int quick_zero = 2131558930;
        public static final int radio = 2131558788;
        public static final int radioButton = 2131558787;
        public static final int radio_mode1 = 2131559170;
        public static final int radio_mode2 = 2131559174;
        public static final int radio_mode3 = 2131559178;
        public static final int radio_mode4 = 2131559182;
        public static final int radio_mode5 = 2131559186;
        public static final int radio_mode6 = 2131559190;
        public static final int rate_decrease_button = 2131559318;
        public static final int rate_increase_button = 2131559319;
        public static final int ratingbar = 2131558449;
        public static final int read_only_name = 2131559419;
        public static final int read_only_warning = 2131558722;
        public static final int recent_contact_bar = 2131558700;
        public static final int recipient = 2131558863;
        public static final int recipients_editor = 2131559424;
        public static final int recipients_editor_stub = 2131558699;
        public static final int recipients_picker = 2131559425;
        public static final int recipients_subject_linear = 2131558698;
        public static final int record = 2131558622;
        public static final int refresh_bar = 2131559769;
        public static final int region_spinner = 2131559772;
        public static final int reject_blacklist_number = 2131558611;
        public static final int remove_audio_button = 2131558555;
        public static final int remove_file_button = 2131559017;
        public static final int remove_image_button = 2131559132;
        public static final int remove_slide_button = 2131558963;
        public static final int remove_slideshow_button = 2131559462;
        public static final int remove_video_button = 2131559643;
        public static final int replace_image_button = 2131558962;
        public static final int report_icon = 2131559161;
        public static final int resizedScrollContainer = 2131559143;
        public static final int returnBtn = 2131558515;
        public static final int returnToDialPad = 2131558919;
        public static final int revert = 2131559047;
        public static final int right = 2131558477;
        public static final int right_icon = 2131559802;
        public static final int right_label = 2131558450;
        public static final int ringonce = 2131558619;
        public static final int ringtone_title = 2131559210;
        public static final int rootView = 2131558516;
        public static final int root_view = 2131558718;
        public static final int save_to = 2131558797;
        public static final int scroll = 2131559139;
        public static final int scrollView = 2131559787;
        public static final int scrollview = 2131558574;
        public static final int search_back = 2131559397;
        public static final int search_back_icon = 2131558451;
        public static final int search_badge = 2131558673;
        public static final int search_bar = 2131558672;
        public static final int search_button = 2131558452;
        public static final int search_clear = 2131559401;
        public static final int search_close_btn = 2131558678;
        public static final int search_count = 2131559400;
        public static final int search_edit_frame = 2131558674;
        public static final int search_go = 2131559780;
        public static final int search_go_btn = 2131558680;
        public static final int search_icon = 2131559399;
        public static final int search_layer = 2131558782;
        public static final int search_layout = 2131558453;
        public static final int search_list = 2131558832;
        public static final int search_mag_icon = 2131558675;
        public static final int search_mode = 2131559402;
        public static final int search_on_action_bar = 2131559839;
        public static final int search_option = 2131558941;
        public static final int search_plate = 2131558676;
        public static final int search_progress = 2131558781;
        public static final int search_src_text = 2131558677;
        public static final int search_text = 2131558454;
        public static final int search_view = 2131558791;
        public static final int search_voice_btn = 2131558681;
        public static final int second_image_container = 2131559511;
        public static final int secondary_action_button = 2131558559;
        public static final int secondary_action_icon_Container = 2131558650;
        public static final int secondary_message = 2131558817;
        public static final int sect_fields = 2131559417;
        public static final int sect_general = 2131559421;
        public static final int section_title = 2131558663;
        public static final int seek_container = 2131559314;
        public static final int segment_edit = 2131559148;
        public static final int select_all = 2131558651;
        public static final int select_check_box = 2131558822;
        public static final int select_dialog_listview = 2131559441;
        public static final int selected_conv_count = 2131558830;
        public static final int selected_tab_rectangle = 2131559411;
        public static final int send_button = 2131558692;
        public static final int send_button_sms = 2131558695;
        public static final int send_button_sms_2 = 2131558696;
        public static final int send_time_icon = 2131558706;
        public static final int send_time_textview = 2131558707;
        public static final int send_timestamp = 2131558705;
        public static final int setPrimary = 2131559443;
        public static final int setting = 2131558813;
        public static final int setting_layout = 2131558834;
        public static final int setting_part_view = 2131559444;
        public static final int seven = 2131558886;
        public static final int shadow = 2131558772;
        public static final int shadow_line = 2131558900;
        public static final int share_btn = 2131559766;
        public static final int show_sim = 2131558814;
        public static final int shortcut = 2131559236;
        public static final int sim1 = 2131558566;
        public static final int sim2 = 2131558567;
        public static final int sim_icon = 2131558620;
        public static final int sim_info = 2131559338;
        public static final int sim_name = 2131559339;
        public static final int simcard_icon = 2131559089;
        public static final int six = 2131558885;
        public static final int slide_editor_view = 2131558955;
        public static final int slide_number_text = 2131559464;
        public static final int slideshow_attachment_view = 2131559458;
        public static final int slideshow_attachment_view_stub = 2131558716;
        public static final int slideshow_image = 2131559459;
        public static final int slideshow_text = 2131559460;
        public static final int sliding_drawer = 2131558742;
        public static final int smiley_icon = 2131559470;
        public static final int smiley_name = 2131559471;
        public static final int smiley_text = 2131559472;
        public static final int sms_auto_update_contact = 2131559254;
        public static final int sms_body = 2131559164;
        public static final int sms_calllog_list = 2131558526;
        public static final int sms_content = 2131559163;
        public static final int sms_date = 2131559165;
        public static final int sms_delete = 2131559110;
        public static final int sms_empty_view = 2131558704;
        public static final int sms_icon = 2131558610;
        public static final int sms_into_black = 2131559114;
        public static final int sms_into_black_tv = 2131559115;
        public static final int sms_into_white = 2131559112;
        public static final int sms_into_white_tv = 2131559113;
        public static final int sms_operation_layout = 2131559109;
        public static final int sms_phone_layout = 2131559152;
        public static final int sms_restore = 2131559111;
        public static final int sms_time = 2131559162;
        public static final int sort_by = 2131559833;
        public static final int sourceIcon = 2131559481;
        public static final int sp_layout = 2131558852;
        public static final int spacer = 2131559068;
        public static final int spiner_listview = 2131558682;
        public static final int spinner = 2131558967;
        public static final int spinner_container = 2131559771;
        public static final int ss_layout = 2131558849;
        public static final int star = 2131558889;
        public static final int static_photo_container = 2131558756;
        public static final int status = 2131558473;
        public static final int status_photo = 2131558659;
        public static final int strange_fragment = 2131559501;
        public static final int stream_item_attribution = 2131559506;
        public static final int stream_item_comments = 2131559507;
        public static final int stream_item_content = 2131559503;
        public static final int stream_item_first_image = 2131559510;
        public static final int stream_item_html = 2131559505;
        public static final int stream_item_image_rows = 2131559504;
        public static final int stream_item_second_image = 2131559512;
        public static final int stub_photo = 2131559412;
        public static final int sub_category_list = 2131558577;
        public static final int submit_area = 2131558679;
        public static final int subject = 2131558702;
        public static final int subtitle = 2131558561;
        public static final int switchWidget = 2131558671;
        public static final int switcher = 2131558730;
        public static final int tabDivider = 2131558586;
        public static final int tab_about = 2131558769;
        public static final int tab_and_shadow_container = 2131558767;
        public static final int tab_carousel = 2131558749;
        public static final int tab_container = 2131558768;
        public static final int tab_divider = 2131558770;
        public static final int tab_update = 2131558771;
        public static final int template_sms_editor = 2131559521;
        public static final int template_sms_list_fragment = 2131559520;
        public static final int template_sms_text_view = 2131559522;
        public static final int text = 2131558571;
        public static final int text1 = 2131558455;
        public static final int text2 = 2131558456;
        public static final int text3 = 2131558457;
        public static final int text4 = 2131558458;
        public static final int text_count = 2131558819;
        public static final int text_counter = 2131558693;
        public static final int text_message = 2131558964;
        public static final int text_notice = 2131559474;
        public static final int text_preview = 2131559468;
        public static final int text_tip = 2131558818;
        public static final int text_view = 2131558495;
        public static final int three = 2131558882;
        public static final int time_line = 2131559246;
        public static final int time_line_container = 2131559245;
        public static final int time_picker = 2131559593;
        public static final int times = 2131558874;
        public static final int tipback = 2131559594;
        public static final int tiptxt = 2131559595;
        public static final int title = 2131558560;
        public static final int titleDivider = 2131559786;
        public static final int titleDividerTop = 2131559796;
        public static final int titlecontent = 2131558462;
        public static final int title_button_group = 2131558459;
        public static final int title_container = 2131559800;
        public static final int title_corner = 2131558460;
        public static final int title_root = 2131558461;
        public static final int title_template = 2131559784;
        public static final int toast_text = 2131559603;
        public static final int top = 2131558481;
        public static final int topPanel = 2131559783;
        public static final int top_conv_indicator = 2131558821;
        public static final int totalContactsText = 2131559434;
        public static final int track = 2131559410;
        public static final int track_scroller = 2131559409;
        public static final int tv1 = 2131558837;
        public static final int tv2 = 2131558840;
        public static final int tv3 = 2131558843;
        public static final int tv4 = 2131558847;
        public static final int tv5 = 2131558850;
        public static final int tv6 = 2131558853;
        public static final int tv_address = 2131559134;
        public static final int tv_area = 2131559194;
        public static final int tv_call_log_time = 2131558878;
        public static final int tv_call_log_type = 2131558875;
        public static final int tv_company = 2131558747;
        public static final int tv_empty = 2131558894;
        public static final int tv_item_black_title = 2131559206;
        public static final int tv_label = 2131559602;
        public static final int tv_location = 2131559601;
        public static final int tv_msg = 2131558816;
        public static final int tv_name = 2131559205;
        public static final int tv_num = 2131559204;
        public static final int tv_number_or_name = 2131559600;
        public static final int tv_phonenumber = 2131559514;
        public static final int tv_title = 2131558745;
        public static final int tv_tooltip = 2131559133;
        public static final int two = 2131558881;
        public static final int type = 2131558759;
        public static final int typeContainer = 2131558637;
        public static final int typeIcon = 2131558638;
        public static final int typeName = 2131558639;
        public static final int type_spinner = 2131559773;
        public static final int updates_fragment_container = 2131558751;
        public static final int useful_title = 2131559429;
        public static final int videoDialButton = 2131558463;
        public static final int video_attachment_view = 2131559640;
        public static final int video_attachment_view_stub = 2131558714;
        public static final int video_thumbnail = 2131559641;
        public static final int viewPager = 2131558464;
        public static final int view_contact = 2131558815;
        public static final int view_container = 2131558729;
        public static final int view_file_button = 2131559016;
        public static final int view_image_button = 2131559131;
        public static final int view_video_button = 2131559642;
        public static final int voice_list = 2131559806;
        public static final int voicemail_container = 2131558600;
        public static final int voicemail_status = 2131558592;
        public static final int voicemail_status_action = 2131558653;
        public static final int voicemail_status_message = 2131558652;
        public static final int webview = 2131559626;
        public static final int white_layout = 2131558839;
        public static final int widget_compose = 2131559684;
        public static final int widget_container = 2131559477;
        public static final int widget_conversation = 2131559688;
        public static final int widget_header = 2131559680;
        public static final int widget_icon = 2131559681;
        public static final int widget_label = 2131559682;
        public static final int widget_loading = 2131559691;
        public static final int widget_read_background = 2131559690;
        public static final int widget_unread_background = 2131559689;
        public static final int widget_unread_count = 2131559683;
        public static final int wifi_checkbox = 2131559777;
        public static final int wrap_content = 2131558486;
        public static final int year = 2131558860;
        public static final int yearToggle = 2131558856;
        public static final int yellow_page_address = 2131559781;
        public static final int yellow_page_arrow = 2131559759;
        public static final int yellow_page_number = 2131559775;
        public static final int yellow_page_search_divide = 2131559779;
        public static final int yellow_pages_list = 2131559758;
        public static final int zero = 2131558890;

        private id() {
        }
    }

/**
 * Animation resource IDs follow the Android 0xPPTTEEEE layout: package byte 0x7F, type byte, then
 * a 16-bit entry index. For example, 2131034112 is 0x7F050000, which is type 0x05 and entry 0.
 * Every constant in this class must keep type 0x05.
 */
    public static final class anim {
    /**
     * These are compile-time constants, so callers copy the value into their own bytecode. If an
     * ID changes here, every class that reads it must be recompiled, or it will load the wrong
     * animation at runtime.
     */
    public static final int activity_close_enter = 2131034112;
    public static final int activity_close_enter_new = 2131034113;
    public static final int activity_close_exit = 2131034114;
    public static final int activity_close_exit_new = 2131034115;
    public static final int activity_open_enter = 2131034116;
    public static final int activity_open_enter_new = 2131034117;
    public static final int activity_open_exit = 2131034118;
    public static final int activity_open_exit_new = 2131034119;
    public static final int button_gone = 2131034120;
    public static final int button_show = 2131034121;
    public static final int cld_search_view_back_icon_left_in = 2131034122;
    public static final int cld_search_view_back_icon_left_out = 2131034123;
    public static final int cld_search_view_close_button_show = 2131034124;
    public static final int cld_view_top_in = 2131034125;
    public static final int cld_view_top_out = 2131034126;
    /**
     * The entry index is not contiguous with the line above. 2131034128 is entry 0x0010, while the
     * line above is entry 0x000E. Code must look IDs up by name and never compute one from its
     * neighbour.
     */
    public static final int decelerate_custom = 2131034128;
    public static final int enter_left_anim = 2131034129;
    public static final int enter_right_anim = 2131034131;
    public static final int exit_left_anim = 2131034133;
    public static final int exit_right_anim = 2131034135;
    public static final int favorite_button_gone = 2131034139;
    public static final int halfcycle_interpolator = 2131034140;
    public static final int hold = 2131034141;
    public static final int message_block_bounce_anim = 2131034147;
    public static final int message_block_send_anim = 2131034148;
    public static final int post_send_sms_indicator_anim = 2131034151;
    public static final int pre_send_sms_indicator_anim = 2131034152;
    public static final int push_up_in = 2131034154;
    public static final int push_up_out = 2131034155;
    public static final int recent_contact_bar = 2131034156;
    public static final int send_sms_indicator_anim = 2131034158;
    public static final int slide_down_down = 2131034160;
    public static final int slide_down_up = 2131034161;
    public static final int slide_left_button_gone = 2131034162;
    public static final int slide_left_button_show = 2131034163;
    public static final int slide_right_button_gone = 2131034164;
    public static final int slide_right_button_show = 2131034165;
    public static final int slide_up_down = 2131034166;
    public static final int slide_up_up = 2131034167;
    public static final int task_open_enter = 2131034168;
    public static final int up_slide_in = 2131034169;
    public static final int up_slide_out = 2131034170;
    public static final int yi_popup_menu_enter = 2131034171;
    public static final int yi_popup_menu_exit = 2131034172;
    public static final int yi_popup_submenu_enter = 2131034173;
    public static final int yi_popup_submenu_exit = 2131034174;
    }

/**
 * Array resource IDs use type byte 0x08. For example, 2131230720 is 0x7F080000, entry 0. A
 * constant from this class passed where another resource type is expected will resolve to the
 * wrong resource or fail to resolve.
 */
    public static final class array {
    /**
     * These single-letter fields hold ordinary array IDs like the rest. They are compile-time
     * constants, so callers inline the value, and a change here needs those callers recompiled.
     */
    public static final int A = 2131230720;
    public static final int B = 2131230721;
    public static final int C = 2131230722;
    public static final int D = 2131230723;
    public static final int E = 2131230724;
    public static final int F = 2131230725;
    public static final int G = 2131230726;
    public static final int H = 2131230727;
    public static final int J = 2131230728;
    public static final int K = 2131230729;
    public static final int L = 2131230730;
    public static final int M = 2131230731;
    public static final int N = 2131230732;
    public static final int P = 2131230733;
    public static final int Q = 2131230734;
    /**
     * A field named R inside R.array is legal because it is referenced as R.array.R. An
     * unqualified R inside this class would mean this field, not the enclosing R class.
     */
    public static final int R = 2131230735;
    public static final int S = 2131230736;
    public static final int T = 2131230737;
    public static final int W = 2131230738;
    public static final int X = 2131230739;
    public static final int Y = 2131230740;
    public static final int Z = 2131230741;
    public static final int animals = 2131230742;
    public static final int blacklist_model = 2131230743;
    public static final int call_record = 2131230744;
    public static final int chineseDay = 2131230745;
    public static final int chineseNumber = 2131230746;
    public static final int chineseTen = 2131230747;
    public static final int chineseTimeSection = 2131230748;
    public static final int chineseYear = 2131230749;
    public static final int classification_labels = 2131230750;
    public static final int classification_tags = 2131230751;
    public static final int classification_types = 2131230752;
    public static final int common_nicknames = 2131230753;
    public static final int config_locationProviderPackageNames = 2131230754;
    public static final int config_statusBarIcons = 2131230755;
    public static final int config_tether_wifi_regexs = 2131230756;
    public static final int config_twoDigitNumberPattern = 2131230757;
    public static final int current_call_intercept_way = 2131230758;
    public static final int current_call_intercept_way_values = 2131230759;
    public static final int current_phone_filter_mode = 2131230760;
    public static final int default_smiley_names = 2131230761;
    public static final int default_smiley_texts = 2131230762;
    public static final int defaultphoto = 2131230763;
    /**
     * The entry index jumps here from 0x002B to 0x002D, and does so again at several later lines.
     * Never derive one array ID from another by adding an offset.
     */
    public static final int emailAddressTypes = 2131230765;
    public static final int gan = 2131230766;
    public static final int imAddressTypes = 2131230769;
    public static final int imProtocols = 2131230770;
    public static final int often_used_city = 2131230771;
    public static final int organizationTypes = 2131230772;
    public static final int phoneTypes = 2131230773;
    public static final int phone_intercept_reasons = 2131230774;
    public static final int postalAddressTypes = 2131230776;
    public static final int prefEntries_mms_textsize = 2131230777;
    public static final int prefEntries_sms_priority = 2131230778;
    public static final int prefValues_mms_textsize = 2131230779;
    public static final int prefValues_sms_priority = 2131230780;
    public static final int pref_entries_mms_expirytime = 2131230781;
    public static final int pref_entries_mms_expirytime_values = 2131230782;
    public static final int pref_sms_save_location_choices = 2131230783;
    public static final int pref_sms_save_location_values = 2131230784;
    public static final int preloaded_drawables = 2131230785;
    public static final int quickboot_info_week_set = 2131230786;
    public static final int select_dialog_items = 2131230789;
    public static final int shutdown_reboot_actions = 2131230790;
    public static final int shutdown_reboot_options = 2131230791;
    public static final int solar_terms = 2131230792;
    public static final int stranger_sms_list = 2131230793;
    public static final int uim_pref_sms_save_location_choices = 2131230794;
    public static final int whitelist_model = 2131230797;
    public static final int zhi = 2131230798;
    }

/**
 * Attribute IDs use type byte 0x01. For example, 2130771971 is 0x7F010003. Unlike the other
 * classes, these values are not in the same order as the names: the fields are sorted by name, but
 * the IDs follow a separate order.
 */
    public static final class attr {
    /**
     * Entry indices here run from 0x0003 to 0x0135 in no name order. So code must never assume two
     * attributes with neighbouring names have neighbouring IDs, or that this list is sorted by
     * value.
     */
    public static final int PreferenceCategoryTextStyle = 2130772268;
    public static final int actionMenuBackground = 2130771983;
    public static final int actionMenuStyle = 2130772275;
    public static final int actionMenuTextColor = 2130771981;
    public static final int actionMenuTextShadow = 2130771982;
    public static final int actionTabBarLandSlid = 2130772277;
    public static final int actionTabBarPortSlid = 2130772276;
    public static final int activated_background = 2130772054;
    public static final int allContactsName = 2130772090;
    /**
     * A short generic name like background is still this package's own attribute, 0x7F010003. It
     * is a different ID from any framework attribute with the same name, so the two are not
     * interchangeable when reading styled attributes.
     */
    public static final int background = 2130771971;
    public static final int backgroundType = 2130772021;
    public static final int baiduEditTextStyle = 2130772258;
    public static final int bottomChevronDrawable = 2130772140;
    public static final int bottomListSelector = 2130772183;
    public static final int buttonNumber = 2130772020;
    public static final int buttonStyleAdd = 2130772224;
    public static final int buttonStyleBlue = 2130772212;
    public static final int buttonStyleDel = 2130772225;
    public static final int buttonStyleGreen = 2130772211;
    public static final int buttonStyleRed = 2130772213;
    public static final int buttonStyleSub = 2130772214;
    /**
     * buttonText0 through buttonText4 have consecutive IDs, 0x7F010016 to 0x7F01001A. Code must
     * still refer to each by name, since other numbered groups in this class are not consecutive.
     */
    public static final int buttonText0 = 2130772022;
    public static final int buttonText1 = 2130772023;
    public static final int buttonText2 = 2130772024;
    public static final int buttonText3 = 2130772025;
    public static final int buttonText4 = 2130772026;
    public static final int calendarViewShown = 2130772094;
    public static final int call_log_header_color = 2130772031;
    public static final int call_log_primary_background_color = 2130772028;
    public static final int call_log_primary_text_color = 2130772027;
    public static final int call_log_secondary_background_color = 2130772030;
    public static final int call_log_secondary_ringonce_text_color = 2130772032;
    public static final int call_log_secondary_text_color = 2130772029;
    public static final int call_log_voicemail_status_action_text_color = 2130772206;
    public static final int call_log_voicemail_status_background_color = 2130772204;
    public static final int call_log_voicemail_status_height = 2130772203;
    public static final int call_log_voicemail_status_text_color = 2130772205;
    public static final int centered = 2130771972;
    public static final int chipAlternatesLayout = 2130772177;
    public static final int chipBackground = 2130772174;
    public static final int chipBackgroundPressed = 2130772175;
    public static final int chipDelete = 2130772176;
    public static final int chipFontSize = 2130772180;
    public static final int chipHeight = 2130772179;
    public static final int chipPadding = 2130772178;
    public static final int contact_browser_background = 2130772051;
    public static final int contact_browser_list_padding_left = 2130772049;
    public static final int contact_browser_list_padding_right = 2130772050;
    public static final int contentAreaTopImage = 2130772263;
    public static final int cornerType = 2130772185;
    public static final int customAlertDialogStyle = 2130772272;
    public static final int detailColumn = 2130772088;
    public static final int detailSocialSummary = 2130772089;
    public static final int direction = 2130772171;
    public static final int directionDescriptions = 2130772135;
    public static final int edgeWidth = 2130772098;
    public static final int editTextStyle = 2130772210;
    public static final int endYear = 2130772092;
    public static final int fav_list_item_padding_left_without_header = 2130772085;
    public static final int fav_list_item_padding_right_without_header = 2130772086;
    public static final int favorites_padding_bottom = 2130772111;
    public static final int feedbackCount = 2130772146;
    public static final int focusHandles = 2130772149;
    public static final int functionBarItemBlueStyle = 2130772222;
    public static final int functionBarItemGreenStyle = 2130772221;
    public static final int functionBarItemRedStyle = 2130772220;
    public static final int functionBarItemStyle = 2130772219;
    public static final int functionBarStyle = 2130772218;
    public static final int handleDrawable = 2130772136;
    public static final int hintString = 2130772150;
    public static final int hitRadius = 2130772143;
    public static final int horizontalOffset = 2130772148;
    public static final int hybridMenuBackground = 2130772113;
    public static final int hybridMenuMore = 2130772114;
    public static final int hybridMenuShadow = 2130772112;
    public static final int hybridMenuStyle = 2130772274;
    public static final int icon = 2130771973;
    public static final int indicatorStyleArrowDown = 2130772226;
    public static final int indicatorStyleArrowRight = 2130772230;
    public static final int indicatorStyleArrowSmall = 2130772243;
    public static final int indicatorStyleBlackCancel = 2130772229;
    public static final int indicatorStyleCancel = 2130772227;
    public static final int indicatorStyleDownload = 2130772239;
    public static final int indicatorStyleDraft = 2130772238;
    public static final int indicatorStyleInfo = 2130772231;
    public static final int indicatorStyleInfoSmall = 2130772242;
    public static final int indicatorStyleLayer = 2130772235;
    public static final int indicatorStyleMore = 2130772228;
    public static final int indicatorStyleNew = 2130772237;
    public static final int indicatorStyleNoti = 2130772232;
    public static final int indicatorStyleNotiSmall = 2130772241;
    public static final int indicatorStylePause = 2130772236;
    public static final int indicatorStylePlay = 2130772234;
    public static final int indicatorStylePlus = 2130772233;
    public static final int indicatorStyleUpdate = 2130772240;
    public static final int internalLayout = 2130772097;
    public static final int invalidChipBackground = 2130772173;
    public static final int itemHeight = 2130772165;
    public static final int itemMargin = 2130772164;
    /**
     * layout_height and layout_width here are this package's attributes, 0x7F0101FA and
     * 0x7F0101F9. They are not the framework layout attributes, and a value read under one of
     * these IDs is not the view's actual layout size.
     */
    public static final int layout_height = 2130772202;
    public static final int layout_narrowMarginLeft = 2130772120;
    public static final int layout_narrowMarginRight = 2130772121;
    public static final int layout_narrowPaddingLeft = 2130772122;
    public static final int layout_narrowPaddingRight = 2130772123;
    public static final int layout_narrowParentWidth = 2130772118;
    public static final int layout_narrowWidth = 2130772119;
    public static final int layout_wideMarginLeft = 2130772126;
    public static final int layout_wideMarginRight = 2130772127;
    public static final int layout_widePaddingLeft = 2130772128;
    public static final int layout_widePaddingRight = 2130772129;
    public static final int layout_wideParentWidth = 2130772124;
    public static final int layout_wideWidth = 2130772125;
    /**
     * layout_width has a lower ID than layout_height even though it sorts after it by name. This
     * is one instance of attribute IDs being independent of field order.
     */
    public static final int layout_width = 2130772201;
    public static final int leftChevronDrawable = 2130772137;
    public static final int listButtonStyle = 2130772215;
    public static final int listButtonStyleGreen = 2130772216;
    public static final int listButtonStyleRed = 2130772217;
    public static final int listSelector = 2130772181;
    public static final int list_item_2_line_height = 2130772053;
    public static final int list_item_call_button_padding = 2130772063;
    public static final int list_item_contacts_count_text_color = 2130772076;
    public static final int list_item_contacts_count_text_size = 2130772078;
    public static final int list_item_data_width_weight = 2130772079;
    public static final int list_item_divider = 2130772056;
    public static final int list_item_gap_between_image_and_text = 2130772061;
    public static final int list_item_gap_between_label_and_data = 2130772062;
    public static final int list_item_header_height = 2130772073;
    public static final int list_item_header_text_color = 2130772071;
    public static final int list_item_header_text_indent = 2130772070;
    public static final int list_item_header_text_size = 2130772072;
    public static final int list_item_header_underline_color = 2130772075;
    public static final int list_item_header_underline_height = 2130772074;
    public static final int list_item_height = 2130772052;
    public static final int list_item_label_width_weight = 2130772080;
    public static final int list_item_name_data_divider_size = 2130772081;
    public static final int list_item_padding_bottom = 2130772059;
    public static final int list_item_padding_left = 2130772060;
    public static final int list_item_padding_left_without_header = 2130772082;
    public static final int list_item_padding_right = 2130772058;
    public static final int list_item_padding_right_without_header = 2130772083;
    public static final int list_item_padding_top = 2130772057;
    public static final int list_item_photo_padding_top = 2130772084;
    public static final int list_item_photo_size = 2130772067;
    public static final int list_item_prefix_highlight_color = 2130772069;
    public static final int list_item_presence_icon_margin = 2130772065;
    public static final int list_item_presence_icon_size = 2130772066;
    public static final int list_item_profile_photo_size = 2130772068;
    public static final int list_item_text_indent = 2130772077;
    public static final int list_item_vertical_divider_margin = 2130772064;
    public static final int listenEdges = 2130772099;
    public static final int majorWeight = 2130772207;
    public static final int mappingdetailColumn = 2130772132;
    public static final int mappingsummaryColumn = 2130772131;
    public static final int maxDate = 2130772096;
    public static final int mimeType = 2130772130;
    public static final int minDate = 2130772095;
    public static final int minorWeight = 2130772208;
    public static final int outerRadius = 2130772142;
    public static final int overscrollEdge = 2130772266;
    public static final int overscrollGlow = 2130772267;
    /**
     * paddingBottom, paddingLeft, paddingRight and paddingTop are package attributes with their
     * own IDs. The IDs run Left 0x7F0100A0, Right, Top, then Bottom 0x7F0100A3, which is not
     * alphabetical. Code indexing them by position must follow the ID order, not the names.
     */
    public static final int paddingBottom = 2130772163;
    public static final int paddingLeft = 2130772160;
    public static final int paddingRight = 2130772161;
    public static final int paddingTop = 2130772162;
    public static final int pointOff = 2130772195;
    public static final int pointOn = 2130772194;
    public static final int popupMenuStyle = 2130772223;
    public static final int radius = 2130771975;
    public static final int ratio = 2130772172;
    public static final int rightChevronDrawable = 2130772138;
    public static final int roundColor = 2130772186;
    public static final int roundCornerListViewStyle = 2130772271;
    public static final int roundMax = 2130772191;
    public static final int roundProgressColor = 2130772187;
    public static final int roundTextColor = 2130772189;
    public static final int roundTextSize = 2130772190;
    public static final int roundWidth = 2130772188;
    public static final int searchButtonStyle = 2130772260;
    public static final int searchEditTextStyle = 2130772259;
    public static final int section_header_background = 2130772055;
    public static final int singleListSelector = 2130772184;
    public static final int snapMargin = 2130772145;
    public static final int spinnersShown = 2130772093;
    public static final int startYear = 2130772091;
    /**
     * A field named style is allowed here because it is a plain identifier. It holds attribute ID
     * 0x7F0100C1 and is unrelated to any style resource type.
     */
    public static final int style = 2130772193;
    public static final int summaryColumn = 2130772087;
    public static final int switchPreferenceStyle = 2130772273;
    public static final int switcherPreferenceStyle = 2130772257;
    public static final int switcherStyle = 2130772261;
    public static final int targetDescriptions = 2130772134;
    public static final int targetDrawables = 2130772133;
    public static final int textAllCaps = 2130771976;
    public static final int textAppearanceBig = 2130772245;
    public static final int textAppearanceBigInverse = 2130772246;
    public static final int textAppearanceBigShadow = 2130772256;
    public static final int textAppearanceLargeShadow = 2130772255;
    public static final int textAppearanceMediumShadow = 2130772254;
    public static final int textAppearanceNormal = 2130772247;
    public static final int textAppearanceNormalInverse = 2130772248;
    public static final int textAppearanceNormalShadow = 2130772253;
    public static final int textAppearanceSmallShadow = 2130772252;
    public static final int textAppearanceTiny = 2130772249;
    public static final int textAppearanceTinyInverse = 2130772250;
    public static final int textAppearanceTinyShadow = 2130772251;
    public static final int textColor = 2130771977;
    public static final int textEntryStyleShadow = 2130772244;
    public static final int textIsDisplayable = 2130772192;
    public static final int textSize = 2130771978;
    public static final int title = 2130771979;
    public static final int titleLeftStyleBaidu = 2130772270;
    public static final int titleRightStyleBaidu = 2130772269;
    public static final int topChevronDrawable = 2130772139;
    public static final int topListSelector = 2130772182;
    public static final int verticalOffset = 2130772147;
    public static final int vibrationDuration = 2130772144;
    public static final int waveDrawable = 2130772141;
    public static final int windowTitleBackground = 2130772262;
    public static final int windowTitleButton = 2130772264;
    public static final int windowTitleStyleBaidu = 2130772265;
    }

/**
 * Boolean resource IDs use type byte 0x09. For example, 2131296256 is 0x7F090000, entry 0. Each
 * constant is inlined by callers at compile time.
 */
    public static final class bool {
    /**
     * This entry is 0x0013, the highest index in the class, even though it is listed first by
     * name. The IDs follow their own order, so do not assume field order matches ID order.
     */
    public static final int config_browse_list_show_images = 2131296275;
    public static final int config_close_button_backlight = 2131296256;
    public static final int config_default_display_order_primary = 2131296257;
    public static final int config_default_sort_order_primary = 2131296258;
    public static final int config_disableMenuKeyInLockScreen = 2131296259;
    public static final int config_display_order_user_changeable = 2131296260;
    public static final int config_editor_field_order_primary = 2131296261;
    public static final int config_editor_include_phonetic_name = 2131296262;
    public static final int config_pbap_support = 2131296263;
    public static final int config_poweron_by_twice_press = 2131296264;
    public static final int config_quickbootSupport = 2131296265;
    public static final int config_show_group_action_in_action_bar = 2131296266;
    public static final int config_show_onscreen_dial_button = 2131296267;
    public static final int config_sort_order_user_changeable = 2131296268;
    public static final int config_use_strict_phone_number_comparation = 2131296269;
    public static final int config_use_two_panes = 2131296270;
    public static final int config_use_two_panes_in_favorites = 2131296271;
    public static final int config_voice_capable = 2131296272;
    public static final int config_wakeup_by_volume_key = 2131296273;
    /**
     * The entries run 0x0000 to 0x0013 with no gaps: 20 booleans, each name mapping to exactly one
     * index.
     */
    public static final int show_home_icon = 2131296274;
    }

/**
 * Resource IDs for color values and color state lists. Each int is an identifier, not an ARGB
 * value; resolve it through Resources or ContextCompat before drawing.
 */
    public static final class color {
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
    public color() {
    }
    }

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
    public static final class dimen {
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

/**
 * Table of drawable resource IDs as int constants; the class is final and holds nothing else. Each
 * value follows the Android resource ID layout 0xPPTTEEEE: package byte 0x7f, type byte 0x02, then
 * a 16-bit entry index. For example, 0x7f0201db splits into 0x7f, 0x02 and entry 0x01db, which is
 * 475. Every field is a static final int set from a literal, so it is a compile-time constant.
 * javac copies the number into each class that reads it, and the fields can be used as switch case
 * labels. If a value here changes, every class that reads it must be recompiled, or it keeps the
 * old number. Fields are listed by name, not by value, so neighbouring lines do not have to hold
 * neighbouring IDs.
 */
    public static final class drawable {
    /**
     * Entry index 0, the lowest value in the table. The highest is
     * yi_screen_background_baidu_light at entry 0x8ff (2303), so all 1799 fields fit in 2304 index
     * slots.
     */
    public static final int ab_bottom_shadow_light_baidu = 0x7f020000;
    public static final int ab_bottom_solid_light_baidu = 0x7f020001;
    public static final int ab_dropdown_navigation_item_background = 0x7f020002;
    public static final int ab_dropdown_navigation_item_background_focused = 0x7f020003;
    public static final int ab_dropdown_navigation_item_background_pressed = 0x7f020004;
    public static final int ab_solid_custom_blue_inverse_holo = 0x7f020005;
    public static final int ab_solid_custom_dialpad_blue_inverse_holo = 0x7f020006;
    /**
     * The index jumps from 0x06 to 0x08, and no field in this class holds 0x7f020007. Adding one
     * to a neighbour's ID is not a valid way to reach the next field.
     */
    public static final int ab_solid_light_holo = 0x7f020008;
    public static final int ab_stacked_solid_inverse_holo = 0x7f020009;
    public static final int account_list_section_divider_holo_light = 0x7f02000a;
    public static final int account_spinner_icon = 0x7f02000b;
    public static final int action_bar_bottom_pressed = 0x7f02000c;
    public static final int action_bar_btn_background = 0x7f02000d;
    public static final int action_bar_item_background = 0x7f02000e;
    public static final int action_bar_item_focused = 0x7f02000f;
    public static final int action_bar_item_pressed = 0x7f020010;
    public static final int action_bar_item_pressed_holo_light = 0x7f020011;
    public static final int action_bar_tab = 0x7f020012;
    /**
     * Another jump, from 0x12 on the line above to 0x1c here. Field spacing is irregular all
     * through the table.
     */
    public static final int aggregation_suggestions_bg = 0x7f02001c;
    public static final int aggregation_suggestions_bg_light_holo = 0x7f02001d;
    public static final int anim_dialog_bg = 0x7f020021;
    public static final int antispam_report_label = 0x7f020022;
    public static final int antispam_usefull_tag_bg = 0x7f020023;
    public static final int app_icon = 0x7f020027;
    public static final int arrow_right_normal = 0x7f020031;
    /**
     * This value, 0x7f0208f2, is near the top of the range, far from its alphabetical neighbours
     * at 0x31 and 0x32. It belongs to a small group of fields whose IDs sit in 0x8f2–0x8ff, after
     * yi_window_bg_baidu at 0x8f1.
     */
    public static final int attach_audio_text_color_error = 0x7f0208f2;
    public static final int attachment_editor_bg = 0x7f020032;
    public static final int attachment_editor_slideshow_bg = 0x7f020033;
    public static final int attachment_selector = 0x7f020034;
    public static final int auto_update_contact_btn_selector = 0x7f020035;
    public static final int badge_action_call = 0x7f020036;
    public static final int badge_action_sms = 0x7f020037;
    public static final int baidu_btn_background = 0x7f020038;
    public static final int baidu_default_01_bg = 0x7f020039;
    public static final int baidu_default_01_small = 0x7f020bf0;
    public static final int baidu_ic_back = 0x7f02003a;
    public static final int baidu_ic_broswer_holo_light = 0x7f02003b;
    public static final int baidu_ic_call_btn = 0x7f02003c;
    public static final int baidu_ic_call_btn_blue = 0x7f02003d;
    public static final int baidu_ic_editor_photo_name_background = 0x7f02003e;
    public static final int baidu_ic_email_holo_light = 0x7f02003f;
    public static final int baidu_ic_map_holo_light = 0x7f020040;
    public static final int baidu_ic_pengyouquan_disable = 0x7f020041;
    public static final int baidu_ic_pengyouquan_holo_light = 0x7f020042;
    public static final int baidu_ic_pengyouquan_normal = 0x7f020043;
    public static final int baidu_ic_pengyouquan_pressed = 0x7f020044;
    public static final int baidu_ic_pengyouquan_quick_tab_icon = 0x7f020045;
    public static final int baidu_ic_phone1_holo_light = 0x7f020046;
    public static final int baidu_ic_phone2_holo_light = 0x7f020047;
    public static final int baidu_ic_phone_holo_light = 0x7f020048;
    public static final int baidu_ic_sms_holo_light = 0x7f020049;
    public static final int baidu_ic_video_holo_light = 0x7f02004a;
    public static final int baidu_ic_weixin_account_icon = 0x7f02004b;
    public static final int baidu_ic_weixin_disable = 0x7f02004c;
    public static final int baidu_ic_weixin_holo_light = 0x7f02004d;
    public static final int baidu_ic_weixin_normal = 0x7f02004e;
    public static final int baidu_ic_weixin_pressed = 0x7f02004f;
    public static final int baidu_quickcontact_tab_indicator = 0x7f020050;
    /**
     * Here the index jumps from 0x50 to 0x5e, skipping thirteen values.
     */
    public static final int tordarex_contact_add_btn_selector = 0x7f02005e;
    public static final int tordarex_contact_switch_btn_normal = 0x7f02005f;
    public static final int tordarex_contact_switch_btn_pressed = 0x7f020060;
    public static final int tordarex_ic_call_incoming = 0x7f020061;
    public static final int tordarex_ic_call_missed = 0x7f020062;
    public static final int tordarex_ic_call_outgoing = 0x7f020063;
    public static final int tordarex_ic_video_quick_tab_icon = 0x7f020064;
    public static final int tordarex_ic_videochat_disabled = 0x7f020065;
    public static final int tordarex_ic_videochat_normal = 0x7f020066;
    public static final int tordarex_ic_videochat_pressed = 0x7f020067;
    public static final int tordarex_ic_weixin_icon = 0x7f020068;
    public static final int tordarex_noti_stat_contact_icon = 0x7f020069;
    public static final int banner = 0x7f02006a;
    public static final int battery_apps_button = 0x7f02006d;
    public static final int bg = 0x7f02006f;
    public static final int bg_clock = 0x7f02007b;
    public static final int bg_ds_slot1_sms_unlock_disable = 0x7f02007d;
    public static final int bg_ds_slot1_sms_unlock_highlight = 0x7f02007e;
    public static final int bg_ds_slot1_sms_unlock_highlight_pressed = 0x7f02007f;
    public static final int bg_ds_slot1_sms_unlock_normal = 0x7f020080;
    public static final int bg_ds_slot1_sms_unlock_pressed = 0x7f020081;
    public static final int bg_ds_slot2_sms_unlock_disable = 0x7f020082;
    public static final int bg_ds_slot2_sms_unlock_highlight = 0x7f020083;
    public static final int bg_ds_slot2_sms_unlock_highlight_pressed = 0x7f020084;
    public static final int bg_ds_slot2_sms_unlock_normal = 0x7f020085;
    public static final int bg_ds_slot2_sms_unlock_pressed = 0x7f020086;
    public static final int bg_mess_clock = 0x7f02008a;
    public static final int bg_people_updates_holo = 0x7f02008b;
    public static final int bg_slot1_selector = 0x7f02008f;
    public static final int bg_slot2_selector = 0x7f020090;
    public static final int bg_status_contact_widget = 0x7f020091;
    public static final int black_list_empty = 0x7f020095;
    public static final int blue_btn_lock_background = 0x7f020096;
    public static final int blue_btn_unlock_background = 0x7f020097;
    /**
     * btn_bg_0 through btn_bg_9 are contiguous at 0x9f–0xa8, then asterisk at 0xa9 and pound at
     * 0xaa. For example, btn_bg_7 = 0x9f + 7 = 0xa6. The run is in digit order only because
     * single-digit names sort the same way as their numbers. Any code that finds a key's drawable
     * by adding an offset to btn_bg_0 depends on this adjacency.
     */
    public static final int btn_bg_0 = 0x7f02009f;
    public static final int btn_bg_1 = 0x7f0200a0;
    public static final int btn_bg_2 = 0x7f0200a1;
    public static final int btn_bg_3 = 0x7f0200a2;
    public static final int btn_bg_4 = 0x7f0200a3;
    public static final int btn_bg_5 = 0x7f0200a4;
    public static final int btn_bg_6 = 0x7f0200a5;
    public static final int btn_bg_7 = 0x7f0200a6;
    public static final int btn_bg_8 = 0x7f0200a7;
    public static final int btn_bg_9 = 0x7f0200a8;
    public static final int btn_bg_asterisk = 0x7f0200a9;
    public static final int btn_bg_pound = 0x7f0200aa;
    public static final int btn_call_pressed = 0x7f0200ab;
    public static final int btn_check_off = 0x7f0200ac;
    public static final int btn_check_off_disable = 0x7f0200ad;
    public static final int btn_check_off_pressed = 0x7f0200ae;
    public static final int btn_check_on = 0x7f0200af;
    public static final int btn_check_on_disable = 0x7f0200b0;
    public static final int btn_check_on_pressed = 0x7f0200b1;
    public static final int btn_default = 0x7f0200b2;
    public static final int btn_default_normal = 0x7f0200b3;
    public static final int btn_default_normal_disable = 0x7f0200b4;
    public static final int btn_default_normal_disable_focused = 0x7f0200b5;
    public static final int btn_default_pressed = 0x7f0200b6;
    public static final int btn_default_selected = 0x7f0200b7;
    public static final int btn_default_small_normal = 0x7f0200b8;
    public static final int btn_default_small_normal_disable = 0x7f0200b9;
    public static final int btn_default_small_normal_disable_focused = 0x7f0200ba;
    public static final int btn_default_small_pressed = 0x7f0200bb;
    public static final int btn_default_small_selected = 0x7f0200bc;
    public static final int btn_dial = 0x7f0200bd;
    public static final int btn_dial_button1 = 0x7f0200be;
    public static final int btn_dial_button2 = 0x7f0200bf;
    public static final int btn_dial_button3 = 0x7f0200c0;
    public static final int btn_dial_button4 = 0x7f0200c1;
    public static final int btn_dial_delete = 0x7f0200c2;
    public static final int btn_dial_new = 0x7f0200c3;
    public static final int btn_plugin_background = 0x7f0200c6;
    public static final int btn_radio_off = 0x7f0200c8;
    public static final int btn_radio_off_pressed = 0x7f0200c9;
    public static final int btn_radio_on = 0x7f0200ca;
    public static final int btn_radio_on_pressed = 0x7f0200cb;
    public static final int btn_rating_star_off_normal = 0x7f0200cc;
    public static final int btn_rating_star_off_pressed = 0x7f0200cd;
    public static final int btn_rating_star_on_normal = 0x7f0200ce;
    public static final int btn_rating_star_on_pressed = 0x7f0200cf;
    public static final int btn_return = 0x7f0200d0;
    public static final int btn_star_holo_dark = 0x7f0200d2;
    public static final int btn_star_off_normal_holo_dark = 0x7f0200d3;
    public static final int btn_star_off_normal_holo_light = 0x7f0200d4;
    public static final int btn_star_on_normal_holo_dark = 0x7f0200d5;
    public static final int btn_star_on_normal_holo_light = 0x7f0200d6;
    public static final int btn_toggle_off = 0x7f0200d7;
    public static final int btn_toggle_on = 0x7f0200d8;
    public static final int button_basic1 = 0x7f0200da;
    public static final int call_log_banner = 0x7f0200dd;
    public static final int call_log_btn_dial_and_sms = 0x7f0200de;
    public static final int call_log_filter_bg = 0x7f0200df;
    public static final int chip_background = 0x7f0200e3;
    public static final int chip_background_invalid = 0x7f0200e4;
    public static final int chip_background_selected = 0x7f0200e5;
    public static final int chip_contact = 0x7f0200e6;
    public static final int chip_contact_detail = 0x7f0200e7;
    public static final int chip_delete = 0x7f0200e8;
    public static final int chip_detail_background = 0x7f0200e9;
    /**
     * class_zero_background, at 0x7f0208f3, is another field outside the alphabetical run. Its
     * neighbours are at 0xe9 and 0xea.
     */
    public static final int class_zero_background = 0x7f0208f3;
    public static final int cld_ab_back_baidu_dark = 0x7f0200ea;
    public static final int cld_ab_back_baidu_light = 0x7f0200eb;
    public static final int cld_ab_bottom_shadow_light_baidu = 0x7f0200ec;
    public static final int cld_ab_bottom_solid_light_baidu = 0x7f0200ed;
    public static final int cld_ab_solid_dark_baidu = 0x7f0200ee;
    public static final int cld_action_bar_bottom_pressed = 0x7f0200ef;
    public static final int cld_action_bar_btn_background = 0x7f0200f0;
    public static final int cld_btn_check_off_baidu_light = 0x7f0200f1;
    public static final int cld_btn_check_off_disabled_baidu_light = 0x7f0200f2;
    public static final int cld_btn_check_off_disabled_focused_baidu_light = 0x7f0200f3;
    public static final int cld_btn_check_off_focused_baidu_light = 0x7f0200f4;
    public static final int cld_btn_check_off_pressed_baidu_light = 0x7f0200f5;
    public static final int cld_btn_check_on_baidu_light = 0x7f0200f6;
    public static final int cld_btn_check_on_disabled_baidu_light = 0x7f0200f7;
    public static final int cld_btn_check_on_disabled_focused_baidu_light = 0x7f0200f8;
    public static final int cld_btn_check_on_focused_baidu_light = 0x7f0200f9;
    public static final int cld_btn_check_on_pressed_baidu_light = 0x7f0200fa;
    public static final int cld_filter_dropdown_panel_baidu_light = 0x7f0200fb;
    public static final int cld_ic_ab_back_baidu_dark = 0x7f0200fc;
    public static final int cld_ic_ab_back_baidu_light = 0x7f0200fd;
    public static final int cld_ic_ab_back_pressed_baidu_dark = 0x7f0200fe;
    public static final int cld_ic_ab_back_pressed_baidu_light = 0x7f0200ff;
    public static final int cld_ic_clear = 0x7f020100;
    public static final int cld_ic_clear_search_api_baidu_light = 0x7f020101;
    public static final int cld_ic_clear_search_api_disabled_baidu_light = 0x7f020102;
    public static final int cld_ic_filter_down = 0x7f020103;
    public static final int cld_ic_filter_up = 0x7f020104;
    public static final int cld_ic_more = 0x7f020105;
    public static final int cld_ic_search = 0x7f020106;
    public static final int cld_ic_search_api_baidu_light = 0x7f020107;
    public static final int cld_ic_tab_point = 0x7f020108;
    public static final int cld_icon_filter_down = 0x7f020109;
    public static final int cld_icon_filter_down_pressed = 0x7f02010a;
    public static final int cld_icon_filter_up = 0x7f02010b;
    public static final int cld_icon_filter_up_pressed = 0x7f02010c;
    public static final int cld_list_bottom_selector_background_transition_baidu_light = 0x7f02010d;
    public static final int cld_list_bottom_selector_baidu_light = 0x7f02010e;
    public static final int cld_list_longpressed_baidu = 0x7f02010f;
    public static final int cld_list_selector_background_transition_baidu_light = 0x7f020110;
    public static final int cld_list_selector_baidu_light = 0x7f020111;
    public static final int cld_list_single_selector_background_transition_baidu_light = 0x7f020112;
    public static final int cld_list_single_selector_baidu_light = 0x7f020113;
    public static final int cld_list_top_selector_background_transition_baidu_light = 0x7f020114;
    public static final int cld_list_top_selector_baidu_light = 0x7f020115;
    public static final int cld_search_view_background = 0x7f020116;
    public static final int cld_tab_top_indicator_ab_baidu = 0x7f020117;
    public static final int cld_tab_top_selected_baidu = 0x7f020118;
    public static final int cld_tab_top_selected_focused_baidu = 0x7f020119;
    public static final int cld_tab_top_selected_pressed_baidu = 0x7f02011a;
    public static final int cld_tab_top_unselected_baidu = 0x7f02011b;
    public static final int cld_tab_top_unselected_focused_baidu = 0x7f02011c;
    public static final int cld_tab_top_unselected_pressed_baidu = 0x7f02011d;
    public static final int cld_textfield_search_default_baidu_light = 0x7f02011e;
    public static final int cld_textfield_search_selected_baidu_light = 0x7f02011f;
    public static final int cld_textfield_searchview_holo_dark = 0x7f020120;
    public static final int common_phonelable_icon_bg = 0x7f020129;
    public static final int common_tag_bg_normal = 0x7f02012a;
    public static final int common_tag_bg_pressed = 0x7f02012b;
    public static final int compose_item_text_color_selector = 0x7f02012c;
    public static final int compose_message_attach_btn_expand_selector = 0x7f02012d;
    public static final int compose_message_attach_btn_selector = 0x7f02012e;
    public static final int compose_message_text_input_background_pressed = 0x7f02012f;
    public static final int contact_banner = 0x7f02013e;
    public static final int contact_detail_guide = 0x7f02013f;
    public static final int contact_guide = 0x7f020140;
    public static final int contact_index_bg = 0x7f020141;
    public static final int contact_list_item_header_background = 0x7f020142;
    public static final int contact_list_item_header_group_background = 0x7f020143;
    public static final int contacts_widget_preview = 0x7f020144;
    public static final int conversation_list_item_from_text_color_selector = 0x7f020145;
    public static final int conversation_list_item_subject_text_color_selector = 0x7f020146;
    public static final int conversation_list_message_count_color_selector = 0x7f020147;
    public static final int detail_call_and_sms_bg = 0x7f020153;
    public static final int detail_call_and_sms_bg_normal = 0x7f020154;
    /**
     * dial_num_0 to dial_num_9 run contiguously from 0x156 to 0x15f. Pound comes next at 0x160,
     * then star at 0x161. This is the reverse of the btn_bg set, where asterisk comes before
     * pound, because the names sort differently. A shared offset table for both sets would map the
     * last two keys wrongly.
     */
    public static final int dial_num_0_wht = 0x7f020156;
    public static final int dial_num_1_wht = 0x7f020157;
    public static final int dial_num_2_wht = 0x7f020158;
    public static final int dial_num_3_wht = 0x7f020159;
    public static final int dial_num_4_wht = 0x7f02015a;
    public static final int dial_num_5_wht = 0x7f02015b;
    public static final int dial_num_6_wht = 0x7f02015c;
    public static final int dial_num_7_wht = 0x7f02015d;
    public static final int dial_num_8_wht = 0x7f02015e;
    public static final int dial_num_9_wht = 0x7f02015f;
    public static final int dial_num_pound_wht = 0x7f020160;
    public static final int dial_num_star_wht = 0x7f020161;
    public static final int dialer_search_name_text_color_selector = 0x7f020162;
    public static final int dialer_search_number_text_color_selector = 0x7f020163;
    public static final int dialpad_arrow_down = 0x7f020166;
    public static final int dialpad_arrow_up = 0x7f020167;
    public static final int dialpad_background = 0x7f020168;
    public static final int dialpad_background_normal = 0x7f020169;
    public static final int dialpad_background_pressed = 0x7f02016a;
    public static final int dialpad_btn_bg = 0x7f02016b;
    public static final int dialpad_dot = 0x7f02016c;
    public static final int dialpad_listview_divider = 0x7f02016d;
    public static final int dialpad_quick_dial_background = 0x7f02016e;
    public static final int divider = 0x7f020170;
    public static final int divider_horizontal_bright = 0x7f020171;
    public static final int divider_vertical = 0x7f020172;
    public static final int divider_vertical_dark = 0x7f020173;
    public static final int down_n = 0x7f02017e;
    public static final int droplist_3 = 0x7f020183;
    public static final int ds_slot1_sms_lock_disable = 0x7f020184;
    public static final int ds_slot1_sms_lock_highlight = 0x7f020185;
    public static final int ds_slot1_sms_lock_normal = 0x7f020186;
    public static final int ds_slot1_sms_lock_pressed = 0x7f020187;
    public static final int ds_slot1_sms_unlock_disable = 0x7f020188;
    public static final int ds_slot1_sms_unlock_highlight = 0x7f020189;
    public static final int ds_slot1_sms_unlock_normal = 0x7f02018a;
    public static final int ds_slot1_sms_unlock_pressed = 0x7f02018b;
    public static final int ds_slot2_sms_lock_disable = 0x7f02018c;
    public static final int ds_slot2_sms_lock_highlight = 0x7f02018d;
    public static final int ds_slot2_sms_lock_normal = 0x7f02018e;
    public static final int ds_slot2_sms_lock_pressed = 0x7f02018f;
    public static final int ds_slot2_sms_unlock_disable = 0x7f020190;
    public static final int ds_slot2_sms_unlock_highlight = 0x7f020191;
    public static final int ds_slot2_sms_unlock_normal = 0x7f020192;
    public static final int ds_slot2_sms_unlock_pressed = 0x7f020193;
    public static final int edit_ringtone_background = 0x7f020197;
    public static final int edit_ringtone_btn_default_light = 0x7f020198;
    public static final int edit_ringtone_btn_disabled_light = 0x7f020199;
    public static final int edit_ringtone_btn_focused_light = 0x7f02019a;
    public static final int edit_ringtone_btn_pressed_light = 0x7f02019b;
    public static final int edit_spinner_bottom_default_light = 0x7f02019c;
    public static final int edit_spinner_bottom_disabled_light = 0x7f02019d;
    public static final int edit_spinner_bottom_focused_light = 0x7f02019e;
    public static final int edit_spinner_bottom_light = 0x7f02019f;
    public static final int edit_spinner_bottom_pressed_light = 0x7f0201a0;
    public static final int edit_spinner_middle_default_light = 0x7f0201a1;
    public static final int edit_spinner_middle_disabled_light = 0x7f0201a2;
    public static final int edit_spinner_middle_focused_light = 0x7f0201a3;
    public static final int edit_spinner_middle_light = 0x7f0201a4;
    public static final int edit_spinner_middle_pressed_light = 0x7f0201a5;
    public static final int edit_spinner_single_default_light = 0x7f0201a6;
    public static final int edit_spinner_single_disabled_light = 0x7f0201a7;
    public static final int edit_spinner_single_focused_light = 0x7f0201a8;
    public static final int edit_spinner_single_light = 0x7f0201a9;
    public static final int edit_spinner_single_pressed_light = 0x7f0201aa;
    public static final int edit_spinner_top_default_light = 0x7f0201ab;
    public static final int edit_spinner_top_disabled_light = 0x7f0201ac;
    public static final int edit_spinner_top_focused_light = 0x7f0201ad;
    public static final int edit_spinner_top_light = 0x7f0201ae;
    public static final int edit_spinner_top_pressed_light = 0x7f0201af;
    public static final int edit_text_full_bottom_default_light = 0x7f0201b0;
    public static final int edit_text_full_bottom_disabled_light = 0x7f0201b1;
    public static final int edit_text_full_bottom_focused_light = 0x7f0201b2;
    public static final int edit_text_full_bottom_light = 0x7f0201b3;
    public static final int edit_text_full_bottom_pressed_light = 0x7f0201b4;
    public static final int edit_text_full_single_default_light = 0x7f0201b5;
    public static final int edit_text_full_single_disabled_light = 0x7f0201b6;
    public static final int edit_text_full_single_focused_light = 0x7f0201b7;
    public static final int edit_text_full_single_light = 0x7f0201b8;
    public static final int edit_text_full_single_pressed_light = 0x7f0201b9;
    public static final int edit_text_full_top_default_light = 0x7f0201ba;
    public static final int edit_text_full_top_disabled_light = 0x7f0201bb;
    public static final int edit_text_full_top_focused_light = 0x7f0201bc;
    public static final int edit_text_full_top_light = 0x7f0201bd;
    public static final int edit_text_full_top_pressed_light = 0x7f0201be;
    public static final int edit_text_middle_default_light = 0x7f0201bf;
    public static final int edit_text_middle_disabled_light = 0x7f0201c0;
    public static final int edit_text_middle_focused_light = 0x7f0201c1;
    public static final int edit_text_middle_light = 0x7f0201c2;
    public static final int edit_text_middle_pressed_light = 0x7f0201c3;
    public static final int edit_text_multiline_separator_light = 0x7f0201c4;
    public static final int edit_text_part_bottom_default_light = 0x7f0201c5;
    public static final int edit_text_part_bottom_disabled_light = 0x7f0201c6;
    public static final int edit_text_part_bottom_focused_light = 0x7f0201c7;
    public static final int edit_text_part_bottom_light = 0x7f0201c8;
    public static final int edit_text_part_bottom_pressed_light = 0x7f0201c9;
    public static final int edit_text_part_single_default_light = 0x7f0201ca;
    public static final int edit_text_part_single_disabled_light = 0x7f0201cb;
    public static final int edit_text_part_single_focused_light = 0x7f0201cc;
    public static final int edit_text_part_single_light = 0x7f0201cd;
    public static final int edit_text_part_single_pressed_light = 0x7f0201ce;
    public static final int edit_text_part_top_default_light = 0x7f0201cf;
    public static final int edit_text_part_top_disabled_light = 0x7f0201d0;
    public static final int edit_text_part_top_focused_light = 0x7f0201d1;
    public static final int edit_text_part_top_light = 0x7f0201d2;
    public static final int edit_text_part_top_pressed_light = 0x7f0201d3;
    public static final int emo_im_aggrieved = 0x7f0201db;
    public static final int emo_im_burnt = 0x7f0201dc;
    public static final int emo_im_cool = 0x7f0201dd;
    public static final int emo_im_crying = 0x7f0201de;
    public static final int emo_im_embarrassed = 0x7f0201df;
    public static final int emo_im_gentleman = 0x7f0201e0;
    public static final int emo_im_girl = 0x7f0201e1;
    public static final int emo_im_happy = 0x7f0201e2;
    public static final int emo_im_heart = 0x7f0201e3;
    public static final int emo_im_insomnia = 0x7f0201e4;
    public static final int emo_im_kissing = 0x7f0201e5;
    public static final int emo_im_lips_are_sealed = 0x7f0201e6;
    public static final int emo_im_mad = 0x7f0201e7;
    public static final int emo_im_nosebleed = 0x7f0201e8;
    public static final int emo_im_pokerface = 0x7f0201e9;
    public static final int emo_im_sad = 0x7f0201ea;
    public static final int emo_im_surprised = 0x7f0201eb;
    public static final int emo_im_sweat = 0x7f0201ec;
    public static final int emo_im_tongue_sticking_out = 0x7f0201ed;
    public static final int emo_im_what = 0x7f0201ee;
    public static final int favorite_list_item_header_background = 0x7f0201ef;
    public static final int floating_index_hint_background = 0x7f0201f9;
    public static final int frame_thumbnail_contact_widget_holo = 0x7f020213;
    public static final int got_it_nomal = 0x7f02021b;
    public static final int got_it_pressed = 0x7f02021c;
    public static final int gradient_bg_widget_holo = 0x7f02021d;
    public static final int gray_action_bar_background = 0x7f020224;
    public static final int green_bg_hdpi = 0x7f020225;
    public static final int green_btn_lock_background = 0x7f020226;
    public static final int green_btn_unlock_background = 0x7f020227;
    public static final int group_expander_close_light = 0x7f020228;
    public static final int group_expander_open_light = 0x7f020229;
    public static final int group_phone = 0x7f02022a;
    public static final int group_title_bg = 0x7f02022b;
    public static final int harassrecord_blacklist = 0x7f020244;
    public static final int harassrecord_delete = 0x7f020245;
    public static final int harassrecord_restore = 0x7f020246;
    public static final int harassrecord_whitelist = 0x7f020247;
    public static final int header_bg_mms_widget_holo = 0x7f020248;
    public static final int ic_ab_contact_holo_light = 0x7f020261;
    public static final int ic_ab_dialer_holo_dark = 0x7f020262;
    public static final int ic_ab_history_holo_dark = 0x7f020263;
    public static final int ic_ab_menu_cancel_holo_light = 0x7f020264;
    public static final int ic_ab_menu_done_holo_light = 0x7f020265;
    public static final int ic_ab_more = 0x7f020266;
    public static final int ic_ab_plugin_btn_background_normal = 0x7f020267;
    public static final int ic_ab_plugin_btn_background_pressed = 0x7f020268;
    public static final int ic_ab_search_holo_dark = 0x7f020269;
    public static final int ic_add_contact = 0x7f02026a;
    public static final int ic_add_contact_holo_dark = 0x7f02026b;
    public static final int ic_add_contact_holo_light = 0x7f02026c;
    public static final int ic_add_group_holo_dark = 0x7f02026d;
    public static final int ic_add_message = 0x7f02026e;
    public static final int ic_add_new_contact = 0x7f02026f;
    public static final int ic_attach_capture_audio_holo_light = 0x7f020270;
    public static final int ic_attachment_universal_small = 0x7f020271;
    public static final int ic_btn_call_detail_record = 0x7f020272;
    public static final int ic_btn_call_detail_record_normal = 0x7f020273;
    public static final int ic_btn_call_detail_record_pressed = 0x7f020274;
    public static final int ic_btn_default_disabled = 0x7f020275;
    public static final int ic_btn_default_normal = 0x7f020276;
    public static final int ic_btn_default_pressed = 0x7f020277;
    public static final int ic_btn_phone_call_baidu = 0x7f020278;
    public static final int ic_btn_phone_call_disable_baidu = 0x7f020279;
    public static final int ic_btn_phone_call_other_baidu = 0x7f02027a;
    public static final int ic_btn_phone_message_baidu = 0x7f02027b;
    public static final int ic_btn_setting_disable = 0x7f02027c;
    public static final int ic_btn_setting_normal = 0x7f02027d;
    public static final int ic_btn_setting_pressed = 0x7f02027e;
    public static final int ic_call = 0x7f02027f;
    public static final int ic_call_ad_dialer_light = 0x7f020280;
    public static final int ic_call_btnl_call_lock_light_normal = 0x7f020281;
    public static final int ic_call_dial1_btn_call_flip = 0x7f020282;
    public static final int ic_call_dial1_btn_call_flip_transparent = 0x7f020283;
    public static final int ic_call_dial1_btn_call_normal = 0x7f020284;
    public static final int ic_call_dial2_btn_call_flip = 0x7f020285;
    public static final int ic_call_dial2_btn_call_flip_transparent = 0x7f020286;
    public static final int ic_call_dial2_btn_call_normal = 0x7f020287;
    public static final int ic_call_dial_bg = 0x7f020288;
    public static final int ic_call_dial_bgshadow = 0x7f020289;
    /**
     * ic_call_dial_btn_0 to _9 span 0x28a–0x293, and asterisk follows at 0x294. The next ID,
     * 0x295, is ic_call_dial_btn_bg, not another key. A twelve-key offset from ic_call_dial_btn_0
     * therefore lands on a background drawable at its twelfth slot.
     */
    public static final int ic_call_dial_btn_0 = 0x7f02028a;
    public static final int ic_call_dial_btn_1 = 0x7f02028b;
    public static final int ic_call_dial_btn_2 = 0x7f02028c;
    public static final int ic_call_dial_btn_3 = 0x7f02028d;
    public static final int ic_call_dial_btn_4 = 0x7f02028e;
    public static final int ic_call_dial_btn_5 = 0x7f02028f;
    public static final int ic_call_dial_btn_6 = 0x7f020290;
    public static final int ic_call_dial_btn_7 = 0x7f020291;
    public static final int ic_call_dial_btn_8 = 0x7f020292;
    public static final int ic_call_dial_btn_9 = 0x7f020293;
    public static final int ic_call_dial_btn_asterisk = 0x7f020294;
    public static final int ic_call_dial_btn_bg = 0x7f020295;
    public static final int ic_call_dial_btn_bottom_pressed = 0x7f020296;
    public static final int ic_call_dial_btn_call1_norma = 0x7f020297;
    public static final int ic_call_dial_btn_call1_pressed = 0x7f020298;
    public static final int ic_call_dial_btn_call_lock_normal = 0x7f020299;
    public static final int ic_call_dial_btn_call_lock_pressed = 0x7f02029a;
    public static final int ic_call_dial_btn_call_norma = 0x7f02029b;
    public static final int ic_call_dial_btn_call_normal = 0x7f02029c;
    public static final int ic_call_dial_btn_call_other_lock_normal = 0x7f02029d;
    public static final int ic_call_dial_btn_call_other_lock_pressed = 0x7f02029e;
    public static final int ic_call_dial_btn_call_pressed = 0x7f02029f;
    public static final int ic_call_dial_btn_delet_disable = 0x7f0202a0;
    public static final int ic_call_dial_btn_delet_normal = 0x7f0202a1;
    public static final int ic_call_dial_btn_down_normal = 0x7f0202a2;
    public static final int ic_call_dial_btn_down_pressed = 0x7f0202a3;
    public static final int ic_call_dial_btn_normal = 0x7f0202a4;
    public static final int ic_call_dial_btn_phreatic = 0x7f0202a5;
    public static final int ic_call_dial_btn_pressed = 0x7f0202a6;
    public static final int ic_call_dial_btn_small_lock_normal = 0x7f0202a7;
    public static final int ic_call_dial_btn_small_lock_pressed = 0x7f0202a8;
    public static final int ic_call_dial_btn_small_other_lock_normal = 0x7f0202a9;
    public static final int ic_call_dial_btn_small_other_lock_pressed = 0x7f0202aa;
    public static final int ic_call_dial_btn_up_normal = 0x7f0202ab;
    public static final int ic_call_dial_btn_up_pressed = 0x7f0202ac;
    public static final int ic_call_dial_edit_background = 0x7f0202ad;
    public static final int ic_call_incoming_holo_dark = 0x7f0202ae;
    public static final int ic_call_list_yellowpages = 0x7f0202af;
    public static final int ic_call_log_record = 0x7f0202b0;
    public static final int ic_call_log_timeline_begin = 0x7f0202b1;
    public static final int ic_call_outgoing_holo_dark = 0x7f0202b2;
    /**
     * ic_call_qdial_btn_0 to _9, asterisk and phreatic form twelve contiguous IDs, 0x2b3–0x2be.
     * For example, ic_call_qdial_btn_5 = 0x2b3 + 5 = 0x2b8.
     */
    public static final int ic_call_qdial_btn_0 = 0x7f0202b3;
    public static final int ic_call_qdial_btn_1 = 0x7f0202b4;
    public static final int ic_call_qdial_btn_2 = 0x7f0202b5;
    public static final int ic_call_qdial_btn_3 = 0x7f0202b6;
    public static final int ic_call_qdial_btn_4 = 0x7f0202b7;
    public static final int ic_call_qdial_btn_5 = 0x7f0202b8;
    public static final int ic_call_qdial_btn_6 = 0x7f0202b9;
    public static final int ic_call_qdial_btn_7 = 0x7f0202ba;
    public static final int ic_call_qdial_btn_8 = 0x7f0202bb;
    public static final int ic_call_qdial_btn_9 = 0x7f0202bc;
    public static final int ic_call_qdial_btn_asterisk = 0x7f0202bd;
    public static final int ic_call_qdial_btn_phreatic = 0x7f0202be;
    /**
     * These pressed-state names spell digits as words, so they sort alphabetically: asterisk,
     * cancel, eight, five, four, nine, one, phreatic, seven, six, three, two, zero. The IDs do not
     * follow digit value. For example, one is 0x2c5 and two is 0x2ca, five apart. Each of these
     * must be looked up by name.
     */
    public static final int ic_call_quick_dial_btn_asterisk_pressed = 0x7f0202bf;
    public static final int ic_call_quick_dial_btn_cancel = 0x7f0202c0;
    public static final int ic_call_quick_dial_btn_eight_pressed = 0x7f0202c1;
    public static final int ic_call_quick_dial_btn_five_pressed = 0x7f0202c2;
    public static final int ic_call_quick_dial_btn_four_pressed = 0x7f0202c3;
    public static final int ic_call_quick_dial_btn_nine_pressed = 0x7f0202c4;
    public static final int ic_call_quick_dial_btn_one_pressed = 0x7f0202c5;
    public static final int ic_call_quick_dial_btn_phreatic_pressed = 0x7f0202c6;
    public static final int ic_call_quick_dial_btn_seven_pressed = 0x7f0202c7;
    public static final int ic_call_quick_dial_btn_six_pressed = 0x7f0202c8;
    public static final int ic_call_quick_dial_btn_three_pressed = 0x7f0202c9;
    public static final int ic_call_quick_dial_btn_two_pressed = 0x7f0202ca;
    public static final int ic_call_quick_dial_btn_zero_pressed = 0x7f0202cb;
    public static final int ic_call_voicemail_holo_dark = 0x7f0202cc;
    public static final int ic_calllog_filter_call_all = 0x7f0202cd;
    public static final int ic_calllog_filter_call_incoming = 0x7f0202ce;
    public static final int ic_calllog_filter_call_missed = 0x7f0202cf;
    public static final int ic_calllog_filter_call_outgoing = 0x7f0202d0;
    public static final int ic_calllog_menu_filter = 0x7f0202d1;
    public static final int ic_calllog_multi_delete = 0x7f0202d2;
    public static final int ic_contact_anti_disturb = 0x7f0202d3;
    public static final int ic_contact_btn_broswer_disable = 0x7f0202d4;
    public static final int ic_contact_btn_broswer_normal = 0x7f0202d5;
    public static final int ic_contact_btn_broswer_pressed = 0x7f0202d6;
    public static final int ic_contact_btn_call1_normal = 0x7f0202d7;
    public static final int ic_contact_btn_call1_pressed = 0x7f0202d8;
    public static final int ic_contact_btn_call2_normal = 0x7f0202d9;
    public static final int ic_contact_btn_call2_pressed = 0x7f0202da;
    public static final int ic_contact_btn_call_disable = 0x7f0202db;
    public static final int ic_contact_btn_call_normal = 0x7f0202dc;
    public static final int ic_contact_btn_call_pressed = 0x7f0202dd;
    public static final int ic_contact_btn_email_disable = 0x7f0202de;
    public static final int ic_contact_btn_email_normal = 0x7f0202df;
    public static final int ic_contact_btn_email_pressed = 0x7f0202e0;
    public static final int ic_contact_btn_map_disable = 0x7f0202e1;
    public static final int ic_contact_btn_map_normal = 0x7f0202e2;
    public static final int ic_contact_btn_map_pressed = 0x7f0202e3;
    public static final int ic_contact_btn_msm_disable = 0x7f0202e4;
    public static final int ic_contact_btn_msm_normal = 0x7f0202e5;
    public static final int ic_contact_btn_msm_pressed = 0x7f0202e6;
    public static final int ic_contact_data_bg = 0x7f0202e7;
    public static final int ic_contact_data_tab = 0x7f0202e8;
    public static final int ic_contact_data_tab_call = 0x7f0202e9;
    public static final int ic_contact_data_tab_card = 0x7f0202ea;
    public static final int ic_contact_data_tab_msm = 0x7f0202eb;
    public static final int ic_contact_filter_down_normal = 0x7f0202ec;
    public static final int ic_contact_filter_down_pressed = 0x7f0202ed;
    public static final int ic_contact_filter_up_normal = 0x7f0202ee;
    public static final int ic_contact_filter_up_pressed = 0x7f0202ef;
    public static final int ic_contact_header_guide_toast = 0x7f0202f0;
    public static final int ic_contact_index_left_bottom_disable = 0x7f0202f1;
    public static final int ic_contact_index_left_bottom_normal = 0x7f0202f2;
    public static final int ic_contact_index_left_bottom_pressed = 0x7f0202f3;
    public static final int ic_contact_index_left_top_disable = 0x7f0202f4;
    public static final int ic_contact_index_left_top_normal = 0x7f0202f5;
    public static final int ic_contact_index_left_top_pressed = 0x7f0202f6;
    public static final int ic_contact_index_middle_bottom_disable = 0x7f0202f7;
    public static final int ic_contact_index_middle_bottom_normal = 0x7f0202f8;
    public static final int ic_contact_index_middle_bottom_pressed = 0x7f0202f9;
    public static final int ic_contact_index_middle_disable = 0x7f0202fa;
    public static final int ic_contact_index_middle_left_disable = 0x7f0202fb;
    public static final int ic_contact_index_middle_left_normal = 0x7f0202fc;
    public static final int ic_contact_index_middle_left_pressed = 0x7f0202fd;
    public static final int ic_contact_index_middle_normal = 0x7f0202fe;
    public static final int ic_contact_index_middle_pressed = 0x7f0202ff;
    public static final int ic_contact_index_middle_right_disable = 0x7f020300;
    public static final int ic_contact_index_middle_right_normal = 0x7f020301;
    public static final int ic_contact_index_middle_right_pressed = 0x7f020302;
    public static final int ic_contact_index_middle_top_disable = 0x7f020303;
    public static final int ic_contact_index_middle_top_normal = 0x7f020304;
    public static final int ic_contact_index_middle_top_pressed = 0x7f020305;
    public static final int ic_contact_index_right_bottom_disable = 0x7f020306;
    public static final int ic_contact_index_right_bottom_normal = 0x7f020307;
    public static final int ic_contact_index_right_bottom_pressed = 0x7f020308;
    public static final int ic_contact_index_right_top_disable = 0x7f020309;
    public static final int ic_contact_index_right_top_normal = 0x7f02030a;
    public static final int ic_contact_index_right_top_pressed = 0x7f02030b;
    public static final int ic_contact_phone = 0x7f02030c;
    public static final int ic_contact_picture = 0x7f02030d;
    public static final int ic_contact_picture_180_holo_dark = 0x7f02030e;
    public static final int ic_contact_picture_180_holo_light = 0x7f02030f;
    public static final int ic_contact_picture_bg = 0x7f020310;
    public static final int ic_contact_picture_group = 0x7f020311;
    public static final int ic_contact_picture_holo_dark = 0x7f020312;
    public static final int ic_contact_picture_holo_light = 0x7f020313;
    public static final int ic_contact_picture_left = 0x7f020314;
    public static final int ic_contact_picture_mms = 0x7f020315;
    public static final int ic_contact_picture_right = 0x7f020316;
    public static final int ic_contact_picture_shortcut_holo_light = 0x7f020317;
    public static final int ic_contact_picture_sim1_contact = 0x7f020318;
    public static final int ic_contact_picture_sim2_contact = 0x7f020319;
    public static final int ic_contact_picture_sim_contact = 0x7f02031a;
    public static final int ic_contact_sim = 0x7f02031b;
    public static final int ic_contacts_ab_delete = 0x7f02031c;
    public static final int ic_contacts_add_contact = 0x7f02031d;
    public static final int ic_contacts_bg = 0x7f02031e;
    public static final int ic_contacts_holo_dark = 0x7f02031f;
    public static final int ic_contacts_listview_empty = 0x7f020320;
    public static final int ic_contacts_menu_add = 0x7f020321;
    public static final int ic_detail_call_and_sms_bg = 0x7f020323;
    public static final int ic_dial_action_search = 0x7f020324;
    public static final int ic_dialog_alert = 0x7f020325;
    public static final int ic_dialog_attach = 0x7f020326;
    public static final int ic_dialpad_background_normal = 0x7f020327;
    public static final int ic_divider = 0x7f020328;
    public static final int ic_divider_dashed_holo_dark = 0x7f020329;
    public static final int ic_favorites_listview_empty = 0x7f02032a;
    public static final int ic_filter_down = 0x7f02032b;
    public static final int ic_filter_up = 0x7f02032c;
    public static final int ic_gallery_video_overlay = 0x7f02032e;
    public static final int ic_go = 0x7f02032f;
    public static final int ic_harass_delete = 0x7f020330;
    public static final int ic_history_listview_empty = 0x7f020331;
    public static final int ic_hold_pause = 0x7f020332;
    public static final int ic_hold_pause_disabled_holo_dark = 0x7f020333;
    public static final int ic_hold_pause_holo_dark = 0x7f020334;
    public static final int ic_home_huangye = 0x7f020335;
    public static final int ic_ip_holo_dark = 0x7f020342;
    public static final int ic_ip_holo_light = 0x7f020343;
    public static final int ic_launcher = 0x7f020344;
    public static final int ic_launcher_contacts = 0x7f020345;
    public static final int ic_launcher_smsmms = 0x7f020347;
    public static final int ic_list_alert_sms_failed = 0x7f020349;
    public static final int ic_list_default_mime_holo_dark = 0x7f02034b;
    public static final int ic_lock = 0x7f02034e;
    public static final int ic_lock_disable = 0x7f02034f;
    public static final int ic_lock_selector = 0x7f020350;
    public static final int ic_lockscreen_handle = 0x7f020354;
    public static final int ic_lockscreen_handle_normal = 0x7f020355;
    public static final int ic_lockscreen_handle_press = 0x7f020356;
    public static final int ic_maps_back = 0x7f02035a;
    public static final int ic_maps_next = 0x7f02035b;
    public static final int ic_menu_2sec_pause = 0x7f02035c;
    public static final int ic_menu_account_holo_light = 0x7f02035d;
    public static final int ic_menu_add_field_holo_light = 0x7f02035f;
    public static final int ic_menu_add_slide = 0x7f020360;
    public static final int ic_menu_add_sound = 0x7f020361;
    public static final int ic_menu_call = 0x7f020363;
    public static final int ic_menu_call_btn = 0x7f020364;
    public static final int ic_menu_call_btn_1 = 0x7f020365;
    public static final int ic_menu_call_btn_2 = 0x7f020366;
    public static final int ic_menu_cancel_holo_light = 0x7f020367;
    public static final int ic_menu_compose_holo_dark = 0x7f020369;
    public static final int ic_menu_copy_holo_dark = 0x7f02036a;
    public static final int ic_menu_delete_played = 0x7f02036b;
    public static final int ic_menu_done_holo_light = 0x7f02036e;
    public static final int ic_menu_duration = 0x7f02036f;
    public static final int ic_menu_expander_maximized_holo_light = 0x7f020370;
    public static final int ic_menu_expander_minimized_holo_light = 0x7f020371;
    public static final int ic_menu_groupsend_cancel_holo_light = 0x7f020373;
    public static final int ic_menu_mark_as_read = 0x7f020376;
    public static final int ic_menu_move_down = 0x7f020377;
    public static final int ic_menu_move_up = 0x7f020378;
    public static final int ic_menu_movie = 0x7f020379;
    public static final int ic_menu_msg_compose_holo_dark = 0x7f02037a;
    public static final int ic_menu_overflow = 0x7f02037d;
    public static final int ic_menu_picture = 0x7f02037e;
    public static final int ic_menu_play_clip = 0x7f02037f;
    public static final int ic_menu_remove_field_holo_light = 0x7f020380;
    public static final int ic_menu_remove_picture = 0x7f020381;
    public static final int ic_menu_remove_sound = 0x7f020382;
    public static final int ic_menu_remove_text = 0x7f020383;
    public static final int ic_menu_remove_video = 0x7f020384;
    public static final int ic_menu_search_holo_dark = 0x7f020386;
    public static final int ic_menu_settings_holo_light = 0x7f020388;
    public static final int ic_menu_settings_selector = 0x7f020389;
    public static final int ic_menu_star_holo_light = 0x7f02038a;
    public static final int ic_menu_trash_holo_dark = 0x7f02038c;
    public static final int ic_menu_wait = 0x7f02038f;
    public static final int ic_mess_add_bg = 0x7f020391;
    public static final int ic_mess_add_bg_pressed = 0x7f020392;
    public static final int ic_mess_addto_normal = 0x7f020393;
    public static final int ic_mess_addto_pressed = 0x7f020394;
    public static final int ic_mess_attach_add_selector = 0x7f020395;
    public static final int ic_mess_birsday = 0x7f020396;
    public static final int ic_mess_bottom_bg = 0x7f020397;
    public static final int ic_mess_calendar = 0x7f020398;
    public static final int ic_mess_clock_small = 0x7f020399;
    public static final int ic_mess_download_normal_light = 0x7f02039a;
    public static final int ic_mess_draft_cn_bg = 0x7f02039b;
    public static final int ic_mess_favor = 0x7f02039c;
    public static final int ic_mess_festival = 0x7f02039d;
    public static final int ic_mess_jok = 0x7f02039e;
    public static final int ic_mess_love = 0x7f02039f;
    public static final int ic_mess_openup = 0x7f0203a0;
    public static final int ic_mess_packup = 0x7f0203a1;
    public static final int ic_mess_pre = 0x7f0203a2;
    public static final int ic_mess_refresh = 0x7f0203a3;
    public static final int ic_mess_save = 0x7f0203a4;
    public static final int ic_mess_sayhelloeveryday = 0x7f0203a5;
    public static final int ic_mess_silde_editor_bg = 0x7f0203a6;
    public static final int ic_mess_slidelist = 0x7f0203a7;
    public static final int ic_mess_sorry = 0x7f0203a8;
    public static final int ic_mess_spring = 0x7f0203a9;
    public static final int ic_mess_time_line_bg = 0x7f0203aa;
    public static final int ic_mess_top = 0x7f0203ab;
    public static final int ic_mess_unknown = 0x7f0203ac;
    public static final int ic_mess_vcard = 0x7f0203ad;
    public static final int ic_mess_vcard_more = 0x7f0203ae;
    public static final int ic_mess_video = 0x7f0203af;
    public static final int ic_minus = 0x7f0203b0;
    public static final int ic_minus_disabled_holo_dark = 0x7f0203b1;
    public static final int ic_minus_holo_dark = 0x7f0203b2;
    public static final int ic_missing_thumbnail_picture = 0x7f0203b3;
    public static final int ic_missing_thumbnail_video = 0x7f0203b4;
    public static final int ic_mms_duration = 0x7f0203b5;
    public static final int ic_mms_layout = 0x7f0203b6;
    public static final int ic_mms_music = 0x7f0203b7;
    public static final int ic_mms_text_bottom = 0x7f0203b8;
    public static final int ic_mms_text_top = 0x7f0203b9;
    public static final int ic_more = 0x7f0203ba;
    public static final int ic_multi_delete = 0x7f0203bb;
    public static final int ic_multi_delete_disable = 0x7f0203bc;
    public static final int ic_multi_delete_normal = 0x7f0203bd;
    public static final int ic_newmessage = 0x7f0203be;
    public static final int ic_notification_conversation = 0x7f0203bf;
    public static final int ic_phone_expander_close = 0x7f0203c1;
    public static final int ic_phone_expander_open = 0x7f0203c2;
    public static final int ic_play_active_holo_dark = 0x7f0203c3;
    public static final int ic_play_disabled_holo_dark = 0x7f0203c4;
    public static final int ic_play_holo_dark = 0x7f0203c5;
    public static final int ic_plus = 0x7f0203c6;
    public static final int ic_plus_disabled_holo_dark = 0x7f0203c7;
    public static final int ic_plus_holo_dark = 0x7f0203c8;
    public static final int ic_quickcontact_list_background = 0x7f0203c9;
    public static final int ic_quickcontact_list_selector_pressed = 0x7f0203ca;
    public static final int ic_quickcontact_photo_container = 0x7f0203cb;
    public static final int ic_recent_contact_delete = 0x7f0203cc;
    public static final int ic_report_hdpi = 0x7f0203cd;
    public static final int ic_search = 0x7f0203d0;
    public static final int ic_send_disable_holo_light = 0x7f0203d1;
    public static final int ic_send_normal_holo_light = 0x7f0203d2;
    public static final int ic_send_pressed_holo_light = 0x7f0203d3;
    public static final int ic_setting_bg = 0x7f0203d4;
    public static final int ic_setting_pressed = 0x7f0203d5;
    public static final int ic_settings = 0x7f0203d6;
    public static final int ic_simcard_1_normal = 0x7f0203d7;
    public static final int ic_simcard_2_normal = 0x7f0203d8;
    public static final int ic_simcard_normal = 0x7f0203d9;
    public static final int ic_sms = 0x7f0203da;
    public static final int ic_sms_mms_delivered = 0x7f0203db;
    public static final int ic_sms_mms_details = 0x7f0203dc;
    public static final int ic_sms_mms_details_big = 0x7f0203dd;
    public static final int ic_sms_mms_not_delivered = 0x7f0203de;
    public static final int ic_sms_mms_pending = 0x7f0203df;
    public static final int ic_sound_off_speakerphone_disabled_holo_dark = 0x7f0203e0;
    public static final int ic_sound_off_speakerphone_holo_dark = 0x7f0203e1;
    public static final int ic_sound_speakerphone_disabled_holo_dark = 0x7f0203e2;
    public static final int ic_sound_speakerphone_holo_dark = 0x7f0203e3;
    public static final int ic_speakerphone_on = 0x7f0203e4;
    public static final int ic_tab_all = 0x7f0203e6;
    public static final int ic_tab_dialer = 0x7f0203e7;
    public static final int ic_tab_point = 0x7f0203e8;
    public static final int ic_tab_recent = 0x7f0203e9;
    public static final int ic_text_holo_dark = 0x7f0203ea;
    public static final int ic_trash_holo_dark = 0x7f0203ef;
    public static final int ic_voice_search = 0x7f0203f0;
    public static final int ic_yellow_pages_btn_favorite_normal = 0x7f0203f1;
    public static final int ic_yellow_pages_btn_favorite_on_normal = 0x7f0203f2;
    public static final int ic_yellow_pages_btn_favorite_on_pressed = 0x7f0203f3;
    public static final int ic_yellow_pages_btn_favorite_pressed = 0x7f0203f4;
    public static final int ic_yellow_pages_btn_map_normal = 0x7f0203f5;
    public static final int ic_yellow_pages_btn_map_pressed = 0x7f0203f6;
    public static final int ic_yellow_pages_btn_normal = 0x7f0203f7;
    public static final int ic_yellow_pages_btn_pressed = 0x7f0203f8;
    public static final int ic_yellow_pages_btn_share_normal = 0x7f0203f9;
    public static final int ic_yellow_pages_btn_share_pressed = 0x7f0203fa;
    public static final int ic_yellow_pages_classification_company = 0x7f0203fb;
    public static final int ic_yellow_pages_classification_entertainment = 0x7f0203fc;
    public static final int ic_yellow_pages_classification_finance = 0x7f0203fd;
    public static final int ic_yellow_pages_classification_food = 0x7f0203fe;
    public static final int ic_yellow_pages_classification_health = 0x7f0203ff;
    public static final int ic_yellow_pages_classification_hotel = 0x7f020400;
    public static final int ic_yellow_pages_classification_service = 0x7f020401;
    public static final int ic_yellow_pages_classification_shopping = 0x7f020402;
    public static final int ic_yellow_pages_foot_bar_loading = 0x7f020403;
    public static final int ic_yellow_pages_group_bottom_left_normal = 0x7f020404;
    public static final int ic_yellow_pages_group_bottom_left_pressed = 0x7f020405;
    public static final int ic_yellow_pages_group_bottom_normal = 0x7f020406;
    public static final int ic_yellow_pages_group_bottom_pressed = 0x7f020407;
    public static final int ic_yellow_pages_group_bottom_right_normal = 0x7f020408;
    public static final int ic_yellow_pages_group_bottom_right_pressed = 0x7f020409;
    public static final int ic_yellow_pages_group_middle_left_normal = 0x7f02040a;
    public static final int ic_yellow_pages_group_middle_left_pressed = 0x7f02040b;
    public static final int ic_yellow_pages_group_middle_normal = 0x7f02040c;
    public static final int ic_yellow_pages_group_middle_right_normal = 0x7f02040d;
    public static final int ic_yellow_pages_group_middle_right_pressed = 0x7f02040e;
    public static final int ic_yellow_pages_group_normal = 0x7f02040f;
    public static final int ic_yellow_pages_group_pressed = 0x7f020410;
    public static final int ic_yellow_pages_group_single_left_normal = 0x7f020411;
    public static final int ic_yellow_pages_group_single_left_pressed = 0x7f020412;
    public static final int ic_yellow_pages_group_single_right_normal = 0x7f020413;
    public static final int ic_yellow_pages_group_single_right_pressed = 0x7f020414;
    public static final int ic_yellow_pages_group_top_left_normal = 0x7f020415;
    public static final int ic_yellow_pages_group_top_left_pressed = 0x7f020416;
    public static final int ic_yellow_pages_group_top_normal = 0x7f020417;
    public static final int ic_yellow_pages_group_top_pressed = 0x7f020418;
    public static final int ic_yellow_pages_group_top_right_normal = 0x7f020419;
    public static final int ic_yellow_pages_group_top_right_pressed = 0x7f02041a;
    public static final int ic_yellow_pages_header_spinner_bg = 0x7f02041b;
    public static final int ic_yellow_pages_picture = 0x7f02041c;
    public static final int ic_yellow_pages_picture_10086 = 0x7f02041d;
    public static final int ic_yellow_pages_picture_bg = 0x7f02041e;
    public static final int ic_yellow_pages_picture_kfc = 0x7f02041f;
    public static final int ic_yellow_pages_picture_m = 0x7f020420;
    public static final int ic_yellow_pages_picture_shunfeng = 0x7f020421;
    public static final int ic_yellow_pages_picture_train = 0x7f020422;
    public static final int ic_yellow_pages_picture_unicom = 0x7f020423;
    public static final int ic_yellow_pages_picture_xiecheng = 0x7f020424;
    public static final int ic_yellow_pages_picture_yilong = 0x7f020425;
    public static final int ic_yellow_pages_search = 0x7f020426;
    public static final int ic_yellow_pages_search_btn_clear = 0x7f020427;
    public static final int ic_yellow_pages_spinner_map = 0x7f020428;
    public static final int ic_yellowpage_charge = 0x7f020429;
    public static final int ic_yellowpage_charge_normal = 0x7f02042a;
    public static final int ic_yellowpage_charge_pressed = 0x7f02042b;
    public static final int ic_yellowpage_class_arrow = 0x7f02042c;
    public static final int ic_yellowpage_express = 0x7f02042d;
    public static final int ic_yellowpage_express_normal = 0x7f02042e;
    public static final int ic_yellowpage_express_pressed = 0x7f02042f;
    public static final int ic_yellowpage_location = 0x7f020430;
    public static final int ic_yellowpage_movie = 0x7f020431;
    public static final int ic_yellowpage_movie_normal = 0x7f020432;
    public static final int ic_yellowpage_movie_pressed = 0x7f020433;
    public static final int ic_yellowpage_register = 0x7f020434;
    public static final int ic_yellowpage_register_normal = 0x7f020435;
    public static final int ic_yellowpage_register_pressed = 0x7f020436;
    public static final int ic_yellowpage_taxi = 0x7f020437;
    public static final int ic_yellowpage_taxi_normal = 0x7f020438;
    public static final int ic_yellowpage_taxi_pressed = 0x7f020439;
    public static final int incoming_baiduos = 0x7f02043d;
    public static final int incoming_dial_bg = 0x7f02043e;
    public static final int incoming_dial_del_noraml = 0x7f02043f;
    public static final int incoming_dial_del_pressed = 0x7f020440;
    public static final int incoming_dial_del_selector = 0x7f020441;
    public static final int intercept_tag_defraud = 0x7f020445;
    public static final int item_gridview_clicked_bg = 0x7f02044c;
    public static final int list_activated_holo = 0x7f020459;
    public static final int list_background_holo = 0x7f02045a;
    public static final int list_div_top_btm_mms_widget_holo = 0x7f02045b;
    public static final int list_divider = 0x7f02045c;
    public static final int list_focused_holo = 0x7f02045d;
    public static final int list_item_activated_background = 0x7f02045e;
    public static final int list_item_bg = 0x7f02045f;
    public static final int list_item_bg_normal = 0x7f020460;
    public static final int list_item_font_primary = 0x7f020461;
    public static final int list_item_font_secondary = 0x7f020462;
    public static final int list_pop_message_recv_normal = 0x7f020463;
    public static final int list_pop_message_recv_pressed = 0x7f020464;
    public static final int list_pop_message_send_clock = 0x7f020465;
    public static final int list_pop_message_send_clock_pressed = 0x7f020466;
    public static final int list_pop_message_send_normal = 0x7f020467;
    public static final int list_pop_message_send_pressed = 0x7f020468;
    public static final int list_pressed_holo = 0x7f020469;
    public static final int list_pressed_holo_light = 0x7f02046a;
    public static final int list_read_holo = 0x7f02046b;
    public static final int list_section_divider_holo_custom = 0x7f02046c;
    public static final int list_selector_background_disabled = 0x7f02046d;
    public static final int list_selector_background_focus = 0x7f02046e;
    public static final int list_selector_background_pressed = 0x7f02046f;
    public static final int list_selector_background_selected = 0x7f020470;
    public static final int list_selector_disabled_holo_dark = 0x7f020471;
    public static final int list_selector_disabled_holo_light = 0x7f020472;
    public static final int list_title_holo = 0x7f020473;
    public static final int list_unread_holo = 0x7f020474;
    public static final int listview_selected = 0x7f020475;
    public static final int location_background = 0x7f020476;
    public static final int main_home_bg = 0x7f020477;
    public static final int menu_background = 0x7f020479;
    public static final int message_list_clock_selector = 0x7f02047b;
    public static final int message_list_item_date_text_color_selector = 0x7f02047c;
    public static final int message_list_item_divider = 0x7f02047d;
    public static final int message_list_item_recv_selector = 0x7f02047e;
    public static final int message_list_item_send_selector = 0x7f02047f;
    public static final int message_list_recv_selector = 0x7f020480;
    public static final int message_list_send_selector = 0x7f020481;
    public static final int message_send_bar_background = 0x7f020482;
    public static final int message_send_bar_background_2card = 0x7f020483;
    public static final int mms_play_btn = 0x7f020484;
    public static final int movie = 0x7f020486;
    public static final int msg_bubble_left = 0x7f020487;
    public static final int msg_bubble_right = 0x7f020488;
    public static final int org_divider_line = 0x7f02049f;
    public static final int overflow_btn_dial = 0x7f0204a0;
    /**
     * p1 to p15 are numbered in lexicographic order: p1 at 0x4a3, p10–p15 at 0x4a4–0x4a9, then p2
     * at 0x4aa through p9 at 0x4b1. So pN is not p1 + N − 1 once N is 2 or more. For example, p2 =
     * 0x4aa = p1 + 7, and p10 = p1 + 1.
     */
    public static final int p1 = 0x7f0204a3;
    public static final int p10 = 0x7f0204a4;
    public static final int p11 = 0x7f0204a5;
    public static final int p12 = 0x7f0204a6;
    public static final int p13 = 0x7f0204a7;
    public static final int p14 = 0x7f0204a8;
    public static final int p15 = 0x7f0204a9;
    public static final int p2 = 0x7f0204aa;
    public static final int p3 = 0x7f0204ab;
    public static final int p4 = 0x7f0204ac;
    public static final int p5 = 0x7f0204ad;
    public static final int p6 = 0x7f0204ae;
    public static final int p7 = 0x7f0204af;
    public static final int p8 = 0x7f0204b0;
    public static final int p9 = 0x7f0204b1;
    public static final int panel_content = 0x7f0204b4;
    public static final int panel_favorites_holo_light = 0x7f0204b5;
    public static final int panel_message = 0x7f0204b6;
    public static final int phonelabel_item_ad = 0x7f0204b7;
    public static final int phonelabel_item_agent = 0x7f0204b8;
    public static final int phonelabel_item_delivery = 0x7f0204b9;
    public static final int phonelabel_item_finance = 0x7f0204ba;
    public static final int phonelabel_item_food = 0x7f0204bb;
    public static final int phonelabel_item_harass = 0x7f0204bc;
    public static final int phonelabel_item_hunter = 0x7f0204bd;
    public static final int phonelabel_item_insurance = 0x7f0204be;
    public static final int phonelabel_item_new = 0x7f0204bf;
    public static final int phonelabel_item_new_harass = 0x7f0204c0;
    public static final int phonelabel_item_swindler = 0x7f0204c1;
    public static final int phonelable_icon_bg = 0x7f0204c2;
    public static final int popup_inline_error = 0x7f0204c9;
    public static final int popup_inline_error_above = 0x7f0204ca;
    public static final int popup_message_list_item_divider = 0x7f0204cc;
    public static final int popup_notice_bg_body = 0x7f0204cd;
    public static final int popup_notice_bg_footer = 0x7f0204ce;
    public static final int popup_notice_bg_header = 0x7f0204cf;
    public static final int popup_notice_close = 0x7f0204d0;
    public static final int popup_notice_delete_disable = 0x7f0204d1;
    public static final int popup_notice_delete_normal = 0x7f0204d2;
    public static final int popup_notice_delete_pressed = 0x7f0204d3;
    public static final int popup_notice_delete_selector = 0x7f0204d4;
    public static final int popup_notice_navigator_next_selected = 0x7f0204d5;
    public static final int popup_notice_navigator_prev_selected = 0x7f0204d6;
    public static final int popup_notice_quick_reply_editor_normal = 0x7f0204d7;
    public static final int progressbar_big = 0x7f0204e2;
    /**
     * progressbar_indeterminate_baidu1 to 8 are contiguous at 0x4e3–0x4ea. They stay in frame
     * order only while the suffix is a single digit. A ninth and tenth frame would sort as 1, 10,
     * 2, …, as the p and yi_content_empty_anim sets already do.
     */
    public static final int progressbar_indeterminate_baidu1 = 0x7f0204e3;
    public static final int progressbar_indeterminate_baidu2 = 0x7f0204e4;
    public static final int progressbar_indeterminate_baidu3 = 0x7f0204e5;
    public static final int progressbar_indeterminate_baidu4 = 0x7f0204e6;
    public static final int progressbar_indeterminate_baidu5 = 0x7f0204e7;
    public static final int progressbar_indeterminate_baidu6 = 0x7f0204e8;
    public static final int progressbar_indeterminate_baidu7 = 0x7f0204e9;
    public static final int progressbar_indeterminate_baidu8 = 0x7f0204ea;
    public static final int quick_bg_balloon = 0x7f0204eb;
    public static final int quick_bg_ctrl_normal = 0x7f0204ec;
    public static final int quick_bg_ctrl_pressed = 0x7f0204ed;
    public static final int quick_bg_edit_active = 0x7f0204ee;
    public static final int quick_bg_edit_default = 0x7f0204ef;
    public static final int quick_bg_keyboard = 0x7f0204f0;
    public static final int quick_bg_text_disabled = 0x7f0204f1;
    public static final int quick_bg_text_normal = 0x7f0204f2;
    public static final int quick_bg_text_pressed = 0x7f0204f3;
    public static final int quick_btn_back_bg = 0x7f0204f4;
    public static final int quick_btn_back_default = 0x7f0204f5;
    public static final int quick_btn_back_pressed = 0x7f0204f6;
    public static final int quick_btn_clear = 0x7f0204f7;
    public static final int quick_btn_del = 0x7f0204f8;
    public static final int quick_btn_num_disabled = 0x7f0204f9;
    public static final int quick_btn_num_enabled = 0x7f0204fa;
    public static final int quick_btn_search = 0x7f0204fb;
    public static final int quick_contact_list_selector = 0x7f0204fc;
    /**
     * quick_dial_num_0 to 9 are contiguous at 0x4fd–0x506, followed by pound at 0x507 and star at
     * 0x508. This matches the dial_num layout, not the btn_bg layout.
     */
    public static final int quick_dial_num_0 = 0x7f0204fd;
    public static final int quick_dial_num_1 = 0x7f0204fe;
    public static final int quick_dial_num_2 = 0x7f0204ff;
    public static final int quick_dial_num_3 = 0x7f020500;
    public static final int quick_dial_num_4 = 0x7f020501;
    public static final int quick_dial_num_5 = 0x7f020502;
    public static final int quick_dial_num_6 = 0x7f020503;
    public static final int quick_dial_num_7 = 0x7f020504;
    public static final int quick_dial_num_8 = 0x7f020505;
    public static final int quick_dial_num_9 = 0x7f020506;
    public static final int quick_dial_num_pound = 0x7f020507;
    public static final int quick_dial_num_star = 0x7f020508;
    public static final int quick_keyboard_ctrl_bg = 0x7f020509;
    public static final int quick_keyboard_text_bg = 0x7f02050a;
    public static final int quickcontact_badge_overlay_dark = 0x7f02050b;
    public static final int quickcontact_badge_overlay_focused_dark = 0x7f02050c;
    public static final int quickcontact_badge_overlay_normal_dark = 0x7f02050d;
    public static final int quickcontact_badge_overlay_normal_light = 0x7f02050e;
    public static final int quickcontact_badge_overlay_pressed_dark = 0x7f02050f;
    public static final int quickcontact_badge_overlay_pressed_light = 0x7f020510;
    public static final int quickcontact_track_background = 0x7f020511;
    public static final int rate_star_big_half = 0x7f020512;
    public static final int rate_star_big_off = 0x7f020513;
    public static final int rate_star_big_on = 0x7f020514;
    public static final int rate_star_small_half = 0x7f020515;
    public static final int rate_star_small_off = 0x7f020516;
    public static final int rate_star_small_on = 0x7f020517;
    public static final int recent_contact_btn = 0x7f020518;
    public static final int recent_contact_btn_pressed = 0x7f020519;
    public static final int recent_contact_btn_selector = 0x7f02051a;
    public static final int remove_repeat_icon = 0x7f02051e;
    public static final int search_mode_icon_origin = 0x7f020521;
    public static final int search_mode_icon_smart = 0x7f020522;
    public static final int seek_bar_thumb = 0x7f020524;
    public static final int seekbar_drawable = 0x7f020525;
    public static final int set_account_item_bg_normal = 0x7f020527;
    public static final int set_list_item_bottom = 0x7f02052c;
    public static final int set_list_item_mid = 0x7f02052d;
    public static final int set_list_item_top = 0x7f02052e;
    public static final int shadow = 0x7f020530;
    public static final int simcard1 = 0x7f020532;
    public static final int simcard2 = 0x7f020533;
    public static final int simcard_capacitybackground = 0x7f020534;
    public static final int simcard_disable = 0x7f020535;
    /**
     * slide_show_text_color, at 0x7f0208f7, is outside the alphabetical run. Its neighbours here
     * are 0x535 and 0x536.
     */
    public static final int slide_show_text_color = 0x7f0208f7;
    public static final int slideshow_edit_delete = 0x7f020536;
    public static final int spinner_ab_default_holo_light = 0x7f020537;
    public static final int spinner_ab_disabled_holo_light = 0x7f020538;
    public static final int spinner_ab_focused_holo_light = 0x7f020539;
    public static final int spinner_ab_holo_light = 0x7f02053a;
    public static final int spinner_ab_pressed_holo_light = 0x7f02053b;
    public static final int spinner_default_holo_dark = 0x7f02053c;
    public static final int spinner_press = 0x7f02053d;
    public static final int spinner_white_76 = 0x7f02053e;
    public static final int ss_sms_selector = 0x7f02053f;
    public static final int star_big_off = 0x7f020540;
    public static final int star_big_on = 0x7f020541;
    public static final int star_off = 0x7f020542;
    public static final int star_on = 0x7f020543;
    public static final int stat_notify_mms = 0x7f020544;
    public static final int stat_notify_sms = 0x7f020545;
    public static final int stat_notify_sms_failed = 0x7f020546;
    public static final int stat_sys_download = 0x7f020547;
    /**
     * stat_sys_download_anim0 to anim7 are eight contiguous frames at 0x548–0x54f. For example,
     * anim3 = 0x548 + 3 = 0x54b.
     */
    public static final int stat_sys_download_anim0 = 0x7f020548;
    public static final int stat_sys_download_anim1 = 0x7f020549;
    public static final int stat_sys_download_anim2 = 0x7f02054a;
    public static final int stat_sys_download_anim3 = 0x7f02054b;
    public static final int stat_sys_download_anim4 = 0x7f02054c;
    public static final int stat_sys_download_anim5 = 0x7f02054d;
    public static final int stat_sys_download_anim6 = 0x7f02054e;
    public static final int stat_sys_download_anim7 = 0x7f02054f;
    public static final int stat_sys_no_sim = 0x7f020550;
    public static final int stat_sys_phone_call_mms = 0x7f020551;
    public static final int stat_sys_phone_call_ringing = 0x7f020552;
    public static final int stat_sys_sim_full = 0x7f020553;
    public static final int stat_sys_upload = 0x7f020554;
    /**
     * stat_sys_upload_anim0 to anim7 are contiguous at 0x555–0x55c, the same eight-frame layout as
     * the download set.
     */
    public static final int stat_sys_upload_anim0 = 0x7f020555;
    public static final int stat_sys_upload_anim1 = 0x7f020556;
    public static final int stat_sys_upload_anim2 = 0x7f020557;
    public static final int stat_sys_upload_anim3 = 0x7f020558;
    public static final int stat_sys_upload_anim4 = 0x7f020559;
    public static final int stat_sys_upload_anim5 = 0x7f02055a;
    public static final int stat_sys_upload_anim6 = 0x7f02055b;
    public static final int stat_sys_upload_anim7 = 0x7f02055c;
    /**
     * stat_sys_upload_done is 0x7f0208f8, but stat_sys_upload_done_static on the next line is
     * 0x7f02055d. The names share a prefix, yet the values are 0x39b (923) apart. A prefix match
     * on the name says nothing about how close the IDs are.
     */
    public static final int stat_sys_upload_done = 0x7f0208f8;
    public static final int stat_sys_upload_done_static = 0x7f02055d;
    public static final int stat_sys_upload_success = 0x7f02055e;
    public static final int switch_thumb_dark_off_point = 0x7f020577;
    public static final int switch_thumb_dark_on_point = 0x7f020578;
    public static final int switch_thumb_light_off_point = 0x7f020579;
    public static final int switch_thumb_light_on_point = 0x7f02057a;
    public static final int sym_action_audiochat_holo_light = 0x7f02057c;
    public static final int sym_action_videochat_holo_light = 0x7f02057d;
    public static final int system_icon_synchro = 0x7f02057e;
    public static final int system_icons_leadinout = 0x7f02057f;
    public static final int tab_focus = 0x7f020582;
    public static final int tab_ic_add_attach = 0x7f020583;
    public static final int tab_ic_add_attach_expand = 0x7f020584;
    public static final int tab_ic_add_attach_pressed = 0x7f020585;
    public static final int tab_ic_add_attach_pressed_expand = 0x7f020586;
    public static final int tab_ic_attach_capture_picture = 0x7f020587;
    public static final int tab_ic_attach_capture_video = 0x7f020588;
    public static final int tab_ic_attach_expression = 0x7f020589;
    public static final int tab_ic_attach_recorder = 0x7f02058a;
    public static final int tab_ic_attach_slideshow = 0x7f02058b;
    public static final int tab_ic_attach_subject = 0x7f02058c;
    public static final int tab_ic_attach_template = 0x7f02058d;
    public static final int tab_ic_attach_timingsms = 0x7f02058e;
    public static final int tab_ic_attach_vcalendar = 0x7f02058f;
    public static final int tab_ic_attach_vcard = 0x7f020590;
    public static final int tab_ic_attach_video = 0x7f020591;
    public static final int tab_ic_attach_voice = 0x7f020592;
    public static final int tab_ic_mess_attach_location = 0x7f020593;
    public static final int tab_ic_mess_contact = 0x7f020594;
    public static final int tab_ic_mess_favor = 0x7f020595;
    public static final int tab_ic_mess_pic = 0x7f020596;
    public static final int tab_ic_mess_wish = 0x7f020597;
    public static final int tab_ic_mess_wish_attach = 0x7f020598;
    public static final int tab_ic_page_selected = 0x7f020599;
    public static final int tab_ic_page_unselected = 0x7f02059a;
    public static final int tab_ic_plugin_antidisturbance = 0x7f02059b;
    public static final int tab_ic_timingsms_attach = 0x7f02059c;
    public static final int tab_indicator_holo = 0x7f02059d;
    public static final int tab_press = 0x7f02059e;
    public static final int tab_selected = 0x7f0205a0;
    public static final int tab_selected_focused = 0x7f0205a1;
    public static final int tab_selected_focused_holo = 0x7f0205a2;
    public static final int tab_selected_holo = 0x7f0205a3;
    public static final int tab_selected_pressed = 0x7f0205a4;
    public static final int tab_selected_pressed_holo = 0x7f0205a5;
    public static final int tab_unselected = 0x7f0205a6;
    public static final int tab_unselected_focused = 0x7f0205a7;
    public static final int tab_unselected_focused_holo = 0x7f0205a8;
    public static final int tab_unselected_holo = 0x7f0205a9;
    public static final int tab_unselected_pressed = 0x7f0205aa;
    public static final int tab_unselected_pressed_holo = 0x7f0205ab;
    public static final int tag_bg = 0x7f0205ac;
    public static final int tag_bg_normal = 0x7f0205ad;
    public static final int tag_bg_pressed = 0x7f0205ae;
    public static final int tag_line = 0x7f0205af;
    /**
     * text_color_red, at 0x7f0208f9, is another entry in the upper group. Its alphabetical
     * neighbours are 0x5af and 0x5b0.
     */
    public static final int text_color_red = 0x7f0208f9;
    public static final int text_cursor_holo_dark = 0x7f0205b0;
    public static final int text_cursor_holo_light = 0x7f0205b1;
    public static final int textfield_default = 0x7f0205b2;
    public static final int textfield_disabled = 0x7f0205b3;
    public static final int textfield_disabled_selected = 0x7f0205b4;
    public static final int textfield_search_default = 0x7f0205b5;
    public static final int textfield_search_selected = 0x7f0205b6;
    public static final int textfield_selected = 0x7f0205b7;
    public static final int timeline_bg = 0x7f0205c9;
    public static final int tip = 0x7f0205ca;
    public static final int tip_text = 0x7f0205cb;
    public static final int toast_frame = 0x7f0205cc;
    public static final int toast_view = 0x7f0205cd;
    public static final int unknown_source = 0x7f0205f0;
    public static final int whilte_list_empty = 0x7f02060a;
    public static final int widget_conversation_read_selector = 0x7f02060e;
    public static final int widget_conversation_unread_selector = 0x7f02060f;
    public static final int yellow_pages_search_background = 0x7f020628;
    public static final int yellowpages_btn = 0x7f020629;
    public static final int yellowpages_favorite_btn = 0x7f02062a;
    public static final int yellowpages_favorite_on_btn = 0x7f02062b;
    public static final int yellowpages_group_left_bottom = 0x7f02062c;
    public static final int yellowpages_group_left_top = 0x7f02062d;
    public static final int yellowpages_group_middle_left = 0x7f02062e;
    public static final int yellowpages_group_middle_right = 0x7f02062f;
    public static final int yellowpages_group_right_bottom = 0x7f020630;
    public static final int yellowpages_group_right_top = 0x7f020631;
    public static final int yellowpages_group_single = 0x7f020632;
    public static final int yellowpages_group_single_bottom = 0x7f020633;
    public static final int yellowpages_group_single_left = 0x7f020634;
    public static final int yellowpages_group_single_middle = 0x7f020635;
    public static final int yellowpages_group_single_right = 0x7f020636;
    public static final int yellowpages_group_single_top = 0x7f020637;
    public static final int yellowpages_map_btn = 0x7f020638;
    public static final int yellowpages_share_btn = 0x7f020639;
    public static final int yi_ab_bottom_solid_dark_baidu = 0x7f02063b;
    public static final int yi_ab_bottom_solid_inverse_baidu = 0x7f02063c;
    public static final int yi_ab_bottom_solid_light_baidu = 0x7f02063d;
    public static final int yi_ab_bottom_transparent_dark_baidu = 0x7f02063e;
    public static final int yi_ab_bottom_transparent_light_baidu = 0x7f02063f;
    public static final int yi_ab_item_background_baidu_light = 0x7f020640;
    public static final int yi_ab_item_focused_baidu = 0x7f020641;
    public static final int yi_ab_item_pressed_baidu_light = 0x7f020642;
    public static final int yi_ab_share_pack_baidu_dark = 0x7f020643;
    public static final int yi_ab_share_pack_baidu_light = 0x7f020644;
    public static final int yi_ab_solid_dark_baidu = 0x7f020645;
    public static final int yi_ab_solid_light_baidu = 0x7f020646;
    public static final int yi_ab_solid_shadow_baidu = 0x7f020647;
    public static final int yi_ab_stacked_solid_dark_baidu = 0x7f020648;
    public static final int yi_ab_stacked_solid_inverse_baidu = 0x7f020649;
    public static final int yi_ab_stacked_solid_light_baidu = 0x7f02064a;
    public static final int yi_ab_stacked_transparent_dark_baidu = 0x7f02064b;
    public static final int yi_ab_stacked_transparent_light_baidu = 0x7f02064c;
    public static final int yi_ab_transparent_dark_baidu = 0x7f02064d;
    public static final int yi_ab_transparent_light_baidu = 0x7f02064e;
    public static final int yi_activated_background_baidu_dark = 0x7f02064f;
    public static final int yi_activated_background_baidu_light = 0x7f020650;
    public static final int yi_btn_add_green = 0x7f020651;
    public static final int yi_btn_add_green_light = 0x7f020652;
    public static final int yi_btn_blue = 0x7f020653;
    public static final int yi_btn_blue_small = 0x7f020654;
    public static final int yi_btn_cab_done_baidu_dark = 0x7f020655;
    public static final int yi_btn_cab_done_baidu_light = 0x7f020656;
    public static final int yi_btn_cab_done_default_baidu_dark = 0x7f020657;
    public static final int yi_btn_cab_done_default_baidu_light = 0x7f020658;
    public static final int yi_btn_cab_done_focused_baidu_dark = 0x7f020659;
    public static final int yi_btn_cab_done_focused_baidu_light = 0x7f02065a;
    public static final int yi_btn_cab_done_pressed_baidu_dark = 0x7f02065b;
    public static final int yi_btn_cab_done_pressed_baidu_light = 0x7f02065c;
    public static final int yi_btn_check = 0x7f02065d;
    public static final int yi_btn_check_baidu_dark = 0x7f02065e;
    public static final int yi_btn_check_baidu_light = 0x7f02065f;
    public static final int yi_btn_check_light = 0x7f020660;
    public static final int yi_btn_check_off_baidu = 0x7f020661;
    public static final int yi_btn_check_off_baidu_dark = 0x7f020662;
    public static final int yi_btn_check_off_baidu_light = 0x7f020663;
    public static final int yi_btn_check_off_disabled_baidu_dark = 0x7f020664;
    public static final int yi_btn_check_off_disabled_baidu_light = 0x7f020665;
    public static final int yi_btn_check_off_disabled_focused_baidu_dark = 0x7f020666;
    public static final int yi_btn_check_off_disabled_focused_baidu_light = 0x7f020667;
    public static final int yi_btn_check_off_focused_baidu_dark = 0x7f020668;
    public static final int yi_btn_check_off_focused_baidu_light = 0x7f020669;
    public static final int yi_btn_check_off_pressed_baidu_dark = 0x7f02066a;
    public static final int yi_btn_check_off_pressed_baidu_light = 0x7f02066b;
    public static final int yi_btn_check_on_baidu = 0x7f02066c;
    public static final int yi_btn_check_on_baidu_dark = 0x7f02066d;
    public static final int yi_btn_check_on_baidu_light = 0x7f02066e;
    public static final int yi_btn_check_on_disabled_baidu_dark = 0x7f02066f;
    public static final int yi_btn_check_on_disabled_baidu_light = 0x7f020670;
    public static final int yi_btn_check_on_disabled_focused_baidu_dark = 0x7f020671;
    public static final int yi_btn_check_on_disabled_focused_baidu_light = 0x7f020672;
    public static final int yi_btn_check_on_focused_baidu_dark = 0x7f020673;
    public static final int yi_btn_check_on_focused_baidu_light = 0x7f020674;
    public static final int yi_btn_check_on_pressed_baidu_dark = 0x7f020675;
    public static final int yi_btn_check_on_pressed_baidu_light = 0x7f020676;
    public static final int yi_btn_default = 0x7f020677;
    public static final int yi_btn_default_baidu_dark = 0x7f020678;
    /**
     * yi_btn_default_baidu_dark is 0x678 and this field is 0x67a. No field here holds 0x679.
     */
    public static final int yi_btn_default_baidu_light_yi = 0x7f02067a;
    public static final int yi_btn_default_disabled_baidu_dark = 0x7f02067b;
    public static final int yi_btn_default_disabled_baidu_light = 0x7f02067c;
    public static final int yi_btn_default_disabled_baidu_light_yi = 0x7f02067d;
    public static final int yi_btn_default_disabled_focused_baidu_dark = 0x7f02067e;
    public static final int yi_btn_default_disabled_focused_baidu_light = 0x7f02067f;
    public static final int yi_btn_default_disabled_focused_baidu_light_yi = 0x7f020680;
    public static final int yi_btn_default_focused_baidu_dark = 0x7f020681;
    public static final int yi_btn_default_focused_baidu_light = 0x7f020682;
    public static final int yi_btn_default_focused_baidu_light_yi = 0x7f020683;
    public static final int yi_btn_default_light = 0x7f020684;
    public static final int yi_btn_default_normal_baidu_dark = 0x7f020685;
    public static final int yi_btn_default_normal_baidu_light = 0x7f020686;
    public static final int yi_btn_default_normal_baidu_light_yi = 0x7f020687;
    public static final int yi_btn_default_pressed_baidu_dark = 0x7f020688;
    public static final int yi_btn_default_pressed_baidu_light = 0x7f020689;
    public static final int yi_btn_default_pressed_baidu_light_yi = 0x7f02068a;
    public static final int yi_btn_del_red = 0x7f02068b;
    public static final int yi_btn_del_red_light = 0x7f02068c;
    public static final int yi_btn_green = 0x7f02068d;
    public static final int yi_btn_green_small = 0x7f02068e;
    public static final int yi_btn_group_baidu_dark = 0x7f02068f;
    public static final int yi_btn_group_baidu_light = 0x7f020690;
    public static final int yi_btn_group_disabled_baidu_dark = 0x7f020691;
    public static final int yi_btn_group_disabled_baidu_light = 0x7f020692;
    public static final int yi_btn_group_normal_baidu_dark = 0x7f020693;
    public static final int yi_btn_group_normal_baidu_light = 0x7f020694;
    public static final int yi_btn_keyboard_key_dark_normal_baidu = 0x7f020695;
    public static final int yi_btn_keyboard_key_dark_normal_off_baidu = 0x7f020696;
    public static final int yi_btn_keyboard_key_dark_normal_on_baidu = 0x7f020697;
    public static final int yi_btn_keyboard_key_dark_pressed_baidu = 0x7f020698;
    public static final int yi_btn_keyboard_key_dark_pressed_off_baidu = 0x7f020699;
    public static final int yi_btn_keyboard_key_dark_pressed_on_baidu = 0x7f02069a;
    public static final int yi_btn_keyboard_key_ics = 0x7f02069b;
    public static final int yi_btn_keyboard_key_light_normal_baidu = 0x7f02069c;
    public static final int yi_btn_keyboard_key_light_pressed_baidu = 0x7f02069d;
    public static final int yi_btn_list_default = 0x7f02069e;
    public static final int yi_btn_list_green = 0x7f02069f;
    public static final int yi_btn_list_red = 0x7f0206a0;
    public static final int yi_btn_radio = 0x7f0206a1;
    public static final int yi_btn_radio_baidu_dark = 0x7f0206a2;
    public static final int yi_btn_radio_baidu_light = 0x7f0206a3;
    public static final int yi_btn_radio_off_baidu_dark = 0x7f0206a4;
    public static final int yi_btn_radio_off_baidu_light = 0x7f0206a5;
    public static final int yi_btn_radio_off_disabled_baidu_dark = 0x7f0206a6;
    public static final int yi_btn_radio_off_disabled_baidu_light = 0x7f0206a7;
    public static final int yi_btn_radio_off_disabled_focused_baidu_dark = 0x7f0206a8;
    public static final int yi_btn_radio_off_disabled_focused_baidu_light = 0x7f0206a9;
    public static final int yi_btn_radio_off_focused_baidu_dark = 0x7f0206aa;
    public static final int yi_btn_radio_off_focused_baidu_light = 0x7f0206ab;
    public static final int yi_btn_radio_off_pressed_baidu_dark = 0x7f0206ac;
    public static final int yi_btn_radio_off_pressed_baidu_light = 0x7f0206ad;
    public static final int yi_btn_radio_on_baidu_dark = 0x7f0206ae;
    public static final int yi_btn_radio_on_baidu_light = 0x7f0206af;
    public static final int yi_btn_radio_on_disabled_baidu_dark = 0x7f0206b0;
    public static final int yi_btn_radio_on_disabled_baidu_light = 0x7f0206b1;
    public static final int yi_btn_radio_on_disabled_focused_baidu_dark = 0x7f0206b2;
    public static final int yi_btn_radio_on_disabled_focused_baidu_light = 0x7f0206b3;
    public static final int yi_btn_radio_on_focused_baidu_dark = 0x7f0206b4;
    public static final int yi_btn_radio_on_focused_baidu_light = 0x7f0206b5;
    public static final int yi_btn_radio_on_pressed_baidu_dark = 0x7f0206b6;
    public static final int yi_btn_radio_on_pressed_baidu_light = 0x7f0206b7;
    public static final int yi_btn_rating_star_off_focused_baidu_dark = 0x7f0206b8;
    public static final int yi_btn_rating_star_off_focused_baidu_light = 0x7f0206b9;
    public static final int yi_btn_rating_star_off_normal_baidu_dark = 0x7f0206ba;
    public static final int yi_btn_rating_star_off_normal_baidu_light = 0x7f0206bb;
    public static final int yi_btn_rating_star_off_pressed_baidu_dark = 0x7f0206bc;
    public static final int yi_btn_rating_star_off_pressed_baidu_light = 0x7f0206bd;
    public static final int yi_btn_rating_star_on_focused_baidu_dark = 0x7f0206be;
    public static final int yi_btn_rating_star_on_focused_baidu_light = 0x7f0206bf;
    public static final int yi_btn_rating_star_on_normal_baidu_dark = 0x7f0206c0;
    public static final int yi_btn_rating_star_on_normal_baidu_light = 0x7f0206c1;
    public static final int yi_btn_rating_star_on_pressed_baidu_dark = 0x7f0206c2;
    public static final int yi_btn_rating_star_on_pressed_baidu_light = 0x7f0206c3;
    public static final int yi_btn_red = 0x7f0206c4;
    public static final int yi_btn_red_small = 0x7f0206c5;
    public static final int yi_btn_search_default = 0x7f0206c6;
    public static final int yi_btn_star_baidu_dark = 0x7f0206c7;
    public static final int yi_btn_star_baidu_light = 0x7f0206c8;
    public static final int yi_btn_star_off_disabled_baidu_dark = 0x7f0206c9;
    public static final int yi_btn_star_off_disabled_baidu_light = 0x7f0206ca;
    public static final int yi_btn_star_off_disabled_focused_baidu_dark = 0x7f0206cb;
    public static final int yi_btn_star_off_disabled_focused_baidu_light = 0x7f0206cc;
    public static final int yi_btn_star_off_focused_baidu_dark = 0x7f0206cd;
    public static final int yi_btn_star_off_focused_baidu_light = 0x7f0206ce;
    public static final int yi_btn_star_off_normal_baidu_dark = 0x7f0206cf;
    public static final int yi_btn_star_off_normal_baidu_light = 0x7f0206d0;
    public static final int yi_btn_star_off_pressed_baidu_dark = 0x7f0206d1;
    public static final int yi_btn_star_off_pressed_baidu_light = 0x7f0206d2;
    public static final int yi_btn_star_on_disabled_baidu_dark = 0x7f0206d3;
    public static final int yi_btn_star_on_disabled_baidu_light = 0x7f0206d4;
    public static final int yi_btn_star_on_disabled_focused_baidu_dark = 0x7f0206d5;
    public static final int yi_btn_star_on_disabled_focused_baidu_light = 0x7f0206d6;
    public static final int yi_btn_star_on_focused_baidu_dark = 0x7f0206d7;
    public static final int yi_btn_star_on_focused_baidu_light = 0x7f0206d8;
    public static final int yi_btn_star_on_normal_baidu_dark = 0x7f0206d9;
    public static final int yi_btn_star_on_normal_baidu_light = 0x7f0206da;
    public static final int yi_btn_star_on_pressed_baidu_dark = 0x7f0206db;
    public static final int yi_btn_star_on_pressed_baidu_light = 0x7f0206dc;
    public static final int yi_btn_sub = 0x7f0206dd;
    public static final int yi_btn_toggle_baidu_dark = 0x7f0206de;
    public static final int yi_btn_toggle_baidu_light = 0x7f0206df;
    public static final int yi_btn_toggle_off_disabled_baidu_dark = 0x7f0206e0;
    public static final int yi_btn_toggle_off_disabled_baidu_light_yi = 0x7f0206e1;
    public static final int yi_btn_toggle_off_disabled_focused_baidu_dark = 0x7f0206e2;
    public static final int yi_btn_toggle_off_disabled_focused_baidu_light_yi = 0x7f0206e3;
    public static final int yi_btn_toggle_off_focused_baidu_dark = 0x7f0206e4;
    public static final int yi_btn_toggle_off_focused_baidu_light_yi = 0x7f0206e5;
    public static final int yi_btn_toggle_off_normal_baidu_dark = 0x7f0206e6;
    public static final int yi_btn_toggle_off_normal_baidu_light_yi = 0x7f0206e7;
    public static final int yi_btn_toggle_off_pressed_baidu_dark = 0x7f0206e8;
    public static final int yi_btn_toggle_off_pressed_baidu_light_yi = 0x7f0206e9;
    public static final int yi_btn_toggle_on_disabled_baidu_dark = 0x7f0206ea;
    public static final int yi_btn_toggle_on_disabled_baidu_light_yi = 0x7f0206eb;
    public static final int yi_btn_toggle_on_disabled_focused_baidu_dark = 0x7f0206ec;
    public static final int yi_btn_toggle_on_disabled_focused_baidu_light_yi = 0x7f0206ed;
    public static final int yi_btn_toggle_on_focused_baidu_dark = 0x7f0206ee;
    public static final int yi_btn_toggle_on_focused_baidu_light_yi = 0x7f0206ef;
    public static final int yi_btn_toggle_on_normal_baidu_dark = 0x7f0206f0;
    public static final int yi_btn_toggle_on_normal_baidu_light_yi = 0x7f0206f1;
    public static final int yi_btn_toggle_on_pressed_baidu_dark = 0x7f0206f2;
    public static final int yi_btn_toggle_on_pressed_baidu_light_yi = 0x7f0206f3;
    public static final int yi_button_group_background = 0x7f0206f4;
    public static final int yi_cab_background_bottom_baidu_dark = 0x7f0206f5;
    public static final int yi_cab_background_bottom_baidu_light = 0x7f0206f6;
    public static final int yi_cab_background_bottom_inverse_baidu = 0x7f0206f7;
    public static final int yi_cab_background_top_baidu_dark = 0x7f0206f8;
    public static final int yi_cab_background_top_baidu_light = 0x7f0206f9;
    public static final int yi_cab_background_top_inverse_baidu = 0x7f0206fa;
    public static final int yi_content_empty = 0x7f0206fb;
    /**
     * The yi_content_empty_anim frames are numbered lexicographically: anim1 at 0x6fc,
     * anim10–anim19 at 0x6fd–0x706, anim2 at 0x707, anim20 and anim21 at 0x708–0x709, then
     * anim3–anim9 at 0x70a–0x710. Frame n cannot be computed as anim1 + n − 1. For example, anim3
     * is 0x70a, not 0x6fe, which is anim11. A frame list built from these must name each field in
     * order.
     */
    public static final int yi_content_empty_anim1 = 0x7f0206fc;
    public static final int yi_content_empty_anim10 = 0x7f0206fd;
    public static final int yi_content_empty_anim11 = 0x7f0206fe;
    public static final int yi_content_empty_anim12 = 0x7f0206ff;
    public static final int yi_content_empty_anim13 = 0x7f020700;
    public static final int yi_content_empty_anim14 = 0x7f020701;
    public static final int yi_content_empty_anim15 = 0x7f020702;
    public static final int yi_content_empty_anim16 = 0x7f020703;
    public static final int yi_content_empty_anim17 = 0x7f020704;
    public static final int yi_content_empty_anim18 = 0x7f020705;
    public static final int yi_content_empty_anim19 = 0x7f020706;
    public static final int yi_content_empty_anim2 = 0x7f020707;
    public static final int yi_content_empty_anim20 = 0x7f020708;
    public static final int yi_content_empty_anim21 = 0x7f020709;
    public static final int yi_content_empty_anim3 = 0x7f02070a;
    public static final int yi_content_empty_anim4 = 0x7f02070b;
    public static final int yi_content_empty_anim5 = 0x7f02070c;
    public static final int yi_content_empty_anim6 = 0x7f02070d;
    public static final int yi_content_empty_anim7 = 0x7f02070e;
    public static final int yi_content_empty_anim8 = 0x7f02070f;
    public static final int yi_content_empty_anim9 = 0x7f020710;
    public static final int yi_day_picker_week_view_dayline_baidu = 0x7f020711;
    /**
     * The two yi_dialog_*_frame fields, at 0x8fb and 0x8fc, are in the upper group. The
     * yi_dialog_bottom_* fields that follow them by name restart at 0x712.
     */
    public static final int yi_dialog_baidu_dark_frame = 0x7f0208fb;
    public static final int yi_dialog_baidu_light_frame = 0x7f0208fc;
    public static final int yi_dialog_bottom_baidu_dark = 0x7f020712;
    public static final int yi_dialog_bottom_baidu_light = 0x7f020713;
    public static final int yi_dialog_bottom_medium_baidu_light = 0x7f020714;
    public static final int yi_dialog_full_baidu_dark = 0x7f020715;
    public static final int yi_dialog_full_baidu_light = 0x7f020716;
    public static final int yi_dialog_full_light = 0x7f020717;
    public static final int yi_dialog_middle_baidu_dark = 0x7f020718;
    public static final int yi_dialog_middle_baidu_light = 0x7f020719;
    public static final int yi_dialog_top_baidu_dark = 0x7f02071a;
    public static final int yi_dialog_top_baidu_light = 0x7f02071b;
    public static final int yi_divider = 0x7f02071c;
    public static final int yi_divider_horizontal_bright = 0x7f02071d;
    public static final int yi_divider_vertical_baidu_light = 0x7f02071e;
    public static final int yi_divider_vertical_tab_baidu_light = 0x7f02071f;
    public static final int yi_edit_text = 0x7f020720;
    public static final int yi_edit_text_baidu_dark = 0x7f020721;
    public static final int yi_edit_text_baidu_light = 0x7f020722;
    public static final int yi_edit_text_cancel = 0x7f020723;
    public static final int yi_edit_text_shadow = 0x7f020724;
    public static final int yi_edit_text_single = 0x7f020725;
    public static final int yi_expander_close_baidu_dark = 0x7f020726;
    public static final int yi_expander_close_baidu_light = 0x7f020727;
    public static final int yi_expander_group_baidu_dark = 0x7f020728;
    public static final int yi_expander_group_baidu_light = 0x7f020729;
    public static final int yi_expander_open_baidu_dark = 0x7f02072a;
    public static final int yi_expander_open_baidu_light = 0x7f02072b;
    public static final int yi_fastscroll_label_left_baidu_dark = 0x7f02072c;
    public static final int yi_fastscroll_label_left_baidu_light = 0x7f02072d;
    public static final int yi_fastscroll_label_right_baidu_dark = 0x7f02072e;
    public static final int yi_fastscroll_label_right_baidu_light = 0x7f02072f;
    public static final int yi_fastscroll_thumb_baidu = 0x7f020730;
    public static final int yi_fastscroll_thumb_default_baidu = 0x7f020731;
    public static final int yi_fastscroll_thumb_pressed_baidu = 0x7f020732;
    public static final int yi_fastscroll_track_baidu_dark = 0x7f020733;
    public static final int yi_fastscroll_track_baidu_light = 0x7f020734;
    public static final int yi_fastscroll_track_default_baidu_dark = 0x7f020735;
    public static final int yi_fastscroll_track_default_baidu_light = 0x7f020736;
    public static final int yi_fastscroll_track_pressed_baidu_dark = 0x7f020737;
    public static final int yi_fastscroll_track_pressed_baidu_light = 0x7f020738;
    public static final int yi_filter_dropdown_panel_baidu_light = 0x7f020739;
    /**
     * yi_filter_dropdown_panel_baidu_light is 0x739 and this field is 0x73b. No field here holds
     * 0x73a.
     */
    public static final int yi_group_item_background = 0x7f02073b;
    public static final int yi_group_item_background_bottom = 0x7f02073c;
    public static final int yi_group_item_background_middle = 0x7f02073d;
    public static final int yi_group_item_background_single = 0x7f02073e;
    public static final int yi_group_item_background_top = 0x7f02073f;
    public static final int yi_ic_ab_back_baidu_dark = 0x7f020740;
    public static final int yi_ic_ab_back_baidu_light = 0x7f020741;
    public static final int yi_ic_cab_done_baidu = 0x7f020742;
    public static final int yi_ic_cab_done_baidu_dark = 0x7f020743;
    public static final int yi_ic_cab_done_baidu_light = 0x7f020744;
    public static final int yi_ic_clear_baidu_dark = 0x7f020745;
    public static final int yi_ic_clear_baidu_light = 0x7f020746;
    public static final int yi_ic_clear_search_api_baidu_light = 0x7f020747;
    public static final int yi_ic_clear_search_api_disabled_baidu_light = 0x7f020748;
    public static final int yi_ic_commit_search_api_baidu_light = 0x7f020749;
    public static final int yi_ic_dialog_alert_baidu_dark = 0x7f02074a;
    public static final int yi_ic_dialog_alert_baidu_light = 0x7f02074b;
    public static final int yi_ic_element_arrow_down_disable = 0x7f02074c;
    public static final int yi_ic_element_arrow_down_disable_light = 0x7f02074d;
    public static final int yi_ic_element_arrow_down_normal = 0x7f02074e;
    public static final int yi_ic_element_arrow_down_normal_light = 0x7f02074f;
    public static final int yi_ic_element_arrow_down_pressed = 0x7f020750;
    public static final int yi_ic_element_arrow_down_pressed_light = 0x7f020751;
    public static final int yi_ic_element_arrow_indicator_disable = 0x7f020752;
    public static final int yi_ic_element_arrow_indicator_normal = 0x7f020753;
    public static final int yi_ic_element_arrow_indicator_pressed = 0x7f020754;
    public static final int yi_ic_element_arrow_right_disable = 0x7f020755;
    public static final int yi_ic_element_arrow_right_normal = 0x7f020756;
    public static final int yi_ic_element_arrow_right_pressed = 0x7f020757;
    public static final int yi_ic_element_btn_blue_normal = 0x7f020758;
    public static final int yi_ic_element_btn_blue_normal_disable = 0x7f020759;
    public static final int yi_ic_element_btn_blue_pressed = 0x7f02075a;
    public static final int yi_ic_element_btn_green_normal = 0x7f02075b;
    public static final int yi_ic_element_btn_green_normal_disable = 0x7f02075c;
    public static final int yi_ic_element_btn_green_pressed = 0x7f02075d;
    public static final int yi_ic_element_btn_red_normal = 0x7f02075e;
    public static final int yi_ic_element_btn_red_normal_disable = 0x7f02075f;
    public static final int yi_ic_element_btn_red_pressed = 0x7f020760;
    public static final int yi_ic_element_btn_white_normal = 0x7f020761;
    public static final int yi_ic_element_btn_white_normal_disable = 0x7f020762;
    public static final int yi_ic_element_btn_white_normal_disable_light = 0x7f020763;
    public static final int yi_ic_element_btn_white_normal_light = 0x7f020764;
    public static final int yi_ic_element_btn_white_pressed = 0x7f020765;
    public static final int yi_ic_element_btn_white_pressed_light = 0x7f020766;
    public static final int yi_ic_element_cancel_black_disable = 0x7f020767;
    public static final int yi_ic_element_cancel_black_disable_light = 0x7f020768;
    public static final int yi_ic_element_cancel_black_normal = 0x7f020769;
    public static final int yi_ic_element_cancel_black_normal_light = 0x7f02076a;
    public static final int yi_ic_element_cancel_black_pressed = 0x7f02076b;
    public static final int yi_ic_element_cancel_black_pressed_light = 0x7f02076c;
    public static final int yi_ic_element_checkbox_active = 0x7f02076d;
    public static final int yi_ic_element_checkbox_active_disable = 0x7f02076e;
    public static final int yi_ic_element_checkbox_normal = 0x7f02076f;
    public static final int yi_ic_element_checkbox_normal_disable = 0x7f020770;
    public static final int yi_ic_element_download_disable = 0x7f020771;
    public static final int yi_ic_element_download_disable_light = 0x7f020772;
    public static final int yi_ic_element_download_normal = 0x7f020773;
    public static final int yi_ic_element_download_normal_light = 0x7f020774;
    public static final int yi_ic_element_download_pressed = 0x7f020775;
    public static final int yi_ic_element_download_pressed_light = 0x7f020776;
    public static final int yi_ic_element_function_bar_background = 0x7f020777;
    public static final int yi_ic_element_grey_header = 0x7f020778;
    public static final int yi_ic_element_groupview_item_bottom_normal = 0x7f020779;
    public static final int yi_ic_element_groupview_item_bottom_pressed = 0x7f02077a;
    public static final int yi_ic_element_groupview_item_middle_normal = 0x7f02077b;
    public static final int yi_ic_element_groupview_item_middle_pressed = 0x7f02077c;
    public static final int yi_ic_element_groupview_item_single_normal = 0x7f02077d;
    public static final int yi_ic_element_groupview_item_single_pressed = 0x7f02077e;
    public static final int yi_ic_element_groupview_item_top_normal = 0x7f02077f;
    public static final int yi_ic_element_groupview_item_top_pressed = 0x7f020780;
    public static final int yi_ic_element_indicator_draft = 0x7f020781;
    public static final int yi_ic_element_indicator_info = 0x7f020782;
    public static final int yi_ic_element_indicator_new = 0x7f020783;
    public static final int yi_ic_element_indicator_noti = 0x7f020784;
    public static final int yi_ic_element_info_disable = 0x7f020785;
    public static final int yi_ic_element_info_disable_light = 0x7f020786;
    public static final int yi_ic_element_info_normal = 0x7f020787;
    public static final int yi_ic_element_info_normal_light = 0x7f020788;
    public static final int yi_ic_element_info_pressed = 0x7f020789;
    public static final int yi_ic_element_info_pressed_light = 0x7f02078a;
    public static final int yi_ic_element_layer_disable = 0x7f02078b;
    public static final int yi_ic_element_layer_disable_light = 0x7f02078c;
    public static final int yi_ic_element_layer_normal = 0x7f02078d;
    public static final int yi_ic_element_layer_normal_light = 0x7f02078e;
    public static final int yi_ic_element_layer_pressed = 0x7f02078f;
    public static final int yi_ic_element_layer_pressed_light = 0x7f020790;
    public static final int yi_ic_element_list_btn_add_green_disable = 0x7f020791;
    public static final int yi_ic_element_list_btn_add_green_disable_light = 0x7f020792;
    public static final int yi_ic_element_list_btn_add_green_normal = 0x7f020793;
    public static final int yi_ic_element_list_btn_add_green_normal_light = 0x7f020794;
    public static final int yi_ic_element_list_btn_add_green_pressed = 0x7f020795;
    public static final int yi_ic_element_list_btn_add_green_pressed_light = 0x7f020796;
    public static final int yi_ic_element_list_btn_del_red_disable = 0x7f020797;
    public static final int yi_ic_element_list_btn_del_red_disable_light = 0x7f020798;
    public static final int yi_ic_element_list_btn_del_red_normal = 0x7f020799;
    public static final int yi_ic_element_list_btn_del_red_normal_light = 0x7f02079a;
    public static final int yi_ic_element_list_btn_del_red_pressed = 0x7f02079b;
    public static final int yi_ic_element_list_btn_del_red_pressed_light = 0x7f02079c;
    public static final int yi_ic_element_list_btn_green_normal = 0x7f02079d;
    public static final int yi_ic_element_list_btn_green_normal_disable = 0x7f02079e;
    public static final int yi_ic_element_list_btn_green_pressed = 0x7f02079f;
    public static final int yi_ic_element_list_btn_red_normal = 0x7f0207a0;
    public static final int yi_ic_element_list_btn_red_normal_disable = 0x7f0207a1;
    public static final int yi_ic_element_list_btn_red_pressed = 0x7f0207a2;
    public static final int yi_ic_element_list_btn_white_normal = 0x7f0207a3;
    public static final int yi_ic_element_list_btn_white_normal_disable = 0x7f0207a4;
    public static final int yi_ic_element_list_btn_white_pressed = 0x7f0207a5;
    public static final int yi_ic_element_noti_disable = 0x7f0207a6;
    public static final int yi_ic_element_noti_normal = 0x7f0207a7;
    public static final int yi_ic_element_noti_pressed = 0x7f0207a8;
    public static final int yi_ic_element_pause_disable = 0x7f0207a9;
    public static final int yi_ic_element_pause_normal = 0x7f0207aa;
    public static final int yi_ic_element_pause_pressed = 0x7f0207ab;
    public static final int yi_ic_element_play_disable = 0x7f0207ac;
    public static final int yi_ic_element_play_normal = 0x7f0207ad;
    public static final int yi_ic_element_play_pressed = 0x7f0207ae;
    public static final int yi_ic_element_plus_disable = 0x7f0207af;
    public static final int yi_ic_element_plus_normal = 0x7f0207b0;
    public static final int yi_ic_element_plus_pressed = 0x7f0207b1;
    public static final int yi_ic_element_popup_menu_background = 0x7f0207b2;
    public static final int yi_ic_element_radiobtn_active = 0x7f0207b3;
    public static final int yi_ic_element_radiobtn_active_disable = 0x7f0207b4;
    public static final int yi_ic_element_radiobtn_normal = 0x7f0207b5;
    public static final int yi_ic_element_radiobtn_normal_disable = 0x7f0207b6;
    public static final int yi_ic_element_search_btn_white_disable = 0x7f0207b7;
    public static final int yi_ic_element_search_btn_white_normal = 0x7f0207b8;
    public static final int yi_ic_element_search_btn_white_pressed = 0x7f0207b9;
    public static final int yi_ic_element_sub_btn_white_normal = 0x7f0207ba;
    public static final int yi_ic_element_sub_btn_white_normal_disable = 0x7f0207bb;
    public static final int yi_ic_element_sub_btn_white_pressed = 0x7f0207bc;
    public static final int yi_ic_element_switcher_bar_background_blue = 0x7f0207bd;
    public static final int yi_ic_element_switcher_bar_background_grey = 0x7f0207be;
    public static final int yi_ic_element_switcher_slider = 0x7f0207bf;
    public static final int yi_ic_element_tab_bar_backgroud = 0x7f0207c0;
    public static final int yi_ic_element_tab_bar_highlighted_left = 0x7f0207c1;
    public static final int yi_ic_element_tab_bar_highlighted_middle = 0x7f0207c2;
    public static final int yi_ic_element_tab_bar_highlighted_right = 0x7f0207c3;
    public static final int yi_ic_element_text_area = 0x7f0207c4;
    public static final int yi_ic_element_text_area_cancel_normal = 0x7f0207c5;
    public static final int yi_ic_element_text_area_cancel_pressed = 0x7f0207c6;
    public static final int yi_ic_element_text_area_disable = 0x7f0207c7;
    public static final int yi_ic_element_text_area_magnifier = 0x7f0207c8;
    public static final int yi_ic_element_text_area_magnifier_online = 0x7f0207c9;
    public static final int yi_ic_element_text_area_single_line = 0x7f0207ca;
    public static final int yi_ic_element_text_area_single_line_disable = 0x7f0207cb;
    public static final int yi_ic_element_text_area_with_shadow = 0x7f0207cc;
    public static final int yi_ic_element_text_area_with_shadow_disable = 0x7f0207cd;
    public static final int yi_ic_element_title_tab_bar_backgroud = 0x7f0207ce;
    public static final int yi_ic_element_title_tab_bar_highlighted_left = 0x7f0207cf;
    public static final int yi_ic_element_title_tab_bar_highlighted_middle = 0x7f0207d0;
    public static final int yi_ic_element_title_tab_bar_highlighted_right = 0x7f0207d1;
    public static final int yi_ic_element_update_disable = 0x7f0207d2;
    public static final int yi_ic_element_update_disable_light = 0x7f0207d3;
    public static final int yi_ic_element_update_normal = 0x7f0207d4;
    public static final int yi_ic_element_update_normal_light = 0x7f0207d5;
    public static final int yi_ic_element_update_pressed = 0x7f0207d6;
    public static final int yi_ic_element_update_pressed_light = 0x7f0207d7;
    public static final int yi_ic_go_search_api_baidu_light = 0x7f0207d8;
    public static final int yi_ic_menu_cancel_baidu = 0x7f0207d9;
    public static final int yi_ic_menu_cancel_disable_baidu = 0x7f0207da;
    public static final int yi_ic_menu_cancel_normal_baidu = 0x7f0207db;
    public static final int yi_ic_menu_copy_baidu_dark = 0x7f0207dc;
    public static final int yi_ic_menu_cut_baidu_dark = 0x7f0207dd;
    public static final int yi_ic_menu_done_baidu = 0x7f0207de;
    public static final int yi_ic_menu_done_disable_baidu = 0x7f0207df;
    public static final int yi_ic_menu_done_normal_baidu = 0x7f0207e0;
    public static final int yi_ic_menu_find_baidu_dark = 0x7f0207e1;
    public static final int yi_ic_menu_more = 0x7f0207e2;
    public static final int yi_ic_menu_moreoverflow_baidu_light = 0x7f0207e3;
    public static final int yi_ic_menu_moreoverflow_normal_baidu_light = 0x7f0207e4;
    public static final int yi_ic_menu_paste_baidu_dark = 0x7f0207e5;
    public static final int yi_ic_menu_search_baidu_dark = 0x7f0207e6;
    public static final int yi_ic_menu_selectall_baidu_dark = 0x7f0207e7;
    public static final int yi_ic_menu_share_baidu_dark = 0x7f0207e8;
    public static final int yi_ic_search = 0x7f0207e9;
    public static final int yi_ic_search_api_baidu_light = 0x7f0207ea;
    public static final int yi_ic_titlebar_btn_left_disable = 0x7f0207eb;
    public static final int yi_ic_titlebar_btn_left_disable1 = 0x7f0207ec;
    public static final int yi_ic_titlebar_btn_left_normal = 0x7f0207ed;
    public static final int yi_ic_titlebar_btn_left_normal1 = 0x7f0207ee;
    public static final int yi_ic_titlebar_btn_left_pressed = 0x7f0207ef;
    public static final int yi_ic_titlebar_btn_left_pressed1 = 0x7f0207f0;
    public static final int yi_ic_voice_search_api_baidu_light = 0x7f0207f1;
    public static final int yi_ic_yellow_pages_holo_light = 0x7f0207f2;
    public static final int yi_indicator_arrow_down = 0x7f0207f3;
    public static final int yi_indicator_arrow_down_light = 0x7f0207f4;
    public static final int yi_indicator_arrow_right = 0x7f0207f5;
    public static final int yi_indicator_arrow_right_small = 0x7f0207f6;
    public static final int yi_indicator_black_cancel = 0x7f0207f7;
    public static final int yi_indicator_black_cancel_light = 0x7f0207f8;
    public static final int yi_indicator_download = 0x7f0207f9;
    public static final int yi_indicator_download_light = 0x7f0207fa;
    public static final int yi_indicator_info = 0x7f0207fb;
    public static final int yi_indicator_info_light = 0x7f0207fc;
    public static final int yi_indicator_layer = 0x7f0207fd;
    public static final int yi_indicator_layer_light = 0x7f0207fe;
    public static final int yi_indicator_noti = 0x7f0207ff;
    public static final int yi_indicator_pause = 0x7f020800;
    public static final int yi_indicator_play = 0x7f020801;
    public static final int yi_indicator_plus = 0x7f020802;
    public static final int yi_indicator_update = 0x7f020803;
    public static final int yi_indicator_update_light = 0x7f020804;
    /**
     * yi_input_method_fullscreen_background_baidu, at 0x8fd, is in the upper group. The next field
     * by name is at 0x805.
     */
    public static final int yi_input_method_fullscreen_background_baidu = 0x7f0208fd;
    public static final int yi_item_background_baidu_dark = 0x7f020805;
    public static final int yi_item_background_baidu_light = 0x7f020806;
    public static final int yi_list_activated_baidu = 0x7f020807;
    public static final int yi_list_bottom_longpressed_baidu = 0x7f020808;
    public static final int yi_list_bottom_longpressed_baidu_light = 0x7f020809;
    public static final int yi_list_bottom_pressed_baidu_light = 0x7f02080a;
    public static final int yi_list_divider_baidu_dark = 0x7f02080b;
    public static final int yi_list_divider_baidu_light = 0x7f02080c;
    public static final int yi_list_focused_baidu = 0x7f02080d;
    public static final int yi_list_focused_baidu_light = 0x7f02080e;
    public static final int yi_list_longpressed_baidu = 0x7f02080f;
    public static final int yi_list_longpressed_baidu_light = 0x7f020810;
    public static final int yi_list_pressed_baidu_dark = 0x7f020811;
    public static final int yi_list_pressed_baidu_light = 0x7f020812;
    public static final int yi_list_section_divider_baidu_dark = 0x7f020813;
    public static final int yi_list_section_divider_baidu_light = 0x7f020814;
    public static final int yi_list_selector_background = 0x7f020815;
    public static final int yi_list_selector_background_disabled = 0x7f020816;
    public static final int yi_list_selector_background_focus = 0x7f020817;
    public static final int yi_list_selector_background_pressed = 0x7f020818;
    public static final int yi_list_selector_background_transition_baidu_dark = 0x7f020819;
    public static final int yi_list_selector_background_transition_baidu_light = 0x7f02081a;
    public static final int yi_list_selector_baidu_dark = 0x7f02081b;
    public static final int yi_list_selector_baidu_light = 0x7f02081c;
    public static final int yi_list_single_longpressed_baidu = 0x7f02081d;
    public static final int yi_list_single_longpressed_baidu_light = 0x7f02081e;
    public static final int yi_list_single_pressed_baidu_light = 0x7f02081f;
    public static final int yi_list_top_longpressed_baidu = 0x7f020820;
    public static final int yi_list_top_longpressed_baidu_light = 0x7f020821;
    public static final int yi_list_top_pressed_baidu_light = 0x7f020822;
    public static final int yi_menu_dropdown_panel_baidu_dark = 0x7f020823;
    public static final int yi_menu_dropdown_panel_baidu_light = 0x7f020824;
    public static final int yi_menu_dropdown_panel_baidu_light_up = 0x7f020825;
    public static final int yi_menu_hardkey_panel_baidu_dark = 0x7f020826;
    public static final int yi_menu_hardkey_panel_baidu_light = 0x7f020827;
    public static final int yi_number_picker_bg_left = 0x7f020828;
    public static final int yi_number_picker_bg_middle = 0x7f020829;
    public static final int yi_number_picker_bg_right = 0x7f02082a;
    public static final int yi_numberpicker_selection_divider = 0x7f02082b;
    public static final int yi_popup_inline_error_above_baidu_dark = 0x7f02082c;
    public static final int yi_popup_inline_error_above_baidu_light = 0x7f02082d;
    public static final int yi_popup_inline_error_baidu_dark = 0x7f02082e;
    public static final int yi_popup_inline_error_baidu_light = 0x7f02082f;
    public static final int yi_progress_bg_baidu_dark = 0x7f020830;
    public static final int yi_progress_bg_baidu_light = 0x7f020831;
    public static final int yi_progress_horizontal_baidu_dark = 0x7f020832;
    public static final int yi_progress_horizontal_baidu_light = 0x7f020833;
    public static final int yi_progress_indeterminate_horizontal_baidu = 0x7f020834;
    public static final int yi_progress_large_baidu_dark = 0x7f020835;
    public static final int yi_progress_large_baidu_light = 0x7f020836;
    public static final int yi_progress_large_blue = 0x7f020837;
    public static final int yi_progress_large_white = 0x7f020838;
    public static final int yi_progress_medium_baidu_dark = 0x7f020839;
    public static final int yi_progress_medium_baidu_light = 0x7f02083a;
    public static final int yi_progress_medium_blue = 0x7f02083b;
    public static final int yi_progress_primary_baidu_dark = 0x7f02083c;
    public static final int yi_progress_primary_baidu_light = 0x7f02083d;
    public static final int yi_progress_secondary_baidu_dark = 0x7f02083e;
    public static final int yi_progress_secondary_baidu_light = 0x7f02083f;
    public static final int yi_progress_small_baidu_dark = 0x7f020840;
    public static final int yi_progress_small_baidu_light = 0x7f020841;
    /**
     * yi_progressbar_indeterminate_baidu1 to 8 are contiguous at 0x842–0x849. Their names mirror
     * the set at 0x4e3–0x4ea, but the IDs are distinct, so using a value from one set for the
     * other gives a different drawable.
     */
    public static final int yi_progressbar_indeterminate_baidu1 = 0x7f020842;
    public static final int yi_progressbar_indeterminate_baidu2 = 0x7f020843;
    public static final int yi_progressbar_indeterminate_baidu3 = 0x7f020844;
    public static final int yi_progressbar_indeterminate_baidu4 = 0x7f020845;
    public static final int yi_progressbar_indeterminate_baidu5 = 0x7f020846;
    public static final int yi_progressbar_indeterminate_baidu6 = 0x7f020847;
    public static final int yi_progressbar_indeterminate_baidu7 = 0x7f020848;
    public static final int yi_progressbar_indeterminate_baidu8 = 0x7f020849;
    public static final int yi_rate_star_big_half_baidu_dark = 0x7f02084a;
    public static final int yi_rate_star_big_half_baidu_light = 0x7f02084b;
    public static final int yi_rate_star_big_off_baidu_dark = 0x7f02084c;
    public static final int yi_rate_star_big_off_baidu_light = 0x7f02084d;
    public static final int yi_rate_star_big_on_baidu_dark = 0x7f02084e;
    public static final int yi_rate_star_big_on_baidu_light = 0x7f02084f;
    public static final int yi_rate_star_small_half_baidu_dark = 0x7f020850;
    public static final int yi_rate_star_small_half_baidu_light = 0x7f020851;
    public static final int yi_rate_star_small_off_baidu_dark = 0x7f020852;
    public static final int yi_rate_star_small_off_baidu_light = 0x7f020853;
    public static final int yi_rate_star_small_on_baidu_dark = 0x7f020854;
    public static final int yi_rate_star_small_on_baidu_light = 0x7f020855;
    public static final int yi_ratingbar_baidu_dark = 0x7f020856;
    public static final int yi_ratingbar_baidu_light = 0x7f020857;
    public static final int yi_ratingbar_full_baidu_dark = 0x7f020858;
    public static final int yi_ratingbar_full_baidu_light = 0x7f020859;
    public static final int yi_ratingbar_full_empty_baidu_dark = 0x7f02085a;
    public static final int yi_ratingbar_full_empty_baidu_light = 0x7f02085b;
    public static final int yi_ratingbar_full_filled_baidu_dark = 0x7f02085c;
    public static final int yi_ratingbar_full_filled_baidu_light = 0x7f02085d;
    public static final int yi_ratingbar_small_baidu_dark = 0x7f02085e;
    public static final int yi_ratingbar_small_baidu_light = 0x7f02085f;
    /**
     * The dark and light screen backgrounds hold 0x8fe and 0x8ff, the two highest values in the
     * table. 0x7f0208ff is 2130839807, with the sign bit clear. Every value here is therefore a
     * positive int, and signed comparison orders them the same way as their hex form.
     */
    public static final int yi_screen_background_baidu_dark = 0x7f0208fe;
    public static final int yi_screen_background_baidu_light = 0x7f0208ff;
    public static final int yi_scrollbar_handle_baidu_dark = 0x7f020860;
    public static final int yi_scrollbar_handle_baidu_light = 0x7f020861;
    public static final int yi_scrubber_control_disabled_baidu = 0x7f020862;
    public static final int yi_scrubber_control_focused_baidu = 0x7f020863;
    public static final int yi_scrubber_control_normal_baidu = 0x7f020864;
    public static final int yi_scrubber_control_pressed_baidu = 0x7f020865;
    public static final int yi_scrubber_control_selector_baidu = 0x7f020866;
    public static final int yi_scrubber_primary_baidu = 0x7f020867;
    public static final int yi_scrubber_progress_horizontal_baidu_dark = 0x7f020868;
    public static final int yi_scrubber_progress_horizontal_baidu_light = 0x7f020869;
    public static final int yi_scrubber_secondary_baidu = 0x7f02086a;
    public static final int yi_scrubber_track_baidu_dark = 0x7f02086b;
    public static final int yi_scrubber_track_baidu_light = 0x7f02086c;
    public static final int yi_searchedittext_magnifier = 0x7f02086d;
    public static final int yi_spinner_16_inner_dark_baidu = 0x7f02086e;
    public static final int yi_spinner_16_inner_light_baidu = 0x7f02086f;
    public static final int yi_spinner_16_outer_dark_baidu = 0x7f020870;
    public static final int yi_spinner_16_outer_light_baidu = 0x7f020871;
    public static final int yi_spinner_48_inner_dark_baidu = 0x7f020872;
    public static final int yi_spinner_48_inner_light_baidu = 0x7f020873;
    public static final int yi_spinner_48_outer_dark_baidu = 0x7f020874;
    public static final int yi_spinner_48_outer_light_baidu = 0x7f020875;
    public static final int yi_spinner_76_inner_dark_baidu = 0x7f020876;
    public static final int yi_spinner_76_inner_light_baidu = 0x7f020877;
    public static final int yi_spinner_76_outer_dark_baidu = 0x7f020878;
    public static final int yi_spinner_76_outer_light_baidu = 0x7f020879;
    public static final int yi_spinner_ab_baidu_dark = 0x7f02087a;
    public static final int yi_spinner_ab_baidu_light = 0x7f02087b;
    public static final int yi_spinner_ab_default_baidu_dark = 0x7f02087c;
    public static final int yi_spinner_ab_default_baidu_light = 0x7f02087d;
    public static final int yi_spinner_ab_disabled_baidu_dark = 0x7f02087e;
    public static final int yi_spinner_ab_disabled_baidu_light = 0x7f02087f;
    public static final int yi_spinner_ab_focused_baidu_dark = 0x7f020880;
    public static final int yi_spinner_ab_focused_baidu_light = 0x7f020881;
    public static final int yi_spinner_ab_pressed_baidu_dark = 0x7f020882;
    public static final int yi_spinner_ab_pressed_baidu_light = 0x7f020883;
    public static final int yi_spinner_background_baidu_dark = 0x7f020884;
    public static final int yi_spinner_background_baidu_light = 0x7f020885;
    public static final int yi_spinner_blue_48 = 0x7f020886;
    public static final int yi_spinner_blue_76 = 0x7f020887;
    public static final int yi_spinner_default_baidu_dark = 0x7f020888;
    public static final int yi_spinner_default_baidu_light = 0x7f020889;
    public static final int yi_spinner_disabled_baidu_dark = 0x7f02088a;
    public static final int yi_spinner_disabled_baidu_light = 0x7f02088b;
    public static final int yi_spinner_focused_baidu_dark = 0x7f02088c;
    public static final int yi_spinner_focused_baidu_light = 0x7f02088d;
    public static final int yi_spinner_popup_backgroud_baidu_light = 0x7f02088e;
    public static final int yi_spinner_pressed_baidu_dark = 0x7f02088f;
    public static final int yi_spinner_pressed_baidu_light = 0x7f020890;
    public static final int yi_spinner_white_76 = 0x7f020891;
    public static final int yi_switch_bg_baidu_dark = 0x7f020892;
    public static final int yi_switch_bg_disabled_baidu_dark = 0x7f020893;
    public static final int yi_switch_bg_focused_baidu_dark = 0x7f020894;
    public static final int yi_switch_bg_off_baidu_light = 0x7f020895;
    public static final int yi_switch_bg_off_disabled_baidu_light = 0x7f020896;
    public static final int yi_switch_bg_on_baidu_light = 0x7f020897;
    public static final int yi_switch_bg_on_disabled_baidu_light = 0x7f020898;
    public static final int yi_switch_inner_baidu_dark = 0x7f020899;
    public static final int yi_switch_inner_baidu_light = 0x7f02089a;
    public static final int yi_switch_thumb_activated_baidu_dark = 0x7f02089b;
    public static final int yi_switch_thumb_activated_baidu_light = 0x7f02089c;
    public static final int yi_switch_thumb_activated_disabled_baidu_light = 0x7f02089d;
    public static final int yi_switch_thumb_actived_pressed_baidu_light = 0x7f02089e;
    public static final int yi_switch_thumb_baidu_dark = 0x7f02089f;
    public static final int yi_switch_thumb_baidu_light = 0x7f0208a0;
    public static final int yi_switch_thumb_disabled_baidu_dark = 0x7f0208a1;
    public static final int yi_switch_thumb_disabled_baidu_light = 0x7f0208a2;
    public static final int yi_switch_thumb_pressed_baidu_dark = 0x7f0208a3;
    public static final int yi_switch_thumb_pressed_baidu_light = 0x7f0208a4;
    public static final int yi_switch_track_baidu_dark = 0x7f0208a5;
    public static final int yi_switch_track_baidu_light = 0x7f0208a6;
    public static final int yi_switcher_progress = 0x7f0208a7;
    public static final int yi_tab_background = 0x7f0208a8;
    public static final int yi_tab_focus = 0x7f0208a9;
    public static final int yi_tab_indicator_ab_baidu = 0x7f0208aa;
    public static final int yi_tab_indicator_baidu = 0x7f0208ab;
    public static final int yi_tab_left_focus = 0x7f0208ac;
    public static final int yi_tab_left_indicator = 0x7f0208ad;
    public static final int yi_tab_left_press = 0x7f0208ae;
    public static final int yi_tab_left_selected = 0x7f0208af;
    public static final int yi_tab_left_unselected = 0x7f0208b0;
    public static final int yi_tab_middle_indicator = 0x7f0208b1;
    public static final int yi_tab_press = 0x7f0208b2;
    public static final int yi_tab_right_focus = 0x7f0208b3;
    public static final int yi_tab_right_indicator = 0x7f0208b4;
    public static final int yi_tab_right_press = 0x7f0208b5;
    public static final int yi_tab_right_selected = 0x7f0208b6;
    public static final int yi_tab_right_unselected = 0x7f0208b7;
    public static final int yi_tab_selected = 0x7f0208b8;
    public static final int yi_tab_selected_baidu = 0x7f0208b9;
    public static final int yi_tab_selected_focused_baidu = 0x7f0208ba;
    public static final int yi_tab_selected_pressed_baidu = 0x7f0208bb;
    public static final int yi_tab_single_focus = 0x7f0208bc;
    public static final int yi_tab_single_indicator = 0x7f0208bd;
    public static final int yi_tab_single_press = 0x7f0208be;
    public static final int yi_tab_single_selected = 0x7f0208bf;
    public static final int yi_tab_single_unselected = 0x7f0208c0;
    public static final int yi_tab_top_indicator_ab_baidu = 0x7f0208c1;
    public static final int yi_tab_top_selected_baidu = 0x7f0208c2;
    public static final int yi_tab_top_selected_focused_baidu = 0x7f0208c3;
    public static final int yi_tab_top_selected_pressed_baidu = 0x7f0208c4;
    public static final int yi_tab_top_unselected_baidu = 0x7f0208c5;
    public static final int yi_tab_top_unselected_focused_baidu = 0x7f0208c6;
    public static final int yi_tab_top_unselected_pressed_baidu = 0x7f0208c7;
    public static final int yi_tab_unselected = 0x7f0208c8;
    public static final int yi_tab_unselected_baidu = 0x7f0208c9;
    public static final int yi_tab_unselected_focused_baidu = 0x7f0208ca;
    public static final int yi_tab_unselected_pressed_baidu = 0x7f0208cb;
    public static final int yi_textfield_activated_baidu_dark = 0x7f0208cc;
    public static final int yi_textfield_activated_baidu_light = 0x7f0208cd;
    public static final int yi_textfield_default_baidu_dark = 0x7f0208ce;
    public static final int yi_textfield_default_baidu_light = 0x7f0208cf;
    public static final int yi_textfield_disabled_baidu_dark = 0x7f0208d0;
    public static final int yi_textfield_disabled_baidu_light = 0x7f0208d1;
    public static final int yi_textfield_disabled_focused_baidu_dark = 0x7f0208d2;
    public static final int yi_textfield_disabled_focused_baidu_light = 0x7f0208d3;
    public static final int yi_textfield_focused_baidu_dark = 0x7f0208d4;
    public static final int yi_textfield_focused_baidu_light = 0x7f0208d5;
    public static final int yi_textfield_multiline_activated_baidu_dark = 0x7f0208d6;
    public static final int yi_textfield_multiline_activated_baidu_light = 0x7f0208d7;
    public static final int yi_textfield_multiline_default_baidu_dark = 0x7f0208d8;
    public static final int yi_textfield_multiline_default_baidu_light = 0x7f0208d9;
    public static final int yi_textfield_multiline_disabled_baidu_dark = 0x7f0208da;
    public static final int yi_textfield_multiline_disabled_baidu_light = 0x7f0208db;
    public static final int yi_textfield_multiline_disabled_focused_baidu_dark = 0x7f0208dc;
    public static final int yi_textfield_multiline_disabled_focused_baidu_light = 0x7f0208dd;
    public static final int yi_textfield_multiline_focused_baidu_dark = 0x7f0208de;
    public static final int yi_textfield_multiline_focused_baidu_light = 0x7f0208df;
    public static final int yi_textfield_search_default_baidu_dark = 0x7f0208e0;
    public static final int yi_textfield_search_default_baidu_light = 0x7f0208e1;
    public static final int yi_textfield_search_right_default_baidu_dark = 0x7f0208e2;
    public static final int yi_textfield_search_right_default_baidu_light = 0x7f0208e3;
    public static final int yi_textfield_search_right_selected_baidu_dark = 0x7f0208e4;
    public static final int yi_textfield_search_right_selected_baidu_light = 0x7f0208e5;
    public static final int yi_textfield_search_selected_baidu_dark = 0x7f0208e6;
    public static final int yi_textfield_search_selected_baidu_light = 0x7f0208e7;
    public static final int yi_textfield_searchview_baidu_dark = 0x7f0208e8;
    public static final int yi_textfield_searchview_baidu_light = 0x7f0208e9;
    public static final int yi_textfield_searchview_right_baidu_dark = 0x7f0208ea;
    public static final int yi_textfield_searchview_right_baidu_light = 0x7f0208eb;
    public static final int yi_title_btn = 0x7f0208ec;
    public static final int yi_title_button_group_background = 0x7f0208ed;
    public static final int yi_titlebar_background = 0x7f0208ee;
    public static final int yi_toast_frame = 0x7f0208ef;
    public static final int yi_toast_frame_baidu = 0x7f0208f0;
    /**
     * Last field by name but not by value. Entries 0x8f2–0x8ff go to the upper-group fields listed
     * earlier, and no field here holds 0x8f4, 0x8f5, 0x8f6 or 0x8fa.
     */
    public static final int yi_window_bg_baidu = 0x7f0208f1;
    }

/**
 * Fraction resource IDs; read with Resources.getFraction, giving the base and parent multipliers
 * that scale the percentage.
 */
    public static final class fraction {
    /**
     * Height is measured against the screen width, not the height, so the tab keeps its ratio when
     * rotated.
     */
    public static final int tab_height_screen_width_percentage = 2131492864;
    public static final int tab_width_screen_width_percentage = 2131492865;

    public fraction() {
    }
    }

/**
 * Integer resource IDs; the actual numbers come from Resources.getInteger and may differ per
 * configuration qualifier.
 */
    public static final class integer {
    public static final int config_activityDefaultDur = 2131623938;
    public static final int config_activityShortDur = 2131623939;
    public static final int config_automatic_rotate_delay = 2131623941;
    public static final int config_longAnimTime = 2131623950;
    /**
     * Distinct from the favorites column count below; a layout that shows both must read both IDs.
     */
    public static final int contact_tile_column_count = 2131623966;
    public static final int contact_tile_column_count_in_favorites = 2131623951;
    public static final int dialpad_btn_sim_name_max_gap = 2131623952;
    public static final int dialpad_btn_sim_name_min_gap = 2131623953;
    public static final int dialpad_dial_area_height = 2131623954;
    public static final int dialpad_digits_move_y = 2131623955;
    /**
     * The min and max length entries are separate resources; code reading both should expect min
     * not to exceed max, which nothing here checks.
     */
    public static final int dialpad_editText_maxlength = 2131623956;
    public static final int dialpad_editText_minlength = 2131623957;
    public static final int dialpad_keypad_area_height = 2131623958;
    /**
     * The three dialpad layout weights work together; changing one shifts the space given to the
     * others.
     */
    public static final int dialpad_layout_weight_additional_buttons = 2131623968;
    public static final int dialpad_layout_weight_dialpad = 2131623959;
    public static final int dialpad_layout_weight_digits = 2131623969;
    public static final int longAnimTime = 2131623960;
    public static final int preference_screen_header_scrollbarStyle = 2131623961;
    public static final int shortAnimTime = 2131623962;
    public static final int updates_tab_snippet_max_lines = 2131623963;

    public integer() {
    }
    }

/**
 * Holds one int ID per layout resource, which code passes to calls such as setContentView or
 * LayoutInflater.inflate. The class is final and every member is a static final constant, so
 * nothing here needs an instance. Each ID must match the entry in the packaged resource table that
 * these values were generated with; a value edited here no longer matches it, and inflating that
 * layout fails at run time or loads a different layout.
 */
    public static final class layout {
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

/**
 * Menu resource IDs for MenuInflater.inflate; each names an XML menu, not a single item.
 */
    public static final class menu {
    public static final int antimsg_black_menu = 2131886080;
    public static final int antimsg_menu = 2131886081;
    public static final int call_details_options = 2131886082;
    public static final int call_log_options = 2131886083;
    public static final int contact_options = 2131886084;
    public static final int contact_picker_options = 2131886085;
    public static final int dialpad_del_options = 2131886086;
    public static final int dialpad_options = 2131886087;
    public static final int dialtacts_options = 2131886088;
    public static final int dialtacts_search_options = 2131886089;
    public static final int edit_contact = 2131886090;
    public static final int group_add = 2131886091;
    public static final int group_source = 2131886092;
    public static final int notification_conversations_menu = 2131886093;
    public static final int people_options = 2131886094;
    public static final int phone_favorite_options = 2131886095;
    public static final int selection_options = 2131886096;
    public static final int sms_options = 2131886097;
    /**
     * Entry index 2131886099 has no field here; do not assume IDs in this class run without gaps.
     */
    public static final int star = 2131886098;
    public static final int view_contact = 2131886100;
    public static final int view_group = 2131886101;
    public static final int white_list_menu = 2131886102;

    public menu() {
    }
    }

/**
 * Mipmap resource IDs for launcher and shortcut icons; mipmaps keep every density, so the launcher
 * can choose a larger one.
 */
    public static final class mipmap {
    public static final int ic_launcher_contacts = 2130903040;
    public static final int ic_launcher_phone = 2130903041;
    public static final int ic_launcher_shortcut_contact = 2130903042;
    public static final int ic_launcher_shortcut_directdial = 2130903043;
    public static final int ic_launcher_shortcut_directmessage = 2130903044;
    public static final int ic_launcher_smsmms = 2130903045;

    public mipmap() {
    }
    }

/**
 * Plurals resource IDs; read with getQuantityString and pass the count twice when the text also
 * shows the number.
 */
    public static final class plurals {
    public static final int confirm_delete_conversation = 2131689472;
    public static final int confirm_delete_msg = 2131689473;
    public static final int confirm_delete_multi_message = 2131689474;
    public static final int group_list_num_contacts_in_group = 2131689475;
    public static final int num_contacts_in_group = 2131689476;
    public static final int num_contacts_in_group_local = 2131689477;
    public static final int recipient_count = 2131689478;
    public static final int searchFoundContacts = 2131689479;
    public static final int search_results_title = 2131689480;
    public static final int select_delete_num = 2131689481;
    /**
     * The quantity picks the grammatical form, so a count of zero may follow the "other" rule in
     * some languages.
     */
    public static final int slide_duration = 2131689482;

    public plurals() {
    }
    }

/**
 * Raw resource IDs, opened as a stream with Resources.openRawResource; contents are not parsed by
 * the resource system.
 */
    public static final class raw {
    public static final int beep = 2131165184;
    /**
     * IDs 2131165185, 2131165188, 2131165191 and 2131165192 have no fields here; IDs are not
     * dense.
     */
    public static final int channel = 2131165186;
    public static final int failed = 2131165187;
    public static final int harvestseason_meassage = 2131165189;
    public static final int mms = 2131165190;
    public static final int test_build = 2131165193;

    public raw() {
    }
    }

/**
 * Each field holds an Android resource ID for one string entry. Look these up through Resources or
 * Context.getString; never use the raw number as text. Every value here shares the same top two
 * bytes: 2131755010 is 0x7F100002, which is package byte 0x7F, type byte 0x10 and entry 0x0002. So
 * all entries in this class belong to one package and one resource type. The low 16 bits index the
 * entry within that type.
 */
    public static final class string {
    /**
     * The entry numbers are not contiguous. For example, this field is entry 0x0002, so indexes
     * 0x0000 and 0x0001 have no field in this class. Code must not loop over a numeric range and
     * assume every ID in it exists here.
     */
    public static final int account_location_title = 2131755010;
    public static final int account_phone = 2131755011;
    public static final int account_sync = 2131755012;
    public static final int account_type_sim_label = 2131755013;
    public static final int action_access_call_log = 2131755014;
    public static final int action_access_contacts = 2131755015;
    public static final int action_access_location = 2131755016;
    public static final int action_access_sms = 2131755017;
    public static final int action_call = 2131755018;
    public static final int action_clear_all = 2131755019;
    public static final int action_mms = 2131755020;
    public static final int action_select_all = 2131755021;
    public static final int action_sms = 2131755022;
    public static final int activity_title_confirm_add_detail = 2131755024;
    public static final int activity_title_contacts_filter = 2131755025;
    public static final int activity_title_settings = 2131755026;
    public static final int addPeopleToGroup = 2131755027;
    public static final int add_area_success = 2131755028;
    public static final int add_attachment = 2131755029;
    public static final int add_black_list = 2131755030;
    public static final int add_black_white_list_hint = 2131755031;
    public static final int add_blacklist = 2131755032;
    public static final int add_blacklist_failed_switcher = 2131755033;
    public static final int add_connection_button = 2131755034;
    public static final int add_contacts = 2131755035;
    public static final int add_field = 2131755036;
    public static final int add_music = 2131755038;
    public static final int add_new_entry_for_section = 2131755039;
    public static final int add_num_success = 2131755040;
    public static final int add_picture = 2131755041;
    public static final int add_repeat_area_inblacklist = 2131755042;
    public static final int add_repeat_record_inblacklist = 2131755043;
    public static final int add_repeat_records_inblacklist = 2131755044;
    public static final int add_seg_success = 2131755045;
    public static final int add_slide = 2131755046;
    public static final int add_slide_hint = 2131755047;
    public static final int add_suc = 2131755048;
    public static final int add_template_sms = 2131755049;
    public static final int add_to_blacklist = 2131755050;
    public static final int add_to_my_contacts = 2131755051;
    public static final int add_to_vip_list = 2131755052;
    public static final int add_video = 2131755053;
    public static final int add_viplist_failed_switcher = 2131755054;
    public static final int add_white_list = 2131755055;
    public static final int adding_attachments_title = 2131755056;
    public static final int adding_recipients = 2131755057;
    public static final int adn_dialog_title = 2131755058;
    public static final int adn_list_not_exit = 2131755059;
    public static final int aerr_application = 2131755060;
    public static final int aerr_process = 2131755061;
    public static final int aerr_title = 2131755062;
    public static final int aggregation_suggestion_edit_dialog_message = 2131755063;
    public static final int aggregation_suggestion_join_dialog_message = 2131755064;
    public static final int airplane_mode = 2131755065;
    public static final int all_mode = 2131755066;
    public static final int all_mode_desc = 2131755067;
    public static final int all_province = 2131755068;
    public static final int an_unknown_number = 2131755069;
    public static final int android_upgrading_title = 2131755070;
    public static final int anr_activity_application = 2131755071;
    public static final int anr_activity_process = 2131755072;
    public static final int anr_application_process = 2131755073;
    public static final int anr_process = 2131755074;
    public static final int anr_title = 2131755075;
    public static final int anti_disturbance_desc = 2131755076;
    public static final int antidisturbance_switch_summary = 2131755077;
    public static final int antidisturbance_switch_title = 2131755078;
    public static final int antidisturbance_switches_group = 2131755079;
    public static final int antispam_report_add_new_label_empty_hit_tip = 2131755080;
    public static final int antispam_report_add_new_label_empty_tip = 2131755081;
    public static final int antispam_report_add_new_label_success_tip = 2131755082;
    public static final int antispam_report_add_new_label_title = 2131755083;
    public static final int antispam_report_del_userdefined_label = 2131755084;
    public static final int antispam_report_del_userdefined_label_tip = 2131755085;
    /**
     * The number jumps from 2131755085 to 2131755087 here. Entry 0x004F has no field in this
     * class, so IDs cannot be derived by adding an offset to a neighbouring field.
     */
    public static final int app_label = 2131755087;
    public static final int app_name_harass = 2131755090;
    public static final int attach_photo_dialog_title = 2131755109;
    public static final int attach_record_sound = 2131755110;
    public static final int attach_record_video = 2131755111;
    public static final int attach_slideshow = 2131755112;
    public static final int attach_sound = 2131755113;
    public static final int attach_take_photo = 2131755114;
    public static final int attach_template_sms = 2131755115;
    public static final int attach_video = 2131755116;
    public static final int attachment_audio = 2131755117;
    public static final int attachment_picture = 2131755118;
    public static final int attachment_slideshow = 2131755119;
    public static final int attachment_video = 2131755120;
    public static final int audio_chat = 2131755121;
    public static final int badPuk = 2131755125;
    public static final int badPuk_noretrytime = 2131755126;
    public static final int badPuk_one = 2131755127;
    public static final int baidu_account_verify_code_bind = 2131755128;
    public static final int baidu_account_verify_code_password = 2131755129;
    public static final int baidu_keyguard_hotword_am = 2131755133;
    public static final int baidu_keyguard_hotword_date_format = 2131755134;
    public static final int baidu_keyguard_hotword_pm = 2131755135;
    public static final int battery_apps_button = 2131755146;
    public static final int battery_apps_message = 2131755147;
    public static final int bcc_label = 2131755149;
    public static final int black_dialog_title = 2131755150;
    public static final int black_dialog_tooltip = 2131755151;
    public static final int black_list = 2131755152;
    public static final int black_list_blank_hint = 2131755153;
    public static final int black_mode = 2131755154;
    public static final int black_mode_desc = 2131755155;
    public static final int blacklist_adding = 2131755156;
    public static final int blacklist_deleting = 2131755157;
    public static final int bless_sms = 2131755158;
    public static final int bless_sms_des = 0x7f100a8a;
    public static final int blurbJoinContactDataWith = 2131755160;
    public static final int building_slideshow_title = 2131755174;
    public static final int callDetailTitle = 2131755175;
    public static final int callDetailsDurationFormat = 2131755176;
    public static final int call_assistant = 2131755177;
    public static final int call_callback = 2131755178;
    public static final int call_car = 2131755179;
    public static final int call_company_main = 2131755180;
    public static final int call_custom = 2131755181;
    public static final int call_detail_ip_dial_centain_msg = 2131755182;
    public static final int call_detail_ip_dial_centain_title = 2131755183;
    public static final int call_disambig_title = 2131755184;
    public static final int call_fax_home = 2131755185;
    public static final int call_fax_work = 2131755186;
    public static final int call_home = 2131755187;
    public static final int call_isdn = 2131755188;
    public static final int call_log_all_empty = 2131755189;
    public static final int call_log_before_this_week_header = 2131755190;
    public static final int call_log_detail_centain_remove = 2131755191;
    public static final int call_log_detail_remove_from_the_logs = 2131755192;
    public static final int call_log_empty_gecode = 2131755193;
    public static final int call_log_incoming_empty = 2131755194;
    /**
     * This value, 2131757033, is 0x7F1007E9, far above its alphabetical neighbours, which are
     * around 0x7F10026x. Field order by name does not follow ID order, so do not rely on numeric
     * order to sort or compare these names.
     */
    public static final int call_log_item_count_and_date = 2131757033;
    public static final int call_log_menu_multi_delete = 2131755195;
    public static final int call_log_menu_sort_by_contact = 2131755196;
    public static final int call_log_menu_sort_by_time = 2131755197;
    public static final int call_log_missed_empty = 2131755198;
    /**
     * This is another entry from the high range near 0x7F1007EA. It sits between much lower IDs,
     * just as call_log_item_count_and_date does.
     */
    public static final int call_log_multi_delete_msg = 2131757034;
    public static final int call_log_outgoing_empty = 2131755199;
    public static final int call_log_this_week_header = 2131755200;
    public static final int call_log_today_header = 2131755201;
    public static final int call_log_yesterday_header = 2131755202;
    public static final int call_main = 2131755203;
    public static final int call_mms = 2131755204;
    public static final int call_mobile = 2131755205;
    public static final int call_other = 2131755206;
    public static final int call_other_fax = 2131755207;
    public static final int call_pager = 2131755208;
    public static final int call_radio = 2131755209;
    public static final int call_settings = 2131755210;
    public static final int call_settings_error = 2131755211;
    public static final int call_telex = 2131755212;
    public static final int call_tty_tdd = 2131755213;
    public static final int call_work = 2131755214;
    public static final int call_work_mobile = 2131755215;
    public static final int call_work_pager = 2131755216;
    public static final int caller_info_or = 2131755217;
    public static final int caller_info_or_other = 2131755218;
    public static final int calllog_all = 2131755219;
    public static final int calllog_all_sim_cards = 2131755220;
    public static final int calllog_in = 2131755221;
    public static final int calllog_missed = 2131755222;
    public static final int calllog_out = 2131755223;
    public static final int can_not_share_from_file = 2131755224;
    public static final int cancel = 2131755225;
    public static final int cancel_confirmation_dialog_message = 2131755227;
    public static final int cancel_confirmation_dialog_title = 2131755228;
    public static final int cancel_select_all = 2131755230;
    public static final int cancel_timing_sms = 2131755231;
    public static final int cannot_add_picture_and_video = 2131755233;
    public static final int cannot_add_slide_anymore = 2131755234;
    public static final int cannot_add_subject_when_mms_disabled = 2131755235;
    public static final int cannot_add_to_sim_contacts = 2131755236;
    public static final int cannot_get_details = 2131755237;
    public static final int cannot_play_audio = 2131755238;
    public static final int cannot_save_message = 2131755239;
    public static final int cannot_send_message = 2131755240;
    public static final int cannot_send_message_reason = 2131755241;
    public static final int cannot_view_slideshow = 2131755242;
    public static final int category_contacts_filter = 2131755244;
    public static final int category_contacts_others = 2131755245;
    public static final int category_manage_contacts = 2131755246;
    public static final int change_duration_activity = 2131755247;
    public static final int change_photo_title = 2131755248;
    public static final int charge_complete = 2131755249;
    public static final int charge_finished = 2131755250;
    public static final int chargging = 2131755251;
    public static final int chat = 2131755252;
    public static final int chat_aim = 2131755253;
    public static final int chat_gtalk = 2131755254;
    public static final int chat_icq = 2131755255;
    public static final int chat_jabber = 2131755256;
    public static final int chat_msn = 2131755257;
    public static final int chat_qq = 2131755258;
    public static final int chat_skype = 2131755259;
    public static final int chat_yahoo = 2131755260;
    public static final int china_mobile = 2131755261;
    public static final int china_telecom = 2131755262;
    public static final int china_unicom = 2131755263;
    public static final int choose_attachment_dialog_title = 2131755264;
    public static final int choose_photo_title = 2131755265;
    public static final int class_0_message_activity = 2131755268;
    public static final int clearCallLogConfirmation = 2131755270;
    public static final int clearCallLogConfirmation_title = 2131755271;
    public static final int clearCallLogProgress_title = 2131755272;
    public static final int clearDefaultHintMsg = 2131755273;
    public static final int clearFrequentsConfirmation = 2131755274;
    public static final int clearFrequentsConfirmation_title = 2131755275;
    public static final int clearFrequentsProgress_title = 2131755276;
    public static final int clear_all_intercerpt_info = 2131755277;
    public static final int clear_all_intercerpt_info_cat = 2131755278;
    public static final int clear_black_list_cat = 0x7f100c40;
    public static final int clear_call_logs_with_contact = 2131755279;
    public static final int clear_call_logs_with_number = 2131755280;
    public static final int clear_call_logs_with_number_title = 2131755281;
    public static final int clear_default = 2131755282;
    public static final int cloud_report_url = 2131755287;
    public static final int comfirm_download_mms = 2131755290;
    public static final int common_last_name_prefixes = 2131755291;
    public static final int common_name_conjunctions = 2131755292;
    public static final int common_name_prefixes = 2131755293;
    public static final int common_name_suffixes = 2131755294;
    public static final int compressing = 2131755299;
    public static final int config_datause_iface = 2131755300;
    public static final int config_default_dns_server = 2131755301;
    public static final int config_prohibited_phone_number_regexp = 2131755302;
    public static final int config_useragentprofile_url = 2131755303;
    public static final int config_wimaxManagerClassname = 2131755304;
    public static final int config_wimaxNativeLibLocation = 2131755305;
    public static final int config_wimaxServiceClassname = 2131755306;
    public static final int config_wimaxServiceJarLocation = 2131755307;
    public static final int config_wimaxStateTrackerClassname = 2131755308;
    public static final int confirm = 2131755309;
    public static final int confirm_clear_search_text = 2131755310;
    public static final int confirm_clear_search_title = 2131755311;
    public static final int confirm_delete_SIM_message = 2131755312;
    public static final int confirm_delete_all_SIM_messages = 2131755313;
    public static final int confirm_delete_all_conversations = 2131755314;
    public static final int confirm_delete_locked_message = 2131755315;
    public static final int confirm_delete_message = 2131755316;
    public static final int confirm_delete_timing_message = 2131755318;
    public static final int confirm_delete_title = 2131755319;
    public static final int confirm_dialog_title = 2131755321;
    public static final int confirm_mars_as_read = 2131755322;
    public static final int confirm_rate_limit = 2131755323;
    public static final int confirm_slideshow = 2131755324;
    public static final int connections = 2131755328;
    public static final int contactDetailAbout = 2131755330;
    public static final int contactDetailUpdates = 2131755331;
    public static final int contactPickerActivityTitle = 2131755332;
    public static final int contactSavedErrorToast = 2131755333;
    public static final int contactSavedToast = 2131755334;
    public static final int contact_directory_description = 2131755335;
    public static final int contact_editor_prompt_multiple_accounts = 2131755336;
    public static final int contact_list_loading = 2131755337;
    public static final int contact_list_title = 2131755338;
    public static final int contact_phone_number = 2131755339;
    public static final int contact_phone_number_segment = 2131755340;
    public static final int contact_phone_number_tooltip = 2131755341;
    public static final int contact_read_only = 2131755342;
    public static final int contact_status_update_attribution = 2131755343;
    public static final int contact_status_update_attribution_with_date = 2131755344;
    public static final int contactsAllLabel = 2131755345;
    public static final int contactsFavoritesLabel = 2131755346;
    public static final int contactsGroupsLabel = 2131755347;
    public static final int contactsJoinedMessage = 2131755348;
    public static final int contactsList = 2131755349;
    public static final int contactsProfileCenterLabel = 2131755350;
    public static final int contactsYellowPagesLabel = 2131755351;
    public static final int contacts_detail_callog_tab = 2131755352;
    public static final int contacts_detail_contacts_tab = 2131755353;
    public static final int contacts_detail_mms_tab = 2131755354;
    public static final int contacts_notification_finish_content_text = 2131755355;
    public static final int contacts_notification_finish_content_text_2 = 2131755356;
    public static final int contacts_notification_finish_content_text_2_no_merge = 2131755357;
    public static final int contacts_notification_finish_content_text_no_merge = 2131755358;
    public static final int contacts_notification_finish_content_title = 2131755359;
    public static final int contacts_notification_progress_content_text = 2131755360;
    public static final int contacts_notification_progress_content_title = 2131755361;
    public static final int contacts_settings_title = 2131755362;
    public static final int contacts_synchronization = 2131755363;
    public static final int contacts_synchronization_description = 2131755364;
    public static final int context_menu_delete_all_call_logs = 2131755365;
    public static final int context_menu_ip_call = 2131755366;
    public static final int context_menu_options = 2131755367;
    public static final int context_menu_send_message = 2131755368;
    public static final int converting_to_picture_message = 2131755369;
    public static final int converting_to_text_message = 2131755370;
    public static final int copy_email = 2131755371;
    public static final int copy_failed = 2131755372;
    public static final int copy_message_text = 2131755373;
    public static final int copy_number = 2131755374;
    public static final int copy_text = 2131755375;
    public static final int copy_to_phone_successful = 2131755376;
    public static final int copy_to_sdcard = 2131755377;
    public static final int copy_to_sdcard_successful = 2131755378;
    public static final int copy_to_sim = 2131755379;
    public static final int copy_to_sim_failed = 2131755380;
    public static final int copy_to_sim_name = 2131755381;
    public static final int copy_to_sim_success = 2131755382;
    public static final int createContactShortcutSuccessful = 2131755383;
    public static final int create_group_dialog_title = 2131755384;
    public static final int create_group_item_label = 2131755385;
    public static final int create_new_contact = 2131755386;
    public static final int cur_intercept_mode = 2131755387;
    public static final int customLabelPickerTitle = 2131755389;
    public static final int custom_input_title = 2131755390;
    public static final int custom_list_filter = 2131755391;
    public static final int custom_ringtone_picker = 2131755392;
    public static final int custom_setting_black = 2131755393;
    public static final int custom_setting_contact_msg = 2131755394;
    public static final int custom_setting_contact_phone = 2131755395;
    public static final int custom_setting_stranger_msg = 2131755396;
    public static final int custom_setting_stranger_phone = 2131755397;
    public static final int custom_setting_white = 2131755398;
    public static final int data_sms_msg = 2131755399;
    public static final int date_picker_dialog_title = 2131755400;
    public static final int date_time_done = 2131755401;
    public static final int date_time_set = 2131755402;
    public static final int date_year_toggle = 2131755403;
    public static final int db_err = 2131755405;
    public static final int debug_dump_database_message = 2131755406;
    public static final int debug_dump_delete_button = 2131755407;
    public static final int debug_dump_email_body = 2131755408;
    public static final int debug_dump_email_sender_picker = 2131755409;
    public static final int debug_dump_email_subject = 2131755410;
    public static final int debug_dump_start_button = 2131755411;
    public static final int debug_dump_title = 2131755412;
    public static final int default_account_name = 2131755413;
    public static final int default_city = 2131755414;
    public static final int default_directory = 2131755415;
    public static final int default_mms_set_msg = 2131755416;
    public static final int default_mms_set_title = 2131755417;
    public static final int default_sms_priority_value = 2131755423;
    public static final int default_wallpaper_component = 2131755424;
    public static final int defavorite_message = 2131755425;
    public static final int defraud_msg = 2131755426;
    public static final int del_suc = 2131755427;
    public static final int delete = 2131755428;
    public static final int deleteConfirmation = 2131755429;
    public static final int deleteConfirmation_title = 2131755430;
    public static final int delete_date = 2131755433;
    public static final int delete_group_dialog_message = 2131755437;
    public static final int delete_group_dialog_title = 2131755438;
    public static final int delete_message = 2131755439;
    public static final int delete_phone_label = 2131755440;
    public static final int delete_progress_format_progress = 2131755441;
    public static final int delete_progress_msg = 2131755442;
    public static final int delete_template_sms = 2131755443;
    public static final int delete_unlocked = 2131755444;
    public static final int deleting = 2131755450;
    /**
     * deleting_conv and deleting_msg both come from the high range, 2131757035 and 2131757036,
     * while the surrounding deleting field is 2131755450. Treat IDs as opaque keys and not as
     * positions.
     */
    public static final int deleting_conv = 2131757035;
    public static final int deleting_msg = 2131757036;
    public static final int delivered_label = 2131755452;
    public static final int delivery_header_title = 2131755453;
    public static final int delivery_report_activity = 2131755454;
    public static final int delivery_toast_body = 2131755455;
    public static final int deny_btn_text = 2131755456;
    public static final int description_add_contact = 2131755457;
    public static final int description_call = 2131755458;
    public static final int description_call_log_play_button = 2131755459;
    public static final int description_delete_button = 2131755460;
    public static final int description_dial_phone_number = 2131755461;
    public static final int description_image_button_eight = 2131755462;
    public static final int description_image_button_five = 2131755463;
    public static final int description_image_button_four = 2131755464;
    public static final int description_image_button_nine = 2131755465;
    public static final int description_image_button_one = 2131755466;
    public static final int description_image_button_pound = 2131755467;
    public static final int description_image_button_seven = 2131755468;
    public static final int description_image_button_six = 2131755469;
    public static final int description_image_button_star = 2131755470;
    public static final int description_image_button_three = 2131755471;
    public static final int description_image_button_two = 2131755472;
    public static final int description_image_button_zero = 2131755473;
    public static final int description_minus_button = 2131755474;
    public static final int description_quick_contact_for = 2131755475;
    public static final int description_send_message = 2131755476;
    public static final int description_send_text_message = 2131755477;
    public static final int description_star = 2131755478;
    public static final int description_view_contact = 2131755479;
    public static final int description_view_contact_detail = 2131755480;
    public static final int detail_address = 2131755492;
    public static final int detail_number = 2131755494;
    public static final int detail_title = 2131755495;
    public static final int dial_send_message = 2131755496;
    public static final int dial_tip = 2131755497;
    public static final int dial_to_yellowpages = 2131755498;
    public static final int dialerIconLabel = 2131755499;
    public static final int dialer_smart_cate_calls = 2131755500;
    public static final int dialer_smart_cate_contacts = 2131755501;
    public static final int dialer_smart_cate_yellow = 2131755502;
    public static final int dialing_assistant = 2131755503;
    public static final int dialing_assistant_description = 2131755504;
    public static final int dialog_delete_contact_account_cancel = 2131755505;
    public static final int dialog_delete_contact_account_del = 2131755506;
    public static final int dialog_delete_contact_account_title = 2131755507;
    public static final int dialog_new_contact_account = 2131755509;
    public static final int dialog_new_group_account = 2131755510;
    public static final int dialog_ok_btn = 2131755511;
    public static final int dialog_phone_call_prohibited_message = 2131755512;
    public static final int dialog_sync_add = 2131755513;
    public static final int dialog_voicemail_not_ready_message = 2131755514;
    public static final int dialog_voicemail_not_ready_title = 2131755515;
    public static final int dianxin_db_already_updated = 2131755516;
    public static final int dianxin_db_update_fail = 2131755517;
    public static final int dianxin_db_update_success = 2131755518;
    public static final int directory_search_label = 2131755519;
    public static final int disable_notifications_dialog_message = 2131755520;
    public static final int discard_message = 2131755521;
    public static final int discard_message_reason = 2131755522;
    public static final int discard_slideshow = 2131755523;
    public static final int display_all_contacts = 2131755524;
    public static final int display_more_groups = 2131755525;
    public static final int display_options_sort_by_family_name = 2131755526;
    public static final int display_options_sort_by_given_name = 2131755527;
    public static final int display_options_sort_list_by = 2131755528;
    public static final int display_options_view_family_name_first = 2131755529;
    public static final int display_options_view_given_name_first = 2131755530;
    public static final int display_options_view_names_as = 2131755531;
    public static final int display_ungrouped = 2131755532;
    public static final int display_warn_remove_ungrouped = 2131755533;
    public static final int dl_failure_notification = 2131755534;
    public static final int done = 2131755536;
    public static final int download = 2131755537;
    public static final int download_later = 2131755542;
    public static final int draft_separator = 2131755564;
    public static final int draft_text = 2131755565;
    public static final int duration_not_a_number = 2131755567;
    public static final int duration_sec = 2131755568;
    public static final int duration_selector_title = 2131755569;
    public static final int duration_zero = 2131755570;
    public static final int dynamic_perm_dialog_msg = 2131755574;
    public static final int dynamic_perm_popup_dialog_title = 2131755575;
    public static final int edit = 2131755576;
    public static final int editContactDescription = 2131755577;
    public static final int editGroupEmptyNoContacts = 2131755578;
    public static final int editNewGroupEmptyNoContacts = 2131755579;
    public static final int edit_contact = 2131755580;
    public static final int edit_date = 2131755581;
    public static final int edit_slide_activity = 2131755582;
    public static final int edit_slideshow_activity = 2131755583;
    public static final int elapsed_time_long_format_h_mm_ss = 2131755593;
    /**
     * The two ellipsis fields are also in the high range, 2131757037 and 2131757038. They are not
     * next to email at 2131755594 in number.
     */
    public static final int ellipsis = 2131757037;
    public static final int ellipsis_two_dots = 2131757038;
    public static final int email = 2131755594;
    public static final int emailLabelsGroup = 2131755595;
    public static final int emailLabelsGroup_kind_title = 2131755596;
    public static final int emailTypeCustom = 2131755597;
    public static final int emailTypeHome = 2131755598;
    public static final int emailTypeMobile = 2131755599;
    public static final int emailTypeOther = 2131755600;
    public static final int emailTypeWork = 2131755601;
    public static final int email_custom = 2131755602;
    public static final int email_home = 2131755603;
    public static final int email_mobile = 2131755604;
    public static final int email_other = 2131755605;
    public static final int email_work = 2131755606;
    public static final int emergency_calls_only = 2131757039;
    public static final int emergencycall = 2131755607;
    public static final int emptyGroup = 2131755608;
    public static final int empty_favorite_message_list = 2131755609;
    public static final int empty_message_list = 2131755610;
    public static final int enter_contact_name = 2131755612;
    public static final int enumeration_comma = 2131755613;
    public static final int error_code_label = 2131755614;
    public static final int error_state = 2131755615;
    public static final int error_state_text = 2131755616;
    public static final int eventLabelsGroup = 2131755617;
    public static final int eventTypeAnniversary = 2131755618;
    public static final int eventTypeBirthday = 2131755619;
    public static final int eventTypeCustom = 2131755620;
    public static final int eventTypeLunarBirthday = 2131755621;
    public static final int eventTypeOther = 2131755622;
    public static final int event_edit_field_hint_text = 2131755623;
    public static final int exceed_message_size_limitation = 2131755624;
    public static final int expand_collapse_name_fields_description = 2131755625;
    public static final int expire_on = 2131755626;
    public static final int external_profile_title = 2131755627;
    public static final int external_sd = 2131755628;
    public static final int fail_add_to_black_list = 2131755629;
    public static final int fail_add_to_vip_list = 2131755630;
    public static final int failed_to_add_media = 2131755631;
    public static final int failed_to_resize_image = 2131755632;
    public static final int failure_detail_title = 2131755633;
    public static final int favoritesFrequentCalled = 2131755634;
    public static final int favoritesFrequentContacted = 2131755635;
    public static final int fdn_check_failure = 2131755636;
    public static final int fix_number_too_long = 2131755638;
    public static final int footbar_loading_more = 2131755654;
    public static final int footbar_pullup_loading = 2131755655;
    public static final int footbar_release_loading = 2131755656;
    public static final int force_close = 2131755657;
    public static final int forward_favorite_message = 2131755658;
    public static final int forward_prefix = 2131755659;
    public static final int frequentList = 2131755665;
    public static final int from_label = 2131755666;
    public static final int full_name = 2131755667;
    public static final int ghostData_company = 2131755671;
    public static final int ghostData_phone = 2131755672;
    public static final int ghostData_title = 2131755673;
    public static final int global_action_reboot = 2131755674;
    public static final int global_action_screenshot = 2131755675;
    public static final int global_actions_toggle_airplane_mode = 2131755676;
    public static final int global_actions_toggle_airplane_mode_off = 2131755677;
    public static final int groupList = 2131755679;
    public static final int groupName = 2131755680;
    public static final int groupSavedErrorToast = 2131755681;
    public static final int groupSavedToast = 2131755682;
    public static final int group_button_add_more = 2131755684;
    public static final int group_detail_remove_item = 2131755685;
    public static final int group_edit_field_hint_text = 2131755686;
    public static final int group_edit_field_hint_title = 2131755687;
    public static final int group_expand = 2131755688;
    /**
     * group_name_hint, 2131757040, is out of step with the group fields around it, which are in
     * the 2131755684 to 2131755689 range.
     */
    public static final int group_name_hint = 2131757040;
    public static final int group_read_only = 2131755689;
    public static final int groupsLabel = 2131755692;
    public static final int gsm_alphabet_default_charset = 2131755693;
    public static final int harass_delelte = 2131755706;
    public static final int harass_intercept_update_info = 2131755707;
    public static final int harass_into_black = 2131755708;
    public static final int harass_into_black_hint = 2131755709;
    public static final int harass_into_inbox_hint = 2131755710;
    public static final int harass_into_white = 2131755711;
    public static final int harass_into_white_hint = 2131755712;
    public static final int harass_out_black = 2131755713;
    public static final int harass_out_black_hint = 2131755714;
    public static final int harass_out_white = 2131755715;
    public static final int harass_out_white_hint = 2131755716;
    public static final int harass_phone = 2131755717;
    public static final int harass_restore = 2131755718;
    public static final int has_draft = 2131755719;
    public static final int has_invalid_recipient = 2131755720;
    public static final int help_url_people_add = 2131755726;
    public static final int help_url_people_edit = 2131755727;
    public static final int hidden_sender_address = 2131755729;
    public static final int hint_delete_template_sms = 2131755731;
    public static final int hint_findContacts = 2131755732;
    public static final int hint_input_template_sms = 2131755733;
    public static final int hot_keywords = 2131757041;
    public static final int imLabelsGroup = 2131755738;
    public static final int imProtocolAim = 2131755739;
    public static final int imProtocolCustom = 2131755740;
    public static final int imProtocolGoogleTalk = 2131755741;
    public static final int imProtocolIcq = 2131755742;
    public static final int imProtocolJabber = 2131755743;
    public static final int imProtocolMsn = 2131755744;
    public static final int imProtocolNetMeeting = 2131755745;
    public static final int imProtocolQq = 2131755746;
    public static final int imProtocolSkype = 2131755747;
    public static final int imProtocolYahoo = 2131755748;
    public static final int imTypeCustom = 2131755749;
    public static final int imTypeHome = 2131755750;
    public static final int imTypeOther = 2131755751;
    public static final int imTypeWork = 2131755752;
    public static final int imei = 2131755754;
    public static final int imei_invalid_message = 2131755755;
    public static final int import_cancel = 2131755756;
    public static final int import_export_title = 2131755757;
    public static final int import_ok = 2131755758;
    public static final int importing_contacts = 2131755759;
    public static final int incoming_logo_name = 2131755760;
    public static final int init_contacts_setting_guide_title = 2131755761;
    public static final int inline_subject = 2131755762;
    public static final int input_phone_number_size = 2131755763;
    public static final int input_white_list = 2131755764;
    public static final int insertContactDescription = 2131755765;
    public static final int inter_mode = 2131755767;
    public static final int inter_mode_desc = 2131755768;
    public static final int intercept_call = 2131755769;
    public static final int intercept_call_sms = 2131755770;
    public static final int intercept_mode = 2131755771;
    public static final int intercept_mode_phone = 2131755772;
    public static final int intercept_mode_sms = 2131755773;
    public static final int intercept_ring_reply_sound = 2131755774;
    public static final int intercept_ring_reply_sound_title = 2131755775;
    public static final int intercept_ring_reply_sound_title_sub0 = 2131755776;
    public static final int intercept_ring_reply_sound_title_sub1 = 2131755777;
    public static final int intercept_setting = 2131755778;
    public static final int intercept_sms = 2131755779;
    public static final int intercept_warning = 2131755780;
    public static final int intercerpt_records_empty = 2131755781;
    public static final int internal_sd = 2131755782;
    public static final int invalidContactMessage = 2131755784;
    /**
     * invalidPin, 2131757042, is out of order with the invalidPin* and invalidPuk* fields around
     * it, which run from 2131755785 to 2131755789.
     */
    public static final int invalidPin = 2131757042;
    public static final int invalidPinOneRemainTime = 2131755785;
    public static final int invalidPinRemainTime = 2131755786;
    public static final int invalidPuk = 2131755787;
    public static final int invalidPuk_noremaintime = 2131755788;
    public static final int invalidPuk_one = 2131755789;
    public static final int invalid_destination = 2131755790;
    public static final int invalid_recipient_message = 2131755791;
    public static final int ip_call_title = 2131755793;
    public static final int ip_call_title2 = 2131755794;
    public static final int ip_dial = 2131755795;
    public static final int item_black_title_area = 2131755796;
    public static final int item_black_title_num = 2131755797;
    public static final int item_black_title_num_seg = 2131755798;
    public static final int keyguard_password_wrong_pin_code = 2131755802;
    public static final int keyguard_password_wrong_pin_code_no_remain_time = 2131755803;
    public static final int keyguard_password_wrong_pin_code_one = 2131755804;
    public static final int kilobyte = 2131755805;
    public static final int label_cloud = 2131755806;
    public static final int label_description_ad = 2131755807;
    public static final int label_description_agent = 2131755808;
    public static final int label_description_defaud = 2131755809;
    public static final int label_description_deliver = 2131755810;
    public static final int label_description_finance = 2131755811;
    public static final int label_description_food = 2131755812;
    public static final int label_description_harass = 2131755813;
    public static final int label_description_hunter = 2131755814;
    public static final int label_description_insurance = 2131755815;
    public static final int label_description_more = 2131755816;
    public static final int label_description_new = 2131755817;
    public static final int label_local = 2131755818;
    public static final int label_notes = 2131755819;
    public static final int label_remark = 2131755820;
    public static final int label_sip_address = 2131755821;
    public static final int launcherDialer = 2131755823;
    public static final int layout_bottom = 2131755824;
    public static final int layout_selector_title = 2131755825;
    public static final int layout_top = 2131755826;
    public static final int left = 2131755827;
    public static final int left_right_slip = 2131755828;
    public static final int listAllContactsInAccount = 2131755833;
    public static final int listCustomView = 2131755834;
    public static final int listEmptyContacts = 2131755835;
    public static final int listEmptyGroups = 2131755836;
    public static final int listFoundAllContactsZero = 2131755837;
    public static final int listSingleContact = 2131755838;
    public static final int listTotalAllContactsZero = 2131755839;
    public static final int listTotalAllContactsZeroStarred = 2131755840;
    public static final int list_filter_all_accounts = 2131755841;
    public static final int list_filter_all_starred = 2131755842;
    public static final int list_filter_custom = 2131755843;
    public static final int list_filter_customize = 2131755844;
    public static final int list_filter_phones = 2131755845;
    public static final int list_filter_single = 2131755846;
    public static final int list_loading = 2131755847;
    public static final int load_complete = 2131755848;
    public static final int load_message_failed = 2131755849;
    public static final int load_more_message = 2131755850;
    public static final int loading_conversations = 2131755852;
    public static final int loading_message = 2131755853;
    public static final int loading_sim_contacts_finish_toast = 2131755854;
    public static final int loading_sim_contacts_has_no_data = 2131755855;
    public static final int loading_sim_contacts_toast = 2131755856;
    public static final int local_invisible_directory = 2131755857;
    public static final int local_profile_title = 2131755858;
    public static final int local_search_contact_count = 2131755859;
    public static final int local_search_label = 2131755860;
    public static final int location_failed = 2131755862;
    public static final int location_locating = 2131755863;
    public static final int location_no_provider = 2131755864;
    public static final int location_out_of_service = 2131755865;
    public static final int location_tip_title = 2131755866;
    public static final int lockscreen_carrier_default = 2131757043;
    public static final int lockscreen_interpretation = 2131755869;
    public static final int lockscreen_low_battery = 2131757044;
    public static final int lockscreen_missing_sim_message_short = 2131757045;
    public static final int lockscreen_plugged_in = 2131755870;
    public static final int lockscreen_statusbar_msg = 2131755871;
    public static final int lockscreen_statusbar_title = 2131755872;
    public static final int lockscreen_voiceprint_interpretation = 2131755873;
    public static final int low_battery_dialog_desc = 2131755874;
    public static final int low_battery_dialog_tips = 2131755875;
    public static final int low_battery_dialog_title = 2131755876;
    public static final int low_battery_toast = 2131755877;
    public static final int low_memory = 2131755878;
    public static final int lunar_chushi = 2131755879;
    public static final int lunar_day = 2131755880;
    public static final int lunar_ershi = 2131755881;
    public static final int lunar_leap = 2131755882;
    public static final int lunar_month = 2131755883;
    public static final int lunar_sanshi = 2131755884;
    public static final int lunar_year = 2131755885;
    public static final int make_primary = 2131755886;
    public static final int manage_sim_messages = 2131755887;
    public static final int manual_update_progress = 2131755888;
    public static final int map_custom = 2131755889;
    public static final int map_home = 2131755890;
    public static final int map_other = 2131755891;
    public static final int map_work = 2131755892;
    public static final int mark_read = 2131755893;
    public static final int meid = 2131755895;
    public static final int menu_accounts = 2131755898;
    public static final int menu_action_cancel = 2131755899;
    public static final int menu_action_done = 2131755900;
    public static final int menu_addStar = 2131755902;
    public static final int menu_addStarContact = 2131755903;
    public static final int menu_add_address_to_contacts = 2131755904;
    public static final int menu_add_to_contacts = 2131755905;
    public static final int menu_all_contacts = 2131755907;
    public static final int menu_call = 2131755909;
    public static final int menu_callNumber = 2131755910;
    public static final int menu_call_detail_add_to_black_list = 2131755911;
    public static final int menu_call_detail_report_offense_number = 2131755912;
    public static final int menu_call_settings_text = 2131755913;
    public static final int menu_cancel = 2131755914;
    public static final int menu_cancel_top = 2131755915;
    public static final int menu_card_capacity = 2131755916;
    public static final int menu_clear_frequents = 2131755917;
    public static final int menu_confirm = 2131755920;
    public static final int menu_confirm_to_delete = 2131755921;
    public static final int menu_contacts_filter = 2131755922;
    public static final int menu_contacts_settings_text = 2131755923;
    public static final int menu_copyContact = 2131755924;
    public static final int menu_create_contact_shortcut = 2131755925;
    public static final int menu_debug_dump = 2131755926;
    public static final int menu_delete = 2131755927;
    public static final int menu_deleteContact = 2131755928;
    public static final int menu_deleteGroup = 2131755929;
    public static final int menu_delete_all = 2131755930;
    public static final int menu_delete_contacts = 2131755931;
    public static final int menu_delete_conv = 2131755932;
    public static final int menu_delete_messages = 2131755933;
    public static final int menu_dial = 2131755934;
    public static final int menu_discard = 2131755935;
    public static final int menu_doNotSave = 2131755936;
    public static final int menu_done = 2131755937;
    public static final int menu_edit = 2131755938;
    public static final int menu_editContact = 2131755939;
    public static final int menu_editGroup = 2131755940;
    public static final int menu_export_database = 2131755941;
    public static final int menu_filter_call_log = 2131755942;
    public static final int menu_forward = 2131755943;
    public static final int menu_help = 2131755945;
    public static final int menu_import_export = 2131755948;
    public static final int menu_insert_smiley = 2131755950;
    public static final int menu_joinAggregate = 2131755951;
    public static final int menu_lock = 2131755960;
    public static final int menu_mms_settings_text = 2131755963;
    public static final int menu_newContact = 2131755964;
    public static final int menu_new_contact_action_bar = 2131755965;
    public static final int menu_new_create_contact = 2131755966;
    public static final int menu_new_group_action_bar = 2131755968;
    public static final int menu_preferences = 2131755969;
    public static final int menu_removeStar = 2131755970;
    public static final int menu_remove_call_logs = 2131755971;
    public static final int menu_remove_repeatcontacts = 2131755972;
    public static final int menu_resend = 2131755973;
    public static final int menu_search = 2131755974;
    public static final int menu_select_all_calllogs = 2131755975;
    public static final int menu_select_none_calllogs = 2131755976;
    public static final int menu_set_ring_tone = 2131755977;
    public static final int menu_set_to_top = 2131755978;
    public static final int menu_settings = 2131755979;
    public static final int menu_share = 2131755980;
    public static final int menu_splitAggregate = 2131755981;
    public static final int menu_sync_remove = 2131755982;
    public static final int menu_title_dial_with_simcard_name = 2131755984;
    public static final int menu_unlock = 2131755985;
    public static final int menu_view_contact = 2131755986;
    public static final int message_class_label = 2131755988;
    public static final int message_count_format = 2131755989;
    public static final int message_count_notification = 2131755990;
    public static final int message_delivered = 2131757046;
    public static final int message_details_title = 2131755991;
    public static final int message_download_failed_title = 2131755992;
    public static final int message_failed_body = 2131755993;
    public static final int message_label = 2131755994;
    public static final int message_myself = 2131755995;
    public static final int message_options = 2131755996;
    public static final int message_queued = 2131755997;
    public static final int message_saved_as_draft = 2131755998;
    public static final int message_send_failed_title = 2131755999;
    public static final int message_send_read_report = 2131756000;
    public static final int message_size_label = 2131756001;
    public static final int message_too_big_for_video = 2131756002;
    public static final int message_type_label = 2131756003;
    public static final int message_use_network = 2131756004;
    public static final int messagelist_sender_self = 2131756005;
    public static final int missing_name = 2131756006;
    public static final int mms_app_label = 2131756007;
    public static final int mms_cannot_add_timing = 2131756008;
    public static final int mms_content = 2131756009;
    public static final int mms_damaged = 2131756010;
    public static final int mms_delivery_toast_body = 2131756011;
    public static final int mms_notification = 2131756012;
    public static final int mode_name_normal = 2131756013;
    public static final int mode_name_super = 2131756014;
    public static final int more_string = 2131756016;
    public static final int move_down = 2131756019;
    public static final int move_up = 2131756020;
    public static final int msg_id_err = 2131756021;
    public static final int msg_num_err = 2131756022;
    public static final int mul_delete_confirm_message = 2131756023;
    public static final int multi_operate = 2131756024;
    public static final int multi_send_not_add_message = 2131756025;
    public static final int multi_send_not_all_add = 2131756026;
    public static final int multichoice_confirmation_message_copy = 2131756027;
    public static final int multichoice_confirmation_message_delete = 2131756028;
    public static final int multichoice_confirmation_title_copy = 2131756029;
    public static final int multichoice_confirmation_title_delete = 2131756030;
    public static final int multimedia_message = 2131756031;
    public static final int multimedia_notification = 2131756032;
    public static final int multimsg = 2131756033;
    public static final int multimsg_title = 2131756034;
    public static final int multimsg_tooltip = 2131756035;
    public static final int multipleContactDeleteConfirmation = 2131756036;
    public static final int nameLabelsGroup = 2131756037;
    public static final int name_family = 2131756038;
    public static final int name_given = 2131756039;
    public static final int name_middle = 2131756040;
    public static final int name_phonetic = 2131756041;
    public static final int name_phonetic_family = 2131756042;
    public static final int name_phonetic_given = 2131756043;
    public static final int name_phonetic_middle = 2131756044;
    public static final int name_prefix = 2131756045;
    public static final int name_suffix = 2131756046;
    public static final int name_too_long = 2131756047;
    public static final int ne_air_plane = 2131756048;
    public static final int ne_cancel = 2131756049;
    public static final int ne_mobile_data = 2131756050;
    public static final int ne_no_signal = 2131756051;
    public static final int ne_no_sim = 2131756052;
    public static final int ne_ok = 2131756053;
    public static final int ne_payment_warning = 2131756054;
    public static final int ne_roaming = 2131756055;
    public static final int ne_setting = 2131756056;
    public static final int ne_title_1 = 2131756057;
    public static final int ne_unkown = 2131756058;
    public static final int need_remove_attachment = 2131756059;
    public static final int network_exception = 2131756060;
    public static final int network_invalid = 2131756061;
    public static final int new_message = 2131756062;
    public static final int new_mms = 2131756063;
    public static final int nicknameLabelsGroup = 2131756067;
    public static final int no = 2131756068;
    public static final int noContacts = 2131756069;
    public static final int noContactsHelpText = 2131756070;
    public static final int noContactsHelpTextForCreateShortcut = 2131756071;
    public static final int noContactsHelpTextWithSync = 2131756072;
    public static final int noContactsHelpTextWithSyncForCreateShortcut = 2131756073;
    public static final int noContactsNoSimHelpText = 2131756074;
    public static final int noContactsNoSimHelpTextWithSync = 2131756075;
    public static final int noContactsWithPhoneNumbers = 2131756076;
    public static final int noFavoritesHelpText = 2131756077;
    public static final int noGroups = 2131756078;
    public static final int noMatchingContacts = 2131756079;
    public static final int no_account_prompt = 2131756080;
    public static final int no_activity_found = 2131756081;
    public static final int no_address_to_call = 2131756082;
    public static final int no_address_to_reply = 2131756083;
    public static final int no_black_history = 2131756084;
    public static final int no_black_sms = 2131756085;
    public static final int no_call_history = 2131756086;
    public static final int no_contact = 2131756087;
    public static final int no_contact_details = 2131756088;
    public static final int no_contacts_selected = 2131756089;
    public static final int no_sim_card = 2131756090;
    public static final int no_sms = 2131756091;
    public static final int no_subject = 2131756092;
    public static final int no_subject_view = 2131756093;
    public static final int nodisplay_sim = 2131756095;
    public static final int nodisplay_sim1 = 2131756096;
    public static final int nodisplay_sim1_contact = 2131756097;
    public static final int nodisplay_sim2 = 2131756098;
    public static final int nodisplay_sim2_contact = 2131756099;
    public static final int nodisplay_sim_contact = 2131756100;
    public static final int not_setting = 2131756101;
    public static final int notification_conversations = 2131756102;
    public static final int notification_failed_multiple = 2131756103;
    public static final int notification_failed_multiple_title = 2131756104;
    public static final int notification_separator = 2131756105;
    public static final int notifier_cancel_copy_title = 2131756107;
    public static final int notifier_cancel_delete_title = 2131756108;
    public static final int notifier_fail_copy_title = 2131756109;
    public static final int notifier_fail_delete_title = 2131756110;
    public static final int notifier_failure_by_sim_full = 2131756111;
    public static final int notifier_failure_sim_notready = 2131756112;
    public static final int notifier_finish_copy_content = 2131756113;
    public static final int notifier_finish_copy_title = 2131756114;
    public static final int notifier_finish_delete_content = 2131756115;
    public static final int notifier_finish_delete_title = 2131756116;
    public static final int notifier_multichoice_process_report = 2131756117;
    public static final int notifier_progress__copy_will_start_message = 2131756118;
    public static final int notifier_progress__delete_will_start_message = 2131756119;
    public static final int notifier_progress_copy_description = 2131756120;
    public static final int notifier_progress_copy_message = 2131756121;
    public static final int notifier_progress_delete_description = 2131756122;
    public static final int notifier_progress_delete_message = 2131756123;
    public static final int num_intercept = 2131756124;
    public static final int num_intercept_title = 2131756125;
    public static final int num_intercept_title_input = 2131756126;
    public static final int num_segment_intercept = 2131756127;
    public static final int num_segment_intercept_title = 2131756128;
    public static final int num_segment_intercept_title_input = 2131756129;
    public static final int num_title_input = 2131756130;
    public static final int number_not_null = 2131756131;
    public static final int number_too_long = 2131756132;
    public static final int ok = 2131756133;
    public static final int one_touch_dialing = 2131756134;
    public static final int one_touch_dialing_descrpiton = 2131756135;
    public static final int open_keyboard_to_compose_message = 2131756138;
    public static final int open_url_err = 2131756139;
    public static final int orgTypeCustom = 2131756153;
    public static final int orgTypeOther = 2131756154;
    public static final int orgTypeWork = 2131756155;
    public static final int organizationLabelsGroup = 2131756156;
    public static final int organization_company_and_title = 2131756157;
    public static final int other_way = 2131756158;
    public static final int over = 2131756160;
    public static final int payphone = 2131756161;
    public static final int people_contact = 2131756163;
    public static final int percentage = 2131756165;
    public static final int permission_call_phone_message = 2131756168;
    public static final int permission_confirm_deny = 2131756169;
    public static final int permission_confirm_grant = 2131756170;
    public static final int permission_dangrous_warning = 2131756171;
    public static final int permission_desc_message = 2131756172;
    public static final int permission_desc_mms = 2131756173;
    public static final int permission_desc_phone = 2131756174;
    public static final int permission_dialog_button_ok = 2131756175;
    public static final int permission_dialog_title = 2131756176;
    public static final int permission_prompt = 2131756177;
    public static final int permission_send_sms_message = 2131756178;
    public static final int permission_settings = 2131756179;
    public static final int permission_statusbar_ignore = 2131756180;
    public static final int permission_statusbar_show = 2131756181;
    public static final int permission_toast_deny = 2131756182;
    public static final int permission_toast_eliminated = 2131756183;
    public static final int permit_btn_text = 2131756184;
    public static final int phoneLabelsGroup = 2131756187;
    public static final int phoneTypeAssistant = 2131756188;
    public static final int phoneTypeCallback = 2131756189;
    public static final int phoneTypeCar = 2131756190;
    public static final int phoneTypeCompanyMain = 2131756191;
    public static final int phoneTypeCustom = 2131756192;
    public static final int phoneTypeFaxHome = 2131756193;
    public static final int phoneTypeFaxWork = 2131756194;
    public static final int phoneTypeHome = 2131756195;
    public static final int phoneTypeIsdn = 2131756196;
    public static final int phoneTypeMain = 2131756197;
    public static final int phoneTypeMms = 2131756198;
    public static final int phoneTypeMobile = 2131756199;
    public static final int phoneTypeOther = 2131756200;
    public static final int phoneTypeOtherFax = 2131756201;
    public static final int phoneTypePager = 2131756202;
    public static final int phoneTypeRadio = 2131756203;
    public static final int phoneTypeTelex = 2131756204;
    public static final int phoneTypeTtyTdd = 2131756205;
    public static final int phoneTypeWork = 2131756206;
    public static final int phoneTypeWorkMobile = 2131756207;
    public static final int phoneTypeWorkPager = 2131756208;
    public static final int phone_call_info_msg = 2131756209;
    public static final int phone_incoming = 2131756210;
    public static final int phone_log_title = 2131756211;
    public static final int phone_must_hint = 2131756212;
    public static final int phone_not_must_hint = 2131756213;
    public static final int phone_number_loc = 2131756214;
    public static final int phone_number_loc_query_failed = 2131756215;
    public static final int phone_number_taged_by = 2131756216;
    public static final int phone_number_unkownn = 2131756217;
    public static final int phone_outcall = 2131756218;
    public static final int phone_sms_info_msg = 2131756219;
    public static final int phone_unanwser = 2131756220;
    public static final int phonelabel_harass = 2131756221;
    public static final int phonelabel_smskeyword_autoupdate_btn_info = 2131756222;
    public static final int phonelabel_update_btn_info = 2131756223;
    public static final int phonelabel_update_hint_btn_info = 2131756224;
    public static final int phonelabel_update_notification_text = 2131756225;
    public static final int phonelabel_update_notification_title = 2131756226;
    public static final int phonelabel_useful = 2131756227;
    public static final int phonelabel_version_already_update = 2131756228;
    public static final int phonelabel_version_need_update = 2131756229;
    public static final int phonenumber_tagging = 2131756230;
    public static final int photoPickerNotFoundText = 2131756231;
    public static final int pick_new_photo = 2131756232;
    public static final int pick_photo = 2131756233;
    public static final int pick_too_many_recipients = 2131756234;
    public static final int pickerNewContactHeader = 2131756235;
    public static final int pickerNewContactText = 2131756236;
    public static final int pin_dialog_title = 2131756237;
    public static final int play = 2131756239;
    public static final int plugin_description = 2131756240;
    public static final int plugin_disable = 2131756241;
    public static final int plugin_disabled = 2131756242;
    public static final int plugin_enable = 2131756243;
    public static final int plugin_enabled = 2131756244;
    public static final int plugin_header_title = 2131756245;
    public static final int plugin_manage_text = 2131756246;
    public static final int plugin_manager = 2131756247;
    public static final int plugin_usage = 2131756248;
    public static final int policy_name_battery_low = 2131756249;
    public static final int policy_name_screen_off = 2131756250;
    /**
     * policydesc_setGlobalProxy, 2131757048, is another high-range entry placed among lower IDs.
     */
    public static final int policydesc_setGlobalProxy = 2131757048;
    public static final int popup_cancel_delete = 2131756255;
    public static final int popup_confirm_delete = 2131756256;
    public static final int popup_notice_quick_reply = 2131756257;
    public static final int popup_tip_gif_select = 2131756258;
    public static final int postalLabelsGroup = 2131756259;
    public static final int postalTypeCustom = 2131756260;
    public static final int postalTypeHome = 2131756261;
    public static final int postalTypeOther = 2131756262;
    public static final int postalTypeWork = 2131756263;
    public static final int postal_address = 2131756264;
    public static final int postal_city = 2131756265;
    public static final int postal_country = 2131756266;
    public static final int postal_postcode = 2131756267;
    public static final int postal_region = 2131756268;
    public static final int postal_street = 2131756269;
    public static final int power_off_alarm = 2131756270;
    public static final int power_settings_notification_message = 2131756271;
    public static final int power_settings_notification_title = 2131756272;
    public static final int prefDialogTile_mms_textsize = 2131756273;
    public static final int pref_messages_to_save = 2131756274;
    public static final int pref_mms_display_notification_conversations_summary = 2131756275;
    public static final int pref_mms_display_notification_conversations_title = 2131756276;
    public static final int pref_mms_display_title = 2131756277;
    public static final int pref_mms_settings_title = 2131756278;
    public static final int pref_notification_settings_title = 2131756279;
    public static final int pref_other_category_title = 2131756280;
    public static final int pref_restore_dialog_message = 2131756281;
    public static final int pref_restore_dialog_title = 2131756282;
    public static final int pref_sms_settings_title = 2131756283;
    public static final int pref_summary_display_sim_contacts = 2131756284;
    public static final int pref_summary_manage_sim_messages = 2131756285;
    public static final int pref_summary_mms_auto_retrieval = 2131756286;
    public static final int pref_summary_mms_delivery_reports = 2131756287;
    public static final int pref_summary_mms_read_reports = 2131756288;
    public static final int pref_summary_mms_retrieval_during_roaming = 2131756289;
    public static final int pref_summary_mms_textsize = 2131756290;
    public static final int pref_summary_notification_enabled = 2131756291;
    public static final int pref_summary_set_smsc = 2131756292;
    public static final int pref_summary_sms_delivery_reports = 2131756293;
    public static final int pref_summary_unread_notice_enabled = 2131756294;
    public static final int pref_summary_unread_poweron_screen_enabled = 2131756295;
    public static final int pref_title_display_contacts = 2131756296;
    public static final int pref_title_display_sim_contacts = 2131756297;
    public static final int pref_title_manage_sim_messages = 2131756298;
    public static final int pref_title_mms_auto_retrieval = 2131756299;
    public static final int pref_title_mms_auto_retrieval_sim_related = 2131756300;
    public static final int pref_title_mms_delivery_reports = 2131756301;
    public static final int pref_title_mms_delivery_reports_sim_related = 2131756302;
    public static final int pref_title_mms_expirytime = 2131756303;
    public static final int pref_title_mms_read_reports = 2131756304;
    public static final int pref_title_mms_read_reports_sim_related = 2131756305;
    public static final int pref_title_mms_retrieval_during_roaming = 2131756306;
    public static final int pref_title_mms_retrieval_during_roaming_sim_related = 2131756307;
    public static final int pref_title_mms_textsize = 2131756308;
    public static final int pref_title_notification_enabled = 2131756309;
    public static final int pref_title_others = 2131756310;
    public static final int pref_title_popup_notice_enabled = 2131756311;
    public static final int pref_title_sms_characters_counter = 2131756312;
    public static final int pref_title_sms_default_store_location = 2131756313;
    public static final int pref_title_sms_delivery_reports = 2131756314;
    public static final int pref_title_sms_delivery_reports_sim_related = 2131756315;
    public static final int pref_title_sms_priority = 2131756316;
    public static final int pref_title_sms_priority_dual = 2131756317;
    public static final int pref_title_unread_notice_enabled = 2131756318;
    public static final int pref_title_unread_poweron_screen_enabled = 2131756319;
    public static final int preference_displayOptions = 2131756323;
    public static final int preview = 2131756352;
    public static final int preview_slideshow = 2131756355;
    public static final int priority_high = 2131756356;
    public static final int priority_label = 2131756357;
    public static final int priority_low = 2131756358;
    public static final int priority_normal = 2131756359;
    public static final int private_num = 2131756360;
    public static final int process_account = 2131756361;
    public static final int process_csp = 2131756362;
    public static final int process_provider = 2131756363;
    public static final int process_theme = 2131756364;
    public static final int processing = 2131756365;
    public static final int profile_center_phone_number_local_text = 2131756366;
    public static final int progress_erasing_target = 2131756367;
    public static final int progress_unmounting_target = 2131756368;
    public static final int provider_label = 2131756369;
    public static final int quick_boot_text_info = 2131756373;
    public static final int quick_dial = 2131756374;
    public static final int quick_dial_guide = 2131756375;
    public static final int quickboot_lowbat_poweroff = 2131756376;
    public static final int quickboot_lowbat_schedule_pwonoff = 2131756377;
    public static final int quickboot_poweroff_alarm = 2131756378;
    public static final int quickboot_real_shutdown = 2131756379;
    public static final int quickboot_schedule_pwonoff = 2131756380;
    public static final int quickboot_shutdown_info = 2131756381;
    public static final int quickcontact_missing_app = 2131756382;
    public static final int rate_limit_surpassed = 2131756386;
    public static final int readOnlyContactDeleteConfirmation = 2131756387;
    public static final int readOnlyContactWarning = 2131756388;
    public static final int read_write_all_voicemail_description = 2131756389;
    public static final int read_write_all_voicemail_label = 2131756390;
    public static final int reboot = 2131756391;
    public static final int reboot_confirm = 2131756392;
    public static final int reboot_progress = 2131756393;
    public static final int reboot_reboot = 2131756394;
    public static final int reboot_recovery = 2131756395;
    public static final int received_label = 2131756396;
    public static final int recent = 2131756397;
    public static final int recentCallsIconLabel = 2131756398;
    public static final int recentCalls_addToContact = 2131756399;
    public static final int recentCalls_deleteAll = 2131756400;
    public static final int recentCalls_editNumberBeforeCall = 2131756401;
    public static final int recentCalls_empty = 2131756402;
    public static final int recentCalls_ipCall = 2131756403;
    public static final int recentCalls_trashVoicemail = 2131756404;
    public static final int recent_updates = 2131756405;
    public static final int recipient_label = 2131756406;
    public static final int recipient_tip_content = 2131756407;
    public static final int recipient_tip_title = 2131756408;
    public static final int refresh = 2131756411;
    public static final int refreshing = 2131756412;
    public static final int regional_intercept = 2131756413;
    public static final int regional_intercept_title = 2131756414;
    public static final int regional_intercept_title_input = 2131756415;
    public static final int regional_the_tooltip = 2131756416;
    public static final int regional_the_tooltip_first = 2131756417;
    public static final int regional_tooltip = 2131756418;
    public static final int reject_forever = 2131756419;
    public static final int relationLabelsGroup = 2131756420;
    public static final int relationTypeAssistant = 2131756421;
    public static final int relationTypeBrother = 2131756422;
    public static final int relationTypeChild = 2131756423;
    public static final int relationTypeCustom = 2131756424;
    public static final int relationTypeDomesticPartner = 2131756425;
    public static final int relationTypeFather = 2131756426;
    public static final int relationTypeFriend = 2131756427;
    public static final int relationTypeManager = 2131756428;
    public static final int relationTypeMother = 2131756429;
    public static final int relationTypeParent = 2131756430;
    public static final int relationTypePartner = 2131756431;
    public static final int relationTypeReferredBy = 2131756432;
    public static final int relationTypeRelative = 2131756433;
    public static final int relationTypeSister = 2131756434;
    public static final int relationTypeSpouse = 2131756435;
    public static final int remember_info_text = 2131756436;
    public static final int remember_my_choice = 2131756437;
    public static final int remember_tips_text = 2131756438;
    public static final int remove = 2131756439;
    public static final int removePhoto = 2131756440;
    public static final int remove_black_area_hint = 2131756441;
    public static final int remove_black_hint = 2131756442;
    public static final int remove_black_seg_hint = 2131756443;
    public static final int remove_black_white_hint = 2131756444;
    public static final int remove_black_white_title = 2131756445;
    public static final int remove_music = 2131756447;
    public static final int remove_picture = 2131756448;
    public static final int remove_repeat_contacts_message = 2131756449;
    public static final int remove_slide = 2131756450;
    public static final int remove_text = 2131756451;
    public static final int remove_video = 2131756452;
    public static final int replace_browser_key = 2131756456;
    public static final int replace_browser_value = 2131756457;
    public static final int replace_dolby_key = 2131756458;
    public static final int replace_dolby_value = 2131756459;
    public static final int replace_image = 2131756460;
    public static final int replace_market_key = 2131756461;
    public static final int replace_market_value = 2131756462;
    public static final int replace_reader_key = 2131756463;
    public static final int replace_reader_value = 2131756464;
    public static final int report = 2131756465;
    public static final int report_harass_phone = 2131756466;
    public static final int report_ok = 2131756467;
    public static final int report_spam = 2131756468;
    public static final int report_spam_sms = 2131756469;
    public static final int report_suc = 2131756470;
    public static final int req_type_err = 2131756471;
    public static final int resize_image_error_information = 2131756473;
    public static final int restore_default = 2131756474;
    public static final int restoring = 2131756475;
    public static final int retry_later = 2131756476;
    public static final int retry_now = 2131756477;
    public static final int return_dialpad = 2131756478;
    public static final int right = 2131756479;
    public static final int ring_notify_info = 2131756480;
    public static final int ring_once = 2131756481;
    public static final int ringtone_custom = 2131756482;
    public static final int ringtone_picker_custom_title = 2131756483;
    public static final int ringtone_picker_nothing_selectecd = 2131756484;
    public static final int ringtone_picker_sdcard_busy = 2131756485;
    public static final int ringtone_picker_sdcard_empty = 2131756486;
    public static final int ringtone_picker_sdcard_unmount = 2131756487;
    public static final int ringtone_picker_select_title = 2131756488;
    public static final int ringtone_picker_title = 2131756489;
    public static final int save = 2131756493;
    public static final int save_ringtone = 2131756494;
    public static final int save_to_exist_contact = 2131756495;
    public static final int save_vcard_to_contacts = 2131756496;
    public static final int saved_label = 2131756497;
    public static final int saved_ringtone = 2131756498;
    public static final int saved_ringtone_fail = 2131756499;
    public static final int savingContact = 2131756500;
    public static final int savingDisplayGroups = 2131756501;
    public static final int sdcard_storage_device = 2131756510;
    public static final int search = 2131756511;
    public static final int searchHint = 2131756512;
    public static final int search_baidu_web = 2131756513;
    public static final int search_contact_have_count = 2131756516;
    public static final int search_edit_hint_count = 2131756517;
    public static final int search_edit_hint_counts = 2131756518;
    public static final int search_edit_hint_default = 2131756519;
    public static final int search_empty = 2131756520;
    public static final int search_go = 2131756521;
    public static final int search_hint = 2131756522;
    public static final int search_history = 2131756523;
    public static final int search_results_searching = 2131756524;
    public static final int search_settings_description = 2131756526;
    public static final int searchview_description_clear = 2131756527;
    public static final int searchview_description_query = 2131756528;
    public static final int searchview_description_search = 2131756529;
    public static final int searchview_description_submit = 2131756530;
    public static final int searchview_description_voice = 2131756531;
    public static final int secs = 2131756532;
    public static final int select_all = 2131756533;
    public static final int select_audio = 2131756536;
    public static final int select_bottom_text = 2131756537;
    public static final int select_call_logs = 2131756538;
    public static final int select_conversations = 2131756540;
    public static final int select_different_media = 2131756541;
    public static final int select_item_prompt = 2131756544;
    public static final int select_link_title = 2131756545;
    public static final int select_msg_item_prompt = 2131756546;
    public static final int select_msg_title = 2131756547;
    public static final int select_sim_card = 2131756548;
    public static final int select_top_text = 2131756549;
    public static final int selected_messages = 2131756550;
    public static final int selected_messages_description = 2131756551;
    public static final int selection_contacts = 2131756552;
    public static final int selection_delettion_title = 2131756553;
    public static final int selection_groups = 2131756554;
    public static final int selection_sub_title_if_dismiss = 2131756555;
    public static final int selection_title_if_dismiss = 2131756556;
    public static final int self_mode = 2131756557;
    public static final int self_mode_tooltip = 2131756558;
    public static final int send = 2131756559;
    public static final int send_message_alert_message = 2131756560;
    public static final int send_message_alert_title = 2131756561;
    public static final int send_time = 2131756562;
    public static final int sent_label = 2131756563;
    public static final int separatorJoinAggregateAll = 2131756564;
    public static final int separatorJoinAggregateSuggestions = 2131756565;
    public static final int service_message_not_found = 2131756566;
    public static final int service_network_problem = 2131756567;
    public static final int service_not_activated = 2131756568;
    public static final int set = 2131756569;
    public static final int set_default = 2131756570;
    public static final int set_mms_expirytime = 2131756571;
    public static final int settings_header_title = 2131756575;
    public static final int share_audio_hint = 2131756577;
    public static final int share_error = 2131756580;
    public static final int share_via = 2131756585;
    public static final int sharedUserLabel = 2131756587;
    public static final int shortcutContact = 2131756588;
    public static final int shortcutDialContact = 2131756589;
    public static final int shortcutMessageContact = 2131756590;
    public static final int should_remove_from_blacklist = 2131756597;
    public static final int should_remove_from_viplist = 2131756598;
    public static final int sim1_account_name = 2131756600;
    public static final int sim2_account_name = 2131756601;
    public static final int simContacts_emptyLoading = 2131756602;
    public static final int simContacts_title = 2131756603;
    public static final int simInvalidation = 2131756604;
    public static final int simPhotoSavedErrorToast = 2131756605;
    public static final int sim_account_name = 2131756606;
    public static final int sim_card_is_full_error = 2131756607;
    public static final int sim_copy_to_phone_fail = 2131756608;
    public static final int sim_copy_to_phone_memory = 2131756609;
    public static final int sim_copy_to_phone_success = 2131756610;
    public static final int sim_delete = 2131756611;
    public static final int sim_empty = 2131756612;
    public static final int sim_full_body = 2131756613;
    public static final int sim_full_title = 2131756614;
    public static final int sim_guide_notification_text = 2131756615;
    public static final int sim_guide_notification_title = 2131756616;
    public static final int sim_manage_messages_title = 2131756617;
    public static final int sim_number_not_empty_msg = 2131756618;
    public static final int sim_reply = 2131756619;
    public static final int sim_service_is_running = 2131756620;
    public static final int sipAddressTypeCustom = 2131756621;
    public static final int sipAddressTypeHome = 2131756622;
    public static final int sipAddressTypeOther = 2131756623;
    public static final int sipAddressTypeWork = 2131756624;
    public static final int slide_number = 2131756626;
    public static final int slide_show_part = 2131756627;
    public static final int slideshow_activity = 2131756628;
    public static final int slot_deactive_mode = 2131756629;
    public static final int sms = 2131756630;
    public static final int sms_all_empty = 2131756631;
    public static final int sms_assistant = 2131756632;
    public static final int sms_callback = 2131756633;
    public static final int sms_car = 2131756634;
    public static final int sms_company_main = 2131756635;
    public static final int sms_custom = 2131756636;
    public static final int sms_disambig_title = 2131756637;
    public static final int sms_fax_home = 2131756638;
    public static final int sms_fax_work = 2131756639;
    public static final int sms_full_body = 2131756640;
    public static final int sms_full_title = 2131756641;
    public static final int sms_home = 2131756642;
    public static final int sms_info_msg = 2131756643;
    public static final int sms_intercepted_laji = 2131756644;
    public static final int sms_isdn = 2131756645;
    public static final int sms_log_title = 2131756646;
    public static final int sms_main = 2131756647;
    public static final int sms_mms = 2131756648;
    public static final int sms_mobile = 2131756649;
    public static final int sms_other = 2131756650;
    public static final int sms_other_fax = 2131756651;
    public static final int sms_pager = 2131756652;
    public static final int sms_prize1 = 2131756653;
    public static final int sms_prize2 = 2131756654;
    public static final int sms_prize3 = 2131756655;
    public static final int sms_radio = 2131756656;
    public static final int sms_rejected_body = 2131756657;
    public static final int sms_rejected_title = 2131756658;
    public static final int sms_reporting = 2131756659;
    public static final int sms_save_location = 2131756660;
    public static final int sms_telex = 2131756661;
    public static final int sms_tty_tdd = 2131756662;
    public static final int sms_work = 2131756663;
    public static final int sms_work_mobile = 2131756664;
    public static final int sms_work_pager = 2131756665;
    public static final int smsc = 2131756666;
    public static final int smsc_notice = 2131756667;
    public static final int spam_sms = 2131756682;
    public static final int splitConfirmation = 2131756683;
    public static final int splitConfirmation_title = 2131756684;
    public static final int starredList = 2131756685;
    public static final int status_available = 2131756687;
    public static final int status_away = 2131756688;
    public static final int status_busy = 2131756689;
    public static final int status_failed = 2131756690;
    public static final int status_label = 2131756691;
    public static final int status_none = 2131756692;
    public static final int status_pending = 2131756693;
    public static final int status_read = 2131756694;
    public static final int status_received = 2131756695;
    public static final int status_rejected = 2131756696;
    public static final int status_unread = 2131756697;
    public static final int storage_full = 2131756698;
    public static final int storage_limits_activity = 2131756699;
    public static final int stranger_add_to_contact = 2131756705;
    public static final int stranger_mode = 2131756706;
    public static final int stranger_mode_desc = 2131756707;
    public static final int stranger_text_title = 2131756708;
    public static final int stranger_type_str = 2131756709;
    public static final int strequentList = 2131756710;
    public static final int subject_hint = 2131756712;
    public static final int subject_label = 2131756713;
    public static final int success_add_to_black_list = 2131756714;
    public static final int success_add_to_vip_list = 2131756715;
    public static final int summary_photo_display = 2131756716;
    public static final int summary_photo_switch = 2131756717;
    public static final int summary_sync_display = 2131756718;
    public static final int sure_about_del_msg = 2131756721;
    public static final int sure_about_del_phone = 2131756722;
    public static final int switch_custom_intelligence = 2131756723;
    public static final int switch_custom_intercept = 2131756724;
    public static final int switch_custom_never = 2131756725;
    public static final int switch_custom_receive = 2131756726;
    public static final int switch_null_text = 2131756727;
    public static final int sync_contacts_finish = 2131756728;
    public static final int sync_contacts_more = 2131756729;
    public static final int tab_anti_disturbance = 2131756731;
    public static final int tab_menu_add_picture = 2131756732;
    public static final int tab_menu_capture_picture = 2131756733;
    public static final int tab_menu_capture_video = 2131756734;
    public static final int tab_menu_contact_inf = 2131756735;
    public static final int tab_menu_expression = 2131756736;
    public static final int tab_menu_favor = 2131756737;
    public static final int tab_menu_location = 2131756738;
    public static final int tab_menu_slideshow = 2131756739;
    public static final int tab_menu_subject = 2131756740;
    public static final int tab_menu_template_sms = 2131756741;
    public static final int tab_menu_timing_sms = 2131756742;
    public static final int tab_menu_vcalendar = 2131756743;
    public static final int tab_menu_vcard = 2131756744;
    public static final int tab_yellow_pages = 2131756745;
    public static final int tag_and_add_suc = 2131756746;
    public static final int tag_phone_add_contact = 2131756747;
    public static final int tag_phone_number_as = 2131756748;
    public static final int tag_phone_sucess = 2131756749;
    public static final int tag_phone_switch = 2131756750;
    public static final int tag_suc = 2131756751;
    public static final int take_new_photo = 2131756752;
    public static final int take_photo = 2131756753;
    public static final int task_id_err = 2131756754;
    public static final int tempalte_sms_options = 2131756756;
    public static final int template_sms = 2131756758;
    public static final int tencent_weixin_account = 2131756760;
    public static final int text_message = 2131756761;
    public static final int timing_message = 2131756779;
    public static final int timing_message_description = 2131756780;
    public static final int timing_sms_cannot_add_att = 2131756781;
    public static final int timing_sms_cannot_add_subject = 2131756782;
    public static final int timing_sms_sent = 2131756783;
    public static final int titleBack = 2131756792;
    public static final int titleJoinContactDataWith = 2131756793;
    public static final int title_choose_city = 2131756794;
    public static final int title_curent_city = 2131756795;
    public static final int title_favorite = 2131756796;
    public static final int title_photo_display = 2131756797;
    public static final int title_photo_switch = 2131756798;
    public static final int title_remove_repeat = 2131756799;
    public static final int title_section_header_more = 2131756800;
    public static final int title_section_header_often = 2131756801;
    public static final int title_set_time = 2131756802;
    public static final int title_show_geoinfo = 2131756803;
    public static final int title_use_network = 2131756804;
    public static final int to_address_label = 2131756805;
    public static final int to_hint = 2131756806;
    public static final int to_load_message = 2131756807;
    public static final int toast_add_bwl = 2131756808;
    public static final int toast_call_detail_error = 2131756809;
    public static final int toast_can_attach_favorite = 2131756810;
    public static final int toast_join_with_empty_contact = 2131756813;
    public static final int toast_making_personal_copy = 2131756814;
    public static final int toast_text_copied = 2131756815;
    public static final int too_many_attachments = 2131756819;
    public static final int too_many_recipients = 2131756820;
    public static final int too_many_unsent_mms = 2131756821;
    public static final int traffic_cost_notice = 2131756822;
    public static final int traffic_cost_title = 2131756823;
    public static final int try_to_send = 2131756825;
    public static final int type_audio = 2131756827;
    public static final int type_id_err = 2131756828;
    public static final int type_incoming = 2131756829;
    public static final int type_missed = 2131756830;
    public static final int type_outgoing = 2131756831;
    public static final int type_picture = 2131756832;
    public static final int type_to_compose_text_enter_to_send = 2131756833;
    public static final int type_to_compose_text_or_leave_blank = 2131756834;
    public static final int type_unknown = 2131756835;
    public static final int type_vcalendar = 2131756836;
    public static final int type_vcard = 2131756837;
    public static final int type_video = 2131756838;
    public static final int type_voicemail = 2131756839;
    public static final int uid_err = 2131756840;
    public static final int uim1_account_name = 2131756841;
    public static final int uim2_account_name = 2131756842;
    public static final int uim_account_name = 2131756843;
    public static final int uim_airplane_mode = 2131756844;
    public static final int uim_empty = 2131756845;
    public static final int uim_full_title = 2131756846;
    public static final int uim_manage_messages_title = 2131756847;
    public static final int uim_pref_summary_manage_uim_messages = 2131756848;
    public static final int uim_slot_deactive_mode = 2131756849;
    public static final int unable_show_bless_message = 2131756850;
    public static final int undelivered_msg_dialog_body = 2131756851;
    public static final int undelivered_sms_dialog_body = 2131756852;
    public static final int unknown = 2131756853;
    public static final int unknown_label = 2131756854;
    public static final int unknown_sender = 2131756855;
    public static final int unsupported_media_format = 2131756856;
    public static final int untitled = 2131756857;
    public static final int update_template_sms = 2131756862;
    public static final int upgrade_msg = 2131756864;
    public static final int upgrade_out_of_memory = 2131756865;
    public static final int upgrade_out_of_memory_notification_text = 2131756866;
    public static final int upgrade_out_of_memory_notification_ticker = 2131756867;
    public static final int upgrade_out_of_memory_notification_title = 2131756868;
    public static final int usb_storage_device = 2131756869;
    public static final int usb_storage_message = 2131756870;
    public static final int usb_storage_message_sd = 2131756871;
    public static final int usb_storage_stop_message = 2131756872;
    public static final int usb_storage_stop_message_sd = 2131756873;
    public static final int use_photo_as_primary = 2131756874;
    public static final int user_profile_contacts_list_header = 2131756896;
    public static final int usim1_account_name = 2131756897;
    public static final int usim2_account_name = 2131756898;
    public static final int usim_account_name = 2131756899;
    public static final int vcard_list = 2131756900;
    public static final int video_chat = 2131756902;
    public static final int view = 2131756903;
    public static final int viewContactDesription = 2131756904;
    public static final int viewContactTitle = 2131756905;
    public static final int view_delivery_report = 2131756906;
    public static final int view_failure = 2131756907;
    public static final int view_message_details = 2131756908;
    public static final int view_more_conversations = 2131756909;
    public static final int view_slideshow = 2131756910;
    public static final int view_updates_from_group = 2131756911;
    public static final int voice_name = 2131756913;
    public static final int voice_search_not_found = 2131756914;
    public static final int voice_search_unavailable = 2131756915;
    public static final int voicemail = 2131756916;
    public static final int voicemail_from_column = 2131756917;
    public static final int voiceprint_recognize = 2131756918;
    public static final int voiceprint_record = 2131756919;
    public static final int voiceprint_start = 2131756920;
    public static final int voiceprint_unlock_1stfail = 2131756921;
    public static final int voiceprint_unlock_failed = 2131756922;
    public static final int voiceprint_unlock_success = 2131756923;
    public static final int wait = 2131756924;
    public static final int wappush_unknown_sender = 2131756927;
    public static final int web_baike = 2131756992;
    public static final int web_translator = 2131756993;
    public static final int websearch = 2131756994;
    public static final int websiteLabelsGroup = 2131756995;
    /**
     * whichApplication, 2131757050, is the largest value in this class. The highest entry index
     * shown is 0x07FA, which fits well within the 16-bit entry field.
     */
    public static final int whichApplication = 2131757050;
    public static final int white_dialog_title = 2131756998;
    public static final int white_dialog_tooltip = 2131756999;
    public static final int white_list = 2131757000;
    public static final int white_list_blank_hint = 2131757001;
    public static final int white_list_number = 2131757002;
    public static final int white_mode = 2131757003;
    public static final int white_mode_desc = 2131757004;
    public static final int whitelist_adding = 2131757005;
    public static final int whitelist_deleting = 2131757006;
    public static final int wifi_tether_configure_ssid_default = 2131757011;
    public static final int x_header_toast_text = 2131757012;
    public static final int xiang_yi_sheng = 2131757013;
    public static final int yellow_page_website = 2131757014;
    public static final int yellow_pages_des = 2131757015;
    public static final int yellowoages_search_edit_hint = 2131757016;
    public static final int yellowpages_classification_all = 2131757017;
    public static final int yellowpages_classified_label = 2131757018;
    public static final int yellowpages_empty_no_wifi = 2131757019;
    public static final int yellowpages_empty_not_net = 2131757020;
    public static final int yellowpages_empty_result = 2131757021;
    public static final int yellowpages_frequent_number = 2131757022;
    public static final int yellowpages_nearby = 2131757023;
    public static final int yellowpages_network_loaded_message = 2131757024;
    public static final int yellowpages_network_loading_message = 2131757025;
    public static final int yellowpages_network_wifi_load_only = 2131757026;
    public static final int yellowpages_offline_loaded_message = 2131757027;
    public static final int yellowpages_region_all = 2131757028;
    public static final int yes = 2131757029;
    public static final int you_have_a_message_from = 2131757030;
    /**
     * yp_app_name is the last field by name but not the largest ID. whichApplication and several
     * other high-range entries are numerically greater.
     */
    public static final int yp_app_name = 2131757031;
    }

/**
 * Style resource IDs for this package. Each value packs three parts: the top byte is the package
 * (0x7f), the next byte is the resource type (0x11 for every style here), and the low 16 bits are
 * the entry index. For example, 0x7f110000 is package 0x7f, type 0x11, entry 0. Every value must
 * match the resource table packaged with the app, because lookups by these IDs resolve against
 * that table. Changing a number here without regenerating the table would point code at a
 * different style, or at none. Fields are sorted by name, not by ID, so entry indexes jump around
 * (0x0005 and 0x000e are unused). No two fields may share an ID.
 */
    public static final class style {
	/**
	 * Fields set with an initializer are compile-time constants. The compiler copies their values
	 * into every class that reads them, so changing one here has no effect on those classes until
	 * they are recompiled too.
	 */
	public static final int ActionBarButton = 0x7f110000;
	public static final int ActionBarNoDisplayOptionsStyle = 0x7f110001;
	public static final int ActionBarhomeAsUpStyle = 0x7f110002;
	public static final int ActionbarTabTop = 0x7f110003;
	public static final int ActivityTheme = 0x7f110004;
	/**
	 * Entry 0x0005 has no field in this class, so the index jumps from 0x0004 to 0x0006.
	 */
	public static final int AlertDialog_DeviceDefault = 0x7f110006;
	public static final int AlertDialog_DeviceDefault_Light = 0x7f110007;
	public static final int Animation = 0x7f110008;
	public static final int AnimationActivity = 0x7f11000d;
	/**
	 * Entry 0x000e is skipped between this field and the one above.
	 */
	public static final int AnimationTask = 0x7f11000f;
	/**
	 * This field has no initializer; it is assigned in the static block below. That makes it not a
	 * compile-time constant. It cannot appear as a switch case label or an annotation value, and
	 * each read goes through this class, which runs its static initializer first. Java requires
	 * the static block to assign it exactly once. Dropping or repeating that assignment fails
	 * compilation.
	 */
	public static final int Animation_Activity_New;
	public static final int Animation_DeviceDefault_Activity = 0x7f110009;
	public static final int Animation_DeviceDefault_Dialog = 0x7f11000a;
	public static final int Animation_DropDownDown = 0x7f11000b;
	public static final int Animation_DropDownUp = 0x7f11000c;
	public static final int BackgroundOnlyTheme = 0x7f110014;
	public static final int BigProgress = 0x7f110015;
	public static final int CallDetailActivityTheme = 0x7f110017;
	public static final int CallLogFilterExpandIconStyle = 0x7f110018;
	public static final int CallLogFilterExpandTextViewStyle = 0x7f110019;
	public static final int CallLogFilterHeaderIconStyle = 0x7f11001a;
	public static final int CallLogFilterTextViewStyle = 0x7f11001b;
	public static final int ConfirmAddDetailDialogTheme = 0x7f11001c;
	public static final int ConfirmAddDetailHeaderViewStyle = 0x7f11001d;
	public static final int ConfirmAddDetailViewStyle = 0x7f11001e;
	public static final int ContactDetailItemType = 0x7f11001f;
	public static final int ContactListFilterTheme = 0x7f110020;
	public static final int ContactListSeparatorTextViewStyle = 0x7f110021;
	public static final int ContactListSeparatorTextViewStyleNoBackground = 0x7f110022;
	public static final int ContactMulPick = 0x7f110023;
	public static final int ContactPickerLayout = 0x7f110024;
	public static final int ContactPickerTheme = 0x7f110025;
	public static final int ContactsActionBarDropDownStyle = 0x7f110026;
	public static final int ContactsActionBarStyle = 0x7f110027;
	public static final int ContactsActionBarTabView = 0x7f110028;
	public static final int ContactsActionBarTheme = 0x7f110029;
	public static final int ContactsPreferencesTheme = 0x7f11002a;
	public static final int CustomContactListFilterView = 0x7f11002b;
	public static final int DetailActivityTheme = 0x7f11002d;
	public static final int DetailActivityTheme_List = 0x7f11002e;
	public static final int DeviceDefault_ButtonBar = 0x7f11002f;
	public static final int DeviceDefault_ButtonBar_AlertDialog = 0x7f110030;
	public static final int DeviceDefault_Light_ButtonBar = 0x7f110031;
	public static final int DeviceDefault_Light_ButtonBar_AlertDialog = 0x7f110032;
	public static final int DeviceDefault_Light_SegmentedButton = 0x7f110033;
	public static final int DeviceDefault_SegmentedButton = 0x7f110034;
	public static final int DialogWindowTitle = 0x7f110036;
	public static final int DialogWindowTitle_DeviceDefault = 0x7f110037;
	public static final int DialogWindowTitle_DeviceDefault_Light = 0x7f110038;
	public static final int DialogWindowTitle_Holo = 0x7f110039;
	public static final int DialpadQuickDialBtnInRelativeStyle = 0x7f11003a;
	public static final int DialpadQuickDialBtnStyle = 0x7f11003b;
	public static final int DialpadQuickDialRelativeStyle = 0x7f11003c;
	public static final int DialtactsActionBarStyle = 0x7f11003d;
	public static final int DialtactsActionBarTabView = 0x7f11003e;
	public static final int DialtactsActionBarTheme = 0x7f11003f;
	public static final int DialtactsDialpadButtonStyle = 0x7f110040;
	public static final int DialtactsDigitsTextAppearance = 0x7f110041;
	public static final int DialtactsTheme = 0x7f110042;
	public static final int DirectoryHeader = 0x7f110043;
	public static final int EditorActivityTheme = 0x7f110044;
	public static final int FragmentActionBarPadding = 0x7f110045;
	public static final int GroupMembershipSizeTextAppearance = 0x7f110047;
	public static final int InCallAnimationStyle = 0x7f11004a;
	public static final int Index_TextAppearance_Medium = 0x7f11004b;
	public static final int JoinContactActivityTheme = 0x7f11004c;
	public static final int ListViewDropdownStyle = 0x7f110053;
	public static final int ListViewStyle = 0x7f110054;
	/**
	 * Assigned in the static block (0x7f11004f), so this is not a compile-time constant. Its
	 * neighbour _Quick is one, at 0x7f110050.
	 */
	public static final int List_TextAppearance_Medium;
	public static final int List_TextAppearance_Medium_Quick = 0x7f110050;
	/**
	 * Assigned in the static block (0x7f110051), so it cannot be used in a case label. Only
	 * List_TextAppearance_Small_Quick below can.
	 */
	public static final int List_TextAppearance_Small;
	public static final int List_TextAppearance_Small_Quick = 0x7f110052;
	public static final int MmsHoloTheme = 0x7f110057;
	/**
	 * Assigned in the static block. Its entry index 0x0059 falls after MmsHoloTheme_Translucent
	 * (0x0058), even though it sorts before it by name.
	 */
	public static final int MmsHoloTheme_1;
	public static final int MmsHoloTheme_Translucent = 0x7f110058;
	public static final int MmsSearchTheme = 0x7f11005a;
	public static final int MultiModeCustomActionButton = 0x7f11005b;
	public static final int MultiModeCustomActionButtonImage = 0x7f11005c;
	public static final int MultiModeCustomActionButtonText = 0x7f11005d;
	public static final int MytabWidgetStyle = 0x7f11005e;
	public static final int NonPhoneActivityTheme = 0x7f11005f;
	public static final int NonPhoneDialogTheme = 0x7f110060;
	/**
	 * This field and the next are both set in the static block, to consecutive entries 0x0062 and
	 * 0x0063. NotificationSubjectText follows at 0x0064.
	 */
	public static final int NotificationPrimaryText;
	public static final int NotificationSecondaryText;
	public static final int NotificationSubjectText = 0x7f110064;
	/**
	 * This field and the next are set in the static block, to entries 0x0065 and 0x0066. Neither
	 * can serve as a constant expression.
	 */
	public static final int PeopleNavigationDropDownHeaderTextAppearance;
	public static final int PeopleNavigationDropDownTextAppearance;
	public static final int PeopleTheme = 0x7f110067;
	public static final int PeopleTheme_Activity = 0x7f110068;
	public static final int PeopleTheme_Activity_Tab = 0x7f110069;
	public static final int PhoneLabelActivityTheme = 0x7f11006a;
	public static final int PosImageViewStyle = 0x7f11006d;
	public static final int Preference = 0x7f11006e;
	public static final int Preference_CheckBoxPreference = 0x7f11006f;
	public static final int Preference_DeviceDefault = 0x7f110070;
	public static final int Preference_DeviceDefault_Category = 0x7f110071;
	public static final int Preference_DeviceDefault_CheckBoxPreference = 0x7f110072;
	public static final int Preference_DeviceDefault_DialogPreference = 0x7f110073;
	public static final int Preference_DeviceDefault_DialogPreference_EditTextPreference = 0x7f110074;
	public static final int Preference_DeviceDefault_DialogPreference_YesNoPreference = 0x7f110075;
	public static final int Preference_DeviceDefault_Information = 0x7f110076;
	public static final int Preference_DeviceDefault_Light_DialogPreference_EditTextPreference = 0x7f110077;
	public static final int Preference_DeviceDefault_PreferenceScreen = 0x7f110078;
	public static final int Preference_DeviceDefault_RingtonePreference = 0x7f110079;
	public static final int Preference_DeviceDefault_SwitchPreference = 0x7f11007a;
	/**
	 * Name order and ID order differ here. Preference_Holo is 0x007d, but the next line,
	 * Preference_PreferenceScreen, is 0x007c. Code must not assume IDs rise with field order.
	 */
	public static final int Preference_Holo = 0x7f11007d;
	public static final int Preference_PreferenceScreen = 0x7f11007c;
	public static final int QuickContactListItemStyle = 0x7f11007e;
	public static final int QuickContactListItemStyle_Strange = 0x7f11007f;
	public static final int QuickContactListItemTextWrapperStyle = 0x7f110080;
	public static final int QuickContactListItemTextWrapperStyle_Strange = 0x7f110081;
	public static final int QuickDialPad = 0x7f110082;
	public static final int RepeatContactsActivityTheme = 0x7f110083;
	public static final int RoundCornerListView = 0x7f110084;
	public static final int RoundCornerListView_Light = 0x7f110085;
	public static final int SectionDivider = 0x7f110087;
	public static final int SwitchPreference = 0x7f110089;
	public static final int TabActionBarNoDisplayOptionsStyle = 0x7f11008b;
	public static final int TabBarTabTop = 0x7f11008c;
	public static final int TabTextTabTop = 0x7f11008d;
	public static final int TabViewTabTop = 0x7f11008e;
	public static final int TextAppearance = 0x7f11008f;
	public static final int TextAppearance_BaiduTitleButton = 0x7f110090;
	public static final int TextAppearance_DeviceDefault = 0x7f110091;
	public static final int TextAppearance_DeviceDefault_DialogWindowTitle = 0x7f110092;
	public static final int TextAppearance_DeviceDefault_Inverse = 0x7f110093;
	public static final int TextAppearance_DeviceDefault_Large = 0x7f110094;
	public static final int TextAppearance_DeviceDefault_Large_Inverse = 0x7f110095;
	public static final int TextAppearance_DeviceDefault_Light = 0x7f110096;
	public static final int TextAppearance_DeviceDefault_Light_DialogWindowTitle = 0x7f110097;
	public static final int TextAppearance_DeviceDefault_Light_Inverse = 0x7f110098;
	public static final int TextAppearance_DeviceDefault_Light_Large = 0x7f110099;
	public static final int TextAppearance_DeviceDefault_Light_Large_Inverse = 0x7f11009a;
	public static final int TextAppearance_DeviceDefault_Light_Medium = 0x7f11009b;
	public static final int TextAppearance_DeviceDefault_Light_Medium_Inverse = 0x7f11009c;
	public static final int TextAppearance_DeviceDefault_Light_SearchResult = 0x7f11009d;
	public static final int TextAppearance_DeviceDefault_Light_SearchResult_Subtitle = 0x7f11009e;
	public static final int TextAppearance_DeviceDefault_Light_SearchResult_Title = 0x7f11009f;
	public static final int TextAppearance_DeviceDefault_Light_Small = 0x7f1100a0;
	public static final int TextAppearance_DeviceDefault_Light_Small_Inverse = 0x7f1100a1;
	public static final int TextAppearance_DeviceDefault_Light_Widget_Button = 0x7f1100a2;
	public static final int TextAppearance_DeviceDefault_Light_Widget_PopupMenu_Large = 0x7f1100a3;
	public static final int TextAppearance_DeviceDefault_Light_Widget_PopupMenu_Small = 0x7f1100a4;
	public static final int TextAppearance_DeviceDefault_Medium = 0x7f1100a5;
	public static final int TextAppearance_DeviceDefault_Medium_Inverse = 0x7f1100a6;
	public static final int TextAppearance_DeviceDefault_SearchResult_Subtitle = 0x7f1100a7;
	public static final int TextAppearance_DeviceDefault_SearchResult_Title = 0x7f1100a8;
	public static final int TextAppearance_DeviceDefault_Small = 0x7f1100a9;
	public static final int TextAppearance_DeviceDefault_Small_Inverse = 0x7f1100aa;
	public static final int TextAppearance_DeviceDefault_Widget = 0x7f1100ab;
	public static final int TextAppearance_DeviceDefault_Widget_ActionBar_Menu = 0x7f1100ac;
	public static final int TextAppearance_DeviceDefault_Widget_ActionBar_Subtitle = 0x7f1100ad;
	public static final int TextAppearance_DeviceDefault_Widget_ActionBar_Subtitle_Inverse = 0x7f1100ae;
	public static final int TextAppearance_DeviceDefault_Widget_ActionBar_Title = 0x7f1100af;
	public static final int TextAppearance_DeviceDefault_Widget_ActionBar_Title_Inverse = 0x7f1100b0;
	public static final int TextAppearance_DeviceDefault_Widget_ActionMode_Subtitle = 0x7f1100b1;
	public static final int TextAppearance_DeviceDefault_Widget_ActionMode_Subtitle_Inverse = 0x7f1100b2;
	public static final int TextAppearance_DeviceDefault_Widget_ActionMode_Title = 0x7f1100b3;
	public static final int TextAppearance_DeviceDefault_Widget_ActionMode_Title_Inverse = 0x7f1100b4;
	public static final int TextAppearance_DeviceDefault_Widget_Button = 0x7f1100b5;
	public static final int TextAppearance_DeviceDefault_Widget_DropDownHint = 0x7f1100b6;
	public static final int TextAppearance_DeviceDefault_Widget_DropDownItem = 0x7f1100b7;
	public static final int TextAppearance_DeviceDefault_Widget_EditText = 0x7f1100b8;
	public static final int TextAppearance_DeviceDefault_Widget_IconMenu_Item = 0x7f1100b9;
	public static final int TextAppearance_DeviceDefault_Widget_PopupMenu = 0x7f1100ba;
	public static final int TextAppearance_DeviceDefault_Widget_PopupMenu_Large = 0x7f1100bb;
	public static final int TextAppearance_DeviceDefault_Widget_PopupMenu_Small = 0x7f1100bc;
	public static final int TextAppearance_DeviceDefault_Widget_TabWidget = 0x7f1100bd;
	public static final int TextAppearance_DeviceDefault_Widget_TextView = 0x7f1100be;
	public static final int TextAppearance_DeviceDefault_Widget_TextView_PopupMenu = 0x7f1100bf;
	public static final int TextAppearance_DeviceDefault_Widget_TextView_SpinnerItem = 0x7f1100c0;
	public static final int TextAppearance_DeviceDefault_WindowTitle = 0x7f1100c1;
	/**
	 * This field and the next (0xcf, 0xd0) are numbered after TextAppearance_StatusBar_* (0xca to
	 * 0xce). Meanwhile TextAppearance_Holo_Widget_ActionBar_Subtitle_Inverse below is 0xc2. The
	 * IDs follow the table's own ordering, not this alphabetical listing.
	 */
	public static final int TextAppearance_DialogWindowTitle = 0x7f1100cf;
	public static final int TextAppearance_Holo_DialogWindowTitle = 0x7f1100d0;
	public static final int TextAppearance_Holo_Widget_ActionBar_Subtitle_Inverse = 0x7f1100c2;
	public static final int TextAppearance_Large_Item = 0x7f1100c4;
	public static final int TextAppearance_SearchResult = 0x7f1100c6;
	public static final int TextAppearance_SearchResult_Subtitle = 0x7f1100c7;
	public static final int TextAppearance_SearchResult_Title = 0x7f1100c8;
	public static final int TextAppearance_StatusBar_EventContent = 0x7f1100ca;
	public static final int TextAppearance_StatusBar_EventContent_Info = 0x7f1100cb;
	public static final int TextAppearance_StatusBar_EventContent_Line2 = 0x7f1100cc;
	public static final int TextAppearance_StatusBar_EventContent_Time = 0x7f1100cd;
	public static final int TextAppearance_StatusBar_EventContent_Title = 0x7f1100ce;
	public static final int Theme = 0x7f1100d1;
	public static final int Theme_DeviceDefault = 0x7f1100d2;
	public static final int Theme_DeviceDefault_CompactMenu = 0x7f1100d3;
	public static final int Theme_DeviceDefault_Dialog = 0x7f1100d4;
	/**
	 * The DialogWhenLarge entries (0xda, 0xdb) come after the Dialog_* entries (0xd5 to 0xd9) that
	 * follow them here.
	 */
	public static final int Theme_DeviceDefault_DialogWhenLarge = 0x7f1100da;
	public static final int Theme_DeviceDefault_DialogWhenLarge_NoActionBar = 0x7f1100db;
	public static final int Theme_DeviceDefault_Dialog_Alert = 0x7f1100d5;
	public static final int Theme_DeviceDefault_Dialog_MinWidth = 0x7f1100d6;
	public static final int Theme_DeviceDefault_Dialog_NoActionBar = 0x7f1100d7;
	public static final int Theme_DeviceDefault_Dialog_NoActionBar_MinWidth = 0x7f1100d8;
	public static final int Theme_DeviceDefault_Dialog_NoFrame = 0x7f1100d9;
	public static final int Theme_DeviceDefault_InputMethod = 0x7f1100dc;
	public static final int Theme_DeviceDefault_Light = 0x7f1100dd;
	public static final int Theme_DeviceDefault_Light_CompactMenu = 0x7f1100de;
	public static final int Theme_DeviceDefault_Light_DarkActionBar = 0x7f1100df;
	public static final int Theme_DeviceDefault_Light_DarkActionBar_ActionbarTabTop = 0x7f1100e0;
	public static final int Theme_DeviceDefault_Light_Dialog = 0x7f1100e1;
	public static final int Theme_DeviceDefault_Light_DialogWhenLarge = 0x7f1100e6;
	public static final int Theme_DeviceDefault_Light_DialogWhenLarge_NoActionBar = 0x7f1100e7;
	/**
	 * Assigned in the static block (0x7f1100e2). It fills the gap between
	 * Theme_DeviceDefault_Light_Dialog (0xe1) and _MinWidth (0xe3). Because it is not a
	 * compile-time constant, it cannot be used in case labels.
	 */
	public static final int Theme_DeviceDefault_Light_Dialog_Alert;
	public static final int Theme_DeviceDefault_Light_Dialog_MinWidth = 0x7f1100e3;
	public static final int Theme_DeviceDefault_Light_Dialog_NoActionBar = 0x7f1100e4;
	public static final int Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth = 0x7f1100e5;
	public static final int Theme_DeviceDefault_Light_NoActionBar = 0x7f1100e8;
	public static final int Theme_DeviceDefault_Light_NoActionBar_Fullscreen = 0x7f1100e9;
	public static final int Theme_DeviceDefault_Light_Panel = 0x7f1100ea;
	public static final int Theme_DeviceDefault_Light_SearchBar = 0x7f1100eb;
	public static final int Theme_DeviceDefault_NoActionBar = 0x7f1100ec;
	public static final int Theme_DeviceDefault_NoActionBar_Fullscreen = 0x7f1100ed;
	public static final int Theme_DeviceDefault_Panel = 0x7f1100ee;
	public static final int Theme_DeviceDefault_SearchBar = 0x7f1100ef;
	public static final int Theme_DeviceDefault_Wallpaper = 0x7f1100f0;
	public static final int Theme_DeviceDefault_Wallpaper_NoTitleBar = 0x7f1100f1;
	/**
	 * Assigned in the static block (0x7f1100fc), one entry before Theme_Holo_Dialog_Alert (0xfd).
	 * It is not a compile-time constant.
	 */
	public static final int Theme_Dialog_Alert;
	public static final int Theme_Holo_Dialog_Alert = 0x7f1100fd;
	public static final int Theme_MSimCardSelect = 0x7f1100f4;
	public static final int Theme_PhotoSelector = 0x7f1100f6;
	public static final int Theme_QuickContact = 0x7f1100f7;
	/**
	 * Listed with the W names, but its entry index is 0x01ad. That places it after the Widget_*
	 * range in the resource table.
	 */
	public static final int WidgetTitle = 0x7f1101ad;
	public static final int Widget_DeviceDefault = 0x7f110100;
	public static final int Widget_DeviceDefault_AbsListView = 0x7f110101;
	public static final int Widget_DeviceDefault_ActionBar = 0x7f110102;
	public static final int Widget_DeviceDefault_ActionBar_Solid = 0x7f110103;
	public static final int Widget_DeviceDefault_ActionBar_TabBar = 0x7f110104;
	public static final int Widget_DeviceDefault_ActionBar_TabText = 0x7f110105;
	public static final int Widget_DeviceDefault_ActionBar_TabView = 0x7f110106;
	public static final int Widget_DeviceDefault_ActionButton = 0x7f110107;
	public static final int Widget_DeviceDefault_ActionButton_CloseMode = 0x7f110108;
	public static final int Widget_DeviceDefault_ActionButton_Overflow = 0x7f110109;
	public static final int Widget_DeviceDefault_ActionButton_TextButton = 0x7f11010a;
	public static final int Widget_DeviceDefault_ActionMode = 0x7f11010b;
	public static final int Widget_DeviceDefault_ActivityChooserView = 0x7f11010c;
	public static final int Widget_DeviceDefault_AutoCompleteTextView = 0x7f11010d;
	public static final int Widget_DeviceDefault_Button = 0x7f11010e;
	public static final int Widget_DeviceDefault_Button_Borderless = 0x7f11010f;
	public static final int Widget_DeviceDefault_Button_Borderless_Small = 0x7f110110;
	public static final int Widget_DeviceDefault_Button_Inset = 0x7f110111;
	public static final int Widget_DeviceDefault_Button_Small = 0x7f110112;
	public static final int Widget_DeviceDefault_Button_Toggle = 0x7f110113;
	public static final int Widget_DeviceDefault_CalendarView = 0x7f110114;
	public static final int Widget_DeviceDefault_CompoundButton_CheckBox = 0x7f110115;
	public static final int Widget_DeviceDefault_CompoundButton_RadioButton = 0x7f110116;
	public static final int Widget_DeviceDefault_CompoundButton_Star = 0x7f110117;
	public static final int Widget_DeviceDefault_CompoundButton_Switch = 0x7f110118;
	public static final int Widget_DeviceDefault_DatePicker = 0x7f110119;
	public static final int Widget_DeviceDefault_DropDownItem = 0x7f11011a;
	public static final int Widget_DeviceDefault_DropDownItem_Spinner = 0x7f11011b;
	public static final int Widget_DeviceDefault_EditText = 0x7f11011c;
	public static final int Widget_DeviceDefault_ExpandableListView = 0x7f11011d;
	public static final int Widget_DeviceDefault_ExpandableListView_White = 0x7f11011e;
	public static final int Widget_DeviceDefault_Gallery = 0x7f11011f;
	public static final int Widget_DeviceDefault_GestureOverlayView = 0x7f110120;
	public static final int Widget_DeviceDefault_GridView = 0x7f110121;
	public static final int Widget_DeviceDefault_HorizontalScrollView = 0x7f110122;
	public static final int Widget_DeviceDefault_ImageButton = 0x7f110123;
	public static final int Widget_DeviceDefault_ImageWell = 0x7f110124;
	public static final int Widget_DeviceDefault_KeyboardView = 0x7f110125;
	public static final int Widget_DeviceDefault_Light = 0x7f110126;
	public static final int Widget_DeviceDefault_Light_AbsListView = 0x7f110127;
	public static final int Widget_DeviceDefault_Light_ActionBar = 0x7f110128;
	public static final int Widget_DeviceDefault_Light_ActionBar_Solid = 0x7f110129;
	public static final int Widget_DeviceDefault_Light_ActionBar_Solid_Inverse = 0x7f11012a;
	public static final int Widget_DeviceDefault_Light_ActionBar_TabBar = 0x7f11012b;
	public static final int Widget_DeviceDefault_Light_ActionBar_TabBar_Inverse = 0x7f11012c;
	public static final int Widget_DeviceDefault_Light_ActionBar_TabBar_TabTop = 0x7f11012d;
	public static final int Widget_DeviceDefault_Light_ActionBar_TabText = 0x7f11012e;
	public static final int Widget_DeviceDefault_Light_ActionBar_TabText_Inverse = 0x7f11012f;
	public static final int Widget_DeviceDefault_Light_ActionBar_TabText_TabTop = 0x7f110130;
	public static final int Widget_DeviceDefault_Light_ActionBar_TabTop = 0x7f110131;
	public static final int Widget_DeviceDefault_Light_ActionBar_TabView = 0x7f110132;
	public static final int Widget_DeviceDefault_Light_ActionBar_TabView_Inverse = 0x7f110133;
	public static final int Widget_DeviceDefault_Light_ActionBar_TabView_TabTop = 0x7f110134;
	public static final int Widget_DeviceDefault_Light_ActionButton = 0x7f110135;
	public static final int Widget_DeviceDefault_Light_ActionButton_CloseMode = 0x7f110136;
	public static final int Widget_DeviceDefault_Light_ActionButton_Overflow = 0x7f110137;
	public static final int Widget_DeviceDefault_Light_ActionMenu = 0x7f110138;
	public static final int Widget_DeviceDefault_Light_ActionMode = 0x7f110139;
	public static final int Widget_DeviceDefault_Light_ActionMode_Inverse = 0x7f11013a;
	public static final int Widget_DeviceDefault_Light_ActivityChooserView = 0x7f11013b;
	public static final int Widget_DeviceDefault_Light_AutoCompleteTextView = 0x7f11013c;
	public static final int Widget_DeviceDefault_Light_Button = 0x7f11013d;
	public static final int Widget_DeviceDefault_Light_Button_Borderless = 0x7f11013e;
	public static final int Widget_DeviceDefault_Light_Button_Borderless_Small = 0x7f11013f;
	public static final int Widget_DeviceDefault_Light_Button_Inset = 0x7f110140;
	public static final int Widget_DeviceDefault_Light_Button_Small = 0x7f110141;
	public static final int Widget_DeviceDefault_Light_Button_Toggle = 0x7f110142;
	public static final int Widget_DeviceDefault_Light_CalendarView = 0x7f110143;
	public static final int Widget_DeviceDefault_Light_CompoundButton_CheckBox = 0x7f110144;
	public static final int Widget_DeviceDefault_Light_CompoundButton_RadioButton = 0x7f110145;
	public static final int Widget_DeviceDefault_Light_CompoundButton_Star = 0x7f110146;
	public static final int Widget_DeviceDefault_Light_CompoundButton_Switch = 0x7f110147;
	public static final int Widget_DeviceDefault_Light_DatePicker = 0x7f110148;
	public static final int Widget_DeviceDefault_Light_DropDownItem = 0x7f110149;
	public static final int Widget_DeviceDefault_Light_DropDownItem_Spinner = 0x7f11014a;
	public static final int Widget_DeviceDefault_Light_EditText = 0x7f11014b;
	public static final int Widget_DeviceDefault_Light_ExpandableListView = 0x7f11014c;
	public static final int Widget_DeviceDefault_Light_ExpandableListView_White = 0x7f11014d;
	public static final int Widget_DeviceDefault_Light_Gallery = 0x7f11014e;
	public static final int Widget_DeviceDefault_Light_GestureOverlayView = 0x7f11014f;
	public static final int Widget_DeviceDefault_Light_GridView = 0x7f110150;
	public static final int Widget_DeviceDefault_Light_HorizontalScrollView = 0x7f110151;
	public static final int Widget_DeviceDefault_Light_HybridMenu = 0x7f110152;
	public static final int Widget_DeviceDefault_Light_ImageButton = 0x7f110153;
	public static final int Widget_DeviceDefault_Light_ImageWell = 0x7f110154;
	public static final int Widget_DeviceDefault_Light_ListPopupWindow = 0x7f110155;
	public static final int Widget_DeviceDefault_Light_ListView = 0x7f110156;
	public static final int Widget_DeviceDefault_Light_ListView_DropDown = 0x7f110157;
	public static final int Widget_DeviceDefault_Light_ListView_White = 0x7f110158;
	public static final int Widget_DeviceDefault_Light_NumberPicker = 0x7f110159;
	public static final int Widget_DeviceDefault_Light_PopupMenu = 0x7f11015a;
	public static final int Widget_DeviceDefault_Light_PopupWindow = 0x7f11015b;
	public static final int Widget_DeviceDefault_Light_PopupWindow_ActionMode = 0x7f11015c;
	public static final int Widget_DeviceDefault_Light_ProgressBar = 0x7f11015d;
	public static final int Widget_DeviceDefault_Light_ProgressBar_Horizontal = 0x7f11015e;
	public static final int Widget_DeviceDefault_Light_ProgressBar_Inverse = 0x7f11015f;
	public static final int Widget_DeviceDefault_Light_ProgressBar_Large = 0x7f110160;
	public static final int Widget_DeviceDefault_Light_ProgressBar_Large_Inverse = 0x7f110161;
	public static final int Widget_DeviceDefault_Light_ProgressBar_Small = 0x7f110162;
	public static final int Widget_DeviceDefault_Light_ProgressBar_Small_Inverse = 0x7f110163;
	public static final int Widget_DeviceDefault_Light_ProgressBar_Small_Title = 0x7f110164;
	public static final int Widget_DeviceDefault_Light_RatingBar = 0x7f110165;
	public static final int Widget_DeviceDefault_Light_RatingBar_Indicator = 0x7f110166;
	public static final int Widget_DeviceDefault_Light_RatingBar_Small = 0x7f110167;
	public static final int Widget_DeviceDefault_Light_ScrollView = 0x7f110168;
	public static final int Widget_DeviceDefault_Light_SeekBar = 0x7f110169;
	public static final int Widget_DeviceDefault_Light_Spinner = 0x7f11016a;
	public static final int Widget_DeviceDefault_Light_Spinner_DropDown = 0x7f11016b;
	public static final int Widget_DeviceDefault_Light_Spinner_DropDown_ActionBar = 0x7f11016c;
	public static final int Widget_DeviceDefault_Light_Spinner_DropDown_DarkActionBar = 0x7f11016d;
	public static final int Widget_DeviceDefault_Light_Switch_TextAppearance = 0x7f11016e;
	public static final int Widget_DeviceDefault_Light_Tab = 0x7f11016f;
	public static final int Widget_DeviceDefault_Light_TabWidget = 0x7f110170;
	public static final int Widget_DeviceDefault_Light_TextSuggestionsPopupWindow = 0x7f110171;
	public static final int Widget_DeviceDefault_Light_TextView = 0x7f110172;
	public static final int Widget_DeviceDefault_Light_TextView_ListSeparator = 0x7f110173;
	public static final int Widget_DeviceDefault_Light_TextView_SpinnerItem = 0x7f110174;
	public static final int Widget_DeviceDefault_Light_TimePicker = 0x7f110175;
	public static final int Widget_DeviceDefault_Light_WebTextView = 0x7f110176;
	public static final int Widget_DeviceDefault_Light_WebView = 0x7f110177;
	public static final int Widget_DeviceDefault_ListPopupWindow = 0x7f110178;
	public static final int Widget_DeviceDefault_ListView = 0x7f110179;
	public static final int Widget_DeviceDefault_ListView_DropDown = 0x7f11017a;
	public static final int Widget_DeviceDefault_ListView_White = 0x7f11017b;
	public static final int Widget_DeviceDefault_NumberPicker = 0x7f11017c;
	public static final int Widget_DeviceDefault_PopupMenu = 0x7f11017d;
	public static final int Widget_DeviceDefault_PopupWindow = 0x7f11017e;
	public static final int Widget_DeviceDefault_PopupWindow_ActionMode = 0x7f11017f;
	public static final int Widget_DeviceDefault_PreferenceFrameLayout = 0x7f110180;
	public static final int Widget_DeviceDefault_ProgressBar = 0x7f110181;
	public static final int Widget_DeviceDefault_ProgressBar_Horizontal = 0x7f110182;
	public static final int Widget_DeviceDefault_ProgressBar_Inverse = 0x7f110183;
	public static final int Widget_DeviceDefault_ProgressBar_Large = 0x7f110184;
	public static final int Widget_DeviceDefault_ProgressBar_Large_Inverse = 0x7f110185;
	public static final int Widget_DeviceDefault_ProgressBar_Small = 0x7f110186;
	public static final int Widget_DeviceDefault_ProgressBar_Small_Inverse = 0x7f110187;
	public static final int Widget_DeviceDefault_ProgressBar_Small_Title = 0x7f110188;
	/**
	 * The QuickContactBadgeSmall entries (0x18c to 0x18e) sort before QuickContactBadge_* by name
	 * but are numbered after them.
	 */
	public static final int Widget_DeviceDefault_QuickContactBadgeSmall_WindowLarge = 0x7f11018c;
	public static final int Widget_DeviceDefault_QuickContactBadgeSmall_WindowMedium = 0x7f11018d;
	public static final int Widget_DeviceDefault_QuickContactBadgeSmall_WindowSmall = 0x7f11018e;
	public static final int Widget_DeviceDefault_QuickContactBadge_WindowLarge = 0x7f110189;
	public static final int Widget_DeviceDefault_QuickContactBadge_WindowMedium = 0x7f11018a;
	public static final int Widget_DeviceDefault_QuickContactBadge_WindowSmall = 0x7f11018b;
	public static final int Widget_DeviceDefault_RatingBar = 0x7f11018f;
	public static final int Widget_DeviceDefault_RatingBar_Indicator = 0x7f110190;
	public static final int Widget_DeviceDefault_RatingBar_Small = 0x7f110191;
	public static final int Widget_DeviceDefault_ScrollView = 0x7f110192;
	public static final int Widget_DeviceDefault_SeekBar = 0x7f110193;
	public static final int Widget_DeviceDefault_Spinner = 0x7f110194;
	public static final int Widget_DeviceDefault_Spinner_DropDown = 0x7f110195;
	public static final int Widget_DeviceDefault_Spinner_DropDown_ActionBar = 0x7f110196;
	public static final int Widget_DeviceDefault_StackView = 0x7f110197;
	public static final int Widget_DeviceDefault_Tab = 0x7f110198;
	public static final int Widget_DeviceDefault_TabText = 0x7f110199;
	public static final int Widget_DeviceDefault_TabWidget = 0x7f11019a;
	public static final int Widget_DeviceDefault_TextSelectHandle = 0x7f11019b;
	public static final int Widget_DeviceDefault_TextSuggestionsPopupWindow = 0x7f11019c;
	public static final int Widget_DeviceDefault_TextView = 0x7f11019d;
	public static final int Widget_DeviceDefault_TextView_ListSeparator = 0x7f11019e;
	public static final int Widget_DeviceDefault_TextView_SpinnerItem = 0x7f11019f;
	public static final int Widget_DeviceDefault_TimePicker = 0x7f1101a0;
	public static final int Widget_DeviceDefault_WebTextView = 0x7f1101a1;
	public static final int Widget_DeviceDefault_WebView = 0x7f1101a2;
	public static final int Widget_EditText = 0x7f1101a3;
	public static final int Widget_Holo_CompoundButton_Switch = 0x7f1101a4;
	public static final int Widget_Holo_EditText = 0x7f1101a5;
	public static final int Widget_Holo_Light_CompoundButton_Switch = 0x7f1101a6;
	public static final int Widget_Holo_Tab = 0x7f1101a7;
	public static final int Widget_Holo_TabText = 0x7f1101a8;
	public static final int Widget_KeyboardView = 0x7f1101a9;
	public static final int Widget_ProgressBar_Horizontal = 0x7f1101ab;
	/**
	 * WindowTitle_DeviceDefault, four lines below, is 0x01af, lower than these
	 * WindowTitleBackground entries despite sorting after them.
	 */
	public static final int WindowTitleBackground = 0x7f1101b1;
	public static final int WindowTitleBackground_DeviceDefault = 0x7f1101b2;
	public static final int WindowTitleBaidu = 0x7f1101b3;
	public static final int WindowTitle_DeviceDefault = 0x7f1101af;
	public static final int Yi = 0x7f1101b8;
	public static final int Yi_Animation = 0x7f1101b9;
	public static final int Yi_Animation_Activity_New = 0x7f1101ba;
	public static final int Yi_Animation_PopupMenu = 0x7f1101bb;
	public static final int Yi_Animation_PopupSubMenu = 0x7f1101bc;
	public static final int Yi_DialogWindowTitle = 0x7f1101bd;
	public static final int Yi_ListItem = 0x7f1101be;
	public static final int Yi_ListItem_TextAppearance = 0x7f1101bf;
	public static final int Yi_ListItem_TextAppearance_Large = 0x7f1101c0;
	public static final int Yi_ListItem_TextAppearance_Medium = 0x7f1101c1;
	public static final int Yi_ListItem_TextAppearance_Small = 0x7f1101c2;
	public static final int Yi_Preference = 0x7f1101c3;
	public static final int Yi_Preference_SwitcherPreference = 0x7f1101c4;
	public static final int Yi_TextAppearance = 0x7f1101c5;
	public static final int Yi_TextAppearance_Big = 0x7f1101c6;
	public static final int Yi_TextAppearance_Big_Inverse = 0x7f1101c7;
	public static final int Yi_TextAppearance_Big_Inverse_Shadow = 0x7f1101c8;
	public static final int Yi_TextAppearance_GroupHeader = 0x7f1101c9;
	public static final int Yi_TextAppearance_Large = 0x7f1101ca;
	public static final int Yi_TextAppearance_Large_Inverse = 0x7f1101cb;
	public static final int Yi_TextAppearance_Large_Inverse_Shadow = 0x7f1101cc;
	public static final int Yi_TextAppearance_Medium = 0x7f1101cd;
	public static final int Yi_TextAppearance_Medium_Inverse = 0x7f1101ce;
	public static final int Yi_TextAppearance_Medium_Inverse_Shadow = 0x7f1101cf;
	public static final int Yi_TextAppearance_Normal = 0x7f1101d0;
	public static final int Yi_TextAppearance_Normal_Inverse = 0x7f1101d1;
	public static final int Yi_TextAppearance_Normal_Inverse_Shadow = 0x7f1101d2;
	public static final int Yi_TextAppearance_SearchResult = 0x7f1101d3;
	public static final int Yi_TextAppearance_SearchResult_Subtitle = 0x7f1101d4;
	public static final int Yi_TextAppearance_SearchResult_Title = 0x7f1101d5;
	public static final int Yi_TextAppearance_Small = 0x7f1101d6;
	public static final int Yi_TextAppearance_Small_Inverse = 0x7f1101d7;
	public static final int Yi_TextAppearance_Small_Inverse_Shadow = 0x7f1101d8;
	public static final int Yi_TextAppearance_Tiny = 0x7f1101d9;
	public static final int Yi_TextAppearance_Tiny_Inverse = 0x7f1101da;
	public static final int Yi_TextAppearance_Tiny_Inverse_Shadow = 0x7f1101db;
	public static final int Yi_TextAppearance_Widget = 0x7f1101dc;
	public static final int Yi_TextAppearance_Widget_ButtonGroup = 0x7f1101dd;
	public static final int Yi_TextAppearance_Widget_DropDownItem = 0x7f1101de;
	public static final int Yi_TextAppearance_Widget_PopupMenu = 0x7f1101df;
	public static final int Yi_TextAppearance_Widget_SpinnerItem = 0x7f1101e0;
	public static final int Yi_Theme = 0x7f1101e1;
	public static final int Yi_Theme_AppTitle = 0x7f1101e2;
	public static final int Yi_Theme_Black = 0x7f1101e3;
	public static final int Yi_Theme_Black_NoTitleBar = 0x7f1101e4;
	public static final int Yi_Theme_Black_NoTitleBar_Fullscreen = 0x7f1101e5;
	public static final int Yi_Theme_Dialog = 0x7f1101e6;
	public static final int Yi_Theme_Dialog_Alert = 0x7f1101e7;
	public static final int Yi_Theme_Dialog_DateTimePicker = 0x7f1101e8;
	public static final int Yi_Theme_Dialog_MinWidth = 0x7f1101e9;
	public static final int Yi_Theme_Dialog_NoActionBar = 0x7f1101ea;
	public static final int Yi_Theme_Dialog_NoActionBar_MinWidth = 0x7f1101eb;
	public static final int Yi_Theme_Light = 0x7f1101ec;
	public static final int Yi_Theme_Light_ActionbarTabTop = 0x7f1101ed;
	public static final int Yi_Theme_Light_AppTitle = 0x7f1101ee;
	public static final int Yi_Theme_Light_DarkActionBar = 0x7f1101ef;
	public static final int Yi_Theme_Light_Dialog = 0x7f1101f0;
	public static final int Yi_Theme_Light_Dialog_Alert = 0x7f1101f1;
	public static final int Yi_Theme_Light_Dialog_MinWidth = 0x7f1101f2;
	public static final int Yi_Theme_Light_Dialog_NoActionBar = 0x7f1101f3;
	public static final int Yi_Theme_Light_Dialog_NoActionBar_MinWidth = 0x7f1101f4;
	public static final int Yi_Theme_Light_NoActionBar = 0x7f1101f5;
	public static final int Yi_Theme_Light_NoActionBar_Fullscreen = 0x7f1101f6;
	public static final int Yi_Theme_Light_NoTitleBar = 0x7f1101f7;
	public static final int Yi_Theme_Light_NoTitleBar_Fullscreen = 0x7f1101f8;
	public static final int Yi_Theme_Light_Panel = 0x7f1101f9;
	public static final int Yi_Theme_Light_SearchBar = 0x7f1101fa;
	public static final int Yi_Theme_NoActionBar = 0x7f1101fb;
	public static final int Yi_Theme_NoActionBar_Fullscreen = 0x7f1101fc;
	public static final int Yi_Theme_NoDisplay = 0x7f1101fd;
	public static final int Yi_Theme_NoTitleBar = 0x7f1101fe;
	public static final int Yi_Theme_NoTitleBar_Fullscreen = 0x7f1101ff;
	public static final int Yi_Theme_Panel = 0x7f110200;
	public static final int Yi_Theme_Translucent = 0x7f110201;
	public static final int Yi_Theme_Translucent_NoTitleBar = 0x7f110202;
	public static final int Yi_Theme_Translucent_NoTitleBar_Fullscreen = 0x7f110203;
	public static final int Yi_Widget = 0x7f110204;
	public static final int Yi_Widget_Button = 0x7f110205;
	public static final int Yi_Widget_Button_Add = 0x7f110206;
	public static final int Yi_Widget_Button_Blue = 0x7f110207;
	public static final int Yi_Widget_Button_Blue_Small = 0x7f110208;
	public static final int Yi_Widget_Button_Del = 0x7f110209;
	public static final int Yi_Widget_Button_Green = 0x7f11020a;
	public static final int Yi_Widget_Button_Green_List = 0x7f11020b;
	public static final int Yi_Widget_Button_Green_Small = 0x7f11020c;
	public static final int Yi_Widget_Button_List = 0x7f11020d;
	public static final int Yi_Widget_Button_Red = 0x7f11020e;
	public static final int Yi_Widget_Button_Red_List = 0x7f11020f;
	public static final int Yi_Widget_Button_Red_Small = 0x7f110210;
	public static final int Yi_Widget_Button_Search = 0x7f110211;
	public static final int Yi_Widget_Button_Sub = 0x7f110212;
	public static final int Yi_Widget_CompoundButton = 0x7f110213;
	public static final int Yi_Widget_EditText = 0x7f110214;
	/**
	 * Numbered 0x0217, after the EditText_Baidu entries (0x0215, 0x0216) that follow it here.
	 * Field order carries no meaning for the IDs.
	 */
	public static final int Yi_Widget_EditTextShadow = 0x7f110217;
	public static final int Yi_Widget_EditText_Baidu = 0x7f110215;
	public static final int Yi_Widget_EditText_Baidu_Search = 0x7f110216;
	public static final int Yi_Widget_FunctionBar = 0x7f110218;
	public static final int Yi_Widget_FunctionBarItem = 0x7f110219;
	public static final int Yi_Widget_FunctionBarItem_Blue = 0x7f11021a;
	public static final int Yi_Widget_FunctionBarItem_Green = 0x7f11021b;
	public static final int Yi_Widget_FunctionBarItem_Red = 0x7f11021c;
	public static final int Yi_Widget_Indicator = 0x7f11021d;
	public static final int Yi_Widget_Indicator_ArrawDown = 0x7f11021e;
	public static final int Yi_Widget_Indicator_ArrawRight = 0x7f11021f;
	public static final int Yi_Widget_Indicator_ArrawRight_Small = 0x7f110220;
	public static final int Yi_Widget_Indicator_BlackCancel = 0x7f110221;
	public static final int Yi_Widget_Indicator_Download = 0x7f110222;
	public static final int Yi_Widget_Indicator_Draft = 0x7f110223;
	public static final int Yi_Widget_Indicator_Info = 0x7f110224;
	public static final int Yi_Widget_Indicator_Info_Small = 0x7f110225;
	public static final int Yi_Widget_Indicator_Layer = 0x7f110226;
	public static final int Yi_Widget_Indicator_More = 0x7f110227;
	public static final int Yi_Widget_Indicator_New = 0x7f110228;
	public static final int Yi_Widget_Indicator_Noti = 0x7f110229;
	public static final int Yi_Widget_Indicator_Noti_Small = 0x7f11022a;
	public static final int Yi_Widget_Indicator_Pause = 0x7f11022b;
	public static final int Yi_Widget_Indicator_Play = 0x7f11022c;
	public static final int Yi_Widget_Indicator_Plus = 0x7f11022d;
	public static final int Yi_Widget_Indicator_Update = 0x7f11022e;
	public static final int Yi_Widget_Light_Button = 0x7f11022f;
	public static final int Yi_Widget_Light_Button_Add = 0x7f110230;
	public static final int Yi_Widget_Light_Button_Del = 0x7f110231;
	public static final int Yi_Widget_Light_Indicator_ArrawDown = 0x7f110232;
	public static final int Yi_Widget_Light_Indicator_BlackCancel = 0x7f110233;
	public static final int Yi_Widget_Light_Indicator_Download = 0x7f110234;
	public static final int Yi_Widget_Light_Indicator_Info = 0x7f110235;
	public static final int Yi_Widget_Light_Indicator_Layer = 0x7f110236;
	public static final int Yi_Widget_Light_Indicator_Update = 0x7f110237;
	public static final int Yi_Widget_PopupMenu = 0x7f110238;
	public static final int Yi_Widget_ProgressBar = 0x7f110239;
	public static final int Yi_Widget_ProgressBar_Large = 0x7f11023a;
	public static final int Yi_Widget_ProgressBar_Large_White = 0x7f11023b;
	public static final int Yi_Widget_Switcher = 0x7f11023c;
	public static final int Yi_Widget_TextView = 0x7f11023d;
	public static final int Yi_Widget_TextView_ListSeparator = 0x7f11023e;
	public static final int Yi_Widget_TextView_ListSeparator_PreferenceCategory = 0x7f11023f;
	public static final int Yi_Widget_TextView_PopupMenu = 0x7f110240;
	public static final int Yi_Widget_TextView_SpinnerItem = 0x7f110241;
	/**
	 * Lower-case style names sort after all upper-case ones, so these entries come last in the
	 * listing.
	 */
	public static final int block_mode_small_text_style = 0x7f110243;
	public static final int block_mode_text_style = 0x7f110244;
	public static final int group_edit_custom_action_bar = 0x7f110245;
	public static final int profile_center_setting_text_view = 0x7f110249;
	public static final int yi_alarm_alert = 0x7f11024d;

	static {
		Animation_Activity_New = 0x7f110010;
		List_TextAppearance_Medium = 0x7f11004f;
		List_TextAppearance_Small = 0x7f110051;
		MmsHoloTheme_1 = 0x7f110059;
		NotificationPrimaryText = 0x7f110062;
		NotificationSecondaryText = 0x7f110063;
		PeopleNavigationDropDownHeaderTextAppearance = 0x7f110065;
		PeopleNavigationDropDownTextAppearance = 0x7f110066;
		Theme_DeviceDefault_Light_Dialog_Alert = 0x7f1100e2;
		Theme_Dialog_Alert = 0x7f1100fc;
	}
    }

/**
 * Generated attribute tables for custom views and themes. Each int[] lists attribute resource IDs
 * in ascending order. Each Name_attr constant is the position of that attribute inside its array,
 * not an ID. Values read through obtainStyledAttributes(set, R.styleable.X) come back in the same
 * order, so array and indices must change together.
 */
    public static final class styleable {

    /**
     * Three attributes, so valid indices are 0 to 2. The indices follow the ascending order of the
     * IDs, not the order of the constant names below.
     */
    public static final int ActionMenu[] = {
        0x7f01000d, 0x7f01000e, 0x7f01000f
    };
    public static final int ActionMenu_actionMenuBackground = 2;
    public static final int ActionMenu_actionMenuTextColor = 0;
    public static final int ActionMenu_actionMenuTextShadow = 1;
    /**
     * These two IDs also appear at the end of Yi_Theme (indices 66 and 67). The same attribute can
     * sit at a different index in each array.
     */
    public static final int ActionTabBarSlid[] = {
        0x7f010134, 0x7f010135
    };
    /**
     * Land is index 1 because its ID (0x7f010135) sorts after Port's (0x7f010134).
     */
    public static final int ActionTabBarSlid_actionTabBarLandSlid = 1;
    public static final int ActionTabBarSlid_actionTabBarPortSlid = 0;
    /**
     * The first ID is shared with PopupMenu, where it is also index 0 ("background"). Each array
     * still needs its own index constant.
     */
    public static final int ButtonGroup[] = {
        0x7f010003, 0x7f010034, 0x7f010035, 0x7f010036, 0x7f010037, 0x7f010038, 0x7f010039, 0x7f01003a
    };
    /**
     * Index 0 is the lowest ID in the array (0x7f010003), which is why background comes before
     * buttonNumber (0x7f010034).
     */
    public static final int ButtonGroup_background = 0;
    public static final int ButtonGroup_backgroundType = 2;
    public static final int ButtonGroup_buttonNumber = 1;
    public static final int ButtonGroup_buttonText0 = 3;
    public static final int ButtonGroup_buttonText1 = 4;
    public static final int ButtonGroup_buttonText2 = 5;
    public static final int ButtonGroup_buttonText3 = 6;
    public static final int ButtonGroup_buttonText4 = 7;
    /**
     * Six colors, indices 0 to 5. The header color is index 4 because of its ID order
     * (0x7f01003f), not because of any grouping.
     */
    public static final int CallLog[] = {
        0x7f01003b, 0x7f01003c, 0x7f01003d, 0x7f01003e, 0x7f01003f, 0x7f010040
    };
    public static final int CallLog_call_log_header_color = 4;
    public static final int CallLog_call_log_primary_background_color = 1;
    public static final int CallLog_call_log_primary_text_color = 0;
    public static final int CallLog_call_log_secondary_background_color = 3;
    public static final int CallLog_call_log_secondary_ringonce_text_color = 5;
    public static final int CallLog_call_log_secondary_text_color = 2;
    public static final int ContactBrowser[] = {
        0x7f010051, 0x7f010052, 0x7f010053
    };
    public static final int ContactBrowser_contact_browser_background = 2;
    public static final int ContactBrowser_contact_browser_list_padding_left = 0;
    public static final int ContactBrowser_contact_browser_list_padding_right = 1;
    /**
     * 35 entries, so valid indices are 0 to 34. The last two (33, 34) belong to the
     * "fav_..._without_header" paddings. A TypedArray from this array has length 35, and an index
     * of 35 or more would fall outside it.
     */
    public static final int ContactListItemView[] = {
        0x7f010054, 0x7f010055, 0x7f010056, 0x7f010057, 0x7f010058, 0x7f010059, 0x7f01005a, 0x7f01005b, 
        0x7f01005c, 0x7f01005d, 0x7f01005e, 0x7f01005f, 0x7f010060, 0x7f010061, 0x7f010062, 0x7f010063, 
        0x7f010064, 0x7f010065, 0x7f010066, 0x7f010067, 0x7f010068, 0x7f010069, 0x7f01006a, 0x7f01006b, 
        0x7f01006c, 0x7f01006d, 0x7f01006e, 0x7f01006f, 0x7f010070, 0x7f010071, 0x7f010072, 0x7f010073, 
        0x7f010074, 0x7f010075, 0x7f010076
    };
    public static final int ContactListItemView_activated_background = 2;
    /**
     * Index 33 maps to 0x7f010075, the second-to-last ID in the array.
     */
    public static final int ContactListItemView_fav_list_item_padding_left_without_header = 33;
    public static final int ContactListItemView_fav_list_item_padding_right_without_header = 34;
    public static final int ContactListItemView_list_item_2_line_height = 1;
    public static final int ContactListItemView_list_item_call_button_padding = 11;
    public static final int ContactListItemView_list_item_contacts_count_text_color = 24;
    public static final int ContactListItemView_list_item_contacts_count_text_size = 26;
    public static final int ContactListItemView_list_item_data_width_weight = 27;
    public static final int ContactListItemView_list_item_divider = 4;
    public static final int ContactListItemView_list_item_gap_between_image_and_text = 9;
    public static final int ContactListItemView_list_item_gap_between_label_and_data = 10;
    public static final int ContactListItemView_list_item_header_height = 21;
    public static final int ContactListItemView_list_item_header_text_color = 19;
    public static final int ContactListItemView_list_item_header_text_indent = 18;
    public static final int ContactListItemView_list_item_header_text_size = 20;
    public static final int ContactListItemView_list_item_header_underline_color = 23;
    public static final int ContactListItemView_list_item_header_underline_height = 22;
    /**
     * Index 0 maps to the lowest ID, 0x7f010054.
     */
    public static final int ContactListItemView_list_item_height = 0;
    public static final int ContactListItemView_list_item_label_width_weight = 28;
    public static final int ContactListItemView_list_item_name_data_divider_size = 29;
    public static final int ContactListItemView_list_item_padding_bottom = 7;
    public static final int ContactListItemView_list_item_padding_left = 8;
    public static final int ContactListItemView_list_item_padding_left_without_header = 30;
    public static final int ContactListItemView_list_item_padding_right = 6;
    public static final int ContactListItemView_list_item_padding_right_without_header = 31;
    public static final int ContactListItemView_list_item_padding_top = 5;
    public static final int ContactListItemView_list_item_photo_padding_top = 32;
    public static final int ContactListItemView_list_item_photo_size = 15;
    public static final int ContactListItemView_list_item_prefix_highlight_color = 17;
    public static final int ContactListItemView_list_item_presence_icon_margin = 13;
    public static final int ContactListItemView_list_item_presence_icon_size = 14;
    public static final int ContactListItemView_list_item_profile_photo_size = 16;
    public static final int ContactListItemView_list_item_text_indent = 25;
    public static final int ContactListItemView_list_item_vertical_divider_margin = 12;
    public static final int ContactListItemView_section_header_background = 3;
    /**
     * The last ID, 0x7f0100a2, breaks the otherwise consecutive run and is also the first entry of
     * Mapping. Here it is index 5 (mimeType). In Mapping it is index 0, also named mimeType.
     */
    public static final int ContactsDataKind[] = {
        0x7f010005, 0x7f010077, 0x7f010078, 0x7f010079, 0x7f01007a, 0x7f0100a2
    };
    public static final int ContactsDataKind_allContactsName = 4;
    public static final int ContactsDataKind_detailColumn = 2;
    public static final int ContactsDataKind_detailSocialSummary = 3;
    public static final int ContactsDataKind_icon = 0;
    /**
     * Index 5 because 0x7f0100a2 sorts after 0x7f01007a. Reading it from a Mapping TypedArray
     * needs Mapping_mimeType (0) instead.
     */
    public static final int ContactsDataKind_mimeType = 5;
    public static final int ContactsDataKind_summaryColumn = 1;
    /**
     * Seven attributes, indices 0 to 6. startYear and endYear are 0 and 1.
     */
    public static final int DatePicker[] = {
        0x7f01007b, 0x7f01007c, 0x7f01007d, 0x7f01007e, 0x7f01007f, 0x7f010080, 0x7f010081
    };
    public static final int DatePicker_calendarViewShown = 3;
    public static final int DatePicker_endYear = 1;
    public static final int DatePicker_internalLayout = 6;
    public static final int DatePicker_maxDate = 5;
    public static final int DatePicker_minDate = 4;
    public static final int DatePicker_spinnersShown = 2;
    public static final int DatePicker_startYear = 0;
    public static final int EdgeTriggerView[] = {
        0x7f010082, 0x7f010083
    };
    public static final int EdgeTriggerView_edgeWidth = 0;
    public static final int EdgeTriggerView_listenEdges = 1;
    /**
     * A single attribute, so only index 0 is valid.
     */
    public static final int Favorites[] = {
        0x7f01008f
    };
    public static final int Favorites_favorites_padding_bottom = 0;
    public static final int HybridMenu[] = {
        0x7f010090, 0x7f010091, 0x7f010092
    };
    public static final int HybridMenu_hybridMenuBackground = 1;
    public static final int HybridMenu_hybridMenuMore = 2;
    public static final int HybridMenu_hybridMenuShadow = 0;
    /**
     * Twelve layout_ attributes, indices 0 to 11. The "narrow" group takes 0 to 5 and the "wide"
     * group 6 to 11, with each group ordered ParentWidth, Width, MarginLeft, MarginRight,
     * PaddingLeft, PaddingRight.
     */
    public static final int InterpolatingLayout_Layout[] = {
        0x7f010096, 0x7f010097, 0x7f010098, 0x7f010099, 0x7f01009a, 0x7f01009b, 0x7f01009c, 0x7f01009d, 
        0x7f01009e, 0x7f01009f, 0x7f0100a0, 0x7f0100a1
    };
    public static final int InterpolatingLayout_Layout_layout_narrowMarginLeft = 2;
    public static final int InterpolatingLayout_Layout_layout_narrowMarginRight = 3;
    public static final int InterpolatingLayout_Layout_layout_narrowPaddingLeft = 4;
    public static final int InterpolatingLayout_Layout_layout_narrowPaddingRight = 5;
    public static final int InterpolatingLayout_Layout_layout_narrowParentWidth = 0;
    public static final int InterpolatingLayout_Layout_layout_narrowWidth = 1;
    public static final int InterpolatingLayout_Layout_layout_wideMarginLeft = 8;
    public static final int InterpolatingLayout_Layout_layout_wideMarginRight = 9;
    public static final int InterpolatingLayout_Layout_layout_widePaddingLeft = 10;
    public static final int InterpolatingLayout_Layout_layout_widePaddingRight = 11;
    public static final int InterpolatingLayout_Layout_layout_wideParentWidth = 6;
    public static final int InterpolatingLayout_Layout_layout_wideWidth = 7;
    /**
     * 0x7f0100a2 is shared with ContactsDataKind, so mimeType is index 0 here but index 5 there.
     */
    public static final int Mapping[] = {
        0x7f0100a2, 0x7f0100a3, 0x7f0100a4
    };
    public static final int Mapping_mappingdetailColumn = 2;
    public static final int Mapping_mappingsummaryColumn = 1;
    public static final int Mapping_mimeType = 0;
    /**
     * 18 entries, indices 0 to 17. They are consecutive IDs from 0x7f0100a5 to 0x7f0100b6.
     */
    public static final int MultiWaveView[] = {
        0x7f0100a5, 0x7f0100a6, 0x7f0100a7, 0x7f0100a8, 0x7f0100a9, 0x7f0100aa, 0x7f0100ab, 0x7f0100ac, 
        0x7f0100ad, 0x7f0100ae, 0x7f0100af, 0x7f0100b0, 0x7f0100b1, 0x7f0100b2, 0x7f0100b3, 0x7f0100b4, 
        0x7f0100b5, 0x7f0100b6
    };
    public static final int MultiWaveView_bottomChevronDrawable = 7;
    public static final int MultiWaveView_directionDescriptions = 2;
    public static final int MultiWaveView_feedbackCount = 13;
    public static final int MultiWaveView_focusHandles = 16;
    public static final int MultiWaveView_handleDrawable = 3;
    public static final int MultiWaveView_hintString = 17;
    public static final int MultiWaveView_hitRadius = 10;
    public static final int MultiWaveView_horizontalOffset = 15;
    public static final int MultiWaveView_leftChevronDrawable = 4;
    public static final int MultiWaveView_outerRadius = 9;
    public static final int MultiWaveView_rightChevronDrawable = 5;
    public static final int MultiWaveView_snapMargin = 12;
    public static final int MultiWaveView_targetDescriptions = 1;
    public static final int MultiWaveView_targetDrawables = 0;
    public static final int MultiWaveView_topChevronDrawable = 6;
    public static final int MultiWaveView_verticalOffset = 14;
    public static final int MultiWaveView_vibrationDuration = 11;
    public static final int MultiWaveView_waveDrawable = 8;
    /**
     * Index 0 (0x7f010003) is shared with ButtonGroup. The remaining six IDs are consecutive, so
     * paddingLeft through itemHeight are indices 1 to 6.
     */
    public static final int PopupMenu[] = {
        0x7f010003, 0x7f0100c0, 0x7f0100c1, 0x7f0100c2, 0x7f0100c3, 0x7f0100c4, 0x7f0100c5
    };
    public static final int PopupMenu_background = 0;
    public static final int PopupMenu_itemHeight = 6;
    public static final int PopupMenu_itemMargin = 5;
    public static final int PopupMenu_paddingBottom = 4;
    public static final int PopupMenu_paddingLeft = 1;
    public static final int PopupMenu_paddingRight = 2;
    public static final int PopupMenu_paddingTop = 3;
    /**
     * direction is index 0 and ratio is index 1.
     */
    public static final int ProportionalLayout[] = {
        0x7f0100cb, 0x7f0100cc
    };
    public static final int ProportionalLayout_direction = 0;
    public static final int ProportionalLayout_ratio = 1;
    /**
     * Eight chip attributes, indices 0 to 7. invalidChipBackground has the lowest ID and therefore
     * index 0.
     */
    public static final int RecipientEditTextView[] = {
        0x7f0100cd, 0x7f0100ce, 0x7f0100cf, 0x7f0100d0, 0x7f0100d1, 0x7f0100d2, 0x7f0100d3, 0x7f0100d4
    };
    public static final int RecipientEditTextView_chipAlternatesLayout = 4;
    public static final int RecipientEditTextView_chipBackground = 1;
    public static final int RecipientEditTextView_chipBackgroundPressed = 2;
    public static final int RecipientEditTextView_chipDelete = 3;
    public static final int RecipientEditTextView_chipFontSize = 7;
    public static final int RecipientEditTextView_chipHeight = 6;
    public static final int RecipientEditTextView_chipPadding = 5;
    public static final int RecipientEditTextView_invalidChipBackground = 0;
    /**
     * Five selector and corner entries, indices 0 to 4.
     */
    public static final int RoundCornerListView[] = {
        0x7f0100d5, 0x7f0100d6, 0x7f0100d7, 0x7f0100d8, 0x7f0100d9
    };
    public static final int RoundCornerListView_bottomListSelector = 2;
    public static final int RoundCornerListView_cornerType = 4;
    public static final int RoundCornerListView_listSelector = 0;
    public static final int RoundCornerListView_singleListSelector = 3;
    public static final int RoundCornerListView_topListSelector = 1;
    /**
     * Eight entries, indices 0 to 7. "style" is index 7, the highest ID in the array.
     */
    public static final int RoundProgressBar[] = {
        0x7f0100da, 0x7f0100db, 0x7f0100dc, 0x7f0100dd, 0x7f0100de, 0x7f0100df, 0x7f0100e0, 0x7f0100e1
    };
    public static final int RoundProgressBar_roundColor = 0;
    public static final int RoundProgressBar_roundMax = 5;
    public static final int RoundProgressBar_roundProgressColor = 1;
    public static final int RoundProgressBar_roundTextColor = 3;
    public static final int RoundProgressBar_roundTextSize = 4;
    public static final int RoundProgressBar_roundWidth = 2;
    public static final int RoundProgressBar_style = 7;
    public static final int RoundProgressBar_textIsDisplayable = 6;
    /**
     * pointOn is index 0 and pointOff is index 1, by ID order.
     */
    public static final int Switch[] = {
        0x7f0100e2, 0x7f0100e3
    };
    public static final int Switch_pointOff = 1;
    public static final int Switch_pointOn = 0;
    /**
     * Four entries, indices 0 to 3.
     */
    public static final int VoicemailStatus[] = {
        0x7f0100eb, 0x7f0100ec, 0x7f0100ed, 0x7f0100ee
    };
    public static final int VoicemailStatus_call_log_voicemail_status_action_text_color = 3;
    public static final int VoicemailStatus_call_log_voicemail_status_background_color = 1;
    public static final int VoicemailStatus_call_log_voicemail_status_height = 0;
    public static final int VoicemailStatus_call_log_voicemail_status_text_color = 2;
    /**
     * layout_width is index 0 and layout_height is index 1, in this array only.
     */
    public static final int ViewGroup_Layout[] = {
        0x7f0100e9, 0x7f0100ea
    };
    public static final int ViewGroup_Layout_layout_height = 1;
    public static final int ViewGroup_Layout_layout_width = 0;
    /**
     * majorWeight is index 0 and minorWeight is index 1.
     */
    public static final int WeightedLinearLayout[] = {
        0x7f0100ef, 0x7f0100f0
    };
    public static final int WeightedLinearLayout_majorWeight = 0;
    public static final int WeightedLinearLayout_minorWeight = 1;
    /**
     * 68 theme attributes, indices 0 to 67. The IDs run consecutively from 0x7f0100f2 to
     * 0x7f010135. The last two also appear in ActionTabBarSlid.
     */
    public static final int Yi_Theme[] = {
        0x7f0100f2, 0x7f0100f3, 0x7f0100f4, 0x7f0100f5, 0x7f0100f6, 0x7f0100f7, 0x7f0100f8, 0x7f0100f9, 
        0x7f0100fa, 0x7f0100fb, 0x7f0100fc, 0x7f0100fd, 0x7f0100fe, 0x7f0100ff, 0x7f010100, 0x7f010101, 
        0x7f010102, 0x7f010103, 0x7f010104, 0x7f010105, 0x7f010106, 0x7f010107, 0x7f010108, 0x7f010109, 
        0x7f01010a, 0x7f01010b, 0x7f01010c, 0x7f01010d, 0x7f01010e, 0x7f01010f, 0x7f010110, 0x7f010111, 
        0x7f010112, 0x7f010113, 0x7f010114, 0x7f010115, 0x7f010116, 0x7f010117, 0x7f010118, 0x7f010119, 
        0x7f01011a, 0x7f01011b, 0x7f01011c, 0x7f01011d, 0x7f01011e, 0x7f01011f, 0x7f010120, 0x7f010121, 
        0x7f010122, 0x7f010123, 0x7f010124, 0x7f010125, 0x7f010126, 0x7f010127, 0x7f010128, 0x7f010129, 
        0x7f01012a, 0x7f01012b, 0x7f01012c, 0x7f01012d, 0x7f01012e, 0x7f01012f, 0x7f010130, 0x7f010131, 
        0x7f010132, 0x7f010133, 0x7f010134, 0x7f010135
    };
    /**
     * Index 58 corresponds to 0x7f0100f2 + 58 = 0x7f01012c, because this array has no gaps.
     */
    public static final int Yi_Theme_PreferenceCategoryTextStyle = 58;
    public static final int Yi_Theme_actionMenuStyle = 65;
    /**
     * Index 67 (0x7f010135) is the same attribute as ActionTabBarSlid index 1.
     */
    public static final int Yi_Theme_actionTabBarLandSlid = 67;
    public static final int Yi_Theme_actionTabBarPortSlid = 66;
    public static final int Yi_Theme_baiduEditTextStyle = 48;
    public static final int Yi_Theme_buttonStyleAdd = 14;
    public static final int Yi_Theme_buttonStyleBlue = 2;
    public static final int Yi_Theme_buttonStyleDel = 15;
    public static final int Yi_Theme_buttonStyleGreen = 1;
    public static final int Yi_Theme_buttonStyleRed = 3;
    public static final int Yi_Theme_buttonStyleSub = 4;
    public static final int Yi_Theme_contentAreaTopImage = 53;
    public static final int Yi_Theme_customAlertDialogStyle = 62;
    /**
     * Index 0 is the lowest ID, 0x7f0100f2.
     */
    public static final int Yi_Theme_editTextStyle = 0;
    public static final int Yi_Theme_functionBarItemBlueStyle = 12;
    public static final int Yi_Theme_functionBarItemGreenStyle = 11;
    public static final int Yi_Theme_functionBarItemRedStyle = 10;
    public static final int Yi_Theme_functionBarItemStyle = 9;
    public static final int Yi_Theme_functionBarStyle = 8;
    public static final int Yi_Theme_hybridMenuStyle = 64;
    public static final int Yi_Theme_indicatorStyleArrowDown = 16;
    public static final int Yi_Theme_indicatorStyleArrowRight = 20;
    public static final int Yi_Theme_indicatorStyleArrowSmall = 33;
    public static final int Yi_Theme_indicatorStyleBlackCancel = 19;
    public static final int Yi_Theme_indicatorStyleCancel = 17;
    public static final int Yi_Theme_indicatorStyleDownload = 29;
    public static final int Yi_Theme_indicatorStyleDraft = 28;
    public static final int Yi_Theme_indicatorStyleInfo = 21;
    public static final int Yi_Theme_indicatorStyleInfoSmall = 32;
    public static final int Yi_Theme_indicatorStyleLayer = 25;
    public static final int Yi_Theme_indicatorStyleMore = 18;
    public static final int Yi_Theme_indicatorStyleNew = 27;
    public static final int Yi_Theme_indicatorStyleNoti = 22;
    public static final int Yi_Theme_indicatorStyleNotiSmall = 31;
    public static final int Yi_Theme_indicatorStylePause = 26;
    public static final int Yi_Theme_indicatorStylePlay = 24;
    public static final int Yi_Theme_indicatorStylePlus = 23;
    public static final int Yi_Theme_indicatorStyleUpdate = 30;
    public static final int Yi_Theme_listButtonStyle = 5;
    public static final int Yi_Theme_listButtonStyleGreen = 6;
    public static final int Yi_Theme_listButtonStyleRed = 7;
    public static final int Yi_Theme_overscrollEdge = 56;
    public static final int Yi_Theme_overscrollGlow = 57;
    public static final int Yi_Theme_popupMenuStyle = 13;
    public static final int Yi_Theme_roundCornerListViewStyle = 61;
    public static final int Yi_Theme_searchButtonStyle = 50;
    public static final int Yi_Theme_searchEditTextStyle = 49;
    public static final int Yi_Theme_switchPreferenceStyle = 63;
    public static final int Yi_Theme_switcherPreferenceStyle = 47;
    public static final int Yi_Theme_switcherStyle = 51;
    public static final int Yi_Theme_textAppearanceBig = 35;
    public static final int Yi_Theme_textAppearanceBigInverse = 36;
    public static final int Yi_Theme_textAppearanceBigShadow = 46;
    public static final int Yi_Theme_textAppearanceLargeShadow = 45;
    public static final int Yi_Theme_textAppearanceMediumShadow = 44;
    public static final int Yi_Theme_textAppearanceNormal = 37;
    public static final int Yi_Theme_textAppearanceNormalInverse = 38;
    public static final int Yi_Theme_textAppearanceNormalShadow = 43;
    public static final int Yi_Theme_textAppearanceSmallShadow = 42;
    public static final int Yi_Theme_textAppearanceTiny = 39;
    public static final int Yi_Theme_textAppearanceTinyInverse = 40;
    public static final int Yi_Theme_textAppearanceTinyShadow = 41;
    public static final int Yi_Theme_textEntryStyleShadow = 34;
    public static final int Yi_Theme_titleLeftStyleBaidu = 60;
    public static final int Yi_Theme_titleRightStyleBaidu = 59;
    public static final int Yi_Theme_windowTitleBackground = 52;
    public static final int Yi_Theme_windowTitleButton = 54;
    public static final int Yi_Theme_windowTitleStyleBaidu = 55;
    }

/**
 * Generated IDs of XML resources in this package. The values are resource IDs used for lookups,
 * not positions.
 */
    public static final class xml {

    public static final int blesssmscategory = 0x7f060003;
    public static final int blesssmsmessage = 0x7f060004;
    public static final int contactssettings = 0x7f060011;
    public static final int harass_settings = 0x7f06001c;
    /**
     * Resolve this through Resources.getXml() or a similar call. Its numeric value is only a
     * resource ID.
     */
    public static final int mms_config = 0x7f06001f;
    public static final int preference_display_options = 0x7f060020;
    public static final int preference_headers = 0x7f060021;
    public static final int preferences = 0x7f060022;
    public static final int searchable = 0x7f060023;
    public static final int sub_preferences = 0x7f060024;
    public static final int template_sms = 0x7f060025;
    }
}
