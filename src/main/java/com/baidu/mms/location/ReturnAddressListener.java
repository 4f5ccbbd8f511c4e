/*
 * Confirms the shown address: finishes the activity with RESULT_OK and an intent whose
 * EXTRA_LOCATION_ADDRESS holds the address and link text as displayed.
 */
package com.baidu.mms.location;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class ReturnAddressListener implements DialogInterface.OnClickListener {
	final LocationActivity activity;
	final String address;
	
	ReturnAddressListener(LocationActivity activity, String address){
		this.activity = activity;
		this.address = address;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent();
		intent.putExtra(LocationActivity.EXTRA_LOCATION_ADDRESS, address);
		activity.setResult(Activity.RESULT_OK,intent);
		activity.finish();
	}
}
