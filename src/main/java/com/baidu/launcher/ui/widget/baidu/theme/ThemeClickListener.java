/*
 * Handles the theme button: reports the click, opens a theme activity, and only then plays
 * Popupview's animation 2 for the dialog.
 */
package com.baidu.launcher.ui.widget.baidu.theme;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.baidu.launcher.ubc.UbcReport;
import com.baidu.launcher.thememanager.ui.BaiduThemeActivity;
import com.baidu.launcher.thememanager.util.ThemeUtils2;

/**
 * 主题 点击监听
 */
class ThemeClickListener implements View.OnClickListener {
	final Popupview popupView;
	final Dialog dialog;

	ThemeClickListener(Popupview popupView, Dialog dialog) {
		this.popupView = popupView;
		this.dialog = dialog;
	}

	// 点击事件
	@Override
	public void onClick(View v) {
		UbcReport.reportBaiduWidgetGlorifyTheme(popupView.context);

		// Only when both checks hold is the activity started by component name in the package
		// named com.baidu.thememanager.ui; otherwise the in-app BaiduThemeActivity class is used.
		if (ThemeUtils2.isRestricted(popupView.context)
				&& (ThemeUtils2.isNotSupported(popupView.context))) {
			Intent themeIntent = new Intent();
			themeIntent.setClassName("com.baidu.thememanager.ui",
					"com.baidu.thememanager.ui.BaiduThemeActivity");
			popupView.launchIntent(themeIntent, null);
		} else {
			Intent themeIntent = new Intent();
			themeIntent.setClass(popupView.context, BaiduThemeActivity.class);
			popupView.launchIntent(themeIntent, null);
		}
		popupView.playAnimation(2, dialog);
	}

}
