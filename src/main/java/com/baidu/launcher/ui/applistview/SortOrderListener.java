/*
 * Handles a pick in the sort-order dialog. Positions 0 to 3 set the shared sort mode to the same
 * number, and any other position keeps the old mode. The mode is then committed synchronously to
 * preferences under SORT, the dialog is dismissed, and the view's parent, which must be an
 * AppListView for the cast to succeed, resets its icon sort dialog.
 */
package com.baidu.launcher.ui.applistview;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.baidu.launcher.util.AppSettings;

class SortOrderListener implements DialogInterface.OnClickListener {
    final AppsCustomizePagedView view;
    final SharedPreferences preferences;

    SortOrderListener(AppsCustomizePagedView view, SharedPreferences preferences) {
        this.view = view;
        this.preferences = preferences;
    }

    @Override
    public void onClick(DialogInterface dialog, int pos) {
        if (pos == 0) {
            AppSettings.sortMode = 0;
        } else if (pos == 1) {
            AppSettings.sortMode = 1;
        } else if (pos == 2) {
            AppSettings.sortMode = 2;
        } else if (pos == 3) {
            AppSettings.sortMode = 3;
        }
        preferences.edit().putInt("SORT", AppSettings.sortMode).commit();
        dialog.dismiss();
        ((AppListView) view.getParent()).resetIconSortDialog(false);
    }
}
