/*
 * Declares a single start notification, onStart, for implementers to receive.
 */
package com.baidu.launcher.thememanager.util;

public interface Callback {
	public void onStart();
}
