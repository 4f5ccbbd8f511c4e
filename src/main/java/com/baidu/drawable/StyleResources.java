/*
 * Holds a fixed table of named int constants that bind each style name to one integer identifier,
 * with no methods, no mutable state and no call order to respect. Other code reads the fields
 * directly. Each field is public, static and final with a literal initializer, so each is a
 * compile-time constant. javac copies the number into every class that reads it, reading one never
 * runs this class's initialization, and a changed number reaches a caller only when that caller is
 * recompiled. The values fall into contiguous runs by name prefix, with unnamed holes between the
 * runs.
 */
package com.baidu.drawable;

/**
 * The class declares 440 fields and no two of them share a value, so mapping a number back to a
 * name is unambiguous. The values span 2131820547 to 2131821121, 575 numbers, so 135 numbers
 * inside that span have no name here. Every field is an int constant, so any of them can serve as
 * a case label in a switch. No arithmetic in the class links one field to another; each value must
 * be read from its own field.
 */
public final class StyleResources {
    /**
     * This is the smallest value in the table. The next field is 2131820550, so 2131820548 and
     * 2131820549 belong to no name in this class, and reverse-lookup code must treat such numbers
     * as unknown rather than as a neighbour's style.
     */
    public static final int ActionbarTabTop = 2131820547;
    /**
     * The two alert dialog fields hold consecutive values 2131820550 and 2131820551, with the
     * Light variant one above the base. That happens to match declaration order here, but later
     * blocks show the order is not always kept.
     */
    public static final int AlertDialog_DeviceDefault = 2131820550;
    public static final int AlertDialog_DeviceDefault_Light = 2131820551;
    /**
     * The animation fields run without a hole from 2131820552 to 2131820556, five values in
     * declaration order. A range test such as value >= Animation && value <= Animation_DropDownUp
     * therefore matches exactly these five fields.
     */
    public static final int Animation = 2131820552;
    public static final int Animation_DeviceDefault_Activity = 2131820553;
    public static final int Animation_DeviceDefault_Dialog = 2131820554;
    public static final int Animation_DropDownDown = 2131820555;
    public static final int Animation_DropDownUp = 2131820556;
    /**
     * Between 2131820556 above and 2131820591 here, the 34 numbers 2131820557 through 2131820590
     * are unnamed in this class. The six button-bar and segmented-button fields then fill
     * 2131820591 through 2131820596 with no hole.
     */
    public static final int DeviceDefault_ButtonBar = 2131820591;
    public static final int DeviceDefault_ButtonBar_AlertDialog = 2131820592;
    public static final int DeviceDefault_Light_ButtonBar = 2131820593;
    public static final int DeviceDefault_Light_ButtonBar_AlertDialog = 2131820594;
    /**
     * Fields are declared in character order of their names. DeviceDefault_Light_SegmentedButton
     * (2131820595) therefore precedes DeviceDefault_SegmentedButton (2131820596), because 'L'
     * sorts before 'S' and both share the DeviceDefault_ prefix.
     */
    public static final int DeviceDefault_Light_SegmentedButton = 2131820595;
    public static final int DeviceDefault_SegmentedButton = 2131820596;
    /**
     * The value 2131820597 is skipped, so the three dialog window title fields hold 2131820598 to
     * 2131820600. The base name is one below its DeviceDefault variant and two below the Light
     * variant.
     */
    public static final int DialogWindowTitle = 2131820598;
    public static final int DialogWindowTitle_DeviceDefault = 2131820599;
    public static final int DialogWindowTitle_DeviceDefault_Light = 2131820600;
    /**
     * These three fields hold 2131820635, 2131820636 and 2131820637. They sort with the bare name
     * first because a shorter shared prefix sorts before any longer name that extends it, and here
     * that order also matches their values.
     */
    public static final int MultiModeCustomActionButton = 2131820635;
    public static final int MultiModeCustomActionButtonImage = 2131820636;
    public static final int MultiModeCustomActionButtonText = 2131820637;
    /**
     * Thirteen Preference fields run from 2131820654 through 2131820666 with no hole.
     * Preference_PreferenceScreen below then skips to 2131820668, leaving 2131820667 unnamed.
     */
    public static final int Preference = 2131820654;
    public static final int Preference_CheckBoxPreference = 2131820655;
    public static final int Preference_DeviceDefault = 2131820656;
    public static final int Preference_DeviceDefault_Category = 2131820657;
    public static final int Preference_DeviceDefault_CheckBoxPreference = 2131820658;
    public static final int Preference_DeviceDefault_DialogPreference = 2131820659;
    public static final int Preference_DeviceDefault_DialogPreference_EditTextPreference = 2131820660;
    public static final int Preference_DeviceDefault_DialogPreference_YesNoPreference = 2131820661;
    public static final int Preference_DeviceDefault_Information = 2131820662;
    /**
     * This is the only Light entry among the Preference fields, and it simply takes the next
     * number, 2131820663, in the run. No other Preference field here has a Light twin, so code
     * cannot expect a Light counterpart for each entry.
     */
    public static final int Preference_DeviceDefault_Light_DialogPreference_EditTextPreference = 2131820663;
    public static final int Preference_DeviceDefault_PreferenceScreen = 2131820664;
    public static final int Preference_DeviceDefault_RingtonePreference = 2131820665;
    public static final int Preference_DeviceDefault_SwitchPreference = 2131820666;
    /**
     * Preference_PreferenceScreen (2131820668) and Preference_DeviceDefault_PreferenceScreen
     * (2131820664) are distinct ints. Both have type int, so passing one where the other was meant
     * compiles without any warning.
     */
    public static final int Preference_PreferenceScreen = 2131820668;
    /**
     * The base and Light list view fields hold 2131820676 and 2131820677. The numbers 2131820669
     * through 2131820675 before them are unnamed here.
     */
    public static final int RoundCornerListView = 2131820676;
    public static final int RoundCornerListView_Light = 2131820677;
    /**
     * This is a separate identifier, 2131820681, from Preference_DeviceDefault_SwitchPreference
     * (2131820666). The two names differ only in prefix, yet the values are fifteen apart.
     */
    public static final int SwitchPreference = 2131820681;
    /**
     * The three TabTop fields take consecutive values 2131820684, 2131820685 and 2131820686. The
     * unrelated fields ActionbarTabTop (2131820547) and
     * Widget_DeviceDefault_Light_ActionBar_TabTop (2131820849) are far from this run.
     */
    public static final int TabBarTabTop = 2131820684;
    public static final int TabTextTabTop = 2131820685;
    public static final int TabViewTabTop = 2131820686;
    public static final int TextAppearance_BaiduTitleButton = 2131820688;
    /**
     * The TextAppearance run holds 51 fields from 2131820688 to 2131820738 with no hole and
     * strictly in declaration order. Within it, each field is its predecessor plus one; for
     * example, this field is 2131820688 + 1 = 2131820689.
     */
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
    /**
     * The Light SearchResult trio holds 2131820701 to 2131820703. The dark counterparts below hold
     * only Subtitle and Title (2131820711 and 2131820712), with no plain SearchResult entry, so
     * the two sets are not symmetric.
     */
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
    /**
     * This Holo field closes the 51-value TextAppearance run at 2131820738. The next field jumps
     * to 2131820740, leaving 2131820739 unnamed.
     */
    public static final int TextAppearance_Holo_Widget_ActionBar_Subtitle_Inverse = 2131820738;
    public static final int TextAppearance_Large_Item = 2131820740;
    /**
     * The five StatusBar fields run from 2131820746 to 2131820750. The numbers 2131820741 through
     * 2131820745 are unnamed here.
     */
    public static final int TextAppearance_StatusBar_EventContent = 2131820746;
    public static final int TextAppearance_StatusBar_EventContent_Info = 2131820747;
    public static final int TextAppearance_StatusBar_EventContent_Line2 = 2131820748;
    public static final int TextAppearance_StatusBar_EventContent_Time = 2131820749;
    public static final int TextAppearance_StatusBar_EventContent_Title = 2131820750;
    /**
     * The Theme_DeviceDefault fields fill exactly 2131820754 through 2131820785, 32 fields for 32
     * numbers, but the declaration order and the numeric order differ in two places. After this
     * field and CompactMenu (2131820755), the value of one line cannot be predicted from the line
     * above it.
     */
    public static final int Theme_DeviceDefault = 2131820754;
    public static final int Theme_DeviceDefault_CompactMenu = 2131820755;
    public static final int Theme_DeviceDefault_Dialog = 2131820756;
    /**
     * DialogWhenLarge (2131820762) is declared before Dialog_Alert (2131820757) because name order
     * compares 'W' (87) with '_' (95). Numerically, the five Dialog_ fields 2131820757 through
     * 2131820761 come first and the two DialogWhenLarge fields follow at 2131820762 and
     * 2131820763.
     */
    public static final int Theme_DeviceDefault_DialogWhenLarge = 2131820762;
    public static final int Theme_DeviceDefault_DialogWhenLarge_NoActionBar = 2131820763;
    public static final int Theme_DeviceDefault_Dialog_Alert = 2131820757;
    public static final int Theme_DeviceDefault_Dialog_MinWidth = 2131820758;
    public static final int Theme_DeviceDefault_Dialog_NoActionBar = 2131820759;
    public static final int Theme_DeviceDefault_Dialog_NoActionBar_MinWidth = 2131820760;
    public static final int Theme_DeviceDefault_Dialog_NoFrame = 2131820761;
    /**
     * After the out-of-order dialog fields, declaration and value agree again at 2131820764. The
     * Light themes then start at 2131820765.
     */
    public static final int Theme_DeviceDefault_InputMethod = 2131820764;
    public static final int Theme_DeviceDefault_Light = 2131820765;
    public static final int Theme_DeviceDefault_Light_CompactMenu = 2131820766;
    public static final int Theme_DeviceDefault_Light_DarkActionBar = 2131820767;
    public static final int Theme_DeviceDefault_Light_DarkActionBar_ActionbarTabTop = 2131820768;
    public static final int Theme_DeviceDefault_Light_Dialog = 2131820769;
    /**
     * The same swap repeats for the Light themes. Light_DialogWhenLarge and its NoActionBar form
     * hold 2131820774 and 2131820775, while the four Light_Dialog_ fields declared after them hold
     * the smaller values 2131820770 through 2131820773.
     */
    public static final int Theme_DeviceDefault_Light_DialogWhenLarge = 2131820774;
    public static final int Theme_DeviceDefault_Light_DialogWhenLarge_NoActionBar = 2131820775;
    public static final int Theme_DeviceDefault_Light_Dialog_Alert = 2131820770;
    public static final int Theme_DeviceDefault_Light_Dialog_MinWidth = 2131820771;
    public static final int Theme_DeviceDefault_Light_Dialog_NoActionBar = 2131820772;
    public static final int Theme_DeviceDefault_Light_Dialog_NoActionBar_MinWidth = 2131820773;
    /**
     * From here to the end of the Theme run, the values rise by one per line from 2131820776 to
     * 2131820785.
     */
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
    /**
     * The Widget_DeviceDefault run holds 163 fields covering 2131820800 through 2131820962 with no
     * hole. The numbers 2131820786 through 2131820799 before it are unnamed in this class.
     */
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
    /**
     * Base and Light forms of a widget are not a fixed distance apart. Widget_DeviceDefault_Button
     * (2131820814) and its Light form (2131820861) differ by 47, as do the Borderless pair
     * (2131820815 and 2131820862), but the ListView pair is reversed: Light_ListView is
     * 2131820886, below the base 2131820921.
     */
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
    /**
     * The Light widget fields run from 2131820838 to 2131820919, all between the base fields
     * Widget_DeviceDefault_KeyboardView (2131820837) and Widget_DeviceDefault_ListPopupWindow
     * (2131820920). Name order places Light after KeyboardView and before ListPopupWindow, and
     * here that order also matches the values.
     */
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
    /**
     * This field (2131820849) sorts among the Light ActionBar fields, between TabText_TabTop
     * (2131820848) and TabView (2131820850). It is unrelated by value to the top-level
     * ActionbarTabTop (2131820547).
     */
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
    /**
     * This Light entry has no base-named counterpart among the Widget_DeviceDefault fields. The
     * same holds for Light_ActionMenu, Light_Switch_TextAppearance and the Light DarkActionBar
     * spinner, so code cannot assume every Light widget has a base twin.
     */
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
    /**
     * After the last Light field (2131820919), the base widgets resume at 2131820920 in order
     * through ProgressBar_Small_Title at 2131820936.
     */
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
    /**
     * The QuickContactBadgeSmall_ fields (2131820940 to 2131820942) are declared before the
     * QuickContactBadge_ fields (2131820937 to 2131820939) because 'S' (83) sorts before '_' (95).
     * Numerically, the plain badge trio comes first.
     */
    public static final int Widget_DeviceDefault_QuickContactBadgeSmall_WindowLarge = 2131820940;
    public static final int Widget_DeviceDefault_QuickContactBadgeSmall_WindowMedium = 2131820941;
    public static final int Widget_DeviceDefault_QuickContactBadgeSmall_WindowSmall = 2131820942;
    public static final int Widget_DeviceDefault_QuickContactBadge_WindowLarge = 2131820937;
    public static final int Widget_DeviceDefault_QuickContactBadge_WindowMedium = 2131820938;
    public static final int Widget_DeviceDefault_QuickContactBadge_WindowSmall = 2131820939;
    /**
     * Order and value agree again from 2131820943 to the end of the run at 2131820962. So
     * 2131820943 directly follows the largest badge value, 2131820942, not the badge value on the
     * line above.
     */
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
    /**
     * This field takes 2131820963, one past the end of the DeviceDefault widget run. It is a
     * different identifier from Widget_DeviceDefault_EditText (2131820828) and
     * Widget_Holo_EditText (2131820965).
     */
    public static final int Widget_EditText = 2131820963;
    /**
     * The three Holo fields are consecutive, 2131820964 to 2131820966. The Switch fields take the
     * ends and EditText takes the middle, following name order.
     */
    public static final int Widget_Holo_CompoundButton_Switch = 2131820964;
    public static final int Widget_Holo_EditText = 2131820965;
    public static final int Widget_Holo_Light_CompoundButton_Switch = 2131820966;
    /**
     * The values 2131820967 and 2131820968 are unnamed before this field, and 2131820970 is
     * unnamed between it and Widget_ProgressBar_Horizontal. Widget_ProgressBar_Horizontal
     * (2131820971) is distinct from Widget_DeviceDefault_ProgressBar_Horizontal (2131820930).
     */
    public static final int Widget_KeyboardView = 2131820969;
    public static final int Widget_ProgressBar_Horizontal = 2131820971;
    /**
     * The window title fields hold 2131820977, 2131820978 and 2131820979, and
     * WindowTitle_DeviceDefault, declared last, holds the smallest value, 2131820975. Name order
     * puts 'B' (66) before '_' (95). The value 2131820976 is unnamed.
     */
    public static final int WindowTitleBackground = 2131820977;
    public static final int WindowTitleBackground_DeviceDefault = 2131820978;
    public static final int WindowTitleBaidu = 2131820979;
    public static final int WindowTitle_DeviceDefault = 2131820975;
    /**
     * The Yi run holds 138 fields covering 2131820984 through 2131821121 with no hole. The numbers
     * 2131820980 through 2131820983 are unnamed. The run takes every number in this span, so code
     * may range-test a value for membership in the whole Yi group, but it cannot infer a subgroup
     * boundary without reading the fields.
     */
    public static final int Yi = 2131820984;
    public static final int Yi_Animation = 2131820985;
    public static final int Yi_Animation_Activity_New = 2131820986;
    public static final int Yi_Animation_PopupMenu = 2131820987;
    public static final int Yi_Animation_PopupSubMenu = 2131820988;
    /**
     * The Yi dialog window title (2131820989) is a different identifier from DialogWindowTitle
     * (2131820598) and from its DeviceDefault variants.
     */
    public static final int Yi_DialogWindowTitle = 2131820989;
    public static final int Yi_ListItem = 2131820990;
    public static final int Yi_ListItem_TextAppearance = 2131820991;
    public static final int Yi_ListItem_TextAppearance_Large = 2131820992;
    public static final int Yi_ListItem_TextAppearance_Medium = 2131820993;
    public static final int Yi_ListItem_TextAppearance_Small = 2131820994;
    public static final int Yi_Preference = 2131820995;
    public static final int Yi_Preference_SwitcherPreference = 2131820996;
    public static final int Yi_TextAppearance = 2131820997;
    /**
     * Each text size has three fields in the order base, Inverse, Inverse_Shadow, on consecutive
     * values. For example, Big is 2131820998, 2131820999 and 2131821000. GroupHeader (2131821001)
     * sits between the Big and Large trios only because of name order.
     */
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
    /**
     * The SearchResult trio (2131821011 to 2131821013) separates Normal's shadow field
     * (2131821010) from Small (2131821014). The size trios are therefore not at a fixed stride
     * from one another.
     */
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
    /**
     * The Yi_Theme fields run from 2131821025 to 2131821059 in declaration order. Unlike the
     * DeviceDefault themes, no swap occurs here, because the names sort the same way the values
     * rise.
     */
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
    /**
     * The Yi_Widget fields start at 2131821060 and run to the final value, 2131821121.
     */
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
    /**
     * Yi_Widget_EditTextShadow (2131821079) is declared before the two Yi_Widget_EditText_ fields
     * with a further suffix (2131821077 and 2131821078), again because a letter sorts before '_'.
     * The line above it holds a value two greater than the one on the line before.
     */
    public static final int Yi_Widget_EditText = 2131821076;
    public static final int Yi_Widget_EditTextShadow = 2131821079;
    public static final int Yi_Widget_EditText_Baidu = 2131821077;
    public static final int Yi_Widget_EditText_Baidu_Search = 2131821078;
    public static final int Yi_Widget_FunctionBar = 2131821080;
    public static final int Yi_Widget_FunctionBarItem = 2131821081;
    public static final int Yi_Widget_FunctionBarItem_Blue = 2131821082;
    public static final int Yi_Widget_FunctionBarItem_Green = 2131821083;
    public static final int Yi_Widget_FunctionBarItem_Red = 2131821084;
    /**
     * The base indicator and its 17 variants take 18 consecutive values, 2131821085 through
     * 2131821102. Names are used exactly as declared, so any lookup by name must match their
     * spelling character for character.
     */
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
    /**
     * Only six indicator variants have a Light form, 2131821106 through 2131821111, alongside the
     * three Light button fields at 2131821103 to 2131821105. A Light lookup for any other
     * indicator has no field to use.
     */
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
    /**
     * The three progress bar fields hold 2131821113 to 2131821115. They are distinct from the
     * DeviceDefault and Light progress bar identifiers above.
     */
    public static final int Yi_Widget_ProgressBar = 2131821113;
    public static final int Yi_Widget_ProgressBar_Large = 2131821114;
    public static final int Yi_Widget_ProgressBar_Large_White = 2131821115;
    public static final int Yi_Widget_Switcher = 2131821116;
    public static final int Yi_Widget_TextView = 2131821117;
    public static final int Yi_Widget_TextView_ListSeparator = 2131821118;
    public static final int Yi_Widget_TextView_ListSeparator_PreferenceCategory = 2131821119;
    public static final int Yi_Widget_TextView_PopupMenu = 2131821120;
    /**
     * This is the largest value in the table. The Yi_Widget_TextView family runs from 2131821117
     * to this field in declaration order.
     */
    public static final int Yi_Widget_TextView_SpinnerItem = 2131821121;
}
