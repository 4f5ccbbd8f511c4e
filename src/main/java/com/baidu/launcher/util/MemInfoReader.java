/*
 * Caches one total-memory figure from SelectAllClickListener.getTotalMemory. readMemInfo refreshes
 * it, and getMemTotal returns 0 until the first read.
 */
package com.baidu.launcher.util;

import com.android.contacts.util.SelectAllClickListener;

/**
 * The device's memory figures from /proc/meminfo, read on readMemInfo and kept until the next
 * read.
 */
public class MemInfoReader {
    private long memTotal;

    public void readMemInfo() {
        memTotal = SelectAllClickListener.getTotalMemory();
    }

    /** Total RAM in bytes; 0 when it could not be read. */
    public long getMemTotal() {
        return memTotal;
    }
}
