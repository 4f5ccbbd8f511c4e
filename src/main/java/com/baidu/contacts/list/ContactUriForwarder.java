/*
 * Relays a URI and SIM slot chosen in the adapter to the fragment's host as a view request, so the
 * host must be set by then.
 */
package com.baidu.contacts.list;

import android.net.Uri;

class ContactUriForwarder implements ContactUriListener {

    final ContactListFragment contactsFragment;

    ContactUriForwarder(ContactListFragment contactsFragment) {
        this.contactsFragment = contactsFragment;
    }

    @Override
    public void onUriSelected(Uri uri, int slotId) {
        contactsFragment.host.onViewContact(uri, slotId);
    }

}
