/*
 * Watches for content changes on the fragment's handler and only sets the fragment's timeChanged
 * flag; nothing is reloaded here.
 */
package com.android.contacts.calllog;

import android.database.ContentObserver;

class CallLogChangeObserver extends ContentObserver
{
	final CallLogFragment fragment;

	public CallLogChangeObserver(CallLogFragment fragment)
	{
		super(fragment.handler);
		this.fragment = fragment;
	}

	@Override
	public void onChange(boolean selfChange)
	{
		fragment.timeChanged = true;
	}
}
