/*
 * Posts status bar notifications that cancel themselves when tapped. A tap starts the given intent
 * as an activity with the caller's PendingIntent flags, or, when the intent is null, sends a
 * broadcast with the action com.baidu.launcher.none.
 */
package com.baidu.launcher.thememanager.ui;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

public class NotificationHelper {

    public static PendingIntent createNoopPendingIntent(Context context) {

        Intent pendingIntent = new Intent("com.baidu.launcher.none");
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for this action and
        // replaces its extras.
        return PendingIntent.getBroadcast(context, 0, pendingIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static void showNotification(Context context, String tickerText,
            String titleText, String contentText, int drawableId, int notificationId,
            Intent intent, int flags) {
        final Notification backupNotification = new Notification(drawableId,
                tickerText, System.currentTimeMillis());
        // Plain assignment replaces any other flags, leaving only auto-cancel.
        backupNotification.flags = Notification.FLAG_AUTO_CANCEL;
        PendingIntent pendingIntent;
        if (intent == null) {
            pendingIntent = createNoopPendingIntent(context);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0, intent, flags);
        }
        backupNotification.setLatestEventInfo(context,
                titleText,
                contentText, pendingIntent);
        final NotificationManager nm = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Posting with an id that is already shown replaces that notification.
        nm.notify(notificationId,
                backupNotification);
    }

}
