/*
 * Stores a pushed list as the filter's secondary source, clears the query cache so stale narrowed
 * results are not reused, and re-runs any current query.
 */
package com.baidu.contacts.smart;

import java.util.List;

class SecondaryResultListener implements SmartDataListener {

    final SmartFilter filter;

    SecondaryResultListener(SmartFilter filter) {
        this.filter = filter;
    }

    @Override
    public void onContactsChanged(List<ContactMatch> matches) {
        filter.secondaryList = matches;
        filter.clearCache();
        if (filter.currentQuery != null) {
            filter.dispatchQuery(filter.currentQuery);
        }
    }
}
