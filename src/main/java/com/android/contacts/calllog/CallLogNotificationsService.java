/*
 * Counts unread missed calls in the call log each time the update action arrives, on the
 * IntentService worker thread. With none, it removes the notification. With some, it posts one
 * notification under a fixed id showing the count, which opens PeopleActivity on the calls list.
 * Because the id is fixed, each run replaces the previous notification.
 */
package com.android.contacts.calllog;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.android.contacts.activities.PeopleActivity;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.CallLogs;

/**
 * Keeps the missed-call notification in step with the call log: it shows the count of missed
 * calls not yet read, and goes once they are read.
 */
public class CallLogNotificationsService extends IntentService {
    static final String ACTION_UPDATE_NOTIFICATIONS = "com.tordarex.contacts.calllog.UPDATE_NOTIFICATIONS";
    private static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "missed_calls";

    public CallLogNotificationsService() {
        super("CallLogNotificationsService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Any other action, or a null intent, does nothing.
        if (intent == null || !ACTION_UPDATE_NOTIFICATIONS.equals(intent.getAction())) {
            return;
        }
        int missed = 0;
        Cursor c = getContentResolver().query(CallLogs.CONTENT_URI, new String[] {"_id"},
                "type = ? AND (is_read = ? OR is_read IS NULL)", new String[] {"3", "0"}, null);
        if (c != null) {
            // If the cursor is null the count stays 0, which removes the notification.
            missed = c.getCount();
            c.close();
        }
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (missed == 0) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        // Creating a channel that already exists is harmless, so this runs on every update.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                getString(R.string.type_missed), NotificationManager.IMPORTANCE_DEFAULT));
        Intent open = new Intent(Intent.ACTION_VIEW).setClass(this, PeopleActivity.class)
                .setDataAndType(Uri.parse("content://call_log/calls"), "vnd.android.cursor.dir/calls");
        Notification notification = new Notification.Builder(this, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_missed_call)
                .setContentTitle(getString(R.string.type_missed))
                .setContentText(String.valueOf(missed))
                .setNumber(missed)
                .setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE))
                .build();
        manager.notify(NOTIFICATION_ID, notification);
    }
}
