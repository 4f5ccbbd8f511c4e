package com.android.contacts.dialpad;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Forwards the SIM-contacts-loaded broadcast to the fragment's listener, if one is set.
 */
class DialpadFragment$SimContactsLoadedReceiver extends BroadcastReceiver
{
	final DialpadFragment fragment;

	DialpadFragment$SimContactsLoadedReceiver(DialpadFragment paramDialpadFragment)
	{
		this.fragment = paramDialpadFragment;
	}

	@Override
	public void onReceive(Context paramContext, Intent paramIntent)
	{
		// The listener may be null when no one is waiting for SIM contacts; the broadcast is then
		// dropped.
		if (this.fragment.simContactsListener != null)
			this.fragment.simContactsListener.onSimContactsLoaded();
	}
}
