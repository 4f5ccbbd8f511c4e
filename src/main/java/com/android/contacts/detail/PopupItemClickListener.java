/*
 * Wraps a popup list's item listener: each pick first closes the fragment's popup and is then
 * passed unchanged to the wrapped listener, which therefore runs with the popup already gone.
 */
package com.android.contacts.detail;

import android.view.View;
import android.widget.AdapterView;

/**
 * A pick in the fragment's popup list closes the popup, then goes to the caller's listener.
 */
class PopupItemClickListener implements AdapterView.OnItemClickListener {
    final ContactDetailFragment fragment;
    final AdapterView.OnItemClickListener listener;

    PopupItemClickListener(ContactDetailFragment fragment, AdapterView.OnItemClickListener listener) {
        this.fragment = fragment;
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.dismissPopup();
        listener.onItemClick(parent, view, position, id);
    }
}
