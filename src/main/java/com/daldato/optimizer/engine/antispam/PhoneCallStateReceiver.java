/*
 * Watches outgoing-call broadcasts, keeps the last dialed number in a static field, and reports
 * the call through onOutgoing to the listener of CallManager's call-state listener. Broadcasts
 * with any other action leave everything unchanged.
 */
package com.daldato.optimizer.engine.antispam;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.daldato.optimizer.engine.antispam.model.SmsFilterRule;

import garvorio.CallManager;
import garvorio.EngineConfig;
import garvorio.EngineLog;
import garvorio.PhoneCallStateListener;

public class PhoneCallStateReceiver extends BroadcastReceiver {
    private static final boolean debug = EngineConfig.debugMode;

    /**
     * Starts empty and is overwritten on each outgoing call, with null when the number extra is
     * absent; getPhoneNumber exposes it statically.
     */
    private static String phoneNumber = "";

    public static String getPhoneNumber() {
        return phoneNumber;
    }

    private void handleOutgoingCall(Context context, Intent intent) {
        String intentAction = intent.getAction();
        if (intentAction.equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
            phoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);

            if (debug) {
                EngineLog.debug("PhoneCallStateReceiver", "PhoneCallStateReceiver mPhoneNumber: " + phoneNumber);
            }

            // call antispam listener to notify called out
            PhoneCallStateListener phoneCallStateListener = CallManager
                    .getInstance(context).getCallStateListener();
            // Nothing is reported when no state listener exists or the number is null or empty.
            if (phoneCallStateListener != null && !TextUtils.isEmpty(phoneNumber)) {
                CallEventListener listener = phoneCallStateListener.getListener();
                if (listener != null) {
                    // The rule carries only the dialed number; null, false and -1 fill the
                    // remaining constructor arguments.
                    listener.onOutgoing(new SmsFilterRule(phoneNumber, null, false, -1));
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        handleOutgoingCall(context, intent);
    }
}
