/*
 * Scrolls whichever list is showing back to the top: the search list when visible, else the call
 * log.
 */
package com.android.contacts.dialpad;

import android.view.View;
import android.widget.ListView;

class ScrollToTopListener implements View.OnClickListener {
    final DialpadFragment fragment;

    ScrollToTopListener(DialpadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ListView target;
        if (this.fragment.listView.getVisibility() == View.VISIBLE) {
            target = this.fragment.listView;
        } else {
            target = this.fragment.callLogListView;
        }

        // From far down, for example first visible row 50, it jumps to row 4 first so the smooth
        // scroll covers only four rows.
        if (target.getCount() > 4 && target.getFirstVisiblePosition() > 4) {
            target.setSelection(4);
        }

        target.smoothScrollToPosition(0);
    }
}
