/*
 * Click handler that finishes the input white-number activity without overriding its transition
 * animation.
 */
package com.baidu.antidisturbance.foreground;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
	CancelClickListener(InputWhiteNumberActivity activity) {
		this.activity = activity;
	}

	final InputWhiteNumberActivity activity;

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
