package com.baidu.yellowpages.list;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * After each edit, reports the full text to the listener as a typing query. It then enables the go
 * button and shows the clear button only while the input is non-empty.
 */
class SearchTextWatcher implements TextWatcher {

    final SearchLayout searchLayout;

    SearchTextWatcher(SearchLayout searchLayout) {
        this.searchLayout = searchLayout;
    }

    public void afterTextChanged(Editable editable) {
        if(searchLayout.searchListener != null) {
            searchLayout.searchListener.onQueryChanged(editable.toString(), true);
        }
        // The button states update even with no listener set, so emptying the input always
        // disables go and hides the clear button.
        searchLayout.searchGoButton.setEnabled(editable.length() != 0);
        searchLayout.clearButton.setVisibility(editable.length() != 0 ? View.VISIBLE : View.GONE);
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
