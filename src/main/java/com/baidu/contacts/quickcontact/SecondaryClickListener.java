/*
 * Forwards a click on a row's secondary action button to the callback as a secondary action
 * flagged true, using the ContactEntry in the button's tag.
 */
package com.baidu.contacts.quickcontact;

import android.view.View;
import android.view.View.OnClickListener;

import com.android.contacts.quickcontact.ContactEntry;

class SecondaryClickListener implements OnClickListener {
    final QuickContactFragment fragment;

    SecondaryClickListener(QuickContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ContactEntry entry = (ContactEntry) v.getTag();
        if (null != this.fragment.callback) {
            this.fragment.callback.onSecondaryActionClick(entry, true);
        }
    }
}
