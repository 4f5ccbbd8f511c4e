/*
 * Fills the edit view's lists off the UI thread: preset widget items once, activities that create
 * shortcuts, and the visible apps. It then refreshes paging on the UI thread. onPreExecute empties
 * resolveInfos first, so each background pass rebuilds that list instead of appending duplicates.
 * onPostExecute either only updates counts or also reloads pages, depending on whether the view's
 * data was already ready.
 */
package com.baidu.launcher.ui.editview;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;

import com.baidu.launcher.R;
import com.baidu.launcher.data.AppsDataManager;
import com.baidu.launcher.data.model.AppFolderInfo;
import com.baidu.launcher.data.model.AppInfo;
import com.baidu.launcher.data.model.ComponentItemInfo;

import java.util.List;

class AppsLoadTask extends AsyncTask<Void, Void, Void> {

    final EditAppsListView editView;

    /**
     * When true, a finished load only makes sure the current page is loaded, instead of resetting
     * and reloading every page.
     */
    private boolean attachFolder = false;

    AppsLoadTask(EditAppsListView editView, boolean attachFolder) {
        this.editView = editView;
        this.attachFolder = attachFolder;
    }

    @Override
    protected Void doInBackground(Void... params) {
        // Presets are fetched only while widgetItems is empty, so later runs keep the first set.
        if (editView.widgetItems.isEmpty()) {
            AppsDataManager adm = AppsDataManager.getInstance(editView.getContext());
            List<ComponentItemInfo> presets = adm.getPresets();

            for (int i = 0; i < presets.size(); i++) {
                editView.widgetItems.add(presets.get(i));
            }
        }

        // load shortcuts
        final PackageManager packageManager = editView.getContext().getPackageManager();
        final Intent shortcutsIntent = new Intent(Intent.ACTION_CREATE_SHORTCUT);
        // Every activity that answers ACTION_CREATE_SHORTCUT is listed; flags of 0 add no extra
        // filtering.
        final List<ResolveInfo> shortcuts = packageManager.queryIntentActivities(shortcutsIntent, 0);
        for (ResolveInfo info : shortcuts) {
            editView.resolveInfos.add(info);
        }

        AppFolderInfo folderInfo = new AppFolderInfo();
        folderInfo.setTitle(editView.getContext().getString(R.string.folder_name));
        folderInfo.clear();

        List<AppInfo> apps = AppsDataManager.getInstance(editView.getContext()).getVisibleApps();
        // appInfos is cleared first, so each run replaces the previous list.
        editView.appInfos.clear();
        editView.appInfos.addAll(apps);

        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // On a first load only the page counts change, and a layout pass is requested only when
        // there is something to show.
        if (!editView.isDataReady()) {
            editView.updatePageCounts();
            if (editView.hasItems()) {
                editView.requestLayout();
            }

        } else {
            editView.updatePageCounts();
            if (attachFolder) {
                editView.ensurePageLoaded(editView.getCurrentPage(), true);
            } else {
                // Page states are reset before the reload, so pages are rebuilt around the current
                // page.
                editView.resetPageStates();
                editView.reloadPages(editView.getCurrentPage());
            }
        }
        super.onPostExecute(result);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground, so the list is empty when the shortcuts are
        // appended.
        editView.resolveInfos.clear();
        super.onPreExecute();
    }

}
