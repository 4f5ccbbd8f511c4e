/*
 * Handles a click in the select-all popup: any row toggles between selecting and clearing every
 * item, records the new allSelected state, and closes the popup.
 */
package com.baidu.mms.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;

class SelectAllPopupItemListener implements AdapterView.OnItemClickListener {
    final MultiActionActivity activity;
    final ListPopupWindow popupWindow;

    SelectAllPopupItemListener(MultiActionActivity activity, ListPopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        if (!activity.allSelected) {
            activity.selectAll(true);
            activity.allSelected = true;
        } else {
            activity.selectAll(false);
            activity.allSelected = false;
        }

        // Count and buttons are refreshed only when the activity has an action view; the popup
        // closes either way.
        if (activity.actionView != null) {
            activity.updateSelectedCount();
            activity.updateActionButtons();
        }

        popupWindow.dismiss();
    }
}
