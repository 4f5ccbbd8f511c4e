package com.android.mms.ui;

import android.content.DialogInterface;

class SimSelectClickListener implements
		android.content.DialogInterface.OnClickListener {
	final boolean replace;
	final ComposeMessageFragment host;

	SimSelectClickListener(ComposeMessageFragment host, boolean replace) {
		this.host = host;
		this.replace = replace;
	}

	/**
	 * Applies the chosen resize option with the stored replace flag, then closes the dialog.
	 */
	public void onClick(DialogInterface dialog, int which) {
		host.applyAttachmentType(host.resizeOptions.getItem(which), replace);
		dialog.dismiss();
	}

}
