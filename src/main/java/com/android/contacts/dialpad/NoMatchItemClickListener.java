/*
 * Routes clicks in the results list to the controller's no-match adapter; SearchResultListener
 * installs this listener together with that adapter, and a null adapter makes clicks do nothing.
 */
package com.android.contacts.dialpad;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class NoMatchItemClickListener implements AdapterView.OnItemClickListener {
    final DialpadSearchController controller;

    NoMatchItemClickListener(DialpadSearchController controller) {
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.controller.noMatchAdapter != null) {
            this.controller.noMatchAdapter.onOptionClicked((ListView) parent, view, position, id);
        }
    }
}
