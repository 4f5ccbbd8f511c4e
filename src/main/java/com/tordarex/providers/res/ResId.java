/*
 * View id constants as literal ints. As compile-time constants they are inlined at each use, so
 * callers must be rebuilt when a value changes.
 */
package com.tordarex.providers.res;

/**
 * R.id 中的资源 id。
 */
public final class ResId {
	public static final int insert_button= 2131558865;
    public static final int text = 2131558571;
    public static final int btn = 2131558494;
    public static final int text_view = 2131558495;
    public static final int delete = 2131558472;
    public static final int cancel = 2131558775;
    public static final int confirm = 2131558774;
}
