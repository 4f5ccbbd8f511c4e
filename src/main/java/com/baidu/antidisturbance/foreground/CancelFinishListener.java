/*
 * Dismisses the cancelled dialog and finishes the Distributor activity it was built with, so
 * backing out of the dialog also closes the screen.
 */
package com.baidu.antidisturbance.foreground;

import android.content.DialogInterface;

class CancelFinishListener implements DialogInterface.OnCancelListener {

	final Distributor distributor;

	CancelFinishListener(Distributor distributor) {
		this.distributor = distributor;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		dialog.dismiss();
		distributor.finish();
	}
}
