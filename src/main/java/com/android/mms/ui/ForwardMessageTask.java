/*
 * Forwards a message by starting the forward activity named by a class string, using a compose
 * intent flagged to exit on send and marked as forwarded. SMS messages pass their body, and any
 * other type passes the host's message URI and a subject.
 */
package com.android.mms.ui;

import android.content.Intent;

import com.tordarex.contacts.R;

class ForwardMessageTask implements Runnable {
	final ComposeMessageFragment host;
	final MessageItem message;

	ForwardMessageTask(ComposeMessageFragment host, MessageItem msg) {
		this.host = host;
		message = msg;
	}

	public void run() {
		Intent intent = MessageUtils.createComposeIntent(host.context, 0L);
		intent.putExtra("exit_on_sent", true);
		intent.putExtra("forwarded_message", true);
		// The thread id is added only when it is positive, so 0 leaves it out.
		if (host.threadId > 0) {
			intent.putExtra("thread_id", host.threadId);
		}
		if (message.type.equals("sms")) {
			intent.putExtra("sms_body", message.body);
		} else {
			intent.putExtra("msg_uri", host.messageUri);
			String forward = host.getString(R.string.forward_prefix);
			// A null subject leaves the forward prefix on its own as the subject.
			if (message.subject != null) {
				forward = forward + message.subject;
			}
			intent.putExtra("subject", forward);
		}

		intent.setClassName(host.context, "com.tordarex.mms.ui.ForwardMessageActivity");
		host.startActivity(intent);
	}
}
