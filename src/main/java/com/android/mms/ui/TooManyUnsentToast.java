/*
 * Runnable that shows a long toast with the too_many_unsent_mms string, using the host's context.
 */
package com.android.mms.ui;

import android.widget.Toast;

import com.tordarex.contacts.R;

class TooManyUnsentToast implements Runnable {

	final ComposeMessageFragment host;

	TooManyUnsentToast(ComposeMessageFragment host) {
		this.host = host;
	}

	public void run() {
		Toast.makeText(host.context, R.string.too_many_unsent_mms,
				Toast.LENGTH_LONG).show();
	}
}
