/*
 * Caches a font row's views so FontListAdapter can rebind a recycled row without looking them up
 * again.
 */
package com.baidu.launcher.operation.font;

import android.widget.Button;
import android.widget.TextView;

class ViewHolder {

    final FontListAdapter adapter;
    TextView titleView;
    TextView subtitleView;
    Button actionButton;
    // 删除按钮
    Button deleteButton;

    ViewHolder(FontListAdapter adapter) {
        this.adapter = adapter;
    }
}
