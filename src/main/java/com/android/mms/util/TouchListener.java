/*
 * A shared instance whose two methods first refresh the thread lists through MessageUtils, then
 * update a notification.
 */
package com.android.mms.util;

import android.content.Context;

import com.android.mms.transaction.MessagingNotification;
import com.android.mms.ui.MessageUtils;

/**
 * Brings the thread lists and the new-message notice up to date after messages arrive or are sent.
 */
public class TouchListener {
    private static final TouchListener sInstance = new TouchListener();

    public static TouchListener getInstance() {
        return sInstance;
    }

    public void refresh(Context context) {
        MessageUtils.refreshThreads(context);
        // THREAD_NONE ties this update to no particular thread.
        MessagingNotification.updateNewMessageIndicator(context, MessagingNotification.THREAD_NONE, false);
    }

    /** A reply went out from the thread, so its incoming messages count as read in the notice. */
    public void onMessageSent(Context context, long threadId) {
        MessageUtils.refreshThreads(context);
        // Only the notification of the thread the reply went out from is updated, not the global
        // new-message indicator.
        MessagingNotification.updateThreadNotification(context, threadId);
    }
}
