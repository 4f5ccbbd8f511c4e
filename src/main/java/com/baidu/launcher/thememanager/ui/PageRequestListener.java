/*
 * Load-more handler. The value it receives indexes the fragment's currentPages array, and it
 * requests the next page of nine items. For example, if currentPages[1] is 3, it calls getList(1,
 * 4, 9).
 */
package com.baidu.launcher.thememanager.ui;

import com.baidu.launcher.thememanager.adapter.LoadMoreListener;

class PageRequestListener implements LoadMoreListener {
    final ThemeOnlineFragment fragment;

    PageRequestListener(ThemeOnlineFragment themeOnlineFragment) {
        this.fragment = themeOnlineFragment;
    }

    @Override
    public void onLoadMore(int
            page) {
        fragment.getList(page, this.fragment.currentPages[page] + 1,
                9);
    }
}
