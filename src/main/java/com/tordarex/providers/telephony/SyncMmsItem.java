/*
 * Builds MMS snapshot items from a cursor row so two message stores can be compared and copied,
 * with the isLosMms flag choosing which store's URIs are queried. One factory reads the row's
 * date, message box and serialized PDU, which is loaded through PduPersister and re-encoded by
 * PduComposer. The other reads only the date. Both then resolve the row's thread into a
 * semicolon-joined list of formatted recipient numbers, using the thread provider and then the
 * canonical-address provider.
 */
package com.tordarex.providers.telephony;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.mms.MmsException;
import com.google.android.mms.pdu.GenericPdu;
import com.google.android.mms.pdu.PduComposer;
import com.google.android.mms.pdu.PduPersister;
import com.tordarex.lite.provider.LosMmsSmsUris;
import com.tordarex.lite.provider.LosThreadUris;
import com.tordarex.lite.provider.MmsContentUris;
import com.tordarex.lite.provider.MmsMessageUris;
import com.tordarex.lite.provider.ThreadUris;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SyncMmsItem extends SmsBaseItem {

    /**
     * Raw msg_box value; the manager maps 1 to 4 onto inbox, sent, drafts and outbox and sends any
     * other value to the generic MMS URI.
     */
    int msgBox;
    byte[] pdu;

    /**
     * The cursor must sit on a row. Date, box and PDU share one try, so a failure in any of them
     * is logged and leaves it and every later one at its default. Recipients are loaded afterwards
     * in either case.
     */
    public static SyncMmsItem fromCursorWithPdu(Context context, Cursor mmsCursor, boolean isLosMms) {
        SyncMmsItem mmsItem = new SyncMmsItem();
        try {
            mmsItem.date = mmsCursor.getLong(mmsCursor.getColumnIndexOrThrow("date"));
            mmsItem.msgBox = mmsCursor.getInt(mmsCursor.getColumnIndexOrThrow("msg_box"));
            mmsItem.pdu = mmsItem.loadPdu(context, mmsCursor, isLosMms);
        } catch (Exception e) {
            Log.e("SyncMmsItem", "get mms date error", e);
        }
        mmsItem.recipients = mmsItem.loadRecipients(context, mmsCursor, isLosMms);
        return mmsItem;
    }

    /**
     * Used for diffing, so no PDU is loaded: msgBox stays 0 and pdu stays null, and only date and
     * recipients are filled.
     */
    public static SyncMmsItem fromCursorDateOnly(Context context, Cursor mmsCursor, boolean isLosMms) {
        SyncMmsItem mmsItem = new SyncMmsItem();
        try {
            mmsItem.date = mmsCursor.getLong(mmsCursor.getColumnIndexOrThrow("date"));
        } catch (Exception e) {
            Log.e("SyncMmsItem", "get mms date error", e);
        }
        mmsItem.recipients = mmsItem.loadRecipients(context, mmsCursor, isLosMms);
        return mmsItem;
    }

    private byte[] loadPdu(Context context, Cursor mmsCursor, boolean isLosMms) {
        // getColumnIndex returns -1 when _id is absent, so the cursor must include that column.
        int id = mmsCursor.getInt(mmsCursor.getColumnIndex("_id"));
        byte[] pdu = null;
        try {
            GenericPdu req;
            // The flag selects which MMS URI the persister loads from. An MmsException leaves pdu
            // null, and buildMmsUpdate then produces no operation for the item.
            if (isLosMms) {
                Uri uri = ContentUris.withAppendedId(MmsContentUris.CONTENT_URI, id);
                req = PduPersister.getPduPersister(context).load(uri);
            } else {
                Uri uri = ContentUris.withAppendedId(MmsMessageUris.CONTENT_URI, id);
                req = PduPersister.getPduPersister(context).load(uri);
            }
            pdu = new PduComposer(context, req).make();
        } catch (MmsException e) {
            e.printStackTrace();
        }
        return pdu;
    }

    /**
     * Looks up the row's thread with the simple query parameter to read its recipient_ids, then
     * fetches the matching canonical addresses. Returns an empty string when the thread query
     * returns null, and an empty join when the thread row is missing, the address query fails or
     * returns null, or no address qualifies.
     */
    private String loadRecipients(Context context, Cursor mmsCursor, boolean isLosMms) {
        ContentResolver resolver = context.getContentResolver();
        long threadId = mmsCursor.getLong(mmsCursor.getColumnIndex("thread_id"));
        String[] columns = new String[] {
                "_id", "recipient_ids", "has_attachment"
        };
        Uri threadUri = isLosMms ? LosThreadUris.CONTENT_URI.buildUpon()
                .appendQueryParameter("simple", "true").build() : ThreadUris.CONTENT_URI
                .buildUpon().appendQueryParameter("simple", "true").build();
        Cursor cursor = resolver.query(threadUri, columns,
                "_id=" + Long.toString(threadId), null, null);

        String addresses = "";
        if (cursor == null) {
            return addresses;
        }
        List<String> addressList = new ArrayList<String>();
        try {
            if (cursor.moveToFirst()) {

                // recipient_ids is a space-separated list; every canonical-address id in it is
                // queried.
                String recipientIds = cursor.getString(cursor
                        .getColumnIndex("recipient_ids"));
                // Trimming before splitting on runs of spaces avoids a leading empty token, so " 3
                // 7 " becomes ["3", "7"].
                String[] idArgs = (recipientIds == null ? "" : recipientIds.trim()).split(" +");
                Uri uri;
                if (isLosMms) {
                    uri = Uri.withAppendedPath(LosMmsSmsUris.CONTENT_URI,
                            "canonical-addresses");
                } else {
                    uri = Uri.parse("content://mms-sms/canonical-addresses");
                }
                try {
                    Cursor c = resolver.query(uri, null,
                            "_id IN (" + TextUtils.join(",", Collections.nCopies(idArgs.length, "?"))
                                    + ")", idArgs, null);
                    if (c == null) {
                        Log.w("SyncMmsItem", "null cursor in " + uri.toString());
                    } else {
                        try {
                            for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
                                // The projection is null, so the address is taken by position:
                                // column 1 in the provider's default column order.
                                String number = c.getString(1);
                                // Empty values and the insert-address-token placeholder are
                                // skipped, so they never reach the recipient list.
                                if (!TextUtils.isEmpty(number)
                                        && !"insert-address-token"
                                        .equalsIgnoreCase(number)) {
                                    addressList.add(PhoneNumberUtils
                                            .formatNumber(number));
                                }

                            }
                        } finally {
                            c.close();
                        }
                    }
                } catch (SQLiteException e) {
                    Log.w("SyncMmsItem", e.toString());
                }

            } else {
                Log.e("SyncMmsItem", "getFromThreadId failed.");
            }
        } finally {

            cursor.close();
        }
        // Formatted numbers are joined with semicolons, so two recipients give "a;b".
        return TextUtils.join(";", addressList.toArray(new String[addressList.size()]));
    }

    @Override
    public String toString() {
        return "SyncMmsItem{" +
                "messageBox=" + msgBox +
                ", pdu=" + Arrays.toString(pdu) +
                "} " + super.toString();
    }
}
