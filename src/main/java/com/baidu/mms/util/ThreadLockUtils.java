/*
 * Static set of message ids guarded by the class lock, so contains and remove may be called from
 * any thread; removing an absent id does nothing.
 */
package com.baidu.mms.util;

import java.util.HashSet;

/**
 * Ids of messages whose lock is held while they are being worked on; a deleted message leaves the
 * set.
 */
public class ThreadLockUtils {
    private static final HashSet<Long> sIds = new HashSet<Long>();

    public static synchronized boolean contains(long id) {
        return sIds.contains(id);
    }

    public static synchronized void remove(long id) {
        sIds.remove(id);
    }
}
