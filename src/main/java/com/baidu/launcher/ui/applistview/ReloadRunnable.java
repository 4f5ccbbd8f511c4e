/*
 * Reapplies hidden-item state to the list view's current layout. The pane commits visibility and
 * interactivity with gridMode, while the index adapter stops filtering and either deletes all or
 * restores hide states before redrawing. scrollToEnd only decides whether the hidden-app panel is
 * refreshed.
 */
package com.baidu.launcher.ui.applistview;

/**
 * Refresh runnable unit for the app list view.
 */
class ReloadRunnable implements Runnable {
    
    final AppListView listView;
    
    final boolean gridMode;
    
    final boolean scrollToEnd;
    
    ReloadRunnable(AppListView listView, boolean gridMode, boolean scrollToEnd) {
        this.listView = listView;
        this.gridMode = gridMode;
        this.scrollToEnd = scrollToEnd;
    }

    @Override
    public void run() {
        if (listView.isIndexMode()) {
            listView.appsCustomizePane.commitVisibility(gridMode);
            listView.setItemsInteractive(gridMode);
        } else {
            listView.indexAdapter.setFilter(false);
            if (gridMode) {
                listView.indexAdapter.deleteAll();
            } else {
                listView.indexAdapter.restoreHideStates();
            }
            listView.indexAdapter.notifyDataSetChanged();
        }
        if (scrollToEnd) {
            listView.refreshHideAppPanel();
        }
    }

}
