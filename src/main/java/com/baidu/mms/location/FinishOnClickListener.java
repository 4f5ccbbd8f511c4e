/*
 * Dismisses the dialog and finishes the activity. It is used by the decline button of the
 * no-provider dialog.
 */
package com.baidu.mms.location;

import android.content.DialogInterface;

class FinishOnClickListener implements DialogInterface.OnClickListener {
	final LocationActivity activity;
	
	FinishOnClickListener(LocationActivity activity){
	    this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
	}
}
