/*
 * Handles the response of the font list request. A usable status saves the JSON and reloads the
 * font items through the fragment's local loader, then posts 100 when the list has entries and 102
 * when it is empty. Every other outcome, including a network failure in onFailed, ends in message
 * 102, which FontListHandler turns into the error view. The request time for the category is
 * stored only when the saved JSON differed from the cached copy.
 */
package com.baidu.launcher.operation.font;

import com.baidu.launcher.business.BusinessHttpTask;
import com.baidu.launcher.http.HttpMethod;
import com.baidu.launcher.operation.util.ListCacheHelper;
import com.baidu.launcher.operation.util.OperationPrefs;
import com.baidu.lightos.log.LightLog;

/**
 * Task used for loading font list.
 */
class FontLoadTask extends BusinessHttpTask {
    
    final FontListFragment fragment;

    FontLoadTask(FontListFragment fragment, String uri, HttpMethod method, String requestBody) {
        super(uri, method, requestBody);
        this.fragment = fragment;
    }
    
    @Override
    protected void onSucceeded() {
        super.onSucceeded();
        String jsonStr = getResponseText().trim();
        // The status parser returns 0 or -1 on failure, so any other value means the response is
        // usable.
        int status = fragment.parseStatusCode(jsonStr);
        if (status != 0 && status != -1) {
            boolean newJsonText = ListCacheHelper.saveIfChanged(
                    fragment.getActivity(), jsonStr, fragment.resourceType);
            fragment.fontItems = fragment.localFontLoader.loadAppList(
                    fragment.getActivity(), fragment.resourceType, fragment.categoryId);
            if (fragment.fontItems != null && fragment.fontItems.size() != 0) {
                // Item states are refreshed before message 100 is posted, so the list shown
                // already carries them.
                fragment.refreshItemStates();
                // list loaded
                fragment.handler.sendEmptyMessage(100);
            } else {
                // load failed
                fragment.handler.sendEmptyMessage(102);
            }
            // An unchanged response leaves the stored request time as it was.
            if (newJsonText) {
                OperationPrefs.saveRequestTime(fragment.getActivity(), fragment.categoryId);
                LightLog.info("FontListFragment", "new list data " + fragment.categoryId);
            }
        } else {
            fragment.handler.sendEmptyMessage(102);
        }
    }

    @Override
    protected void onFailed() {
        super.onFailed();
        fragment.handler.sendEmptyMessage(102);
    }

}
