/*
 * onReceive parses the push payload and branches on the PDU type. Reports are written onto the
 * matching sent row by storeReport. Notifications are dropped when their content location is
 * already stored, written through store and persist, given a sender address row, and handed to
 * TransactionService with their SIM id. persist is shared with TransactionService, which writes
 * the downloaded message over the same row and puts back the thread id. The SIM id is the default
 * SIM's unless the phone is dual-SIM, where the slot the broadcast came on decides it.
 */
package com.android.mms.transaction;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.android.mms.util.SimHelper;
import com.android.sim.BaseSmsManager;
import com.android.sim.DualSimSwitch;
import com.android.sim.SimInfo;
import com.android.sim.SimSettings;
import com.google.android.mms.ContentType;
import com.google.android.mms.MmsException;
import com.google.android.mms.pdu.DeliveryInd;
import com.google.android.mms.pdu.GenericPdu;
import com.google.android.mms.pdu.NotificationInd;
import com.google.android.mms.pdu.PduHeaders;
import com.google.android.mms.pdu.PduParser;
import com.google.android.mms.pdu.PduPersister;
import com.google.android.mms.pdu.ReadOrigInd;
import com.tordarex.lite.provider.MmsContentUris;
import com.tordarex.lite.provider.MmsInboxUris;
import com.tordarex.lite.provider.MmsSentUris;
import com.tordarex.lite.telephony.ThreadIdUtil;

/**
 * Takes the WAP push of an MMS notification: the M-Notification.ind goes into the app's MMS inbox,
 * in the thread of its sender and with the SIM it came on, and TransactionService is started to
 * download the message. A notification of a content location already stored is a repeat and is
 * dropped. A delivery or read report of a sent MMS is kept with that message.
 */
public class PushReceiver extends BroadcastReceiver {
    private static final String TAG = "PushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only broadcasts whose MIME type is the MMS message type are parsed; any other type is
        // ignored.
        if (!ContentType.MMS_MESSAGE.equals(intent.getType())) {
            return;
        }
        // A null parse result fails every instanceof test below and ends at the warning.
        GenericPdu pdu = new PduParser(intent.getByteArrayExtra("data"), true).parse();
        if (pdu instanceof DeliveryInd || pdu instanceof ReadOrigInd) {
            storeReport(context, pdu);
            return;
        }
        if (!(pdu instanceof NotificationInd)) {
            Log.w(TAG, "Not an MMS notification: " + (pdu == null ? null : pdu.getMessageType()));
            return;
        }
        NotificationInd ind = (NotificationInd) pdu;
        String location = new String(ind.getContentLocation());
        // Any row of the MMS store with the same ct_l marks this notification as a repeat, so
        // nothing is stored and no download starts. A null cursor counts as no match.
        Cursor c = context.getContentResolver().query(MmsContentUris.CONTENT_URI, new String[] { "_id" },
                "ct_l = ?", new String[] { location }, null);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    return;
                }
            } finally {
                c.close();
            }
        }
        long simId = SimHelper.getDefaultSimId(context);
        // On dual-SIM phones a slot with no known SIM gives -1 instead of the default SIM.
        if (DualSimSwitch.isDualCard) {
            SimInfo info = SimInfo.fromSlot(context, BaseSmsManager.getInstance(context).getSlotIdFromIntent(intent));
            simId = info == null ? -1L : info.rowId;
        }
        // A notification without a sender gets an empty address, and that empty address also picks
        // its thread.
        String from = ind.getFrom() == null ? "" : ind.getFrom().getString();
        Uri uri;
        // A failed store is logged and drops the notification: no address row is added and no
        // download starts.
        try {
            uri = store(context, ind, ThreadIdUtil.getThreadId(context, from), simId);
        } catch (MmsException e) {
            Log.e(TAG, "Failed to store the notification of " + location, e);
            return;
        }
        // The sender, also in the app's own store, where its screens look for it.
        ContentValues address = new ContentValues(2);
        address.put("address", from);
        address.put("type", PduHeaders.FROM);
        // The address row hangs off the new row's id, its last path segment, so row 123 gets
        // .../123/addr.
        context.getContentResolver().insert(Uri.withAppendedPath(MmsContentUris.CONTENT_URI,
                uri.getLastPathSegment() + "/addr"), address);
        // The SIM id goes along so that TransactionService checks that SIM's auto-retrieval
        // settings.
        context.startService(new Intent(context, TransactionService.class)
                .putExtra("uri", uri.toString())
                .putExtra("type", TransactionService.NOTIFICATION_TRANSACTION)
                .putExtra("sim_id", simId));
    }

    /**
     * A delivery report (its status, st, and date, d_tm) or a read report (read_status) goes to the
     * sent MMS of its message id, whose report shows it.
     */
    private static void storeReport(Context context, GenericPdu pdu) {
        // Both kinds of report match the sent row by m_id, which TransactionService writes when
        // the MMSC accepts a send. A report without a message id changes nothing, and one whose id
        // matches no stored message updates no rows.
        ContentValues values = new ContentValues(2);
        byte[] messageId;
        if (pdu instanceof DeliveryInd) {
            messageId = ((DeliveryInd) pdu).getMessageId();
            values.put("st", ((DeliveryInd) pdu).getStatus());
            values.put("d_tm", ((DeliveryInd) pdu).getDate());
        } else {
            messageId = ((ReadOrigInd) pdu).getMessageId();
            values.put("read_status", ((ReadOrigInd) pdu).getReadStatus());
        }
        if (messageId != null) {
            context.getContentResolver().update(MmsSentUris.CONTENT_URI, values, "m_id = ?",
                    new String[] { new String(messageId) });
        }
    }

    /** A new inbox row of the thread and SIM, holding the PDU. */
    private static Uri store(Context context, GenericPdu pdu, long threadId, long simId) throws MmsException {
        // The row is made first, with only the date in seconds and the SIM id, so the persister
        // has a row to write the PDU over. A null insert result throws before anything is
        // persisted.
        ContentValues values = new ContentValues(2);
        values.put("date", System.currentTimeMillis() / 1000);
        values.put(SimSettings.simIdColumn, simId);
        Uri row = context.getContentResolver().insert(MmsInboxUris.CONTENT_URI, values);
        if (row == null) {
            throw new MmsException("No row for the MMS in " + MmsInboxUris.CONTENT_URI);
        }
        return persist(context, pdu, row, threadId);
    }

    /**
     * Stores the PDU over a row of the app's MMS store, in the thread given: the persister makes
     * threads in the phone's store only, and writes thread 0 when it makes none.
     */
    static Uri persist(Context context, GenericPdu pdu, Uri row, long threadId) throws MmsException {
        // The persister's returned uri, not the row passed in, gets the thread id. store returns
        // that uri to onReceive.
        Uri uri = PduPersister.getPduPersister(context).persist(pdu, row, false, false, null);
        ContentValues values = new ContentValues(1);
        values.put("thread_id", threadId);
        context.getContentResolver().update(uri, values, null, null);
        return uri;
    }
}
