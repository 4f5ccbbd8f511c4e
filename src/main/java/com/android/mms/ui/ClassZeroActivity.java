/*
 * Builds the message from the intent's PDU and format extras, shows its body in a dialog the user
 * can't cancel, and schedules a delayed message on the handler. saveDraft writes the message into
 * the inbox with its read state taken from shouldSave. The scheduled message (what 1) is removed
 * in onDestroy, so a closed screen doesn't receive it later.
 */
package com.android.mms.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.SmsMessage;

import com.android.mms.transaction.MessagingNotification;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.GroupSourceIds;

/**
 * Shows a class-0 ("flash") SMS at once in a dialog. Save stores it read in the inbox, Cancel
 * drops it; left alone for five minutes it is stored unread.
 */
public class ClassZeroActivity extends Activity {
    /**
     * Five minutes in milliseconds: 5 * 60 * 1000 = 300000.
     */
    private static final long AUTO_SAVE_DELAY = 5 * 60 * 1000L;

    /**
     * Stays null only when onCreate closes early; saveDraft reads it.
     */
    private SmsMessage message;
    /** Whether the stored message counts as read; the user saw it when Save was pressed. */
    boolean shouldSave;
    AlertDialog progressDialog;
    private final Handler handler = new DismissHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        byte[] pdu = getIntent().getByteArrayExtra("pdu");
        // A missing PDU skips parsing; createFromPdu may also yield null for bytes it can't read.
        message = pdu == null ? null : SmsMessage.createFromPdu(pdu, getIntent().getStringExtra("format"));
        // No message or no body leaves nothing to show, so the screen closes without a dialog.
        if (message == null || message.getMessageBody() == null) {
            finish();
            return;
        }
        // The dialog can't be cancelled, so Back can't dismiss it without a button choice.
        progressDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.class_0_message_activity)
                .setMessage(message.getMessageBody())
                .setPositiveButton(R.string.save, new FinishAfterSaveListener(this))
                .setNegativeButton(android.R.string.cancel, new FinishOnClickListener(this))
                .setCancelable(false)
                .show();
        // What 1 is the auto-save timer, and onDestroy removes that same what.
        handler.sendEmptyMessageDelayed(1, AUTO_SAVE_DELAY);
    }

    @Override
    protected void onDestroy() {
        handler.removeMessages(1);
        super.onDestroy();
    }

    /** Stores the message in the app's inbox, read as shouldSave says. */
    void saveDraft() {
        ContentValues values = new ContentValues();
        values.put("address", message.getDisplayOriginatingAddress());
        values.put("body", message.getMessageBody());
        // date is when the message was stored; date_sent is the timestamp carried in the PDU.
        values.put("date", System.currentTimeMillis());
        values.put("date_sent", message.getTimestampMillis());
        values.put("protocol", message.getProtocolIdentifier());
        values.put("service_center", message.getServiceCenterAddress());
        // read and seen always follow shouldSave together.
        values.put("read", shouldSave ? 1 : 0);
        values.put("seen", shouldSave ? 1 : 0);
        Uri uri = getContentResolver().insert(Uri.withAppendedPath(GroupSourceIds.CONTENT_URI, "inbox"), values);
        // Only an unread message that was actually inserted refreshes the new-message
        // notification, passing THREAD_NONE.
        if (uri != null && !shouldSave) {
            MessagingNotification.updateNewMessageIndicator(this, MessagingNotification.THREAD_NONE, true);
        }
    }
}
