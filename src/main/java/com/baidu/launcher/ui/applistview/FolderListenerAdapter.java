package com.baidu.launcher.ui.applistview;

import com.baidu.launcher.ui.folder.FolderCallback;

/**
 * Folder callback bound to the app list view.
 */
class FolderListenerAdapter implements FolderCallback {
    
    /**
     * No callbacks are overridden here; the list view is held for the folder callback contract.
     */
    final AppListView listView;
    
    FolderListenerAdapter(AppListView listView) {
        this.listView = listView;
    }
    
}
