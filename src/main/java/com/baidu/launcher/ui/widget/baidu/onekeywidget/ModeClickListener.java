/*
 * Click handler that forwards a tap to the popup activity's switchMode.
 */
package com.baidu.launcher.ui.widget.baidu.onekeywidget;

import android.view.View;

class ModeClickListener implements View.OnClickListener {
	final PopupActivity activity;

	ModeClickListener(PopupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.switchMode();
	}
}
