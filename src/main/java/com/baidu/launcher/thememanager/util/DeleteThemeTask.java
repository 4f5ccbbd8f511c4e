/*
 * Deletes a theme off the main thread using the identifiers held by its DeleteThemeClickListener.
 * Back on the main thread, it closes a ThemeDetailActivity when the theme's count is below 100.
 */
package com.baidu.launcher.thememanager.util;

import android.os.AsyncTask;

import com.baidu.launcher.thememanager.ui.ThemeDetailActivity;

/**
 * Task to execute delete-theme.
 *
 */
class DeleteThemeTask extends AsyncTask<Void, Integer, Void> {
    final DeleteThemeClickListener owner;

    DeleteThemeTask(DeleteThemeClickListener clickListener) {
        owner = clickListener;
    }

    @Override
    protected Void doInBackground(Void... params) {
        ThemeApplyHelper.deleteTheme(owner.activity.getApplicationContext(),
            owner.theme.sortIndex,
            owner.theme.author, owner.theme.versionName);
        // Reports 100 as the only progress value, once the delete call has returned.
        publishProgress(100);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (owner.theme.count < 100 &&
                owner.activity instanceof ThemeDetailActivity) {
            owner.activity.finish();
        }
    }
}
