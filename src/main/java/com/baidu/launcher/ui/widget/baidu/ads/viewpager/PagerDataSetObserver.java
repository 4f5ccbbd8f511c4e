/*
 * Forwards both the adapter's data-set change callback and its invalidation callback to the
 * pager's dataSetChanged, so either notification gets the same handling.
 */
package com.baidu.launcher.ui.widget.baidu.ads.viewpager;

import android.database.DataSetObserver;

class PagerDataSetObserver extends DataSetObserver {

    final VerticalViewPager pager;

    PagerDataSetObserver(VerticalViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onChanged() {
        pager.dataSetChanged();
    }

    @Override
    public void onInvalidated() {
        pager.dataSetChanged();
    }
}
