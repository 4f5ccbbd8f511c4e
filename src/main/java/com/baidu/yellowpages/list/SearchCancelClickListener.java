/*
 * On a click, tells the search layout's listener that the search was cancelled; with no listener
 * set, the click does nothing.
 */
package com.baidu.yellowpages.list;

import android.view.View;

class SearchCancelClickListener implements View.OnClickListener {

    final SearchLayout searchLayout;

    SearchCancelClickListener(SearchLayout searchLayout) {
        this.searchLayout = searchLayout;
    }

    public void onClick(View view) {
        if(searchLayout.searchListener != null) {
            searchLayout.searchListener.onCancelled();
        }
    }
}
