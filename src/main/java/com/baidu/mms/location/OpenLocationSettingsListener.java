/*
 * Opens the system location source settings from the confirm button of the no-provider dialog. It
 * does not finish the activity itself.
 */
package com.baidu.mms.location;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

class OpenLocationSettingsListener implements DialogInterface.OnClickListener {
	final LocationActivity activity;
	
	OpenLocationSettingsListener(LocationActivity activity){
	    this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which){
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		activity.startActivity(intent);
	}
}
