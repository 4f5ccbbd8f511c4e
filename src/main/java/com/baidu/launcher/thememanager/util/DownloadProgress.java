/*
 * Mutable record filled through set, where status and state always change together.
 */
package com.baidu.launcher.thememanager.util;

/**
 * Where one theme download stands, as an index of ThemeUtils2's button tables: 0 download,
 * 1 waiting, 2 downloading, 3 installing, 4 downloaded. status and state hold the same value.
 */
public class DownloadProgress {
    public int status;
    public int state;
    /** percent done */
    public int progress;

    void set(int value, long total, long current) {
        status = value;
        state = value;
        // Percent from byte counts, e.g. 50 of 200 gives 25. A zero total gives 0 instead of
        // dividing by zero, and the multiplication is done in long.
        progress = total > 0 ? (int) (current * 100 / total) : 0;
    }
}
