/*
 * Cancel button of the multi-select bar: it asks the fragment to leave multi-select mode.
 */
package com.android.contacts.calllog;

import android.view.View;

/**
 * Cancel of the multi-select bar: leaves the mode without deleting.
 */
class CancelClickListener implements View.OnClickListener {
    final CallLogFragment fragment;

    CancelClickListener(CallLogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.clearMultiSelect();
    }
}
