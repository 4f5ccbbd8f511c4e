/*
 * Schedules the phone-label update check as a one-shot broadcast alarm to BaiduReceiver, and
 * clears the stored flag that the number database's last update succeeded.
 */
package com.baidu.antidisturbance.common;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.baidu.antidisturbance.receiver.BaiduReceiver;
import com.baidu.antidisturbance.settings.AntiDisturbSettings;

/**
 * Timing of the phone-label update check and the number database's update flag.
 */
public class UpdateFlagHelper {

    /** Has BaiduReceiver check for a phone-label update after delay milliseconds. */
    public static void scheduleRecheck(Context context, long delay) {
        Intent intent = new Intent(context, BaiduReceiver.class)
                .setAction("com.tordarex.contacts.Receiver.BroadcastReceiver.ACTION_UPDATE_PHONELABEL_ALARM");
        PendingIntent operation = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // RTC does not wake the device, so the check may fire later than delay while the phone
        // sleeps; with request code 0 and FLAG_UPDATE_CURRENT the PendingIntent is the same each
        // time, so a new call replaces the pending alarm instead of adding another.
        am.set(AlarmManager.RTC, System.currentTimeMillis() + delay, operation);
    }

    /** Marks the number database as not updated, so the next update runs in full. */
    public static void resetFlag(Context context) {
        new AntiDisturbSettings(context).setUpdateSuccess(false);
    }
}
