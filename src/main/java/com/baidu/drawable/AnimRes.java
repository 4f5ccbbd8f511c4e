/*
 * Holds integer identifiers for animation and interpolator entries as public static final fields,
 * all sharing the 0x7f05 upper half and read through the class name. Most fields are constant
 * expressions, which javac copies into each caller at compile time, so a changed value reaches a
 * caller only once that caller is recompiled. The five search-view and top-view entries are blank
 * finals set in the static block, so callers read them at runtime after this class initializes.
 */
package com.baidu.drawable;

public final class AnimRes{
	public static final int activity_close_enter = 0x7f050000;
	public static final int activity_close_enter_new = 0x7f050001;
	public static final int activity_close_exit = 0x7f050002;
	public static final int activity_close_exit_new = 0x7f050003;
	public static final int activity_open_enter = 0x7f050004;
	public static final int activity_open_enter_new = 0x7f050005;
	public static final int activity_open_exit = 0x7f050006;
	public static final int activity_open_exit_new = 0x7f050007;
	/**
	 * Blank final, assigned once in the static block below; it is not a constant expression, so it
	 * cannot serve as a switch case label.
	 */
	public static final int cld_search_view_back_icon_left_in;
	public static final int cld_search_view_back_icon_left_out;
	public static final int cld_search_view_close_button_show;
	public static final int cld_view_top_in;
	public static final int cld_view_top_out;
	public static final int decelerate_custom = 0x7f050010;
	public static final int halfcycle_interpolator = 0x7f05001c;
	public static final int hold = 0x7f05001d;
	public static final int slide_down_down = 0x7f050030;
	public static final int slide_down_up = 0x7f050031;
	public static final int slide_up_down = 0x7f050036;
	public static final int slide_up_up = 0x7f050037;
	public static final int task_open_enter = 0x7f050038;
	public static final int yi_popup_menu_enter = 0x7f05003b;
	public static final int yi_popup_menu_exit = 0x7f05003c;
	public static final int yi_popup_submenu_enter = 0x7f05003d;
	public static final int yi_popup_submenu_exit = 0x7f05003e;

	static {
		cld_search_view_back_icon_left_in = 0x7f05000a;
		cld_search_view_back_icon_left_out = 0x7f05000b;
		cld_search_view_close_button_show = 0x7f05000c;
		cld_view_top_in = 0x7f05000d;
		cld_view_top_out = 0x7f05000e;
	}
}
