/*
 * Click handler that forwards a tap to the popup activity's startClean.
 */
package com.baidu.launcher.ui.widget.baidu.onekeywidget;

import android.view.View;

class CleanClickListener implements View.OnClickListener {
	final PopupActivity activity;

	CleanClickListener(PopupActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startClean();
	}

}
