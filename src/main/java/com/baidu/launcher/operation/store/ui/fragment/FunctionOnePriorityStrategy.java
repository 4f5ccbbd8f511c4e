/*
 * An AppListLoader filter that returns 3 for items whose urlFunction is 1 and 1 for all others.
 */
package com.baidu.launcher.operation.store.ui.fragment;

import com.baidu.launcher.operation.appdownload.AppDownloadItem;
import com.baidu.launcher.operation.listing.AppListLoader;

class FunctionOnePriorityStrategy extends AppListLoader {
    final AppsListFragment fragment;

    FunctionOnePriorityStrategy(AppsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected int filterItem(AppDownloadItem item) {
        // Only the exact value 1 gets 3; contrast the sibling strategy, which returns 3 for
        // everything except 2.
        if (item.getUrlFunction() == 1) {
            return 3;
        }
        return 1;
    }

}
