/*
 * Runnable that refreshes the message notification for one thread, using the fragment's context at
 * run time and the thread id fixed at construction.
 */
package com.baidu.mms.ui.fragment;

import com.android.mms.transaction.MessagingNotification;

class NotificationUpdateRunnable implements Runnable {
    final MsgListMultiActionFragment fragment;
    final long threadId;

    NotificationUpdateRunnable(final MsgListMultiActionFragment fragment, final long threadId) {
        this.fragment = fragment;
        this.threadId = threadId;
    }

    @Override
    public void run() {
        MessagingNotification.updateThreadNotification(this.fragment.context, this.threadId);
    }
}
