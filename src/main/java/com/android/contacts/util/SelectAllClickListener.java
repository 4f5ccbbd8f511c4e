/*
 * Reads total memory from /proc/meminfo and returns it in bytes, or 0 when the file or the line
 * cannot be read.
 */
package com.android.contacts.util;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * Reads the device's memory size, which the photo caches are sized by.
 */
public final class SelectAllClickListener {
    private SelectAllClickListener() {
    }

    /** Total RAM in bytes, from the "MemTotal: n kB" line of /proc/meminfo; 0 when unreadable. */
    public static long getTotalMemory() {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/meminfo"));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("MemTotal:")) {
                    // All non-digits are stripped, so "MemTotal:  2048000 kB" gives 2048000, times
                    // 1024 = 2097152000 bytes; any other digit on the line would join the number.
                    return Long.parseLong(line.replaceAll("\\D+", "")) * 1024L;
                }
            }
        } catch (IOException e) {
            // Unreadable: treated as unknown.
        } catch (NumberFormatException e) {
            // Unexpected format: treated as unknown.
        } finally {
            // The finally block closes the reader on every path, the early return included.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // Nothing more to do.
                }
            }
        }
        return 0;
    }
}
