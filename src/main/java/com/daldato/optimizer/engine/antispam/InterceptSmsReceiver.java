/*
 * Handles the ordered ANTISPAM_PROCESS_SMS broadcast in one of two roles. The first receiver to
 * get it, recognized by the result data still being null, runs the SMS filter and stores whether
 * the message was processed in the result extras. A later receiver reads that flag and blocks the
 * message when the flag is false or missing. Other actions and intents with no action are ignored.
 */
package com.daldato.optimizer.engine.antispam;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.daldato.optimizer.engine.antispam.model.SpamSmsInfo;

import garvorio.AntiSpamConstants;
import garvorio.AntiSpamSmsManager;
import garvorio.EngineConfig;
import garvorio.EngineLog;

public class InterceptSmsReceiver extends BroadcastReceiver {
    /**
     * Uses debugAndTest, not debugMode.
     */
    private static final boolean debug = EngineConfig.debugAndTest;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (debug) {
            Log.d("InterceptSmsReceiver", "InterceptSmsReceiver onReceive ======== ");
        }
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            SpamSmsInfo spamSmsInfo = (SpamSmsInfo) intent.getParcelableExtra(AntiSpamConstants.extraInterceptSmsSpamSmsInfo);
            if ("com.daldato.optimizer.engine.action.ANTISPAM_PROCESS_SMS".equals(intent.getAction())) {
                if (debug) {
                    EngineLog.info("InterceptSmsReceiver", "InterceptSmsReceiver onReceive action: action_dispatch_sms" + " smsInfo: " + spamSmsInfo);
                }

                // first BroadCastReceiver which receive sms
                if (getResultData() == null) {
                    boolean processed = AntiSpamSmsManager.getInstance(context).filterSms(spamSmsInfo);
                    Bundle extras = new Bundle();
                    extras.putBoolean(AntiSpamConstants.extraInterceptSmsResult, processed);
                    // Setting result data here marks the message as filtered for every receiver
                    // after this one.
                    setResult(Activity.RESULT_OK, AntiSpamConstants.extraInterceptSmsResultData, extras);
                } else {
                    // Passing false means no bundle is created when none exists; a null bundle
                    // skips blocking entirely.
                    Bundle extras = getResultExtras(false);
                    if (extras != null) {
                        boolean shouldNext = extras.getBoolean(AntiSpamConstants.extraInterceptSmsResult, false);

                        // block sms, if intercepted
                        if (!shouldNext) {
                            AntiSpamSmsManager.getInstance(context).blockSms(spamSmsInfo);
                        }

                        if (debug) {
                            Log.i("InterceptSmsReceiver", "InterceptSmsReceiver onReceive Bundle: " + shouldNext);
                        }
                    }
                }
            }
        }
    }
}
