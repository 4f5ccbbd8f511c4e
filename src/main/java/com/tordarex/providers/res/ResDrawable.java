/*
 * Drawable resource ids as literal constants; a changed value needs callers rebuilt.
 */
package com.tordarex.providers.res;

/**
 * R.drawable 中的资源 id。
 */
public final class ResDrawable {
	public static final int ic_contact_picture = 2130838285;
	
	public static final int yi_ic_yellow_pages_holo_light = 2130839538;

    public static final int app_icon = 2130837543;
}
