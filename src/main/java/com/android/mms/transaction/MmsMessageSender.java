/*
 * Moves one stored MMS row into box 4 with the send time, the thread and the SIM, then starts
 * TransactionService with the row's uri to send it. The update has to succeed before the service
 * starts, because the service loads the PDU from that same row.
 */
package com.android.mms.transaction;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.android.sim.SimSettings;
import com.google.android.mms.MmsException;

/**
 * Sends a stored MMS: it moves to the app's outbox, into the thread given and with the SIM it goes
 * out on, and TransactionService posts it to the MMSC.
 */
public class MmsMessageSender implements MessageSender {
    private final Context mContext;
    private final Uri mMessageUri;
    private final long mSimId;

    public MmsMessageSender(Context context, Uri messageUri, long simId) {
        mContext = context;
        mMessageUri = messageUri;
        mSimId = simId;
    }

    /**
     * The token becomes the row's thread id. An update count other than exactly one starts nothing
     * and throws. In every other case the method returns true.
     */
    public boolean sendMessage(long token) throws MmsException {
        ContentValues values = new ContentValues(4);
        values.put("msg_box", 4);
        values.put("thread_id", token);
        // The date is kept in seconds, as PushReceiver also writes it into the MMS store.
        values.put("date", System.currentTimeMillis() / 1000);
        values.put(SimSettings.simIdColumn, mSimId);
        if (mContext.getContentResolver().update(mMessageUri, values, null, null) != 1) {
            throw new MmsException("No message to send at " + mMessageUri);
        }
        mContext.startService(new Intent(mContext, TransactionService.class)
                .putExtra("uri", mMessageUri.toString())
                .putExtra("type", TransactionService.SEND_TRANSACTION));
        return true;
    }
}
