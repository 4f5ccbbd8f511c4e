/*
 * Per-cell cache of the icon and name views, stored as the cell's view tag by
 * LabelGridAdapter.getView.
 */
package com.baidu.antidisturbance.phonelabel;

import android.widget.ImageView;
import android.widget.TextView;

/** caches item views. */
class LabelViewHolder {
    ImageView icon;

    TextView nameView;

    final LabelGridAdapter adapter;

    LabelViewHolder(LabelGridAdapter adapter) {
        this.adapter = adapter;
    }
}
