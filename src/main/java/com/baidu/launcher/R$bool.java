package com.baidu.launcher;

/**
 * Generated resource IDs for the boolean config values. Each field is a compile-time constant, so
 * Java copies its value into every class that reads it. If the resources change, recompile those
 * classes along with this one, or they keep the old IDs.
 */
public final class R$bool {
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
