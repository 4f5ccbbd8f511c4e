/*
 * Receives SMS broadcasts and passes each one to the inherited handler with the privilege flag set
 * to true. On API level 19 and later, an SMS_DELIVER broadcast is aborted first so lower-priority
 * receivers do not get it.
 */
package com.baidu.mms.kitkat;

import android.content.Context;
import android.content.Intent;
import android.provider.Telephony.Sms.Intents;
import android.util.Log;

import com.android.mms.transaction.SmsReceiver;

public class KitkatHightPrivilegedSmsReceiver extends SmsReceiver {
	static final Object lock = new Object();

	@SuppressWarnings("static-access")
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("KitkatHightPrivilegedSmsReceiver", "KitkatHightPrivilegedSmsReceiver onReceiver Intent = " + intent.getAction());
		if(KitKatUtils.isKitKatOrLater()){
			if(Intents.SMS_DELIVER_ACTION.equals(intent.getAction())){
				abortBroadcast();
			}
		}
		// This runs even after an abort, so the message is still handled here.
		super.onReceiveWithPrivilege(context, intent, true);
	}
}
