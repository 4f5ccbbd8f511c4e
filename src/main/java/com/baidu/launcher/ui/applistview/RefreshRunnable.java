package com.baidu.launcher.ui.applistview;

/**
 * Refresh runnable unit for the drop state and drag targets.
 */
class RefreshRunnable implements Runnable {
    
    final AppListView listView;
    
    RefreshRunnable(AppListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        // Drop state is updated before drag targets, then pending grid data is saved.
        listView.updateDropState();
        listView.updateDragTargets();
        listView.appsCustomizePane.saveIfNeeded();
    }

}
