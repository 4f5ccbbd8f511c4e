/*
 * Select-all toggle: each click checks or unchecks all items through setAllChecked, flips the
 * fragment's allSelected flag, then refreshes the title, the select-all control and the done menu.
 */
package com.baidu.mms.ui.fragment;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    final MsgListMultiActionFragment fragment;

    ToggleClickListener(final MsgListMultiActionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        // setAllChecked runs before the flag is flipped, so during that call allSelected still
        // holds the old value.
        if (!this.fragment.allSelected) {
            this.fragment.setAllChecked(true);
            this.fragment.allSelected = true;
        } else {
            this.fragment.setAllChecked(false);
            this.fragment.allSelected = false;
        }
        this.fragment.updateTitleAndSelectAll();
        this.fragment.updateDoneMenu();
    }
}
