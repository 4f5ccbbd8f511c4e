/*
 * Caches one grid cell's views; the online adapter keeps it in the cell tag.
 */
package com.baidu.launcher.thememanager.ui;

import android.widget.ImageView;
import android.widget.TextView;

class WallpaperViewHolder {

    ImageView cover;
    TextView nameText;
    TextView loadingText;
}
