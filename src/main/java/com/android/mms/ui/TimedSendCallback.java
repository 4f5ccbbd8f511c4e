/*
 * Time-selection callback that, for a positive time, marks the host conversation as scheduled,
 * stores that time as its send date, logs it beside the current time, and updates the shown send
 * time. A time of 0 or less is ignored.
 */
package com.android.mms.ui;

import android.util.Log;

import com.baidu.mms.timingmessage.TimeSelectedCallback;

class TimedSendCallback implements TimeSelectedCallback {

	final ComposeMessageFragment host;

	TimedSendCallback(ComposeMessageFragment host) {
		this.host = host;
	}

	public void onTimeSelected(long time) {
		if (time > 0L) {
			host.conversation.setScheduled(true);
			host.conversation.setDateToSendSms(time);
			Log.d("ComposeMsgFragment", "setDateToSendSms:" + time);
			Log.d("ComposeMsgFragment", "current         :"+ System.currentTimeMillis());

			host.updateSendTime();
		}
	}
}
