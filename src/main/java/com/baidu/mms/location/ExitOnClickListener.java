/*
 * Dismisses the dialog and finishes the activity when the user declines the data cost notice, so
 * locating never starts.
 */
package com.baidu.mms.location;

import android.content.DialogInterface;

class ExitOnClickListener implements DialogInterface.OnClickListener {
	final LocationActivity activity;
	
	ExitOnClickListener(LocationActivity activity){
	    this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();	
	}
}
