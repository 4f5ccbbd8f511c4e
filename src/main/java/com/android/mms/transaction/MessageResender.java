/*
 * Decides by the uri's authority whether a failed message is an MMS or an SMS, moves its row back
 * to the box sending reads, refreshes the failed-send notice and wakes the matching sender.
 */
package com.android.mms.transaction;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import com.android.sim.AppConstants;
import com.android.sim.DualSimSwitch;
import com.android.sim.SimInfo;
import com.android.sim.SimSettings;
import com.tordarex.lite.provider.MmsContentUris;

/**
 * Sends a failed SMS again: it goes back to the queue, and the queue is sent (on dual-SIM phones
 * on the slot of the SIM it was written for). A failed MMS is posted to the MMSC again.
 */
public class MessageResender {
    public static void resend(Context context, Uri uri) {
        // The MMS provider's authority marks an MMS uri; any other uri is treated as an SMS row.
        if (MmsContentUris.CONTENT_URI.getAuthority().equals(uri.getAuthority())) {
            // An MMS goes back to the outbox, and TransactionService posts it to the MMSC again.
            ContentValues values = new ContentValues(1);
            values.put("msg_box", 4);
            context.getContentResolver().update(uri, values, null, null);
            // Refreshed right after the row leaves the failed box, so the notice goes when nothing
            // else failed.
            MessagingNotification.updateSendFailedNotification(context);
            context.startService(new Intent(context, TransactionService.class).putExtra("uri", uri.toString())
                    .putExtra("type", TransactionService.SEND_TRANSACTION));
            return;
        }
        // Stays -1 when the row or its SIM column can't be read.
        long subId = -1L;
        Cursor c = context.getContentResolver().query(uri, new String[] { SimSettings.simIdColumn }, null, null, null);
        if (c != null) {
            try {
                if (c.moveToFirst()) {
                    subId = c.getLong(0);
                }
            } finally {
                c.close();
            }
        }
        ContentValues values = new ContentValues(1);
        values.put("type", 6);
        // The row is moved first and the send broadcast goes out last.
        context.getContentResolver().update(uri, values, null, null);
        MessagingNotification.updateSendFailedNotification(context);

        Intent intent = new Intent(SmsReceiver.ACTION_SEND_MESSAGE, null, context, SmsReceiver.class);
        if (DualSimSwitch.isDualCard) {
            // Only dual-SIM phones get a slot, looked up from the row's SIM id; single-SIM sends
            // carry none.
            intent.putExtra(AppConstants.EXTRA_SLOT, SimInfo.getSlotByRowId(context, subId));
        }
        context.sendBroadcast(intent);
    }
}
