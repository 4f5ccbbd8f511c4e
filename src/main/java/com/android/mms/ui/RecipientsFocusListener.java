/*
 * Focus listener that, when the view loses focus, stores its recipients on the host, read with
 * getRecipients(false).
 */
package com.android.mms.ui;

import android.view.View;

import com.android.mms.data.RecipientList;

class RecipientsFocusListener implements android.view.View.OnFocusChangeListener {
	final ComposeMessageFragment host;

	RecipientsFocusListener(ComposeMessageFragment host) {
		this.host = host;
	}

	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			// The view must be a RecipientsEditor, or this cast throws ClassCastException.
			RecipientList recipients = ((RecipientsEditor) v).getRecipients(false);
			host.setRecipients(recipients);
		}
	}

}
