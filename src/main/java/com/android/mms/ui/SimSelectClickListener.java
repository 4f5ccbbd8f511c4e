package com.android.mms.ui;

import android.content.DialogInterface;

class SimSelectClickListener implements
		android.content.DialogInterface.OnClickListener {
	final boolean flag;
	final ComposeMessageFragment host;

	SimSelectClickListener(ComposeMessageFragment host, boolean flag) {
		this.host = host;
		this.flag = flag;
	}

	/**
	 * Applies the chosen resize option with the stored flag, then closes the dialog.
	 */
	public void onClick(DialogInterface dialog, int which) {
		host.applyAttachmentType(host.resizeOptions.getItem(which), flag);
		dialog.dismiss();
	}

}
