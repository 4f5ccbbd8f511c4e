/*
 * On a click, submits the input text as a non-typing query, the same call the keyboard's Done and
 * Search actions make.
 */
package com.baidu.yellowpages.list;

import android.view.View;

class SearchSubmitClickListener implements View.OnClickListener {

    final SearchLayout searchLayout;

    SearchSubmitClickListener(SearchLayout searchLayout) {
        this.searchLayout = searchLayout;
    }

    public void onClick(View view) {
        if(searchLayout.searchListener != null) {
            searchLayout.searchListener.onQueryChanged(searchLayout.searchInput.getText().toString(), false);
        }
    }
}
