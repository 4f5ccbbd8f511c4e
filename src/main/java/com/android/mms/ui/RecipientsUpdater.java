package com.android.mms.ui;

class RecipientsUpdater implements Runnable {
    final ComposeMessageFragment fragment;

    /**
     * Runnable that rebuilds the conversation from the recipients editor.
     */
    RecipientsUpdater(ComposeMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Overwrites the fragment's conversation with the result of saveAsMms(false).
        fragment.conversation = fragment.recipientsEditor.saveAsMms(false);
    }
}
