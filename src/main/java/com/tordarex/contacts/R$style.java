package com.tordarex.contacts;

/**
 * Style resource IDs for this package. Each value packs three parts: the top byte is the package
 * (0x7f), the next byte is the resource type (0x11 for every style here), and the low 16 bits are
 * the entry index. For example, 0x7f110000 is package 0x7f, type 0x11, entry 0. Every value must
 * match the resource table packaged with the app, because lookups by these IDs resolve against
 * that table. Changing a number here without regenerating the table would point code at a
 * different style, or at none. Fields are sorted by name, not by ID, so entry indexes jump around
 * (0x0005 and 0x000e are unused). No two fields may share an ID.
 */
public final class R$style {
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
