/*
 * doInBackground fetches the app list from AppsDataManager on a worker thread. onPostExecute, back
 * on the UI thread, removes the progress bar from the page two levels above the picker, then calls
 * setItems with a copy of the picker's pendingItems and its filterType. Because the list is a
 * copy, setItems works on its own list rather than on pendingItems itself.
 */
package com.baidu.launcher.ui.common;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.launcher.R;
import com.baidu.launcher.data.AppsDataManager;
import com.baidu.launcher.data.model.AppInfo;

import java.util.ArrayList;

/**
 * Loads the apps off the UI thread for the picker, then takes the progress bar away and hands the
 * picker its items again, keeping the selection it was given.
 */
class LoadAppsTask extends AsyncTask<Void, Void, ArrayList<AppInfo>> {
    final SelectAppPagedView view;

    LoadAppsTask(SelectAppPagedView view) {
        this.view = view;
    }

    @Override
    protected ArrayList<AppInfo> doInBackground(Void... params) {
        return AppsDataManager.getInstance(view.getContext()).getApps();
    }

    @Override
    protected void onPostExecute(ArrayList<AppInfo> apps) {
        // Assumes the picker sits two levels below the page that holds the progress bar; if either
        // parent is missing, this throws NullPointerException.
        ViewGroup waitingPage = (ViewGroup) view.getParent().getParent();
        View loading = waitingPage.findViewById(R.id.apps_customize_progress_bar);
        // If the bar is already gone, only the items are set again.
        if (loading != null) {
            ((ViewGroup) loading.getParent()).removeView(loading);
        }
        view.setItems(new ArrayList<com.baidu.launcher.data.model.ItemInfo>(view.pendingItems),
                view.filterType, false);
    }
}
