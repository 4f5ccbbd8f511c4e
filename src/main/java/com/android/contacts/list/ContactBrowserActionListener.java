package com.android.contacts.list;

import android.content.Intent;
import android.net.Uri;

/**
 * What a contact list asks its host screen to do with the row the user chose.
 */
public interface ContactBrowserActionListener {
    /** Open the contact; slotId is the SIM to call from, or -1. */
    void onViewContact(Uri contactUri, int slotId);

    /** Hand the contact back as the pick. */
    void onPickContact(Uri contactUri);

    /** A shortcut to the contact was built. */
    void onShortcutCreated(Intent intent);

    /** The up button of the action bar. */
    void onUpPressed();
}
