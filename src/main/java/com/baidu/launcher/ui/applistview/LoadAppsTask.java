/*
 * Loads all apps from the data manager on a background thread and hands the result to the list
 * view's bindItems on the UI thread, since AsyncTask runs doInBackground and onPostExecute that
 * way. The two protected helpers hold the work, and the overrides just forward to them.
 */
package com.baidu.launcher.ui.applistview;

import android.os.AsyncTask;

import com.baidu.launcher.data.AppsDataManager;
import com.baidu.launcher.data.model.AppInfo;

import java.util.ArrayList;

/**
 * Task to load all the apps.
 */
class LoadAppsTask extends AsyncTask<Void, Void, ArrayList<AppInfo>> {
    
    final AppListView listView;
    
    LoadAppsTask(AppListView listView) {
        this.listView = listView;
    }
    
    protected ArrayList<AppInfo> loadAppList(Void... params) {
        return AppsDataManager.getInstance(listView.getContext()).getApps();
    }
    
    protected void onAppsLoaded(ArrayList<AppInfo> result) {
        super.onPostExecute(result);
        listView.bindItems(result);
    }

    @Override
    protected ArrayList<AppInfo> doInBackground(Void... params) {
        return loadAppList(params);
    }
    
    @Override
    protected void onPostExecute(ArrayList<AppInfo> result) {
        onAppsLoaded(result);
    }

}
