/*
 * Holds named integer identifiers for layouts, so other code can refer to each one through a field
 * instead of a literal number. Most fields are set inline; the compiler copies those values into
 * any class that reads them. The rest are blank finals that only the static block assigns. That
 * block runs once, when the class is first initialized, so readers fetch those values from this
 * class at run time.
 */
package com.baidu.drawable;

public final class LayoutIds {

    /**
     * Declared without a value, so the static block must assign it exactly once or compilation
     * fails. Because it is not a constant expression, callers read it from this class instead of
     * inlining it.
     */
    public static final int action_menu_item_layout;
    public static final int action_menu_layout;
    /**
     * Set inline, so this field and the other inline ones are compile-time constants. A class
     * compiled against an older value keeps that value until it is recompiled.
     */
    public static final int cld_custom_title_bar = 2130968646;
    public static final int cld_preference_baidu = 2130968647;
    public static final int cld_preference_widget_switch = 2130968648;
    public static final int cld_search_view;
    public static final int cld_spiner_drop_list;
    public static final int expanded_menu_layout;
    public static final int hybrid_menu;
    public static final int list_menu_item_checkbox;
    public static final int list_menu_item_icon;
    public static final int list_menu_item_layout;
    public static final int list_menu_item_radio;
    public static final int preference_category_baidu = 2130968890;
    public static final int preference_widget_checkbox = 2130968894;
    public static final int preference_widget_switch = 2130968895;
    public static final int ringtone_custom_item = 2130968918;
    public static final int yi_alert_dialog_baidu = 2130969063;
    public static final int yi_alert_dialog_baidu_light = 2130969064;
    public static final int yi_app_title = 2130969065;
    public static final int yi_app_title_button = 2130969066;
    public static final int yi_app_title_button1 = 2130969067;
    public static final int yi_date_picker_baidu = 2130969069;
    public static final int yi_dialog_custom_title_baidu = 2130969070;
    public static final int yi_dialog_title_baidu = 2130969071;
    public static final int yi_dialog_title_icons_baidu = 2130969072;
    /**
     * These three get their values in the static block: 2130969073 to 2130969075, left to right.
     * That places them numerically between yi_dialog_title_icons_baidu at 2130969072 and
     * yi_internal_app_title at 2130969076.
     */
    public static final int yi_group_button_left;
    public static final int yi_group_button_middle;
    public static final int yi_group_button_right;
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

    static {
        yi_group_button_left = 2130969073;
        yi_group_button_middle = 2130969074;
        yi_group_button_right = 2130969075;
        list_menu_item_layout = 2130968838;
        list_menu_item_icon = 2130968837;
        list_menu_item_radio = 2130968839;
        list_menu_item_checkbox = 2130968836;
        action_menu_item_layout = 2130968580;
        action_menu_layout = 2130968581;
        expanded_menu_layout = 2130968754;
        hybrid_menu = 2130968805;
        cld_search_view = 2130968649;
        cld_spiner_drop_list = 2130968650;
    }
}
