package com.baidu.launcher;

/**
 * Excerpt of the generated resource class: this part declares drawable resource
 * identifiers, mostly the yi_ic_* icons and yi_* indicator, list, progress and rating images.
 */
public final class R$drawable {
	/**
	 * Each value is an Android resource ID: the top byte 0x7f is the application package, the next
	 * byte 0x02 is the drawable type, and the low 16 bits are the entry index, so 0x7f020741 is
	 * entry 0x0741 of this type. These are compile-time constants that javac inlines into every
	 * class that reads them, so a new value only reaches callers when they are recompiled too.
	 */
	public static final int yi_ic_ab_back_baidu_light = 0x7f020741;
	/**
	 * The cab_done set comes as a base name plus _dark and _light variants, and each variant has
	 * its own ID. Code that picks a variant by theme has to name the right constant, because the
	 * IDs carry no link to each other.
	 */
	public static final int yi_ic_cab_done_baidu = 0x7f020742;
	public static final int yi_ic_cab_done_baidu_dark = 0x7f020743;
	public static final int yi_ic_cab_done_baidu_light = 0x7f020744;
	public static final int yi_ic_clear_baidu_dark = 0x7f020745;
	public static final int yi_ic_clear_baidu_light = 0x7f020746;
	public static final int yi_ic_clear_search_api_baidu_light = 0x7f020747;
	public static final int yi_ic_clear_search_api_disabled_baidu_light = 0x7f020748;
	public static final int yi_ic_commit_search_api_baidu_light = 0x7f020749;
	public static final int yi_ic_dialog_alert_baidu_dark = 0x7f02074a;
	public static final int yi_ic_dialog_alert_baidu_light = 0x7f02074b;
	/**
	 * The element icons follow a disable, normal, pressed naming pattern, often doubled with a
	 * _light form. A state list normally refers to each state by ID, so removing one state here
	 * breaks any reference to that constant.
	 */
	public static final int yi_ic_element_arrow_down_disable = 0x7f02074c;
	public static final int yi_ic_element_arrow_down_disable_light = 0x7f02074d;
	public static final int yi_ic_element_arrow_down_normal = 0x7f02074e;
	public static final int yi_ic_element_arrow_down_normal_light = 0x7f02074f;
	public static final int yi_ic_element_arrow_down_pressed = 0x7f020750;
	public static final int yi_ic_element_arrow_down_pressed_light = 0x7f020751;
	/**
	 * The arrow_indicator and arrow_right sets have no _light variants, unlike arrow_down above.
	 */
	public static final int yi_ic_element_arrow_indicator_disable = 0x7f020752;
	public static final int yi_ic_element_arrow_indicator_normal = 0x7f020753;
	public static final int yi_ic_element_arrow_indicator_pressed = 0x7f020754;
	public static final int yi_ic_element_arrow_right_disable = 0x7f020755;
	public static final int yi_ic_element_arrow_right_normal = 0x7f020756;
	public static final int yi_ic_element_arrow_right_pressed = 0x7f020757;
	public static final int yi_ic_element_btn_blue_normal = 0x7f020758;
	public static final int yi_ic_element_btn_blue_normal_disable = 0x7f020759;
	public static final int yi_ic_element_btn_blue_pressed = 0x7f02075a;
	public static final int yi_ic_element_btn_green_normal = 0x7f02075b;
	public static final int yi_ic_element_btn_green_normal_disable = 0x7f02075c;
	public static final int yi_ic_element_btn_green_pressed = 0x7f02075d;
	public static final int yi_ic_element_btn_red_normal = 0x7f02075e;
	public static final int yi_ic_element_btn_red_normal_disable = 0x7f02075f;
	public static final int yi_ic_element_btn_red_pressed = 0x7f020760;
	public static final int yi_ic_element_btn_white_normal = 0x7f020761;
	public static final int yi_ic_element_btn_white_normal_disable = 0x7f020762;
	public static final int yi_ic_element_btn_white_normal_disable_light = 0x7f020763;
	public static final int yi_ic_element_btn_white_normal_light = 0x7f020764;
	public static final int yi_ic_element_btn_white_pressed = 0x7f020765;
	public static final int yi_ic_element_btn_white_pressed_light = 0x7f020766;
	public static final int yi_ic_element_cancel_black_disable = 0x7f020767;
	public static final int yi_ic_element_cancel_black_disable_light = 0x7f020768;
	public static final int yi_ic_element_cancel_black_normal = 0x7f020769;
	public static final int yi_ic_element_cancel_black_normal_light = 0x7f02076a;
	public static final int yi_ic_element_cancel_black_pressed = 0x7f02076b;
	public static final int yi_ic_element_cancel_black_pressed_light = 0x7f02076c;
	/**
	 * Checkbox and radio button images pair an active and a normal state, each with a _disable
	 * form, giving four IDs per control.
	 */
	public static final int yi_ic_element_checkbox_active = 0x7f02076d;
	public static final int yi_ic_element_checkbox_active_disable = 0x7f02076e;
	public static final int yi_ic_element_checkbox_normal = 0x7f02076f;
	public static final int yi_ic_element_checkbox_normal_disable = 0x7f020770;
	public static final int yi_ic_element_download_disable = 0x7f020771;
	public static final int yi_ic_element_download_disable_light = 0x7f020772;
	public static final int yi_ic_element_download_normal = 0x7f020773;
	public static final int yi_ic_element_download_normal_light = 0x7f020774;
	public static final int yi_ic_element_download_pressed = 0x7f020775;
	public static final int yi_ic_element_download_pressed_light = 0x7f020776;
	public static final int yi_ic_element_function_bar_background = 0x7f020777;
	public static final int yi_ic_element_grey_header = 0x7f020778;
	/**
	 * The groupview item images are split by position (bottom, middle, single, top), each with
	 * normal and pressed states. That is eight consecutive IDs, 0x7f020779 through 0x7f020780.
	 */
	public static final int yi_ic_element_groupview_item_bottom_normal = 0x7f020779;
	public static final int yi_ic_element_groupview_item_bottom_pressed = 0x7f02077a;
	public static final int yi_ic_element_groupview_item_middle_normal = 0x7f02077b;
	public static final int yi_ic_element_groupview_item_middle_pressed = 0x7f02077c;
	public static final int yi_ic_element_groupview_item_single_normal = 0x7f02077d;
	public static final int yi_ic_element_groupview_item_single_pressed = 0x7f02077e;
	public static final int yi_ic_element_groupview_item_top_normal = 0x7f02077f;
	public static final int yi_ic_element_groupview_item_top_pressed = 0x7f020780;
	public static final int yi_ic_element_indicator_draft = 0x7f020781;
	public static final int yi_ic_element_indicator_info = 0x7f020782;
	public static final int yi_ic_element_indicator_new = 0x7f020783;
	public static final int yi_ic_element_indicator_noti = 0x7f020784;
	public static final int yi_ic_element_info_disable = 0x7f020785;
	public static final int yi_ic_element_info_disable_light = 0x7f020786;
	public static final int yi_ic_element_info_normal = 0x7f020787;
	public static final int yi_ic_element_info_normal_light = 0x7f020788;
	public static final int yi_ic_element_info_pressed = 0x7f020789;
	public static final int yi_ic_element_info_pressed_light = 0x7f02078a;
	public static final int yi_ic_element_layer_disable = 0x7f02078b;
	public static final int yi_ic_element_layer_disable_light = 0x7f02078c;
	public static final int yi_ic_element_layer_normal = 0x7f02078d;
	public static final int yi_ic_element_layer_normal_light = 0x7f02078e;
	public static final int yi_ic_element_layer_pressed = 0x7f02078f;
	public static final int yi_ic_element_layer_pressed_light = 0x7f020790;
	public static final int yi_ic_element_list_btn_add_green_disable = 0x7f020791;
	public static final int yi_ic_element_list_btn_add_green_disable_light = 0x7f020792;
	public static final int yi_ic_element_list_btn_add_green_normal = 0x7f020793;
	public static final int yi_ic_element_list_btn_add_green_normal_light = 0x7f020794;
	public static final int yi_ic_element_list_btn_add_green_pressed = 0x7f020795;
	public static final int yi_ic_element_list_btn_add_green_pressed_light = 0x7f020796;
	public static final int yi_ic_element_list_btn_del_red_disable = 0x7f020797;
	public static final int yi_ic_element_list_btn_del_red_disable_light = 0x7f020798;
	public static final int yi_ic_element_list_btn_del_red_normal = 0x7f020799;
	public static final int yi_ic_element_list_btn_del_red_normal_light = 0x7f02079a;
	public static final int yi_ic_element_list_btn_del_red_pressed = 0x7f02079b;
	public static final int yi_ic_element_list_btn_del_red_pressed_light = 0x7f02079c;
	public static final int yi_ic_element_list_btn_green_normal = 0x7f02079d;
	public static final int yi_ic_element_list_btn_green_normal_disable = 0x7f02079e;
	public static final int yi_ic_element_list_btn_green_pressed = 0x7f02079f;
	public static final int yi_ic_element_list_btn_red_normal = 0x7f0207a0;
	public static final int yi_ic_element_list_btn_red_normal_disable = 0x7f0207a1;
	public static final int yi_ic_element_list_btn_red_pressed = 0x7f0207a2;
	public static final int yi_ic_element_list_btn_white_normal = 0x7f0207a3;
	public static final int yi_ic_element_list_btn_white_normal_disable = 0x7f0207a4;
	public static final int yi_ic_element_list_btn_white_pressed = 0x7f0207a5;
	public static final int yi_ic_element_noti_disable = 0x7f0207a6;
	public static final int yi_ic_element_noti_normal = 0x7f0207a7;
	public static final int yi_ic_element_noti_pressed = 0x7f0207a8;
	public static final int yi_ic_element_pause_disable = 0x7f0207a9;
	public static final int yi_ic_element_pause_normal = 0x7f0207aa;
	public static final int yi_ic_element_pause_pressed = 0x7f0207ab;
	public static final int yi_ic_element_play_disable = 0x7f0207ac;
	public static final int yi_ic_element_play_normal = 0x7f0207ad;
	public static final int yi_ic_element_play_pressed = 0x7f0207ae;
	public static final int yi_ic_element_plus_disable = 0x7f0207af;
	public static final int yi_ic_element_plus_normal = 0x7f0207b0;
	public static final int yi_ic_element_plus_pressed = 0x7f0207b1;
	public static final int yi_ic_element_popup_menu_background = 0x7f0207b2;
	public static final int yi_ic_element_radiobtn_active = 0x7f0207b3;
	public static final int yi_ic_element_radiobtn_active_disable = 0x7f0207b4;
	public static final int yi_ic_element_radiobtn_normal = 0x7f0207b5;
	public static final int yi_ic_element_radiobtn_normal_disable = 0x7f0207b6;
	public static final int yi_ic_element_search_btn_white_disable = 0x7f0207b7;
	public static final int yi_ic_element_search_btn_white_normal = 0x7f0207b8;
	public static final int yi_ic_element_search_btn_white_pressed = 0x7f0207b9;
	public static final int yi_ic_element_sub_btn_white_normal = 0x7f0207ba;
	public static final int yi_ic_element_sub_btn_white_normal_disable = 0x7f0207bb;
	public static final int yi_ic_element_sub_btn_white_pressed = 0x7f0207bc;
	public static final int yi_ic_element_switcher_bar_background_blue = 0x7f0207bd;
	public static final int yi_ic_element_switcher_bar_background_grey = 0x7f0207be;
	public static final int yi_ic_element_switcher_slider = 0x7f0207bf;
	/**
	 * The "backgroud" spelling is part of the resource name, so it must be written exactly this
	 * way wherever the constant is used.
	 */
	public static final int yi_ic_element_tab_bar_backgroud = 0x7f0207c0;
	public static final int yi_ic_element_tab_bar_highlighted_left = 0x7f0207c1;
	public static final int yi_ic_element_tab_bar_highlighted_middle = 0x7f0207c2;
	public static final int yi_ic_element_tab_bar_highlighted_right = 0x7f0207c3;
	public static final int yi_ic_element_text_area = 0x7f0207c4;
	public static final int yi_ic_element_text_area_cancel_normal = 0x7f0207c5;
	public static final int yi_ic_element_text_area_cancel_pressed = 0x7f0207c6;
	public static final int yi_ic_element_text_area_disable = 0x7f0207c7;
	public static final int yi_ic_element_text_area_magnifier = 0x7f0207c8;
	public static final int yi_ic_element_text_area_magnifier_online = 0x7f0207c9;
	public static final int yi_ic_element_text_area_single_line = 0x7f0207ca;
	public static final int yi_ic_element_text_area_single_line_disable = 0x7f0207cb;
	public static final int yi_ic_element_text_area_with_shadow = 0x7f0207cc;
	public static final int yi_ic_element_text_area_with_shadow_disable = 0x7f0207cd;
	public static final int yi_ic_element_title_tab_bar_backgroud = 0x7f0207ce;
	public static final int yi_ic_element_title_tab_bar_highlighted_left = 0x7f0207cf;
	public static final int yi_ic_element_title_tab_bar_highlighted_middle = 0x7f0207d0;
	public static final int yi_ic_element_title_tab_bar_highlighted_right = 0x7f0207d1;
	public static final int yi_ic_element_update_disable = 0x7f0207d2;
	public static final int yi_ic_element_update_disable_light = 0x7f0207d3;
	public static final int yi_ic_element_update_normal = 0x7f0207d4;
	public static final int yi_ic_element_update_normal_light = 0x7f0207d5;
	public static final int yi_ic_element_update_pressed = 0x7f0207d6;
	public static final int yi_ic_element_update_pressed_light = 0x7f0207d7;
	public static final int yi_ic_go_search_api_baidu_light = 0x7f0207d8;
	public static final int yi_ic_menu_cancel_baidu = 0x7f0207d9;
	public static final int yi_ic_menu_cancel_disable_baidu = 0x7f0207da;
	public static final int yi_ic_menu_cancel_normal_baidu = 0x7f0207db;
	public static final int yi_ic_menu_copy_baidu_dark = 0x7f0207dc;
	public static final int yi_ic_menu_cut_baidu_dark = 0x7f0207dd;
	public static final int yi_ic_menu_done_baidu = 0x7f0207de;
	public static final int yi_ic_menu_done_disable_baidu = 0x7f0207df;
	public static final int yi_ic_menu_done_normal_baidu = 0x7f0207e0;
	public static final int yi_ic_menu_find_baidu_dark = 0x7f0207e1;
	public static final int yi_ic_menu_more = 0x7f0207e2;
	public static final int yi_ic_menu_moreoverflow_baidu_light = 0x7f0207e3;
	public static final int yi_ic_menu_moreoverflow_normal_baidu_light = 0x7f0207e4;
	public static final int yi_ic_menu_paste_baidu_dark = 0x7f0207e5;
	public static final int yi_ic_menu_search_baidu_dark = 0x7f0207e6;
	public static final int yi_ic_menu_selectall_baidu_dark = 0x7f0207e7;
	public static final int yi_ic_menu_share_baidu_dark = 0x7f0207e8;
	public static final int yi_ic_search = 0x7f0207e9;
	public static final int yi_ic_search_api_baidu_light = 0x7f0207ea;
	/**
	 * The "1" suffix marks a separate resource with its own ID, 0x7f0207ec, next to 0x7f0207eb. It
	 * is not an alias of the unsuffixed name.
	 */
	public static final int yi_ic_titlebar_btn_left_disable = 0x7f0207eb;
	public static final int yi_ic_titlebar_btn_left_disable1 = 0x7f0207ec;
	public static final int yi_ic_titlebar_btn_left_normal = 0x7f0207ed;
	public static final int yi_ic_titlebar_btn_left_normal1 = 0x7f0207ee;
	public static final int yi_ic_titlebar_btn_left_pressed = 0x7f0207ef;
	public static final int yi_ic_titlebar_btn_left_pressed1 = 0x7f0207f0;
	public static final int yi_ic_voice_search_api_baidu_light = 0x7f0207f1;
	public static final int yi_ic_yellow_pages_holo_light = 0x7f0207f2;
	public static final int yi_indicator_arrow_down = 0x7f0207f3;
	public static final int yi_indicator_arrow_down_light = 0x7f0207f4;
	public static final int yi_indicator_arrow_right = 0x7f0207f5;
	public static final int yi_indicator_arrow_right_small = 0x7f0207f6;
	public static final int yi_indicator_black_cancel = 0x7f0207f7;
	public static final int yi_indicator_black_cancel_light = 0x7f0207f8;
	public static final int yi_indicator_download = 0x7f0207f9;
	public static final int yi_indicator_download_light = 0x7f0207fa;
	public static final int yi_indicator_info = 0x7f0207fb;
	public static final int yi_indicator_info_light = 0x7f0207fc;
	public static final int yi_indicator_layer = 0x7f0207fd;
	public static final int yi_indicator_layer_light = 0x7f0207fe;
	public static final int yi_indicator_noti = 0x7f0207ff;
	public static final int yi_indicator_pause = 0x7f020800;
	public static final int yi_indicator_play = 0x7f020801;
	public static final int yi_indicator_plus = 0x7f020802;
	public static final int yi_indicator_update = 0x7f020803;
	public static final int yi_indicator_update_light = 0x7f020804;
	/**
	 * This ID, 0x7f0208fd, breaks the otherwise rising sequence: the entries on either side are
	 * 0x7f020804 and 0x7f020805. IDs are not ordered by name, so nothing may assume that a
	 * constant's position in this file tells its value or its neighbour's value.
	 */
	public static final int yi_input_method_fullscreen_background_baidu = 0x7f0208fd;
	/**
	 * Numbering picks up again at 0x7f020805, straight after yi_indicator_update_light at
	 * 0x7f020804.
	 */
	public static final int yi_item_background_baidu_dark = 0x7f020805;
	public static final int yi_item_background_baidu_light = 0x7f020806;
	public static final int yi_list_activated_baidu = 0x7f020807;
	public static final int yi_list_bottom_longpressed_baidu = 0x7f020808;
	public static final int yi_list_bottom_longpressed_baidu_light = 0x7f020809;
	public static final int yi_list_bottom_pressed_baidu_light = 0x7f02080a;
	public static final int yi_list_divider_baidu_dark = 0x7f02080b;
	public static final int yi_list_divider_baidu_light = 0x7f02080c;
	public static final int yi_list_focused_baidu = 0x7f02080d;
	public static final int yi_list_focused_baidu_light = 0x7f02080e;
	public static final int yi_list_longpressed_baidu = 0x7f02080f;
	public static final int yi_list_longpressed_baidu_light = 0x7f020810;
	public static final int yi_list_pressed_baidu_dark = 0x7f020811;
	public static final int yi_list_pressed_baidu_light = 0x7f020812;
	public static final int yi_list_section_divider_baidu_dark = 0x7f020813;
	public static final int yi_list_section_divider_baidu_light = 0x7f020814;
	public static final int yi_list_selector_background = 0x7f020815;
	public static final int yi_list_selector_background_disabled = 0x7f020816;
	public static final int yi_list_selector_background_focus = 0x7f020817;
	public static final int yi_list_selector_background_pressed = 0x7f020818;
	public static final int yi_list_selector_background_transition_baidu_dark = 0x7f020819;
	public static final int yi_list_selector_background_transition_baidu_light = 0x7f02081a;
	public static final int yi_list_selector_baidu_dark = 0x7f02081b;
	public static final int yi_list_selector_baidu_light = 0x7f02081c;
	public static final int yi_list_single_longpressed_baidu = 0x7f02081d;
	public static final int yi_list_single_longpressed_baidu_light = 0x7f02081e;
	public static final int yi_list_single_pressed_baidu_light = 0x7f02081f;
	public static final int yi_list_top_longpressed_baidu = 0x7f020820;
	public static final int yi_list_top_longpressed_baidu_light = 0x7f020821;
	public static final int yi_list_top_pressed_baidu_light = 0x7f020822;
	public static final int yi_menu_dropdown_panel_baidu_dark = 0x7f020823;
	public static final int yi_menu_dropdown_panel_baidu_light = 0x7f020824;
	public static final int yi_menu_dropdown_panel_baidu_light_up = 0x7f020825;
	public static final int yi_menu_hardkey_panel_baidu_dark = 0x7f020826;
	public static final int yi_menu_hardkey_panel_baidu_light = 0x7f020827;
	/**
	 * Left, middle and right backgrounds are three separate IDs. A caller assembling a picker
	 * needs all three.
	 */
	public static final int yi_number_picker_bg_left = 0x7f020828;
	public static final int yi_number_picker_bg_middle = 0x7f020829;
	public static final int yi_number_picker_bg_right = 0x7f02082a;
	public static final int yi_numberpicker_selection_divider = 0x7f02082b;
	public static final int yi_popup_inline_error_above_baidu_dark = 0x7f02082c;
	public static final int yi_popup_inline_error_above_baidu_light = 0x7f02082d;
	public static final int yi_popup_inline_error_baidu_dark = 0x7f02082e;
	public static final int yi_popup_inline_error_baidu_light = 0x7f02082f;
	public static final int yi_progress_bg_baidu_dark = 0x7f020830;
	public static final int yi_progress_bg_baidu_light = 0x7f020831;
	public static final int yi_progress_horizontal_baidu_dark = 0x7f020832;
	public static final int yi_progress_horizontal_baidu_light = 0x7f020833;
	/**
	 * This is the only indeterminate horizontal progress image here, with no _dark or _light
	 * split.
	 */
	public static final int yi_progress_indeterminate_horizontal_baidu = 0x7f020834;
	public static final int yi_progress_large_baidu_dark = 0x7f020835;
	public static final int yi_progress_large_baidu_light = 0x7f020836;
	public static final int yi_progress_large_blue = 0x7f020837;
	public static final int yi_progress_large_white = 0x7f020838;
	public static final int yi_progress_medium_baidu_dark = 0x7f020839;
	public static final int yi_progress_medium_baidu_light = 0x7f02083a;
	public static final int yi_progress_medium_blue = 0x7f02083b;
	public static final int yi_progress_primary_baidu_dark = 0x7f02083c;
	public static final int yi_progress_primary_baidu_light = 0x7f02083d;
	public static final int yi_progress_secondary_baidu_dark = 0x7f02083e;
	public static final int yi_progress_secondary_baidu_light = 0x7f02083f;
	public static final int yi_progress_small_baidu_dark = 0x7f020840;
	public static final int yi_progress_small_baidu_light = 0x7f020841;
	/**
	 * Eight numbered indeterminate progress frames take consecutive IDs, 0x7f020842 to 0x7f020849.
	 * Adding or removing a frame resource can renumber these and the entries after them on the
	 * next build, which is another reason callers must use the names and not literal values.
	 */
	public static final int yi_progressbar_indeterminate_baidu1 = 0x7f020842;
	public static final int yi_progressbar_indeterminate_baidu2 = 0x7f020843;
	public static final int yi_progressbar_indeterminate_baidu3 = 0x7f020844;
	public static final int yi_progressbar_indeterminate_baidu4 = 0x7f020845;
	public static final int yi_progressbar_indeterminate_baidu5 = 0x7f020846;
	public static final int yi_progressbar_indeterminate_baidu6 = 0x7f020847;
	public static final int yi_progressbar_indeterminate_baidu7 = 0x7f020848;
	public static final int yi_progressbar_indeterminate_baidu8 = 0x7f020849;
	/**
	 * Star images vary by size (big, small), fill (half, off, on) and theme (dark, light), which
	 * gives twelve IDs from 0x7f02084a to 0x7f020855.
	 */
	public static final int yi_rate_star_big_half_baidu_dark = 0x7f02084a;
	public static final int yi_rate_star_big_half_baidu_light = 0x7f02084b;
	public static final int yi_rate_star_big_off_baidu_dark = 0x7f02084c;
	public static final int yi_rate_star_big_off_baidu_light = 0x7f02084d;
	public static final int yi_rate_star_big_on_baidu_dark = 0x7f02084e;
	public static final int yi_rate_star_big_on_baidu_light = 0x7f02084f;
	public static final int yi_rate_star_small_half_baidu_dark = 0x7f020850;
	public static final int yi_rate_star_small_half_baidu_light = 0x7f020851;
	public static final int yi_rate_star_small_off_baidu_dark = 0x7f020852;
	public static final int yi_rate_star_small_off_baidu_light = 0x7f020853;
	public static final int yi_rate_star_small_on_baidu_dark = 0x7f020854;
	public static final int yi_rate_star_small_on_baidu_light = 0x7f020855;
	public static final int yi_ratingbar_baidu_dark = 0x7f020856;
	public static final int yi_ratingbar_baidu_light = 0x7f020857;
	public static final int yi_ratingbar_full_baidu_dark = 0x7f020858;
	public static final int yi_ratingbar_full_baidu_light = 0x7f020859;
	public static final int yi_ratingbar_full_empty_baidu_dark = 0x7f02085a;
	public static final int yi_ratingbar_full_empty_baidu_light = 0x7f02085b;
	public static final int yi_ratingbar_full_filled_baidu_dark = 0x7f02085c;
	public static final int yi_ratingbar_full_filled_baidu_light = 0x7f02085d;
	public static final int yi_ratingbar_small_baidu_dark = 0x7f02085e;
	public static final int yi_ratingbar_small_baidu_light = 0x7f02085f;
	/**
	 * Like the input method background, the two screen backgrounds sit at the high end, 0x7f0208fe
	 * and 0x7f0208ff, rather than in name order. The next entry drops back to 0x7f020860.
	 */
	public static final int yi_screen_background_baidu_dark = 0x7f0208fe;
	public static final int yi_screen_background_baidu_light = 0x7f0208ff;
	public static final int yi_scrollbar_handle_baidu_dark = 0x7f020860;
	public static final int yi_scrollbar_handle_baidu_light = 0x7f020861;
	public static final int yi_scrubber_control_disabled_baidu = 0x7f020862;
	public static final int yi_scrubber_control_focused_baidu = 0x7f020863;
	public static final int yi_scrubber_control_normal_baidu = 0x7f020864;
	public static final int yi_scrubber_control_pressed_baidu = 0x7f020865;
	/**
	 * The scrubber control comes as four state images (disabled, focused, normal, pressed) plus a
	 * separate selector ID, each numbered on its own.
	 */
	public static final int yi_scrubber_control_selector_baidu = 0x7f020866;
	public static final int yi_scrubber_primary_baidu = 0x7f020867;
	public static final int yi_scrubber_progress_horizontal_baidu_dark = 0x7f020868;
	public static final int yi_scrubber_progress_horizontal_baidu_light = 0x7f020869;
	public static final int yi_scrubber_secondary_baidu = 0x7f02086a;
	public static final int yi_scrubber_track_baidu_dark = 0x7f02086b;
	public static final int yi_scrubber_track_baidu_light = 0x7f02086c;
	public static final int yi_searchedittext_magnifier = 0x7f02086d;
	/**
	 * The spinner names carry a size and a layer (inner, outer) as well as a theme.
	 */
	public static final int yi_spinner_16_inner_dark_baidu = 0x7f02086e;
	public static final int yi_spinner_16_inner_light_baidu = 0x7f02086f;
	public static final int yi_spinner_16_outer_dark_baidu = 0x7f020870;
}
