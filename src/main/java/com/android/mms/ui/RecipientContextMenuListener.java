/*
 * Builds the context menu for a recipient entry whose menu info is a MessageContextInfo, titled
 * with the contact's name. A recipient already in contacts gets view-contact (12). Otherwise, one
 * the fragment judges unknown gets add-to-contacts (13), and any other recipient gets only the
 * title. Null menu info adds nothing.
 */
package com.android.mms.ui;

import android.view.ContextMenu;
import android.view.View;

import com.tordarex.contacts.R;
import com.android.mms.data.CallLogNumber;

class RecipientContextMenuListener implements View.OnCreateContextMenuListener {
    final ComposeMessageFragment fragment;

    RecipientContextMenuListener(ComposeMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        if (menuInfo != null) {
            CallLogNumber contact = ((MessageContextInfo) menuInfo).recipient;
            AttachmentMenuListener listener = new AttachmentMenuListener(fragment, contact);
            menu.setHeaderTitle(contact.getName());
            if (contact.isInContacts()) {
                menu.add(0, 12, 0, R.string.menu_view_contact).setOnMenuItemClickListener(listener);
            } else if (ComposeMessageFragment.isRecipientUnknown(fragment, contact)) {
                menu.add(0, 13, 0, R.string.menu_add_to_contacts).setOnMenuItemClickListener(listener);
            }
        }
    }
}
