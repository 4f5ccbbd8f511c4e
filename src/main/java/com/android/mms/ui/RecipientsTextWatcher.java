/*
 * Keeps the compose fragment in step while the recipients field is edited. Each text change calls
 * onRecipientsChanged. After the change, the working message receives the current numbers and
 * email flag, and the recipient view refreshes. A trailing comma then commits the typed recipient,
 * and an emptied field resets the action bar and the recent-contact list; the send button is
 * updated last.
 */
package com.android.mms.ui;

import android.app.ActionBar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.android.mms.data.RecipientList;
import com.tordarex.contacts.R;

class RecipientsTextWatcher implements TextWatcher {
    final ComposeMessageFragment fragment;

    RecipientsTextWatcher(ComposeMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (fragment.isRecipientsEditorVisible()) {
            fragment.workingMessage.setWorkingRecipients(fragment.recipientsEditor.getNumbers());
            fragment.workingMessage.setHasEmail(fragment.recipientsEditor.containsEmail(), true);
            fragment.refreshRecipients();
            // A trailing comma (ignoring spaces) completes the current recipient
            int index = editable.length() - 1;
            // The scan walks back over spaces only, and the first other character decides, so
            // "bob, " commits while "bob,x" does not.
            while (index >= 0) {
                char c = editable.charAt(index);
                if (c == ' ') {
                    index--;
                    continue;
                }
                if (c == ',') {
                    RecipientList contact = fragment.recipientsEditor.getRecipients(false);
                    ComposeMessageFragment.addRecipient(fragment, contact);
                    fragment.recipientsHelper.startRecentContactQuery();
                }
                break;
            }
            // The reset runs only when no recipients remain, the fragment is attached and its host
            // is ComposeMessageActivity.
            if (fragment.recipientsEditor.getRecipientCount() == 0 && fragment.isAdded()
                    && fragment.getActivity() instanceof ComposeMessageActivity) {
                ActionBar actionBar = fragment.getActivity().getActionBar();
                actionBar.setTitle(R.string.new_message);
                actionBar.setSubtitle(null);
                fragment.recipientsHelper.clearContacts();
                fragment.recipientsHelper.startRecentContactQuery();
            }
            fragment.updateSendButton();
            return;
        }
        // When the editor is hidden, nothing is updated and only a warning is logged.
        new IllegalStateException("afterTextChanged called with invisible mRecipientsEditor");
        Log.w("ComposeMsgFragment", "RecipientsWatcher: afterTextChanged called with invisible mRecipientsEditor");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.onRecipientsChanged();
    }
}
