/*
 * Receives smart-search results and picks the list content: an empty contact list shows the
 * no-match options, while matches fill the smart adapter. Each branch also installs its adapter's
 * click listener, so clicks reach the adapter on display.
 */
package com.android.contacts.dialpad;

import com.baidu.contacts.smart.FilterResult;
import com.baidu.contacts.smart.SmartFilterCallback;

class SearchResultListener implements SmartFilterCallback {
    final DialpadSearchController controller;

    SearchResultListener(DialpadSearchController controller) {
        this.controller = controller;
    }

    @Override
    public void onResult(FilterResult result) {
        // A null result or contact list leaves the list, adapter and listener as they were.
        if (result != null && result.contacts != null) {
            this.controller.listView.setDividerHeight(1);
            if (result.contacts.size() == 0) {
                this.controller.noMatchAdapter.setInput(this.controller.searchInput);
                this.controller.listView.setAdapter(this.controller.noMatchAdapter);
                this.controller.listView.setOnItemClickListener(this.controller.noMatchItemClickListener);
            } else {
                this.controller.smartAdapter.setSearchEditText(this.controller.searchInput);
                // setAdapter is skipped when the smart adapter is already installed; the new items
                // then appear through notifyDataSetChanged.
                if (!(this.controller.listView.getAdapter() instanceof DialpadAdapter)) {
                    this.controller.listView.setAdapter(this.controller.smartAdapter);
                }

                this.controller.listView.setOnItemClickListener(this.controller.smartItemClickListener);
                this.controller.smartAdapter.setItems(result.contacts);
                this.controller.smartAdapter.notifyDataSetChanged();
            }

        }
    }
}
