/*
 * Fallback phonebook provider that reports every card as "SIM" and never ready, whatever the
 * subscription.
 */
package com.android.telephony.phonebook;

import android.content.Context;

import com.android.sim.PhoneProvider;

public class NullPhonebookManager extends PhoneProvider {
	private Context context;

	public NullPhonebookManager(Context c) {
		context = c;
	}

	@Override
	public String getIccCardType(int subscriptionId) {

		return "SIM";
	}

	@Override
	public boolean isPhbReady(int subscriptionId) {
		return false;
	}

}
