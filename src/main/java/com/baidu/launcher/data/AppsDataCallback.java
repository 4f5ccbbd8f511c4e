/*
 * Receives loaded app lists and sortable item lists, each tagged with an integer format code.
 */
package com.baidu.launcher.data;

import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.data.model.SortableItemInfo;

import java.util.ArrayList;

public interface AppsDataCallback {

    public void onAppsLoaded(ArrayList<AppInfo> items, int format);

    public void onItemsLoaded(ArrayList<SortableItemInfo> items, int format);
}
