package com.tordarex.contacts;

/**
 * Boolean resource IDs use type byte 0x09. For example, 2131296256 is 0x7F090000, entry 0. Each
 * constant is inlined by callers at compile time.
 */
public final class R$bool {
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
