/*
 * Toggles select-all on the conversation multi-select screen: selects every item unless all are
 * selected, otherwise clears them, stores the new allSelected state, then refreshes the count and
 * action buttons.
 */
package com.baidu.mms.ui;

import android.view.View;

class SelectAllClickListener implements View.OnClickListener {
    final ConvListMultiActionActivity activity;

    SelectAllClickListener(ConvListMultiActionActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (!activity.allSelected) {
            activity.selectAll(true);
            activity.allSelected = true;
        } else {
            activity.selectAll(false);
            activity.allSelected = false;
        }

        activity.updateSelectedCount();
        activity.updateActionButtons();
    }
}
