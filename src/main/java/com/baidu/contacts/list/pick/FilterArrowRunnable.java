package com.baidu.contacts.list.pick;

import com.tordarex.contacts.R;

class FilterArrowRunnable implements Runnable {

    final ContactCustomView owner;

    FilterArrowRunnable(ContactCustomView contactCustomView) {
        owner = contactCustomView;
    }

    @Override
    public void run() {
        owner.arrowUp = !owner.arrowUp;
        int resId;
        if (owner.arrowUp) {
            resId = R.drawable.ic_filter_up;
        } else {
            resId = R.drawable.ic_filter_down;
        }
        owner.arrowView.setBackgroundResource(resId);
    }
}
