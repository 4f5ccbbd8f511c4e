/*
 * One-method sender; WorkingMessage passes the thread id and reads the boolean as success.
 */
package com.android.mms.transaction;

import com.google.android.mms.MmsException;

/** Sends one composed message; the token is the thread it belongs to. */
public interface MessageSender {
    boolean sendMessage(long token) throws MmsException;
}
