/*
 * Starts a fresh category load when the error view's reload button is tapped, which switches the
 * fragment back to its loading view.
 */
package com.baidu.launcher.thememanager.ui;

import android.view.View;

class OnlineWallpaperRetryListener implements View.OnClickListener {

    final OnlineWallpaperFragment fragment;

    OnlineWallpaperRetryListener(OnlineWallpaperFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        fragment.loadWallpapers();
    }
}
