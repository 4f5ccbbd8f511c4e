/*
 * Handles the cancel button of the locating progress dialog. It stops provider updates and the
 * timeout, dismisses the dialog and closes the activity.
 */
package com.baidu.mms.location;

import android.content.DialogInterface;

class CancelLocatingListener implements DialogInterface.OnClickListener {
	final LocationActivity activity;
	
	CancelLocatingListener(LocationActivity activity){
	    this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.locator.stopLocating();
		
		dialog.dismiss();
		
		activity.finish();    
	}
}
