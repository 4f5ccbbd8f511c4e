/*
 * Click handler that asks the input white-number activity to save the entered number.
 */
package com.baidu.antidisturbance.foreground;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
	SearchClickListener(InputWhiteNumberActivity activity) {
		this.activity = activity;
	}

	final InputWhiteNumberActivity activity;

	@Override
	public void onClick(View view) {
		activity.saveNumber();
	}

}
