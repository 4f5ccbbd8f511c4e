/*
 * Shows the given text as a short toast. showErrorAndFinish posts it to the UI thread.
 */
package com.baidu.mms.location;

import android.widget.Toast;

class ShowToastRunnable implements Runnable {
	final LocationActivity activity;
	final CharSequence text;
	
	ShowToastRunnable(LocationActivity activity, CharSequence text){
	    this.activity = activity;
	    this.text = text;
	}
	
	@Override
	public void run(){
	    Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
	}
}
