/*
 * An AppListLoader filter that returns 1 only for items whose urlFunction is 2 and 3 for all
 * others.
 */
package com.baidu.launcher.operation.store.ui.fragment;

import com.baidu.launcher.operation.appdownload.AppDownloadItem;
import com.baidu.launcher.operation.listing.AppListLoader;

class FunctionTwoPriorityStrategy extends AppListLoader {
    final AppsListFragment fragment;

    FunctionTwoPriorityStrategy(AppsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected int filterItem(AppDownloadItem item) {
        // This is the inverse test of the sibling strategy, so here every value except 2,
        // including 1, gets 3.
        if (item.getUrlFunction() != 2) {
            return 3;
        }
        return 1;
    }

}
