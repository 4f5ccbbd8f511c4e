/*
 * Loads the app list on a background thread through the shared data manager. Then, on the UI
 * thread, it removes the loading spinner that sits beside the select view and switches that view
 * to apps mode.
 */
package com.baidu.launcher.ui.homeview;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.launcher.R;
import com.baidu.launcher.data.AppsDataManager;
import com.baidu.launcher.data.model.AppInfo;

import java.util.ArrayList;

class AppsLoadTask extends AsyncTask<Void, Void, ArrayList<AppInfo>> {
    final DoubleClickSelectView view;

    AppsLoadTask(DoubleClickSelectView view) {
        this.view = view;
    }

    @Override
    protected ArrayList<AppInfo> doInBackground(Void... params) {
        return AppsDataManager.getInstance(view.getContext()).getApps();
    }

    @Override
    protected void onPostExecute(ArrayList<AppInfo> appList) {
        super.onPostExecute(appList);
        // The view must already be attached to a ViewGroup parent. The spinner is looked up in
        // that parent and removed only if it is still there.
        ViewGroup parent = (ViewGroup)view.getParent();
        View loading = parent.findViewById(R.id.apps_customize_progress_bar);
        if (loading != null) {
            parent.removeView(loading);
        }
        view.setMode(DoubleClickSelectView.MODE_APPS, true);
    }
}
