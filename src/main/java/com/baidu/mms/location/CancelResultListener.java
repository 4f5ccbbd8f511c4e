/*
 * Handles the decline button of the address dialog by dismissing it and finishing with
 * RESULT_CANCELED, so the caller gets no address.
 */
package com.baidu.mms.location;

import android.app.Activity;
import android.content.DialogInterface;

class CancelResultListener implements DialogInterface.OnClickListener {
	final LocationActivity activity;
	
	CancelResultListener(LocationActivity activity){
	    this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
	}
}
