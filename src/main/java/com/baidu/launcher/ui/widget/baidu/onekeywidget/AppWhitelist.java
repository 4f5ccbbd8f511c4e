/*
 * A single static array of three package names; the class has no other state or logic.
 */
package com.baidu.launcher.ui.widget.baidu.onekeywidget;

/**
 * Packages the cleaner never lists or kills: the phone's own processes the device can't run
 * without.
 */
class AppWhitelist {
	static final String[] packages = {
			"android",
			"com.android.systemui",
			"com.android.phone",
	};
}
