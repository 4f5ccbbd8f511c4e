/*
 * Copies an MMS into the drafts store and points the compose fragment at the copy. run builds a
 * send request whose subject is the forward prefix plus the original subject and whose body comes
 * from the message's PDU. It persists that request under the drafts URI and then looks up the new
 * draft's thread id, writing both results into the fragment's messageUri and threadId fields.
 */
package com.android.mms.ui;

import android.util.Log;
import android.widget.Toast;

import com.android.mms.transaction.MessagingNotification;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.MmsDrafts;
import com.google.android.mms.MmsException;
import com.google.android.mms.pdu.EncodedStringValue;
import com.google.android.mms.pdu.SendReq;
import com.google.android.mms.pdu.PduPersister;

class ForwardMmsTask implements Runnable {
    final ComposeMessageFragment fragment;
    final MessageItem message;

    ForwardMmsTask(ComposeMessageFragment fragment, MessageItem message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        // Any type other than "mms" leaves the fragment untouched.
        if (message.type.equals("mms")) {
            SendReq request = new SendReq();
            String prefix = fragment.getString(R.string.forward_prefix);
            // With no subject, the prefix alone becomes the subject.
            if (message.subject != null) {
                prefix = prefix + message.subject;
            }
            request.setSubject(new EncodedStringValue(prefix));
            request.setBody(message.pdu.toPduBody());
            // messageUri is cleared first so a failed persist leaves it null rather than
            // pointing at the old message.
            fragment.messageUri = null;
            try {
                PduPersister manager = PduPersister.getPduPersister(fragment.context.getApplicationContext());
                fragment.messageUri = manager.persist(request, MmsDrafts.CONTENT_URI, true, false, null);
                fragment.threadId = MessagingNotification.getThreadId(fragment.context, fragment.messageUri);
            } catch (MmsException e) {
                Log.e("ComposeMsgFragment", "Failed to copy message: " + message.messageUri);
                Toast.makeText(fragment.context, R.string.cannot_save_message, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
