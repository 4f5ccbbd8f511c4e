/*
 * Click handler for the empty search bar placeholder; every tap goes to the shared manager's
 * search entry point with installAfterDownload set to false.
 */
package com.baidu.launcher.ui.widget.baidu.searchbar;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    private final SearchBarEmpty emptyView;

    EmptyClickListener(SearchBarEmpty emptyView) {
        this.emptyView = emptyView;
    }

    @Override
    public void onClick(View v) {
        SearchAppManager.getInstance().onSearchClicked(
                emptyView.context, false);
    }
}
