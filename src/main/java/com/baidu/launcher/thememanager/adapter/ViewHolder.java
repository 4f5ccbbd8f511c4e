/*
 * Caches the cover image and loading text of one wallpaper cell, stored as the cell view's tag.
 */
package com.baidu.launcher.thememanager.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    final WallpaperGridAdapter owner;

    ViewHolder(WallpaperGridAdapter owner) {
        this.owner = owner;
    }

    ImageView cover;
    TextView loadingTicker;

}
