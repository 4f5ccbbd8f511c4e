/*
 * Turns a pick in the connections popup into an account choice: the chosen entry, an account type
 * string, is wrapped in an AccountWithDataSet with a null first argument and passed to the
 * fragment's onAccountSelected with no extra arguments.
 */
package com.android.contacts.detail;

import android.view.View;
import android.widget.AdapterView;

import com.android.contacts.model.account.AccountWithDataSet;

/**
 * Picking an account in the connections popup copies the contact into it.
 */
class ConnectionItemClickListener implements AdapterView.OnItemClickListener {
    final ContactDetailFragment fragment;
    final ConnectionsAdapter adapter;

    ConnectionItemClickListener(ContactDetailFragment fragment, ConnectionsAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.onAccountSelected(new AccountWithDataSet(null, adapter.getItem(position)), null);
    }
}
