/*
 * Handles the change-font button: plays animation 2, the same one PopupManager.hide uses, then
 * reports the entry and opens FontActivity through Popupview.launchIntent with a null second
 * argument.
 */
package com.baidu.launcher.ui.widget.baidu.theme;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.baidu.launcher.operation.font.FontActivity;
import com.baidu.launcher.ubc.UbcReport;

class FontClickListener implements View.OnClickListener {
	final Popupview popupView;
	final Dialog dialog;

	FontClickListener(Popupview popupView, Dialog dialog) {
		this.popupView = popupView;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		/* 监听“更换字体”按钮点击事件 */
		popupView.playAnimation(2, dialog);
		Intent intentFont = new Intent();
		intentFont.setClass(popupView.context, FontActivity.class);
		UbcReport.reportFontEnterFromGlorify(popupView.context);
		popupView.launchIntent(intentFont, null);
	}

}
