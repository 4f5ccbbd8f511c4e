/*
 * Forwards a click to the fragment's callback as a primary action for the ContactEntry held in the
 * view's tag; nothing happens while no callback is set.
 */
package com.baidu.contacts.quickcontact;

import android.view.View;
import android.view.View.OnClickListener;

import com.android.contacts.quickcontact.ContactEntry;

class DetailClickListener implements OnClickListener {
    final QuickContactFragment fragment;

    DetailClickListener(QuickContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ContactEntry entry = (ContactEntry) v.getTag();
        if (null != this.fragment.callback) {
            this.fragment.callback.onPrimaryActionClick(entry);
        }
    }
}
