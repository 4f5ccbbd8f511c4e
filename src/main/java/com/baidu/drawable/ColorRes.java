/*
 * Maps color names to integer identifiers, all with the upper half 0x7f0a, declared in name order
 * as public static final fields. Only the two cld_action_menu_item_text fields are blank finals,
 * set in the static block when the class initializes and read at runtime. Every other field is a
 * compile-time constant that javac inlines into callers, so a new value there reaches a caller
 * only after that caller is recompiled.
 */
package com.baidu.drawable;

/**
 * Final with only static members; callers read its fields through the class name and it cannot be
 * subclassed.
 */
public final class ColorRes{
	public static final int action_tab_text_baidu_light = 0x7f0a010d;
	public static final int baidu_window_background = 0x7f0a0009;
	/**
	 * Blank final assigned 0x7f0a0027 in the static block, just before
	 * cld_action_menu_item_text_shadow_baidu_light at 0x7f0a0028; neither can label a switch case.
	 */
	public static final int cld_action_menu_item_text_baidu_light;
	public static final int cld_action_menu_item_text_shadow_baidu_light;
	/**
	 * cld_action_tab_text_baidu_light (0x7f0a010f) lies well above its neighbours in the
	 * 0x7f0a0029 to 0x7f0a002f run, as do cld_primary_text and cld_secondary_text at 0x7f0a0110
	 * and 0x7f0a0111; names sharing a prefix need not share a value range.
	 */
	public static final int cld_action_tab_text_baidu_light = 0x7f0a010f;
	public static final int cld_action_tab_text_selected_baidu_light = 0x7f0a0029;
	public static final int cld_action_tab_text_unselected_baidu_light = 0x7f0a002a;
	public static final int cld_baidu_blue_light = 0x7f0a002b;
	public static final int cld_bright_foreground_baidu_light = 0x7f0a002c;
	public static final int cld_bright_foreground_disabled_baidu_light = 0x7f0a002d;
	public static final int cld_dim_foreground_baidu_light = 0x7f0a002e;
	public static final int cld_dim_foreground_disabled_baidu_light = 0x7f0a002f;
	public static final int cld_primary_text_baidu_light = 0x7f0a0110;
	public static final int cld_secondary_text_baidu_light = 0x7f0a0111;
	public static final int content_mask = 0x7f0a0045;
	/**
	 * The primary_text_dark and primary_text_light fields occupy 0x7f0a0114 to 0x7f0a011b with one
	 * gap: no field in this class holds 0x7f0a0118, which falls between
	 * primary_text_dark_nodisable and primary_text_light.
	 */
	public static final int primary_text_dark = 0x7f0a0114;
	public static final int primary_text_dark_disable_only = 0x7f0a0115;
	public static final int primary_text_dark_focused = 0x7f0a0116;
	public static final int primary_text_dark_nodisable = 0x7f0a0117;
	public static final int primary_text_light = 0x7f0a0119;
	public static final int primary_text_light_disable_only = 0x7f0a011a;
	public static final int primary_text_light_nodisable = 0x7f0a011b;
	public static final int transparent = 0x7f0a00b0;
	public static final int yi_action_bar_title_shadow = 0x7f0a00c5;
	public static final int yi_action_tab_text_selected_baidu_light = 0x7f0a00c6;
	/**
	 * Each dark/light pair, such as yi_background_baidu_dark (0x7f0a00c7) and
	 * yi_background_baidu_light (0x7f0a00c8), sits one apart with dark first; the blue, green,
	 * orange and red pairs and the yi_bright_foreground pairs follow the same pattern.
	 */
	public static final int yi_background_baidu_dark = 0x7f0a00c7;
	public static final int yi_background_baidu_light = 0x7f0a00c8;
	public static final int yi_baidu_blue_bright = 0x7f0a00c9;
	public static final int yi_baidu_blue_dark = 0x7f0a00ca;
	public static final int yi_baidu_blue_light = 0x7f0a00cb;
	public static final int yi_baidu_green_dark = 0x7f0a00cc;
	public static final int yi_baidu_green_light = 0x7f0a00cd;
	public static final int yi_baidu_orange_dark = 0x7f0a00ce;
	public static final int yi_baidu_orange_light = 0x7f0a00cf;
	public static final int yi_baidu_purple = 0x7f0a00d0;
	public static final int yi_baidu_red_dark = 0x7f0a00d1;
	public static final int yi_baidu_red_light = 0x7f0a00d2;
	public static final int yi_blue_header_text_baidu_light = 0x7f0a00d3;
	public static final int yi_bright_foreground_baidu_dark = 0x7f0a00d4;
	public static final int yi_bright_foreground_baidu_light = 0x7f0a00d5;
	public static final int yi_bright_foreground_disabled_baidu_dark = 0x7f0a00d6;
	public static final int yi_bright_foreground_disabled_baidu_light = 0x7f0a00d7;
	public static final int yi_bright_foreground_inverse_baidu_dark = 0x7f0a00d8;
	public static final int yi_bright_foreground_inverse_baidu_light = 0x7f0a00d9;
	/**
	 * yi_btn_blue through yi_btn_red (0x7f0a011e to 0x7f0a0121) are separate from the yi_button
	 * fields below, which run from 0x7f0a00da to 0x7f0a00e8 as disable, normal and press triples
	 * for each colour.
	 */
	public static final int yi_btn_blue = 0x7f0a011e;
	public static final int yi_btn_default = 0x7f0a011f;
	public static final int yi_btn_green = 0x7f0a0120;
	public static final int yi_btn_red = 0x7f0a0121;
	public static final int yi_button_blue_disable = 0x7f0a00da;
	public static final int yi_button_blue_normal = 0x7f0a00db;
	public static final int yi_button_blue_press = 0x7f0a00dc;
	public static final int yi_button_default_disable = 0x7f0a00dd;
	public static final int yi_button_default_normal = 0x7f0a00de;
	public static final int yi_button_default_press = 0x7f0a00df;
	public static final int yi_button_green_disable = 0x7f0a00e0;
	public static final int yi_button_green_normal = 0x7f0a00e1;
	public static final int yi_button_green_press = 0x7f0a00e2;
	public static final int yi_button_list_disable = 0x7f0a00e3;
	public static final int yi_button_list_normal = 0x7f0a00e4;
	public static final int yi_button_list_press = 0x7f0a00e5;
	public static final int yi_button_red_disable = 0x7f0a00e6;
	public static final int yi_button_red_normal = 0x7f0a00e7;
	public static final int yi_button_red_press = 0x7f0a00e8;
	public static final int yi_dark_action_bar_title = 0x7f0a00e9;
	public static final int yi_dim_foreground_baidu_dark = 0x7f0a00ea;
	public static final int yi_dim_foreground_baidu_light = 0x7f0a00eb;
	public static final int yi_dim_foreground_disabled_baidu_dark = 0x7f0a00ec;
	public static final int yi_dim_foreground_disabled_baidu_light = 0x7f0a00ed;
	public static final int yi_dim_foreground_inverse_baidu_dark = 0x7f0a00ee;
	public static final int yi_dim_foreground_inverse_baidu_light = 0x7f0a00ef;
	public static final int yi_dim_foreground_inverse_disabled_baidu_dark = 0x7f0a00f0;
	public static final int yi_dim_foreground_inverse_disabled_baidu_light = 0x7f0a00f1;
	public static final int yi_dim_foreground_light = 0x7f0a00f2;
	public static final int yi_dim_foreground_light_disabled = 0x7f0a00f3;
	public static final int yi_dim_foreground_light_inverse = 0x7f0a00f4;
	public static final int yi_dim_foreground_light_inverse_disabled = 0x7f0a00f5;
	/**
	 * yi_edit_text_color_baidu_light, yi_edittext and yi_edittext_hint take 0x7f0a0122 to
	 * 0x7f0a0124, while the disable, hint and press variants take lower values from 0x7f0a00f6 to
	 * 0x7f0a00fb.
	 */
	public static final int yi_edit_text_color_baidu_light = 0x7f0a0122;
	public static final int yi_edittext = 0x7f0a0123;
	public static final int yi_edittext_disable = 0x7f0a00f6;
	public static final int yi_edittext_hint = 0x7f0a0124;
	public static final int yi_edittext_hint_disable = 0x7f0a00f7;
	public static final int yi_edittext_hint_normal = 0x7f0a00f8;
	public static final int yi_edittext_hint_press = 0x7f0a00f9;
	public static final int yi_edittext_normal = 0x7f0a00fa;
	public static final int yi_edittext_press = 0x7f0a00fb;
	public static final int yi_group_button_dialog_focused_baidu_dark = 0x7f0a00fc;
	public static final int yi_group_button_dialog_focused_baidu_light = 0x7f0a00fd;
	public static final int yi_group_button_dialog_pressed_baidu_dark = 0x7f0a00fe;
	public static final int yi_group_button_dialog_pressed_baidu_light = 0x7f0a00ff;
	public static final int yi_highlighted_text_baidu_dark = 0x7f0a0100;
	public static final int yi_highlighted_text_baidu_light = 0x7f0a0101;
	public static final int yi_hint_foreground_baidu_dark = 0x7f0a0102;
	public static final int yi_hint_foreground_baidu_light = 0x7f0a0103;
	public static final int yi_link_text_baidu_dark = 0x7f0a0104;
	public static final int yi_link_text_baidu_light = 0x7f0a0105;
	public static final int yi_list_item = 0x7f0a0125;
	public static final int yi_list_section_divider_text_light = 0x7f0a0106;
	/**
	 * The yi_primary_text, yi_secondary_text and yi_tertiary_text fields, together with
	 * yi_tab_indicator_text at 0x7f0a0137, take every value from 0x7f0a0126 to 0x7f0a0139 in name
	 * order. The yi_status_bar_event fields, declared among them, hold 0x7f0a0107 and 0x7f0a0108
	 * instead.
	 */
	public static final int yi_primary_text_baidu_dark = 0x7f0a0126;
	public static final int yi_primary_text_baidu_light = 0x7f0a0127;
	public static final int yi_primary_text_dark_disable_only = 0x7f0a0128;
	public static final int yi_primary_text_disable_only_baidu_dark = 0x7f0a0129;
	public static final int yi_primary_text_disable_only_baidu_light = 0x7f0a012a;
	public static final int yi_primary_text_light = 0x7f0a012b;
	public static final int yi_primary_text_light_disable_only = 0x7f0a012c;
	public static final int yi_primary_text_light_nodisable = 0x7f0a012d;
	public static final int yi_primary_text_list = 0x7f0a012e;
	public static final int yi_primary_text_nodisable_baidu_dark = 0x7f0a012f;
	public static final int yi_primary_text_nodisable_baidu_light = 0x7f0a0130;
	public static final int yi_secondary_text_baidu_dark = 0x7f0a0131;
	public static final int yi_secondary_text_baidu_light = 0x7f0a0132;
	public static final int yi_secondary_text_light = 0x7f0a0133;
	public static final int yi_secondary_text_list = 0x7f0a0134;
	public static final int yi_secondary_text_nodisable_baidu_dark = 0x7f0a0135;
	public static final int yi_secondary_text_nodisable_baidu_light = 0x7f0a0136;
	public static final int yi_status_bar_event_content = 0x7f0a0107;
	public static final int yi_status_bar_event_content_title = 0x7f0a0108;
	public static final int yi_tab_indicator_text = 0x7f0a0137;
	public static final int yi_tertiary_text_baidu_dark = 0x7f0a0138;
	public static final int yi_tertiary_text_baidu_light = 0x7f0a0139;
	/**
	 * yi_text_blue1 through yi_text_red1 run from 0x7f0a0109 to 0x7f0a010c, directly below
	 * action_tab_text_baidu_light at 0x7f0a010d, while yi_title_text_dark at 0x7f0a013a is the
	 * highest value in this class.
	 */
	public static final int yi_text_blue1 = 0x7f0a0109;
	public static final int yi_text_grey1 = 0x7f0a010a;
	public static final int yi_text_grey2 = 0x7f0a010b;
	public static final int yi_text_red1 = 0x7f0a010c;
	public static final int yi_title_text_dark = 0x7f0a013a;

	static {
		// Runs once at class initialization and gives each of the two blank finals its only
		// assignment; omitting either, or assigning one twice, fails compilation.
		cld_action_menu_item_text_baidu_light = 0x7f0a0027;
		cld_action_menu_item_text_shadow_baidu_light = 0x7f0a0028;
	}
}
