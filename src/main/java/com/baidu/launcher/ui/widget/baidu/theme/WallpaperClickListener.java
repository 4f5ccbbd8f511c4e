/*
 * Handles the wallpaper button: reports the click, opens BaiduWallpaperActivity through
 * Popupview.launchIntent with a null second argument, and then plays animation 2 for the dialog,
 * launching before animating as the theme listener does.
 */
package com.baidu.launcher.ui.widget.baidu.theme;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.baidu.launcher.ubc.UbcReport;
import com.baidu.launcher.thememanager.ui.BaiduWallpaperActivity;

/**
 * 壁纸 点击监听
 */
class WallpaperClickListener implements View.OnClickListener {
	final Popupview popupView;
	final Dialog dialog;

	WallpaperClickListener(Popupview popupView, Dialog dialog) {
		this.popupView = popupView;
		this.dialog = dialog;
	}

	// 点击事件
	@Override
	public void onClick(View v) {
		UbcReport.reportBaiduWidgetGlorifyWallpaper(popupView.context);

		Intent i = new Intent();
		i.setClass(popupView.context, BaiduWallpaperActivity.class);
		popupView.launchIntent(i, null);
		popupView.playAnimation(2, dialog);
	}

}
