/*
 * Applies the choice from the list sort dialog: button 0 sets list sort mode 2 and button 1 sets
 * mode 0. The mode is then stored under SORT_LIST, the dialog is closed, and the parent list view
 * is told to reset its sort dialog.
 */
package com.baidu.launcher.ui.applistview;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.baidu.launcher.util.AppSettings;

/**
 * The dialog click listener which controls sort mode.
 */
class SortDialogClickListener implements DialogInterface.OnClickListener {
    
    final HeaderListView listView;
    
    final SharedPreferences preferences;
    
    SortDialogClickListener(HeaderListView listView, SharedPreferences p) {
        this.listView = listView;
        this.preferences = p;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        boolean refreshed = false;
        if (which == 0) {
            AppSettings.sortListMode = 2;
        } else if (which == 1) {
            AppSettings.sortListMode = 0;
            // true only the first time the time sort is chosen
            if (!AppSettings.hasUsedListTimeSort) {
                AppSettings.hasUsedListTimeSort = true;
                AppSettings.saveBoolean(listView.getContext(),
                        "has_use_list_time_sort", true);
                refreshed = true;
            }
        }
        // Any other button index keeps the current mode but still stores it and resets the dialog.
        preferences.edit().putInt("SORT_LIST", AppSettings.sortListMode).commit();
        // The header list's parent must be an AppListView for the reset call, or the cast fails.
        dialog.dismiss();
        ((AppListView) listView.getParent())
                .resetIconSortDialog(refreshed);
    }

}
