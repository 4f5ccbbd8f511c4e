/*
 * Handles the HTTP response for banner data. On a usable status it refreshes the banner cache and
 * reloads fragment.bannerItems from that cache rather than from the raw text. It then posts
 * message 100, which marks the fragment as loaded and calls setupList. A failed request posts 102,
 * which shows the error view only if nothing has loaded yet.
 */
package com.baidu.launcher.operation.store.ui.fragment;

import com.baidu.launcher.business.BusinessHttpTask;
import com.baidu.launcher.http.HttpMethod;
import com.baidu.launcher.operation.util.ListCacheHelper;
import com.baidu.launcher.operation.util.OperationPrefs;
import com.baidu.lightos.log.LightLog;

/**
 * The controller of banner data request.
 *
 */
class BannerLoadTask extends BusinessHttpTask {

    @Override
    protected void onSucceeded() {
        super.onSucceeded();
        String result = getResponseText().trim();

        // Check the status code of the response.
        int statusCode = fragment.parseStatusCode(result);
        // Both 0 and -1 from parseStatusCode skip the cache refresh and send no message at all.
        if (statusCode != 0 && statusCode != -1) {
            // refresh returns true only when the cached text actually changed, and only then is
            // the request time saved below.
            boolean newData = ListCacheHelper.refresh(fragment.getActivity(), result, fragment.bannerCacheKey);
            // Banner items are always read back from the cache, so a response the cache rejects
            // leaves the previously cached items in place.
            fragment.bannerItems = fragment.bannerCache.loadAppList(fragment.getActivity(), fragment.bannerCacheKey, fragment.bannerId);
            fragment.handler.sendEmptyMessage(100);
            if (newData) {
                OperationPrefs.saveRequestTime(fragment.getActivity(), fragment.bannerId);
                LightLog.info("AppsListFragment", "new banner data " + fragment.bannerId);
            }
        }

    }

    @Override
    protected void onFailed() {
        // Message 102 is ignored by the handler once loading is true, so a banner failure after
        // the list has shown changes nothing on screen.
        super.onFailed();
        // If there is no banner data, we will only show the ListView.
        fragment.handler.sendEmptyMessage(102);
    }
    final AppsListFragment fragment;
    BannerLoadTask(AppsListFragment fragment, String key, HttpMethod method, String url) {
        super(key, method, url);
        this.fragment = fragment;
    }

}
