/*
 * Clears the search input on a click; any text watcher on the input then sees the empty text.
 */
package com.baidu.yellowpages.list;

import android.view.View;

class SearchClearClickListener implements View.OnClickListener {

    final SearchLayout searchLayout;

    SearchClearClickListener(SearchLayout searchLayout) {
        this.searchLayout = searchLayout;
    }

    public void onClick(View view) {
        searchLayout.searchInput.setText("");
    }
}
