package com.baidu.launcher.operation.appdownload;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final AppDownloadManager owner;

	CancelClickListener(AppDownloadManager this$0) {
		this.owner = this$0;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
}
