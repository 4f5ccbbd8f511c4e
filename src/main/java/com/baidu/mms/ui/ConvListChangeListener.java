/*
 * Reruns the activity's conversation query each time the selection callback reports an item,
 * whatever that item is.
 */
package com.baidu.mms.ui;

import com.android.mms.ui.ConversationItemModel;
import com.android.mms.ui.ItemSelectionListener;

class ConvListChangeListener implements ItemSelectionListener {
    final ConvListMultiActionActivity activity;

    ConvListChangeListener(ConvListMultiActionActivity activity) {
        this.activity = activity;
    }

    public void onItemSelected(ConversationItemModel item) {
        activity.startQuery();
    }
}
