/*
 * Single-method listener receiving a list of changed workspace items and an int code.
 */
package com.baidu.launcher.data;

import com.baidu.launcher.data.model.WorkspaceItemInfo;

import java.util.ArrayList;

public interface ItemsCallback {
    public void onItemsChanged(ArrayList<WorkspaceItemInfo> items, int which);
}
