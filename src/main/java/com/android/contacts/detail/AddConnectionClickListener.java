/*
 * Tapping the add-connection row asks the fragment for a popup anchored on the tapped view and
 * listing the adapter's accounts. A pick in that popup goes to the given item listener, which
 * copies the contact into the chosen account.
 */
package com.android.contacts.detail;

import android.view.View;

/**
 * The add-connection row opens the list of accounts the contact can be added to.
 */
class AddConnectionClickListener implements View.OnClickListener {
    final ContactDetailFragment fragment;
    final ConnectionsAdapter adapter;
    final ConnectionItemClickListener itemClickListener;

    AddConnectionClickListener(ContactDetailFragment fragment, ConnectionsAdapter adapter,
            ConnectionItemClickListener itemClickListener) {
        this.fragment = fragment;
        this.adapter = adapter;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onClick(View v) {
        fragment.showPopupMenu(v, adapter, itemClickListener);
    }
}
