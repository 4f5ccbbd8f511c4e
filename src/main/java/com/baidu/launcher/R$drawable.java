package com.baidu.launcher;

/**
 * Generated drawable resource id constants.
 */
public final class R$drawable {
    /**
     * Each value packs three fields as 0xPPTTEEEE: package 0x7f (the app's own package), type 0x02
     * (drawable) and a 16-bit entry index. For example, 0x7f020473 is package 0x7f, type 0x02,
     * entry 0x0473. These are compile-time constants, so javac copies them into every class that
     * reads them. Any class using a changed value must be recompiled, or it keeps the old id.
     */
    public static final int list_title_holo=0x7f020473;
    public static final int list_unread_holo=0x7f020474;
    public static final int listview_selected=0x7f020475;
    public static final int location_background=0x7f020476;
    public static final int main_home_bg=0x7f020477;
    public static final int mask_background=0x7f020478;
    public static final int menu_background=0x7f020479;
    public static final int menu_item_bg=0x7f02047a;
    public static final int message_list_clock_selector=0x7f02047b;
    public static final int message_list_item_date_text_color_selector=0x7f02047c;
    public static final int message_list_item_divider=0x7f02047d;
    public static final int message_list_item_recv_selector=0x7f02047e;
    public static final int message_list_item_send_selector=0x7f02047f;
    public static final int message_list_recv_selector=0x7f020480;
    public static final int message_list_send_selector=0x7f020481;
    public static final int message_send_bar_background=0x7f020482;
    public static final int message_send_bar_background_2card=0x7f020483;
    public static final int mms_play_btn=0x7f020484;
    public static final int more_third_widgets;
    public static final int movie=0x7f020486;
    public static final int msg_bubble_left=0x7f020487;
    public static final int msg_bubble_right=0x7f020488;
    public static final int onekey_widget_medium_preview=0x7f020489;
    public static final int onekey_widget_small_bg=0x7f02048a;
    public static final int onekey_widget_small_circle_progress_bar_fg=0x7f02048b;
    public static final int onekey_widget_small_preview=0x7f02048c;
    public static final int onekeyclear_bg;
    public static final int onekeyclear_disable=0x7f02048e;
    public static final int onekeyclear_normal=0x7f02048f;
    public static final int onekeyclear_pressed=0x7f020490;
    public static final int operation_btn_cancel=0x7f020491;
    public static final int operation_btn_download=0x7f020492;
    public static final int operation_button_cancel=0x7f020493;
    public static final int operation_button_cancel_pressed=0x7f020494;
    public static final int operation_button_download=0x7f020495;
    public static final int operation_button_download_pressed=0x7f020496;
    public static final int operation_checkbox=0x7f020497;
    public static final int operation_checkbox_check=0x7f020498;
    public static final int operation_checkbox_selector=0x7f020499;
    public static final int operation_dialog_bg=0x7f02049a;
    public static final int operation_dialog_bg_bottom_big=0x7f02049b;
    public static final int operation_dialog_bg_top_big=0x7f02049c;
    public static final int operation_more_weather_dialog_bg_small;
    public static final int operation_view_pager_item_text_bg=0x7f02049e;
    public static final int org_divider_line=0x7f02049f;
    public static final int overflow_btn_dial=0x7f0204a0;
    public static final int overscroll_glow_left;
    public static final int overscroll_glow_right;
    /**
     * Names are sorted as strings, so p10 to p15 come before p2. Their ids follow that same string
     * order, so p2 is 0x7f0204aa, not p1 plus one. Code that picks one of these by number needs an
     * explicit mapping, not arithmetic on p1.
     */
    public static final int p1=0x7f0204a3;
    public static final int p10=0x7f0204a4;
    public static final int p11=0x7f0204a5;
    public static final int p12=0x7f0204a6;
    public static final int p13=0x7f0204a7;
    public static final int p14=0x7f0204a8;
    public static final int p15=0x7f0204a9;
    public static final int p2=0x7f0204aa;
    public static final int p3=0x7f0204ab;
    public static final int p4=0x7f0204ac;
    public static final int p5=0x7f0204ad;
    public static final int p6=0x7f0204ae;
    public static final int p7=0x7f0204af;
    public static final int p8=0x7f0204b0;
    public static final int p9=0x7f0204b1;
    public static final int page_hover_left_holo;
    public static final int page_hover_right_holo;
    public static final int panel_content=0x7f0204b4;
    public static final int panel_favorites_holo_light=0x7f0204b5;
    public static final int panel_message=0x7f0204b6;
    public static final int phonelabel_item_ad=0x7f0204b7;
    public static final int phonelabel_item_agent=0x7f0204b8;
    public static final int phonelabel_item_delivery=0x7f0204b9;
    public static final int phonelabel_item_finance=0x7f0204ba;
    public static final int phonelabel_item_food=0x7f0204bb;
    public static final int phonelabel_item_harass=0x7f0204bc;
    public static final int phonelabel_item_hunter=0x7f0204bd;
    public static final int phonelabel_item_insurance=0x7f0204be;
    public static final int phonelabel_item_new=0x7f0204bf;
    public static final int phonelabel_item_new_harass=0x7f0204c0;
    public static final int phonelabel_item_swindler=0x7f0204c1;
    public static final int phonelable_icon_bg=0x7f0204c2;
    public static final int pop_mode_lock;
    public static final int pop_mode_lock_press=0x7f0204c4;
    public static final int pop_mode_lock_unpress=0x7f0204c5;
    public static final int pop_mode_ok;
    public static final int pop_mode_ok_press=0x7f0204c7;
    public static final int pop_mode_ok_unpress=0x7f0204c8;
    public static final int popup_inline_error=0x7f0204c9;
    public static final int popup_inline_error_above=0x7f0204ca;
    public static final int popup_list_bg=0x7f0204cb;
    public static final int popup_message_list_item_divider=0x7f0204cc;
    public static final int popup_notice_bg_body=0x7f0204cd;
    public static final int popup_notice_bg_footer=0x7f0204ce;
    public static final int popup_notice_bg_header=0x7f0204cf;
    public static final int popup_notice_close=0x7f0204d0;
    public static final int popup_notice_delete_disable=0x7f0204d1;
    public static final int popup_notice_delete_normal=0x7f0204d2;
    public static final int popup_notice_delete_pressed=0x7f0204d3;
    public static final int popup_notice_delete_selector=0x7f0204d4;
    public static final int popup_notice_navigator_next_selected=0x7f0204d5;
    public static final int popup_notice_navigator_prev_selected=0x7f0204d6;
    public static final int popup_notice_quick_reply_editor_normal=0x7f0204d7;
    public static final int progress_1;
    public static final int progress_2;
    public static final int progress_3;
    public static final int progress_bar_bg=0x7f0204db;
    public static final int progress_bar_primary=0x7f0204dc;
    public static final int progress_bg_holo_light=0x7f0204dd;
    public static final int progress_bk=0x7f0204de;
    public static final int progress_horizontal_holo_dark=0x7f0204df;
    public static final int progress_horizontal_holo_light=0x7f0204e0;
    public static final int progress_primary_holo_light=0x7f0204e1;
    public static final int progressbar_big=0x7f0204e2;
    /**
     * The eight indeterminate progress frames run consecutively, from 0x7f0204e3 to 0x7f0204ea, in
     * the numeric order of their suffix. This holds only because the suffixes are single digits; a
     * ninth and tenth frame named baidu9 and baidu10 would sort out of order.
     */
    public static final int progressbar_indeterminate_baidu1=0x7f0204e3;
    public static final int progressbar_indeterminate_baidu2=0x7f0204e4;
    public static final int progressbar_indeterminate_baidu3=0x7f0204e5;
    public static final int progressbar_indeterminate_baidu4=0x7f0204e6;
    public static final int progressbar_indeterminate_baidu5=0x7f0204e7;
    public static final int progressbar_indeterminate_baidu6=0x7f0204e8;
    public static final int progressbar_indeterminate_baidu7=0x7f0204e9;
    public static final int progressbar_indeterminate_baidu8=0x7f0204ea;
    public static final int quick_bg_balloon=0x7f0204eb;
    public static final int quick_bg_ctrl_normal=0x7f0204ec;
    public static final int quick_bg_ctrl_pressed=0x7f0204ed;
    public static final int quick_bg_edit_active=0x7f0204ee;
    public static final int quick_bg_edit_default=0x7f0204ef;
    public static final int quick_bg_keyboard=0x7f0204f0;
    public static final int quick_bg_text_disabled=0x7f0204f1;
    public static final int quick_bg_text_normal=0x7f0204f2;
    public static final int quick_bg_text_pressed=0x7f0204f3;
    public static final int quick_btn_back_bg=0x7f0204f4;
    public static final int quick_btn_back_default=0x7f0204f5;
    public static final int quick_btn_back_pressed=0x7f0204f6;
    public static final int quick_btn_clear=0x7f0204f7;
    public static final int quick_btn_del=0x7f0204f8;
    public static final int quick_btn_num_disabled=0x7f0204f9;
    public static final int quick_btn_num_enabled=0x7f0204fa;
    public static final int quick_btn_search=0x7f0204fb;
    public static final int quick_contact_list_selector=0x7f0204fc;
    /**
     * The digit drawables quick_dial_num_0 to quick_dial_num_9 currently run one apart, from
     * 0x7f0204fd to 0x7f020506, with pound and star after them. That spacing comes from sorting
     * when the ids are generated. Adding any drawable whose name sorts between them shifts it, so
     * map a digit to its constant explicitly.
     */
    public static final int quick_dial_num_0=0x7f0204fd;
    public static final int quick_dial_num_1=0x7f0204fe;
    public static final int quick_dial_num_2=0x7f0204ff;
    public static final int quick_dial_num_3=0x7f020500;
    public static final int quick_dial_num_4=0x7f020501;
    public static final int quick_dial_num_5=0x7f020502;
    public static final int quick_dial_num_6=0x7f020503;
    public static final int quick_dial_num_7=0x7f020504;
    public static final int quick_dial_num_8=0x7f020505;
    public static final int quick_dial_num_9=0x7f020506;
    public static final int quick_dial_num_pound=0x7f020507;
    public static final int quick_dial_num_star=0x7f020508;
    public static final int quick_keyboard_ctrl_bg=0x7f020509;
    public static final int quick_keyboard_text_bg=0x7f02050a;
    public static final int quickcontact_badge_overlay_dark=0x7f02050b;
    public static final int quickcontact_badge_overlay_focused_dark=0x7f02050c;
    public static final int quickcontact_badge_overlay_normal_dark=0x7f02050d;
    public static final int quickcontact_badge_overlay_normal_light=0x7f02050e;
    public static final int quickcontact_badge_overlay_pressed_dark=0x7f02050f;
    public static final int quickcontact_badge_overlay_pressed_light=0x7f020510;
    public static final int quickcontact_track_background=0x7f020511;
    /**
     * The rating star drawables come in big and small sets of half, off and on. The sorted names
     * put half first, so the ids do not run in off, half, on order.
     */
    public static final int rate_star_big_half=0x7f020512;
    public static final int rate_star_big_off=0x7f020513;
    public static final int rate_star_big_on=0x7f020514;
    public static final int rate_star_small_half=0x7f020515;
    public static final int rate_star_small_off=0x7f020516;
    public static final int rate_star_small_on=0x7f020517;
    public static final int recent_contact_btn=0x7f020518;
    public static final int recent_contact_btn_pressed=0x7f020519;
    public static final int recent_contact_btn_selector=0x7f02051a;
    public static final int recommendicon=0x7f02051b;
    public static final int refresh_normal=0x7f02051c;
    public static final int refresh_pressed=0x7f02051d;
    public static final int remove_repeat_icon=0x7f02051e;
    public static final int replace=0x7f02051f;
    public static final int search_bar_bg=0x7f020520;
    public static final int search_mode_icon_origin=0x7f020521;
    public static final int search_mode_icon_smart=0x7f020522;
    public static final int search_widget_preview=0x7f020523;
    public static final int seek_bar_thumb=0x7f020524;
    public static final int seekbar_drawable=0x7f020525;
    public static final int select_app_button=0x7f020526;
    /**
     * These two ids jump to the 0x7f0208xx range even though their names fall in sorted order
     * here. The ids are not contiguous by name, so a name's neighbour in this list says nothing
     * about its numeric neighbour.
     */
    public static final int select_dialog_button_normal=0x7f0208f5;
    public static final int select_dialog_button_pressed=0x7f0208f6;
    public static final int set_account_item_bg_normal=0x7f020527;
    public static final int set_default_button=0x7f020528;
    public static final int set_default_button_nomal=0x7f020529;
    public static final int set_default_button_pressed=0x7f02052a;
    public static final int set_default_prompt=0x7f02052b;
    public static final int set_list_item_bottom=0x7f02052c;
    public static final int set_list_item_mid=0x7f02052d;
    public static final int set_list_item_top=0x7f02052e;
    public static final int settings_button_selector=0x7f02052f;
    public static final int shadow=0x7f020530;
    public static final int share_homeview_button=0x7f020531;
    public static final int simcard1=0x7f020532;
    public static final int simcard2=0x7f020533;
    public static final int simcard_capacitybackground=0x7f020534;
    public static final int simcard_disable=0x7f020535;
    /**
     * This one also sits in the 0x7f0208xx range, between two entries from the 0x7f0205xx range.
     * Don't compare ids or iterate over a range of them to find a group of drawables.
     */
    public static final int slide_show_text_color=0x7f0208f7;
    public static final int slideshow_edit_delete=0x7f020536;
    public static final int spinner_ab_default_holo_light=0x7f020537;
    public static final int spinner_ab_disabled_holo_light=0x7f020538;
    public static final int spinner_ab_focused_holo_light=0x7f020539;
    public static final int spinner_ab_holo_light=0x7f02053a;
    public static final int spinner_ab_pressed_holo_light=0x7f02053b;
    public static final int spinner_default_holo_dark=0x7f02053c;
    public static final int spinner_press=0x7f02053d;
    public static final int spinner_white_76=0x7f02053e;
    public static final int ss_sms_selector=0x7f02053f;
    public static final int star_big_off=0x7f020540;
    public static final int star_big_on=0x7f020541;
    public static final int star_off=0x7f020542;
    public static final int star_on=0x7f020543;
    public static final int stat_notify_mms=0x7f020544;
    public static final int stat_notify_sms=0x7f020545;
    public static final int stat_notify_sms_failed=0x7f020546;
    public static final int stat_sys_download=0x7f020547;
    /**
     * Download animation frames anim0 to anim7 are consecutive, 0x7f020548 to 0x7f02054f.
     * stat_sys_download is directly before anim0 at 0x7f020547, so a loop starting from the base
     * id would pick up an extra, non-frame drawable.
     */
    public static final int stat_sys_download_anim0=0x7f020548;
    public static final int stat_sys_download_anim1=0x7f020549;
    public static final int stat_sys_download_anim2=0x7f02054a;
    public static final int stat_sys_download_anim3=0x7f02054b;
    public static final int stat_sys_download_anim4=0x7f02054c;
    public static final int stat_sys_download_anim5=0x7f02054d;
    public static final int stat_sys_download_anim6=0x7f02054e;
    public static final int stat_sys_download_anim7=0x7f02054f;
    public static final int stat_sys_no_sim=0x7f020550;
    public static final int stat_sys_phone_call_mms=0x7f020551;
    public static final int stat_sys_phone_call_ringing=0x7f020552;
    public static final int stat_sys_sim_full=0x7f020553;
    public static final int stat_sys_upload=0x7f020554;
    /**
     * Upload frames anim0 to anim7 are consecutive, 0x7f020555 to 0x7f02055c, with stat_sys_upload
     * one below. As with the download set, this adjacency is a side effect of name sorting and
     * shifts if any name in between is added.
     */
    public static final int stat_sys_upload_anim0=0x7f020555;
    public static final int stat_sys_upload_anim1=0x7f020556;
    public static final int stat_sys_upload_anim2=0x7f020557;
    public static final int stat_sys_upload_anim3=0x7f020558;
    public static final int stat_sys_upload_anim4=0x7f020559;
    public static final int stat_sys_upload_anim5=0x7f02055a;
    public static final int stat_sys_upload_anim6=0x7f02055b;
    public static final int stat_sys_upload_anim7=0x7f02055c;
    /**
     * stat_sys_upload_done is 0x7f0208f8, while stat_sys_upload_done_static, listed right after
     * it, is 0x7f02055d. The two ids are far apart despite the similar names.
     */
    public static final int stat_sys_upload_done=0x7f0208f8;
    public static final int stat_sys_upload_done_static=0x7f02055d;
    public static final int stat_sys_upload_success=0x7f02055e;
    public static final int statusbar_download_icon;
    public static final int store_back=0x7f020560;
    public static final int store_back_pressed=0x7f020561;
    public static final int store_banner_default;
    public static final int store_btn_back=0x7f020563;
    public static final int store_btn_download=0x7f020564;
    public static final int store_btn_download_manager=0x7f020565;
    public static final int store_btn_download_pressed=0x7f020566;
    public static final int store_btn_download_selector=0x7f020567;
    public static final int store_btn_install=0x7f020568;
    public static final int store_btn_install_pressed=0x7f020569;
    public static final int store_btn_install_selector=0x7f02056a;
    public static final int store_btn_pause_open=0x7f02056b;
    public static final int store_btn_pause_open_pressed=0x7f02056c;
    public static final int store_btn_pause_selector=0x7f02056d;
    public static final int store_download_icon=0x7f02056e;
    public static final int store_download_icon_pressed=0x7f02056f;
    public static final int store_game_tab;
    public static final int store_list_item_bg=0x7f020571;
    public static final int store_progressbar=0x7f020572;
    public static final int store_progressbar_bg=0x7f020573;
    public static final int store_tab_bg=0x7f020574;
    public static final int store_tab_cursor;
    public static final int store_top_bg=0x7f020576;
    public static final int switch_thumb_dark_off_point=0x7f020577;
    public static final int switch_thumb_dark_on_point=0x7f020578;
    public static final int switch_thumb_light_off_point=0x7f020579;
    public static final int switch_thumb_light_on_point=0x7f02057a;
    public static final int switch_widget_preview=0x7f02057b;
    public static final int sym_action_audiochat_holo_light=0x7f02057c;
    public static final int sym_action_videochat_holo_light=0x7f02057d;
    public static final int system_icon_synchro=0x7f02057e;
    public static final int system_icons_leadinout=0x7f02057f;
    public static final int tab_bar_bg=0x7f020580;
    public static final int tab_bar_bg_p;
    public static final int tab_focus=0x7f020582;
    public static final int tab_ic_add_attach=0x7f020583;
    public static final int tab_ic_add_attach_expand=0x7f020584;
    public static final int tab_ic_add_attach_pressed=0x7f020585;
    public static final int tab_ic_add_attach_pressed_expand=0x7f020586;
    public static final int tab_ic_attach_capture_picture=0x7f020587;
    public static final int tab_ic_attach_capture_video=0x7f020588;
    public static final int tab_ic_attach_expression=0x7f020589;
    public static final int tab_ic_attach_recorder=0x7f02058a;
    public static final int tab_ic_attach_slideshow=0x7f02058b;
    public static final int tab_ic_attach_subject=0x7f02058c;
    public static final int tab_ic_attach_template=0x7f02058d;
    public static final int tab_ic_attach_timingsms=0x7f02058e;
    public static final int tab_ic_attach_vcalendar=0x7f02058f;
    public static final int tab_ic_attach_vcard=0x7f020590;
    public static final int tab_ic_attach_video=0x7f020591;
    public static final int tab_ic_attach_voice=0x7f020592;
    public static final int tab_ic_mess_attach_location=0x7f020593;
    public static final int tab_ic_mess_contact=0x7f020594;
    public static final int tab_ic_mess_favor=0x7f020595;
    public static final int tab_ic_mess_pic=0x7f020596;
    public static final int tab_ic_mess_wish=0x7f020597;
    public static final int tab_ic_mess_wish_attach=0x7f020598;
    public static final int tab_ic_page_selected=0x7f020599;
    public static final int tab_ic_page_unselected=0x7f02059a;
    public static final int tab_ic_plugin_antidisturbance=0x7f02059b;
    public static final int tab_ic_timingsms_attach=0x7f02059c;
    public static final int tab_indicator_holo=0x7f02059d;
    public static final int tab_press=0x7f02059e;
    public static final int tab_select;
    public static final int tab_selected=0x7f0205a0;
    public static final int tab_selected_focused=0x7f0205a1;
    public static final int tab_selected_focused_holo=0x7f0205a2;
    public static final int tab_selected_holo=0x7f0205a3;
    public static final int tab_selected_pressed=0x7f0205a4;
    public static final int tab_selected_pressed_holo=0x7f0205a5;
    public static final int tab_unselected=0x7f0205a6;
    public static final int tab_unselected_focused=0x7f0205a7;
    public static final int tab_unselected_focused_holo=0x7f0205a8;
    public static final int tab_unselected_holo=0x7f0205a9;
    public static final int tab_unselected_pressed=0x7f0205aa;
    public static final int tab_unselected_pressed_holo=0x7f0205ab;
    public static final int tag_bg=0x7f0205ac;
    public static final int tag_bg_normal=0x7f0205ad;
    public static final int tag_bg_pressed=0x7f0205ae;
    public static final int tag_line=0x7f0205af;
    /**
     * This id is in the 0x7f0208xx range like the other out-of-sequence entries, so it cannot be
     * found by stepping from text_cursor_holo_dark.
     */
    public static final int text_color_red=0x7f0208f9;
    public static final int text_cursor_holo_dark=0x7f0205b0;
    public static final int text_cursor_holo_light=0x7f0205b1;
    public static final int textfield_default=0x7f0205b2;
    public static final int textfield_disabled=0x7f0205b3;
    public static final int textfield_disabled_selected=0x7f0205b4;
    public static final int textfield_search_default=0x7f0205b5;
    public static final int textfield_search_selected=0x7f0205b6;
    public static final int textfield_selected=0x7f0205b7;
    public static final int theme_actionbar_bg=0x7f0205b8;
    public static final int theme_detail_load_error=0x7f0205b9;
    public static final int theme_popup_buttom_bg;
    public static final int theme_popup_left_bg;
    public static final int theme_popup_left_top_bg;
    public static final int theme_popup_right_bg;
    public static final int theme_popup_right_top_bg;
    public static final int theme_popup_top_bg;
    public static final int theme_tab_background=0x7f0205c0;
    public static final int theme_tab_pressed=0x7f0205c1;
    public static final int theme_widget=0x7f0205c2;
    public static final int theme_widget_normal=0x7f0205c3;
    public static final int theme_widget_pressed=0x7f0205c4;
    public static final int theme_widget_preview=0x7f0205c5;
    public static final int thumbnail_addscreen_background;
    public static final int thumbnail_addscreen_background_normal=0x7f0205c7;
    public static final int thumbnail_addscreen_background_pressed=0x7f0205c8;
    public static final int timeline_bg=0x7f0205c9;
    public static final int tip=0x7f0205ca;
    public static final int tip_text=0x7f0205cb;
    public static final int toast_frame=0x7f0205cc;
    public static final int toast_view=0x7f0205cd;
    public static final int tolauncher;
    public static final int tolauncherstart;
    public static final int tpwidget_banner_back=0x7f0205d0;
    public static final int tpwidget_banner_front=0x7f0205d1;
    public static final int tpwidget_ic_location=0x7f0205d2;
    public static final int tpwidget_ic_refresh=0x7f0205d3;
    public static final int tpwidget_ic_weather_small_cloud;
    public static final int tpwidget_ic_weather_small_fog;
    public static final int tpwidget_ic_weather_small_grey;
    public static final int tpwidget_ic_weather_small_rain;
    public static final int tpwidget_ic_weather_small_sand;
    public static final int tpwidget_ic_weather_small_snow;
    public static final int tpwidget_ic_weather_small_sun;
    public static final int tpwidget_note_bg=0x7f0205db;
    public static final int tpwidget_weather_cloud;
    public static final int tpwidget_weather_fog;
    public static final int tpwidget_weather_grey;
    public static final int tpwidget_weather_night;
    public static final int tpwidget_weather_night_meteor_l;
    public static final int tpwidget_weather_night_meteor_m;
    public static final int tpwidget_weather_night_moon_light;
    public static final int tpwidget_weather_night_star_l;
    public static final int tpwidget_weather_night_star_m;
    public static final int tpwidget_weather_rain;
    public static final int tpwidget_weather_sand;
    public static final int tpwidget_weather_snow;
    public static final int tpwidget_weather_sun;
    public static final int tpwidget_weather_sun_light_a;
    public static final int tpwidget_weather_sun_light_b;
    public static final int tpwidget_weather_sun_star;
    public static final int trans;
    public static final int trashcan;
    public static final int trashcan_background=0x7f0205ed;
    public static final int trashcan_disable;
    public static final int trashcan_hover;
    public static final int unknown_source=0x7f0205f0;
    public static final int wallpaper_back_bg=0x7f0205f1;
    public static final int wallpaper_default_preview;
    public static final int wallpaper_detail_bg=0x7f0205f3;
    public static final int wallpaper_preview;
    public static final int wallpaper_refresh_btn_selector=0x7f0205f5;
    public static final int wallpaper_tab_background=0x7f0205f6;
    public static final int wallpaper_tab_listselector=0x7f0205f7;
    public static final int wallpaper_tab_normal=0x7f0205f8;
    public static final int wallpaper_tab_pressed=0x7f0205f9;
    public static final int wallpaper_title_bg=0x7f0205fa;
    public static final int wallpaper_title_button=0x7f0205fb;
    public static final int wallpaper_titlebar_back_btn_nomal=0x7f0205fc;
    public static final int weather_cloud_dark_0;
    public static final int weather_cloud_dark_1;
    public static final int weather_cloud_dark_2;
    public static final int weather_effect_bg;
    public static final int weather_transparent_widget_preview=0x7f020601;
    public static final int weather_widget_preview=0x7f020602;
    public static final int weatherwidget_btn=0x7f020603;
    public static final int weatherwidget_btn_normal=0x7f020604;
    public static final int weatherwidget_btn_pressed=0x7f020605;
    public static final int weatherwidget_line=0x7f020606;
    public static final int weatherwidget_searching=0x7f020607;
}
