package com.tordarex.contacts;

/**
 * Animation resource IDs follow the Android 0xPPTTEEEE layout: package byte 0x7F, type byte, then
 * a 16-bit entry index. For example, 2131034112 is 0x7F050000, which is type 0x05 and entry 0.
 * Every constant in this class must keep type 0x05.
 */
public final class R$anim {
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
