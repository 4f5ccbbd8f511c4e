/*
 * Starts the update service when an alarm broadcast carries an "antidisturbance" long extra equal
 * to exactly 0.
 */
package com.baidu.antidisturbance.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.antidisturbance.service.BaiduService;

/**
 * static alarm receiver that starts the update service
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        long msgId = intent.getLongExtra("antidisturbance", -1);

        // A missing extra reads as -1, so only an explicit 0 starts the service.
        if (msgId == 0) {
            context.startService(new Intent(context, BaiduService.class));
        }

    }

}
