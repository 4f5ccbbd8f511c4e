/*
 * Item-click listener that flips the selection on the clicked row view itself.
 */
package com.baidu.mms.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.android.mms.ui.MessageListItem;

class ItemClickListener implements AdapterView.OnItemClickListener {
    final MsgListMultiActionFragment fragment;

    ItemClickListener(final MsgListMultiActionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // No row view means nothing to toggle; any row that is clicked must be a MessageListItem,
        // or the cast fails.
        if (view != null) {
            ((MessageListItem) view).toggleSelection();
        }
    }
}
