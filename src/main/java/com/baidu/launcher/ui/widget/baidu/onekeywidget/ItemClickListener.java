/*
 * Forwards any click to the hosting PopupActivity, passing the stored operate button instead of
 * the clicked view.
 */
package com.baidu.launcher.ui.widget.baidu.onekeywidget;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
	final AppListAdapter adapter;
	View view = null;
	ItemClickListener(AppListAdapter adapter,View view) {
		this.adapter = adapter;
		this.view = view;
	}

    public void onClick(View view) {
    	((PopupActivity) adapter.context).onItemClick(this.view);
    }
}
