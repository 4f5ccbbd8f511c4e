package com.android.mms.ui;

class RecipientsUpdater implements Runnable {
    final ComposeMessageFragment fragment;

    /**
     * Runnable that stores the message being written as an MMS draft (to edit it as a slideshow).
     */
    RecipientsUpdater(ComposeMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Overwrites the fragment's message URI with the result of saveAsMms(false).
        fragment.messageUri = fragment.workingMessage.saveAsMms(false);
    }
}
