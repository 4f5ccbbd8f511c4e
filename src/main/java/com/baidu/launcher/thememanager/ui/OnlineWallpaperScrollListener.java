/*
 * Pauses the fragment's image loader while the category grid scrolls or flings, and resumes it
 * once the grid is idle.
 */
package com.baidu.launcher.thememanager.ui;

import android.widget.AbsListView;

class OnlineWallpaperScrollListener implements AbsListView.OnScrollListener {

    final OnlineWallpaperFragment fragment;

    OnlineWallpaperScrollListener(OnlineWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    public void onScroll(AbsListView view, int firstVisibleItem,
            int visibleItemCount, int totalItemCount) {
        // Do nothing here
    }

    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Pause image loading while the grid is scrolling
        if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            // Touch scrolling and flinging both count as non-idle.
            fragment.imageLoader.setPauseWork(true);
        } else {
            fragment.imageLoader.setPauseWork(false);
        }
    }
}
