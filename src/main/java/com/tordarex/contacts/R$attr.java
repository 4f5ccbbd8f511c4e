package com.tordarex.contacts;

/**
 * Attribute IDs use type byte 0x01. For example, 2130771971 is 0x7F010003. Unlike the other
 * classes, these values are not in the same order as the names: the fields are sorted by name, but
 * the IDs follow a separate order.
 */
public final class R$attr {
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
