/*
 * Wraps a MessagingNotification refresh for one thread id in a Runnable, so it can be handed to a
 * handler or thread and run later.
 */
package com.baidu.mms.ui;

import com.android.mms.transaction.MessagingNotification;

class MsgListNotificationRunnable implements Runnable {
    final MsgListMultiActionActivity activity;
    final long threadId;

    MsgListNotificationRunnable(MsgListMultiActionActivity activity, long threadId) {
        this.activity = activity;
        this.threadId = threadId;
    }

    public void run() {
        MessagingNotification.updateThreadNotification(activity, threadId);
    }
}
