/*
 * Listener for the cancel button of the font confirmation dialog; its click handler does nothing,
 * so cancelling applies no font.
 */
package com.baidu.launcher.operation.appdownload;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final AppDownloadManager owner;

	CancelClickListener(AppDownloadManager owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
