/*
 * Opens the filter picker for the fragment with request code 1 and the current filter;
 * ContactListFragment.onActivityResult handles the result under that same code.
 */
package com.baidu.contacts.list;

import android.view.View;
import android.view.View.OnClickListener;

import com.android.contacts.util.ContactListFilterUtil;

class FilterClickListener implements OnClickListener {

    final ContactListFragment fragment;

    FilterClickListener(ContactListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ContactListFilterUtil.startFilterActivityForResult(fragment, 1,
                fragment.filter);
    }

}
