/*
 * Handles the home-effects button: reports the click first, plays animation 2 for the dialog, then
 * opens Launcher with an explicit intent carrying AddFreeHome true and Animation false.
 */
package com.baidu.launcher.ui.widget.baidu.theme;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.baidu.launcher.app.Launcher;
import com.baidu.launcher.ubc.UbcReport;

class HomeClickListener implements View.OnClickListener {
	final Popupview popupView;
	final Dialog dialog;

	HomeClickListener(Popupview popupView, Dialog dialog) {
		this.popupView = popupView;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		/* 监听“主屏效果”按钮点击事件 */
		UbcReport.reportBaiduWidgetGlorifyEffects(popupView.context);
		popupView.playAnimation(2, dialog);
		Intent intent = new Intent();
		intent.setClass(popupView.context, Launcher.class);
		// These extra keys are plain strings, so they must match exactly the keys the receiving
		// activity looks up.
		intent.putExtra("AddFreeHome", true);
		intent.putExtra("Animation", false);
		popupView.launchIntent(intent, null);
	}

}
