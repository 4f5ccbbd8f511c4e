/*
 * Handles the positive button of the delete-theme confirmation. Themes whose type is below 3 only
 * get a toast. Other themes are deleted, either by a DeleteThemeTask or by
 * ThemeApplyHelper.deleteThemeAsync, depending on deleteLocal. The fields are set once at
 * construction and are package-visible because DeleteThemeTask reads them later.
 */
package com.baidu.launcher.thememanager.util;

import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.baidu.launcher.R;
import com.baidu.launcher.thememanager.model.ThemeRecord;

/**
 * Invoked when delete-theme confirmation is positive.
 *
 */
final class DeleteThemeClickListener implements DialogInterface.OnClickListener {
    final ThemeRecord theme;
    final FragmentActivity activity;
    final boolean deleteLocal;

    DeleteThemeClickListener(ThemeRecord theme, FragmentActivity activity, boolean deleteLocal) {
        this.theme = theme;
        this.activity = activity;
        this.deleteLocal = deleteLocal;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Types 0, 1 and 2 count as default themes here; the which value of the click is never
        // consulted.
        if (theme.type < 3) {
            // default theme, can not delete
            Toast.makeText(activity, activity.getResources().getString(
                R.string.delete_default_theme), Toast.LENGTH_SHORT).show();
        } else {
            if (!deleteLocal) {
                new DeleteThemeTask(this).execute();
            } else {
                ThemeApplyHelper.deleteThemeAsync(activity, theme.sortIndex, theme.author, theme.versionName);
            }
        }
    }
}
