/*
 * Caches a list row's child views so the adapter can rebind a recycled row without looking up its
 * children again.
 */
package com.baidu.launcher.operation.store.ui.fragment;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class ViewHolder {
    /**
     * Reference to the adapter that created this holder.
     */
    final AppListAdapter fragment;
    
    ImageView icon;
    TextView title;
    TextView subtitle;
    TextView status;
    TextView size;
    Button cancelButton;
    Button installButton;
    ViewHolder(AppListAdapter fragment) {
        this.fragment = fragment;
    }
}
