/*
 * Caches one snapshot row's image and checkbox views for SnapshotAdapter.getView.
 */
package com.baidu.launcher.ui.homeview;

import android.widget.ImageView;

class ViewHolder {
    public ImageView snapshotView;
    public ImageView checkBox;
}
