/*
 * Submits the current search text as a non-typing query when the keyboard's Done or Search action
 * fires and a listener is set.
 */
package com.baidu.yellowpages.list;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final SearchLayout searchLayout;

    SearchEditorActionListener(SearchLayout searchLayout) {
        this.searchLayout = searchLayout;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if((actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH) && searchLayout.searchListener != null) {
            searchLayout.searchListener.onQueryChanged(searchLayout.searchInput.getText().toString(), false);
        }
        // Returns false so the action is not consumed and the platform's default handling for it
        // still runs.
        return false;
    }
}
