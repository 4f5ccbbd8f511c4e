package com.baidu.launcher;

public final class R {

/**
 * Animation resource IDs. Each value is a compile-time constant, so Java copies it into every
 * class that reads it. If the IDs are regenerated with different values, every class that reads
 * them must be recompiled.
 */
    public static final class anim {

    /**
     * IDs follow the Android 0xPPTTEEEE layout: package byte, type byte, entry index. 2131034112
     * is 0x7F050000: package 0x7F, type 0x05, entry 0.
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

    public static final int cycle_7 = 2131034127;

    public static final int decelerate_custom = 2131034128;

    public static final int enter_left_anim = 2131034129;

    public static final int enter_left_out = 2131034130;

    public static final int enter_right_anim = 2131034131;

    public static final int enter_right_in = 2131034132;

    public static final int exit_left_anim = 2131034133;

    public static final int exit_left_in = 2131034134;

    public static final int exit_right_anim = 2131034135;

    public static final int exit_right_out = 2131034136;

    public static final int fade_in = 2131034137;

    public static final int fade_out = 2131034138;

    public static final int favorite_button_gone = 2131034139;

    public static final int halfcycle_interpolator = 2131034140;

    public static final int hold = 2131034141;

    public static final int homeview_zoom_in = 2131034142;

    public static final int homeview_zoom_out = 2131034143;

    public static final int launcher_zoom_in = 2131034144;

    public static final int menu_close = 2131034145;

    public static final int menu_open = 2131034146;

    public static final int message_block_bounce_anim = 2131034147;

    public static final int message_block_send_anim = 2131034148;

    public static final int popup_list_in = 2131034149;

    public static final int popup_list_out = 2131034150;

    public static final int post_send_sms_indicator_anim = 2131034151;

    public static final int pre_send_sms_indicator_anim = 2131034152;

    public static final int preview_in = 2131034153;

    public static final int push_up_in = 2131034154;

    public static final int push_up_out = 2131034155;

    public static final int recent_contact_bar = 2131034156;

    public static final int rotate_animation = 2131034157;

    public static final int send_sms_indicator_anim = 2131034158;

    public static final int shake = 2131034159;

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

    public static final int zoom_in = 2131034175;

    /**
     * Entries run one apart from the first: 2131034176 minus 2131034112 is 64, the entry index of
     * this last one.
     */
    public static final int zoom_out = 2131034176;
    }

/**
 * Array resource IDs, read through the platform's resource lookup by ID. Constants are inlined
 * into callers, so changing a value without recompiling them leaves stale IDs behind.
 */
    public static final class array {

    /**
     * 2131230720 is 0x7F080000: the same package byte as the other tables, type 0x08, entry 0. The
     * single-letter names are resource names, so they must match the resource entries exactly.
     */
    public static final int A = 2131230720;

    public static final int B = 2131230721;

    public static final int C = 2131230722;

    public static final int D = 2131230723;

    public static final int E = 2131230724;

    public static final int F = 2131230725;

    public static final int G = 2131230726;

    public static final int H = 2131230727;

    /**
     * The letter names skip some letters. Their IDs stay consecutive anyway, because an index
     * comes from an entry's position and not from its name.
     */
    public static final int J = 2131230728;

    public static final int K = 2131230729;

    public static final int L = 2131230730;

    public static final int M = 2131230731;

    public static final int N = 2131230732;

    public static final int P = 2131230733;

    public static final int Q = 2131230734;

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

    public static final int doubleclick_gesture = 2131230764;

    public static final int emailAddressTypes = 2131230765;

    public static final int gan = 2131230766;

    public static final int icon_sort_list_grid = 2131230767;

    public static final int icon_sort_list_index = 2131230768;

    public static final int imAddressTypes = 2131230769;

    public static final int imProtocols = 2131230770;

    public static final int often_used_city = 2131230771;

    public static final int organizationTypes = 2131230772;

    public static final int phoneTypes = 2131230773;

    public static final int phone_intercept_reasons = 2131230774;

    public static final int popular_cities = 2131230775;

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

    public static final int scale_icon_list = 2131230787;

    public static final int scroll_effect_list = 2131230788;

    public static final int select_dialog_items = 2131230789;

    public static final int shutdown_reboot_actions = 2131230790;

    public static final int shutdown_reboot_options = 2131230791;

    public static final int solar_terms = 2131230792;

    public static final int stranger_sms_list = 2131230793;

    public static final int uim_pref_sms_save_location_choices = 2131230794;

    public static final int user_feedback_age_selected = 2131230795;

    public static final int user_feedback_gender_selected = 2131230796;

    public static final int whitelist_model = 2131230797;

    /**
     * Last array entry: 2131230798 minus 2131230720 gives index 78.
     */
    public static final int zhi = 2131230798;
    }

/**
 * Attribute resource IDs. Fields are listed alphabetically, but values were assigned in a
 * different order. Adjacent fields therefore do not hold adjacent IDs, and no code may step from
 * one attribute to the next by adding 1.
 */
    public static final class attr {

    /**
     * 2130772268 is 0x7F01012C, entry index 300 in type 0x01. It is listed first only because
     * uppercase letters sort before lowercase.
     */
    public static final int PreferenceCategoryTextStyle = 2130772268;

    /**
     * action is 0x7F010010 (index 16) while the next field is index 15. This shows again that
     * listing order and ID order differ.
     */
    public static final int action = 2130771984;

    public static final int actionMenuBackground = 2130771983;

    public static final int actionMenuStyle = 2130772275;

    public static final int actionMenuTextColor = 2130771981;

    public static final int actionMenuTextShadow = 2130771982;

    public static final int actionTabBarLandSlid = 2130772277;

    public static final int actionTabBarPortSlid = 2130772276;

    public static final int activated_background = 2130772054;

    public static final int activeColor = 2130772041;

    public static final int activeRadius = 2130772047;

    public static final int activeType = 2130772045;

    /**
     * alertDialogButtonGroupStyle holds 2130771968, the lowest attribute ID, 0x7F010000 (index 0).
     */
    public static final int alertDialogButtonGroupStyle = 2130771968;

    public static final int alertDialogCenterButtons = 2130771969;

    public static final int alertDialogStyle = 2130771970;

    public static final int allContactsName = 2130772090;

    /**
     * Names like background, icon, orientation, textColor and textSize also exist as platform
     * attributes. These fields are the package's own IDs (package byte 0x7F), so they are not the
     * platform's values and the two cannot be swapped for one another.
     */
    public static final int background = 2130771971;

    public static final int backgroundType = 2130772021;

    public static final int baiduEditTextStyle = 2130772258;

    public static final int baiduWidgetCellX = 2130772014;

    public static final int baiduWidgetCellY = 2130772015;

    public static final int baiduWidgetEmptyLayout = 2130772017;

    public static final int baiduWidgetID = 2130772010;

    public static final int baiduWidgetIcon = 2130772012;

    public static final int baiduWidgetLabel = 2130772011;

    public static final int baiduWidgetLayout = 2130772016;

    public static final int baiduWidgetPreview = 2130772013;

    public static final int bottomBright = 2130771992;

    public static final int bottomChevronDrawable = 2130772140;

    public static final int bottomDark = 2130771988;

    public static final int bottomListSelector = 2130772183;

    public static final int bottomMedium = 2130771993;

    public static final int buttonNumber = 2130772020;

    public static final int buttonStyleAdd = 2130772224;

    public static final int buttonStyleBlue = 2130772212;

    public static final int buttonStyleDel = 2130772225;

    public static final int buttonStyleGreen = 2130772211;

    public static final int buttonStyleRed = 2130772213;

    public static final int buttonStyleSub = 2130772214;

    /**
     * buttonText0 to buttonText4 are consecutive, 2130772022 to 2130772026. Even so, only these
     * shown values support computing one from another, and any regeneration can break that.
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

    public static final int cellHeight = 2130772034;

    public static final int cellWidth = 2130772033;

    public static final int centerBright = 2130771991;

    public static final int centerDark = 2130771987;

    public static final int centerMedium = 2130771994;

    public static final int centered = 2130771972;

    public static final int chipAlternatesLayout = 2130772177;

    public static final int chipBackground = 2130772174;

    public static final int chipBackgroundPressed = 2130772175;

    public static final int chipDelete = 2130772176;

    public static final int chipFontSize = 2130772180;

    public static final int chipHeight = 2130772179;

    public static final int chipPadding = 2130772178;

    public static final int circleSeparation = 2130772046;

    public static final int className = 2130772100;

    public static final int clingFocusedX = 2130772008;

    public static final int clingFocusedY = 2130772009;

    public static final int configuration = 2130772019;

    public static final int contact_browser_background = 2130772051;

    public static final int contact_browser_list_padding_left = 2130772049;

    public static final int contact_browser_list_padding_right = 2130772050;

    public static final int contentAreaTopImage = 2130772263;

    public static final int cornerType = 2130772185;

    public static final int customAlertDialogStyle = 2130772272;

    public static final int defaultScreen = 2130772209;

    public static final int dependentOn = 2130772018;

    public static final int detailColumn = 2130772088;

    public static final int detailSocialSummary = 2130772089;

    public static final int direction = 2130772171;

    public static final int directionDescriptions = 2130772135;

    public static final int edgeWidth = 2130772098;

    public static final int editTextStyle = 2130772210;

    public static final int endYear = 2130772092;

    public static final int fadeOut = 2130772043;

    public static final int fav_list_item_padding_left_without_header = 2130772085;

    public static final int fav_list_item_padding_right_without_header = 2130772086;

    public static final int favorites_padding_bottom = 2130772111;

    public static final int feedbackCount = 2130772146;

    public static final int focusHandles = 2130772149;

    public static final int folder = 2130772108;

    public static final int fullBright = 2130771989;

    public static final int fullDark = 2130771985;

    public static final int functionBarItemBlueStyle = 2130772222;

    public static final int functionBarItemGreenStyle = 2130772221;

    public static final int functionBarItemRedStyle = 2130772220;

    public static final int functionBarItemStyle = 2130772219;

    public static final int functionBarStyle = 2130772218;

    public static final int handleDrawable = 2130772136;

    public static final int hintString = 2130772150;

    public static final int hitRadius = 2130772143;

    public static final int horizontalOffset = 2130772148;

    public static final int horizontalProgressLayout = 2130772001;

    public static final int hybridMenuBackground = 2130772113;

    public static final int hybridMenuMore = 2130772114;

    public static final int hybridMenuShadow = 2130772112;

    public static final int hybridMenuStyle = 2130772274;

    public static final int icon = 2130771973;

    public static final int ident = 2130771980;

    public static final int ignoreZone = 2130772048;

    public static final int inactiveColor = 2130772042;

    public static final int inactiveType = 2130772044;

    public static final int indicatorGap = 2130772117;

    public static final int indicatorHeight = 2130772116;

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

    public static final int indicatorWidth = 2130772115;

    public static final int internalLayout = 2130772097;

    public static final int invalidChipBackground = 2130772173;

    public static final int isShortcut = 2130772109;

    public static final int itemHeight = 2130772165;

    public static final int itemMargin = 2130772164;

    public static final int layout = 2130771995;

    /**
     * layout_height and layout_width are package attributes, 2130772202 and 2130772201. They are
     * separate from the platform layout attributes of the same names.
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

    public static final int layout_width = 2130772201;

    public static final int leftChevronDrawable = 2130772137;

    public static final int listButtonStyle = 2130772215;

    public static final int listButtonStyleGreen = 2130772216;

    public static final int listButtonStyleRed = 2130772217;

    public static final int listItemLayout = 2130771999;

    public static final int listLayout = 2130771996;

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

    public static final int longAxisCells = 2130772040;

    public static final int longAxisEndPadding = 2130772036;

    public static final int longAxisStartPadding = 2130772035;

    public static final int majorWeight = 2130772207;

    public static final int mappingdetailColumn = 2130772132;

    public static final int mappingsummaryColumn = 2130772131;

    public static final int maxAppCellCountX = 2130772002;

    public static final int maxAppCellCountY = 2130772003;

    public static final int maxDate = 2130772096;

    public static final int mimeType = 2130772130;

    public static final int minDate = 2130772095;

    public static final int minorWeight = 2130772208;

    public static final int multiChoiceItemLayout = 2130771997;

    public static final int orientation = 2130771974;

    public static final int outerRadius = 2130772142;

    public static final int overscrollEdge = 2130772266;

    public static final int overscrollGlow = 2130772267;

    public static final int packageName = 2130772101;

    /**
     * The padding attributes run Left 2130772160, Right 2130772161, Top 2130772162, Bottom
     * 2130772163. That is not their alphabetical order here.
     */
    public static final int paddingBottom = 2130772163;

    public static final int paddingLeft = 2130772160;

    public static final int paddingRight = 2130772161;

    public static final int paddingTop = 2130772162;

    public static final int pageLayoutHeightGap = 2130772152;

    public static final int pageLayoutPaddingBottom = 2130772154;

    public static final int pageLayoutPaddingLeft = 2130772155;

    public static final int pageLayoutPaddingRight = 2130772156;

    public static final int pageLayoutPaddingTop = 2130772153;

    public static final int pageLayoutWidthGap = 2130772151;

    public static final int pageSpacing = 2130772157;

    public static final int pointOff = 2130772195;

    public static final int pointOn = 2130772194;

    public static final int popupMenuStyle = 2130772223;

    public static final int previewLayoutHeightGap = 2130772170;

    public static final int previewLayoutPaddingBottom = 2130772167;

    public static final int previewLayoutPaddingHorizontal = 2130772168;

    public static final int previewLayoutPaddingTop = 2130772166;

    public static final int previewLayoutWidthGap = 2130772169;

    public static final int progressLayout = 2130772000;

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

    public static final int screen = 2130772102;

    public static final int scrollIndicatorPaddingLeft = 2130772158;

    public static final int scrollIndicatorPaddingRight = 2130772159;

    public static final int searchButtonStyle = 2130772260;

    public static final int searchEditTextStyle = 2130772259;

    public static final int section_header_background = 2130772055;

    public static final int shortAxisCells = 2130772039;

    public static final int shortAxisEndPadding = 2130772038;

    public static final int shortAxisStartPadding = 2130772037;

    public static final int sidebuffer = 2130772200;

    public static final int singleChoiceItemLayout = 2130771998;

    public static final int singleListSelector = 2130772184;

    public static final int snapMargin = 2130772145;

    public static final int spanX = 2130772105;

    public static final int spanY = 2130772106;

    public static final int spinnersShown = 2130772093;

    public static final int startYear = 2130772091;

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

    public static final int textColorHighlight = 2130772196;

    public static final int textColorHint = 2130772197;

    public static final int textColorLink = 2130772198;

    public static final int textEntryStyleShadow = 2130772244;

    public static final int textIsDisplayable = 2130772192;

    public static final int textSize = 2130771978;

    public static final int thumbnailCount = 2130772199;

    public static final int title = 2130771979;

    public static final int titleLeftStyleBaidu = 2130772270;

    public static final int titleRightStyleBaidu = 2130772269;

    public static final int topBright = 2130771990;

    public static final int topChevronDrawable = 2130772139;

    public static final int topDark = 2130771986;

    public static final int topListSelector = 2130772182;

    public static final int uri = 2130772107;

    public static final int verticalOffset = 2130772147;

    public static final int vibrationDuration = 2130772144;

    public static final int waveDrawable = 2130772141;

    public static final int widgetCellHeightGap = 2130772005;

    public static final int widgetCellWidthGap = 2130772004;

    public static final int widgetCountX = 2130772006;

    public static final int widgetCountY = 2130772007;

    public static final int widgetID = 2130772110;

    public static final int windowTitleBackground = 2130772262;

    public static final int windowTitleButton = 2130772264;

    public static final int windowTitleStyleBaidu = 2130772265;

    /**
     * x and y are adjacent IDs, 2130772103 and 2130772104, next to spanX and spanY at 2130772105
     * and 2130772106.
     */
    public static final int x = 2130772103;

    /**
     * Highest attribute index in this table: 2130772277 minus 2130771968 is 309, held by
     * actionTabBarLandSlid.
     */
    public static final int y = 2130772104;
    }

/**
 * Generated resource IDs for the boolean config values. Each field is a compile-time constant, so
 * Java copies its value into every class that reads it. If the resources change, recompile those
 * classes along with this one, or they keep the old IDs.
 */
    public static final class bool {
    /**
     * The IDs are not assigned in name order: this one comes after config_wakeup_by_volume_key.
     * Look up a value by its field name, never by its position or by counting IDs.
     */
    public static final int config_browse_list_show_images = 0x7f090013;
    public static final int config_close_button_backlight = 0x7f090000;
    public static final int config_default_display_order_primary = 0x7f090001;
    public static final int config_default_sort_order_primary = 0x7f090002;
    public static final int config_disableMenuKeyInLockScreen = 0x7f090003;
    public static final int config_display_order_user_changeable = 0x7f090004;
    public static final int config_editor_field_order_primary = 0x7f090005;
    public static final int config_editor_include_phonetic_name = 0x7f090006;
    public static final int config_pbap_support = 0x7f090007;
    /**
     * Resolve this ID through Resources (for example getBoolean) to get the flag. The int itself
     * is only a handle, not the boolean value.
     */
    public static final int config_poweron_by_twice_press = 0x7f090008;
    public static final int config_quickbootSupport = 0x7f090009;
    public static final int config_show_group_action_in_action_bar = 0x7f09000a;
    public static final int config_show_onscreen_dial_button = 0x7f09000b;
    public static final int config_sort_order_user_changeable = 0x7f09000c;
    public static final int config_use_strict_phone_number_comparation = 0x7f09000d;
    public static final int config_use_two_panes = 0x7f09000e;
    public static final int config_use_two_panes_in_favorites = 0x7f09000f;
    public static final int config_voice_capable = 0x7f090010;
    public static final int config_wakeup_by_volume_key = 0x7f090011;
    public static final int show_home_icon = 0x7f090012;
    }

/**
 * Generated color resource IDs. They are constant ints, so they can be used as switch case labels.
 * Because callers hold copies of these values, renumbering means recompiling every class that uses
 * them.
 */
    public static final class color {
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
        public static final int guide_progress_launcher = 0x7f0a013b;
        public static final int guide_progress_contacts = 0x7f0a013c;
        public static final int guide_progress_callslog = 0x7f0a013d;
        public static final int guide_progress_mms = 0x7f0a013e;
    }

/**
 * Each constant is an Android resource ID for a dimension resource, to be passed to calls such as
 * Resources.getDimensionPixelSize or getDimension. The ID is not a size in pixels; using it as a
 * length directly gives a meaningless value.
 */
    public static final class dimen {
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

/**
 * Generated drawable resource id constants.
 */
    public static final class drawable {
        // editor: launcher UI and widgets
        public static final int clock_widget_preview = 0x7f020af0;
    /**
     * Each value packs three fields as 0xPPTTEEEE: package 0x7f (the app's own package), type 0x02
     * (drawable) and a 16-bit entry index. For example, 0x7f020473 is package 0x7f, type 0x02,
     * entry 0x0473. These are compile-time constants, so javac copies them into every class that
     * reads them. Any class using a changed value must be recompiled, or it keeps the old id.
     */
    // launcher widgets (free-home cells, one-key cleaner list, weather dots, ads banner, search bar)
    public static final int ad_banner_512=0x7f020a3c;
    public static final int app_add=0x7f020a3d;
    public static final int dot_day_big=0x7f020a3e;
    public static final int dot_day_medium=0x7f020a3f;
    public static final int dot_day_small=0x7f020a40;
    public static final int dot_night_big=0x7f020a41;
    public static final int dot_night_medium=0x7f020a42;
    public static final int dot_night_small=0x7f020a43;
    public static final int dot_snow_big=0x7f020a44;
    public static final int dot_snow_medium=0x7f020a45;
    public static final int dot_snow_small=0x7f020a46;
    public static final int download=0x7f020a47;
    public static final int edit_delete=0x7f020a48;
    public static final int folder_add_normal=0x7f020a49;
    public static final int item_app_close=0x7f020a4a;
    public static final int item_app_lock_off=0x7f020a4b;
    public static final int item_app_lock_on=0x7f020a4c;
    public static final int graph_circle_bg=0x7f020a4d;
    public static final int graph_triangle_bg=0x7f020a4e;
    public static final int constellation_preview=0x7f020a4f;
    public static final int list_title_holo=0x7f020473;
    public static final int list_unread_holo=0x7f020474;
    public static final int listview_selected=0x7f020475;
    public static final int location_background=0x7f020476;
    public static final int main_home_bg=0x7f020477;
    public static final int mask_background=0x7f020478;
    public static final int menu_background=0x7f020479;
    public static final int menu_item_bg=0x7f02047a;
    public static final int message_list_clock_selector=0x7f02047b;
    public static final int message_list_item_date_text_color_selector=0x7f02047c;
    public static final int message_list_item_divider=0x7f02047d;
    public static final int message_list_item_recv_selector=0x7f02047e;
    public static final int message_list_item_send_selector=0x7f02047f;
    public static final int message_list_recv_selector=0x7f020480;
    public static final int message_list_send_selector=0x7f020481;
    public static final int message_send_bar_background=0x7f020482;
    public static final int message_send_bar_background_2card=0x7f020483;
    public static final int mms_play_btn=0x7f020484;
    public static final int more_third_widgets = 0x7f020485;
    public static final int movie=0x7f020486;
    public static final int msg_bubble_left=0x7f020487;
    public static final int msg_bubble_right=0x7f020488;
    public static final int onekey_widget_medium_preview=0x7f020489;
    public static final int onekey_widget_small_bg=0x7f02048a;
    public static final int onekey_widget_small_circle_progress_bar_fg=0x7f02048b;
    public static final int onekey_widget_small_preview=0x7f02048c;
    public static final int onekeyclear_bg = 0x7f02048d;
    public static final int onekeyclear_disable=0x7f02048e;
    public static final int onekeyclear_normal=0x7f02048f;
    public static final int onekeyclear_pressed=0x7f020490;
    public static final int operation_btn_cancel=0x7f020491;
    public static final int operation_btn_download=0x7f020492;
    public static final int operation_button_cancel=0x7f020493;
    public static final int operation_button_cancel_pressed=0x7f020494;
    public static final int operation_button_download=0x7f020495;
    public static final int operation_button_download_pressed=0x7f020496;
    public static final int operation_checkbox=0x7f020497;
    public static final int operation_checkbox_check=0x7f020498;
    public static final int operation_checkbox_selector=0x7f020499;
    public static final int operation_dialog_bg=0x7f02049a;
    public static final int operation_dialog_bg_bottom_big=0x7f02049b;
    public static final int operation_dialog_bg_top_big=0x7f02049c;
    public static final int operation_more_weather_dialog_bg_small = 0x7f02049d;
    public static final int operation_view_pager_item_text_bg=0x7f02049e;
    public static final int org_divider_line=0x7f02049f;
    public static final int overflow_btn_dial=0x7f0204a0;
    public static final int overscroll_glow_left = 0x7f0204a1;
    public static final int overscroll_glow_right = 0x7f0204a2;
    /**
     * Names are sorted as strings, so p10 to p15 come before p2. Their ids follow that same string
     * order, so p2 is 0x7f0204aa, not p1 plus one. Code that picks one of these by number needs an
     * explicit mapping, not arithmetic on p1.
     */
    public static final int p1=0x7f0204a3;
    public static final int p10=0x7f0204a4;
    public static final int p11=0x7f0204a5;
    public static final int p12=0x7f0204a6;
    public static final int p13=0x7f0204a7;
    public static final int p14=0x7f0204a8;
    public static final int p15=0x7f0204a9;
    public static final int p2=0x7f0204aa;
    public static final int p3=0x7f0204ab;
    public static final int p4=0x7f0204ac;
    public static final int p5=0x7f0204ad;
    public static final int p6=0x7f0204ae;
    public static final int p7=0x7f0204af;
    public static final int p8=0x7f0204b0;
    public static final int p9=0x7f0204b1;
    public static final int page_hover_left_holo = 0x7f0204b2;
    public static final int page_hover_right_holo = 0x7f0204b3;
    public static final int panel_content=0x7f0204b4;
    public static final int panel_favorites_holo_light=0x7f0204b5;
    public static final int panel_message=0x7f0204b6;
    public static final int phonelabel_item_ad=0x7f0204b7;
    public static final int phonelabel_item_agent=0x7f0204b8;
    public static final int phonelabel_item_delivery=0x7f0204b9;
    public static final int phonelabel_item_finance=0x7f0204ba;
    public static final int phonelabel_item_food=0x7f0204bb;
    public static final int phonelabel_item_harass=0x7f0204bc;
    public static final int phonelabel_item_hunter=0x7f0204bd;
    public static final int phonelabel_item_insurance=0x7f0204be;
    public static final int phonelabel_item_new=0x7f0204bf;
    public static final int phonelabel_item_new_harass=0x7f0204c0;
    public static final int phonelabel_item_swindler=0x7f0204c1;
    public static final int phonelable_icon_bg=0x7f0204c2;
    public static final int pop_mode_lock = 0x7f0204c3;
    public static final int pop_mode_lock_press=0x7f0204c4;
    public static final int pop_mode_lock_unpress=0x7f0204c5;
    public static final int pop_mode_ok = 0x7f0204c6;
    public static final int pop_mode_ok_press=0x7f0204c7;
    public static final int pop_mode_ok_unpress=0x7f0204c8;
    public static final int popup_inline_error=0x7f0204c9;
    public static final int popup_inline_error_above=0x7f0204ca;
    public static final int popup_list_bg=0x7f0204cb;
    public static final int popup_message_list_item_divider=0x7f0204cc;
    public static final int popup_notice_bg_body=0x7f0204cd;
    public static final int popup_notice_bg_footer=0x7f0204ce;
    public static final int popup_notice_bg_header=0x7f0204cf;
    public static final int popup_notice_close=0x7f0204d0;
    public static final int popup_notice_delete_disable=0x7f0204d1;
    public static final int popup_notice_delete_normal=0x7f0204d2;
    public static final int popup_notice_delete_pressed=0x7f0204d3;
    public static final int popup_notice_delete_selector=0x7f0204d4;
    public static final int popup_notice_navigator_next_selected=0x7f0204d5;
    public static final int popup_notice_navigator_prev_selected=0x7f0204d6;
    public static final int popup_notice_quick_reply_editor_normal=0x7f0204d7;
    public static final int progress_1 = 0x7f0204d8;
    public static final int progress_2 = 0x7f0204d9;
    public static final int progress_3 = 0x7f0204da;
    public static final int progress_bar_bg=0x7f0204db;
    public static final int progress_bar_primary=0x7f0204dc;
    public static final int progress_bg_holo_light=0x7f0204dd;
    public static final int progress_bk=0x7f0204de;
    public static final int progress_horizontal_holo_dark=0x7f0204df;
    public static final int progress_horizontal_holo_light=0x7f0204e0;
    public static final int progress_primary_holo_light=0x7f0204e1;
    public static final int progressbar_big=0x7f0204e2;
    /**
     * The eight indeterminate progress frames run consecutively, from 0x7f0204e3 to 0x7f0204ea, in
     * the numeric order of their suffix. This holds only because the suffixes are single digits; a
     * ninth and tenth frame named baidu9 and baidu10 would sort out of order.
     */
    public static final int progressbar_indeterminate_baidu1=0x7f0204e3;
    public static final int progressbar_indeterminate_baidu2=0x7f0204e4;
    public static final int progressbar_indeterminate_baidu3=0x7f0204e5;
    public static final int progressbar_indeterminate_baidu4=0x7f0204e6;
    public static final int progressbar_indeterminate_baidu5=0x7f0204e7;
    public static final int progressbar_indeterminate_baidu6=0x7f0204e8;
    public static final int progressbar_indeterminate_baidu7=0x7f0204e9;
    public static final int progressbar_indeterminate_baidu8=0x7f0204ea;
    public static final int quick_bg_balloon=0x7f0204eb;
    public static final int quick_bg_ctrl_normal=0x7f0204ec;
    public static final int quick_bg_ctrl_pressed=0x7f0204ed;
    public static final int quick_bg_edit_active=0x7f0204ee;
    public static final int quick_bg_edit_default=0x7f0204ef;
    public static final int quick_bg_keyboard=0x7f0204f0;
    public static final int quick_bg_text_disabled=0x7f0204f1;
    public static final int quick_bg_text_normal=0x7f0204f2;
    public static final int quick_bg_text_pressed=0x7f0204f3;
    public static final int quick_btn_back_bg=0x7f0204f4;
    public static final int quick_btn_back_default=0x7f0204f5;
    public static final int quick_btn_back_pressed=0x7f0204f6;
    public static final int quick_btn_clear=0x7f0204f7;
    public static final int quick_btn_del=0x7f0204f8;
    public static final int quick_btn_num_disabled=0x7f0204f9;
    public static final int quick_btn_num_enabled=0x7f0204fa;
    public static final int quick_btn_search=0x7f0204fb;
    public static final int quick_contact_list_selector=0x7f0204fc;
    /**
     * The digit drawables quick_dial_num_0 to quick_dial_num_9 currently run one apart, from
     * 0x7f0204fd to 0x7f020506, with pound and star after them. That spacing comes from sorting
     * when the ids are generated. Adding any drawable whose name sorts between them shifts it, so
     * map a digit to its constant explicitly.
     */
    public static final int quick_dial_num_0=0x7f0204fd;
    public static final int quick_dial_num_1=0x7f0204fe;
    public static final int quick_dial_num_2=0x7f0204ff;
    public static final int quick_dial_num_3=0x7f020500;
    public static final int quick_dial_num_4=0x7f020501;
    public static final int quick_dial_num_5=0x7f020502;
    public static final int quick_dial_num_6=0x7f020503;
    public static final int quick_dial_num_7=0x7f020504;
    public static final int quick_dial_num_8=0x7f020505;
    public static final int quick_dial_num_9=0x7f020506;
    public static final int quick_dial_num_pound=0x7f020507;
    public static final int quick_dial_num_star=0x7f020508;
    public static final int quick_keyboard_ctrl_bg=0x7f020509;
    public static final int quick_keyboard_text_bg=0x7f02050a;
    public static final int quickcontact_badge_overlay_dark=0x7f02050b;
    public static final int quickcontact_badge_overlay_focused_dark=0x7f02050c;
    public static final int quickcontact_badge_overlay_normal_dark=0x7f02050d;
    public static final int quickcontact_badge_overlay_normal_light=0x7f02050e;
    public static final int quickcontact_badge_overlay_pressed_dark=0x7f02050f;
    public static final int quickcontact_badge_overlay_pressed_light=0x7f020510;
    public static final int quickcontact_track_background=0x7f020511;
    /**
     * The rating star drawables come in big and small sets of half, off and on. The sorted names
     * put half first, so the ids do not run in off, half, on order.
     */
    public static final int rate_star_big_half=0x7f020512;
    public static final int rate_star_big_off=0x7f020513;
    public static final int rate_star_big_on=0x7f020514;
    public static final int rate_star_small_half=0x7f020515;
    public static final int rate_star_small_off=0x7f020516;
    public static final int rate_star_small_on=0x7f020517;
    public static final int recent_contact_btn=0x7f020518;
    public static final int recent_contact_btn_pressed=0x7f020519;
    public static final int recent_contact_btn_selector=0x7f02051a;
    public static final int recommendicon=0x7f02051b;
    public static final int refresh_normal=0x7f02051c;
    public static final int refresh_pressed=0x7f02051d;
    public static final int remove_repeat_icon=0x7f02051e;
    public static final int replace=0x7f02051f;
    public static final int search_bar_bg=0x7f020520;
    public static final int search_mode_icon_origin=0x7f020521;
    public static final int search_mode_icon_smart=0x7f020522;
    public static final int search_widget_preview=0x7f020523;
    public static final int seek_bar_thumb=0x7f020524;
    public static final int seekbar_drawable=0x7f020525;
    public static final int select_app_button=0x7f020526;
    /**
     * These two ids jump to the 0x7f0208xx range even though their names fall in sorted order
     * here. The ids are not contiguous by name, so a name's neighbour in this list says nothing
     * about its numeric neighbour.
     */
    public static final int select_dialog_button_normal=0x7f0208f5;
    public static final int select_dialog_button_pressed=0x7f0208f6;
    public static final int set_account_item_bg_normal=0x7f020527;
    public static final int set_default_button=0x7f020528;
    public static final int set_default_button_nomal=0x7f020529;
    public static final int set_default_button_pressed=0x7f02052a;
    public static final int set_default_prompt=0x7f02052b;
    public static final int set_list_item_bottom=0x7f02052c;
    public static final int set_list_item_mid=0x7f02052d;
    public static final int set_list_item_top=0x7f02052e;
    public static final int settings_button_selector=0x7f02052f;
    public static final int shadow=0x7f020530;
    public static final int share_homeview_button=0x7f020531;
    public static final int simcard1=0x7f020532;
    public static final int simcard2=0x7f020533;
    public static final int simcard_capacitybackground=0x7f020534;
    public static final int simcard_disable=0x7f020535;
    /**
     * This one also sits in the 0x7f0208xx range, between two entries from the 0x7f0205xx range.
     * Don't compare ids or iterate over a range of them to find a group of drawables.
     */
    public static final int slide_show_text_color=0x7f0208f7;
    public static final int slideshow_edit_delete=0x7f020536;
    public static final int spinner_ab_default_holo_light=0x7f020537;
    public static final int spinner_ab_disabled_holo_light=0x7f020538;
    public static final int spinner_ab_focused_holo_light=0x7f020539;
    public static final int spinner_ab_holo_light=0x7f02053a;
    public static final int spinner_ab_pressed_holo_light=0x7f02053b;
    public static final int spinner_default_holo_dark=0x7f02053c;
    public static final int spinner_press=0x7f02053d;
    public static final int spinner_white_76=0x7f02053e;
    public static final int ss_sms_selector=0x7f02053f;
    public static final int star_big_off=0x7f020540;
    public static final int star_big_on=0x7f020541;
    public static final int star_off=0x7f020542;
    public static final int star_on=0x7f020543;
    public static final int stat_notify_mms=0x7f020544;
    public static final int stat_notify_sms=0x7f020545;
    public static final int stat_notify_sms_failed=0x7f020546;
    public static final int stat_sys_download=0x7f020547;
    /**
     * Download animation frames anim0 to anim7 are consecutive, 0x7f020548 to 0x7f02054f.
     * stat_sys_download is directly before anim0 at 0x7f020547, so a loop starting from the base
     * id would pick up an extra, non-frame drawable.
     */
    public static final int stat_sys_download_anim0=0x7f020548;
    public static final int stat_sys_download_anim1=0x7f020549;
    public static final int stat_sys_download_anim2=0x7f02054a;
    public static final int stat_sys_download_anim3=0x7f02054b;
    public static final int stat_sys_download_anim4=0x7f02054c;
    public static final int stat_sys_download_anim5=0x7f02054d;
    public static final int stat_sys_download_anim6=0x7f02054e;
    public static final int stat_sys_download_anim7=0x7f02054f;
    public static final int stat_sys_no_sim=0x7f020550;
    public static final int stat_sys_phone_call_mms=0x7f020551;
    public static final int stat_sys_phone_call_ringing=0x7f020552;
    public static final int stat_sys_sim_full=0x7f020553;
    public static final int stat_sys_upload=0x7f020554;
    /**
     * Upload frames anim0 to anim7 are consecutive, 0x7f020555 to 0x7f02055c, with stat_sys_upload
     * one below. As with the download set, this adjacency is a side effect of name sorting and
     * shifts if any name in between is added.
     */
    public static final int stat_sys_upload_anim0=0x7f020555;
    public static final int stat_sys_upload_anim1=0x7f020556;
    public static final int stat_sys_upload_anim2=0x7f020557;
    public static final int stat_sys_upload_anim3=0x7f020558;
    public static final int stat_sys_upload_anim4=0x7f020559;
    public static final int stat_sys_upload_anim5=0x7f02055a;
    public static final int stat_sys_upload_anim6=0x7f02055b;
    public static final int stat_sys_upload_anim7=0x7f02055c;
    /**
     * stat_sys_upload_done is 0x7f0208f8, while stat_sys_upload_done_static, listed right after
     * it, is 0x7f02055d. The two ids are far apart despite the similar names.
     */
    public static final int stat_sys_upload_done=0x7f0208f8;
    public static final int stat_sys_upload_done_static=0x7f02055d;
    public static final int stat_sys_upload_success=0x7f02055e;
    public static final int statusbar_download_icon = 0x7f02055f;
    public static final int store_back=0x7f020560;
    public static final int store_back_pressed=0x7f020561;
    public static final int store_banner_default = 0x7f020562;
    public static final int store_btn_back=0x7f020563;
    public static final int store_btn_download=0x7f020564;
    public static final int store_btn_download_manager=0x7f020565;
    public static final int store_btn_download_pressed=0x7f020566;
    public static final int store_btn_download_selector=0x7f020567;
    public static final int store_btn_install=0x7f020568;
    public static final int store_btn_install_pressed=0x7f020569;
    public static final int store_btn_install_selector=0x7f02056a;
    public static final int store_btn_pause_open=0x7f02056b;
    public static final int store_btn_pause_open_pressed=0x7f02056c;
    public static final int store_btn_pause_selector=0x7f02056d;
    public static final int store_download_icon=0x7f02056e;
    public static final int store_download_icon_pressed=0x7f02056f;
    public static final int store_game_tab = 0x7f020570;
    public static final int store_list_item_bg=0x7f020571;
    public static final int store_progressbar=0x7f020572;
    public static final int store_progressbar_bg=0x7f020573;
    public static final int store_tab_bg=0x7f020574;
    public static final int store_tab_cursor = 0x7f020575;
    public static final int store_top_bg=0x7f020576;
    public static final int switch_thumb_dark_off_point=0x7f020577;
    public static final int switch_thumb_dark_on_point=0x7f020578;
    public static final int switch_thumb_light_off_point=0x7f020579;
    public static final int switch_thumb_light_on_point=0x7f02057a;
    public static final int switch_widget_preview=0x7f02057b;
    public static final int sym_action_audiochat_holo_light=0x7f02057c;
    public static final int sym_action_videochat_holo_light=0x7f02057d;
    public static final int system_icon_synchro=0x7f02057e;
    public static final int system_icons_leadinout=0x7f02057f;
    public static final int tab_bar_bg=0x7f020580;
    public static final int tab_bar_bg_p = 0x7f020581;
    public static final int tab_focus=0x7f020582;
    public static final int tab_ic_add_attach=0x7f020583;
    public static final int tab_ic_add_attach_expand=0x7f020584;
    public static final int tab_ic_add_attach_pressed=0x7f020585;
    public static final int tab_ic_add_attach_pressed_expand=0x7f020586;
    public static final int tab_ic_attach_capture_picture=0x7f020587;
    public static final int tab_ic_attach_capture_video=0x7f020588;
    public static final int tab_ic_attach_expression=0x7f020589;
    public static final int tab_ic_attach_recorder=0x7f02058a;
    public static final int tab_ic_attach_slideshow=0x7f02058b;
    public static final int tab_ic_attach_subject=0x7f02058c;
    public static final int tab_ic_attach_template=0x7f02058d;
    public static final int tab_ic_attach_timingsms=0x7f02058e;
    public static final int tab_ic_attach_vcalendar=0x7f02058f;
    public static final int tab_ic_attach_vcard=0x7f020590;
    public static final int tab_ic_attach_video=0x7f020591;
    public static final int tab_ic_attach_voice=0x7f020592;
    public static final int tab_ic_mess_attach_location=0x7f020593;
    public static final int tab_ic_mess_contact=0x7f020594;
    public static final int tab_ic_mess_favor=0x7f020595;
    public static final int tab_ic_mess_pic=0x7f020596;
    public static final int tab_ic_mess_wish=0x7f020597;
    public static final int tab_ic_mess_wish_attach=0x7f020598;
    public static final int tab_ic_page_selected=0x7f020599;
    public static final int tab_ic_page_unselected=0x7f02059a;
    public static final int tab_ic_plugin_antidisturbance=0x7f02059b;
    public static final int tab_ic_timingsms_attach=0x7f02059c;
    public static final int tab_indicator_holo=0x7f02059d;
    public static final int tab_press=0x7f02059e;
    public static final int tab_select = 0x7f02059f;
    public static final int tab_selected=0x7f0205a0;
    public static final int tab_selected_focused=0x7f0205a1;
    public static final int tab_selected_focused_holo=0x7f0205a2;
    public static final int tab_selected_holo=0x7f0205a3;
    public static final int tab_selected_pressed=0x7f0205a4;
    public static final int tab_selected_pressed_holo=0x7f0205a5;
    public static final int tab_unselected=0x7f0205a6;
    public static final int tab_unselected_focused=0x7f0205a7;
    public static final int tab_unselected_focused_holo=0x7f0205a8;
    public static final int tab_unselected_holo=0x7f0205a9;
    public static final int tab_unselected_pressed=0x7f0205aa;
    public static final int tab_unselected_pressed_holo=0x7f0205ab;
    public static final int tag_bg=0x7f0205ac;
    public static final int tag_bg_normal=0x7f0205ad;
    public static final int tag_bg_pressed=0x7f0205ae;
    public static final int tag_line=0x7f0205af;
    /**
     * This id is in the 0x7f0208xx range like the other out-of-sequence entries, so it cannot be
     * found by stepping from text_cursor_holo_dark.
     */
    public static final int text_color_red=0x7f0208f9;
    public static final int text_cursor_holo_dark=0x7f0205b0;
    public static final int text_cursor_holo_light=0x7f0205b1;
    public static final int textfield_default=0x7f0205b2;
    public static final int textfield_disabled=0x7f0205b3;
    public static final int textfield_disabled_selected=0x7f0205b4;
    public static final int textfield_search_default=0x7f0205b5;
    public static final int textfield_search_selected=0x7f0205b6;
    public static final int textfield_selected=0x7f0205b7;
    public static final int theme_actionbar_bg=0x7f0205b8;
    public static final int theme_detail_load_error=0x7f0205b9;
    public static final int theme_popup_buttom_bg = 0x7f0205ba;
    public static final int theme_popup_left_bg = 0x7f0205bb;
    public static final int theme_popup_left_top_bg = 0x7f0205bc;
    public static final int theme_popup_right_bg = 0x7f0205bd;
    public static final int theme_popup_right_top_bg = 0x7f0205be;
    public static final int theme_popup_top_bg = 0x7f0205bf;
    public static final int theme_tab_background=0x7f0205c0;
    public static final int theme_tab_pressed=0x7f0205c1;
    public static final int theme_widget=0x7f0205c2;
    public static final int theme_widget_normal=0x7f0205c3;
    public static final int theme_widget_pressed=0x7f0205c4;
    public static final int theme_widget_preview=0x7f0205c5;
    public static final int thumbnail_addscreen_background = 0x7f0205c6;
    public static final int thumbnail_addscreen_background_normal=0x7f0205c7;
    public static final int thumbnail_addscreen_background_pressed=0x7f0205c8;
    public static final int timeline_bg=0x7f0205c9;
    public static final int tip=0x7f0205ca;
    public static final int tip_text=0x7f0205cb;
    public static final int toast_frame=0x7f0205cc;
    public static final int toast_view=0x7f0205cd;
    public static final int tolauncher = 0x7f0205ce;
    public static final int tolauncherstart = 0x7f0205cf;
    public static final int tpwidget_banner_back=0x7f0205d0;
    public static final int tpwidget_banner_front=0x7f0205d1;
    public static final int tpwidget_ic_location=0x7f0205d2;
    public static final int tpwidget_ic_refresh=0x7f0205d3;
    public static final int tpwidget_ic_weather_small_cloud = 0x7f0205d4;
    public static final int tpwidget_ic_weather_small_fog = 0x7f0205d5;
    public static final int tpwidget_ic_weather_small_grey = 0x7f0205d6;
    public static final int tpwidget_ic_weather_small_rain = 0x7f0205d7;
    public static final int tpwidget_ic_weather_small_sand = 0x7f0205d8;
    public static final int tpwidget_ic_weather_small_snow = 0x7f0205d9;
    public static final int tpwidget_ic_weather_small_sun = 0x7f0205da;
    public static final int tpwidget_note_bg=0x7f0205db;
    public static final int tpwidget_weather_cloud = 0x7f0205dc;
    public static final int tpwidget_weather_fog = 0x7f0205dd;
    public static final int tpwidget_weather_grey = 0x7f0205de;
    public static final int tpwidget_weather_night = 0x7f0205df;
    public static final int tpwidget_weather_night_meteor_l = 0x7f0205e0;
    public static final int tpwidget_weather_night_meteor_m = 0x7f0205e1;
    public static final int tpwidget_weather_night_moon_light = 0x7f0205e2;
    public static final int tpwidget_weather_night_star_l = 0x7f0205e3;
    public static final int tpwidget_weather_night_star_m = 0x7f0205e4;
    public static final int tpwidget_weather_rain = 0x7f0205e5;
    public static final int tpwidget_weather_sand = 0x7f0205e6;
    public static final int tpwidget_weather_snow = 0x7f0205e7;
    public static final int tpwidget_weather_sun = 0x7f0205e8;
    public static final int tpwidget_weather_sun_light_a = 0x7f0205e9;
    public static final int tpwidget_weather_sun_light_b = 0x7f0205ea;
    public static final int tpwidget_weather_sun_star = 0x7f0205eb;
    public static final int trans = 0x7f0205ec;
    // scroll-effect list (ui/effect): one preview per effect and the title bar icon
    public static final int bg_1 = 0x7f020a60;
    public static final int bg_2 = 0x7f020a61;
    public static final int bg_3 = 0x7f020a62;
    public static final int bg_4 = 0x7f020a63;
    public static final int bg_5 = 0x7f020a64;
    public static final int bg_6 = 0x7f020a65;
    public static final int bg_7 = 0x7f020a66;
    public static final int desktop_effect_title = 0x7f020a67;
    public static final int trashcan = 0x7f020997;
	public static final int home_preview_normal_background = 0x7f020a35;
	public static final int home_preview_icon_add = 0x7f020a2d;
	public static final int home_preview_none_background = 0x7f020a2e;
	public static final int home_preview_none_background_blue = 0x7f020a2f;
	public static final int home_preview_none_background_normal = 0x7f020a30;
	public static final int home_preview_icon_default_screen = 0x7f020a26;
	public static final int home_preview_icon_normal_screen = 0x7f020a13;
	public static final int folder_done = 0x7f020a32;
	public static final int folder_edit = 0x7f020a33;
	public static final int launcher_edit_add_pages_left_normal = 0x7f020a2a;
	public static final int house_n = 0x7f020a17;
	public static final int home_button_sethome_on = 0x7f020a18;
	public static final int home_button_sethome = 0x7f020a19;
	public static final int add_screen = 0x7f020a1a;
	public static final int editing_screen_bg = 0x7f020a1b;
	public static final int editing_screen_bg_highlight = 0x7f020a1c;
	public static final int home_arrows_selected = 0x7f020a1d;
	public static final int home_arrows = 0x7f020a1e;
	public static final int edit_view_indicator = 0x7f020a1f;
	public static final int launcher_edit_add_pages = 0x7f020a34;
	public static final int flashlight_open = 0x7f020a2b;
	public static final int flashlight_close = 0x7f020a2c;
	public static final int ic_indexlistview_indicator_folder = 0x7f020a36;
	public static final int ic_indexlistview_folder = 0x7f020a37;
	public static final int ic_indexview_folder = 0x7f020a38;
	public static final int ic_indexview_folder_highlight = 0x7f020a39;
	public static final int ic_index_download = 0x7f020a31;
	public static final int ic_index_download_highlight = 0x7f020a3b;
	public static final int ic_index_max_download = 0x7f020a68;
    public static final int trashcan_background=0x7f0205ed;
    public static final int trashcan_disable = 0x7f0205ee;
    public static final int trashcan_hover = 0x7f0205ef;
    public static final int unknown_source=0x7f0205f0;
    public static final int wallpaper_back_bg=0x7f0205f1;
    public static final int wallpaper_default_preview = 0x7f0205f2;
    public static final int wallpaper_detail_bg=0x7f0205f3;
    public static final int wallpaper_preview = 0x7f0205f4;
    public static final int wallpaper_refresh_btn_selector=0x7f0205f5;
    public static final int wallpaper_tab_background=0x7f0205f6;
    public static final int wallpaper_tab_listselector=0x7f0205f7;
    public static final int wallpaper_tab_normal=0x7f0205f8;
    public static final int wallpaper_tab_pressed=0x7f0205f9;
    public static final int wallpaper_title_bg=0x7f0205fa;
    public static final int wallpaper_title_button=0x7f0205fb;
    public static final int wallpaper_titlebar_back_btn_nomal=0x7f0205fc;
    public static final int weather_cloud_dark_0 = 0x7f0205fd;
    public static final int weather_cloud_dark_1 = 0x7f0205fe;
    public static final int weather_cloud_dark_2 = 0x7f0205ff;
    public static final int weather_effect_bg = 0x7f020600;
    public static final int weather_transparent_widget_preview=0x7f020601;
    public static final int weather_widget_preview=0x7f020602;
    public static final int weatherwidget_btn=0x7f020603;
    public static final int weatherwidget_btn_normal=0x7f020604;
    public static final int weatherwidget_btn_pressed=0x7f020605;
    public static final int weatherwidget_line=0x7f020606;
    public static final int weatherwidget_searching=0x7f020607;

/**
 * Holds the integer IDs of this app's drawable resources, one constant per drawable. Each value
 * packs three fields: the top byte (0x7f) is the package, the next byte (0x02) is the resource
 * type, and the low 16 bits are the entry index. For example, 0x7f020608 splits into package 0x7f,
 * type 0x02 and entry 0x0608, which is 1544. All fields are compile-time constants, so code that
 * uses them copies the value in at build time. Changing a value here without rebuilding those
 * callers leaves them holding the old number.
 */
    /**
     * Entries mostly run in name order with consecutive indices. Only the name is stable, so refer
     * to a drawable by its constant and never by an offset from a neighbouring ID.
     */
    public static final int weatherwidget_searching_normal              = 0x7f020608;
    public static final int weatherwidget_searching_pressed             = 0x7f020609;
    /**
     * The name is used exactly as spelled. Any reference to this drawable has to match that
     * spelling or it will not resolve.
     */
    public static final int whilte_list_empty                           = 0x7f02060a;
    public static final int widget_bg                                   = 0x7f02060b;
    public static final int widget_bg_more                              = 0x7f02060c;
    public static final int widget_center                               = 0x7f02060d;
    public static final int widget_conversation_read_selector           = 0x7f02060e;
    public static final int widget_conversation_unread_selector         = 0x7f02060f;
    /**
     * The normal and pressed drawables for a control sit next to each other here. That adjacency
     * follows only from name order, not from any pairing rule, so a pressed ID must not be
     * computed as the normal ID plus one.
     */
    public static final int widget_effect_normal                        = 0x7f020610;
    public static final int widget_effect_pressed                       = 0x7f020611;
    public static final int widget_feedback                             = 0x7f020612;
    public static final int widget_font                                 = 0x7f020613;
    public static final int widget_font_normal                          = 0x7f020614;
    public static final int widget_font_pressed                         = 0x7f020615;
    public static final int widget_freehome                             = 0x7f020616;
    public static final int widget_freehome_normal                      = 0x7f020617;
    public static final int widget_freehome_pressed                     = 0x7f020618;
    public static final int widget_preset_download = 0x7f020619;
    public static final int widget_preset_new = 0x7f02061a;
    public static final int widget_preview_bg                           = 0x7f02061b;
    public static final int widget_resize_frame_holo = 0x7f02061c;
    public static final int widget_resize_handle_bottom = 0x7f02061d;
    public static final int widget_resize_handle_left = 0x7f02061e;
    public static final int widget_resize_handle_right = 0x7f02061f;
    public static final int widget_resize_handle_top = 0x7f020620;
    public static final int widget_selector                             = 0x7f020621;
    public static final int widget_theme                                = 0x7f020622;
    public static final int widget_theme_normal                         = 0x7f020623;
    public static final int widget_theme_pressed                        = 0x7f020624;
    public static final int widget_wallpaper                            = 0x7f020625;
    public static final int widget_wallpaper_normal                     = 0x7f020626;
    public static final int widget_wallpaper_pressed                    = 0x7f020627;
    public static final int yellow_pages_search_background              = 0x7f020628;
    public static final int yellowpages_btn                             = 0x7f020629;
    public static final int yellowpages_favorite_btn                    = 0x7f02062a;
    public static final int yellowpages_favorite_on_btn                 = 0x7f02062b;
    public static final int yellowpages_group_left_bottom               = 0x7f02062c;
    public static final int yellowpages_group_left_top                  = 0x7f02062d;
    public static final int yellowpages_group_middle_left               = 0x7f02062e;
    public static final int yellowpages_group_middle_right              = 0x7f02062f;
    public static final int yellowpages_group_right_bottom              = 0x7f020630;
    public static final int yellowpages_group_right_top                 = 0x7f020631;
    public static final int yellowpages_group_single                    = 0x7f020632;
    public static final int yellowpages_group_single_bottom             = 0x7f020633;
    public static final int yellowpages_group_single_left               = 0x7f020634;
    public static final int yellowpages_group_single_middle             = 0x7f020635;
    public static final int yellowpages_group_single_right              = 0x7f020636;
    public static final int yellowpages_group_single_top                = 0x7f020637;
    public static final int yellowpages_map_btn                         = 0x7f020638;
    public static final int yellowpages_share_btn                       = 0x7f020639;
    public static final int yi_ab_background = 0x7f02063a;
    /**
     * The yi_ entries come in dark and light variants of the same element. The two variants have
     * separate, unrelated IDs, so switching themes means picking the other constant, not changing
     * any bits of the value.
     */
    public static final int yi_ab_bottom_solid_dark_baidu               = 0x7f02063b;
    public static final int yi_ab_bottom_solid_inverse_baidu            = 0x7f02063c;
    public static final int yi_ab_bottom_solid_light_baidu              = 0x7f02063d;
    public static final int yi_ab_bottom_transparent_dark_baidu         = 0x7f02063e;
    public static final int yi_ab_bottom_transparent_light_baidu        = 0x7f02063f;
    public static final int yi_ab_item_background_baidu_light           = 0x7f020640;
    public static final int yi_ab_item_focused_baidu                    = 0x7f020641;
    public static final int yi_ab_item_pressed_baidu_light              = 0x7f020642;
    public static final int yi_ab_share_pack_baidu_dark                 = 0x7f020643;
    public static final int yi_ab_share_pack_baidu_light                = 0x7f020644;
    public static final int yi_ab_solid_dark_baidu                      = 0x7f020645;
    public static final int yi_ab_solid_light_baidu = 0x7f020646;
    public static final int yi_ab_solid_shadow_baidu                    = 0x7f020647;
    public static final int yi_ab_stacked_solid_dark_baidu              = 0x7f020648;
    public static final int yi_ab_stacked_solid_inverse_baidu           = 0x7f020649;
    public static final int yi_ab_stacked_solid_light_baidu             = 0x7f02064a;
    public static final int yi_ab_stacked_transparent_dark_baidu        = 0x7f02064b;
    public static final int yi_ab_stacked_transparent_light_baidu       = 0x7f02064c;
    public static final int yi_ab_transparent_dark_baidu                = 0x7f02064d;
    public static final int yi_ab_transparent_light_baidu               = 0x7f02064e;
    public static final int yi_activated_background_baidu_dark          = 0x7f02064f;
    public static final int yi_activated_background_baidu_light         = 0x7f020650;
    public static final int yi_btn_add_green                            = 0x7f020651;
    public static final int yi_btn_add_green_light                      = 0x7f020652;
    public static final int yi_btn_blue                                 = 0x7f020653;
    public static final int yi_btn_blue_small                           = 0x7f020654;
    public static final int yi_btn_cab_done_baidu_dark                  = 0x7f020655;
    public static final int yi_btn_cab_done_baidu_light                 = 0x7f020656;
    public static final int yi_btn_cab_done_default_baidu_dark          = 0x7f020657;
    public static final int yi_btn_cab_done_default_baidu_light         = 0x7f020658;
    public static final int yi_btn_cab_done_focused_baidu_dark          = 0x7f020659;
    public static final int yi_btn_cab_done_focused_baidu_light         = 0x7f02065a;
    public static final int yi_btn_cab_done_pressed_baidu_dark          = 0x7f02065b;
    public static final int yi_btn_cab_done_pressed_baidu_light         = 0x7f02065c;
    public static final int yi_btn_check                                = 0x7f02065d;
    public static final int yi_btn_check_baidu_dark                     = 0x7f02065e;
    public static final int yi_btn_check_baidu_light                    = 0x7f02065f;
    public static final int yi_btn_check_light                          = 0x7f020660;
    public static final int yi_btn_check_off_baidu                      = 0x7f020661;
    public static final int yi_btn_check_off_baidu_dark                 = 0x7f020662;
    public static final int yi_btn_check_off_baidu_light                = 0x7f020663;
    public static final int yi_btn_check_off_disabled_baidu_dark        = 0x7f020664;
    public static final int yi_btn_check_off_disabled_baidu_light       = 0x7f020665;
    /**
     * Some names are too long for the alignment column, so the equals sign directly follows the
     * name. The value itself is an ordinary constant like the others.
     */
    public static final int yi_btn_check_off_disabled_focused_baidu_dark= 0x7f020666;
    public static final int yi_btn_check_off_disabled_focused_baidu_light= 0x7f020667;
    public static final int yi_btn_check_off_focused_baidu_dark         = 0x7f020668;
    public static final int yi_btn_check_off_focused_baidu_light        = 0x7f020669;
    public static final int yi_btn_check_off_pressed_baidu_dark         = 0x7f02066a;
    public static final int yi_btn_check_off_pressed_baidu_light        = 0x7f02066b;
    public static final int yi_btn_check_on_baidu                       = 0x7f02066c;
    public static final int yi_btn_check_on_baidu_dark                  = 0x7f02066d;
    public static final int yi_btn_check_on_baidu_light                 = 0x7f02066e;
    public static final int yi_btn_check_on_disabled_baidu_dark         = 0x7f02066f;
    public static final int yi_btn_check_on_disabled_baidu_light        = 0x7f020670;
    public static final int yi_btn_check_on_disabled_focused_baidu_dark = 0x7f020671;
    public static final int yi_btn_check_on_disabled_focused_baidu_light= 0x7f020672;
    public static final int yi_btn_check_on_focused_baidu_dark          = 0x7f020673;
    public static final int yi_btn_check_on_focused_baidu_light         = 0x7f020674;
    public static final int yi_btn_check_on_pressed_baidu_dark          = 0x7f020675;
    public static final int yi_btn_check_on_pressed_baidu_light         = 0x7f020676;
    public static final int yi_btn_default                              = 0x7f020677;
    public static final int yi_btn_default_baidu_dark                   = 0x7f020678;
    public static final int yi_btn_default_baidu_light                  = 0x7f020679;
    /**
     * The light variants that end in _yi are separate drawables from the plain light variants
     * above them. Each has its own entry index.
     */
    public static final int yi_btn_default_baidu_light_yi               = 0x7f02067a;
    public static final int yi_btn_default_disabled_baidu_dark          = 0x7f02067b;
    public static final int yi_btn_default_disabled_baidu_light         = 0x7f02067c;
    public static final int yi_btn_default_disabled_baidu_light_yi      = 0x7f02067d;
    public static final int yi_btn_default_disabled_focused_baidu_dark  = 0x7f02067e;
    public static final int yi_btn_default_disabled_focused_baidu_light = 0x7f02067f;
    public static final int yi_btn_default_disabled_focused_baidu_light_yi= 0x7f020680;
    public static final int yi_btn_default_focused_baidu_dark           = 0x7f020681;
    public static final int yi_btn_default_focused_baidu_light          = 0x7f020682;
    public static final int yi_btn_default_focused_baidu_light_yi       = 0x7f020683;
    public static final int yi_btn_default_light                        = 0x7f020684;
    public static final int yi_btn_default_normal_baidu_dark            = 0x7f020685;
    public static final int yi_btn_default_normal_baidu_light           = 0x7f020686;
    public static final int yi_btn_default_normal_baidu_light_yi        = 0x7f020687;
    public static final int yi_btn_default_pressed_baidu_dark           = 0x7f020688;
    public static final int yi_btn_default_pressed_baidu_light          = 0x7f020689;
    public static final int yi_btn_default_pressed_baidu_light_yi       = 0x7f02068a;
    public static final int yi_btn_del_red                              = 0x7f02068b;
    public static final int yi_btn_del_red_light                        = 0x7f02068c;
    public static final int yi_btn_green                                = 0x7f02068d;
    public static final int yi_btn_green_small                          = 0x7f02068e;
    public static final int yi_btn_group_baidu_dark                     = 0x7f02068f;
    public static final int yi_btn_group_baidu_light                    = 0x7f020690;
    public static final int yi_btn_group_disabled_baidu_dark            = 0x7f020691;
    public static final int yi_btn_group_disabled_baidu_light           = 0x7f020692;
    public static final int yi_btn_group_normal_baidu_dark              = 0x7f020693;
    public static final int yi_btn_group_normal_baidu_light             = 0x7f020694;
    public static final int yi_btn_keyboard_key_dark_normal_baidu       = 0x7f020695;
    public static final int yi_btn_keyboard_key_dark_normal_off_baidu   = 0x7f020696;
    public static final int yi_btn_keyboard_key_dark_normal_on_baidu    = 0x7f020697;
    public static final int yi_btn_keyboard_key_dark_pressed_baidu      = 0x7f020698;
    public static final int yi_btn_keyboard_key_dark_pressed_off_baidu  = 0x7f020699;
    public static final int yi_btn_keyboard_key_dark_pressed_on_baidu   = 0x7f02069a;
    public static final int yi_btn_keyboard_key_ics                     = 0x7f02069b;
    public static final int yi_btn_keyboard_key_light_normal_baidu      = 0x7f02069c;
    public static final int yi_btn_keyboard_key_light_pressed_baidu     = 0x7f02069d;
    public static final int yi_btn_list_default                         = 0x7f02069e;
    public static final int yi_btn_list_green                           = 0x7f02069f;
    public static final int yi_btn_list_red                             = 0x7f0206a0;
    public static final int yi_btn_radio                                = 0x7f0206a1;
    public static final int yi_btn_radio_baidu_dark                     = 0x7f0206a2;
    public static final int yi_btn_radio_baidu_light                    = 0x7f0206a3;
    public static final int yi_btn_radio_off_baidu_dark                 = 0x7f0206a4;
    public static final int yi_btn_radio_off_baidu_light                = 0x7f0206a5;
    public static final int yi_btn_radio_off_disabled_baidu_dark        = 0x7f0206a6;
    public static final int yi_btn_radio_off_disabled_baidu_light       = 0x7f0206a7;
    public static final int yi_btn_radio_off_disabled_focused_baidu_dark= 0x7f0206a8;
    public static final int yi_btn_radio_off_disabled_focused_baidu_light= 0x7f0206a9;
    public static final int yi_btn_radio_off_focused_baidu_dark         = 0x7f0206aa;
    public static final int yi_btn_radio_off_focused_baidu_light        = 0x7f0206ab;
    public static final int yi_btn_radio_off_pressed_baidu_dark         = 0x7f0206ac;
    public static final int yi_btn_radio_off_pressed_baidu_light        = 0x7f0206ad;
    public static final int yi_btn_radio_on_baidu_dark                  = 0x7f0206ae;
    public static final int yi_btn_radio_on_baidu_light                 = 0x7f0206af;
    public static final int yi_btn_radio_on_disabled_baidu_dark         = 0x7f0206b0;
    public static final int yi_btn_radio_on_disabled_baidu_light        = 0x7f0206b1;
    public static final int yi_btn_radio_on_disabled_focused_baidu_dark = 0x7f0206b2;
    public static final int yi_btn_radio_on_disabled_focused_baidu_light= 0x7f0206b3;
    public static final int yi_btn_radio_on_focused_baidu_dark          = 0x7f0206b4;
    public static final int yi_btn_radio_on_focused_baidu_light         = 0x7f0206b5;
    public static final int yi_btn_radio_on_pressed_baidu_dark          = 0x7f0206b6;
    public static final int yi_btn_radio_on_pressed_baidu_light         = 0x7f0206b7;
    public static final int yi_btn_rating_star_off_focused_baidu_dark   = 0x7f0206b8;
    public static final int yi_btn_rating_star_off_focused_baidu_light  = 0x7f0206b9;
    public static final int yi_btn_rating_star_off_normal_baidu_dark    = 0x7f0206ba;
    public static final int yi_btn_rating_star_off_normal_baidu_light   = 0x7f0206bb;
    public static final int yi_btn_rating_star_off_pressed_baidu_dark   = 0x7f0206bc;
    public static final int yi_btn_rating_star_off_pressed_baidu_light  = 0x7f0206bd;
    public static final int yi_btn_rating_star_on_focused_baidu_dark    = 0x7f0206be;
    public static final int yi_btn_rating_star_on_focused_baidu_light   = 0x7f0206bf;
    public static final int yi_btn_rating_star_on_normal_baidu_dark     = 0x7f0206c0;
    public static final int yi_btn_rating_star_on_normal_baidu_light    = 0x7f0206c1;
    public static final int yi_btn_rating_star_on_pressed_baidu_dark    = 0x7f0206c2;
    public static final int yi_btn_rating_star_on_pressed_baidu_light   = 0x7f0206c3;
    public static final int yi_btn_red                                  = 0x7f0206c4;
    public static final int yi_btn_red_small                            = 0x7f0206c5;
    public static final int yi_btn_search_default                       = 0x7f0206c6;
    public static final int yi_btn_star_baidu_dark                      = 0x7f0206c7;
    public static final int yi_btn_star_baidu_light                     = 0x7f0206c8;
    public static final int yi_btn_star_off_disabled_baidu_dark         = 0x7f0206c9;
    public static final int yi_btn_star_off_disabled_baidu_light        = 0x7f0206ca;
    public static final int yi_btn_star_off_disabled_focused_baidu_dark = 0x7f0206cb;
    public static final int yi_btn_star_off_disabled_focused_baidu_light= 0x7f0206cc;
    public static final int yi_btn_star_off_focused_baidu_dark          = 0x7f0206cd;
    public static final int yi_btn_star_off_focused_baidu_light         = 0x7f0206ce;
    public static final int yi_btn_star_off_normal_baidu_dark           = 0x7f0206cf;
    public static final int yi_btn_star_off_normal_baidu_light          = 0x7f0206d0;
    public static final int yi_btn_star_off_pressed_baidu_dark          = 0x7f0206d1;
    public static final int yi_btn_star_off_pressed_baidu_light         = 0x7f0206d2;
    public static final int yi_btn_star_on_disabled_baidu_dark          = 0x7f0206d3;
    public static final int yi_btn_star_on_disabled_baidu_light         = 0x7f0206d4;
    public static final int yi_btn_star_on_disabled_focused_baidu_dark  = 0x7f0206d5;
    public static final int yi_btn_star_on_disabled_focused_baidu_light = 0x7f0206d6;
    public static final int yi_btn_star_on_focused_baidu_dark           = 0x7f0206d7;
    public static final int yi_btn_star_on_focused_baidu_light          = 0x7f0206d8;
    public static final int yi_btn_star_on_normal_baidu_dark            = 0x7f0206d9;
    public static final int yi_btn_star_on_normal_baidu_light           = 0x7f0206da;
    public static final int yi_btn_star_on_pressed_baidu_dark           = 0x7f0206db;
    public static final int yi_btn_star_on_pressed_baidu_light          = 0x7f0206dc;
    public static final int yi_btn_sub                                  = 0x7f0206dd;
    public static final int yi_btn_toggle_baidu_dark                    = 0x7f0206de;
    public static final int yi_btn_toggle_baidu_light                   = 0x7f0206df;
    public static final int yi_btn_toggle_off_disabled_baidu_dark       = 0x7f0206e0;
    public static final int yi_btn_toggle_off_disabled_baidu_light_yi   = 0x7f0206e1;
    public static final int yi_btn_toggle_off_disabled_focused_baidu_dark= 0x7f0206e2;
    public static final int yi_btn_toggle_off_disabled_focused_baidu_light_yi= 0x7f0206e3;
    public static final int yi_btn_toggle_off_focused_baidu_dark        = 0x7f0206e4;
    public static final int yi_btn_toggle_off_focused_baidu_light_yi    = 0x7f0206e5;
    public static final int yi_btn_toggle_off_normal_baidu_dark         = 0x7f0206e6;
    public static final int yi_btn_toggle_off_normal_baidu_light_yi     = 0x7f0206e7;
    public static final int yi_btn_toggle_off_pressed_baidu_dark        = 0x7f0206e8;
    public static final int yi_btn_toggle_off_pressed_baidu_light_yi    = 0x7f0206e9;
    public static final int yi_btn_toggle_on_disabled_baidu_dark        = 0x7f0206ea;
    public static final int yi_btn_toggle_on_disabled_baidu_light_yi    = 0x7f0206eb;
    public static final int yi_btn_toggle_on_disabled_focused_baidu_dark= 0x7f0206ec;
    public static final int yi_btn_toggle_on_disabled_focused_baidu_light_yi= 0x7f0206ed;
    public static final int yi_btn_toggle_on_focused_baidu_dark         = 0x7f0206ee;
    public static final int yi_btn_toggle_on_focused_baidu_light_yi     = 0x7f0206ef;
    public static final int yi_btn_toggle_on_normal_baidu_dark          = 0x7f0206f0;
    public static final int yi_btn_toggle_on_normal_baidu_light_yi      = 0x7f0206f1;
    public static final int yi_btn_toggle_on_pressed_baidu_dark         = 0x7f0206f2;
    public static final int yi_btn_toggle_on_pressed_baidu_light_yi     = 0x7f0206f3;
    public static final int yi_button_group_background = 0x7f0206f4;
    public static final int yi_cab_background_bottom_baidu_dark         = 0x7f0206f5;
    public static final int yi_cab_background_bottom_baidu_light        = 0x7f0206f6;
    public static final int yi_cab_background_bottom_inverse_baidu      = 0x7f0206f7;
    public static final int yi_cab_background_top_baidu_dark            = 0x7f0206f8;
    public static final int yi_cab_background_top_baidu_light           = 0x7f0206f9;
    public static final int yi_cab_background_top_inverse_baidu         = 0x7f0206fa;
    /**
     * The animation frames below are ordered by name as strings, not as numbers. That puts anim1
     * first, then anim10 to anim19, then anim2, anim20, anim21, and only then anim3 to anim9. An
     * ID range from anim1 to anim21 therefore does not list the frames in play order. For example,
     * anim2 (0x7f020707) comes six entries after anim1 (0x7f0206fc). Any code that builds a frame
     * sequence has to look up each frame by its name, in numeric order.
     */
    public static final int yi_content_empty                            = 0x7f0206fb;
    /**
     * The frame numbers run from 1 to 21. Adding a frame changes the string order, so it can shift
     * the index of every entry that sorts after it.
     */
    public static final int yi_content_empty_anim1                      = 0x7f0206fc;
    public static final int yi_content_empty_anim10                     = 0x7f0206fd;
    public static final int yi_content_empty_anim11                     = 0x7f0206fe;
    public static final int yi_content_empty_anim12                     = 0x7f0206ff;
    public static final int yi_content_empty_anim13                     = 0x7f020700;
    public static final int yi_content_empty_anim14                     = 0x7f020701;
    public static final int yi_content_empty_anim15                     = 0x7f020702;
    public static final int yi_content_empty_anim16                     = 0x7f020703;
    public static final int yi_content_empty_anim17                     = 0x7f020704;
    public static final int yi_content_empty_anim18                     = 0x7f020705;
    public static final int yi_content_empty_anim19                     = 0x7f020706;
    public static final int yi_content_empty_anim2                      = 0x7f020707;
    public static final int yi_content_empty_anim20                     = 0x7f020708;
    public static final int yi_content_empty_anim21                     = 0x7f020709;
    public static final int yi_content_empty_anim3                      = 0x7f02070a;
    public static final int yi_content_empty_anim4                      = 0x7f02070b;
    public static final int yi_content_empty_anim5                      = 0x7f02070c;
    public static final int yi_content_empty_anim6                      = 0x7f02070d;
    public static final int yi_content_empty_anim7                      = 0x7f02070e;
    public static final int yi_content_empty_anim8                      = 0x7f02070f;
    public static final int yi_content_empty_anim9                      = 0x7f020710;
    public static final int yi_day_picker_week_view_dayline_baidu       = 0x7f020711;
    /**
     * These two frame drawables break the running sequence. Their indices are 0x08fb and 0x08fc,
     * far past their neighbours at 0x0711 and 0x0712. This shows that name order does not fix the
     * ID: lookups must go through the constant, and no code may assume the IDs in this class
     * increase monotonically.
     */
    public static final int yi_dialog_baidu_dark_frame                  = 0x7f0208fb;
    public static final int yi_dialog_baidu_light_frame                 = 0x7f0208fc;
    /**
     * From here the sequence picks up again at 0x0712, right after the day-picker entry at 0x0711,
     * and skips the two out-of-range frame drawables above.
     */
    public static final int yi_dialog_bottom_baidu_dark                 = 0x7f020712;
    public static final int yi_dialog_bottom_baidu_light = 0x7f020713;
    public static final int yi_dialog_bottom_medium_baidu_light = 0x7f020714;
    public static final int yi_dialog_full_baidu_dark                   = 0x7f020715;
    public static final int yi_dialog_full_baidu_light = 0x7f020716;
    public static final int yi_dialog_full_light                        = 0x7f020717;
    public static final int yi_dialog_middle_baidu_dark                 = 0x7f020718;
    public static final int yi_dialog_middle_baidu_light = 0x7f020719;
    public static final int yi_dialog_top_baidu_dark                    = 0x7f02071a;
    public static final int yi_dialog_top_baidu_light = 0x7f02071b;
    public static final int yi_divider                                  = 0x7f02071c;
    public static final int yi_divider_horizontal_bright                = 0x7f02071d;
    public static final int yi_divider_vertical_baidu_light             = 0x7f02071e;
    public static final int yi_divider_vertical_tab_baidu_light         = 0x7f02071f;
    public static final int yi_edit_text                                = 0x7f020720;
    public static final int yi_edit_text_baidu_dark                     = 0x7f020721;
    public static final int yi_edit_text_baidu_light                    = 0x7f020722;
    public static final int yi_edit_text_cancel                         = 0x7f020723;
    public static final int yi_edit_text_shadow                         = 0x7f020724;
    public static final int yi_edit_text_single                         = 0x7f020725;
    public static final int yi_expander_close_baidu_dark                = 0x7f020726;
    public static final int yi_expander_close_baidu_light               = 0x7f020727;
    public static final int yi_expander_group_baidu_dark                = 0x7f020728;
    public static final int yi_expander_group_baidu_light               = 0x7f020729;
    public static final int yi_expander_open_baidu_dark                 = 0x7f02072a;
    public static final int yi_expander_open_baidu_light                = 0x7f02072b;
    public static final int yi_fastscroll_label_left_baidu_dark         = 0x7f02072c;
    public static final int yi_fastscroll_label_left_baidu_light        = 0x7f02072d;
    public static final int yi_fastscroll_label_right_baidu_dark        = 0x7f02072e;
    public static final int yi_fastscroll_label_right_baidu_light       = 0x7f02072f;
    /**
     * The thumb constant without a state suffix sits beside its default and pressed variants.
     * These are three separate resources with their own IDs, and the plain one is not an alias for
     * either of the others.
     */
    public static final int yi_fastscroll_thumb_baidu                   = 0x7f020730;
    public static final int yi_fastscroll_thumb_default_baidu           = 0x7f020731;
    public static final int yi_fastscroll_thumb_pressed_baidu           = 0x7f020732;
    public static final int yi_fastscroll_track_baidu_dark              = 0x7f020733;
    public static final int yi_fastscroll_track_baidu_light             = 0x7f020734;
    public static final int yi_fastscroll_track_default_baidu_dark      = 0x7f020735;
    public static final int yi_fastscroll_track_default_baidu_light     = 0x7f020736;
    public static final int yi_fastscroll_track_pressed_baidu_dark      = 0x7f020737;
    public static final int yi_fastscroll_track_pressed_baidu_light     = 0x7f020738;
    public static final int yi_filter_dropdown_panel_baidu_light        = 0x7f020739;
    public static final int yi_group_button = 0x7f02073a;
    public static final int yi_group_item_background                    = 0x7f02073b;
    public static final int yi_group_item_background_bottom             = 0x7f02073c;
    public static final int yi_group_item_background_middle             = 0x7f02073d;
    public static final int yi_group_item_background_single             = 0x7f02073e;
    public static final int yi_group_item_background_top                = 0x7f02073f;
    /**
     * This is the last drawable in this block. Its entry index is 0x0740, which is 1856, so the
     * block spans indices from 1544 to 1856 plus the two out-of-sequence frame entries.
     */
    public static final int yi_ic_ab_back_baidu_dark                    = 0x7f020740;

/**
 * Excerpt of the generated resource class: this part declares drawable resource
 * identifiers, mostly the yi_ic_* icons and yi_* indicator, list, progress and rating images.
 */
	/**
	 * Each value is an Android resource ID: the top byte 0x7f is the application package, the next
	 * byte 0x02 is the drawable type, and the low 16 bits are the entry index, so 0x7f020741 is
	 * entry 0x0741 of this type. These are compile-time constants that javac inlines into every
	 * class that reads them, so a new value only reaches callers when they are recompiled too.
	 */
	public static final int yi_ic_ab_back_baidu_light = 0x7f020741;
	/**
	 * The cab_done set comes as a base name plus _dark and _light variants, and each variant has
	 * its own ID. Code that picks a variant by theme has to name the right constant, because the
	 * IDs carry no link to each other.
	 */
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
	/**
	 * The element icons follow a disable, normal, pressed naming pattern, often doubled with a
	 * _light form. A state list normally refers to each state by ID, so removing one state here
	 * breaks any reference to that constant.
	 */
	public static final int yi_ic_element_arrow_down_disable = 0x7f02074c;
	public static final int yi_ic_element_arrow_down_disable_light = 0x7f02074d;
	public static final int yi_ic_element_arrow_down_normal = 0x7f02074e;
	public static final int yi_ic_element_arrow_down_normal_light = 0x7f02074f;
	public static final int yi_ic_element_arrow_down_pressed = 0x7f020750;
	public static final int yi_ic_element_arrow_down_pressed_light = 0x7f020751;
	/**
	 * The arrow_indicator and arrow_right sets have no _light variants, unlike arrow_down above.
	 */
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
	/**
	 * Checkbox and radio button images pair an active and a normal state, each with a _disable
	 * form, giving four IDs per control.
	 */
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
	/**
	 * The groupview item images are split by position (bottom, middle, single, top), each with
	 * normal and pressed states. That is eight consecutive IDs, 0x7f020779 through 0x7f020780.
	 */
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
	/**
	 * The "backgroud" spelling is part of the resource name, so it must be written exactly this
	 * way wherever the constant is used.
	 */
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
	/**
	 * The "1" suffix marks a separate resource with its own ID, 0x7f0207ec, next to 0x7f0207eb. It
	 * is not an alias of the unsuffixed name.
	 */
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
	 * This ID, 0x7f0208fd, breaks the otherwise rising sequence: the entries on either side are
	 * 0x7f020804 and 0x7f020805. IDs are not ordered by name, so nothing may assume that a
	 * constant's position in this file tells its value or its neighbour's value.
	 */
	public static final int yi_input_method_fullscreen_background_baidu = 0x7f0208fd;
	/**
	 * Numbering picks up again at 0x7f020805, straight after yi_indicator_update_light at
	 * 0x7f020804.
	 */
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
	/**
	 * Left, middle and right backgrounds are three separate IDs. A caller assembling a picker
	 * needs all three.
	 */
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
	/**
	 * This is the only indeterminate horizontal progress image here, with no _dark or _light
	 * split.
	 */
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
	 * Eight numbered indeterminate progress frames take consecutive IDs, 0x7f020842 to 0x7f020849.
	 * Adding or removing a frame resource can renumber these and the entries after them on the
	 * next build, which is another reason callers must use the names and not literal values.
	 */
	public static final int yi_progressbar_indeterminate_baidu1 = 0x7f020842;
	public static final int yi_progressbar_indeterminate_baidu2 = 0x7f020843;
	public static final int yi_progressbar_indeterminate_baidu3 = 0x7f020844;
	public static final int yi_progressbar_indeterminate_baidu4 = 0x7f020845;
	public static final int yi_progressbar_indeterminate_baidu5 = 0x7f020846;
	public static final int yi_progressbar_indeterminate_baidu6 = 0x7f020847;
	public static final int yi_progressbar_indeterminate_baidu7 = 0x7f020848;
	public static final int yi_progressbar_indeterminate_baidu8 = 0x7f020849;
	/**
	 * Star images vary by size (big, small), fill (half, off, on) and theme (dark, light), which
	 * gives twelve IDs from 0x7f02084a to 0x7f020855.
	 */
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
	 * Like the input method background, the two screen backgrounds sit at the high end, 0x7f0208fe
	 * and 0x7f0208ff, rather than in name order. The next entry drops back to 0x7f020860.
	 */
	public static final int yi_screen_background_baidu_dark = 0x7f0208fe;
	public static final int yi_screen_background_baidu_light = 0x7f0208ff;
	public static final int yi_scrollbar_handle_baidu_dark = 0x7f020860;
	public static final int yi_scrollbar_handle_baidu_light = 0x7f020861;
	public static final int yi_scrubber_control_disabled_baidu = 0x7f020862;
	public static final int yi_scrubber_control_focused_baidu = 0x7f020863;
	public static final int yi_scrubber_control_normal_baidu = 0x7f020864;
	public static final int yi_scrubber_control_pressed_baidu = 0x7f020865;
	/**
	 * The scrubber control comes as four state images (disabled, focused, normal, pressed) plus a
	 * separate selector ID, each numbered on its own.
	 */
	public static final int yi_scrubber_control_selector_baidu = 0x7f020866;
	public static final int yi_scrubber_primary_baidu = 0x7f020867;
	public static final int yi_scrubber_progress_horizontal_baidu_dark = 0x7f020868;
	public static final int yi_scrubber_progress_horizontal_baidu_light = 0x7f020869;
	public static final int yi_scrubber_secondary_baidu = 0x7f02086a;
	public static final int yi_scrubber_track_baidu_dark = 0x7f02086b;
	public static final int yi_scrubber_track_baidu_light = 0x7f02086c;
	public static final int yi_searchedittext_magnifier = 0x7f02086d;
	/**
	 * The spinner names carry a size and a layer (inner, outer) as well as a theme.
	 */
	public static final int yi_spinner_16_inner_dark_baidu = 0x7f02086e;
	public static final int yi_spinner_16_inner_light_baidu = 0x7f02086f;
	public static final int yi_spinner_16_outer_dark_baidu = 0x7f020870;
	public static final int bg = 0x7f02006f;
	public static final int bg_accessory = 0x7f020980;
	public static final int bg_black = 0x7f020981;
	public static final int bg_blue = 0x7f020982;
	public static final int bg_green = 0x7f020983;
	public static final int bg_masks = 0x7f020984;
	public static final int bg_white = 0x7f020985;
	public static final int bg_yellow = 0x7f020986;
	public static final int default_app_icon = 0x7f020987;
	public static final int default_widget_preview_holo = 0x7f020988;
	public static final int folder_default = 0x7f020989;
	public static final int folder_game = 0x7f02098a;
	public static final int folder_player = 0x7f02098b;
	public static final int folder_social = 0x7f02098c;
	public static final int folder_tool = 0x7f02098d;
	public static final int ic_desktop_setting_ab_back_light_hdpi = 0x7f02098e;
	public static final int ic_home_setting = 0x7f02098f;
	public static final int ic_indicator = 0x7f020990;
	public static final int ic_indicator_failure = 0x7f020991;
	public static final int ic_launcher_folder = 0x7f020992;
	public static final int ic_lc_shadow_dock = 0x7f020993;
	public static final int icon_hide = 0x7f020994;
	public static final int launcher_widget_cell_bg = 0x7f020995;
	public static final int launcher_widget_cell_highlight = 0x7f020996;
	public static final int ic_launcher_dock_phone = 0x7f020998;
	public static final int ic_launcher_dock_contacts = 0x7f020999;
	public static final int ic_launcher_dock_messages = 0x7f02099a;
	public static final int ic_launcher_dock_browser = 0x7f02099b;
	public static final int all_apps_button = 0x7f020a00;
	public static final int all_apps_button_normal = 0x7f020a01;
	public static final int baidulauncher_qr_code = 0x7f020a02;
	public static final int bg_logo = 0x7f020a03;
	public static final int bg_slogan = 0x7f020a04;
	public static final int desktop_setting_indicator = 0x7f020a05;
	public static final int dialog_bg = 0x7f020a06;
	public static final int folder_checkbox = 0x7f020a07;
	public static final int home_indicator = 0x7f020a08;
	public static final int ic_menu_desktop = 0x7f020a09;
	public static final int ic_menu_desktop_update = 0x7f020a0a;
	public static final int icon_show_normal = 0x7f020a0b;
	public static final int launcher_shadow = 0x7f020a0c;
        public static final int bg_default = 0x7f020a20;
        public static final int bg_preview = 0x7f020a21;
        public static final int com_android_contacts_activities_dialtactsactivity = 0x7f020a22;
        public static final int com_android_mms_ui_conversationlist = 0x7f020a23;
        public static final int com_android_browser_browseractivity = 0x7f020a24;
        public static final int com_android_contacts_dialtactscontactsentryactivity = 0x7f020a25;
        public static final int ic_theme_used = 0x7f020a3a;
        public static final int banner_nonetwork = 0x7f020a27;
        public static final int com_baidu_launcher_thememanager_ui_baiduthemeactivity = 0x7f020a28;
        public static final int default_wallpaper = 0x7f020a29;
        public static final int guide_progress_circle_launcher = 0x7f020a69;
        public static final int guide_progress_circle_contacts = 0x7f020a6a;
        public static final int guide_progress_circle_callslog = 0x7f020a6b;
        public static final int guide_progress_circle_mms = 0x7f020a6c;
        public static final int guide_contacts_icon = 0x7f020a6d;
        public static final int guide_callslog_icon = 0x7f020a6e;
        public static final int guide_mms_icon = 0x7f020a6f;
    }

/**
 * Fraction resource IDs. Resolve them with Resources.getFraction; the int is only a handle, not
 * the percentage.
 */
    public static final class fraction {
    public static final int tab_height_screen_width_percentage = 0x7f0c0000;
    public static final int tab_width_screen_width_percentage = 0x7f0c0001;
    }

/**
 * Holds the generated view and item ids for the com.baidu.launcher package. Every field is a
 * static final int, so javac copies its value into each class that reads it. Changing a value here
 * without recompiling those callers leaves them holding the old number. A value must also match
 * the entry in the packaged resource table, or findViewById returns null.
 */
    public static final class id {
	/**
	 * FILL and fill are separate ids with different values (2131558482 versus 2131558474). Java
	 * names are case-sensitive, so both must stay as they are; folding one into the other would
	 * point code at the wrong view.
	 */
	public static final int FILL = 2131558482;
	public static final int LAB = 2131558467;
	public static final int LAB2 = 2131558468;
	public static final int MAB = 2131558469;
	public static final int RAB = 2131558470;
	public static final int RAB2 = 2131558471;
	/**
	 * STROKE and stroke are likewise distinct, with values 2131558483 and 2131558475.
	 */
	public static final int STROKE = 2131558483;
	/**
	 * Fields are sorted by name, not by value. Adjacent declarations can be far apart numerically,
	 * so no code should step from one field to the next by adding 1.
	 */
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
	public static final int actionBar = 2131559012;
	public static final int action_bar_backView = 2131559525;
	public static final int action_bar_button = 2131558400;
	public static final int action_bar_custom_view = 2131558401;
	public static final int action_bar_icon = 2131559527;
	public static final int action_bar_navigator = 2131559526;
	public static final int action_bar_oper = 2131559530;
	public static final int action_bar_operView = 2131559529;
	public static final int action_bar_place_holder = 2131558402;
	public static final int action_bar_text = 2131559528;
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
	public static final int actionbar = 2131558855;
	public static final int actionbar_group = 2131559524;
	public static final int actions_view_container = 2131558757;
	public static final int add_connection_icon = 2131558735;
	public static final int add_connection_label = 2131558736;
	public static final int add_contact = 2131559842;
	public static final int add_field_footer = 2131559212;
	public static final int add_text = 2131558950;
	public static final int add_white_input = 2131558530;
	public static final int addicon = 2131558833;
	public static final int additionalData = 2131559482;
	public static final int advancedBtn = 2131559709;
	public static final int age = 2131559631;
	public static final int aggregation_suggestion_data = 2131558498;
	public static final int aggregation_suggestion_name = 2131558497;
	public static final int aggregation_suggestion_photo = 2131558499;
	public static final int aggregation_suggestions = 2131558496;
	public static final int album_name = 2131558551;
	public static final int alertTitle = 2131559785;
	public static final int all_apps_view = 2131558500;
	public static final int all_fragment = 2131559298;
	public static final int alpha_overlay = 2131558657;
	public static final int anchor_view = 2131558954;
	public static final int anim_view = 2131559031;
	public static final int animation_bg = 2131559557;
	public static final int appIcon = 2131559483;
	public static final int app_brief_content = 2131558542;
	public static final int app_brief_title = 2131558541;
	public static final int app_btn = 2131558537;
	public static final int app_btn_container = 2131558536;
	public static final int app_gallery = 2131558543;
	public static final int app_icon = 2131558539;
	public static final int app_name = 2131558540;
	public static final int app_size = 2131559033;
	public static final int app_store_list = 2131558534;
	public static final int app_tips = 2131558538;
	public static final int appdownload_error = 2131559039;
	public static final int appdownload_listview = 2131559490;
	public static final int appdownload_progressbar = 2131559038;
	public static final int appdownload_retry = 2131559040;
	public static final int appdownload_spec_main = 2131558535;
	public static final int appdownload_spec_progressbar = 2131558544;
	public static final int apply = 2131559537;
	public static final int apply_bar = 2131559531;
	public static final int apply_progress_txt = 2131559532;
	public static final int apply_propotion_txt = 2131559533;
	public static final int apps_customize_pane_content = 2131558504;
	public static final int apps_customize_progress_bar = 2131559242;
	public static final int apps_indexIndicator = 2131558507;
	public static final int apps_indexlistview = 2131558506;
	public static final int apps_indexview = 2131558505;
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
	public static final int author = 2131559547;
	public static final int auto_location = 2131559755;
	public static final int avatar = 2131558820;
	public static final int avatar_unread_count = 2131558824;
	/**
	 * back, backView and back_area are three distinct ids. Near-identical names here never mean a
	 * shared value.
	 */
	public static final int back = 2131558738;
	public static final int backView = 2131559670;
	public static final int back_area = 2131559596;
	public static final int back_banner = 2131559733;
	public static final int back_pm = 2131559737;
	public static final int back_pm25 = 2131559738;
	public static final int back_pmvalue = 2131559740;
	public static final int back_temperature = 2131559735;
	public static final int back_tmpcondition = 2131559734;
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
	public static final int behind_weather_icon_layout = 2131559723;
	public static final int black_layout = 2131558836;
	public static final int blank = 2131558612;
	public static final int bless_sms_category = 2131558572;
	public static final int bless_sms_message = 2131558582;
	public static final int bless_smsbanner = 2131558575;
	public static final int blue_separator = 2131558595;
	public static final int body = 2131559347;
	public static final int border = 2131559478;
	public static final int both = 2131558478;
	public static final int bottom = 2131558479;
	public static final int bottom_bg_1 = 2131558905;
	public static final int bottom_bg_2 = 2131558906;
	public static final int bottom_button = 2131559448;
	public static final int bottom_divider = 2131559502;
	public static final int bottom_panel = 2131558688;
	public static final int browse_view = 2131559297;
	public static final int btn = 2131558494;
	public static final int btnContainer = 2131558511;
	public static final int btn_add_contact = 2131559518;
	public static final int btn_apply = 2131559000;
	public static final int btn_black = 2131558838;
	public static final int btn_cancel = 2131558724;
	public static final int btn_cc = 2131558848;
	public static final int btn_clear = 2131559492;
	public static final int btn_clear_container = 2131559491;
	public static final int btn_cs = 2131558845;
	public static final int btn_discard = 2131558784;
	public static final int btn_done = 2131558725;
	public static final int btn_download = 2131559575;
	public static final int btn_download_msg = 2131559271;
	public static final int btn_game = 2131559495;
	public static final int btn_game_change = 2131559496;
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
	public static final int button_area = 2131559494;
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
	public static final int category_search = 2131559717;
	public static final int category_search_widget = 2131559436;
	public static final int cb_add_to_blacklist = 2131559432;
	public static final int cb_phone = 2131559138;
	public static final int cb_sms = 2131559137;
	public static final int center_area = 2131558872;
	public static final int checkBox = 2131559476;
	public static final int check_box = 2131559149;
	public static final int city_button = 2131559778;
	public static final int city_chooser_btn = 2131558664;
	public static final int city_list = 2131558660;
	public static final int city_text = 2131558662;
	public static final int ckx_no_warning_again = 2131559553;
	public static final int clock = 2131559728;
	public static final int commonquestion = 2131559014;
	public static final int company = 2131558868;
	public static final int condition = 2131559736;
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
	/**
	 * container and container_item are 2131558562 and 2131558563. They are consecutive only by
	 * chance of generation, so code must not rely on that gap.
	 */
	public static final int container = 2131558562;
	public static final int container_item = 2131558563;
	public static final int content = 2131558687;
	public static final int contentPanel = 2131559696;
	public static final int content_area_top = 2131558411;
	public static final int content_button = 2131559046;
	public static final int content_delete = 2131559045;
	public static final int content_des = 2131559500;
	public static final int content_dialog = 2131558795;
	public static final int content_icon = 2131559499;
	public static final int content_process = 2131559044;
	public static final int content_progress = 2131559042;
	public static final int content_subtitle = 2131559043;
	public static final int content_title = 2131559041;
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
	public static final int cursor = 2131559488;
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
	/**
	 * The three forecast groups are laid out in blocks of 4: dayone = 2131559741, daytwo =
	 * 2131559745, daythree = 2131559749. Within each block the icon, date and temp ids follow at
	 * +1, +2 and +3, for example dayoneicon = 2131559742, dayonedate = 2131559743 and dayonetemp =
	 * 2131559744. This holds only for the current generated values, so look each one up by name.
	 */
	public static final int dayone = 2131559741;
	public static final int dayonedate = 2131559743;
	public static final int dayoneicon = 2131559742;
	public static final int dayonetemp = 2131559744;
	public static final int daythree = 2131559749;
	public static final int daythreedate = 2131559751;
	public static final int daythreeicon = 2131559750;
	public static final int daythreetemp = 2131559752;
	public static final int daytwo = 2131559745;
	public static final int daytwodate = 2131559747;
	public static final int daytwoicon = 2131559746;
	public static final int daytwotemp = 2131559748;
	public static final int delete = 2131558472;
	public static final int deleteButton = 2131558903;
	public static final int delete_all = 2131559826;
	public static final int delete_button = 2131558952;
	public static final int delete_button_container = 2131559004;
	public static final int delete_calllog_on_action_bar = 2131559837;
	public static final int delete_date = 2131558709;
	public static final int delete_locked = 2131558862;
	public static final int delete_zone = 2131559219;
	public static final int delete_zone_icon = 2131559220;
	public static final int delivered_indicator = 2131559252;
	public static final int delivery_date = 2131558864;
	public static final int description = 2131559485;
	public static final int detail_address = 2131559760;
	public static final int detail_bottom = 2131559535;
	public static final int detail_indicators = 2131559536;
	public static final int detail_loading_ticker = 2131559678;
	public static final int detail_phone = 2131559761;
	public static final int detail_phone2 = 2131559762;
	public static final int detail_phone3 = 2131559763;
	public static final int detail_view = 2131559534;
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
	public static final int dialog_btn = 2131559292;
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
	/**
	 * dialog_manager_id_1 and dialog_manager_id_2 are plain int ids. Like every value here, they
	 * are fixed when the class is compiled, not when it runs.
	 */
	public static final int dialog_manager_id_1 = 2131558425;
	public static final int dialog_manager_id_2 = 2131558426;
	public static final int dialog_merging_contacts = 2131558427;
	public static final int dialog_message = 2131559290;
	public static final int dialog_phone_number_call_disambiguation = 2131558428;
	public static final int dialog_phone_number_message_disambiguation = 2131558429;
	public static final int dialog_sdcard_not_found = 2131558430;
	public static final int dialog_searching_vcard = 2131558431;
	public static final int dialog_select_import_type = 2131558432;
	public static final int dialog_select_multiple_vcard = 2131558433;
	public static final int dialog_select_one_vcard = 2131558434;
	public static final int dialog_sync_add = 2131558435;
	public static final int dialog_title = 2131559289;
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
	/**
	 * divider, divider1 and divider2 are unrelated values. divider (2131559050) is not one below
	 * divider1 (2131559794).
	 */
	public static final int divider = 2131559050;
	public static final int divider1 = 2131559794;
	public static final int divider2 = 2131559795;
	public static final int divider_bottom = 2131559431;
	public static final int divider_linearlayout = 2131558521;
	public static final int dockbar = 2131559119;
	public static final int done = 2131558966;
	public static final int done_button = 2131558965;
	public static final int done_image = 2131558438;
	public static final int done_text = 2131558439;
	public static final int download_manager_listview = 2131559493;
	public static final int download_remark = 2131559554;
	public static final int downloading = 2131559348;
	public static final int draft = 2131558826;
	public static final int drag_layer = 2131559215;
	public static final int drag_to_desktop_icon = 2131559221;
	public static final int dual_button = 2131558909;
	public static final int dual_sim_button_stub = 2131558694;
	public static final int duration = 2131558618;
	public static final int duration_text = 2131559465;
	public static final int edit_applist_left = 2131558970;
	public static final int edit_applist_right = 2131558971;
	public static final int edit_area = 2131558904;
	public static final int edit_container = 2131559398;
	public static final int edit_date = 2131558708;
	public static final int edit_name = 2131559414;
	public static final int edit_organization = 2131559416;
	public static final int edit_phonetic_name = 2131559415;
	public static final int edit_photo = 2131559413;
	public static final int edit_slideshow_button = 2131559461;
	public static final int edit_smsc = 2131559473;
	public static final int edit_view = 2131558968;
	public static final int edit_view_indicator = 2131558983;
	public static final int editor_container = 2131558723;
	public static final int editors = 2131558777;
	public static final int edittext_container = 2131559803;
	public static final int edittext_with_counter = 2131558690;
	public static final int effect_grid_view = 2131558993;
	public static final int effect_list_item = 2131558994;
	public static final int effect_list_item_image = 2131558995;
	public static final int effect_thumbnail = 2131558996;
	public static final int effect_thumbnail_mark = 2131558999;
	public static final int effect_thumbnail_title = 2131558998;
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
	public static final int emptyprompt = 2131558686;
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
	public static final int feedback = 2131559013;
	public static final int feedbackarea = 2131559629;
	public static final int file_attachment_view = 2131559015;
	public static final int file_attachment_view_stub = 2131558712;
	public static final int fill = 2131558474;
	public static final int fill_folder_btn_divider = 2131559022;
	public static final int fill_folder_cancel = 2131559024;
	public static final int fill_folder_indicator = 2131559021;
	public static final int fill_folder_ok = 2131559023;
	public static final int fill_folder_panel = 2131559020;
	public static final int fill_folder_title = 2131559019;
	public static final int fill_parent = 2131558484;
	public static final int filter_call_type_container = 2131558628;
	public static final int filter_calllog_on_action_bar = 2131559838;
	public static final int filter_content_view = 2131558627;
	public static final int filter_option = 2131559841;
	public static final int filter_sim_type_container = 2131558630;
	public static final int finger = 2131558514;
	/**
	 * The word-named dial keys run one through nine in order: one = 2131558880 up to nine =
	 * 2131558888, then star = 2131558889, zero = 2131558890 and pound = 2131558891. zero sits
	 * after nine, not before one, so an index computed as one + digit - 1 works only for digits 1
	 * to 9. Digit 0 needs zero explicitly.
	 */
	public static final int five = 2131558884;
	public static final int fl_setlocation = 2131559607;
	public static final int float_index_container = 2131559025;
	public static final int floating_layout = 2131559403;
	public static final int folder_content = 2131559639;
	public static final int folder_edit = 2131559638;
	public static final int folder_layer = 2131559216;
	public static final int folder_layer_bg = 2131559029;
	public static final int folder_layout = 2131559030;
	public static final int folder_title = 2131559637;
	public static final int folder_title_edit = 2131559018;
	public static final int folder_title_layout = 2131559636;
	public static final int font_default_item = 2131559035;
	public static final int font_list = 2131559037;
	public static final int font_list_container = 2131559036;
	public static final int font_preview = 2131559034;
	public static final int footer = 2131558761;
	public static final int footer_onekeyBtn = 2131559701;
	public static final int footer_stub = 2131558794;
	public static final int four = 2131558883;
	public static final int fps_counter = 2131558440;
	public static final int fragment = 2131559048;
	public static final int fragment_carousel = 2131558750;
	public static final int fragment_container = 2131559457;
	public static final int fragment_content = 2131559523;
	public static final int frame_container = 2131558703;
	public static final int frequent_fragment = 2131559306;
	public static final int from = 2131558823;
	public static final int front = 2131559724;
	public static final int front_banner = 2131559727;
	public static final int gallery_pager = 2131559539;
	public static final int game = 2131559497;
	public static final int game_change = 2131559498;
	public static final int gamecenter_mainlayout = 2131559489;
	public static final int gender = 2131559632;
	public static final int grayLayer = 2131559056;
	/**
	 * gridView, gridView1 and gridview are three separate ids (2131559052, 2131559447,
	 * 2131559584). They differ only in case or suffix, so a lookup must use the exact name the
	 * layout declares.
	 */
	public static final int gridView = 2131559052;
	public static final int gridView1 = 2131559447;
	public static final int gridview = 2131559584;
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
	/**
	 * The six harass_interceptr_mode_layoutN ids step by 4: layout1 = 2131559169, layout2 =
	 * 2131559173 and so on up to layout6 = 2131559189. The radio_modeN, intercept_mode_titleN and
	 * intcepter_modeN ids sit between them at offsets +1, +2 and +3 from each layout. For example,
	 * radio_mode1 = 2131559170, intercept_mode_title1 = 2131559171 and intcepter_mode1 =
	 * 2131559172. This spacing follows the current generation order only. Deriving one of these
	 * ids from another by arithmetic breaks as soon as any entry is added or removed.
	 */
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
	public static final int hideapp = 2131558501;
	public static final int hideapp_cancel_btn = 2131558502;
	public static final int hideapp_true_btn = 2131558503;
	public static final int history = 2131558590;
	public static final int home = 2131559116;
	public static final int home_indicator = 2131559118;
	public static final int horizontal = 2131558465;
	public static final int horizontal_divider = 2131559508;
	public static final int ic_setting = 2131559193;
	public static final int icon = 2131558785;
	public static final int icon1 = 2131559238;
	public static final int icon2 = 2131559239;
	public static final int icon3 = 2131559240;
	public static final int icon4 = 2131559241;
	public static final int image = 2131558956;
	public static final int image1 = 2131558442;
	public static final int image2 = 2131558443;
	public static final int imageView = 2131559679;
	public static final int image_attachment_view = 2131559129;
	public static final int image_attachment_view_stub = 2131558713;
	public static final int image_content = 2131559130;
	public static final int image_delete_screen = 2131558981;
	public static final int image_preview = 2131559463;
	public static final int image_screen = 2131558979;
	public static final int image_set_home = 2131558980;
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
	public static final int info = 2131559288;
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
	public static final int item_app_icon = 2131559704;
	public static final int item_app_name = 2131559705;
	public static final int item_app_operate = 2131559706;
	public static final int item_header = 2131559768;
	public static final int item_icon = 2131558532;
	public static final int item_ivLogo = 2131559328;
	public static final int item_list_pager = 2131559404;
	public static final int item_lvFeatures = 2131559331;
	public static final int item_name = 2131558683;
	public static final int item_text = 2131558545;
	public static final int item_tvDesc = 2131559330;
	public static final int item_tvSubTitle = 2131559329;
	public static final int item_view = 2131558533;
	public static final int iv_category_cover = 2131559647;
	public static final int iv_del = 2131559198;
	public static final int iv_divider = 2131559197;
	public static final int iv_index = 2131559195;
	public static final int iv_index3 = 2131558844;
	public static final int iv_location = 2131559611;
	public static final int iv_msg = 2131559202;
	public static final int iv_phone = 2131559201;
	public static final int join_contact_blurb = 2131559214;
	/**
	 * The digit keys are not ordered from key_0. key_1 = 2131559356 through key_9 = 2131559364 are
	 * consecutive, and key_0 = 2131559365 comes after key_9. For a digit d from 1 to 9, key_1 + d
	 * - 1 gives its key; d = 0 gives 2131559355, which is number_line, not key_0.
	 */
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
	/**
	 * The letter keys follow the keyboard's row layout, not the alphabet. key_q = 2131559367,
	 * key_w = 2131559368 and key_e = 2131559369 are consecutive, while key_a = 2131559378 and
	 * key_b = 2131559393 are far apart. A letter's id can't be computed from key_a, so each one
	 * must be looked up by name.
	 */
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
	public static final int launcher_edit_tab_app = 2131558973;
	public static final int launcher_edit_tab_shortcut = 2131558975;
	public static final int launcher_edit_tab_widget = 2131558974;
	public static final int launcher_edit_top_pane = 2131558972;
	public static final int layout_bottom = 2131559135;
	public static final int layout_buttons = 2131559517;
	public static final int layout_check = 2131559136;
	public static final int layout_checkbox = 2131559426;
	public static final int layout_icon = 2131559237;
	public static final int layout_left = 2131559199;
	public static final int layout_phone_label = 2131559513;
	public static final int layout_right = 2131559196;
	public static final int layout_root = 2131558509;
	public static final int layout_top_id = 2131558835;
	public static final int left = 2131558476;
	public static final int leftSpacer = 2131559790;
	public static final int left_icon = 2131559801;
	public static final int left_label = 2131558444;
	public static final int left_title_text = 2131559597;
	public static final int leftbottom = 2131559729;
	/**
	 * letter_line_2, letter_line_3 and letter_line_4 fall between the letter key ids: 2131559366
	 * comes just before key_q and 2131559377 just before key_a. Any range check over key ids must
	 * exclude them.
	 */
	public static final int letter_line_2 = 2131559366;
	public static final int letter_line_3 = 2131559377;
	public static final int letter_line_4 = 2131559387;
	public static final int line_after_track = 2131559405;
	public static final int linearLayout1 = 2131559487;
	public static final int list = 2131558569;
	public static final int list_blank_hint = 2131558587;
	public static final int list_container = 2131558792;
	public static final int list_fragment = 2131559058;
	public static final int list_harass_list = 2131559428;
	public static final int list_menu_presenter = 2131558445;
	public static final int list_phone_label = 2131559515;
	public static final int list_useful_list = 2131559430;
	/**
	 * list_view and list are different ids (2131558568 and 2131558569). This is easy to confuse
	 * with the platform's own list id, which this class does not define.
	 */
	public static final int list_view = 2131558568;
	public static final int ll_org = 2131558744;
	public static final int ll_setlocation = 2131559608;
	public static final int load_complete_text = 2131558579;
	public static final int load_more_btn = 2131558578;
	public static final int loader_fragment = 2131558733;
	public static final int loadingLayout = 2131559651;
	public static final int loading_animation = 2131558583;
	public static final int loading_container = 2131558517;
	public static final int loading_layout = 2131558580;
	public static final int loading_progress = 2131558581;
	public static final int loading_text = 2131559692;
	public static final int loading_view = 2131559774;
	public static final int local_line = 2131559661;
	public static final int local_number = 2131559346;
	public static final int local_text = 2131559660;
	public static final int location = 2131559433;
	public static final int locked_indicator = 2131559251;
	public static final int mailnumber = 2131559633;
	public static final int main_action = 2131558597;
	public static final int main_action_push_layer = 2131558599;
	public static final int main_bar = 2131559707;
	public static final int main_info = 2131559032;
	public static final int main_info_view = 2131558640;
	public static final int main_quick_dial = 2131558916;
	public static final int main_view = 2131559296;
	public static final int map_btn = 2131559764;
	public static final int mark_all_as_read = 2131559850;
	public static final int match_parent = 2131558485;
	public static final int memoryBar = 2131559712;
	public static final int menu_account = 2131559853;
	public static final int menu_accounts = 2131559862;
	public static final int menu_action_cancel = 2131559863;
	public static final int menu_action_done = 2131559864;
	public static final int menu_add = 2131559229;
	public static final int menu_add_black_list = 2131559816;
	public static final int menu_add_blacklist = 2131559869;
	public static final int menu_add_contact = 2131559827;
	public static final int menu_add_group = 2131559828;
	public static final int menu_add_to_black_list = 2131559824;
	public static final int menu_add_to_contact = 2131559818;
	public static final int menu_add_viplist = 2131559870;
	public static final int menu_add_white_list = 2131559875;
	public static final int menu_app = 2131559227;
	public static final int menu_call_log_multi_delete_cancel = 2131559831;
	public static final int menu_call_log_multi_delete_done = 2131559832;
	public static final int menu_call_settings = 2131559840;
	public static final int menu_call_settings_dialpad = 2131559836;
	public static final int menu_cancel = 2131559810;
	public static final int menu_clear_frequents = 2131559861;
	public static final int menu_cloud = 2131559232;
	public static final int menu_contacts_filter = 2131559860;
	public static final int menu_create_contact_shortcut = 2131559872;
	public static final int menu_delete = 2131559868;
	public static final int menu_delete_contacts = 2131559829;
	public static final int menu_delete_group = 2131559874;
	public static final int menu_desktop = 2131559233;
	public static final int menu_detail_theme_component = 2131559866;
	public static final int menu_dial = 2131559819;
	public static final int menu_dial_2 = 2131559820;
	public static final int menu_discard = 2131559846;
	public static final int menu_done = 2131559843;
	public static final int menu_edit = 2131559867;
	public static final int menu_edit_group = 2131559873;
	public static final int menu_edit_number_before_call = 2131559823;
	public static final int menu_grid_mode = 2131559223;
	public static final int menu_group_add = 2131559848;
	public static final int menu_group_source = 2131559849;
	public static final int menu_help = 2131559847;
	public static final int menu_hide_app = 2131559228;
	public static final int menu_icon_sort = 2131559222;
	public static final int menu_import_export = 2131559852;
	public static final int menu_index_mode = 2131559224;
	public static final int menu_ip_dial1 = 2131559821;
	public static final int menu_ip_dial2 = 2131559822;
	public static final int menu_join = 2131559845;
	public static final int menu_msg_delete = 2131559812;
	public static final int menu_msg_report = 2131559813;
	public static final int menu_new_folder = 2131559225;
	public static final int menu_ok = 2131559811;
	public static final int menu_phone_delete = 2131559814;
	public static final int menu_phone_report = 2131559815;
	public static final int menu_quick_dial = 2131559835;
	public static final int menu_remove_from_call_log = 2131559817;
	public static final int menu_screen = 2131559230;
	public static final int menu_search = 2131559857;
	public static final int menu_set_ringtone = 2131559871;
	public static final int menu_settings = 2131559226;
	public static final int menu_share = 2131559235;
	public static final int menu_split = 2131559844;
	public static final int menu_star = 2131559865;
	public static final int menu_theme = 2131559231;
	public static final int menu_trash = 2131559825;
	public static final int menu_view_pager = 2131558546;
	public static final int menu_wallpaper = 2131559234;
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
	public static final int moreIcon = 2131558867;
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
	public static final int negative_btn = 2131559294;
	public static final int network_icon = 2131558765;
	public static final int network_msg = 2131559776;
	public static final int network_title = 2131558766;
	public static final int never = 2131559291;
	public static final int new_contact = 2131558793;
	public static final int new_effect_hint = 2131558997;
	public static final int new_hint = 2131558866;
	public static final int new_label = 2131558531;
	public static final int next_slide_button = 2131558960;
	public static final int nine = 2131558888;
	public static final int no_match_layout = 2131559275;
	public static final int no_record_hint = 2131558525;
	public static final int none = 2131558480;
	public static final int notification_view = 2131559285;
	public static final int num = 2131558949;
	public static final int number = 2131558646;
	public static final int number_line = 2131559355;
	public static final int number_picker = 2131559287;
	public static final int ok_button = 2131559808;
	public static final int one = 2131558880;
	public static final int onekeyBtn = 2131559708;
	public static final int online_line = 2131559664;
	public static final int online_text = 2131559663;
	public static final int open_details_button = 2131558719;
	public static final int open_details_push_layer = 2131558721;
	public static final int org_divider = 2131558746;
	public static final int org_layout = 2131558743;
	public static final int overflow_menu = 2131558899;
	public static final int overlay = 2131559333;
	public static final int pageTitle = 2131559051;
	public static final int page_indicator_container = 2131558548;
	public static final int paged_view_indicator = 2131558508;
	public static final int pager = 2131558748;
	public static final int pager_container = 2131559538;
	public static final int parent = 2131558857;
	public static final int parentPanel = 2131559295;
	public static final int paused_text = 2131559486;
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
	public static final int phonenumber = 2131559634;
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
	public static final int pmindex = 2131559739;
	public static final int pmvalue = 2131559731;
	public static final int pop_content = 2131559693;
	public static final int pop_content_footer = 2131559700;
	public static final int pop_content_header = 2131559694;
	public static final int pop_gridview = 2131559697;
	public static final int pop_mode_btn = 2131559703;
	public static final int pop_tips_tv = 2131559702;
	public static final int popular_city_layout = 2131559614;
	public static final int popular_list = 2131559615;
	public static final int popup_body = 2131559262;
	public static final int popup_close = 2131559260;
	public static final int popup_contact = 2131559259;
	public static final int popup_embedded_text_editor = 2131559268;
	public static final int popup_footer = 2131559266;
	public static final int popup_header = 2131559258;
	public static final int popup_navigator = 2131559261;
	public static final int popup_window = 2131559257;
	public static final int positive_btn = 2131559293;
	public static final int pound = 2131558891;
	public static final int pre_slide_button = 2131558959;
	public static final int preview = 2131559218;
	public static final int preview_bottom = 2131559342;
	public static final int preview_button = 2131558961;
	public static final int preview_image = 2131559341;
	public static final int primary_action_view = 2131558644;
	public static final int primary_actions_view = 2131559406;
	public static final int primary_indicator = 2131558760;
	public static final int primary_primary_action_button = 2131558762;
	public static final int profile_me = 2131559344;
	public static final int profile_number = 2131559345;
	public static final int profile_part_view = 2131559343;
	public static final int progress = 2131558947;
	public static final int progressBar = 2131559648;
	public static final int progressLayout = 2131559711;
	public static final int progressPanel = 2131559698;
	public static final int progressText = 2131559715;
	public static final int progress_bar = 2131559286;
	public static final int progress_bar_when_empty = 2131559469;
	public static final int progress_large = 2131558573;
	public static final int progress_spinner = 2131559307;
	public static final int progress_text = 2131559484;
	public static final int progress_view = 2131559687;
	public static final int progressbar = 2131558448;
	public static final int pull_girdview_footer_content = 2131559657;
	public static final int pull_girdview_footer_hint_textview = 2131559659;
	public static final int pull_girdview_footer_progressbar = 2131559658;
	public static final int pull_listview_footer_content = 2131559349;
	public static final int pull_listview_footer_hint_textview = 2131559351;
	public static final int pull_listview_footer_progressbar = 2131559350;
	public static final int pull_up_view = 2131559767;
	public static final int push_layer = 2131559509;
	public static final int quick_contact_photo = 2131558871;
	public static final int quick_dial_dialpad = 2131558918;
	/**
	 * The quick_* dial ids run quick_one = 2131558920 through quick_nine = 2131558928, then
	 * quick_star, quick_zero and quick_pound at 2131558929 to 2131558931. The matching *_dele ids
	 * cover only two to nine: quick_two_dele = 2131558932 up to quick_nine_dele = 2131558939.
	 * There is no quick_one_dele and no quick_zero_dele. Code that maps a digit to its delete id
	 * must treat 0 and 1 as having none.
	 */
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
	public static final int refresh = 2131558685;
	public static final int refresh_bar = 2131559769;
	public static final int region_spinner = 2131559772;
	public static final int reject_blacklist_number = 2131558611;
	public static final int remainTV = 2131559714;
	public static final int remainnumber = 2131559630;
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
	public static final int rightSpacer = 2131559793;
	public static final int right_icon = 2131559802;
	public static final int right_label = 2131558450;
	public static final int rightbottom = 2131559732;
	public static final int ringonce = 2131558619;
	public static final int ringtone_title = 2131559210;
	public static final int rl_city = 2131559609;
	/**
	 * rootView and root_view are two distinct ids (2131558516 and 2131558718). A layout using one
	 * is not found by looking up the other.
	 */
	public static final int rootView = 2131558516;
	public static final int root_view = 2131558718;
	public static final int save_to = 2131558797;
	public static final int scan_progress = 2131559585;
	public static final int scan_progress_text = 2131559586;
	public static final int scroll = 2131559139;
	/**
	 * scrollView and scrollview are separate ids, 2131559787 and 2131558574.
	 */
	public static final int scrollView = 2131559787;
	public static final int scrollview = 2131558574;
	public static final int search_back = 2131559397;
	public static final int search_back_icon = 2131558451;
	public static final int search_badge = 2131558673;
	public static final int search_bar = 2131558672;
	public static final int search_bar_widget = 2131559435;
	public static final int search_button = 2131558452;
	public static final int search_city_fail = 2131559616;
	public static final int search_city_input = 2131559613;
	public static final int search_city_layout = 2131559612;
	public static final int search_city_title = 2131559754;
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
	public static final int select_app_button_divider = 2131559439;
	public static final int select_app_cancel = 2131558946;
	public static final int select_app_indicator = 2131558945;
	public static final int select_app_ok = 2131559440;
	public static final int select_app_title = 2131559437;
	public static final int select_app_view = 2131559438;
	public static final int select_check_box = 2131558822;
	public static final int select_dialog_listview = 2131559441;
	public static final int select_pane = 2131558944;
	public static final int selected_conv_count = 2131558830;
	public static final int selected_tab_rectangle = 2131559411;
	public static final int send_button = 2131558692;
	public static final int send_button_sms = 2131558695;
	public static final int send_button_sms_2 = 2131558696;
	public static final int send_time_icon = 2131558706;
	public static final int send_time_textview = 2131558707;
	public static final int send_timestamp = 2131558705;
	public static final int setPrimary = 2131559443;
	public static final int setWallpaperBtn = 2131559646;
	public static final int set_back = 2131559756;
	public static final int set_default_button = 2131559442;
	public static final int setting = 2131558813;
	public static final int setting_btn_id = 2131559598;
	public static final int setting_layout = 2131558834;
	public static final int setting_part_view = 2131559444;
	public static final int seven = 2131558886;
	public static final int sfv = 2131559604;
	public static final int shadow = 2131558772;
	public static final int shadow_line = 2131558900;
	public static final int shapshot = 2131559475;
	public static final int share_btn = 2131559766;
	public static final int share_button = 2131559450;
	public static final int shortcut = 2131559236;
	public static final int show_sim = 2131558814;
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
	public static final int split_line_1 = 2131559695;
	public static final int split_line_2 = 2131559699;
	public static final int ss_layout = 2131558849;
	public static final int star = 2131558889;
	public static final int static_photo_container = 2131558756;
	public static final int status = 2131558473;
	public static final int status_photo = 2131558659;
	public static final int statusbar_download_icon = 2131559279;
	public static final int statusbar_download_info = 2131559284;
	public static final int statusbar_download_progress = 2131559282;
	public static final int statusbar_download_title = 2131559280;
	public static final int statusbar_progress = 2131559283;
	public static final int statusbar_root = 2131559278;
	public static final int statusbar_time = 2131559281;
	public static final int strange_fragment = 2131559501;
	public static final int stream_item_attribution = 2131559506;
	public static final int stream_item_comments = 2131559507;
	public static final int stream_item_content = 2131559503;
	public static final int stream_item_first_image = 2131559510;
	public static final int stream_item_html = 2131559505;
	public static final int stream_item_image_rows = 2131559504;
	public static final int stream_item_second_image = 2131559512;
	public static final int stroke = 2131558475;
	public static final int stub_photo = 2131559412;
	public static final int sub_category_list = 2131558577;
	public static final int subject = 2131558702;
	public static final int submit = 2131559635;
	public static final int submit_area = 2131558679;
	public static final int subtitle = 2131558561;
	public static final int switchWidget = 2131558671;
	public static final int switcher = 2131558730;
	public static final int tabDivider = 2131558586;
	public static final int tab_about = 2131558769;
	public static final int tab_alphabet = 2131559049;
	public static final int tab_and_shadow_container = 2131558767;
	public static final int tab_carousel = 2131558749;
	public static final int tab_container = 2131558768;
	public static final int tab_divider = 2131558770;
	public static final int tab_host = 2131559578;
	public static final int tab_local = 2131559587;
	public static final int tab_online = 2131559662;
	public static final int tab_pager = 2131559579;
	public static final int tab_update = 2131558771;
	public static final int temperature = 2131559730;
	public static final int templateItem = 2131559053;
	public static final int templateName = 2131559055;
	public static final int templatePreview = 2131559054;
	public static final int text = 2131558571;
	public static final int text1 = 2131558455;
	public static final int text2 = 2131558456;
	public static final int text3 = 2131558457;
	public static final int text4 = 2131558458;
	/**
	 * text1 to text4 are consecutive (2131558455 to 2131558458), but textView1 (2131558487) is
	 * unrelated to them.
	 */
	public static final int textView1 = 2131558487;
	public static final int text_count = 2131558819;
	public static final int text_counter = 2131558693;
	public static final int text_message = 2131558964;
	public static final int text_notice = 2131559474;
	public static final int text_preview = 2131559468;
	public static final int text_search = 2131559718;
	public static final int text_tip = 2131558818;
	public static final int text_view = 2131558495;
	public static final int theme_detail = 2131559546;
	public static final int theme_detailonline_loading = 2131559540;
	public static final int theme_detailonline_loading_error = 2131559543;
	public static final int theme_detailonline_loading_progress = 2131559541;
	public static final int theme_error_image = 2131559544;
	public static final int theme_error_msg = 2131559545;
	public static final int theme_item = 2131559569;
	public static final int theme_item_image = 2131559570;
	public static final int theme_loading_progress = 2131559542;
	public static final int theme_popup_bg = 2131559555;
	public static final int theme_popup_center = 2131559556;
	public static final int theme_popup_left = 2131559567;
	public static final int theme_popup_right = 2131559566;
	public static final int theme_popup_top = 2131559564;
	public static final int theme_popup_top_left = 2131559563;
	public static final int theme_popup_top_right = 2131559565;
	public static final int theme_preview = 2131559568;
	public static final int theme_text_size = 2131559572;
	public static final int theme_thumbnail = 2131559571;
	public static final int theme_thumbnail_mark = 2131559574;
	public static final int theme_thumbnail_title = 2131559573;
	public static final int theme_titleBarAppText = 2131559591;
	public static final int theme_titleBarIcon = 2131559590;
	public static final int theme_titleBarLogo = 2131559589;
	public static final int theme_title_bar = 2131559588;
	public static final int themeinfo_id_downloadtimes = 2131559551;
	public static final int themeinfo_id_filesize = 2131559548;
	public static final int themeinfo_id_source = 2131559552;
	public static final int themelist = 2131559577;
	public static final int thumbnail_group_edit_view = 2131558978;
	public static final int thumbnail_next = 2131558982;
	public static final int thumbnail_previous = 2131558977;
	public static final int three = 2131558882;
	public static final int time_line = 2131559246;
	public static final int time_line_container = 2131559245;
	public static final int time_picker = 2131559593;
	public static final int times = 2131558874;
	public static final int tipback = 2131559594;
	public static final int tipsTV = 2131559710;
	public static final int tiptxt = 2131559595;
	public static final int title = 2131558560;
	public static final int titleBarAppText = 2131559668;
	public static final int titleBarBack = 2131559671;
	public static final int titleBarContent = 2131559669;
	public static final int titleBarContentIcon = 2131559672;
	public static final int titleBarContentText = 2131559673;
	public static final int titleBarDel = 2131559674;
	public static final int titleBarIcon = 2131559667;
	public static final int titleBarLogo = 2131559666;
	public static final int titleBarMore = 2131559675;
	public static final int titleDivider = 2131559786;
	public static final int titleDividerTop = 2131559796;
	public static final int title_bar = 2131559665;
	public static final int title_button_group = 2131558459;
	public static final int title_container = 2131559800;
	public static final int title_corner = 2131558460;
	public static final int title_root = 2131558461;
	public static final int title_template = 2131559784;
	public static final int titlecontent = 2131558462;
	public static final int toast_text = 2131559603;
	public static final int top = 2131558481;
	public static final int topPanel = 2131559783;
	public static final int top_conv_indicator = 2131558821;
	public static final int totalContactsText = 2131559434;
	public static final int track = 2131559410;
	public static final int track_scroller = 2131559409;
	/**
	 * tv1 to tv6 are not evenly spaced: tv1 = 2131558837, tv2 = 2131558840, tv3 = 2131558843, tv4
	 * = 2131558847, tv5 = 2131558850 and tv6 = 2131558853. The gap between tv3 and tv4 is 4 rather
	 * than 3, so an id can't be derived by multiplying the index.
	 */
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
	public static final int tv_category_name = 2131559650;
	public static final int tv_city = 2131559610;
	public static final int tv_company = 2131558747;
	public static final int tv_empty = 2131558894;
	public static final int tv_item_black_title = 2131559206;
	public static final int tv_label = 2131559602;
	public static final int tv_loading_ticker = 2131559649;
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
	public static final int update = 2131559726;
	public static final int updates_fragment_container = 2131558751;
	public static final int updatezone = 2131559725;
	public static final int useTV = 2131559713;
	public static final int useful_title = 2131559429;
	public static final int vPager = 2131559077;
	public static final int version = 2131559549;
	public static final int vertical = 2131558466;
	public static final int videoDialButton = 2131558463;
	public static final int video_attachment_view = 2131559640;
	public static final int video_attachment_view_stub = 2131558714;
	public static final int video_thumbnail = 2131559641;
	/**
	 * viewPager, vPager and pager are three different ids, 2131558464, 2131559077 and 2131558748.
	 */
	public static final int viewPager = 2131558464;
	public static final int view_Loading = 2131559583;
	public static final int view_add_list_pane = 2131558969;
	public static final int view_contact = 2131558815;
	public static final int view_container = 2131558729;
	public static final int view_disable = 2131559576;
	public static final int view_download = 2131559550;
	public static final int view_edit_snapshot = 2131558976;
	public static final int view_error = 2131559580;
	public static final int view_file_button = 2131559016;
	public static final int view_image_button = 2131559131;
	public static final int view_video_button = 2131559642;
	public static final int voice_list = 2131559806;
	public static final int voicemail_container = 2131558600;
	public static final int voicemail_status = 2131558592;
	public static final int voicemail_status_action = 2131558653;
	public static final int voicemail_status_message = 2131558652;
	public static final int wallaper_detail_preview = 2131559677;
	public static final int wallpaperSize = 2131559645;
	public static final int wallpaperSizeTitle = 2131559644;
	public static final int wallpaper_detail_load = 2131559676;
	public static final int wallpaper_error = 2131559652;
	public static final int wallpaper_error_msg = 2131559654;
	public static final int wallpaper_error_reload = 2131559653;
	public static final int wallpaper_loading = 2131559655;
	public static final int wallpaper_loading_msg = 2131559656;
	public static final int weather_frame = 2131559686;
	public static final int weather_layout = 2131559753;
	public static final int webview = 2131559626;
	public static final int webview_error_msg = 2131559582;
	public static final int webview_error_reload = 2131559581;
	public static final int white_layout = 2131558839;
	public static final int widget_cell = 2131558986;
	public static final int widget_center = 2131559558;
	public static final int widget_compose = 2131559684;
	public static final int widget_container = 2131559477;
	public static final int widget_conversation = 2131559688;
	public static final int widget_feedback_icon = 2131559627;
	public static final int widget_feedback_text = 2131559628;
	public static final int widget_font = 2131559561;
	public static final int widget_freehome = 2131559562;
	public static final int widget_header = 2131559680;
	public static final int widget_icon = 2131559681;
	public static final int widget_image = 2131559716;
	public static final int widget_label = 2131559682;
	public static final int widget_loading = 2131559691;
	public static final int widget_name = 2131558987;
	public static final int widget_preview = 2131558985;
	public static final int widget_preview_container = 2131558984;
	public static final int widget_read_background = 2131559690;
	public static final int widget_setlocationlayer = 2131559217;
	public static final int widget_theme = 2131559560;
	public static final int widget_theme_icon = 2131559719;
	public static final int widget_theme_layout = 2131559720;
	public static final int widget_theme_logo = 2131559721;
	public static final int widget_theme_text = 2131559722;
	public static final int widget_torch_icon = 2131559605;
	public static final int widget_torch_text = 2131559606;
	public static final int widget_unread_background = 2131559689;
	public static final int widget_unread_count = 2131559683;
	public static final int widget_wallpaper = 2131559559;
	public static final int wifi_checkbox = 2131559777;
	public static final int workspace = 2131559117;
	public static final int wrap_content = 2131558486;
	public static final int year = 2131558860;
	public static final int yearToggle = 2131558856;
	public static final int yellow_page_address = 2131559781;
	public static final int yellow_page_arrow = 2131559759;
	public static final int yellow_page_number = 2131559775;
	public static final int yellow_page_search_divide = 2131559779;
	public static final int yellow_pages_list = 2131559758;
	public static final int zero = 2131558890;
	public static final int ubc_result = 2131559876;
	public static final int ubc_dump = 2131559877;
	public static final int ubc_delete = 2131559878;
	public static final int ubc_insert = 2131559879;
	public static final int ubc_random_insert = 2131559880;
	public static final int ubc_report = 2131559881;
        public static final int guide_progress = 0x7f0d05ca;
        public static final int guide_progress_tip = 0x7f0d05cb;
        public static final int guide_sync_tip = 0x7f0d05cc;
        public static final int guide_contact = 0x7f0d05cd;
        public static final int guide_callslog = 0x7f0d05ce;
        public static final int guide_mms = 0x7f0d05cf;
        public static final int guide_change_title = 0x7f0d05d0;
        public static final int guide_start = 0x7f0d05d1;
        public static final int theme_tab_latest = 0x7f0d0840;
        public static final int theme_tab_hot = 0x7f0d0841;
    }

/**
 * Integer resource IDs. Each field holds a handle, not the configured number, so read the number
 * with Resources.getInteger. The IDs are not in name order: contact_tile_column_count is
 * 0x7f0e001e, while the entry just after it is 0x7f0e000f.
 */
    public static final class integer {
    public static final int apps_customize_maxCellCountX = 0x7f0e0000;
    public static final int apps_customize_maxCellCountY = 0x7f0e0001;
    public static final int config_activityDefaultDur = 0x7f0e0002;
    public static final int config_activityShortDur = 0x7f0e0003;
    public static final int config_appsCustomizeDragSlopeThreshold = 0x7f0e0004;
    public static final int config_automatic_rotate_delay = 0x7f0e0005;
    public static final int config_dragOutlineFadeTime = 0x7f0e0006;
    public static final int config_dragOutlineMaxAlpha = 0x7f0e0007;
    public static final int config_dropAnimMaxDist = 0x7f0e0008;
    public static final int config_dropAnimMaxDuration = 0x7f0e0009;
    public static final int config_flingToDeleteMinVelocity = 0x7f0e000a;
    public static final int config_folderAnimTime = 0x7f0e000b;
    public static final int config_folderDelayAnimTime = 0x7f0e000c;
    public static final int config_launcherZoomTime = 0x7f0e000d;
    public static final int config_longAnimTime = 0x7f0e000e;
    public static final int contact_tile_column_count = 0x7f0e001e;
    public static final int contact_tile_column_count_in_favorites = 0x7f0e000f;
    public static final int dialpad_btn_sim_name_max_gap = 0x7f0e0010;
    public static final int dialpad_btn_sim_name_min_gap = 0x7f0e0011;
    public static final int dialpad_dial_area_height = 0x7f0e0012;
    public static final int dialpad_digits_move_y = 0x7f0e0013;
    public static final int dialpad_editText_maxlength = 0x7f0e0014;
    public static final int dialpad_editText_minlength = 0x7f0e0015;
    public static final int dialpad_keypad_area_height = 0x7f0e0016;
    /**
     * This entry and dialpad_layout_weight_digits are at the top of the range, away from
     * dialpad_layout_weight_dialpad. Do not assume related entries are next to each other.
     */
    public static final int dialpad_layout_weight_additional_buttons = 0x7f0e0020;
    public static final int dialpad_layout_weight_dialpad = 0x7f0e0017;
    public static final int dialpad_layout_weight_digits = 0x7f0e0021;
    public static final int download_icon_offset = 0x7f0e001f;
    public static final int longAnimTime = 0x7f0e0018;
    public static final int preference_screen_header_scrollbarStyle = 0x7f0e0019;
    public static final int shortAnimTime = 0x7f0e001a;
    public static final int updates_tab_snippet_max_lines = 0x7f0e001b;
    public static final int workspace_cellCountX = 0x7f0e001c;
    public static final int workspace_cellCountY = 0x7f0e001d;
    }

/**
 * Integer ids for the app's layout resources, one per layout file. They are passed where the
 * platform expects a layout id, such as inflate or setContentView. Because each field is a static
 * final int, callers copy the value into their own class when compiled. A changed value here
 * reaches a caller only after that caller is rebuilt, otherwise it keeps the old id.
 */
    public static final class layout {
        // editor: launcher UI and widgets
        public static final int widget_clock = 0x7f04028e;
    /**
     * 2130968576 is 0x7F040000 in the standard packed resource id layout. The top byte 0x7F is the
     * application package, the next byte 0x04 is the resource type shared by every field here, and
     * the low 16 bits are the entry index, 0 for this field. Each later value is this base plus
     * its entry index.
     */
    public static final int about_baidulauncher = 2130968576;
    public static final int account_filter_header = 2130968577;
    public static final int account_filter_header_for_phone_favorite = 2130968578;
    public static final int account_selector_list_item = 2130968579;
    public static final int action_menu_item_layout = 2130968580;
    public static final int action_menu_layout = 2130968581;
    public static final int activity_main = 2130968582;
    public static final int add_list_item = 2130968583;
    public static final int aggregation_suggestions = 2130968584;
    public static final int aggregation_suggestions_item = 2130968585;
    public static final int all_apps_list = 2130968586;
    public static final int animation_background_call_log = 2130968587;
    public static final int animation_background_dialpad = 2130968588;
    public static final int anticontactblackfragment = 2130968589;
    public static final int antimsgblackfragment = 2130968590;
    public static final int antiothersblackfragment = 2130968591;
    public static final int antiotherswhitefragment = 2130968592;
    public static final int antiphoneblackfragment = 2130968593;
    public static final int antispam_report_add_label_dlg = 2130968594;
    public static final int app_store_item = 2130968595;
    public static final int app_store_list = 2130968596;
    public static final int appdownload_spec_layout = 2130968597;
    public static final int application = 2130968598;
    public static final int application_boxed = 2130968599;
    public static final int application_folder = 2130968600;
    public static final int application_selected = 2130968601;
    public static final int applist_folder_icon = 2130968602;
    public static final int appwidget_error = 2130968603;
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
    public static final int common_question_layout = 2130968652;
    public static final int common_question_list_item = 2130968653;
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
    public static final int customize_action_bar = 2130968708;
    public static final int date_picker = 2130968709;
    public static final int date_picker_dialog = 2130968710;
    public static final int delete_thread_dialog_view = 2130968711;
    public static final int delivery_report_activity = 2130968712;
    public static final int delivery_report_header = 2130968713;
    public static final int delivery_report_list_item = 2130968714;
    public static final int demo_activity = 2130968715;
    public static final int desktop_setting_preference = 2130968716;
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
    public static final int dockbaritem = 2130968730;
    public static final int doubleclick_select_dialog = 2130968731;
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
    public static final int edit_view = 2130968744;
    public static final int edit_view_widget = 2130968745;
    public static final int editor_account_header = 2130968746;
    public static final int editor_custom_action_bar = 2130968747;
    public static final int effect_list = 2130968748;
    public static final int effect_list_item = 2130968749;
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
    public static final int feedback_commonquestion = 2130968761;
    public static final int file_attachment_view = 2130968762;
    public static final int fill_folder = 2130968763;
    public static final int floating_index_hint = 2130968764;
    public static final int folder_icon = 2130968765;
    public static final int folder_layer_content = 2130968766;
    public static final int font_activity_layout = 2130968767;
    public static final int font_appspec_layout = 2130968768;
    public static final int font_list_fragment = 2130968769;
    public static final int font_listview_item = 2130968770;
    /**
     * These two fields are not in id order. fragment_test is entry 196 (2130968772 - 2130968576)
     * and footer_panel is entry 195, so code must not assume that field order matches id order.
     */
    public static final int fragment_test = 2130968772;
    public static final int footer_panel = 2130968771;
    public static final int freehome_main_activity = 2130968773;
    public static final int freehome_tab = 2130968774;
    public static final int freehome_template = 2130968775;
    public static final int freehome_template_item = 2130968776;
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
    /**
     * The ids jump from entry 219 (group_source_button, 2130968795) to entry 223 here. Entries 220
     * to 222 have no field in this class, so an id cannot be found by counting fields from the
     * base.
     */
    public static final int guide_page = 2130968799;
    /**
     * Another gap: this is entry 226 (2130968802 - 2130968576), and entries 224 and 225 have no
     * field here.
     */
    public static final int harass_intercept_list_item_phone = 2130968802;
    public static final int harass_intercept_list_item_sms = 2130968803;
    public static final int home = 2130968804;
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
    /**
     * The launcher entry is 257 (2130968833 - 2130968576), which is 0x101. Its low 16 bits still
     * fit the entry part, so its type byte stays 0x04.
     */
    public static final int launcher = 2130968833;
    public static final int launcher_menu_app = 2130968834;
    public static final int launcher_menu_home = 2130968835;
    public static final int list_menu_item_checkbox = 2130968836;
    public static final int list_menu_item_icon = 2130968837;
    public static final int list_menu_item_layout = 2130968838;
    public static final int list_menu_item_radio = 2130968839;
    public static final int list_section = 2130968840;
    public static final int list_section_folder = 2130968841;
    public static final int list_section_icon = 2130968842;
    public static final int list_section_title = 2130968843;
    public static final int list_separator = 2130968844;
    public static final int loading_layout = 2130968845;
    public static final int loading_progressbar = 2130968846;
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
    public static final int new_hint_checkbox_preference = 2130968857;
    public static final int no_match_layout = 2130968858;
    public static final int no_search_layout = 2130968859;
    public static final int notification_conversation_activity = 2130968860;
    public static final int notification_conversation_item = 2130968861;
    public static final int notification_download = 2130968862;
    public static final int notification_download_success = 2130968863;
    public static final int notification_view = 2130968864;
    public static final int number_picker_dialog = 2130968865;
    public static final int operation_recommand_dialog_layout = 2130968866;
    public static final int operation_view_pager_item = 2130968867;
    public static final int operation_warning_dialog_layout = 2130968868;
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
    public static final int preference_category = 2130968889;
    public static final int preference_category_baidu = 2130968890;
    public static final int preference_has_next_menu = 2130968891;
    public static final int preference_holo = 2130968892;
    public static final int preference_sim_default_select = 2130968893;
    public static final int preference_widget_checkbox = 2130968894;
    public static final int preference_widget_switch = 2130968895;
    public static final int preview_item = 2130968896;
    public static final int profile_center_content = 2130968897;
    public static final int profile_part_view = 2130968898;
    public static final int progress_dialog = 2130968899;
    public static final int pull_listview_footer = 2130968900;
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
    public static final int search_city_list_item = 2130968920;
    public static final int search_header = 2130968921;
    public static final int search_item = 2130968922;
    public static final int search_widget = 2130968923;
    public static final int select_app_multi = 2130968924;
    public static final int select_dialog_holo = 2130968925;
    public static final int select_dialog_item = 2130968926;
    public static final int select_dialog_item_holo = 2130968927;
    public static final int select_dialog_multichoice_holo = 2130968928;
    public static final int select_dialog_singlechoice_holo = 2130968929;
    public static final int selected_item = 2130968930;
    public static final int set_default_dialog = 2130968931;
    public static final int set_primary_checkbox = 2130968932;
    public static final int setting_part_view = 2130968933;
    public static final int share_homeview_layout = 2130968934;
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
    public static final int snapshot_item = 2130968949;
    public static final int social_widget = 2130968950;
    public static final int split_aggregate_list_item = 2130968951;
    public static final int status_bar_ongoing_event_progress_bar = 2130968952;
    public static final int store_activity_layout = 2130968953;
    public static final int store_appspec_layout = 2130968954;
    public static final int store_best_list_fragment = 2130968955;
    public static final int store_download_mannager_layout = 2130968956;
    public static final int store_game_all_fragment = 2130968957;
    public static final int store_listview_item = 2130968958;
    public static final int strange_quickcontact_activity = 2130968959;
    public static final int strange_quickcontact_list_item = 2130968960;
    public static final int stream_item_container = 2130968961;
    public static final int stream_item_photo = 2130968962;
    public static final int stream_item_row_images = 2130968963;
    public static final int structured_name_editor_view = 2130968964;
    public static final int tab_indicator_holo = 2130968965;
    public static final int tag_phonelabel = 2130968966;
    public static final int template_sms_activity = 2130968967;
    public static final int template_sms_edit_activity = 2130968968;
    public static final int template_sms_list_item = 2130968969;
    public static final int text_fields_editor_view = 2130968970;
    public static final int theme_action_bar_tabs = 2130968971;
    public static final int theme_actionbar = 2130968972;
    public static final int theme_apply_theme_progress = 2130968973;
    public static final int theme_detail = 2130968974;
    public static final int theme_detail_fullscreen = 2130968975;
    public static final int theme_detailonline_loading = 2130968976;
    public static final int theme_dialog_detail = 2130968977;
    public static final int theme_dialog_detail_fullscreen = 2130968978;
    public static final int theme_download_theme_warning = 2130968979;
    public static final int theme_icon_popupwindow = 2130968980;
    public static final int theme_imagelist = 2130968981;
    public static final int theme_imagelist_fullscreen = 2130968982;
    public static final int theme_list_item = 2130968983;
    public static final int theme_local_list = 2130968984;
    public static final int theme_main_activity = 2130968985;
    public static final int theme_online_list = 2130968986;
    public static final int theme_open_dialog = 2130968987;
    public static final int theme_tab_local = 2130968988;
    public static final int theme_tab_online = 2130968989;
    public static final int theme_titlebar = 2130968990;
    public static final int time_sms_dialog = 2130968991;
    public static final int tip_pop = 2130968992;
    public static final int title1 = 2130968993;
    public static final int title2 = 2130968994;
    public static final int toast_address = 2130968995;
    public static final int toast_layout = 2130968996;
    public static final int torch_widget = 2130968997;
    public static final int transparent_search_city_list_item = 2130968998;
    public static final int transparent_weather_city_list_item = 2130968999;
    public static final int transparent_widget_weather_city_list = 2130969000;
    public static final int update_setting = 2130969001;
    public static final int updates_header_contact = 2130969002;
    public static final int user_agreement = 2130969003;
    public static final int user_feedback_appwidget_layout = 2130969004;
    public static final int user_feedback_layout = 2130969005;
    public static final int user_feedback_popup_window = 2130969006;
    public static final int user_folder = 2130969007;
    public static final int vcard_list_item = 2130969008;
    public static final int video_attachment_view = 2130969009;
    public static final int wallpaper_detail_layout = 2130969010;
    public static final int wallpaper_gridview = 2130969011;
    public static final int wallpaper_gridview_item = 2130969012;
    public static final int wallpaper_loading = 2130969013;
    public static final int wallpaper_main = 2130969014;
    public static final int wallpaper_pull_girdview_footer = 2130969015;
    public static final int wallpaper_tab_local = 2130969016;
    public static final int wallpaper_tab_online = 2130969017;
    public static final int wallpaper_titlebar = 2130969018;
    public static final int wallpaper_viewpager_layout = 2130969019;
    public static final int weather_city_list_item = 2130969020;
    public static final int widget = 2130969021;
    public static final int widget_ads_banner_layout = 2130969022;
    public static final int widget_conversation = 2130969023;
    public static final int widget_freehome = 2130969024;
    public static final int widget_loading = 2130969025;
    public static final int widget_onekey_activity = 2130969026;
    public static final int widget_onekey_activity_footer = 2130969027;
    public static final int widget_onekey_activity_header = 2130969028;
    public static final int widget_onekey_activity_loading = 2130969029;
    public static final int widget_onekey_app_item = 2130969030;
    public static final int widget_onekey_medium = 2130969031;
    public static final int widget_onekey_progressbar = 2130969032;
    public static final int widget_onekey_small = 2130969033;
    public static final int widget_preset = 2130969034;
    public static final int widget_searchbox = 2130969035;
    public static final int widget_searchbox_empty = 2130969036;
    public static final int widget_theme = 2130969037;
    public static final int widget_weather_appwidget_transparent_layout = 2130969038;
    public static final int widget_weather_city_list = 2130969039;
    public static final int freehome_widget = 2130969101;
    public static final int workspace_screen = 2130969040;
    public static final int x_header_view = 2130969041;
    public static final int yellowpages_activity = 2130969042;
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
    public static final int yi_alert_dialog = 2130969062;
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
    /**
     * Last and highest id, entry 518 (2130969094 - 2130968576), which is 0x7F040206. Every value
     * in this class lies between 0x7F040000 and this one. The low 16 bits leave room for entries
     * up to 0xFFFF before the type byte would change.
     */
    public static final int yi_tab_indicator_baidu = 2130969094;
    public static final int ubc_sdk_main = 2130969095;
        public static final int guide_sync = 0x7f040208;
        public static final int guide_final = 0x7f040209;
        public static final int guide_main = 0x7f04020a;
        public static final int guide_wellcome = 0x7f04020b;
        public static final int guide_change = 0x7f04020c;
    }

/**
 * Menu resource IDs for inflating menus. These are compile-time constants copied into callers, so
 * recompile those callers whenever this class changes.
 */
    public static final class menu {
    public static final int antimsg_black_menu = 0x7f120000;
    public static final int antimsg_menu = 0x7f120001;
    public static final int call_details_options = 0x7f120002;
    public static final int call_log_options = 0x7f120003;
    public static final int contact_options = 0x7f120004;
    public static final int contact_picker_options = 0x7f120005;
    public static final int dialpad_del_options = 0x7f120006;
    public static final int dialpad_options = 0x7f120007;
    public static final int dialtacts_options = 0x7f120008;
    public static final int dialtacts_search_options = 0x7f120009;
    public static final int edit_contact = 0x7f12000a;
    public static final int group_add = 0x7f12000b;
    public static final int group_source = 0x7f12000c;
    public static final int notification_conversations_menu = 0x7f12000d;
    public static final int people_options = 0x7f12000e;
    public static final int phone_favorite_options = 0x7f12000f;
    public static final int selection_options = 0x7f120010;
    public static final int sms_options = 0x7f120011;
    public static final int star = 0x7f120012;
    public static final int theme_detail_menu = 0x7f120013;
    public static final int view_contact = 0x7f120014;
    public static final int view_group = 0x7f120015;
    public static final int white_list_menu = 0x7f120016;
    }

/**
 * Resource ids for launcher icons. The values come from the resource table, so edits here are
 * overwritten when resources are rebuilt.
 */
    public static final class mipmap {
    public static final int ic_launcher_contacts = 2130903040;
    public static final int ic_launcher_phone = 2130903041;
    public static final int ic_launcher_shortcut_contact = 2130903042;
    public static final int ic_launcher_shortcut_directdial = 2130903043;
    public static final int ic_launcher_shortcut_directmessage = 2130903044;
    public static final int ic_launcher_smsmms = 2130903045;
    }

/**
 * Ids of plural string resources; pass them to getQuantityString with a count so the right plural
 * form is picked.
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
    public static final int slide_duration = 2131689482;
    }

/**
 * Ids of files under res/raw, opened as streams through openRawResource. Values are generated and
 * must not be edited by hand.
 */
    public static final class raw {
    public static final int beep = 2131165184;
    public static final int buildversion = 2131165185;
    public static final int channel = 2131165186;
    public static final int failed = 2131165187;
    public static final int forecasts = 2131165188;
    public static final int harvestseason_meassage = 2131165189;
    public static final int mms = 2131165190;
    public static final int mtjconfig = 2131165191;
    public static final int plugin_def = 2131165192;
    public static final int test_build = 2131165193;
    public static final int tnconfig = 2131165194;
    }

/**
 * Each constant is an Android resource ID for a string resource, packed as 0xPPTTEEEE: package
 * byte, type byte, then a 16-bit entry index. For example, 2131755008 is 0x7F100000, meaning
 * package 0x7F, type 0x10 and entry 0. Every value here shares the 0x7F10 prefix, so only the low
 * 16 bits tell strings apart. Java copies static final int constants into every class that reads
 * them at compile time. A changed value therefore takes effect only after those classes are
 * recompiled, and a stale copy would resolve to whichever string now holds the old ID.
 */
    public static final class string {
        // editor: launcher UI and widgets
        public static final int baidu_widget_clock = 0x7f10098a;
        public static final int baidu_widget_theme = 0x7f10098b;
        public static final int baidu_widget_ads = 0x7f10098c;
    /**
     * Entry indices run upward from 0 in name order through most of the class, so this first
     * constant takes entry 0. Adding, removing or renaming a name here shifts the IDs of all later
     * names in that run.
     */
    public static final int Used_memory = 2131755008;
    public static final int about_baidu_lightos = 2131755009;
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
    public static final int activity_not_found = 2131755023;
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
    public static final int add_folder = 2131755037;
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
    /**
     * This ID, 2131757032 (entry 2024), sits past the end of the main alphabetical run, which
     * stops at 2131757031. A name's place in the list therefore does not give its ID, so code must
     * look strings up by constant, never by computing an offset from a neighbour.
     */
    public static final int alphabet = 2131757032;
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
    public static final int app_brief = 2131755086;
    public static final int app_label = 2131755087;
    public static final int app_launcher = 2131755088;
    /**
     * Entry 2131755089 is skipped between the two neighbouring constants, so the entry indices are
     * not gap-free. No code may assume that every index in the range has a field in this class.
     */
    public static final int app_name_harass = 2131755090;
    public static final int app_unavailable = 2131755091;
    public static final int appdownload_error = 2131755092;
    public static final int appdownload_launch_error = 2131755093;
    public static final int appdownload_loading = 2131755094;
    public static final int appitem_default_title = 2131755095;
    public static final int appitem_root_title = 2131755096;
    public static final int apply = 2131755097;
    public static final int apply_complete = 2131755098;
    public static final int apply_theme = 2131755099;
    public static final int apply_wallpaper = 2131755100;
    public static final int aqigood = 2131755101;
    public static final int aqihazardous = 2131755102;
    public static final int aqimoderate = 2131755103;
    public static final int aqislightunhealthy = 2131755104;
    public static final int aqiunhealthy = 2131755105;
    public static final int aqiveryunhealthy = 2131755106;
    public static final int aquarius = 2131755107;
    public static final int aries = 2131755108;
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
    public static final int author = 2131755122;
    public static final int auto_check_update = 2131755123;
    public static final int back = 2131755124;
    public static final int badPuk = 2131755125;
    public static final int badPuk_noretrytime = 2131755126;
    public static final int badPuk_one = 2131755127;
    public static final int baidu_account_verify_code_bind = 2131755128;
    public static final int baidu_account_verify_code_password = 2131755129;
    public static final int baidu_keyguard_description = 2131755130;
    public static final int baidu_keyguard_dialog_msg = 2131755131;
    public static final int baidu_keyguard_dialog_title = 2131755132;
    public static final int baidu_keyguard_hotword_am = 2131755133;
    public static final int baidu_keyguard_hotword_date_format = 2131755134;
    public static final int baidu_keyguard_hotword_pm = 2131755135;
    public static final int baidu_search = 2131755136;
    public static final int baidu_search_downloading = 2131755137;
    public static final int baidu_shoujizhushou = 2131755138;
    public static final int baidu_widget_freehome = 2131755139;
    public static final int baidu_widget_onekey_medium = 2131755140;
    public static final int baidu_widget_onkey_small = 2131755141;
    public static final int baidu_widget_searchbox = 2131755142;
    public static final int baidu_widget_weather = 2131755143;
    public static final int base_server_pm_url = 2131755144;
    public static final int base_server_url = 2131755145;
    public static final int battery_apps_button = 2131755146;
    public static final int battery_apps_message = 2131755147;
    public static final int bbs_forum = 2131755148;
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
    public static final int blizzard = 2131755159;
    public static final int blurbJoinContactDataWith = 2131755160;
    public static final int btn_clear = 2131755161;
    public static final int btn_continue = 2131755162;
    public static final int btn_download = 2131755163;
    public static final int btn_error_install = 2131755164;
    public static final int btn_install = 2131755165;
    public static final int btn_installing = 2131755166;
    public static final int btn_onekey_install = 2131755167;
    public static final int btn_pause = 2131755168;
    public static final int btn_retry = 2131755169;
    public static final int btn_start = 2131755170;
    public static final int btn_usable = 2131755171;
    public static final int btn_using = 2131755172;
    public static final int btn_wait = 2131755173;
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
     * Like alphabet, this belongs to the later block numbered from 2131757033 upward. It breaks
     * the ascending order of the surrounding names.
     */
    public static final int call_log_item_count_and_date = 2131757033;
    public static final int call_log_menu_multi_delete = 2131755195;
    public static final int call_log_menu_sort_by_contact = 2131755196;
    public static final int call_log_menu_sort_by_time = 2131755197;
    public static final int call_log_missed_empty = 2131755198;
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
    public static final int cancel_action = 2131755226;
    public static final int cancel_confirmation_dialog_message = 2131755227;
    public static final int cancel_confirmation_dialog_title = 2131755228;
    public static final int cancel_download = 2131755229;
    public static final int cancel_select_all = 2131755230;
    public static final int cancel_timing_sms = 2131755231;
    public static final int cancer = 2131755232;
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
    public static final int capricornus = 2131755243;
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
    public static final int chooser_wallpaper = 2131755266;
    public static final int circle = 2131755267;
    public static final int class_0_message_activity = 2131755268;
    public static final int clear = 2131755269;
    public static final int clearCallLogConfirmation = 2131755270;
    public static final int clearCallLogConfirmation_title = 2131755271;
    public static final int clearCallLogProgress_title = 2131755272;
    public static final int clearDefaultHintMsg = 2131755273;
    public static final int clearFrequentsConfirmation = 2131755274;
    public static final int clearFrequentsConfirmation_title = 2131755275;
    public static final int clearFrequentsProgress_title = 2131755276;
    public static final int clear_all_intercerpt_info = 2131755277;
    public static final int clear_all_intercerpt_info_cat = 2131755278;
    public static final int clear_call_logs_with_contact = 2131755279;
    public static final int clear_call_logs_with_number = 2131755280;
    public static final int clear_call_logs_with_number_title = 2131755281;
    public static final int clear_default = 2131755282;
    public static final int click_to_add_template = 2131755283;
    public static final int click_to_view_template = 2131755284;
    public static final int clock = 2131755285;
    public static final int cloud = 2131755286;
    public static final int cloud_report_url = 2131755287;
    public static final int cloudy = 2131755288;
    public static final int cold_boot_loading = 2131755289;
    public static final int comfirm_download_mms = 2131755290;
    public static final int common_last_name_prefixes = 2131755291;
    public static final int common_name_conjunctions = 2131755292;
    public static final int common_name_prefixes = 2131755293;
    public static final int common_name_suffixes = 2131755294;
    public static final int common_question_empty_prompt = 2131755295;
    public static final int common_question_loading = 2131755296;
    public static final int common_question_refresh = 2131755297;
    public static final int common_question_title = 2131755298;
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
    public static final int confirm_delete_theme = 2131755317;
    public static final int confirm_delete_timing_message = 2131755318;
    public static final int confirm_delete_title = 2131755319;
    public static final int confirm_delete_using_theme = 2131755320;
    public static final int confirm_dialog_title = 2131755321;
    public static final int confirm_mars_as_read = 2131755322;
    public static final int confirm_rate_limit = 2131755323;
    public static final int confirm_slideshow = 2131755324;
    public static final int confirm_to_install = 2131755325;
    public static final int confirm_wallpaper_no = 2131755326;
    public static final int confirm_wallpaper_yes = 2131755327;
    public static final int connections = 2131755328;
    public static final int constellation = 2131755329;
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
    public static final int cur_version_tip = 2131755388;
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
    public static final int dateformat = 2131755404;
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
    public static final int default_percent = 2131755418;
    public static final int default_progress = 2131755419;
    public static final int default_propotion = 2131755420;
    public static final int default_scroll_format = 2131755421;
    public static final int default_server_address = 2131755422;
    public static final int default_sms_priority_value = 2131755423;
    public static final int default_wallpaper_component = 2131755424;
    public static final int defavorite_message = 2131755425;
    public static final int defraud_msg = 2131755426;
    public static final int del_suc = 2131755427;
    public static final int delete = 2131755428;
    public static final int deleteConfirmation = 2131755429;
    public static final int deleteConfirmation_title = 2131755430;
    public static final int delete_app_ready = 2131755431;
    public static final int delete_confirm = 2131755432;
    public static final int delete_date = 2131755433;
    public static final int delete_default_theme = 2131755434;
    public static final int delete_default_wallpapwe = 2131755435;
    public static final int delete_folder_zone_launhcher = 2131755436;
    public static final int delete_group_dialog_message = 2131755437;
    public static final int delete_group_dialog_title = 2131755438;
    public static final int delete_message = 2131755439;
    public static final int delete_phone_label = 2131755440;
    public static final int delete_progress_format_progress = 2131755441;
    public static final int delete_progress_msg = 2131755442;
    public static final int delete_template_sms = 2131755443;
    public static final int delete_unlocked = 2131755444;
    public static final int delete_wallpaper_title = 2131755445;
    public static final int delete_walppaper_content = 2131755446;
    public static final int delete_zone_home = 2131755447;
    public static final int delete_zone_launhcher = 2131755448;
    public static final int delete_zone_preview = 2131755449;
    public static final int deleting = 2131755450;
    /**
     * Both this constant and the next take IDs from the later block, 2131757035 and 2131757036,
     * not from the main run.
     */
    public static final int deleting_conv = 2131757035;
    public static final int deleting_msg = 2131757036;
    public static final int delimiter = 2131755451;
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
    public static final int desktop_move = 2131755481;
    public static final int desktop_move_check = 2131755482;
    public static final int desktop_move_confirm = 2131755483;
    public static final int desktop_move_empty = 2131755484;
    public static final int desktop_move_failure = 2131755485;
    public static final int desktop_move_failure_full = 2131755486;
    public static final int desktop_move_progress = 2131755487;
    public static final int desktop_move_select_title = 2131755488;
    public static final int desktop_move_success_complete = 2131755489;
    public static final int desktop_move_success_partial = 2131755490;
    public static final int desktop_theme = 2131755491;
    public static final int detail_address = 2131755492;
    public static final int detail_component_theme = 2131755493;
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
    public static final int dialog_download_title = 2131755508;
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
    public static final int dockbar_widget_message = 2131755535;
    public static final int done = 2131755536;
    public static final int download = 2131755537;
    public static final int download_dialog_content = 2131755538;
    public static final int download_dialog_title = 2131755539;
    public static final int download_failed_toast = 2131755540;
    public static final int download_failure_notify_title = 2131755541;
    public static final int download_later = 2131755542;
    public static final int download_mag_str = 2131755543;
    public static final int download_network_invalid_toast = 2131755544;
    public static final int download_not_warning_again = 2131755545;
    public static final int download_now = 2131755546;
    public static final int download_remark = 2131755547;
    public static final int download_sdcard_status_error = 2131755548;
    public static final int download_shoujizhushou_hit = 2131755549;
    public static final int download_shoujizhushou_msg = 2131755550;
    public static final int download_space_not_enought = 2131755551;
    public static final int download_template_hint = 2131755552;
    public static final int download_theme = 2131755553;
    public static final int download_wallpaper = 2131755554;
    public static final int download_warning = 2131755555;
    public static final int downloaded = 2131755556;
    public static final int downloaded_failure = 2131755557;
    public static final int downloaded_success = 2131755558;
    public static final int downloading = 2131755559;
    public static final int downloading_notify = 2131755560;
    public static final int downloading_theme = 2131755561;
    public static final int downloading_wallpaper = 2131755562;
    public static final int downloadwaiting = 2131755563;
    public static final int draft_separator = 2131755564;
    public static final int draft_text = 2131755565;
    public static final int drag_to_desktop = 2131755566;
    public static final int duration_not_a_number = 2131755567;
    public static final int duration_sec = 2131755568;
    public static final int duration_selector_title = 2131755569;
    public static final int duration_zero = 2131755570;
    public static final int dust = 2131755571;
    public static final int dusty1 = 2131755572;
    public static final int dusty2 = 2131755573;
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
    public static final int effect_bounce_back = 2131755584;
    public static final int effect_classic = 2131755585;
    public static final int effect_fade = 2131755586;
    public static final int effect_in_turn = 2131755587;
    public static final int effect_out_turn = 2131755588;
    public static final int effect_random = 2131755589;
    public static final int effect_slide = 2131755590;
    public static final int effect_title = 2131755591;
    public static final int effect_windmill = 2131755592;
    public static final int elapsed_time_long_format_h_mm_ss = 2131755593;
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
    public static final int end_download = 2131755611;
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
    public static final int fivepointstar = 2131755637;
    public static final int fix_number_too_long = 2131755638;
    public static final int flashlight_cant_open = 2131755639;
    public static final int fog = 2131755640;
    public static final int foggy = 2131755641;
    public static final int folder_name = 2131755642;
    public static final int font_confirm_message = 2131755643;
    public static final int font_confirm_title = 2131755644;
    public static final int font_count_message = 2131755645;
    public static final int font_default = 2131755646;
    public static final int font_default_summary = 2131755647;
    public static final int font_show_des = 2131755648;
    public static final int font_show_title = 2131755649;
    public static final int font_size_message = 2131755650;
    public static final int font_summary = 2131755651;
    public static final int font_title = 2131755652;
    public static final int fonts = 2131755653;
    public static final int footbar_loading_more = 2131755654;
    public static final int footbar_pullup_loading = 2131755655;
    public static final int footbar_release_loading = 2131755656;
    public static final int force_close = 2131755657;
    public static final int forward_favorite_message = 2131755658;
    public static final int forward_prefix = 2131755659;
    public static final int framework = 2131755660;
    public static final int framework_yi = 2131755661;
    public static final int freehome_show_des = 2131755662;
    public static final int freehome_show_title = 2131755663;
    public static final int freehome_template = 2131755664;
    public static final int frequentList = 2131755665;
    public static final int from_label = 2131755666;
    public static final int full_name = 2131755667;
    public static final int gadget_error_text = 2131755668;
    public static final int game_center = 2131755669;
    public static final int gemini = 2131755670;
    public static final int ghostData_company = 2131755671;
    public static final int ghostData_phone = 2131755672;
    public static final int ghostData_title = 2131755673;
    public static final int global_action_reboot = 2131755674;
    public static final int global_action_screenshot = 2131755675;
    public static final int global_actions_toggle_airplane_mode = 2131755676;
    public static final int global_actions_toggle_airplane_mode_off = 2131755677;
    public static final int graph = 2131755678;
    public static final int groupList = 2131755679;
    public static final int groupName = 2131755680;
    public static final int groupSavedErrorToast = 2131755681;
    public static final int groupSavedToast = 2131755682;
    public static final int group_applications = 2131755683;
    public static final int group_button_add_more = 2131755684;
    public static final int group_detail_remove_item = 2131755685;
    public static final int group_edit_field_hint_text = 2131755686;
    public static final int group_edit_field_hint_title = 2131755687;
    public static final int group_expand = 2131755688;
    public static final int group_name_hint = 2131757040;
    public static final int group_read_only = 2131755689;
    public static final int group_shortcuts = 2131755690;
    public static final int group_widgets = 2131755691;
    public static final int groupsLabel = 2131755692;
    public static final int gsm_alphabet_default_charset = 2131755693;
    /**
     * Entries 2131755694 through 2131755704 have no field here, so the numbering jumps by 12 from
     * the constant above.
     */
    public static final int hail = 2131755705;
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
    public static final int haze = 2131755721;
    public static final int heartshaped = 2131755722;
    public static final int heavyrain = 2131755723;
    public static final int heavyrainstorm1 = 2131755724;
    public static final int heavyrainstorm2 = 2131755725;
    public static final int help_url_people_add = 2131755726;
    public static final int help_url_people_edit = 2131755727;
    public static final int hexagram = 2131755728;
    public static final int hidden_sender_address = 2131755729;
    public static final int hide = 2131755730;
    public static final int hint_delete_template_sms = 2131755731;
    public static final int hint_findContacts = 2131755732;
    public static final int hint_input_template_sms = 2131755733;
    public static final int hot_keywords = 2131757041;
    public static final int hottest = 2131755734;
    public static final int i_konw = 2131755735;
    public static final int icon_scale = 2131755736;
    public static final int icons = 2131755737;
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
    public static final int image_des = 2131755753;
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
    public static final int installing = 2131755766;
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
    public static final int inthesnow = 2131755783;
    public static final int invalidContactMessage = 2131755784;
    public static final int invalidPin = 2131757042;
    public static final int invalidPinOneRemainTime = 2131755785;
    public static final int invalidPinRemainTime = 2131755786;
    public static final int invalidPuk = 2131755787;
    public static final int invalidPuk_noremaintime = 2131755788;
    public static final int invalidPuk_one = 2131755789;
    public static final int invalid_destination = 2131755790;
    public static final int invalid_recipient_message = 2131755791;
    public static final int invalid_value = 2131755792;
    public static final int ip_call_title = 2131755793;
    public static final int ip_call_title2 = 2131755794;
    public static final int ip_dial = 2131755795;
    public static final int item_black_title_area = 2131755796;
    public static final int item_black_title_num = 2131755797;
    public static final int item_black_title_num_seg = 2131755798;
    public static final int jansa = 2131755799;
    public static final int jump_keyword_cn = 2131755800;
    public static final int jump_keyword_en = 2131755801;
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
    public static final int latest = 2131755822;
    public static final int launcherDialer = 2131755823;
    public static final int layout_bottom = 2131755824;
    public static final int layout_selector_title = 2131755825;
    public static final int layout_top = 2131755826;
    public static final int left = 2131755827;
    public static final int left_right_slip = 2131755828;
    public static final int leo = 2131755829;
    public static final int libra = 2131755830;
    public static final int lightrain = 2131755831;
    public static final int lightsnow = 2131755832;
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
    public static final int loading = 2131755851;
    public static final int loading_conversations = 2131755852;
    public static final int loading_message = 2131755853;
    public static final int loading_sim_contacts_finish_toast = 2131755854;
    public static final int loading_sim_contacts_has_no_data = 2131755855;
    public static final int loading_sim_contacts_toast = 2131755856;
    public static final int local_invisible_directory = 2131755857;
    public static final int local_profile_title = 2131755858;
    public static final int local_search_contact_count = 2131755859;
    public static final int local_search_label = 2131755860;
    public static final int local_wallpaper = 2131755861;
    public static final int location_failed = 2131755862;
    public static final int location_locating = 2131755863;
    public static final int location_no_provider = 2131755864;
    public static final int location_out_of_service = 2131755865;
    public static final int location_tip_title = 2131755866;
    public static final int locationdefault = 2131755867;
    public static final int lockscreen = 2131755868;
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
    public static final int max_select_count = 2131755894;
    public static final int meid = 2131755895;
    public static final int menu_about_launcher_settings = 2131755896;
    public static final int menu_about_lightos = 2131755897;
    public static final int menu_accounts = 2131755898;
    public static final int menu_action_cancel = 2131755899;
    public static final int menu_action_done = 2131755900;
    public static final int menu_add = 2131755901;
    public static final int menu_addStar = 2131755902;
    public static final int menu_addStarContact = 2131755903;
    public static final int menu_add_address_to_contacts = 2131755904;
    public static final int menu_add_to_contacts = 2131755905;
    public static final int menu_advances_settings = 2131755906;
    public static final int menu_all_contacts = 2131755907;
    public static final int menu_appearance_settings = 2131755908;
    public static final int menu_call = 2131755909;
    public static final int menu_callNumber = 2131755910;
    public static final int menu_call_detail_add_to_black_list = 2131755911;
    public static final int menu_call_detail_report_offense_number = 2131755912;
    public static final int menu_call_settings_text = 2131755913;
    public static final int menu_cancel = 2131755914;
    public static final int menu_cancel_top = 2131755915;
    public static final int menu_card_capacity = 2131755916;
    public static final int menu_clear_frequents = 2131755917;
    public static final int menu_cloud = 2131755918;
    public static final int menu_common_settings = 2131755919;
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
    public static final int menu_grid_mode = 2131755944;
    public static final int menu_help = 2131755945;
    public static final int menu_hide_app = 2131755946;
    public static final int menu_icon_sort = 2131755947;
    public static final int menu_import_export = 2131755948;
    public static final int menu_index_mode = 2131755949;
    public static final int menu_insert_smiley = 2131755950;
    public static final int menu_joinAggregate = 2131755951;
    public static final int menu_launcher_settings = 2131755952;
    public static final int menu_lightos_antidisturb_settings = 2131755953;
    public static final int menu_lightos_cloud_settings = 2131755954;
    public static final int menu_lightos_contacts_settings = 2131755955;
    public static final int menu_lightos_desktop_settings = 2131755956;
    public static final int menu_lightos_settings = 2131755957;
    public static final int menu_lightos_sms_settings = 2131755958;
    public static final int menu_lightos_yellowpage_settings = 2131755959;
    public static final int menu_lock = 2131755960;
    public static final int menu_manage_apps = 2131755961;
    public static final int menu_manage_screens = 2131755962;
    public static final int menu_mms_settings_text = 2131755963;
    public static final int menu_newContact = 2131755964;
    public static final int menu_new_contact_action_bar = 2131755965;
    public static final int menu_new_create_contact = 2131755966;
    public static final int menu_new_folder = 2131755967;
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
    public static final int menu_theme = 2131755983;
    public static final int menu_title_dial_with_simcard_name = 2131755984;
    public static final int menu_unlock = 2131755985;
    public static final int menu_view_contact = 2131755986;
    public static final int menu_wallpaper = 2131755987;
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
    public static final int moderaterain = 2131756015;
    public static final int more_string = 2131756016;
    public static final int more_third_widgets = 2131756017;
    public static final int more_wallpaper = 2131756018;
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
    public static final int new_tag = 2131756064;
    public static final int new_version_tip = 2131756065;
    public static final int new_version_updateing = 2131756066;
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
    public static final int no_update = 2131756094;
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
    public static final int notification_update_ask = 2131756106;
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
    public static final int onekeyBtn = 2131756136;
    public static final int online_wallpaper = 2131756137;
    public static final int open_keyboard_to_compose_message = 2131756138;
    public static final int open_url_err = 2131756139;
    public static final int operation_ads_retry = 2131756140;
    public static final int operation_never_show = 2131756141;
    public static final int operation_warning_3g = 2131756142;
    public static final int operation_warning_btn_cancel = 2131756143;
    public static final int operation_warning_btn_continue_download = 2131756144;
    public static final int operation_warning_btn_download = 2131756145;
    public static final int operation_warning_btn_download_retry = 2131756146;
    /**
     * This ID, 2131757047, comes from the later block even though the constants on either side sit
     * in the main run.
     */
    public static final int operation_warning_btn_to_download_queue = 2131757047;
    public static final int operation_warning_retry = 2131756147;
    public static final int operator_dianxin = 2131756148;
    public static final int operator_liantong = 2131756149;
    public static final int operator_other = 2131756150;
    public static final int operator_unknown = 2131756151;
    public static final int operator_yidong = 2131756152;
    public static final int orgTypeCustom = 2131756153;
    public static final int orgTypeOther = 2131756154;
    public static final int orgTypeWork = 2131756155;
    public static final int organizationLabelsGroup = 2131756156;
    public static final int organization_company_and_title = 2131756157;
    public static final int other_way = 2131756158;
    public static final int out_of_space = 2131756159;
    public static final int over = 2131756160;
    public static final int payphone = 2131756161;
    public static final int pentagon = 2131756162;
    public static final int people_contact = 2131756163;
    public static final int percent = 2131756164;
    public static final int percentage = 2131756165;
    public static final int permdesc_install_shortcut = 2131756166;
    public static final int permdesc_uninstall_shortcut = 2131756167;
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
    public static final int permlab_install_shortcut = 2131756185;
    public static final int permlab_uninstall_shortcut = 2131756186;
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
    public static final int pisces = 2131756238;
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
    public static final int policydesc_setGlobalProxy = 2131757048;
    public static final int pop_tips_lock_mode = 2131756251;
    public static final int pop_tips_lock_mode_end = 2131756252;
    public static final int pop_tips_lock_mode_head = 2131756253;
    public static final int pop_tips_normal_mode = 2131756254;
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
    public static final int preference_apperence_summary = 2131756320;
    public static final int preference_baidu_keyguard = 2131756321;
    public static final int preference_debug_switch = 2131756322;
    public static final int preference_displayOptions = 2131756323;
    public static final int preference_free_home_summary = 2131756324;
    public static final int preference_free_home_title = 2131756325;
    public static final int preference_gesture = 2131756326;
    public static final int preference_gesture_doubleclick_title = 2131756327;
    public static final int preference_gesture_down_summary = 2131756328;
    public static final int preference_gesture_down_title = 2131756329;
    public static final int preference_gesture_select_app = 2131756330;
    public static final int preference_gesture_summary = 2131756331;
    public static final int preference_gesture_up_summary = 2131756332;
    public static final int preference_gesture_up_title = 2131756333;
    public static final int preference_icon_flore_summary = 2131756334;
    public static final int preference_keyguard_setting = 2131756335;
    public static final int preference_keyguard_startup = 2131756336;
    public static final int preference_set_app_list_loop_summary = 2131756337;
    public static final int preference_set_app_list_loop_title = 2131756338;
    public static final int preference_set_debug = 2131756339;
    public static final int preference_set_default = 2131756340;
    public static final int preference_set_default_summary = 2131756341;
    public static final int preference_set_loop_summary = 2131756342;
    public static final int preference_set_loop_title = 2131756343;
    public static final int preference_show_dockbar_applist_icon_summary = 2131756344;
    public static final int preference_show_dockbar_applist_icon_title = 2131756345;
    public static final int preference_show_icon_floor = 2131756346;
    public static final int preference_slide_wallpaper_summary = 2131756347;
    public static final int preference_slide_wallpaper_title = 2131756348;
    public static final int preference_update_summary = 2131756349;
    public static final int preference_update_title = 2131756350;
    public static final int preference_user_agreement = 2131756351;
    public static final int preview = 2131756352;
    public static final int preview_effect = 2131756353;
    public static final int preview_loading = 2131756354;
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
    public static final int pull_grid_waitting_label = 2131756370;
    public static final int pull_wallpaper_gridview_loading_end = 2131756371;
    public static final int pull_wallpaper_gridview_loading_label = 2131756372;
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
    public static final int rainsnow = 2131756383;
    public static final int rainstorm = 2131756384;
    public static final int rainy = 2131756385;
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
    public static final int recomm_title = 2131756409;
    public static final int recommand_appstore = 2131756410;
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
    public static final int remove_default_screen = 2131756446;
    public static final int remove_music = 2131756447;
    public static final int remove_picture = 2131756448;
    public static final int remove_repeat_contacts_message = 2131756449;
    public static final int remove_slide = 2131756450;
    public static final int remove_text = 2131756451;
    public static final int remove_video = 2131756452;
    public static final int rename_action = 2131756453;
    public static final int replace_bbs_key = 2131756454;
    public static final int replace_bbs_value = 2131756455;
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
    public static final int reset_double_click_tip = 2131756472;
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
    public static final int ringtones = 2131756490;
    public static final int sagittarius = 2131756491;
    public static final int sandstorm = 2131756492;
    public static final int save = 2131756493;
    public static final int save_ringtone = 2131756494;
    public static final int save_to_exist_contact = 2131756495;
    public static final int save_vcard_to_contacts = 2131756496;
    public static final int saved_label = 2131756497;
    public static final int saved_ringtone = 2131756498;
    public static final int saved_ringtone_fail = 2131756499;
    public static final int savingContact = 2131756500;
    public static final int savingDisplayGroups = 2131756501;
    public static final int scorpio = 2131756502;
    public static final int screen_drop_full = 2131756503;
    public static final int screen_full = 2131756504;
    public static final int screen_is_full = 2131756505;
    public static final int scroll_effect = 2131756506;
    public static final int sd_card_not_mounted = 2131756507;
    public static final int sdcard_not_available = 2131756508;
    public static final int sdcard_status_error = 2131756509;
    public static final int sdcard_storage_device = 2131756510;
    public static final int search = 2131756511;
    public static final int searchHint = 2131756512;
    public static final int search_baidu_web = 2131756513;
    public static final int search_city_hint = 2131756514;
    public static final int search_city_title = 2131756515;
    public static final int search_contact_have_count = 2131756516;
    public static final int search_edit_hint_count = 2131756517;
    public static final int search_edit_hint_counts = 2131756518;
    public static final int search_edit_hint_default = 2131756519;
    public static final int search_empty = 2131756520;
    public static final int search_go = 2131756521;
    public static final int search_hint = 2131756522;
    public static final int search_history = 2131756523;
    public static final int search_results_searching = 2131756524;
    public static final int search_return_null = 2131756525;
    public static final int search_settings_description = 2131756526;
    public static final int searchview_description_clear = 2131756527;
    public static final int searchview_description_query = 2131756528;
    public static final int searchview_description_search = 2131756529;
    public static final int searchview_description_submit = 2131756530;
    public static final int searchview_description_voice = 2131756531;
    public static final int secs = 2131756532;
    public static final int select_all = 2131756533;
    public static final int select_alphabet = 2131756534;
    public static final int select_app_title = 2131756535;
    public static final int select_audio = 2131756536;
    public static final int select_bottom_text = 2131756537;
    public static final int select_call_logs = 2131756538;
    public static final int select_constellation = 2131756539;
    public static final int select_conversations = 2131756540;
    public static final int select_different_media = 2131756541;
    public static final int select_freehome_template = 2131756542;
    public static final int select_graph = 2131756543;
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
    public static final int set_wallpaper_failure = 2131756572;
    public static final int set_wallpaper_going = 2131756573;
    public static final int set_wallpaper_success = 2131756574;
    public static final int settings_header_title = 2131756575;
    public static final int shady = 2131756576;
    public static final int share_audio_hint = 2131756577;
    public static final int share_button = 2131756578;
    public static final int share_comment = 2131756579;
    public static final int share_error = 2131756580;
    public static final int share_fail = 2131756581;
    public static final int share_menu_title = 2131756582;
    public static final int share_no_sd_fail = 2131756583;
    public static final int share_screen_title = 2131756584;
    public static final int share_via = 2131756585;
    public static final int sharedUserId = 2131756586;
    public static final int sharedUserLabel = 2131756587;
    public static final int shortcutContact = 2131756588;
    public static final int shortcutDialContact = 2131756589;
    public static final int shortcutMessageContact = 2131756590;
    public static final int shortcut_browser = 2131756591;
    public static final int shortcut_contacts = 2131756592;
    public static final int shortcut_installed = 2131756593;
    public static final int shortcut_mms = 2131756594;
    public static final int shortcut_phone = 2131756595;
    public static final int shortcut_uninstalled = 2131756596;
    public static final int should_remove_from_blacklist = 2131756597;
    public static final int should_remove_from_viplist = 2131756598;
    public static final int shower = 2131756599;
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
    public static final int sleet = 2131756625;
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
    public static final int snowbig = 2131756668;
    public static final int snowshower = 2131756669;
    public static final int snowy = 2131756670;
    public static final int sort_frequency = 2131756671;
    public static final int sort_name = 2131756672;
    public static final int sort_time = 2131756673;
    public static final int sort_time_down = 2131756674;
    public static final int sort_time_earlier = 2131756675;
    public static final int sort_time_month = 2131756676;
    public static final int sort_time_recommend = 2131756677;
    public static final int sort_time_today = 2131756678;
    public static final int sort_time_up = 2131756679;
    public static final int sort_time_week = 2131756680;
    public static final int space_not_enought = 2131756681;
    public static final int spam_sms = 2131756682;
    public static final int splitConfirmation = 2131756683;
    public static final int splitConfirmation_title = 2131756684;
    public static final int starredList = 2131756685;
    public static final int start_download = 2131756686;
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
    public static final int store_apps = 2131756700;
    public static final int store_best_apps = 2131756701;
    public static final int store_game_change_list = 2131756702;
    public static final int store_game_list = 2131756703;
    public static final int store_games = 2131756704;
    public static final int stranger_add_to_contact = 2131756705;
    public static final int stranger_mode = 2131756706;
    public static final int stranger_mode_desc = 2131756707;
    public static final int stranger_text_title = 2131756708;
    public static final int stranger_type_str = 2131756709;
    public static final int strequentList = 2131756710;
    public static final int strongduststorm = 2131756711;
    public static final int subject_hint = 2131756712;
    public static final int subject_label = 2131756713;
    public static final int success_add_to_black_list = 2131756714;
    public static final int success_add_to_vip_list = 2131756715;
    public static final int summary_photo_display = 2131756716;
    public static final int summary_photo_switch = 2131756717;
    public static final int summary_sync_display = 2131756718;
    public static final int sun_cloud = 2131756719;
    public static final int sunny = 2131756720;
    public static final int sure_about_del_msg = 2131756721;
    public static final int sure_about_del_phone = 2131756722;
    public static final int switch_custom_intelligence = 2131756723;
    public static final int switch_custom_intercept = 2131756724;
    public static final int switch_custom_never = 2131756725;
    public static final int switch_custom_receive = 2131756726;
    public static final int switch_null_text = 2131756727;
    public static final int sync_contacts_finish = 2131756728;
    public static final int sync_contacts_more = 2131756729;
    public static final int systemui = 2131756730;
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
    public static final int taurus = 2131756755;
    public static final int tempalte_sms_options = 2131756756;
    public static final int temperaturemeasure = 2131756757;
    public static final int template_sms = 2131756758;
    public static final int template_user_agent = 2131756759;
    public static final int tencent_weixin_account = 2131756760;
    public static final int text_message = 2131756761;
    public static final int textview_sdcard_eject = 2131756762;
    public static final int the_day_after_tomorrow = 2131756763;
    public static final int theme_detail_loadfailed_message = 2131756764;
    public static final int theme_name = 2131756765;
    public static final int theme_resource_replacement = 2131756766;
    public static final int theme_scan_failed_text = 2131756767;
    public static final int theme_scan_warning = 2131756768;
    public static final int theme_scanning = 2131756769;
    public static final int theme_tab_title_local = 2131756770;
    public static final int theme_tab_title_online = 2131756771;
    public static final int theme_title = 2131756772;
    public static final int themeinfo_str_downloadtimes = 2131756773;
    public static final int themeinfo_str_filesize = 2131756774;
    public static final int themeinfo_str_source = 2131756775;
    public static final int this_screen_full = 2131756776;
    public static final int this_screen_is_addscreen = 2131756777;
    public static final int thunderstorm = 2131756778;
    public static final int timing_message = 2131756779;
    public static final int timing_message_description = 2131756780;
    public static final int timing_sms_cannot_add_att = 2131756781;
    public static final int timing_sms_cannot_add_subject = 2131756782;
    public static final int timing_sms_sent = 2131756783;
    public static final int tips = 2131756784;
    public static final int tipsTV = 2131756785;
    public static final int tips_100M = 2131756786;
    public static final int tips_50M = 2131756787;
    public static final int tips_after_opti_end = 2131756788;
    public static final int tips_after_opti_head = 2131756789;
    public static final int tips_optimum_status = 2131756790;
    public static final int tips_system_clean_status = 2131756791;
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
    public static final int toast_download_fail_storage = 2131756811;
    public static final int toast_download_failstart = 2131756812;
    public static final int toast_join_with_empty_contact = 2131756813;
    public static final int toast_making_personal_copy = 2131756814;
    public static final int toast_text_copied = 2131756815;
    public static final int toast_update = 2131756816;
    public static final int toast_update_tip = 2131756817;
    public static final int tomorrow = 2131756818;
    public static final int too_many_attachments = 2131756819;
    public static final int too_many_recipients = 2131756820;
    public static final int too_many_unsent_mms = 2131756821;
    public static final int traffic_cost_notice = 2131756822;
    public static final int traffic_cost_title = 2131756823;
    public static final int triangle = 2131756824;
    public static final int try_to_send = 2131756825;
    public static final int turn = 2131756826;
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
    public static final int uninstall_home_fail = 2131757049;
    public static final int unknown = 2131756853;
    public static final int unknown_label = 2131756854;
    public static final int unknown_sender = 2131756855;
    public static final int unsupported_media_format = 2131756856;
    public static final int untitled = 2131756857;
    public static final int update_ask = 2131756858;
    public static final int update_failure = 2131756859;
    public static final int update_notify = 2131756860;
    public static final int update_now = 2131756861;
    public static final int update_template_sms = 2131756862;
    public static final int updatefail = 2131756863;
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
    public static final int user_feedback_age = 2131756875;
    public static final int user_feedback_age_15 = 2131756876;
    public static final int user_feedback_age_16 = 2131756877;
    public static final int user_feedback_age_21 = 2131756878;
    public static final int user_feedback_age_26 = 2131756879;
    public static final int user_feedback_contact_edit_prompt = 2131756880;
    public static final int user_feedback_contact_mail = 2131756881;
    public static final int user_feedback_contact_phone = 2131756882;
    public static final int user_feedback_contact_title = 2131756883;
    public static final int user_feedback_content_less = 2131756884;
    public static final int user_feedback_default_select = 2131756885;
    public static final int user_feedback_gender = 2131756886;
    public static final int user_feedback_gender_female = 2131756887;
    public static final int user_feedback_gender_male = 2131756888;
    public static final int user_feedback_no_active_network = 2131756889;
    public static final int user_feedback_prompt = 2131756890;
    public static final int user_feedback_prompt_remain = 2131756891;
    public static final int user_feedback_prompt_title = 2131756892;
    public static final int user_feedback_send = 2131756893;
    public static final int user_feedback_sumbit = 2131756894;
    public static final int user_feedback_title = 2131756895;
    public static final int user_profile_contacts_list_header = 2131756896;
    public static final int usim1_account_name = 2131756897;
    public static final int usim2_account_name = 2131756898;
    public static final int usim_account_name = 2131756899;
    public static final int vcard_list = 2131756900;
    public static final int version = 2131756901;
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
    public static final int virgo = 2131756912;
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
    public static final int wallpaper = 2131756925;
    public static final int wallpaper_filesize = 2131756926;
    public static final int wappush_unknown_sender = 2131756927;
    public static final int weather_cn_1 = 2131756928;
    public static final int weather_cn_10 = 2131756929;
    public static final int weather_cn_11 = 2131756930;
    public static final int weather_cn_12 = 2131756931;
    public static final int weather_cn_13 = 2131756932;
    public static final int weather_cn_14 = 2131756933;
    public static final int weather_cn_15 = 2131756934;
    public static final int weather_cn_16 = 2131756935;
    public static final int weather_cn_17 = 2131756936;
    public static final int weather_cn_18 = 2131756937;
    public static final int weather_cn_19 = 2131756938;
    public static final int weather_cn_2 = 2131756939;
    public static final int weather_cn_20 = 2131756940;
    public static final int weather_cn_21 = 2131756941;
    public static final int weather_cn_22 = 2131756942;
    public static final int weather_cn_23 = 2131756943;
    public static final int weather_cn_24 = 2131756944;
    public static final int weather_cn_25 = 2131756945;
    public static final int weather_cn_26 = 2131756946;
    public static final int weather_cn_27 = 2131756947;
    public static final int weather_cn_28 = 2131756948;
    public static final int weather_cn_29 = 2131756949;
    public static final int weather_cn_3 = 2131756950;
    public static final int weather_cn_30 = 2131756951;
    public static final int weather_cn_31 = 2131756952;
    public static final int weather_cn_32 = 2131756953;
    public static final int weather_cn_4 = 2131756954;
    public static final int weather_cn_5 = 2131756955;
    public static final int weather_cn_6 = 2131756956;
    public static final int weather_cn_7 = 2131756957;
    public static final int weather_cn_8 = 2131756958;
    public static final int weather_cn_9 = 2131756959;
    public static final int weather_en_1 = 2131756960;
    public static final int weather_en_10 = 2131756961;
    public static final int weather_en_11 = 2131756962;
    public static final int weather_en_12 = 2131756963;
    public static final int weather_en_13 = 2131756964;
    public static final int weather_en_14 = 2131756965;
    public static final int weather_en_15 = 2131756966;
    public static final int weather_en_16 = 2131756967;
    public static final int weather_en_17 = 2131756968;
    public static final int weather_en_18 = 2131756969;
    public static final int weather_en_19 = 2131756970;
    public static final int weather_en_2 = 2131756971;
    public static final int weather_en_20 = 2131756972;
    public static final int weather_en_21 = 2131756973;
    public static final int weather_en_22 = 2131756974;
    public static final int weather_en_23 = 2131756975;
    public static final int weather_en_24 = 2131756976;
    public static final int weather_en_25 = 2131756977;
    public static final int weather_en_26 = 2131756978;
    public static final int weather_en_27 = 2131756979;
    public static final int weather_en_28 = 2131756980;
    public static final int weather_en_29 = 2131756981;
    public static final int weather_en_3 = 2131756982;
    public static final int weather_en_30 = 2131756983;
    public static final int weather_en_31 = 2131756984;
    public static final int weather_en_32 = 2131756985;
    public static final int weather_en_4 = 2131756986;
    public static final int weather_en_5 = 2131756987;
    public static final int weather_en_6 = 2131756988;
    public static final int weather_en_7 = 2131756989;
    public static final int weather_en_8 = 2131756990;
    public static final int weather_en_9 = 2131756991;
    public static final int web_baike = 2131756992;
    public static final int web_translator = 2131756993;
    public static final int websearch = 2131756994;
    public static final int websiteLabelsGroup = 2131756995;
    public static final int webview_click_to_reload = 2131756996;
    public static final int webview_loadfailed_message = 2131756997;
    /**
     * This is the last ID in the later block, 2131757050. That makes it the highest value in the
     * class, though it is not the last name.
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
    public static final int widget_pm25_title = 2131757007;
    public static final int widget_torch_title = 2131757008;
    public static final int widget_weather_text_pmvalue = 2131757009;
    public static final int widget_weather_text_temperature = 2131757010;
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
     * This is the end of the main alphabetical run, at entry 2023 (2131757031). The out-of-order
     * constants above continue from 2131757032.
     */
    public static final int yp_app_name = 2131757031;
    public static final int launcher_dock_phone = 0x7f100900;
    public static final int launcher_dock_contacts = 0x7f100901;
    public static final int launcher_dock_messages = 0x7f100902;
    public static final int launcher_dock_browser = 0x7f100903;
    public static final int ubc_dump = 2131757051;
    public static final int ubc_delete = 2131757052;
    public static final int ubc_insert = 2131757053;
    public static final int ubc_random_insert = 2131757054;
    public static final int ubc_report = 2131757055;
        public static final int guide_sync_launcher = 0x7f100904;
        public static final int guide_sync_contacts = 0x7f100905;
        public static final int guide_sync_callslog = 0x7f100906;
        public static final int guide_sync_mms = 0x7f100907;
        public static final int guide_change_title = 0x7f100908;
        public static final int guide_start = 0x7f100909;
        public static final int store_tab_best = 0x7f100b42;
        public static final int store_tab_apps = 0x7f100b43;
    }

/**
 * Each constant is an Android resource ID for a style, in the usual package/type/entry layout: the
 * top byte is the package, the next byte is the resource type and the low 16 bits are the entry.
 * For example, 2131820544 is 0x7F110000, which is package 0x7F, type 0x11 and entry 0. The last
 * field, 2131821135, is 0x7F11024F, or entry 591. Every style here shares the 0x7F11 prefix, so a
 * value outside 2131820544..2131821135 does not name a style in this class.
 */
    public static final class style {
        // home: the settings screens whose custom title is the 48dp action bar
        public static final int LauncherSettings = 0x7f110260;
    /**
     * The lowest ID in the table. Entries count upward from here in steps of one, mostly in
     * declaration order, but a few fields below break that order.
     */
    public static final int ActionBarButton = 2131820544;
    public static final int ActionBarNoDisplayOptionsStyle = 2131820545;
    public static final int ActionBarhomeAsUpStyle = 2131820546;
    public static final int ActionbarTabTop = 2131820547;
    public static final int ActivityTheme = 2131820548;
    public static final int AlertDialog = 2131820549;
    public static final int AlertDialog_DeviceDefault = 2131820550;
    public static final int AlertDialog_DeviceDefault_Light = 2131820551;
    public static final int Animation = 2131820552;
    public static final int Animation_DeviceDefault_Activity = 2131820553;
    public static final int Animation_DeviceDefault_Dialog = 2131820554;
    public static final int Animation_DropDownDown = 2131820555;
    public static final int Animation_DropDownUp = 2131820556;
    public static final int AnimationActivity = 2131820557;
    public static final int AnimationPreview = 2131820558;
    public static final int AnimationTask = 2131820559;
    public static final int Animation_Activity_New = 2131820560;
    public static final int AppTheme = 2131820561;
    /**
     * This is a blank final assigned in the static block, not in the declaration. Because of that
     * it is not a compile-time constant: it cannot appear as a switch case label or an annotation
     * value, and readers get the value at class initialization instead of having it inlined. Its
     * value, 2131820562, still fills the gap between AppTheme (561) and ApplistFolderIcon (563).
     */
    public static final int AppTheme_Dialog_Alert;
    public static final int ApplistFolderIcon = 2131820563;
    public static final int BackgroundOnlyTheme = 2131820564;
    public static final int BigProgress = 2131820565;
    public static final int ButtonBar = 2131820566;
    public static final int CallDetailActivityTheme = 2131820567;
    public static final int CallLogFilterExpandIconStyle = 2131820568;
    public static final int CallLogFilterExpandTextViewStyle = 2131820569;
    public static final int CallLogFilterHeaderIconStyle = 2131820570;
    public static final int CallLogFilterTextViewStyle = 2131820571;
    public static final int ConfirmAddDetailDialogTheme = 2131820572;
    public static final int ConfirmAddDetailHeaderViewStyle = 2131820573;
    public static final int ConfirmAddDetailViewStyle = 2131820574;
    public static final int ContactDetailItemType = 2131820575;
    public static final int ContactListFilterTheme = 2131820576;
    public static final int ContactListSeparatorTextViewStyle = 2131820577;
    public static final int ContactListSeparatorTextViewStyleNoBackground = 2131820578;
    public static final int ContactMulPick = 2131820579;
    public static final int ContactPickerLayout = 2131820580;
    public static final int ContactPickerTheme = 2131820581;
    public static final int ContactsActionBarDropDownStyle = 2131820582;
    public static final int ContactsActionBarStyle = 2131820583;
    public static final int ContactsActionBarTabView = 2131820584;
    public static final int ContactsActionBarTheme = 2131820585;
    public static final int ContactsPreferencesTheme = 2131820586;
    public static final int CustomContactListFilterView = 2131820587;
    public static final int CustomDialog = 2131820588;
    public static final int DetailActivityTheme = 2131820589;
    public static final int DetailActivityTheme_List = 2131820590;
    public static final int DeviceDefault_ButtonBar = 2131820591;
    public static final int DeviceDefault_ButtonBar_AlertDialog = 2131820592;
    public static final int DeviceDefault_Light_ButtonBar = 2131820593;
    public static final int DeviceDefault_Light_ButtonBar_AlertDialog = 2131820594;
    public static final int DeviceDefault_Light_SegmentedButton = 2131820595;
    public static final int DeviceDefault_SegmentedButton = 2131820596;
    public static final int DialogTheme = 2131820597;
    public static final int DialogWindowTitle = 2131820598;
    public static final int DialogWindowTitle_DeviceDefault = 2131820599;
    public static final int DialogWindowTitle_DeviceDefault_Light = 2131820600;
    public static final int DialogWindowTitle_Holo = 2131820601;
    public static final int DialpadQuickDialBtnInRelativeStyle = 2131820602;
    public static final int DialpadQuickDialBtnStyle = 2131820603;
    public static final int DialpadQuickDialRelativeStyle = 2131820604;
    public static final int DialtactsActionBarStyle = 2131820605;
    public static final int DialtactsActionBarTabView = 2131820606;
    public static final int DialtactsActionBarTheme = 2131820607;
    public static final int DialtactsDialpadButtonStyle = 2131820608;
    public static final int DialtactsDigitsTextAppearance = 2131820609;
    public static final int DialtactsTheme = 2131820610;
    public static final int DirectoryHeader = 2131820611;
    public static final int EditorActivityTheme = 2131820612;
    public static final int FragmentActionBarPadding = 2131820613;
    public static final int FreeHome = 2131820614;
    public static final int GroupMembershipSizeTextAppearance = 2131820615;
    public static final int HideAppButton = 2131820616;
    public static final int HideAppButtonContainer = 2131820617;
    public static final int InCallAnimationStyle = 2131820618;
    public static final int Index_TextAppearance_Medium = 2131820619;
    public static final int JoinContactActivityTheme = 2131820620;
    public static final int Launcher_ListView = 2131820621;
    public static final int LauncherDialogAnimation = 2131820622;
    public static final int List_TextAppearance_Medium = 2131820623;
    public static final int List_TextAppearance_Medium_Quick = 2131820624;
    public static final int List_TextAppearance_Small = 2131820625;
    public static final int List_TextAppearance_Small_Quick = 2131820626;
    public static final int ListViewDropdownStyle = 2131820627;
    public static final int ListViewStyle = 2131820628;
    public static final int LockScreen_Themer = 2131820629;
    /**
     * Its value, 2131820630, fills the gap between LockScreen_Themer (629) and MmsHoloTheme (631).
     */
    public static final int MenuAnimation = 2131820630;
    public static final int MmsHoloTheme = 2131820631;
    /**
     * The IDs are not in declaration order here. MmsHoloTheme_1 is 633 while
     * MmsHoloTheme_Translucent, declared after it, is 632. Code that assumes a neighbouring field
     * has the next ID would pick the wrong style.
     */
    public static final int MmsHoloTheme_1 = 2131820633;
    /**
     * This field is one below the field declared before it, 632 against 633. Adjacency in the
     * source does not mean adjacency in ID.
     */
    public static final int MmsHoloTheme_Translucent = 2131820632;
    public static final int MmsSearchTheme = 2131820634;
    public static final int MultiModeCustomActionButton = 2131820635;
    public static final int MultiModeCustomActionButtonImage = 2131820636;
    public static final int MultiModeCustomActionButtonText = 2131820637;
    public static final int MytabWidgetStyle = 2131820638;
    public static final int NonPhoneActivityTheme = 2131820639;
    public static final int NonPhoneDialogTheme = 2131820640;
    public static final int NoneAnimation = 2131820641;
    public static final int NotificationPrimaryText = 2131820642;
    public static final int NotificationSecondaryText = 2131820643;
    public static final int NotificationSubjectText = 2131820644;
    public static final int PeopleNavigationDropDownHeaderTextAppearance = 2131820645;
    public static final int PeopleNavigationDropDownTextAppearance = 2131820646;
    public static final int PeopleTheme = 2131820647;
    public static final int PeopleTheme_Activity = 2131820648;
    public static final int PeopleTheme_Activity_Tab = 2131820649;
    public static final int PhoneLabelActivityTheme = 2131820650;
    public static final int PopupListAnim = 2131820651;
    public static final int Popup_dialog = 2131820652;
    public static final int PosImageViewStyle = 2131820653;
    public static final int Preference = 2131820654;
    public static final int Preference_CheckBoxPreference = 2131820655;
    public static final int Preference_DeviceDefault = 2131820656;
    public static final int Preference_DeviceDefault_Category = 2131820657;
    public static final int Preference_DeviceDefault_CheckBoxPreference = 2131820658;
    public static final int Preference_DeviceDefault_DialogPreference = 2131820659;
    public static final int Preference_DeviceDefault_DialogPreference_EditTextPreference = 2131820660;
    public static final int Preference_DeviceDefault_DialogPreference_YesNoPreference = 2131820661;
    public static final int Preference_DeviceDefault_Information = 2131820662;
    public static final int Preference_DeviceDefault_Light_DialogPreference_EditTextPreference = 2131820663;
    public static final int Preference_DeviceDefault_PreferenceScreen = 2131820664;
    public static final int Preference_DeviceDefault_RingtonePreference = 2131820665;
    public static final int Preference_DeviceDefault_SwitchPreference = 2131820666;
    /**
     * Preference_Holo is 669, yet it is declared before Preference_PreferenceCategory (667) and
     * Preference_PreferenceScreen (668). The entry numbers for these three are not in source
     * order.
     */
    public static final int Preference_Holo = 2131820669;
    /**
     * This field is two below the field declared just above it. The Preference group cannot be
     * iterated as a contiguous run in declaration order.
     */
    public static final int Preference_PreferenceCategory = 2131820667;
    public static final int Preference_PreferenceScreen = 2131820668;
    public static final int QuickContactListItemStyle = 2131820670;
    public static final int QuickContactListItemStyle_Strange = 2131820671;
    public static final int QuickContactListItemTextWrapperStyle = 2131820672;
    public static final int QuickContactListItemTextWrapperStyle_Strange = 2131820673;
    public static final int QuickDialPad = 2131820674;
    public static final int RepeatContactsActivityTheme = 2131820675;
    public static final int RoundCornerListView = 2131820676;
    public static final int RoundCornerListView_Light = 2131820677;
    public static final int SearchButton = 2131820678;
    public static final int SectionDivider = 2131820679;
    public static final int ShareViewAnim = 2131820680;
    public static final int SwitchPreference = 2131820681;
    public static final int SwitchtoolWindowAnimation = 2131820682;
    public static final int TabActionBarNoDisplayOptionsStyle = 2131820683;
    public static final int TabBarTabTop = 2131820684;
    public static final int TabTextTabTop = 2131820685;
    public static final int TabViewTabTop = 2131820686;
    public static final int TextAppearance = 2131820687;
    public static final int TextAppearance_BaiduTitleButton = 2131820688;
    public static final int TextAppearance_DeviceDefault = 2131820689;
    public static final int TextAppearance_DeviceDefault_DialogWindowTitle = 2131820690;
    public static final int TextAppearance_DeviceDefault_Inverse = 2131820691;
    public static final int TextAppearance_DeviceDefault_Large = 2131820692;
    public static final int TextAppearance_DeviceDefault_Large_Inverse = 2131820693;
    public static final int TextAppearance_DeviceDefault_Light = 2131820694;
    public static final int TextAppearance_DeviceDefault_Light_DialogWindowTitle = 2131820695;
    public static final int TextAppearance_DeviceDefault_Light_Inverse = 2131820696;
    public static final int TextAppearance_DeviceDefault_Light_Large = 2131820697;
    public static final int TextAppearance_DeviceDefault_Light_Large_Inverse = 2131820698;
    public static final int TextAppearance_DeviceDefault_Light_Medium = 2131820699;
    public static final int TextAppearance_DeviceDefault_Light_Medium_Inverse = 2131820700;
    public static final int TextAppearance_DeviceDefault_Light_SearchResult = 2131820701;
    public static final int TextAppearance_DeviceDefault_Light_SearchResult_Subtitle = 2131820702;
    public static final int TextAppearance_DeviceDefault_Light_SearchResult_Title = 2131820703;
    public static final int TextAppearance_DeviceDefault_Light_Small = 2131820704;
    public static final int TextAppearance_DeviceDefault_Light_Small_Inverse = 2131820705;
    public static final int TextAppearance_DeviceDefault_Light_Widget_Button = 2131820706;
    public static final int TextAppearance_DeviceDefault_Light_Widget_PopupMenu_Large = 2131820707;
    public static final int TextAppearance_DeviceDefault_Light_Widget_PopupMenu_Small = 2131820708;
    public static final int TextAppearance_DeviceDefault_Medium = 2131820709;
    public static final int TextAppearance_DeviceDefault_Medium_Inverse = 2131820710;
    public static final int TextAppearance_DeviceDefault_SearchResult_Subtitle = 2131820711;
    public static final int TextAppearance_DeviceDefault_SearchResult_Title = 2131820712;
    public static final int TextAppearance_DeviceDefault_Small = 2131820713;
    public static final int TextAppearance_DeviceDefault_Small_Inverse = 2131820714;
    public static final int TextAppearance_DeviceDefault_Widget = 2131820715;
    public static final int TextAppearance_DeviceDefault_Widget_ActionBar_Menu = 2131820716;
    public static final int TextAppearance_DeviceDefault_Widget_ActionBar_Subtitle = 2131820717;
    public static final int TextAppearance_DeviceDefault_Widget_ActionBar_Subtitle_Inverse = 2131820718;
    public static final int TextAppearance_DeviceDefault_Widget_ActionBar_Title = 2131820719;
    public static final int TextAppearance_DeviceDefault_Widget_ActionBar_Title_Inverse = 2131820720;
    public static final int TextAppearance_DeviceDefault_Widget_ActionMode_Subtitle = 2131820721;
    public static final int TextAppearance_DeviceDefault_Widget_ActionMode_Subtitle_Inverse = 2131820722;
    public static final int TextAppearance_DeviceDefault_Widget_ActionMode_Title = 2131820723;
    public static final int TextAppearance_DeviceDefault_Widget_ActionMode_Title_Inverse = 2131820724;
    public static final int TextAppearance_DeviceDefault_Widget_Button = 2131820725;
    public static final int TextAppearance_DeviceDefault_Widget_DropDownHint = 2131820726;
    public static final int TextAppearance_DeviceDefault_Widget_DropDownItem = 2131820727;
    public static final int TextAppearance_DeviceDefault_Widget_EditText = 2131820728;
    public static final int TextAppearance_DeviceDefault_Widget_IconMenu_Item = 2131820729;
    public static final int TextAppearance_DeviceDefault_Widget_PopupMenu = 2131820730;
    public static final int TextAppearance_DeviceDefault_Widget_PopupMenu_Large = 2131820731;
    public static final int TextAppearance_DeviceDefault_Widget_PopupMenu_Small = 2131820732;
    public static final int TextAppearance_DeviceDefault_Widget_TabWidget = 2131820733;
    public static final int TextAppearance_DeviceDefault_Widget_TextView = 2131820734;
    public static final int TextAppearance_DeviceDefault_Widget_TextView_PopupMenu = 2131820735;
    public static final int TextAppearance_DeviceDefault_Widget_TextView_SpinnerItem = 2131820736;
    public static final int TextAppearance_DeviceDefault_WindowTitle = 2131820737;
    public static final int TextAppearance_Holo_Widget_ActionBar_Subtitle_Inverse = 2131820738;
    public static final int TextAppearance_Large = 2131820739;
    public static final int TextAppearance_Large_Item = 2131820740;
    /**
     * This is a blank final assigned in the static block, so it is not a compile-time constant and
     * cannot be used where the language requires one. Its value, 2131820741, lies between
     * TextAppearance_Large_Item (740) and TextAppearance_SearchResult (742).
     */
    public static final int TextAppearance_Medium;
    public static final int TextAppearance_SearchResult = 2131820742;
    public static final int TextAppearance_SearchResult_Subtitle = 2131820743;
    public static final int TextAppearance_SearchResult_Title = 2131820744;
    public static final int TextAppearance_Small = 2131820745;
    public static final int TextAppearance_StatusBar_EventContent = 2131820746;
    public static final int TextAppearance_StatusBar_EventContent_Info = 2131820747;
    public static final int TextAppearance_StatusBar_EventContent_Line2 = 2131820748;
    public static final int TextAppearance_StatusBar_EventContent_Time = 2131820749;
    public static final int TextAppearance_StatusBar_EventContent_Title = 2131820750;
    public static final int TextAppearance_DialogWindowTitle = 2131820751;
    public static final int TextAppearance_Holo_DialogWindowTitle = 2131820752;
    public static final int Theme = 2131820753;
    public static final int Theme_DeviceDefault = 2131820754;
    public static final int Theme_DeviceDefault_CompactMenu = 2131820755;
    public static final int Theme_DeviceDefault_Dialog = 2131820756;
    public static final int Theme_DeviceDefault_Dialog_Alert = 2131820757;
    public static final int Theme_DeviceDefault_Dialog_MinWidth = 2131820758;
    public static final int Theme_DeviceDefault_Dialog_NoActionBar = 2131820759;
    public static final int Theme_DeviceDefault_Dialog_NoActionBar_MinWidth = 2131820760;
    public static final int Theme_DeviceDefault_Dialog_NoFrame = 2131820761;
    public static final int Theme_DeviceDefault_DialogWhenLarge = 2131820762;
    public static final int Theme_DeviceDefault_DialogWhenLarge_NoActionBar = 2131820763;
    public static final int Theme_DeviceDefault_InputMethod = 2131820764;
    public static final int Theme_DeviceDefault_Light = 2131820765;
    public static final int Theme_DeviceDefault_Light_CompactMenu = 2131820766;
    public static final int Theme_DeviceDefault_Light_DarkActionBar = 2131820767;
    public static final int Theme_DeviceDefault_Light_DarkActionBar_ActionbarTabTop = 2131820768;
    public static final int Theme_DeviceDefault_Light_Dialog = 2131820769;
    public static final int Theme_DeviceDefault_Light_Dialog_Alert = 2131820770;
    public static final int Theme_DeviceDefault_Light_Dialog_MinWidth = 2131820771;
    public static final int Theme_DeviceDefault_Light_Dialog_NoActionBar = 2131820772;
    public static final int Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth = 2131820773;
    public static final int Theme_DeviceDefault_Light_DialogWhenLarge = 2131820774;
    public static final int Theme_DeviceDefault_Light_DialogWhenLarge_NoActionBar = 2131820775;
    public static final int Theme_DeviceDefault_Light_NoActionBar = 2131820776;
    public static final int Theme_DeviceDefault_Light_NoActionBar_Fullscreen = 2131820777;
    public static final int Theme_DeviceDefault_Light_Panel = 2131820778;
    public static final int Theme_DeviceDefault_Light_SearchBar = 2131820779;
    public static final int Theme_DeviceDefault_NoActionBar = 2131820780;
    public static final int Theme_DeviceDefault_NoActionBar_Fullscreen = 2131820781;
    public static final int Theme_DeviceDefault_Panel = 2131820782;
    public static final int Theme_DeviceDefault_SearchBar = 2131820783;
    public static final int Theme_DeviceDefault_Wallpaper = 2131820784;
    public static final int Theme_DeviceDefault_Wallpaper_NoTitleBar = 2131820785;
    public static final int Theme_DownloadAlert = 2131820786;
    public static final int Theme_LauncherPreference = 2131820787;
    public static final int Theme_MSimCardSelect = 2131820788;
    public static final int Theme_OneKeyDialog = 2131820789;
    public static final int Theme_PhotoSelector = 2131820790;
    public static final int Theme_QuickContact = 2131820791;
    public static final int Theme_SetLocationDialog = 2131820792;
    public static final int Theme_Transparent = 2131820793;
    public static final int ThemeDetailActivity = 2131820794;
    public static final int ThemeDetailActivityAnimation = 2131820795;
    public static final int Theme_Dialog_Alert = 2131820796;
    public static final int Theme_Holo_Dialog_Alert = 2131820797;
    public static final int Widget_Button_Borderless = 2131820798;
    public static final int Widget_CheckBox = 2131820799;
    public static final int Widget_DeviceDefault = 2131820800;
    public static final int Widget_DeviceDefault_AbsListView = 2131820801;
    public static final int Widget_DeviceDefault_ActionBar = 2131820802;
    public static final int Widget_DeviceDefault_ActionBar_Solid = 2131820803;
    public static final int Widget_DeviceDefault_ActionBar_TabBar = 2131820804;
    public static final int Widget_DeviceDefault_ActionBar_TabText = 2131820805;
    public static final int Widget_DeviceDefault_ActionBar_TabView = 2131820806;
    public static final int Widget_DeviceDefault_ActionButton = 2131820807;
    public static final int Widget_DeviceDefault_ActionButton_CloseMode = 2131820808;
    public static final int Widget_DeviceDefault_ActionButton_Overflow = 2131820809;
    public static final int Widget_DeviceDefault_ActionButton_TextButton = 2131820810;
    public static final int Widget_DeviceDefault_ActionMode = 2131820811;
    public static final int Widget_DeviceDefault_ActivityChooserView = 2131820812;
    public static final int Widget_DeviceDefault_AutoCompleteTextView = 2131820813;
    public static final int Widget_DeviceDefault_Button = 2131820814;
    public static final int Widget_DeviceDefault_Button_Borderless = 2131820815;
    public static final int Widget_DeviceDefault_Button_Borderless_Small = 2131820816;
    public static final int Widget_DeviceDefault_Button_Inset = 2131820817;
    public static final int Widget_DeviceDefault_Button_Small = 2131820818;
    public static final int Widget_DeviceDefault_Button_Toggle = 2131820819;
    public static final int Widget_DeviceDefault_CalendarView = 2131820820;
    public static final int Widget_DeviceDefault_CompoundButton_CheckBox = 2131820821;
    public static final int Widget_DeviceDefault_CompoundButton_RadioButton = 2131820822;
    public static final int Widget_DeviceDefault_CompoundButton_Star = 2131820823;
    public static final int Widget_DeviceDefault_CompoundButton_Switch = 2131820824;
    public static final int Widget_DeviceDefault_DatePicker = 2131820825;
    public static final int Widget_DeviceDefault_DropDownItem = 2131820826;
    public static final int Widget_DeviceDefault_DropDownItem_Spinner = 2131820827;
    public static final int Widget_DeviceDefault_EditText = 2131820828;
    public static final int Widget_DeviceDefault_ExpandableListView = 2131820829;
    public static final int Widget_DeviceDefault_ExpandableListView_White = 2131820830;
    public static final int Widget_DeviceDefault_Gallery = 2131820831;
    public static final int Widget_DeviceDefault_GestureOverlayView = 2131820832;
    public static final int Widget_DeviceDefault_GridView = 2131820833;
    public static final int Widget_DeviceDefault_HorizontalScrollView = 2131820834;
    public static final int Widget_DeviceDefault_ImageButton = 2131820835;
    public static final int Widget_DeviceDefault_ImageWell = 2131820836;
    public static final int Widget_DeviceDefault_KeyboardView = 2131820837;
    public static final int Widget_DeviceDefault_Light = 2131820838;
    public static final int Widget_DeviceDefault_Light_AbsListView = 2131820839;
    public static final int Widget_DeviceDefault_Light_ActionBar = 2131820840;
    public static final int Widget_DeviceDefault_Light_ActionBar_Solid = 2131820841;
    public static final int Widget_DeviceDefault_Light_ActionBar_Solid_Inverse = 2131820842;
    public static final int Widget_DeviceDefault_Light_ActionBar_TabBar = 2131820843;
    public static final int Widget_DeviceDefault_Light_ActionBar_TabBar_Inverse = 2131820844;
    public static final int Widget_DeviceDefault_Light_ActionBar_TabBar_TabTop = 2131820845;
    public static final int Widget_DeviceDefault_Light_ActionBar_TabText = 2131820846;
    public static final int Widget_DeviceDefault_Light_ActionBar_TabText_Inverse = 2131820847;
    public static final int Widget_DeviceDefault_Light_ActionBar_TabText_TabTop = 2131820848;
    public static final int Widget_DeviceDefault_Light_ActionBar_TabTop = 2131820849;
    public static final int Widget_DeviceDefault_Light_ActionBar_TabView = 2131820850;
    public static final int Widget_DeviceDefault_Light_ActionBar_TabView_Inverse = 2131820851;
    public static final int Widget_DeviceDefault_Light_ActionBar_TabView_TabTop = 2131820852;
    public static final int Widget_DeviceDefault_Light_ActionButton = 2131820853;
    public static final int Widget_DeviceDefault_Light_ActionButton_CloseMode = 2131820854;
    public static final int Widget_DeviceDefault_Light_ActionButton_Overflow = 2131820855;
    public static final int Widget_DeviceDefault_Light_ActionMenu = 2131820856;
    public static final int Widget_DeviceDefault_Light_ActionMode = 2131820857;
    public static final int Widget_DeviceDefault_Light_ActionMode_Inverse = 2131820858;
    public static final int Widget_DeviceDefault_Light_ActivityChooserView = 2131820859;
    public static final int Widget_DeviceDefault_Light_AutoCompleteTextView = 2131820860;
    public static final int Widget_DeviceDefault_Light_Button = 2131820861;
    public static final int Widget_DeviceDefault_Light_Button_Borderless = 2131820862;
    public static final int Widget_DeviceDefault_Light_Button_Borderless_Small = 2131820863;
    public static final int Widget_DeviceDefault_Light_Button_Inset = 2131820864;
    public static final int Widget_DeviceDefault_Light_Button_Small = 2131820865;
    public static final int Widget_DeviceDefault_Light_Button_Toggle = 2131820866;
    public static final int Widget_DeviceDefault_Light_CalendarView = 2131820867;
    public static final int Widget_DeviceDefault_Light_CompoundButton_CheckBox = 2131820868;
    public static final int Widget_DeviceDefault_Light_CompoundButton_RadioButton = 2131820869;
    public static final int Widget_DeviceDefault_Light_CompoundButton_Star = 2131820870;
    public static final int Widget_DeviceDefault_Light_CompoundButton_Switch = 2131820871;
    public static final int Widget_DeviceDefault_Light_DatePicker = 2131820872;
    public static final int Widget_DeviceDefault_Light_DropDownItem = 2131820873;
    public static final int Widget_DeviceDefault_Light_DropDownItem_Spinner = 2131820874;
    public static final int Widget_DeviceDefault_Light_EditText = 2131820875;
    public static final int Widget_DeviceDefault_Light_ExpandableListView = 2131820876;
    public static final int Widget_DeviceDefault_Light_ExpandableListView_White = 2131820877;
    public static final int Widget_DeviceDefault_Light_Gallery = 2131820878;
    public static final int Widget_DeviceDefault_Light_GestureOverlayView = 2131820879;
    public static final int Widget_DeviceDefault_Light_GridView = 2131820880;
    public static final int Widget_DeviceDefault_Light_HorizontalScrollView = 2131820881;
    public static final int Widget_DeviceDefault_Light_HybridMenu = 2131820882;
    public static final int Widget_DeviceDefault_Light_ImageButton = 2131820883;
    public static final int Widget_DeviceDefault_Light_ImageWell = 2131820884;
    public static final int Widget_DeviceDefault_Light_ListPopupWindow = 2131820885;
    public static final int Widget_DeviceDefault_Light_ListView = 2131820886;
    public static final int Widget_DeviceDefault_Light_ListView_DropDown = 2131820887;
    public static final int Widget_DeviceDefault_Light_ListView_White = 2131820888;
    public static final int Widget_DeviceDefault_Light_NumberPicker = 2131820889;
    public static final int Widget_DeviceDefault_Light_PopupMenu = 2131820890;
    public static final int Widget_DeviceDefault_Light_PopupWindow = 2131820891;
    public static final int Widget_DeviceDefault_Light_PopupWindow_ActionMode = 2131820892;
    public static final int Widget_DeviceDefault_Light_ProgressBar = 2131820893;
    public static final int Widget_DeviceDefault_Light_ProgressBar_Horizontal = 2131820894;
    public static final int Widget_DeviceDefault_Light_ProgressBar_Inverse = 2131820895;
    public static final int Widget_DeviceDefault_Light_ProgressBar_Large = 2131820896;
    public static final int Widget_DeviceDefault_Light_ProgressBar_Large_Inverse = 2131820897;
    public static final int Widget_DeviceDefault_Light_ProgressBar_Small = 2131820898;
    public static final int Widget_DeviceDefault_Light_ProgressBar_Small_Inverse = 2131820899;
    public static final int Widget_DeviceDefault_Light_ProgressBar_Small_Title = 2131820900;
    public static final int Widget_DeviceDefault_Light_RatingBar = 2131820901;
    public static final int Widget_DeviceDefault_Light_RatingBar_Indicator = 2131820902;
    public static final int Widget_DeviceDefault_Light_RatingBar_Small = 2131820903;
    public static final int Widget_DeviceDefault_Light_ScrollView = 2131820904;
    public static final int Widget_DeviceDefault_Light_SeekBar = 2131820905;
    public static final int Widget_DeviceDefault_Light_Spinner = 2131820906;
    public static final int Widget_DeviceDefault_Light_Spinner_DropDown = 2131820907;
    public static final int Widget_DeviceDefault_Light_Spinner_DropDown_ActionBar = 2131820908;
    public static final int Widget_DeviceDefault_Light_Spinner_DropDown_DarkActionBar = 2131820909;
    public static final int Widget_DeviceDefault_Light_Switch_TextAppearance = 2131820910;
    public static final int Widget_DeviceDefault_Light_Tab = 2131820911;
    public static final int Widget_DeviceDefault_Light_TabWidget = 2131820912;
    public static final int Widget_DeviceDefault_Light_TextSuggestionsPopupWindow = 2131820913;
    public static final int Widget_DeviceDefault_Light_TextView = 2131820914;
    public static final int Widget_DeviceDefault_Light_TextView_ListSeparator = 2131820915;
    public static final int Widget_DeviceDefault_Light_TextView_SpinnerItem = 2131820916;
    public static final int Widget_DeviceDefault_Light_TimePicker = 2131820917;
    public static final int Widget_DeviceDefault_Light_WebTextView = 2131820918;
    public static final int Widget_DeviceDefault_Light_WebView = 2131820919;
    public static final int Widget_DeviceDefault_ListPopupWindow = 2131820920;
    public static final int Widget_DeviceDefault_ListView = 2131820921;
    public static final int Widget_DeviceDefault_ListView_DropDown = 2131820922;
    public static final int Widget_DeviceDefault_ListView_White = 2131820923;
    public static final int Widget_DeviceDefault_NumberPicker = 2131820924;
    public static final int Widget_DeviceDefault_PopupMenu = 2131820925;
    public static final int Widget_DeviceDefault_PopupWindow = 2131820926;
    public static final int Widget_DeviceDefault_PopupWindow_ActionMode = 2131820927;
    public static final int Widget_DeviceDefault_PreferenceFrameLayout = 2131820928;
    public static final int Widget_DeviceDefault_ProgressBar = 2131820929;
    public static final int Widget_DeviceDefault_ProgressBar_Horizontal = 2131820930;
    public static final int Widget_DeviceDefault_ProgressBar_Inverse = 2131820931;
    public static final int Widget_DeviceDefault_ProgressBar_Large = 2131820932;
    public static final int Widget_DeviceDefault_ProgressBar_Large_Inverse = 2131820933;
    public static final int Widget_DeviceDefault_ProgressBar_Small = 2131820934;
    public static final int Widget_DeviceDefault_ProgressBar_Small_Inverse = 2131820935;
    public static final int Widget_DeviceDefault_ProgressBar_Small_Title = 2131820936;
    public static final int Widget_DeviceDefault_QuickContactBadge_WindowLarge = 2131820937;
    public static final int Widget_DeviceDefault_QuickContactBadge_WindowMedium = 2131820938;
    public static final int Widget_DeviceDefault_QuickContactBadge_WindowSmall = 2131820939;
    public static final int Widget_DeviceDefault_QuickContactBadgeSmall_WindowLarge = 2131820940;
    public static final int Widget_DeviceDefault_QuickContactBadgeSmall_WindowMedium = 2131820941;
    public static final int Widget_DeviceDefault_QuickContactBadgeSmall_WindowSmall = 2131820942;
    public static final int Widget_DeviceDefault_RatingBar = 2131820943;
    public static final int Widget_DeviceDefault_RatingBar_Indicator = 2131820944;
    public static final int Widget_DeviceDefault_RatingBar_Small = 2131820945;
    public static final int Widget_DeviceDefault_ScrollView = 2131820946;
    public static final int Widget_DeviceDefault_SeekBar = 2131820947;
    public static final int Widget_DeviceDefault_Spinner = 2131820948;
    public static final int Widget_DeviceDefault_Spinner_DropDown = 2131820949;
    public static final int Widget_DeviceDefault_Spinner_DropDown_ActionBar = 2131820950;
    public static final int Widget_DeviceDefault_StackView = 2131820951;
    public static final int Widget_DeviceDefault_Tab = 2131820952;
    public static final int Widget_DeviceDefault_TabText = 2131820953;
    public static final int Widget_DeviceDefault_TabWidget = 2131820954;
    public static final int Widget_DeviceDefault_TextSelectHandle = 2131820955;
    public static final int Widget_DeviceDefault_TextSuggestionsPopupWindow = 2131820956;
    public static final int Widget_DeviceDefault_TextView = 2131820957;
    public static final int Widget_DeviceDefault_TextView_ListSeparator = 2131820958;
    public static final int Widget_DeviceDefault_TextView_SpinnerItem = 2131820959;
    public static final int Widget_DeviceDefault_TimePicker = 2131820960;
    public static final int Widget_DeviceDefault_WebTextView = 2131820961;
    public static final int Widget_DeviceDefault_WebView = 2131820962;
    public static final int Widget_EditText = 2131820963;
    public static final int Widget_Holo_CompoundButton_Switch = 2131820964;
    public static final int Widget_Holo_EditText = 2131820965;
    public static final int Widget_Holo_Light_CompoundButton_Switch = 2131820966;
    public static final int Widget_Holo_Tab = 2131820967;
    public static final int Widget_Holo_TabText = 2131820968;
    public static final int Widget_KeyboardView = 2131820969;
    public static final int Widget_ListView = 2131820970;
    public static final int Widget_ProgressBar_Horizontal = 2131820971;
    public static final int Widget_RadioButton = 2131820972;
    public static final int WidgetTitle = 2131820973;
    public static final int WindowTitle = 2131820974;
    public static final int WindowTitle_DeviceDefault = 2131820975;
    public static final int WindowTitle_Dialog = 2131820976;
    public static final int WindowTitleBackground = 2131820977;
    public static final int WindowTitleBackground_DeviceDefault = 2131820978;
    public static final int WindowTitleBaidu = 2131820979;
    public static final int WorkspaceIcon = 2131820980;
    public static final int WorkspaceIcon_Landscape = 2131820981;
    public static final int WorkspaceIcon_Portrait = 2131820982;
    public static final int WorkspaceIcon_Portrait_AppsCustomize = 2131820983;
    /**
     * From here the Yi-prefixed styles run contiguously, from 2131820984 through 2131821121. That
     * is 138 entries, 0x7F1102B8 to 0x7F110341.
     */
    public static final int Yi = 2131820984;
    public static final int Yi_Animation = 2131820985;
    public static final int Yi_Animation_Activity_New = 2131820986;
    public static final int Yi_Animation_PopupMenu = 2131820987;
    public static final int Yi_Animation_PopupSubMenu = 2131820988;
    public static final int Yi_DialogWindowTitle = 2131820989;
    public static final int Yi_ListItem = 2131820990;
    public static final int Yi_ListItem_TextAppearance = 2131820991;
    public static final int Yi_ListItem_TextAppearance_Large = 2131820992;
    public static final int Yi_ListItem_TextAppearance_Medium = 2131820993;
    public static final int Yi_ListItem_TextAppearance_Small = 2131820994;
    public static final int Yi_Preference = 2131820995;
    public static final int Yi_Preference_SwitcherPreference = 2131820996;
    public static final int Yi_TextAppearance = 2131820997;
    public static final int Yi_TextAppearance_Big = 2131820998;
    public static final int Yi_TextAppearance_Big_Inverse = 2131820999;
    public static final int Yi_TextAppearance_Big_Inverse_Shadow = 2131821000;
    public static final int Yi_TextAppearance_GroupHeader = 2131821001;
    public static final int Yi_TextAppearance_Large = 2131821002;
    public static final int Yi_TextAppearance_Large_Inverse = 2131821003;
    public static final int Yi_TextAppearance_Large_Inverse_Shadow = 2131821004;
    public static final int Yi_TextAppearance_Medium = 2131821005;
    public static final int Yi_TextAppearance_Medium_Inverse = 2131821006;
    public static final int Yi_TextAppearance_Medium_Inverse_Shadow = 2131821007;
    public static final int Yi_TextAppearance_Normal = 2131821008;
    public static final int Yi_TextAppearance_Normal_Inverse = 2131821009;
    public static final int Yi_TextAppearance_Normal_Inverse_Shadow = 2131821010;
    public static final int Yi_TextAppearance_SearchResult = 2131821011;
    public static final int Yi_TextAppearance_SearchResult_Subtitle = 2131821012;
    public static final int Yi_TextAppearance_SearchResult_Title = 2131821013;
    public static final int Yi_TextAppearance_Small = 2131821014;
    public static final int Yi_TextAppearance_Small_Inverse = 2131821015;
    public static final int Yi_TextAppearance_Small_Inverse_Shadow = 2131821016;
    public static final int Yi_TextAppearance_Tiny = 2131821017;
    public static final int Yi_TextAppearance_Tiny_Inverse = 2131821018;
    public static final int Yi_TextAppearance_Tiny_Inverse_Shadow = 2131821019;
    public static final int Yi_TextAppearance_Widget = 2131821020;
    public static final int Yi_TextAppearance_Widget_ButtonGroup = 2131821021;
    public static final int Yi_TextAppearance_Widget_DropDownItem = 2131821022;
    public static final int Yi_TextAppearance_Widget_PopupMenu = 2131821023;
    public static final int Yi_TextAppearance_Widget_SpinnerItem = 2131821024;
    public static final int Yi_Theme = 2131821025;
    public static final int Yi_Theme_AppTitle = 2131821026;
    public static final int Yi_Theme_Black = 2131821027;
    public static final int Yi_Theme_Black_NoTitleBar = 2131821028;
    public static final int Yi_Theme_Black_NoTitleBar_Fullscreen = 2131821029;
    public static final int Yi_Theme_Dialog = 2131821030;
    public static final int Yi_Theme_Dialog_Alert = 2131821031;
    public static final int Yi_Theme_Dialog_DateTimePicker = 2131821032;
    public static final int Yi_Theme_Dialog_MinWidth = 2131821033;
    public static final int Yi_Theme_Dialog_NoActionBar = 2131821034;
    public static final int Yi_Theme_Dialog_NoActionBar_MinWidth = 2131821035;
    public static final int Yi_Theme_Light = 2131821036;
    public static final int Yi_Theme_Light_ActionbarTabTop = 2131821037;
    public static final int Yi_Theme_Light_AppTitle = 2131821038;
    public static final int Yi_Theme_Light_DarkActionBar = 2131821039;
    public static final int Yi_Theme_Light_Dialog = 2131821040;
    public static final int Yi_Theme_Light_Dialog_Alert = 2131821041;
    public static final int Yi_Theme_Light_Dialog_MinWidth = 2131821042;
    public static final int Yi_Theme_Light_Dialog_NoActionBar = 2131821043;
    public static final int Yi_Theme_Light_Dialog_NoActionBar_MinWidth = 2131821044;
    public static final int Yi_Theme_Light_NoActionBar = 2131821045;
    public static final int Yi_Theme_Light_NoActionBar_Fullscreen = 2131821046;
    public static final int Yi_Theme_Light_NoTitleBar = 2131821047;
    public static final int Yi_Theme_Light_NoTitleBar_Fullscreen = 2131821048;
    public static final int Yi_Theme_Light_Panel = 2131821049;
    public static final int Yi_Theme_Light_SearchBar = 2131821050;
    public static final int Yi_Theme_NoActionBar = 2131821051;
    public static final int Yi_Theme_NoActionBar_Fullscreen = 2131821052;
    public static final int Yi_Theme_NoDisplay = 2131821053;
    public static final int Yi_Theme_NoTitleBar = 2131821054;
    public static final int Yi_Theme_NoTitleBar_Fullscreen = 2131821055;
    public static final int Yi_Theme_Panel = 2131821056;
    public static final int Yi_Theme_Translucent = 2131821057;
    public static final int Yi_Theme_Translucent_NoTitleBar = 2131821058;
    public static final int Yi_Theme_Translucent_NoTitleBar_Fullscreen = 2131821059;
    public static final int Yi_Widget = 2131821060;
    public static final int Yi_Widget_Button = 2131821061;
    public static final int Yi_Widget_Button_Add = 2131821062;
    public static final int Yi_Widget_Button_Blue = 2131821063;
    public static final int Yi_Widget_Button_Blue_Small = 2131821064;
    public static final int Yi_Widget_Button_Del = 2131821065;
    public static final int Yi_Widget_Button_Green = 2131821066;
    public static final int Yi_Widget_Button_Green_List = 2131821067;
    public static final int Yi_Widget_Button_Green_Small = 2131821068;
    public static final int Yi_Widget_Button_List = 2131821069;
    public static final int Yi_Widget_Button_Red = 2131821070;
    public static final int Yi_Widget_Button_Red_List = 2131821071;
    public static final int Yi_Widget_Button_Red_Small = 2131821072;
    public static final int Yi_Widget_Button_Search = 2131821073;
    public static final int Yi_Widget_Button_Sub = 2131821074;
    public static final int Yi_Widget_CompoundButton = 2131821075;
    public static final int Yi_Widget_EditText = 2131821076;
    public static final int Yi_Widget_EditText_Baidu = 2131821077;
    public static final int Yi_Widget_EditText_Baidu_Search = 2131821078;
    public static final int Yi_Widget_EditTextShadow = 2131821079;
    public static final int Yi_Widget_FunctionBar = 2131821080;
    public static final int Yi_Widget_FunctionBarItem = 2131821081;
    public static final int Yi_Widget_FunctionBarItem_Blue = 2131821082;
    public static final int Yi_Widget_FunctionBarItem_Green = 2131821083;
    public static final int Yi_Widget_FunctionBarItem_Red = 2131821084;
    public static final int Yi_Widget_Indicator = 2131821085;
    public static final int Yi_Widget_Indicator_ArrawDown = 2131821086;
    public static final int Yi_Widget_Indicator_ArrawRight = 2131821087;
    public static final int Yi_Widget_Indicator_ArrawRight_Small = 2131821088;
    public static final int Yi_Widget_Indicator_BlackCancel = 2131821089;
    public static final int Yi_Widget_Indicator_Download = 2131821090;
    public static final int Yi_Widget_Indicator_Draft = 2131821091;
    public static final int Yi_Widget_Indicator_Info = 2131821092;
    public static final int Yi_Widget_Indicator_Info_Small = 2131821093;
    public static final int Yi_Widget_Indicator_Layer = 2131821094;
    public static final int Yi_Widget_Indicator_More = 2131821095;
    public static final int Yi_Widget_Indicator_New = 2131821096;
    public static final int Yi_Widget_Indicator_Noti = 2131821097;
    public static final int Yi_Widget_Indicator_Noti_Small = 2131821098;
    public static final int Yi_Widget_Indicator_Pause = 2131821099;
    public static final int Yi_Widget_Indicator_Play = 2131821100;
    public static final int Yi_Widget_Indicator_Plus = 2131821101;
    public static final int Yi_Widget_Indicator_Update = 2131821102;
    public static final int Yi_Widget_Light_Button = 2131821103;
    public static final int Yi_Widget_Light_Button_Add = 2131821104;
    public static final int Yi_Widget_Light_Button_Del = 2131821105;
    public static final int Yi_Widget_Light_Indicator_ArrawDown = 2131821106;
    public static final int Yi_Widget_Light_Indicator_BlackCancel = 2131821107;
    public static final int Yi_Widget_Light_Indicator_Download = 2131821108;
    public static final int Yi_Widget_Light_Indicator_Info = 2131821109;
    public static final int Yi_Widget_Light_Indicator_Layer = 2131821110;
    public static final int Yi_Widget_Light_Indicator_Update = 2131821111;
    public static final int Yi_Widget_PopupMenu = 2131821112;
    public static final int Yi_Widget_ProgressBar = 2131821113;
    public static final int Yi_Widget_ProgressBar_Large = 2131821114;
    public static final int Yi_Widget_ProgressBar_Large_White = 2131821115;
    public static final int Yi_Widget_Switcher = 2131821116;
    public static final int Yi_Widget_TextView = 2131821117;
    public static final int Yi_Widget_TextView_ListSeparator = 2131821118;
    public static final int Yi_Widget_TextView_ListSeparator_PreferenceCategory = 2131821119;
    public static final int Yi_Widget_TextView_PopupMenu = 2131821120;
    public static final int Yi_Widget_TextView_SpinnerItem = 2131821121;
    /**
     * The lowercase-named styles continue the same numbering without a gap. They start at
     * 2131821122, one past Yi_Widget_TextView_SpinnerItem.
     */
    public static final int app_init_bg = 2131821122;
    public static final int block_mode_small_text_style = 2131821123;
    public static final int block_mode_text_style = 2131821124;
    public static final int group_edit_custom_action_bar = 2131821125;
    public static final int my_ProgressBar_Horizontal_dark = 2131821126;
    public static final int my_ProgressBar_Horizontal_light = 2131821127;
    public static final int my_Widget_Holo_Button = 2131821128;
    public static final int profile_center_setting_text_view = 2131821129;
    public static final int webview_errormessage_text_style = 2131821130;
    public static final int webview_loading_text_style = 2131821131;
    public static final int webview_reload_btn_text_style = 2131821132;
    public static final int yi_alarm_alert = 2131821133;
    public static final int yi_progress_large_baidu_light = 2131821134;
    /**
     * The highest ID in the table. 2131821135 minus 2131820544 is 591, so there are 592 style
     * entries in total. The IDs are unique, including the two that the static block assigns.
     */
    public static final int yi_progress_medium_baidu_light = 2131821135;

    static {
        // This static block runs once, when the class is first initialized, and it sets the only
        // two fields that are not constant-initialized. Each of the two must be assigned exactly
        // once here. Dropping one is a compile error, and the language does not allow assigning
        // one twice. Code that reads these fields through reflection or during static
        // initialization of another class sees them only after this block has run.
        AppTheme_Dialog_Alert = 2131820562;
        TextAppearance_Medium = 2131820741;
    }
    }

/**
 * Each int[] holds attribute IDs in ascending order, and each Name_attr constant is a position in
 * that array. These are the index values to use with a TypedArray from
 * Context.obtainStyledAttributes, not the attribute IDs themselves. Adding or removing an
 * attribute shifts the later positions, so every index in that group must be renumbered together
 * with its array.
 */
    public static final class styleable {
    /**
     * Index 0 of this array holds the same ID as index 0 of ButtonGroup and PopupMenu, so all
     * three read the same background attribute.
     */
    public static final int[] ActionButton;
    public static final int ActionButton_background = 0;
    public static final int ActionButton_ident = 2;
    /**
     * Index 1 holds the same ID as the only entry of DeleteZone and HandleView, so one orientation
     * value is read the same way by all three views.
     */
    public static final int ActionButton_orientation = 1;
    public static final int[] ActionMenu;
    public static final int ActionMenu_actionMenuBackground = 2;
    public static final int ActionMenu_actionMenuTextColor = 0;
    public static final int ActionMenu_actionMenuTextShadow = 1;
    /**
     * These two IDs are also the last two entries of Yi_Theme, so 0 and 1 here correspond to
     * Yi_Theme positions 66 and 67.
     */
    public static final int[] ActionTabBarSlid;
    public static final int ActionTabBarSlid_actionTabBarLandSlid = 1;
    public static final int ActionTabBarSlid_actionTabBarPortSlid = 0;
    public static final int[] ActionView;
    public static final int ActionView_action = 0;
    /**
     * This array has 17 entries, so valid indices run from 0 to 16, and horizontalProgressLayout
     * holds the highest one. The numbering follows the ascending ID order, not the alphabetical
     * order of the names below.
     */
    public static final int[] AlertDialog;
    public static final int AlertDialog_bottomBright = 7;
    public static final int AlertDialog_bottomDark = 3;
    public static final int AlertDialog_bottomMedium = 8;
    public static final int AlertDialog_centerBright = 6;
    public static final int AlertDialog_centerDark = 2;
    public static final int AlertDialog_centerMedium = 9;
    public static final int AlertDialog_fullBright = 4;
    public static final int AlertDialog_fullDark = 0;
    public static final int AlertDialog_horizontalProgressLayout = 16;
    public static final int AlertDialog_layout = 10;
    public static final int AlertDialog_listItemLayout = 14;
    public static final int AlertDialog_listLayout = 11;
    public static final int AlertDialog_multiChoiceItemLayout = 12;
    public static final int AlertDialog_progressLayout = 15;
    public static final int AlertDialog_singleChoiceItemLayout = 13;
    public static final int AlertDialog_topBright = 5;
    public static final int AlertDialog_topDark = 1;
    public static final int[] AppsCustomizePagedView;
    public static final int AppsCustomizePagedView_clingFocusedX = 6;
    public static final int AppsCustomizePagedView_clingFocusedY = 7;
    public static final int AppsCustomizePagedView_maxAppCellCountX = 0;
    public static final int AppsCustomizePagedView_maxAppCellCountY = 1;
    public static final int AppsCustomizePagedView_widgetCellHeightGap = 3;
    public static final int AppsCustomizePagedView_widgetCellWidthGap = 2;
    public static final int AppsCustomizePagedView_widgetCountX = 4;
    public static final int AppsCustomizePagedView_widgetCountY = 5;
    public static final int[] BaiduWidget;
    public static final int BaiduWidget_baiduWidgetCellX = 4;
    public static final int BaiduWidget_baiduWidgetCellY = 5;
    public static final int BaiduWidget_baiduWidgetEmptyLayout = 7;
    public static final int BaiduWidget_baiduWidgetID = 0;
    public static final int BaiduWidget_baiduWidgetIcon = 2;
    public static final int BaiduWidget_baiduWidgetLabel = 1;
    public static final int BaiduWidget_baiduWidgetLayout = 6;
    public static final int BaiduWidget_baiduWidgetPreview = 3;
    public static final int BaiduWidget_configuration = 9;
    public static final int BaiduWidget_dependentOn = 8;
    public static final int[] ButtonGroup;
    public static final int ButtonGroup_background = 0;
    public static final int ButtonGroup_backgroundType = 2;
    public static final int ButtonGroup_buttonNumber = 1;
    public static final int ButtonGroup_buttonText0 = 3;
    public static final int ButtonGroup_buttonText1 = 4;
    public static final int ButtonGroup_buttonText2 = 5;
    public static final int ButtonGroup_buttonText3 = 6;
    public static final int ButtonGroup_buttonText4 = 7;
    public static final int[] CallLog;
    public static final int CallLog_call_log_header_color = 4;
    public static final int CallLog_call_log_primary_background_color = 1;
    public static final int CallLog_call_log_primary_text_color = 0;
    public static final int CallLog_call_log_secondary_background_color = 3;
    public static final int CallLog_call_log_secondary_ringonce_text_color = 5;
    public static final int CallLog_call_log_secondary_text_color = 2;
    public static final int[] CellLayout;
    public static final int CellLayout_cellHeight = 1;
    public static final int CellLayout_cellWidth = 0;
    public static final int CellLayout_longAxisCells = 7;
    public static final int CellLayout_longAxisEndPadding = 3;
    public static final int CellLayout_longAxisStartPadding = 2;
    public static final int CellLayout_shortAxisCells = 6;
    public static final int CellLayout_shortAxisEndPadding = 5;
    public static final int CellLayout_shortAxisStartPadding = 4;
    public static final int[] CircleFlowIndicator;
    public static final int CircleFlowIndicator_activeColor = 2;
    public static final int CircleFlowIndicator_activeRadius = 8;
    public static final int CircleFlowIndicator_activeType = 6;
    public static final int CircleFlowIndicator_centered = 0;
    public static final int CircleFlowIndicator_circleSeparation = 7;
    public static final int CircleFlowIndicator_fadeOut = 4;
    public static final int CircleFlowIndicator_inactiveColor = 3;
    public static final int CircleFlowIndicator_inactiveType = 5;
    public static final int CircleFlowIndicator_radius = 1;
    public static final int[] ClippedImageView;
    public static final int ClippedImageView_ignoreZone = 0;
    public static final int[] ContactBrowser;
    public static final int ContactBrowser_contact_browser_background = 2;
    public static final int ContactBrowser_contact_browser_list_padding_left = 0;
    public static final int ContactBrowser_contact_browser_list_padding_right = 1;
    /**
     * This is the largest group, with 35 entries at positions 0 to 34. The two *_without_header
     * paddings for the favourites list take the last positions, 33 and 34.
     */
    public static final int[] ContactListItemView;
    public static final int ContactListItemView_activated_background = 2;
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
     * Index 5 (mimeType) holds the same ID as Mapping index 0, and index 0 (icon) holds the same
     * ID as Favorite index 0. Reading either through the other group's constant would point at a
     * different slot.
     */
    public static final int[] ContactsDataKind;
    public static final int ContactsDataKind_allContactsName = 4;
    public static final int ContactsDataKind_detailColumn = 2;
    public static final int ContactsDataKind_detailSocialSummary = 3;
    public static final int ContactsDataKind_icon = 0;
    public static final int ContactsDataKind_mimeType = 5;
    public static final int ContactsDataKind_summaryColumn = 1;
    public static final int[] DatePicker;
    public static final int DatePicker_calendarViewShown = 3;
    public static final int DatePicker_endYear = 1;
    public static final int DatePicker_internalLayout = 6;
    public static final int DatePicker_maxDate = 5;
    public static final int DatePicker_minDate = 4;
    public static final int DatePicker_spinnersShown = 2;
    public static final int DatePicker_startYear = 0;
    public static final int[] DeleteZone;
    public static final int DeleteZone_orientation = 0;
    public static final int[] EdgeTriggerView;
    public static final int EdgeTriggerView_edgeWidth = 0;
    public static final int EdgeTriggerView_listenEdges = 1;
    /**
     * Of the 13 entries (positions 0 to 12), only icon and title at 0 and 1 come from the lower ID
     * range. The rest follow in ascending order, which is why x and y sit at 5 and 6 after screen.
     */
    public static final int[] Favorite;
    public static final int Favorite_className = 2;
    public static final int Favorite_folder = 10;
    public static final int Favorite_icon = 0;
    public static final int Favorite_isShortcut = 11;
    public static final int Favorite_packageName = 3;
    public static final int Favorite_screen = 4;
    public static final int Favorite_spanX = 7;
    public static final int Favorite_spanY = 8;
    public static final int Favorite_title = 1;
    public static final int Favorite_uri = 9;
    public static final int Favorite_widgetID = 12;
    public static final int Favorite_x = 5;
    public static final int Favorite_y = 6;
    public static final int[] Favorites;
    public static final int Favorites_favorites_padding_bottom = 0;
    public static final int[] HandleView;
    public static final int HandleView_orientation = 0;
    public static final int[] HybridMenu;
    public static final int HybridMenu_hybridMenuBackground = 1;
    public static final int HybridMenu_hybridMenuMore = 2;
    public static final int HybridMenu_hybridMenuShadow = 0;
    public static final int[] Indicator;
    public static final int Indicator_indicatorGap = 2;
    public static final int Indicator_indicatorHeight = 1;
    public static final int Indicator_indicatorWidth = 0;
    /**
     * The narrow values fill positions 0 to 5 and the wide values fill 6 to 11, each half in the
     * same order: parent width, width, left and right margin, left and right padding.
     */
    public static final int[] InterpolatingLayout_Layout;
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
     * mimeType at 0 is the same ID as ContactsDataKind_mimeType at 5. A shared attribute keeps its
     * own position in each group.
     */
    public static final int[] Mapping;
    public static final int Mapping_mappingdetailColumn = 2;
    public static final int Mapping_mappingsummaryColumn = 1;
    public static final int Mapping_mimeType = 0;
    public static final int[] MultiWaveView;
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
    public static final int[] PagedView;
    public static final int PagedView_pageLayoutHeightGap = 1;
    public static final int PagedView_pageLayoutPaddingBottom = 3;
    public static final int PagedView_pageLayoutPaddingLeft = 4;
    public static final int PagedView_pageLayoutPaddingRight = 5;
    public static final int PagedView_pageLayoutPaddingTop = 2;
    public static final int PagedView_pageLayoutWidthGap = 0;
    public static final int PagedView_pageSpacing = 6;
    public static final int PagedView_scrollIndicatorPaddingLeft = 7;
    public static final int PagedView_scrollIndicatorPaddingRight = 8;
    public static final int[] PopupMenu;
    public static final int PopupMenu_background = 0;
    public static final int PopupMenu_itemHeight = 6;
    public static final int PopupMenu_itemMargin = 5;
    public static final int PopupMenu_paddingBottom = 4;
    public static final int PopupMenu_paddingLeft = 1;
    public static final int PopupMenu_paddingRight = 2;
    public static final int PopupMenu_paddingTop = 3;
    public static final int[] PreviewLayout;
    public static final int PreviewLayout_previewLayoutHeightGap = 4;
    public static final int PreviewLayout_previewLayoutPaddingBottom = 1;
    public static final int PreviewLayout_previewLayoutPaddingHorizontal = 2;
    public static final int PreviewLayout_previewLayoutPaddingTop = 0;
    public static final int PreviewLayout_previewLayoutWidthGap = 3;
    public static final int[] ProportionalLayout;
    public static final int ProportionalLayout_direction = 0;
    public static final int ProportionalLayout_ratio = 1;
    public static final int[] RecipientEditTextView;
    public static final int RecipientEditTextView_chipAlternatesLayout = 4;
    public static final int RecipientEditTextView_chipBackground = 1;
    public static final int RecipientEditTextView_chipBackgroundPressed = 2;
    public static final int RecipientEditTextView_chipDelete = 3;
    public static final int RecipientEditTextView_chipFontSize = 7;
    public static final int RecipientEditTextView_chipHeight = 6;
    public static final int RecipientEditTextView_chipPadding = 5;
    public static final int RecipientEditTextView_invalidChipBackground = 0;
    public static final int[] RoundCornerListView;
    public static final int RoundCornerListView_bottomListSelector = 2;
    public static final int RoundCornerListView_cornerType = 4;
    public static final int RoundCornerListView_listSelector = 0;
    public static final int RoundCornerListView_singleListSelector = 3;
    public static final int RoundCornerListView_topListSelector = 1;
    public static final int[] RoundProgressBar;
    public static final int RoundProgressBar_roundColor = 0;
    public static final int RoundProgressBar_roundMax = 5;
    public static final int RoundProgressBar_roundProgressColor = 1;
    public static final int RoundProgressBar_roundTextColor = 3;
    public static final int RoundProgressBar_roundTextSize = 4;
    public static final int RoundProgressBar_roundWidth = 2;
    public static final int RoundProgressBar_style = 7;
    public static final int RoundProgressBar_textIsDisplayable = 6;
    public static final int[] Switch;
    public static final int Switch_pointOff = 1;
    public static final int Switch_pointOn = 0;
    public static final int[] TextAppearance;
    public static final int TextAppearance_textAllCaps = 0;
    public static final int TextAppearance_textColor = 1;
    public static final int TextAppearance_textColorHighlight = 3;
    public static final int TextAppearance_textColorHint = 4;
    public static final int TextAppearance_textColorLink = 5;
    public static final int TextAppearance_textSize = 2;
    public static final int[] ThumbnailGroup;
    public static final int ThumbnailGroup_thumbnailCount = 0;
    /**
     * This array has one entry, so ViewFlow_sidebuffer below can only be 0. Its constant is
     * declared after ViewGroup_Layout, and the order of declarations has no effect on the values.
     */
    public static final int[] ViewFlow;
    public static final int[] ViewGroup_Layout;
    public static final int ViewGroup_Layout_layout_height = 1;
    public static final int ViewGroup_Layout_layout_width = 0;
    /**
     * This is the only valid index into ViewFlow.
     */
    public static final int ViewFlow_sidebuffer = 0;
    public static final int[] VoicemailStatus;
    public static final int VoicemailStatus_call_log_voicemail_status_action_text_color = 3;
    public static final int VoicemailStatus_call_log_voicemail_status_background_color = 1;
    public static final int VoicemailStatus_call_log_voicemail_status_height = 0;
    public static final int VoicemailStatus_call_log_voicemail_status_text_color = 2;
    public static final int[] WeightedLinearLayout;
    public static final int WeightedLinearLayout_majorWeight = 0;
    public static final int WeightedLinearLayout_minorWeight = 1;
    public static final int[] Workspace;
    public static final int Workspace_defaultScreen = 0;
    /**
     * This array has 68 entries (positions 0 to 67). The two ActionTabBarSlid attributes take the
     * last two slots, 66 and 67, so any new theme attribute that sorts after them would move those
     * slots.
     */
    public static final int[] Yi_Theme;
    public static final int Yi_Theme_PreferenceCategoryTextStyle = 58;
    public static final int Yi_Theme_actionMenuStyle = 65;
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

    static {
        // The index constants above depend on this ascending order. Inserting an ID out of order
        // would misalign every Yi_Theme_* position after it.
        Yi_Theme = new int[] { 2130772210, 2130772211, 2130772212, 2130772213, 2130772214, 2130772215, 2130772216, 2130772217, 2130772218, 2130772219, 2130772220, 2130772221, 2130772222, 2130772223, 2130772224, 2130772225, 2130772226, 2130772227, 2130772228, 2130772229, 2130772230, 2130772231, 2130772232, 2130772233, 2130772234, 2130772235, 2130772236, 2130772237, 2130772238, 2130772239, 2130772240, 2130772241, 2130772242, 2130772243, 2130772244, 2130772245, 2130772246, 2130772247, 2130772248, 2130772249, 2130772250, 2130772251, 2130772252, 2130772253, 2130772254, 2130772255, 2130772256, 2130772257, 2130772258, 2130772259, 2130772260, 2130772261, 2130772262, 2130772263, 2130772264, 2130772265, 2130772266, 2130772267, 2130772268, 2130772269, 2130772270, 2130772271, 2130772272, 2130772273, 2130772274, 2130772275, 2130772276, 2130772277 };
        CellLayout = new int[] { 2130772033, 2130772034, 2130772035, 2130772036, 2130772037, 2130772038, 2130772039, 2130772040 };
        DatePicker = new int[] { 2130772091, 2130772092, 2130772093, 2130772094, 2130772095, 2130772096, 2130772097 };
        ActionButton = new int[] { 2130771971, 2130771974, 2130771980 };
        ActionMenu = new int[] { 2130771981, 2130771982, 2130771983 };
        // These equal Yi_Theme entries 66 and 67: position 0 is the portrait value and position 1
        // the landscape value.
        ActionTabBarSlid = new int[] { 2130772276, 2130772277 };
        PreviewLayout = new int[] { 2130772166, 2130772167, 2130772168, 2130772169, 2130772170 };
        ActionView = new int[] { 2130771984 };
        WeightedLinearLayout = new int[] { 2130772207, 2130772208 };
        // Position 0 repeats the ID shared with ActionButton and PopupMenu. buttonText0 to
        // buttonText4 sit at consecutive positions 3 to 7, so text slot n is at index 3 + n, for
        // example slot 2 is at 5.
        ButtonGroup = new int[] { 2130771971, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026 };
        RoundProgressBar = new int[] { 2130772186, 2130772187, 2130772188, 2130772189, 2130772190, 2130772191, 2130772192, 2130772193 };
        CallLog = new int[] { 2130772027, 2130772028, 2130772029, 2130772030, 2130772031, 2130772032 };
        VoicemailStatus = new int[] { 2130772203, 2130772204, 2130772205, 2130772206 };
        Indicator = new int[] { 2130772115, 2130772116, 2130772117 };
        Workspace = new int[] { 2130772209 };
        ClippedImageView = new int[] { 2130772048 };
        AlertDialog = new int[] { 2130771985, 2130771986, 2130771987, 2130771988, 2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001 };
        AppsCustomizePagedView = new int[] { 2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008, 2130772009 };
        BaiduWidget = new int[] { 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018, 2130772019 };
        Favorites = new int[] { 2130772111 };
        // The first three IDs come from the lower range and the last three from a higher one. That
        // is why textColorHighlight, textColorHint and textColorLink take positions 3 to 5, after
        // textSize at 2.
        TextAppearance = new int[] { 2130771976, 2130771977, 2130771978, 2130772196, 2130772197, 2130772198 };
        MultiWaveView = new int[] { 2130772133, 2130772134, 2130772135, 2130772136, 2130772137, 2130772138, 2130772139, 2130772140, 2130772141, 2130772142, 2130772143, 2130772144, 2130772145, 2130772146, 2130772147, 2130772148, 2130772149, 2130772150 };
        ViewFlow = new int[] { 2130772200 };
        // There are 13 entries, and Favorite_widgetID = 12 is the last valid index.
        Favorite = new int[] { 2130771973, 2130771979, 2130772100, 2130772101, 2130772102, 2130772103, 2130772104, 2130772105, 2130772106, 2130772107, 2130772108, 2130772109, 2130772110 };
        ViewGroup_Layout = new int[] { 2130772201, 2130772202 };
        RoundCornerListView = new int[] { 2130772181, 2130772182, 2130772183, 2130772184, 2130772185 };
        // This array has 6 entries: the shared icon ID at 0, four consecutive IDs at 1 to 4, and
        // the shared mimeType ID at 5.
        ContactsDataKind = new int[] { 2130771973, 2130772087, 2130772088, 2130772089, 2130772090, 2130772130 };
        Mapping = new int[] { 2130772130, 2130772131, 2130772132 };
        EdgeTriggerView = new int[] { 2130772098, 2130772099 };
        ThumbnailGroup = new int[] { 2130772199 };
        ProportionalLayout = new int[] { 2130772171, 2130772172 };
        PopupMenu = new int[] { 2130771971, 2130772160, 2130772161, 2130772162, 2130772163, 2130772164, 2130772165 };
        ContactBrowser = new int[] { 2130772049, 2130772050, 2130772051 };
        // DeleteZone and HandleView each hold only the shared orientation ID, so their single
        // index is 0.
        DeleteZone = new int[] { 2130771974 };
        HandleView = new int[] { 2130771974 };
        InterpolatingLayout_Layout = new int[] { 2130772118, 2130772119, 2130772120, 2130772121, 2130772122, 2130772123, 2130772124, 2130772125, 2130772126, 2130772127, 2130772128, 2130772129 };
        // This holds 35 consecutive IDs, one per ContactListItemView_* constant from 0 to 34.
        ContactListItemView = new int[] { 2130772052, 2130772053, 2130772054, 2130772055, 2130772056, 2130772057, 2130772058, 2130772059, 2130772060, 2130772061, 2130772062, 2130772063, 2130772064, 2130772065, 2130772066, 2130772067, 2130772068, 2130772069, 2130772070, 2130772071, 2130772072, 2130772073, 2130772074, 2130772075, 2130772076, 2130772077, 2130772078, 2130772079, 2130772080, 2130772081, 2130772082, 2130772083, 2130772084, 2130772085, 2130772086 };
        HybridMenu = new int[] { 2130772112, 2130772113, 2130772114 };
        RecipientEditTextView = new int[] { 2130772173, 2130772174, 2130772175, 2130772176, 2130772177, 2130772178, 2130772179, 2130772180 };
        Switch = new int[] { 2130772194, 2130772195 };
        // The first two entries come from the lower range and are centered and radius at 0 and 1.
        // The remaining seven are consecutive, from activeColor at 2 to activeRadius at 8.
        CircleFlowIndicator = new int[] { 2130771972, 2130771975, 2130772041, 2130772042, 2130772043, 2130772044, 2130772045, 2130772046, 2130772047 };
        PagedView = new int[] { 2130772151, 2130772152, 2130772153, 2130772154, 2130772155, 2130772156, 2130772157, 2130772158, 2130772159 };
    }
    }

/**
 * Ids of XML resources. Preference screens such as gesture_preference, appearance_preference and
 * baidu_keyguard_preference are loaded by the settings activities with addPreferencesFromResource,
 * so their preference keys must match the strings used in code.
 */
    public static final class xml {
    public static final int appearance_preference = 2131099648;
    public static final int baidu_keyguard_preference = 2131099649;
    public static final int baidu_widget = 2131099650;
    public static final int blesssmscategory = 2131099651;
    public static final int blesssmsmessage = 2131099652;
    public static final int constellation_aquarius = 2131099653;
    public static final int constellation_aries = 2131099654;
    public static final int constellation_cancer = 2131099655;
    public static final int constellation_capricornus = 2131099656;
    public static final int constellation_gemini = 2131099657;
    public static final int constellation_leo = 2131099658;
    public static final int constellation_libra = 2131099659;
    public static final int constellation_pisces = 2131099660;
    public static final int constellation_sagittarius = 2131099661;
    public static final int constellation_scorpio = 2131099662;
    public static final int constellation_taurus = 2131099663;
    public static final int constellation_virgo = 2131099664;
    public static final int contactssettings = 2131099665;
    public static final int default_workspace = 2131099666;
    public static final int default_workspace_no_market = 2131099667;
    public static final int freehome_config = 2131099668;
    public static final int gesture_preference = 2131099669;
    public static final int graph_circle = 2131099670;
    public static final int graph_fivepointstar = 2131099671;
    public static final int graph_heartshaped = 2131099672;
    public static final int graph_hexagram = 2131099673;
    public static final int graph_pentagon = 2131099674;
    public static final int graph_triangle = 2131099675;
    public static final int harass_settings = 2131099676;
    public static final int launcher_preference = 2131099677;
    public static final int lightos_preference = 2131099678;
    public static final int mms_config = 2131099679;
    public static final int preference_display_options = 2131099680;
    public static final int preference_headers = 2131099681;
    public static final int preferences = 2131099682;
    public static final int searchable = 2131099683;
    public static final int sub_preferences = 2131099684;
    public static final int template_sms = 2131099685;
    public static final int theme_icons_config = 2131099686;
    }
}
