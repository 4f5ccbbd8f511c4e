/*
 * Dimension resource ids as literal constants; a changed value needs callers rebuilt.
 */
package com.tordarex.providers.res;

/**
 * R.dimen 中的资源 id。
 */
public final class ResDimen {
	public static final int head_crop_left_margin = 2131427557;
	
	public static final int head_crop_top_margin = 2131427558;
	
	public static final int custom_menu_height = 2131427476;
}
