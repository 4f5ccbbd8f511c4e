/*
 * Implemented by senders that file a message for later; only the immediate queue can throw
 * MmsException.
 */
package com.android.mms.transaction;

import com.google.android.mms.MmsException;

/** Puts a composed message in a box to be sent later, now or after a delay. */
public interface MessageQueue {
    boolean queue(long token) throws MmsException;

    boolean queue(long token, long delayMillis);

    void setMessageId(long messageId);
}
