/*
 * Hides the loading text once the image loader reports that a load has started; the owning adapter
 * is stored but not read here.
 */
package com.baidu.launcher.thememanager.adapter;

import android.view.View;
import android.widget.TextView;

import com.baidu.launcher.thememanager.util.Callback;

class LoadingTickerCallback implements Callback {
    final WallpaperGridAdapter owner;
    final TextView ticker;

    LoadingTickerCallback(WallpaperGridAdapter owner, TextView ticker) {
        this.owner = owner;
        this.ticker = ticker;
    }

    @Override
    public void onStart() {
        ticker.setVisibility(View.GONE);
    }
}
