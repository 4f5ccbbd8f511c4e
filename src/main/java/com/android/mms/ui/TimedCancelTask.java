/*
 * Runnable that calls onDialogShown on the SetTimeDialog stored at construction.
 */
package com.android.mms.ui;

import com.baidu.mms.timingmessage.SetTimeDialog;

class TimedCancelTask implements Runnable {
	final ComposeMessageFragment host;
	final SetTimeDialog timer;

	TimedCancelTask(ComposeMessageFragment host, SetTimeDialog timer) {
		this.host = host;
		this.timer = timer;
	}

	public void run() {
		timer.onDialogShown();
	}
}
