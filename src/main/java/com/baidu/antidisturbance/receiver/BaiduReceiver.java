/*
 * Reacts to system and app broadcasts by updating the stored anti-disturbance settings and handing
 * work to other components. Boot and clock changes reset the base time and offset and set the
 * last-check time to now. Shutdown folds elapsed time into an accumulated total while the init
 * flag is unset. Connectivity changes start the service only while the static flag is true, and a
 * switch broadcast stores the enabled state. Phone-label broadcasts either schedule a recheck or
 * show an update notification, and disturbance call broadcasts are passed to DisturbReceiver.
 */
package com.baidu.antidisturbance.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.baidu.lightos.log.LightLog;
import com.baidu.antidisturbance.common.NotificationUtils;
import com.baidu.antidisturbance.common.UpdateFlagHelper;
import com.baidu.antidisturbance.service.BaiduService;
import com.baidu.antidisturbance.settings.AntiDisturbSettings;

/**
 * the static BroadcastReceiver to handle system events
 * 
 */
public class BaiduReceiver extends BroadcastReceiver {
    /**
     * Static, so every receiver instance shares it; while it is false, later connectivity
     * broadcasts start nothing, and this class only ever sets it to false.
     */
    public static boolean mIsUpdateNetWorkFinished = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Returning early for a null intent or an empty action means the equals calls below never
        // run on a null action.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }

        String action = intent.getAction();
        LightLog.logDebug("BaiduReceiver", "action = " + action);
        if (action.equals(Intent.ACTION_BOOT_COMPLETED)) // reset baidu settings
                                                         // on boot completed
        {
            AntiDisturbSettings prefs = new AntiDisturbSettings(context);
            prefs.setBaseTime(0);
            prefs.setOffset(0);
            prefs.setLastCheckTime(System.currentTimeMillis());
            if (prefs.shouldRefresh()) {
                // The delay is 172800000 ms (48 hours) minus the stored base time, so a base time
                // of 0 gives the full 48 hours.
                UpdateFlagHelper.scheduleRecheck(context, 172800000L - prefs.getBaseTime());
            }
        } else if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) // the
                                                                           // network
                                                                           // status
                                                                           // change
        // monitor net status change
        {
            if (mIsUpdateNetWorkFinished == true) {
                mIsUpdateNetWorkFinished = false;
                context.startService(new Intent(context, BaiduService.class).setAction("action_net_connection_changed"));
            }
        } else if ("com.baidu.antidisturbance.switch.changed".equals(action)) {
            boolean enabled = intent.getBooleanExtra("state", false);
            new AntiDisturbSettings(context).setSwitchEnabled(enabled);

            if (!enabled) // don't show "update" notification if the feature is
                          // disabled
            {
                NotificationUtils.cancelNotification(context);
            }
        } else if ("com.daldato.optimizer.engine.action.ANTISPAM_PHONELABEL_HASNEWVERSION".equals(action)) {
            AntiDisturbSettings prefs = new AntiDisturbSettings(context);
            // Elapsed time is the saved base time plus the wall-clock time since the last check;
            // for example, a base of 1000 ms and a last check 5000 ms ago give 6000 ms.
            long check_time = prefs.getBaseTime() + System.currentTimeMillis() - prefs.getLastCheckTime();
            // Without the init flag and with under 172800000 ms elapsed, the label is marked
            // finished and a recheck is set for the remaining time, for example 172800000 - 6000 =
            // 172794000 ms.
            if (!prefs.hasFlag("init_phone_label_success")
                    && check_time < 172800000L) {
                prefs.setPhoneLabelPending(false);
                prefs.setPhoneLabelFinished(true);
                UpdateFlagHelper.scheduleRecheck(context, 172800000L - check_time);
            } else if (!prefs.shouldRefresh()) { // not update time yet
                prefs.setPhoneLabelPending(false);
                if (prefs.needsPhoneLabelUpdate()) // it's time to update
                {
                    NotificationUtils.showUpdateNotification(context);
                }
            }
        } else if (action.equals(Intent.ACTION_TIME_CHANGED)) // if the system
                                                              // time changed.
        {
            AntiDisturbSettings prefs = new AntiDisturbSettings(context);
            prefs.setBaseTime(0);
            prefs.setOffset(0);
            prefs.setLastCheckTime(System.currentTimeMillis());
        }
        // save settings before shutdown
        else if (action.equals(Intent.ACTION_SHUTDOWN)) {
            AntiDisturbSettings prefs = new AntiDisturbSettings(context);
            // whether the initial update does not finished yet
            if (!prefs.hasFlag("init_phone_label_finish")) {
                // Uses the same formula as check_time above, so after a restart the accumulated
                // value can carry the elapsed time forward.
                prefs.setAccumulatedTime(System.currentTimeMillis() - prefs.getLastCheckTime() + prefs.getBaseTime());
            }
        } else if ("com.baidu.antidisturbance.DISTURBANCE_CALL_RECEIVED".equals(action)) {
            // a call the call monitor ended: the blocker's service records it
            new DisturbReceiver().filterIntent(this, context, intent);
        } else if (action.equals("com.tordarex.contacts.Receiver.BroadcastReceiver.ACTION_UPDATE_PHONELABEL_ALARM")) {
            AntiDisturbSettings prefs = new AntiDisturbSettings(context);
            // Both phone-label flags are cleared first, and then the update check alone decides
            // whether the notification shows.
            prefs.setPhoneLabelFinished(false);
            prefs.setPhoneLabelPending(false);

            if (prefs.needsPhoneLabelUpdate()) {
                NotificationUtils.showUpdateNotification(context);
            }
        }

    }
}
