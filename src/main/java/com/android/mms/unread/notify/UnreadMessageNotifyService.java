/*
 * Only cancels the reminder. The notice is matched by UNREAD_NOTICE_ID with no tag, so the code
 * that posts the reminder must use this same id and no tag for this call to remove it.
 */
package com.android.mms.unread.notify;

import android.app.NotificationManager;
import android.content.Context;

/**
 * The reminder of unread messages (setting pref_key_enable_unread_notice), a status-bar notice
 * of its own next to MessagingNotification's.
 */
public class UnreadMessageNotifyService {
    public static final int UNREAD_NOTICE_ID = 125;

    /** Takes a reminder already shown down. */
    public static void cancelUnreadNotice(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(UNREAD_NOTICE_ID);
    }
}
