package com.baidu.launcher.ui.applistview;

import android.view.View;

/**
 * The item long click listener for the app list.
 */
class ItemLongClickListener implements View.OnLongClickListener {
    
    final AppListAdapter adapter;
    
    ItemLongClickListener(AppListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        // Assumes countListener is set, unlike the click path. Returning false lets the view's
        // normal long-press handling continue.
        adapter.countListener.onItemLongClick(v, v.getTag());
        return false;
    }

}
