package com.android.mms.ui;

import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

class ComposeHandler extends Handler {
	final ComposeMessageFragment host;

	ComposeHandler(ComposeMessageFragment host) {
		this.host = host;
	}

	public void handleMessage(Message msg) {
		// Several message codes share one handler; codes not listed are ignored.
		switch (msg.what) {
		case 3: // '\003'
		case 7: // '\007'
		case 8: // '\b'
		case 9: // '\t'
		case 12: // '\f'
			host.handleSendAction(msg.what);
			break;

		case 11: // '\013'
			host.setSendMode(1);
			break;

		case 2: // '\002'
			host.setSendMode(0);
			break;

		case 1: // '\001'
			host.refreshView();
			break;

		case 10: // '\n'
			host.workingMessage.removeAttachment(true);
			break;

		case 4: // '\004'
		case 5: // '\005'
		case 6: // '\006'
		case 13: // '\r'
			if (host.slidePanel != null) {
				InputMethodManager inputManager = (InputMethodManager) host.context
						.getSystemService("input_method");

				// The keyboard is hidden before the panel changes.
				inputManager.hideSoftInputFromWindow(
						host.messageEditor.getWindowToken(), 0);

				// Any orientation other than portrait (1) expands the panel; portrait collapses it
				// over 150.
				if (host.getResources().getConfiguration().orientation != 1) {
					host.setPanelExpanded(true);
				} else {
					host.slidePanel.setExpanded(false, 150);
				}

			}
			break;
		}
	}
}
