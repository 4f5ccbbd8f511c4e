/*
 * Loads one page of the list activity's category off the main thread and, while no full list is
 * held, also fetches up to 500 items as the full list. Results go into the activity's fields.
 * showResult then either appends the page, advances the page counter and sets loadState, or resets
 * the footer. In both cases it hands over the full list, and refreshState runs before and after.
 */
package com.baidu.launcher.thememanager.ui;

import android.os.AsyncTask;

import com.baidu.launcher.thememanager.model.WallpaperOnlineItem;
import com.baidu.launcher.thememanager.util.WallpaperApiClient;

class WallpaperListLoadTask extends AsyncTask<Void, Integer, Void> {

    final WallpaperListOnlineActivity activity;
    private int page;
    private int pageSize;

    public WallpaperListLoadTask(WallpaperListOnlineActivity activity, int page, int pageSize) {
        this.activity = activity;
        this.page = page;
        this.pageSize = pageSize;
    }

    @Override
    protected void onPreExecute() {
        activity.refreshState();
    }

    /**
     * Runs on a worker thread, but writes activity fields that showResult reads on the main thread
     * afterwards.
     */
    protected Void fetchWallpapers(Void... params) {
        try {
            activity.wallpapers = WallpaperApiClient.getInstance().fetchWallpapers(
                    activity.category, page, pageSize,
                    activity.thumbnailWidth * 2, activity.thumbnailHeight * 2);

            if (activity.pendingWallpapers == null || (activity.pendingWallpapers != null && activity.pendingWallpapers.size() == 0)) {
                // Fetch the complete list of the category once
                activity.pendingWallpapers = WallpaperApiClient.getInstance().fetchWallpapers(activity.category, 1,
                        500, activity.thumbnailWidth * 2, activity.thumbnailHeight * 2);
            }
        } catch (Exception e) {
            // Any failure clears both lists so the error branch in showResult runs.
            activity.wallpapers = null;
            activity.pendingWallpapers = null;
        }

        return null;
    }

    protected void showResult(Void result) {
        // Both lists are null only after an exception; an empty page with no error means the
        // category has no more items, which gives state 3.
        if (activity.wallpapers != null && activity.pendingWallpapers != null) {
            if (activity.wallpapers.size() > 0) {
                for (WallpaperOnlineItem wallpaper : activity.wallpapers) {
                    activity.adapter.addItem(wallpaper);
                }
                // page counts the pages loaded so far, so the next load-more asks for page + 1.
                ++activity.page;
                WallpaperListOnlineActivity.loadState = 0;
            } else {
                // No more wallpapers
                activity.adapter.setHasMore(false);
                WallpaperListOnlineActivity.loadState = 3;
            }
        } else {
            activity.adapter.scrollToFooter(activity.gridView);
            activity.adapter.resetFooterState();
            // Only a failed first page moves to state 1; later failures keep the current state and
            // only reset the footer.
            if (page == 1) {
                WallpaperListOnlineActivity.loadState = 1;
            }
        }
        // Hand the complete list to the adapter
        if (activity.pendingWallpapers != null && activity.pendingWallpapers.size() > 0) {
            activity.adapter.setRemoteItems(activity.pendingWallpapers);
        }
        activity.refreshState();
    }

    @Override
    protected Void doInBackground(Void... params) {
        return fetchWallpapers(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        showResult(result);
    }
}
