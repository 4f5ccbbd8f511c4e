/*
 * Holds the display fields shared by running-process and service list entries; only isGroupHeader
 * is fixed at construction, and list-building code fills in the rest.
 */
package com.baidu.launcher.ui.widget.baidu.onekeywidget;

import android.content.pm.ApplicationInfo;

public class BaseItem {
    public CharSequence label;
    public String processName;
    public ApplicationInfo appInfo;
    public long memorySize;
    public String sizeText;
    public boolean isBackground;
    public boolean isFirstInGroup;
    public long latestActivity;
    public int sortOrder;
    public final boolean isGroupHeader;

    public BaseItem(boolean header) {
        isGroupHeader = header;
    }
}
