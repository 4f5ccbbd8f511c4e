/*
 * Routes clicks in the results list to the controller's smart adapter, which handles them in its
 * own onItemClick; SearchResultListener installs it whenever matches are shown, and a null adapter
 * makes clicks do nothing.
 */
package com.android.contacts.dialpad;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

class SmartItemClickListener implements AdapterView.OnItemClickListener {
    final DialpadSearchController controller;

    SmartItemClickListener(DialpadSearchController controller) {
        this.controller = controller;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.controller.smartAdapter != null) {
            this.controller.smartAdapter.onItemClick((ListView) parent, view, position, id);
        }
    }
}
