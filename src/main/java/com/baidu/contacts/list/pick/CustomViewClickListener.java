/*
 * Handles the header button: it asks the view's callback to select all when not all rows are
 * selected and to clear otherwise, and does nothing without a callback.
 */
package com.baidu.contacts.list.pick;

import android.view.View;

class CustomViewClickListener implements View.OnClickListener {
    final ContactCustomView customView;

    CustomViewClickListener(ContactCustomView view) {
        this.customView = view;
    }

    @Override
    public void onClick(View v){
        if (customView.listener != null) {
            customView.listener.selectAll(!customView.allSelected);
        }
    }
}
