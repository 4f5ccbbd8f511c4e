/*
 * Minimal base that holds a folder's item and a pending flag for subclasses.
 */
package com.baidu.launcher.ui.folder;

import com.baidu.launcher.data.model.ItemInfo;

public class FolderBase {
    protected ItemInfo item;
    protected boolean pending;

    protected FolderBase() {
    }
}
