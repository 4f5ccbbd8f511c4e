/*
 * Fetches the category list off the main thread: onPreExecute shows the loading view, the
 * background step fills the fragment's list and adapter and sets loadState, and onPostExecute
 * refreshes the view.
 */
package com.baidu.launcher.thememanager.ui;

import android.os.AsyncTask;

import com.baidu.launcher.thememanager.util.WallpaperApiClient;

class OnlineWallpaperLoadTask extends AsyncTask<Void, Integer, Void> {

    final OnlineWallpaperFragment fragment;

    OnlineWallpaperLoadTask(OnlineWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected void onPreExecute() {
        OnlineWallpaperFragment.loadState = 2;
        fragment.updateView();
    }

    protected Void loadInBackground(Void... params) {
        // Asks for up to 50 categories, with covers at twice the thumbnail size, e.g. 200 by 300
        // for 100 by 150 thumbnails.
        try {
            // Fetch wallpaper categories
            fragment.wallpapers = WallpaperApiClient.getInstance().fetchSortList(
                    0, 50, fragment.thumbWidth * 2,
                    fragment.thumbHeight * 2);
        } catch (Exception e) {
            e.printStackTrace();
            OnlineWallpaperFragment.loadState = 1;
        }

        // The state is decided by the list: a null or empty list gives 1 and a non-empty one gives
        // 0.
        if (fragment.wallpapers != null && fragment.wallpapers.size() > 0) {
            fragment.adapter.setCategories(fragment.wallpapers);
            OnlineWallpaperFragment.loadState = 0;
        } else {
            OnlineWallpaperFragment.loadState = 1;

        }
        return null;
    }

    protected void onResult(Void result) {
        fragment.updateView();
    }

    @Override
    protected Void doInBackground(Void... params) {
        return loadInBackground(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        onResult(result);
    }
}
