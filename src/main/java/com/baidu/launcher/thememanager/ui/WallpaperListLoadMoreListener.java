/*
 * When the adapter asks for more, requests the page after the activity's current one, ten items at
 * a time; the state argument is ignored.
 */
package com.baidu.launcher.thememanager.ui;

import com.baidu.launcher.thememanager.adapter.LoadMoreListener;

class WallpaperListLoadMoreListener implements LoadMoreListener {

    final WallpaperListOnlineActivity activity;

    WallpaperListLoadMoreListener(WallpaperListOnlineActivity activity) {
        this.activity = activity;
    }

    public void onLoadMore(int state) {
        activity.loadPage(activity.page + 1, 10);
    }
}
