/*
 * Background task that copies the recipients editor's numbers into the working message and updates
 * its contacts off the UI thread. Back on the UI thread, it re-attaches the text watcher, starts
 * the recent-contact query and refreshes the send button. onPreExecute captures the activity
 * first, and the final step runs only if that activity exists and is not finishing.
 */
package com.android.mms.ui;

import android.app.Activity;
import android.os.AsyncTask;
import android.util.Log;

import java.util.List;

class RecipientProcessTask extends AsyncTask<Void, Void, Void> {
    final ComposeMessageFragment fragment;
    private Activity activity;

    RecipientProcessTask(ComposeMessageFragment cmf) {
        fragment = cmf;
    }

    protected Void processRecipients(Void[] params) {
        List<String> recipients = fragment.recipientsEditor.getNumbers();
        fragment.workingMessage.setWorkingRecipients(recipients);
        Log.v("ProcessRecipientTask", "Working Message Recipients size is" + recipients.size());
        fragment.workingMessage.updateContacts(fragment.recipientsEditor.getRecipients(false), true);

        return null;
    }

    protected void onRecipientsProcessed(Void result) {
        if (activity != null && !activity.isFinishing()) {
            // The watcher is added only after processing, so it sees edits made from this point
            // on.
            fragment.recipientsEditor.addTextChangedListener(fragment.textWatcher);
            fragment.recipientsHelper.startRecentContactQuery();
            fragment.updateSendButtonState();
        }
    }

    @Override
    protected Void doInBackground(Void[] params) {
        return processRecipients(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        onRecipientsProcessed(result);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground, so activity is set before the final step
        // checks it.
        activity = fragment.getActivity();
    }
}
