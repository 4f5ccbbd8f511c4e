package com.baidu.launcher;

/**
 * Each int[] holds attribute IDs in ascending order, and each Name_attr constant is a position in
 * that array. These are the index values to use with a TypedArray from
 * Context.obtainStyledAttributes, not the attribute IDs themselves. Adding or removing an
 * attribute shifts the later positions, so every index in that group must be renumbered together
 * with its array.
 */
public final class R$styleable {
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
