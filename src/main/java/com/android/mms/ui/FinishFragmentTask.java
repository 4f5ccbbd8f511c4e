/*
 * Runnable that finishes the host's activity only while the fragment is still added. Unless
 * skipTransition is set, it also swaps in the hold and up_slide_out animations.
 */
package com.android.mms.ui;

import com.tordarex.contacts.R;

class FinishFragmentTask implements Runnable {
	final ComposeMessageFragment host;

	FinishFragmentTask(ComposeMessageFragment host) {
		this.host = host;
	}

	public void run() {
		if (host.isAdded()) {
			host.getActivity().finish();
			if (!host.skipTransition) {
				host.getActivity().overridePendingTransition(R.anim.hold,R.anim.up_slide_out);
			}
		}
	}
}
