/*
 * Caches a row's two text views so that recycled rows skip findViewById.
 */
package com.baidu.pim.plugin;

import android.widget.TextView;

class ViewHolder {

    final PluginAdapter adapter;

    TextView titleView;
    TextView nameView;

    ViewHolder(PluginAdapter pluginAdapter) {
        adapter = pluginAdapter;
    }

}
