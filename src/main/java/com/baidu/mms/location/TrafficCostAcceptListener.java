/*
 * Accepts the data cost notice. It saves the flag so later resumes skip the notice, dismisses the
 * dialog and starts locating.
 */
package com.baidu.mms.location;

import android.content.Context;
import android.content.DialogInterface;

class TrafficCostAcceptListener implements DialogInterface.OnClickListener {
	final LocationActivity activity;
	
	TrafficCostAcceptListener(LocationActivity activity){
	    this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.getPreferences(Context.MODE_PRIVATE)
			.edit()
			.putBoolean(LocationActivity.TRAFFIC_COST_NOTICED_KEY, true)
			.commit();
		
		dialog.dismiss();
	        
	    activity.startLocating();
			
	}
}
