/*
 * Handles clicks on a context menu built for a call-log number. One item opens the number's
 * contact, and another starts an add-contact screen whose result returns to the compose fragment
 * under request code 108. Any other item id returns false, so the click stays unconsumed.
 */
package com.android.mms.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import com.android.mms.data.CallLogNumber;

final class AttachmentMenuListener implements MenuItem.OnMenuItemClickListener {
    final ComposeMessageFragment fragment;
     private final CallLogNumber message;

    AttachmentMenuListener(ComposeMessageFragment fragment, CallLogNumber search) {
        this.fragment = fragment;
        message = search;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // Item 12 views the number's contact URI; the flag clears this activity from the task
            // when the task is reset.
            case 12:
                Uri uri = message.getContactUri();
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                fragment.startActivity(intent);
                return true;
            case 13: {
                // The add-contact intent is stored in the fragment's addContactIntent field as
                // well as launched.
                fragment.addContactIntent = MessageUtils.createAddContactIntent(message.getNumber());
                fragment.startActivityForResult(fragment.addContactIntent, 
                        108);
                return true;
            }
            default:
                return false;
        }
    }
  }
