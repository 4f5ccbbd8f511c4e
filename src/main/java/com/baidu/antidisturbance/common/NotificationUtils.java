/*
 * Shows and cancels the blocker's notifications, each under its own fixed id, so a later notify
 * replaces the earlier one and cancel removes exactly it. Call and message notifications appear
 * only while AntiDisturbSettings says notifications are shown; the update hint ignores that
 * switch. Every notification built here goes through notify, which also uses the id as the
 * PendingIntent request code and so keeps the content intents apart.
 */
package com.baidu.antidisturbance.common;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.baidu.antidisturbance.foreground.HarassInterceptActivity;
import com.baidu.antidisturbance.foreground.HarassUpdateActivity;
import com.baidu.antidisturbance.settings.AntiDisturbSettings;
import com.tordarex.contacts.R;

/**
 * The blocker's notifications: blocked calls (id 1006, built by HarassNotificationTask), blocked
 * messages (id 1007) and the phone-label update hint (id 1008). Nothing is shown while the user
 * turned notifications off.
 */
public class NotificationUtils {

    static final int CALL_ID = 1006;

    static final int SMS_ID = 1007;

    static final int UPDATE_ID = 1008;

    public static void showCallNotification(Context context) {
        if (new AntiDisturbSettings(context).isNotificationShown()) {
            // The call notification is built by HarassNotificationTask, run synchronously here on
            // the caller's thread.
            new HarassNotificationTask(context).run();
        }
    }

    /** Shows how many messages were blocked since the list was last looked at. */
    public static void showSmsNotification(Context context) {
        AntiDisturbSettings settings = new AntiDisturbSettings(context);
        int count = settings.getSmsCount();
        // Nothing is shown for a zero or negative count; a count of 3 shows the text followed by
        // "(3)".
        if (!settings.isNotificationShown() || count <= 0) {
            return;
        }
        Intent intent = new Intent(context, HarassInterceptActivity.class);
        // HarassInterceptActivity reads from_where; this value leaves it on its first tab, the
        // blocked messages.
        intent.putExtra("from_where", "Notification_SMS");
        // CLEAR_TOP clears the activities above an existing HarassInterceptActivity instead of
        // stacking another one on top of them.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notify(context, SMS_ID, R.drawable.stat_notify_sms,
                context.getString(R.string.intercept_sms) + "(" + count + ")", intent);
    }

    public static void showUpdateNotification(Context context) {
        // Shown regardless of the notification switch, unlike the call and message notifications.
        notify(context, UPDATE_ID, R.drawable.stat_sys_download,
                context.getString(R.string.phonelabel_update_notification_text),
                new Intent(context, HarassUpdateActivity.class));
    }

    /** Shows what is pending again, after the user turned notifications back on. */
    public static void showNotification(Context context) {
        showCallNotification(context);
        showSmsNotification(context);
    }

    public static void cancelNotification(Context context) {
        // Only the call notification is cancelled here; the message one is cleared by
        // clearSmsNotification.
        manager(context).cancel(CALL_ID);
    }

    public static void clearSmsNotification(Context context) {
        manager(context).cancel(SMS_ID);
    }

    private static NotificationManager manager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static void notify(Context context, int id, int icon, String text, Intent intent) {
        // Auto-cancel removes the notification when it is tapped; the id doubles as the request
        // code, so the message and update intents get separate PendingIntents and
        // FLAG_UPDATE_CURRENT only refreshes the extras of the same kind.
        Notification notification = new Notification.Builder(context)
                .setSmallIcon(icon)
                .setContentTitle(context.getString(R.string.app_name_harass))
                .setContentText(text)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build();
        manager(context).notify(id, notification);
    }
}
