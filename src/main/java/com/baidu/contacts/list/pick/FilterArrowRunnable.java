/*
 * Toggles the owner's pendingFlag and sets the switcher view's background to the up arrow when the
 * flag becomes true and to the down arrow when it becomes false.
 */
package com.baidu.contacts.list.pick;

import com.tordarex.contacts.R;

class FilterArrowRunnable implements Runnable {

    final ContactCustomView owner;

    FilterArrowRunnable(ContactCustomView contactCustomView) {
        owner = contactCustomView;
    }

    @Override
    public void run() {
        owner.pendingFlag = !owner.pendingFlag;
        int resId;
        if (owner.pendingFlag) {
            resId = R.drawable.ic_filter_up;
        } else {
            resId = R.drawable.ic_filter_down;
        }
        owner.switcherView.setBackgroundResource(resId);
    }
}
