/*
 * Runnable that moves focus to the message editor, but only when exactly one recipient is entered.
 */
package com.android.mms.ui;

import android.view.inputmethod.InputMethodManager;

class FocusEditorTask implements Runnable {
	final ComposeMessageFragment host;

	FocusEditorTask(ComposeMessageFragment host) {
		this.host = host;
	}

	public void run() {
		if (host.recipientsEditor.getRecipientCount() != 1) {
			return;
		} else {
			InputMethodManager imm = (InputMethodManager) host.context.getSystemService("input_method");
			// Focus moves only if there is no input method manager or it is not fullscreen, and
			// only if the editor exists.
			if ((imm == null || !imm.isFullscreenMode())&& host.messageEditor != null) {
				host.messageEditor.requestFocus();
			}
			return;
		}
	}
}
