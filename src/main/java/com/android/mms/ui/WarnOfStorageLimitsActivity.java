/*
 * Activity that implements DialogInterface and its click listener, with cancel, dismiss and
 * onClick all empty.
 */
package com.android.mms.ui;

import android.app.Activity;
import android.content.DialogInterface;

public class WarnOfStorageLimitsActivity extends Activity implements DialogInterface, DialogInterface.OnClickListener {

	public void cancel() {
	}

	public void dismiss() {
	}

	public void onClick(DialogInterface dialog, int which) {
	}
}
