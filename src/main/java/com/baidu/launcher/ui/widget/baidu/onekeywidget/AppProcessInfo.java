/*
 * Merges one or more RunningItems of one app into one record. The first item seeds every field.
 * Each later addEntry can lower earliestActive, adds to totalSize and is appended to entries.
 */
package com.baidu.launcher.ui.widget.baidu.onekeywidget;

import android.content.pm.ApplicationInfo;

import java.util.ArrayList;

public class AppProcessInfo {
    public final ApplicationInfo appInfo;
    public final String processName;
    public String packageName;
    public long earliestActive;
    public long totalSize;
    public boolean locked;
    public String label;
    ArrayList<RunningItem> entries = new ArrayList<RunningItem>();

    AppProcessInfo(RunningItem mainItem) {
        appInfo = mainItem.appInfo;
        packageName = mainItem.appInfo.packageName;
        processName = mainItem.processName;
        earliestActive = mainItem.latestActivity;
        totalSize = mainItem.memorySize;
        locked = mainItem.locked;
        // Falls back to the package name when the item has no label.
        label = mainItem.label != null ? mainItem.label.toString() : packageName;
        entries.add(mainItem);
    }

    // adds a main item to the app process
    void addEntry(RunningItem mainItem) {
        // Only positive times are considered. A stored negative value, such as -1, is always
        // replaced. For example, 900 followed by 500 leaves 500.
        if (mainItem.latestActivity > 0) {
            if (mainItem.latestActivity < earliestActive || earliestActive < 0) {
                earliestActive = mainItem.latestActivity;
            }
        }
        // Sizes of zero or less are skipped, so the total only grows.
        if (mainItem.memorySize > 0) {
            totalSize += mainItem.memorySize;
        }
        entries.add(mainItem);
    }
}
