/*
 * Callbacks from ContactLoaderFragment: each loaded contact with the loading flag, and edit or
 * delete requests by contact uri.
 */
package com.android.contacts.detail;

import android.net.Uri;

import com.android.contacts.model.ContactData;

/**
 * The host of ContactLoaderFragment: shows the loaded contact and runs edit and delete.
 */
public interface ContactDetailListener {
    void onDetailsLoaded(ContactData contact, boolean isLoading);

    void onEditRequested(Uri contactUri);

    void onDeleteRequested(Uri contactUri);
}
