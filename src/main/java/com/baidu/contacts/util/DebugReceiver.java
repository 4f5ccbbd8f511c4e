/*
 * Turns the shared debug and logging flags on or off at runtime when a broadcast with action
 * DEBUG_SWITCH_ACTION arrives, and ignores any other action.
 */
package com.baidu.contacts.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.lightos.LightOSFlags;
import com.baidu.lightos.log.LightLog;

public class DebugReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("DEBUG_SWITCH_ACTION".equals(intent.getAction())) {
            // A missing extra reads as false, so the intent must carry debug_switch=true to enable
            // logging; only the enabling path sets the csp log tag.
            if (intent.getBooleanExtra("debug_switch", false)) {
                LightOSFlags.enabled = true;
                LightLog.debugEnabled = true;
                LightLog.verboseEnabled = true;
                LightLog.setTag("csp");
                LightLog.onDebugEnabled();
            } else {
                LightOSFlags.enabled = false;
                LightLog.debugEnabled = false;
                LightLog.verboseEnabled = false;
                LightLog.onDebugDisabled();
            }
        }
    }
}
