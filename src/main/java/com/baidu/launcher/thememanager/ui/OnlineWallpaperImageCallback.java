/*
 * Hides a cell's loading label when the image loader calls onStart; the adapter reference is only
 * stored.
 */
package com.baidu.launcher.thememanager.ui;

import android.view.View;
import android.widget.TextView;

import com.baidu.launcher.thememanager.util.Callback;

class OnlineWallpaperImageCallback implements Callback {

    final OnlineWallpaperAdapter adapter;
    final TextView textView;

    OnlineWallpaperImageCallback(OnlineWallpaperAdapter adapter, TextView textView) {
        this.adapter = adapter;
        this.textView = textView;
    }

    public void onStart() {
        textView.setVisibility(View.GONE);
    }
}
