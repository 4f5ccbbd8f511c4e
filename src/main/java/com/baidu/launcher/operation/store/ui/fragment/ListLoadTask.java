/*
 * Handles the HTTP response for the app list. On a usable status it refreshes the list cache and
 * reloads fragment.listItems from it. It then chooses the next step: an empty list goes to the
 * error path, a configured banner triggers banner loading next, and otherwise the list is shown
 * directly. This chaining means banners are requested only after list data exists.
 */
package com.baidu.launcher.operation.store.ui.fragment;

import android.text.TextUtils;

import com.baidu.launcher.business.BusinessHttpTask;
import com.baidu.launcher.http.HttpMethod;
import com.baidu.launcher.operation.util.ListCacheHelper;
import com.baidu.launcher.operation.util.OperationPrefs;
import com.baidu.lightos.log.LightLog;

/**
 * The controller of app list data load task.
 *
 */
class ListLoadTask extends BusinessHttpTask {

    @Override
    protected void onSucceeded() {
        super.onSucceeded();
        String result = getResponseText().trim();

        int statusCode = fragment.parseStatusCode(result);
        // parseStatusCode must return something other than 0 or -1 before the cache is touched.
        if (statusCode != 0 && statusCode != -1) {
            boolean newData = ListCacheHelper.refresh(fragment.getActivity(), result, fragment.listCacheKey);
            // Items come back through the cache, so an unchanged response still yields the cached
            // list.
            fragment.listItems = fragment.listCache.loadAppList(fragment.getActivity(), fragment.listCacheKey, fragment.listId);
            // A null or empty list is treated as a failure, and message 102 shows the error view
            // if nothing has loaded yet.
            if (fragment.listItems == null || fragment.listItems.size() == 0) {
                fragment.handler.sendEmptyMessage(102);
            } else if (!TextUtils.isEmpty(fragment.bannerCacheKey) && !TextUtils.isEmpty(fragment.bannerUrl)) {
                fragment.handler.sendEmptyMessage(104);
            } else {
                fragment.handler.sendEmptyMessage(100);
            }

            // Only changed data updates the saved request time for this list id.
            if (newData) {
                OperationPrefs.saveRequestTime(fragment.getActivity(), fragment.listId);
                LightLog.info("AppsListFragment", "new list data " + fragment.listId);
            }
        } else {
            // Status 0, or a malformed answer (-1), is treated like a network failure.
            fragment.handler.sendEmptyMessage(102);
        }
    }

    @Override
    protected void onFailed() {
        super.onFailed();
        // Network failure uses the same message as an empty or rejected answer.
        fragment.handler.sendEmptyMessage(102);
    }
    final AppsListFragment fragment;
    ListLoadTask(AppsListFragment fragment, String key, HttpMethod method, String url) {
        super(key, method, url);
        this.fragment = fragment;
    }

}
