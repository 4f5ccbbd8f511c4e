/*
 * Maps dimension names to integer identifiers sharing the 0x7f0b upper half, one public static
 * final field each, in name order. Three fields are blank finals set in the static block and read
 * at runtime; the rest are compile-time constants that javac copies into callers.
 */
package com.baidu.drawable;

public final class DimenRes{
	public static final int action_bar_stacked_tab_max_width = 0x7f0b0004;
	public static final int action_bar_subtitle_top_margin = 0x7f0b0005;
	public static final int app_title_size = 0x7f0b0009;
	public static final int custom_menu_height = 0x7f0b0094;
	public static final int dialog_height = 0x7f0b00ae;
	/**
	 * Blank final given 0x7f0b00bf in the static block. With dropdownitem_text_padding_left
	 * (0x7f0b00c0) and the constant dropdownitem_text_padding_right (0x7f0b00c1) it forms a
	 * consecutive run, but only the right-padding field can label a switch case.
	 */
	public static final int dropdownitem_icon_width;
	public static final int dropdownitem_text_padding_left;
	public static final int dropdownitem_text_padding_right = 0x7f0b00c1;
	public static final int item_margin = 0x7f0b010e;
	public static final int keyguard_lockscreen_clock_font_size = 0x7f0b0113;
	public static final int notification_large_icon_width = 0x7f0b0133;
	public static final int password_keyboard_key_height_numeric = 0x7f0b0137;
	public static final int password_keyboard_verticalGap = 0x7f0b0138;
	public static final int preference_fragment_padding_side = 0x7f0b0165;
	public static final int preference_icon_minWidth = 0x7f0b0166;
	public static final int preference_item_padding_inner = 0x7f0b0167;
	public static final int preference_item_padding_side = 0x7f0b0168;
	public static final int preference_screen_header_padding_side = 0x7f0b0169;
	public static final int preference_widget_width = 0x7f0b016a;
	public static final int search_view_back_icon_width = 0x7f0b0184;
	/**
	 * Blank final given 0x7f0b0185 in the static block, between search_view_back_icon_width
	 * (0x7f0b0184) and search_view_text_min_width (0x7f0b0186).
	 */
	public static final int search_view_preferred_width;
	public static final int search_view_text_min_width = 0x7f0b0186;
	/**
	 * The yi_ fields take every value from 0x7f0b01c1 to 0x7f0b01d4 in name order, one per field;
	 * for example, yi_lockscreen_hotword1_padding is 0x7f0b01c6 and hotword7 is 0x7f0b01cc.
	 */
	public static final int yi_action_bar_default_height = 0x7f0b01c1;
	public static final int yi_alert_dialog_button_height = 0x7f0b01c2;
	public static final int yi_alert_dialog_title_height = 0x7f0b01c3;
	public static final int yi_floating_bar_divider_padding = 0x7f0b01c4;
	public static final int yi_list_item_header_height = 0x7f0b01c5;
	public static final int yi_lockscreen_hotword1_padding = 0x7f0b01c6;
	public static final int yi_lockscreen_hotword2_padding = 0x7f0b01c7;
	public static final int yi_lockscreen_hotword3_padding = 0x7f0b01c8;
	public static final int yi_lockscreen_hotword4_padding = 0x7f0b01c9;
	public static final int yi_lockscreen_hotword5_padding = 0x7f0b01ca;
	public static final int yi_lockscreen_hotword6_padding = 0x7f0b01cb;
	public static final int yi_lockscreen_hotword7_padding = 0x7f0b01cc;
	public static final int yi_lockscreen_password_height = 0x7f0b01cd;
	public static final int yi_lockscreen_password_top_padding = 0x7f0b01ce;
	public static final int yi_lockscreen_pattern_top_margin = 0x7f0b01cf;
	public static final int yi_lockscreen_pin_top_padding = 0x7f0b01d0;
	public static final int yi_lockscreen_unlockwidget_margintop = 0x7f0b01d1;
	public static final int yi_lockscreen_voiceprint_height = 0x7f0b01d2;
	public static final int yi_magnifier_range_padding = 0x7f0b01d3;
	public static final int yi_preference_item_padding_side = 0x7f0b01d4;

	static {
		// Assigns each of the three blank finals exactly once when the class initializes;
		// compilation fails if one is left out or set twice.
		dropdownitem_icon_width = 0x7f0b00bf;
		dropdownitem_text_padding_left = 0x7f0b00c0;
		search_view_preferred_width = 0x7f0b0185;
	}
}
