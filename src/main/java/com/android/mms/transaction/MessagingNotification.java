/*
 * Builds and cancels status-bar notices from queries on the message store.
 * updateNewMessageIndicator reads every unread incoming message newest first and turns them into
 * one notice, while the failed-send and failed-download updaters show or cancel their own notice
 * as matching rows exist or not. threadsIntent is shared so a notice opens one thread or the
 * message list. The many update methods are entry points that all refresh with isNew false, so
 * only a direct call with isNew true adds a ticker and a popup.
 */
package com.android.mms.transaction;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.android.mms.ui.MessageUtils;
import com.android.mms.ui.MessagingPreferenceActivity;
import com.baidu.mms.popupnotice.PopupNoticeFacade;
import com.android.mms.util.AddressUtils;
import com.android.mms.util.DownloadTracker;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.GroupSourceIds;
import com.tordarex.lite.provider.MmsContentUris;
import com.tordarex.lite.provider.MmsInboxUris;

import java.util.Collections;

/**
 * The status-bar notices of the messaging side: unread incoming SMS and MMS (one notice, id 123),
 * SMS that failed to send (id 789) and MMS that failed to download (id 531), all kept in step
 * with the app's own message store.
 */
public class MessagingNotification {
    public static final int NOTIFICATION_ID = 123;
    public static final int MESSAGE_FAILED_NOTIFICATION_ID = 789;
    public static final int DOWNLOAD_FAILED_NOTIFICATION_ID = 531;
    /**
     * Also the result of getThreadId when the row can't be read.
     */
    public static final long THREAD_ALL = -1L;
    /**
     * Passed by the refresh methods; as it is not positive, no popup is shown for it.
     */
    public static final long THREAD_NONE = -2L;
    private static final String CHANNEL = "mms";
    private static final Uri INBOX = Uri.parse("content://com.baidu.lightos.mms-sms/complete-conversations");
    private static final Uri FAILED = Uri.withAppendedPath(GroupSourceIds.CONTENT_URI, "failed");

    /**
     * Makes sure the channel exists before every notify; cancelling needs no channel.
     */
    private static NotificationManager manager(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.createNotificationChannel(new NotificationChannel(CHANNEL,
                context.getString(R.string.new_message), NotificationManager.IMPORTANCE_DEFAULT));
        return nm;
    }

    /** The thread of a stored SMS, -1 when the row is gone. */
    public static long getThreadId(Context context, Uri messageUri) {
        Cursor c = context.getContentResolver().query(messageUri, new String[] { "thread_id" }, null, null, null);
        // A null cursor and a missing row both give THREAD_ALL.
        if (c == null) {
            return THREAD_ALL;
        }
        try {
            return c.moveToFirst() ? c.getLong(0) : THREAD_ALL;
        } finally {
            c.close();
        }
    }

    /**
     * Shows the newest unread message with the count of unread ones, or takes the notice down when
     * none is left. An MMS shows its sender and its subject, or that it is one.
     */
    public static void updateNewMessageIndicator(Context context, long newMsgThreadId, boolean isNew) {
        Cursor c = context.getContentResolver().query(INBOX, new String[] { "thread_id", "address", "body", "sub", "_id" },
                "read = 0 AND (type = 1 OR msg_box = 1)", null, "date DESC");
        if (c == null) {
            return;
        }
        try {
            // With no unread rows the notice comes down; the cursor still closes in finally.
            if (!c.moveToFirst()) {
                cancelNotification(context, NOTIFICATION_ID);
                return;
            }
            int count = c.getCount();
            // A null address means an MMS row, whose sender is read from the MMS store by the
            // row's _id.
            String from = !c.isNull(1) ? c.getString(1)
                    : AddressUtils.getFrom(context, ContentUris.withAppendedId(MmsContentUris.CONTENT_URI, c.getLong(4)));
            // The text falls back from body to subject to the new-MMS string.
            String text = !c.isNull(2) ? c.getString(2) : !c.isNull(3) ? c.getString(3) : context.getString(R.string.new_mms);
            Intent intent = threadsIntent(context, c);
            Notification.Builder builder = new Notification.Builder(context, CHANNEL)
                    .setSmallIcon(R.drawable.stat_notify_sms)
                    .setContentTitle(from)
                    .setContentText(text)
                    .setNumber(count)
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(context, 0, intent,
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            // Only a new arrival gets a ticker; refreshes update silently.
            if (isNew) {
                builder.setTicker(text);
            }
            manager(context).notify(NOTIFICATION_ID, builder.build());
            // A new message also pops up, unless a call, an alarm or the messaging screens are in front.
            if (isNew && newMsgThreadId > 0 && MessagingPreferenceActivity.isPopupNoticeEnabled(context)) {
                PopupNoticeFacade.showPopupNotice(context, Collections.singletonList(newMsgThreadId), 0x10 | 0x1000 | 0x100);
            }
        } finally {
            c.close();
        }
    }

    /**
     * One thread of the cursor's messages (thread id first) opens that thread; messages in two or
     * more open the messages tab. The cursor is left on its first row.
     */
    private static Intent threadsIntent(Context context, Cursor c) {
        long threadId = c.getLong(0);
        boolean oneThread = true;
        // Stops at the first row of another thread: threads 7, 7, 9 give false at the third row
        // without reading further.
        while (oneThread && c.moveToNext()) {
            oneThread = c.getLong(0) == threadId;
        }
        // Rewinds so the caller can still read the first row.
        c.moveToFirst();
        return oneThread ? MessageUtils.createThreadIntent(context, threadId)
                : new Intent(Intent.ACTION_MAIN).setType("vnd.android-dir/mms-sms").setPackage(context.getPackageName())
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    public static void updateNotifications(Context context) {
        // Refresh only: THREAD_NONE with isNew false never adds a ticker or a popup.
        updateNewMessageIndicator(context, THREAD_NONE, false);
        updateSendFailedNotification(context);
    }

    public static void updateNotifications(Context context, int flags) {
        updateNotifications(context);
    }

    public static void updateThreadNotification(Context context, long threadId) {
        updateNewMessageIndicator(context, threadId, false);
    }

    public static void updateNotification(Context context, long threadId) {
        updateNewMessageIndicator(context, threadId, false);
    }

    public static void updateReadState(Context context) {
        updateNewMessageIndicator(context, THREAD_NONE, false);
    }

    public static void updateAfterDelete(Context context) {
        updateNotifications(context);
    }

    public static void updateUnreadBadge(Context context) {
        updateNewMessageIndicator(context, THREAD_NONE, false);
    }

    /** Shows the failed-send notice while any SMS or MMS sits in the failed box, and takes it down when none does. */
    public static void updateSendFailedNotification(Context context) {
        // Failed SMS come from the failed view and failed MMS from the MMS store; a row in either
        // keeps the notice up.
        Cursor c = context.getContentResolver().query(FAILED, new String[] { "_id" }, null, null, null);
        if (c == null) {
            // Without the SMS cursor nothing changes; a null MMS cursor counts as none.
            return;
        }
        Cursor mms = context.getContentResolver().query(MmsContentUris.CONTENT_URI, new String[] { "_id" }, "msg_box = 5",
                null, null);
        try {
            if (c.getCount() > 0 || mms != null && mms.getCount() > 0) {
                notifySendFailed(context);
            } else {
                cancelNotification(context, MESSAGE_FAILED_NOTIFICATION_ID);
            }
        } finally {
            c.close();
            if (mms != null) {
                mms.close();
            }
        }
    }

    public static void updateUndeliveredNotification(Context context) {
        updateSendFailedNotification(context);
    }

    /** Shows the failed-download notice while an MMS waits after a failed download, else takes it down. */
    public static void updateDownloadFailedNotification(Context context) {
        Cursor c = context.getContentResolver().query(MmsInboxUris.CONTENT_URI, new String[] { "thread_id" },
                "st = ?", new String[] { String.valueOf(DownloadTracker.STATE_FAILED) }, null);
        if (c == null) {
            return;
        }
        try {
            // With no such MMS the notice comes down.
            if (!c.moveToFirst()) {
                cancelNotification(context, DOWNLOAD_FAILED_NOTIFICATION_ID);
                return;
            }
            Notification notification = new Notification.Builder(context, CHANNEL)
                    .setSmallIcon(R.drawable.stat_notify_sms_failed)
                    .setContentTitle(context.getString(R.string.message_download_failed_title))
                    .setAutoCancel(true)
                    .setContentIntent(PendingIntent.getActivity(context, 0, MessageUtils.createThreadIntent(context,
                            c.getLong(0)), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                    .build();
            manager(context).notify(DOWNLOAD_FAILED_NOTIFICATION_ID, notification);
        } finally {
            c.close();
        }
    }

    /** The failed SMS and MMS, in one thread or in several, as the new-message notice opens them. */
    public static void notifySendFailed(Context context) {
        Cursor c = context.getContentResolver().query(INBOX, new String[] { "thread_id" }, "type = 5 OR msg_box = 5",
                null, null);
        // Opens the thread or list of the failed messages, or an empty compose screen (thread 0)
        // when none are found.
        Intent intent = c != null && c.moveToFirst() ? threadsIntent(context, c) : MessageUtils.createComposeIntent(context, 0L);
        if (c != null) {
            c.close();
        }
        Notification notification = new Notification.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.stat_notify_sms_failed)
                .setContentTitle(context.getString(R.string.message_send_failed_title))
                .setContentText(context.getString(R.string.message_failed_body))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, intent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build();
        manager(context).notify(MESSAGE_FAILED_NOTIFICATION_ID, notification);
    }

    public static void cancelNotification(Context context, int notificationId) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
    }
}
