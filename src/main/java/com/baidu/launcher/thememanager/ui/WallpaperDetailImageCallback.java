/*
 * Hides a detail page's progress view when the image loader calls onStart; the pager adapter
 * reference is only stored.
 */
package com.baidu.launcher.thememanager.ui;

import android.view.View;

import com.baidu.launcher.thememanager.util.Callback;

class WallpaperDetailImageCallback implements Callback {

    final WallpaperDetailPagerAdapter pagerAdapter;
    final View view;

    WallpaperDetailImageCallback(WallpaperDetailPagerAdapter pagerAdapter, View view) {
        this.pagerAdapter = pagerAdapter;
        this.view = view;
    }

    public void onStart() {
        view.setVisibility(View.GONE);
    }
}
