/*
 * Reports a click on the fragment's root view to the callback's onHeaderClick, dropping it while
 * no callback is set.
 */
package com.baidu.contacts.quickcontact;

import android.view.View;
import android.view.View.OnClickListener;

class HeaderClickListener implements OnClickListener {
    final QuickContactFragment fragment;

    HeaderClickListener(QuickContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (null != this.fragment.callback) {
            this.fragment.callback.onHeaderClick();
        }
    }
}
