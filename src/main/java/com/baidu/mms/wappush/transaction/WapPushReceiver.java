/*
 * Receives broadcasts and, while the default preference "pref_key_wappush_enable" is on (it is on
 * when never set), passes each one to WapPushReceiverService. For WAP push broadcasts it first
 * stops further ordered delivery, then adds the current result code as the "result" extra and
 * starts the service.
 */
package com.baidu.mms.wappush.transaction;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class WapPushReceiver extends BroadcastReceiver {
    private static final WapPushReceiver INSTANCE = new WapPushReceiver();
    
    /**
     * When mimeTypeMatched is true every intent is forwarded. When it is false only intents whose
     * action is not WAP_PUSH_RECEIVED pass, and getAction() must then be non-null.
     */
    protected void forwardIntent(Context context, Intent intent, boolean mimeTypeMatched) {
        if (mimeTypeMatched || !intent.getAction().equals("android.provider.Telephony.WAP_PUSH_RECEIVED")) {
            if ("android.provider.Telephony.WAP_PUSH_RECEIVED".equals(intent.getAction())) {
                // This only takes effect for an ordered broadcast, where it keeps lower-priority
                // receivers from getting the same push.
                abortBroadcast();
            }
            intent.setClass(context, WapPushReceiverService.class);
            intent.putExtra("result", getResultCode());
            context.startService(intent);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        boolean enable = preferences.getBoolean("pref_key_wappush_enable", true);
        if (enable) {
            forwardIntent(context, intent, true);
        }
    }
}
