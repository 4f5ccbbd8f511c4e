/*
 * Three broadcasts drive the receiver. A delivered SMS is stored by storeIncoming, and the send
 * action starts sendFirstQueuedMessage. The sent result of a message's last part comes back to
 * handleSmsSent, which files the message and calls sendFirstQueuedMessage again. The queue is
 * therefore sent one message at a time, each send waiting for the previous result. The slot number
 * travels in every intent, so the chain stays on one SIM.
 */
package com.android.mms.transaction;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.Telephony.Sms.Intents;
import android.telephony.SmsManager;
import android.telephony.SmsMessage;
import android.telephony.SubscriptionManager;

import com.android.mms.ui.ClassZeroActivity;
import com.android.mms.ui.MessageUtils;
import com.android.sim.AppConstants;
import com.android.sim.BaseSmsManager;
import com.android.sim.DualSimSwitch;
import com.android.sim.SimInfo;
import com.android.sim.SimSettings;
import com.tordarex.lite.provider.GroupSourceIds;

import java.util.ArrayList;

/**
 * Stores incoming SMS in the app's inbox, and sends the app's queued SMS one after another through
 * the SMS manager of their slot, moving each to the sent box once the radio reports it sent.
 */
public class SmsReceiver extends BroadcastReceiver {
    public static final String ACTION_SEND_MESSAGE = "com.tordarex.mms.transaction.SEND_MESSAGE";
    public static final String MESSAGE_SENT_ACTION = "com.tordarex.mms.transaction.MESSAGE_SENT";

    @Override
    public void onReceive(Context context, Intent intent) {
        // This plain receiver is unprivileged, so incoming SMS that reach it are never stored;
        // sending and sent results are handled the same either way.
        onReceiveWithPrivilege(context, intent, false);
    }

    /**
     * An SMS_DELIVER that reaches the receiver without the privileged subclass did not come from
     * the system, so it is dropped.
     */
    protected void onReceiveWithPrivilege(Context context, Intent intent, boolean privileged) {
        String action = intent.getAction();
        if (Intents.SMS_DELIVER_ACTION.equals(action)) {
            if (privileged && new com.baidu.antidisturbance.receiver.DisturbReceiver().filterIntent(this, context, intent)) return;
            if (privileged) {
                storeIncoming(context, intent);
            }
        } else if (ACTION_SEND_MESSAGE.equals(action)) {
            // A broadcast with no slot gives -1, which also turns off the per-SIM filter of the
            // queue.
            sendFirstQueuedMessage(context, intent.getIntExtra(AppConstants.EXTRA_SLOT, -1));
        } else if (MESSAGE_SENT_ACTION.equals(action)) {
            // getResultCode carries the radio's outcome for the pending intent, and the data uri
            // is the queued row that the intent was made for.
            handleSmsSent(context, intent.getData(), getResultCode(),
                    intent.getIntExtra(AppConstants.EXTRA_SLOT, -1));
        }
    }

    private void storeIncoming(Context context, Intent intent) {
        SmsMessage[] msgs = Intents.getMessagesFromIntent(intent);
        // A delivery with no parts, or with a null first part, is dropped.
        if (msgs == null || msgs.length == 0 || msgs[0] == null) {
            return;
        }
        // The sender, the timestamps, the class and the other header fields come from the first
        // part.
        SmsMessage sms = msgs[0];
        if (sms.getMessageClass() == SmsMessage.MessageClass.CLASS_0) {
            // A flash message is shown at once; the user decides whether it is kept.
            Intent show = new Intent(context, ClassZeroActivity.class)
                    .putExtra("pdu", sms.getPdu()).putExtra("format", intent.getStringExtra("format"))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            context.startActivity(show);
            return;
        }
        // The body joins the display text of all parts in the order they were delivered.
        StringBuilder body = new StringBuilder();
        for (SmsMessage part : msgs) {
            body.append(part.getDisplayMessageBody());
        }
        ContentValues values = new ContentValues();
        values.put("address", sms.getDisplayOriginatingAddress());
        values.put("body", body.toString());
        // date is the receive time in milliseconds; date_sent is the message's own timestamp.
        values.put("date", System.currentTimeMillis());
        values.put("date_sent", sms.getTimestampMillis());
        values.put("protocol", sms.getProtocolIdentifier());
        values.put("read", 0);
        values.put("seen", 0);
        values.put("reply_path_present", sms.isReplyPathPresent() ? 1 : 0);
        values.put("service_center", sms.getServiceCenterAddress());
        if (sms.getPseudoSubject().length() > 0) {
            values.put("subject", sms.getPseudoSubject());
        }
        if (DualSimSwitch.isDualCard) {
            SimInfo info = SimInfo.fromSlot(context, BaseSmsManager.getInstance(context).getSlotIdFromIntent(intent));
            // A slot with no known SIM leaves the row without a SIM id.
            if (info != null) {
                values.put(SimSettings.simIdColumn, info.rowId);
            }
        }
        Uri uri = context.getContentResolver().insert(Uri.withAppendedPath(GroupSourceIds.CONTENT_URI, "inbox"), values);
        // The new row's id is turned into a uri of the SMS store, and that uri looks up the thread
        // for the new message indicator. A failed insert raises no indicator.
        if (uri != null) {
            long threadId = MessagingNotification.getThreadId(context,
                    ContentUris.withAppendedId(GroupSourceIds.CONTENT_URI, ContentUris.parseId(uri)));
            MessagingNotification.updateNewMessageIndicator(context, threadId, true);
        }
    }

    /** Takes the oldest queued SMS (of the slot's SIM on dual-SIM phones) to the outbox and sends it. */
    private void sendFirstQueuedMessage(Context context, int slot) {
        ContentResolver resolver = context.getContentResolver();
        String where = null;
        String[] args = null;
        // With a slot on a dual-SIM phone, only that SIM's queued rows are taken, and a slot
        // without a SIM filters on -1. Otherwise every queued row is a candidate. date ASC puts
        // the oldest row first.
        if (DualSimSwitch.isDualCard && slot >= 0) {
            SimInfo info = SimInfo.fromSlot(context, slot);
            where = SimSettings.simIdColumn + " = ?";
            args = new String[] { String.valueOf(info == null ? -1 : info.rowId) };
        }
        Cursor c = resolver.query(Uri.withAppendedPath(GroupSourceIds.CONTENT_URI, "queued"),
                new String[] { "_id", "address", "body", "service_center" }, where, args, "date ASC");
        if (c == null) {
            return;
        }
        try {
            // An empty queue ends the chain of sends.
            if (!c.moveToFirst()) {
                return;
            }
            Uri msgUri = ContentUris.withAppendedId(GroupSourceIds.CONTENT_URI, c.getLong(0));
            // The row leaves the queued box before it is sent, so the next call picks the
            // following row.
            moveToBox(resolver, msgUri, 4);
            ArrayList<String> parts = SmsManager.getSmsManagerForSubscriptionId(
                    SubscriptionManager.getDefaultSmsSubscriptionId()).divideMessage(c.getString(2));
            ArrayList<PendingIntent> sentIntents = new ArrayList<PendingIntent>();
            for (int i = 0; i < parts.size(); i++) {
                // Only the last part reports back, so the message counts as sent once all are.
                Intent sent = new Intent(MESSAGE_SENT_ACTION, msgUri, context, SmsReceiver.class);
                sent.putExtra(AppConstants.EXTRA_SLOT, slot);
                // The other parts get null, so a three-part message yields [null, null, intent].
                // The row uri in the data keeps the pending intents of different rows apart, and
                // FLAG_UPDATE_CURRENT refreshes the slot extra of one that already exists.
                sentIntents.add(i == parts.size() - 1 ? PendingIntent.getBroadcast(context, 0, sent,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE) : null);
            }
            BaseSmsManager manager = BaseSmsManager.getInstance(context);
            try {
                // Without the slot-aware manager, the default SmsManager sends the message and the
                // slot is not used.
                if (manager != null) {
                    manager.sendMultipartTextMessage(c.getString(1), c.getString(3), parts, sentIntents, null, slot);
                } else {
                    SmsManager.getDefault().sendMultipartTextMessage(c.getString(1), c.getString(3), parts, sentIntents, null);
                }
            } catch (IllegalArgumentException e) {
                // The radio refuses the row (no number to send to): it fails, and the queue goes on.
                moveToBox(resolver, msgUri, 5);
                MessagingNotification.notifySendFailed(context);
                // The recursion moves on to the next row. Each refused row has already left the
                // queued box, so it is not picked again.
                sendFirstQueuedMessage(context, slot);
            }
        } finally {
            c.close();
        }
    }

    private void handleSmsSent(Context context, Uri msgUri, int resultCode, int slot) {
        // A null uri gives no row to file and starts no further send.
        if (msgUri == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            // Both outcomes start the next queued message, so one failure does not stall the
            // queue; only the box and the failure notice differ.
            moveToBox(context.getContentResolver(), msgUri, 2);
            sendFirstQueuedMessage(context, slot);
        } else {
            moveToBox(context.getContentResolver(), msgUri, 5);
            MessagingNotification.notifySendFailed(context);
            sendFirstQueuedMessage(context, slot);
        }
        // The thread list is refreshed after each result, so the row's new box shows there.
        MessageUtils.refreshThreads(context);
    }

    /**
     * Writes the box number into the row's type column. This class uses 4 for sending, 2 for sent
     * and 5 for failed.
     */
    private static void moveToBox(ContentResolver resolver, Uri msgUri, int type) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        resolver.update(msgUri, values, null, null);
    }
}
