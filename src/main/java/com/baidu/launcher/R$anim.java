package com.baidu.launcher;

/**
 * Animation resource IDs. Each value is a compile-time constant, so Java copies it into every
 * class that reads it. If the IDs are regenerated with different values, every class that reads
 * them must be recompiled.
 */
public final class R$anim {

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
