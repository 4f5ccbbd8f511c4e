/*
 * Done button of the multi-select bar: it passes the fragment's checked items to
 * showDeleteConfirm.
 */
package com.android.contacts.calllog;

import android.view.View;

/**
 * Done of the multi-select bar: asks before deleting the confirmed selection.
 */
class DoneClickListener implements View.OnClickListener {
    final CallLogFragment fragment;

    DoneClickListener(CallLogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showDeleteConfirm(fragment.checkedItems);
    }
}
