/*
 * Stores the loader's list as the filter's primary source, clears the query cache so stale
 * narrowed results are not reused, and re-runs any current query.
 */
package com.baidu.contacts.smart;

import java.util.List;

class PrimaryResultListener implements SmartDataListener {

    final SmartFilter filter;

    PrimaryResultListener(SmartFilter filter) {
        this.filter = filter;
    }

    @Override
    public void onContactsChanged(List<ContactMatch> matches) {
        filter.primaryList = matches;
        filter.clearCache();
        if (filter.currentQuery != null) {
            filter.dispatchQuery(filter.currentQuery);
        }
    }
}
