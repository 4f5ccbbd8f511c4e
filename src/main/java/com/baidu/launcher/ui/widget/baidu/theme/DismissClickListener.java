/*
 * A click only starts Popupview's animation 2 for the dialog; this listener never dismisses the
 * dialog itself.
 */
package com.baidu.launcher.ui.widget.baidu.theme;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
	final Popupview popupView;
	final Dialog dialog;

	DismissClickListener(Popupview popupView, Dialog dialog) {
		this.popupView = popupView;
		this.dialog = dialog;
	}

	// 点击事件
	@Override
	public void onClick(View v) {
		popupView.playAnimation(2, dialog);
	}

}
