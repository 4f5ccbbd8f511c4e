/*
 * Drives scheduled SMS from an IntentService. ACTION_SET_ALARM reads the earliest date_to_send
 * from the timing URI and sets a one-shot RTC alarm that restarts this service with
 * ACTION_SEND_TIMNIG_SMS. That action sets every due row (type 10, date_to_send already past) to
 * type 6 with the current date and broadcasts a send request to SmsReceiver. On dual-SIM devices
 * it first sets due rows on inactive SIMs to type 5, raising a send-failed notification, then
 * broadcasts once per active slot. A partial wake lock is created in onStartCommand, acquired for
 * each intent and released in onDestroy.
 */
package com.baidu.mms.timingmessage;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import com.android.mms.transaction.MessagingNotification;
import com.android.mms.transaction.SmsReceiver;
import com.android.mms.ui.MessageUtils;
import com.android.sim.AppConstants;
import com.android.sim.DualSimSwitch;
import com.android.sim.SimInfo;
import com.android.sim.SimSettings;
import com.tordarex.lite.provider.GroupSourceIds;

import java.util.List;

public class TimingSmsService extends IntentService {

    private static final String ACTION_SET_ALARM = "com.baidu.mms.timingmessage.ACTION_SET_ALARM";

    private static final String ACTION_SEND_TIMNIG_SMS = "com.baidu.mms.timingmessage.ACTION_SEND_TIMNIG_SMS";

    private static final String TAG = "TimingSmsService";

    private static final Uri TIMING_URI = Uri.parse("content://com.baidu.lightos.sms/timing");

    /**
     * Created once in onStartCommand. It is not reference counted, so one release frees it however
     * many intents acquired it.
     */
    private PowerManager.WakeLock mWakeLock;

    public TimingSmsService() {
        super("TimingSmsService");
    }

    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Synchronized so overlapping start commands create only one lock.
     */
    private synchronized void initWakeLock() {
        if (this.mWakeLock == null) {
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            this.mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "WapPushReceiverService");
            this.mWakeLock.setReferenceCounted(false);
        }
    }

    /**
     * Builds a NOT IN list from the active SIM row ids (rows 3 and 7 give "(3,7)"), so only due
     * rows whose SIM is not among them are marked. With a null or empty list, every due row is
     * marked.
     */
    private void markExpiredSms(List<SimInfo> activeSimInfos) {
        ContentValues values = new ContentValues();
        values.put("type", Integer.valueOf(5));
        String where;
        if (activeSimInfos != null) {
            if (activeSimInfos.size() > 0) {
                StringBuffer sb = new StringBuffer("(");
                for (SimInfo simInfo : activeSimInfos) {
                    sb.append(simInfo.rowId);
                    sb.append(',');
                }
                // Drops the comma left after the last id.
                sb.deleteCharAt(sb.length() - 1);
                sb.append(')');
                where = "type = 10 AND date_to_send < " + System.currentTimeMillis() + " AND " + SimSettings.simIdColumn + " NOT IN " + sb;
            } else {
                where = "type = 10 AND date_to_send < " + System.currentTimeMillis();
            }
        } else {
            where = "type = 10 AND date_to_send < " + System.currentTimeMillis();
        }
        // The failure notification is raised only when at least one row changed.
        if (getContentResolver().update(GroupSourceIds.CONTENT_URI, values, where, null) > 0) {
            MessagingNotification.notifySendFailed(getApplicationContext());
        }
    }

    private void acquireWakeLock() {
        // Depends on initWakeLock having run in onStartCommand, which comes before onHandleIntent
        // for every intent.
        this.mWakeLock.acquire();
    }

    private void releaseWakeLock() {
        // The isHeld check skips release when the lock was never acquired.
        if ((this.mWakeLock != null) && (this.mWakeLock.isHeld())) {
            this.mWakeLock.release();
        }
    }

    private void scheduleNextAlarm() {
        // Ascending order puts the next due message first; an empty result sets no alarm.
        Cursor cursor = getContentResolver().query(TIMING_URI, new String[]{"_id", "date_to_send"}, null, null, "date_to_send ASC");
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    long timeToSend = cursor.getLong(1);
                    Intent sendSmsIntent = new Intent(ACTION_SEND_TIMNIG_SMS, null, this, TimingSmsService.class);
                    // AlarmManager.set replaces an earlier alarm for an equal PendingIntent, so a
                    // new schedule overrides one set before.
                    PendingIntent pendingIntent = PendingIntent.getService(this, 0, sendSmsIntent, PendingIntent.FLAG_ONE_SHOT);
                    AlarmManager mgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                    // RTC does not wake the device, so a due alarm is delivered when the device
                    // next wakes.
                    mgr.set(AlarmManager.RTC, timeToSend, pendingIntent);
                    Log.v("TimingSmsService", "SMS will be sent at " + timeToSend + ", " + (timeToSend - System.currentTimeMillis()) + "ms from now");
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Expired rows are marked first, so rows on inactive SIMs are already type 5 and fall outside
     * the type 10 update below.
     */
    private void sendDueTimingSms() {
        List<SimInfo> infos = null;

        if (DualSimSwitch.isDualCard) {
            infos = SimInfo.getActiveSimInfos(this);
            markExpiredSms(infos);
        }

        ContentValues values = new ContentValues();
        long time = System.currentTimeMillis();
        values.put("type", Integer.valueOf(6));
        values.put("date", Long.valueOf(time));
        values.put("date_to_send", Integer.valueOf( 0));
        // The same time serves as the cut-off and as the new date, so no moved row gets a date
        // earlier than its own due time.
        String where = "type = 10 AND date_to_send < " + time;
        // Broadcasts go out only when at least one row moved to type 6.
        if (getContentResolver().update(GroupSourceIds.CONTENT_URI, values, where, null) > 0) {
            Log.d(TAG, "sendTimingSms");
            if (DualSimSwitch.isDualCard) {
                if (infos != null) {
                    // Two active SIMs get one broadcast each, for slots 0 and 1, and a single SIM
                    // gets one for its own slot. With no active SIM nothing is broadcast.
                    if (infos.size() == 2) {
                        Intent sdSimc1 = new Intent("com.tordarex.mms.transaction.SEND_MESSAGE", null, this, SmsReceiver.class);
                        sdSimc1.putExtra(AppConstants.EXTRA_SLOT, 0);
                        sendBroadcast(sdSimc1);
                        Intent sdSimc2 = new Intent("com.tordarex.mms.transaction.SEND_MESSAGE", null, this, SmsReceiver.class);
                        sdSimc2.putExtra(AppConstants.EXTRA_SLOT, 1);
                        sendBroadcast(sdSimc2);
                    } else if (infos.size() == 1) {
                        Intent sendSms = new Intent("com.tordarex.mms.transaction.SEND_MESSAGE", null, this, SmsReceiver.class);
                        sendSms.putExtra(AppConstants.EXTRA_SLOT, infos.get(0).slot);
                        sendBroadcast(sendSms);
                    }
                }
            } else {
                sendBroadcast(new Intent("com.tordarex.mms.transaction.SEND_MESSAGE", null, this, SmsReceiver.class));
            }
        }

        MessageUtils.refreshThreads(getApplicationContext());
    }

    /**
     * IntentService stops itself once its queue is empty, and this releases the lock acquired
     * while handling intents.
     */
    public void onDestroy() {
        releaseWakeLock();

        super.onDestroy();
    }

    /**
     * The lock is acquired for each intent but released only in onDestroy. A null intent or an
     * unknown action does nothing more.
     */
    protected void onHandleIntent(Intent intent) {
        acquireWakeLock();
        Log.d(TAG, "onHandleIntent intent:" + intent);
        if (intent != null) {
            String action = intent.getAction();
            if (ACTION_SEND_TIMNIG_SMS.equals(action)) {
                sendDueTimingSms();
            } else if (ACTION_SET_ALARM.equals(action)) {
                scheduleNextAlarm();
            }
        }
    }

    /**
     * Runs on the main thread before the intent is queued for onHandleIntent, so the lock exists
     * before acquireWakeLock uses it.
     */
    public int onStartCommand(Intent intent, int flags, int startId) {
        initWakeLock();
        return super.onStartCommand(intent, flags, startId);
    }
}
