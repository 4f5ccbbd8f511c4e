/*
 * Forwards a lookup URI reported by the list adapter to the fragment's viewContact.
 */
package com.baidu.contacts.list;

import android.net.Uri;

class UriListenerAdapter implements LookupUriListener {
    final ContactSearchFragment fragment;

    UriListenerAdapter(ContactSearchFragment contactSearchFragment) {
        this.fragment = contactSearchFragment;
    }

    @Override
    public void onLookupUriSelected(Uri uri) {
        fragment.viewContact(uri);
    }
}
