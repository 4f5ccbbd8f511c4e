package com.tordarex.contacts;

/**
 * Generated attribute tables for custom views and themes. Each int[] lists attribute resource IDs
 * in ascending order. Each Name_attr constant is the position of that attribute inside its array,
 * not an ID. Values read through obtainStyledAttributes(set, R$styleable.X) come back in the same
 * order, so array and indices must change together.
 */
public final class R$styleable
{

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
