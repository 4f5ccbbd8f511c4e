/*
 * Single-method callback that signals a layout pass has finished.
 */
package com.baidu.contacts.widget;

public interface LayoutCallback {
	void onLayoutDone();
}
