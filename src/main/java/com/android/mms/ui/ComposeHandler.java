/*
 * Routes messages sent to the compose screen's handler to the host fragment by their what code.
 * Codes 3, 7, 8, 9 and 12 go to handleSendAction with the code itself. Codes 11 and 2 set send
 * mode 1 and 0, code 1 refreshes the view, and code 10 removes the working attachment. Codes 4, 5,
 * 6 and 13 hide the keyboard and adjust the slide panel, and any other code does nothing.
 */
package com.android.mms.ui;

import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.view.inputmethod.InputMethodManager;

class ComposeHandler extends Handler {
	final ComposeMessageFragment host;

	ComposeHandler(ComposeMessageFragment host) {
		this.host = host;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 3:
		case 7:
		case 8:
		case 9:
		case 12:
			host.handleSendAction(msg.what);
			break;

		case 11:
			host.setSendMode(1);
			break;

		case 2:
			host.setSendMode(0);
			break;

		case 1:
			host.refreshView();
			break;

		case 10:
			host.workingMessage.removeAttachment(true);
			break;

		case 4:
		case 5:
		case 6:
		case 13:
			// Without a slide panel these codes do nothing, so the keyboard is not hidden either.
			if (host.slidePanel != null) {
				InputMethodManager inputManager = (InputMethodManager) host.context
						.getSystemService("input_method");

				inputManager.hideSoftInputFromWindow(
						host.messageEditor.getWindowToken(), 0);

				// Any orientation other than portrait expands the panel; portrait collapses it over
				// 150.
				if (host.getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
					host.setPanelExpanded(true);
				} else {
					host.slidePanel.setExpanded(false, 150);
				}

			}
			break;
		}
	}
}
