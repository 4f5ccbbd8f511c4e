/*
 * Content observer that logs each change. When the host has a conversation and
 * AppConstants.resetSlot returns -1 for the application context, it sets the conversation's last
 * used SIM id to 0. Because of the short-circuit, resetSlot is not called when the conversation is
 * null.
 */
package com.android.mms.ui;

import android.database.ContentObserver;
import android.os.Handler;
import android.util.Log;

import com.android.sim.AppConstants;

class DefaultSimObserver extends ContentObserver {
	final ComposeMessageFragment host;

	DefaultSimObserver(ComposeMessageFragment host, Handler handler) {
		super(handler);
		this.host = host;
	}

	public void onChange(boolean selfChange) {
		Log.d("Mms", "Composer DefaultSimChanged");
		if (host.conversation != null && -1 == AppConstants.resetSlot(host.context.getApplicationContext())) {
			host.conversation.setLastUsedSimId(0L);

			Log.d("ComposeMsgFragment","Composer mConversation.setLastUsedSimId(0)");
		}
	}
}
