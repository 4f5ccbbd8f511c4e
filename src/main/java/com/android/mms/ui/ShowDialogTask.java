/*
 * Runnable that shows the host's dialog only if the fragment is added, its activity is not
 * finishing, and a dialog is set.
 */
package com.android.mms.ui;

class ShowDialogTask implements Runnable {
	final ComposeMessageFragment host;

	ShowDialogTask(ComposeMessageFragment host) {
		this.host = host;
	}

	public void run() {
		if (host.isAdded() && !host.getActivity().isFinishing() && host.dialog != null) {
			 host.dialog.show();
		}
	}

}
