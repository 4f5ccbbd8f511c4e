/*
 * Receives WAP push broadcasts and hands each to the inherited push handling. On API level 19 and
 * later, a WAP_PUSH_DELIVER broadcast is aborted first.
 */
package com.baidu.mms.kitkat;

import android.content.Context;
import android.content.Intent;
import android.provider.Telephony.Sms.Intents;
import android.util.Log;

import com.android.mms.transaction.PushReceiver;

public class KitKatHighPushReceiver extends PushReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.d("KitKatHighPushReceiver", "KitKatHighPushReceiver onReceiver Intent = " + intent.getAction());
		if(KitKatUtils.isKitKatOrLater()){
			if(Intents.WAP_PUSH_DELIVER_ACTION.equals(intent.getAction())){
				// Aborting only stops an ordered broadcast from reaching lower-priority receivers,
				// so the super call below still runs.
				abortBroadcast();
			}
		}
		super.onReceive(context, intent);
	}
}
