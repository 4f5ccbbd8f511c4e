/*
 * Reacts to content change notifications by asking ContactMergeManager to scheduleSync(2), but
 * only when a listener was given and the static pendingSync flag is set; otherwise the change is
 * only logged.
 */
package com.tordarex.providers.contacts;

import android.database.ContentObserver;
import android.os.Handler;

import com.baidu.lightos.log.LightLog;

public class ContactContentObserver extends ContentObserver {
	private ContactMergeManager listener;

	public ContactContentObserver(ContactMergeManager listener) {
		// new Handler() binds to the constructing thread's Looper, so construction needs a thread
		// that has one.
		super(new Handler());
		this.listener = listener;
	}

	@Override
	public void onChange(boolean selfChange) {
		super.onChange(selfChange);
		LightLog.info("ContactContentObserver","contacts onchange");
		if (listener != null && ContactMergeManager.pendingSync) {
			listener.scheduleSync(2);
		}
	}
}
