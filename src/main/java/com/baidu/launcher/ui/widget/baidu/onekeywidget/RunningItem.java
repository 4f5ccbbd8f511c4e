/*
 * A list entry for one running process, built by RunningState, that copies its display fields from
 * its AppProcess and services and sums the memory of the process and its sub-processes.
 */
package com.baidu.launcher.ui.widget.baidu.onekeywidget;

import android.content.Context;
import android.text.format.Formatter;

import java.util.ArrayList;

public class RunningItem extends BaseItem {
    public AppProcess process;
    public final ArrayList<AppProcess> subProcesses = new ArrayList<AppProcess>();
    public final ArrayList<ServiceRecord> services = new ArrayList<ServiceRecord>();
    public boolean locked = false;

    RunningItem() {
        super(false);
    }

    /**
     * Adds the sub-process sizes to the main process size, so 30 and 12 give 42, and formats the
     * total as a short size for display. Always returns false.
     */
    boolean computeTotalSize(Context context) {
        memorySize = process.memorySize;
        for (int i = 0; i < subProcesses.size(); i++) {
            memorySize += subProcesses.get(i).memorySize;
        }
        String sizeStr = Formatter.formatShortFileSize(context, memorySize);
        if (!sizeStr.equals(sizeText)) {
            sizeText = sizeStr;
        }
        return false;
    }

    /**
     * Copies the label and identity from process. latestActivity becomes the largest non-negative
     * value among the services, or -1 when there is none. Always returns false.
     */
    boolean updateInfo(Context context, boolean isBackground) {
        appInfo = process.appInfo;
        label = process.label;
        processName = process.processName;
        this.isBackground = isBackground;
        latestActivity = -1;
        for (int i = 0; i < services.size(); i++) {
            ServiceRecord service = services.get(i);
            if (service.latestActivity >= 0) {
                if (latestActivity < service.latestActivity) {
                    latestActivity = service.latestActivity;
                }
            }
        }
        return false;
    }

}
