package com.baidu.mms.ui;

import com.android.mms.transaction.MessagingNotification;

/**
 * Refreshes the notification for one thread.
 */
class MsgListNotificationRunnable implements Runnable {
    final MsgListMultiActionActivity activity;
    final long threadId;

    MsgListNotificationRunnable(MsgListMultiActionActivity activity, long l) {
        this.activity = activity;
        threadId = l;
    }

    public void run() {
        MessagingNotification.updateThreadNotification(activity, threadId);
    }
}
