/*
 * Callback that hands over a BaseDualSimButtonLayout once it is ready.
 */
package com.baidu.contacts.widget;

public interface ButtonLayoutCallback {
	void onLayoutReady(BaseDualSimButtonLayout callback);
}
