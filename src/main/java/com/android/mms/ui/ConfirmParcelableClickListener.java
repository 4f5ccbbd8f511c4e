/*
 * Dialog listener that applies stored recipient parcelables to the host, whichever button was
 * pressed.
 */
package com.android.mms.ui;

import android.content.DialogInterface;
import android.os.Parcelable;

class ConfirmParcelableClickListener implements
		android.content.DialogInterface.OnClickListener {
	final ComposeMessageFragment host;
	final Parcelable parcelables[];

	ConfirmParcelableClickListener(ComposeMessageFragment host,
			Parcelable recipientParcelables[]) {
		this.host = host;
		parcelables = recipientParcelables;
	}

	public void onClick(DialogInterface dialog, int which) {
		// post only queues the pending runnable on the host handler, while the apply call below
		// runs at once inside this callback.
		host.handler.post(host.pendingRunnable);
		host.applyRecipientParcels(parcelables, host.handler);
	}
}
