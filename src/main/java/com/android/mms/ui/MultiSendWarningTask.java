/*
 * Runnable that shows an error dialog on the host's activity, titled with the
 * multi_send_not_all_add string.
 */
package com.android.mms.ui;

import android.content.res.Resources;

import com.tordarex.contacts.R;

class MultiSendWarningTask implements Runnable {
	final ComposeMessageFragment host;
	final int count;

	MultiSendWarningTask(ComposeMessageFragment host, int count) {
		this.host = host;
		this.count = count;
	}
	public void run() {
		Resources res = host.getResources();
		String title = res.getString(R.string.multi_send_not_all_add);
		// The stored count is the single format argument of the multi_send_not_add_message string.
		String message = res.getString(R.string.multi_send_not_add_message, count);

		MessageUtils.showErrorDialog(host.getActivity(), title, message);
	}
}
