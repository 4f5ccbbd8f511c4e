/*
 * On click, opens HarassSettingActivity through startActivityForResult with request code 0, so its
 * result comes back to the HarassInterceptActivity.
 */
package com.baidu.antidisturbance.foreground;

import android.content.Intent;
import android.view.View;

class OpenSettingsListener implements View.OnClickListener {

	final HarassInterceptActivity activity;

	OpenSettingsListener(HarassInterceptActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, HarassSettingActivity.class);
		activity.startActivityForResult(intent, 0);
	}
}
