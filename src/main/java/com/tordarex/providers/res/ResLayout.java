/*
 * Layout resource ids as literal constants; a changed value needs callers rebuilt.
 */
package com.tordarex.providers.res;

/**
 * R.layout 中的资源 id。
 */
public final class ResLayout {
	public static final int contact_dump_activity= 2130968675;
	
	public static final int demo_activity = 2130968715;
	
	public static final int activity_main = 2130968582;
}
