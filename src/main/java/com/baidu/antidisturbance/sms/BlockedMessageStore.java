/*
 * Keeps one shared store that moves messages between the device message tables and a separate
 * table of intercepted messages. Read methods walk a content-resolver cursor, normalize each
 * address and look up a display name in the map loaded from ContactManager. They return the rows
 * as ContactInfo or BlockedRecord objects. getMessages merges the plain-message rows with the MMS
 * rows and sorts them newest first. restoreByNumber copies a number's messages into the
 * intercepted table, and the delete methods can first copy intercepted rows back through
 * insertFromCursor before removing them. The need_notify column links markAllNotified,
 * restoreByNumber and getUnnotifiedRecords.
 */
package com.baidu.antidisturbance.sms;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.android.sim.SimSettings;
import com.android.sim.DualSimSwitch;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.GroupSourceIds;
import com.tordarex.lite.provider.MmsContentUris;
import com.tordarex.lite.telephony.SmsAddressUris;
import com.tordarex.lite.telephony.ThreadIdUtil;
import com.baidu.antidisturbance.common.ToastUtil;
import com.baidu.antidisturbance.provider.DisturbanceSmsColumns;
import com.daldato.optimizer.engine.antispam.AntiSpamProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Every query and write goes through the context held by the single shared instance.
 */
public class BlockedMessageStore {

    private Context context;

    private static BlockedMessageStore instance = null;

    BlockedMessageStore(Context mContext) {
        this.context = mContext;
    }

    /**
     * Creates the instance lazily on the first call; later calls return it unchanged and ignore
     * their argument, so every query uses the context passed first.
     */
    public static BlockedMessageStore getInstance(Context mContext) {
        if (instance == null) {
            instance = new BlockedMessageStore(mContext);
        }
        return instance;
    }

    /**
     * Deletes one row of the GroupSourceIds table by appending the id to its URI and returns the
     * resolver's row count, which is 0 when nothing matched.
     */
    private int deleteSms(int id) {
        Uri deluri = ContentUris.withAppendedId(GroupSourceIds.CONTENT_URI, id);
        return context.getContentResolver().delete(deluri, null, null);
    }

    /**
     * Same as deleteSms, but against the MMS table.
     */
    private int deleteMms(int id) {
        Uri deluri = ContentUris.withAppendedId(MmsContentUris.CONTENT_URI, id);
        return context.getContentResolver().delete(deluri, null, null);
    }

    /**
     * Builds entries from the MMS table with the same filtering as getMessages. With all == 1 it
     * keeps only type-1 rows whose number has no contact name, storing the raw address and a null
     * name. Any other value keeps every phone-number row with its normalized number and looked-up
     * name. The body is always a fixed string resource, and the second constructor argument is 2
     * here rather than the 1 used for the other table.
     */
    private List<ContactInfo> queryMmsRecords(int all) {
        ContactManager contactManager = ContactManager.getInstance(context);
        Map<String, ContactInfo> contacts = contactManager.loadContactMap();
        List<ContactInfo> records = new ArrayList<ContactInfo>();
        Cursor cursor;
        Cursor addrCursor;
        String simpleBody;
        String address;
        int id;
        String displayname;
        String number;
        long timestamp;
        ContactInfo contactInfo;
        int type, simId;

        cursor = context.getContentResolver().query(MmsContentUris.CONTENT_URI, null,
                null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                address = null;
                id = cursor.getInt(cursor.getColumnIndex("_id"));
                displayname = null;
                simpleBody = context.getString(R.string.mms_content);
                // The date is treated as seconds and scaled to milliseconds, so MMS rows compare
                // with the other table's dates in the merged sort; a stored 5 becomes 5000.
                timestamp = cursor.getLong(cursor.getColumnIndex("date")) * 1000;
                type = cursor.getInt(cursor.getColumnIndex("msg_box"));
                // The address is read from the message's addr sub-table, selected both by the id
                // in the path and by a msg_id condition.
                String selection = new String(("msg_id=" + id));
                Uri mms_wap_uri = Uri.withAppendedPath(MmsContentUris.CONTENT_URI,
                        id + "/addr");
                addrCursor = context.getContentResolver().query(mms_wap_uri, null,
                        selection, null, null);
                // Only the first address row is used; with no row, address stays null for the
                // phone-number check below.
                if (addrCursor.moveToFirst()) {
                    address = addrCursor
                            .getString(addrCursor.getColumnIndex("address"));
                }
                addrCursor.close();
                // Rows whose address fails isPhoneNumber are dropped in both modes.
                if (CallRecordStore.isPhoneNumber(address)) {
                    // normalizeNumber may return null; the raw address is then used both as the
                    // contact-map key and as the stored number.
                    number = ToastUtil.normalizeNumber(address);
                    if (number == null) {
                        number = address;
                    }
                    ContactInfo info = contacts.get(number);
                    if (info != null) {
                        displayname = info.name;
                    }
                    simId = -1;
                    // The sim id column is read only on dual-card devices; otherwise every entry
                    // carries -1.
                    if (DualSimSwitch.isDualCard) {
                        simId = cursor.getInt(cursor
                                .getColumnIndex(SimSettings.simIdColumn));
                    }
                    if (all == 1) {
                        // Type 0x1 is the incoming value that mode 1 keeps; senders with a contact
                        // name are excluded.
                        if (TextUtils.isEmpty(displayname) && type == 0x1) {
                            contactInfo = new ContactInfo(id, 2, null, address, type, timestamp, simpleBody,
                                    "", 0, 0, simId);
                            records.add(contactInfo);
                        }
                    } else {
                        contactInfo = new ContactInfo(id, 2, displayname, number, type, timestamp,
                                simpleBody, "", 0, 0, simId);
                        records.add(contactInfo);
                    }
                }
            }
            cursor.close();
        }
        return records;
    }

    /**
     * Query intercepted records.
     *
     * @return the record list
     */
    public List<BlockedRecord> getInterceptedRecords() {
        ContactManager contactManager = ContactManager.getInstance(context);
        Map<String, ContactInfo> contacts = contactManager.loadContactMap();
        List<BlockedRecord> records = new ArrayList<BlockedRecord>();
        Cursor cursor;
        int id;
        int type;
        String label;
        long timestamp;
        String memo;
        boolean isContact;

        boolean isBlocked;
        BlockedRecord record;
        String displayname;
        String number;
        ContactInfo info;
        int simId;
        // Reads the whole intercepted table, newest first by its date column.
        cursor = context.getContentResolver().query(DisturbanceSmsColumns.CONTENT_URI,
                null, null, null, "date desc");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                id = cursor.getInt(cursor.getColumnIndex("_id"));
                number = cursor.getString(cursor.getColumnIndex("address"));
                type = cursor.getInt(cursor.getColumnIndex("filter_reason"));
                memo = cursor.getString(cursor.getColumnIndex("body"));
                // The timestamp is parsed from date_sent stored as text; Long.parseLong throws
                // NumberFormatException on a null or non-numeric value, and nothing here catches
                // it.
                timestamp = Long.parseLong(cursor.getString(cursor
                        .getColumnIndex("date_sent")));
                simId = -1;
                if (DualSimSwitch.isDualCard) {
                    simId = cursor.getInt(cursor.getColumnIndex("sim_id"));
                }
                // Both lookups use the raw address. isBlocked is checked only when the number is
                // not a contact, so the two flags are never both true.
                isContact = ContactManager.getInstance(context).findRecord(
                        number, 1) != null;
                isBlocked = false;
                if (!isContact) {
                    isBlocked = ContactManager.getInstance(context).findRecord(number,
                            0) != null;
                }
                displayname = null;
                label = null;
                // Normalization happens only after the lookups above; if it returns null, the raw
                // address is read from the cursor again.
                number = ToastUtil.normalizeNumber(number);
                if (number == null) {
                    number = cursor.getString(cursor.getColumnIndex("address"));
                }
                info = contacts.get(number);
                if (info != null) {
                    displayname = info.name;
                }
                // label holds whatever queryLocation returns for the normalized number.
                label = AntiSpamProvider
                        .getInstance()
                        .newDataSource(context)
                        .queryLocation(number, false, true);
                record = new BlockedRecord(id, 1, displayname, number, simId,
                        timestamp, type, memo, label, isContact, isBlocked);
                records.add(record);
            }
            cursor.close();
        }
        return records;
    }

    /**
     * Query SMS and MMS messages.
     *
     * @param mode 1: only incoming messages from numbers without a name; otherwise all
     * @return the record list
     */
    public List<ContactInfo> getMessages(int mode) {
        ContactManager contactManager = ContactManager.getInstance(context);
        Map<String, ContactInfo> contacts = contactManager.loadContactMap();
        List<ContactInfo> records = new ArrayList<ContactInfo>();
        Cursor cursor;
        int id;
        String rawAddress;
        String address;
        String body;
        long date;
        int type;
        String service_center;
        int error_code;
        long date_sent;
        String displayname;
        int simId;
        // The selection drops every row whose type is 3.
        cursor = context.getContentResolver().query(GroupSourceIds.CONTENT_URI, null,
                "type <> 3", null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                id = cursor.getInt(cursor.getColumnIndex("_id"));
                rawAddress = cursor.getString(cursor.getColumnIndex("address"));
                body = cursor.getString(cursor.getColumnIndex("body"));
                displayname = null;
                date = cursor.getLong(cursor.getColumnIndex("date"));
                type = cursor.getInt(cursor.getColumnIndex("type"));
                service_center = cursor.getString(cursor
                        .getColumnIndex("service_center"));
                error_code = cursor.getInt(cursor
                        .getColumnIndex("error_code"));
                date_sent = cursor.getLong(cursor
                        .getColumnIndex("date_sent"));
                if (CallRecordStore.isPhoneNumber(rawAddress)) {
                    address = ToastUtil.normalizeNumber(rawAddress);
                    if (address == null) {
                        address = rawAddress;
                    }
                    ContactInfo info = contacts.get(address);
                    if (info != null) {
                        displayname = info.name;
                    }
                    simId = -1;
                    if (DualSimSwitch.isDualCard) {
                        simId = cursor.getInt(cursor
                                .getColumnIndex(SimSettings.simIdColumn));
                    }

                    // Mode 1 stores the raw, un-normalized address and a null name. Other modes
                    // store the normalized address and the contact name when one exists.
                    if (mode == 1) {
                        if (TextUtils.isEmpty(displayname) && type == 0x1) {
                            info = new ContactInfo(id,1, null, rawAddress,type,
                                    date, body, service_center, error_code, date_sent,
                                    simId);
                            records.add(info);
                        }
                    } else {
                        info = new ContactInfo(id,1, displayname,address,type, date,
                                body, service_center,error_code,date_sent, simId);
                        records.add(info);
                    }
                }
            }
            cursor.close();
        }
        // MMS rows are appended with the same mode, then the combined list is sorted by timestamp,
        // newest first.
        records.addAll(queryMmsRecords(mode));
        Collections.sort(records, new DateDescComparator(this));
        return records;
    }

    /**
     * remove records of unlisted
     * @param writeToCallLog whether to copy each removed record into the SMS store first
     */
    public void deleteUnlisted(boolean writeToCallLog) {
        ContactManager contactManager = ContactManager.getInstance(context);
        String selection;
        Cursor cursor;
        int id;
        String number;
        List<Integer> ids = new ArrayList<Integer>();
        cursor = context.getContentResolver().query(DisturbanceSmsColumns.CONTENT_URI,
                null, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                id = cursor.getInt(cursor.getColumnIndex("_id"));
                number = cursor.getString(cursor.getColumnIndex("address"));
                // A row is kept when findRecord with kind 1 finds its address; that is the lookup
                // that sets isContact in getInterceptedRecords.
                if (contactManager.findRecord(number, 1) == null) {
                    // When copying is requested and the copy returns 0, the row stays in the
                    // table, so a failed copy loses nothing.
                    if (writeToCallLog && insertFromCursor(cursor) == 0) {
                        continue;
                    }
                    ids.add(id);
                }
            }
            cursor.close();
        }
        // Deletes run only after the cursor is closed, one per collected id, each passing the id
        // as a bound argument.
        for (Iterator<Integer> it = ids.iterator(); it.hasNext(); ) {
            selection = ((Integer) it.next()) + "";
            context.getContentResolver().delete(DisturbanceSmsColumns.CONTENT_URI,
                    "_id=?", new String[]{selection});
        }
    }

    /**
     * Delete a record by id.
     *
     * @param id the record id
     * @param writeToCallLog whether to copy the record into the SMS store first
     * @return whether success
     */
    public boolean deleteRecord(int id, boolean writeToCallLog) {
        int rows;
        Cursor callLogs;
        // The selection matches at most the one row with this id.
        String selection = "_id=" + id;
        // The copy runs before the delete and its result is ignored, so the row is deleted even if
        // insertFromCursor returned 0.
        if (writeToCallLog) {
            callLogs = context.getContentResolver().query(
                    DisturbanceSmsColumns.CONTENT_URI, null, selection, null, null);
            if (callLogs != null) {
                while (callLogs.moveToNext()) {
                    insertFromCursor(callLogs);
                }
                callLogs.close();
            }
        }

        rows = context.getContentResolver().delete(DisturbanceSmsColumns.CONTENT_URI,
                selection, null);
        return rows > 0;
    }

    /**
     * write record to sms db.
     *
     * @param cursor the cursor positioned on a blocked record.
     * @return the id of the inserted message, or 0 on failure
     */
    private int insertFromCursor(Cursor cursor) {

        Uri uri;
        int id;
        try {
            ContentValues writeObj = new ContentValues();
            // This value is the row's address; it also selects the thread id for the copied
            // message.
            String body = cursor.getString(cursor.getColumnIndex("address"));
			writeObj.put("thread_id", ThreadIdUtil.getThreadId(context, body));
            writeObj.put("address", body);
            writeObj.put("date", cursor.getLong(cursor.getColumnIndex("date")));
            writeObj.put("date_sent", cursor.getLong(cursor.getColumnIndex("date_sent")));
			writeObj.put("service_center", cursor.getString(cursor.getColumnIndex("service_center")));
			writeObj.put("error_code", cursor.getInt(cursor.getColumnIndex("error_code")));
            writeObj.put("body",
                    cursor.getString(cursor.getColumnIndex("body")));
			// The copy is always written as a read, seen, unlocked message with type 1, whatever
			// the intercepted row held.
			writeObj.put("read", 1);
            writeObj.put("type", 1);
			writeObj.put("locked", 0);
			writeObj.put("seen", 1);
            if (DualSimSwitch.isDualCard) {
                // The intercepted table's sim_id column is written to SimSettings.simIdColumn in
                // the target, only on dual-card devices.
                writeObj.put(SimSettings.simIdColumn, cursor.getInt(cursor
                        .getColumnIndex("sim_id")));
            }
            uri = context.getContentResolver().insert(GroupSourceIds.CONTENT_URI, writeObj);
			// The new id is the last path segment of the returned URI. A null URI or a non-numeric
			// segment throws, and the catch turns that into 0, the value callers test for failure.
			id = Integer.parseInt(uri.getLastPathSegment().trim());
			return id;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * delete all records.
     *
     * @return whether deleted
     */
    public boolean clearRecords() {
        // Returns true only if at least one row was removed; an empty table gives false.
        int rows = context.getContentResolver().delete(DisturbanceSmsColumns.CONTENT_URI,
                null, null);

        return rows > 0;
    }

    /**
     * set record info notified.
     *
     * @return whether executed
     */
    public boolean markAllNotified() {
        ContentValues args = new ContentValues();
        // Setting need_notify to 1 takes every row out of the need_notify=0 query in
        // getUnnotifiedRecords; an empty table returns false.
        args.put("need_notify", 1);
        int rows = context.getContentResolver().update(DisturbanceSmsColumns.CONTENT_URI,
                args, null, null);
        return rows > 0;
    }

    /**
     * insert record into db.
     *
     * @param arg make a assignment to db cloumn.
     * @return whether executed
     */
    public boolean addRecord(ContentValues arg) {
        // A null argument returns false without touching the resolver; otherwise success means the
        // resolver returned a URI.
        if (arg != null) {
            return context.getContentResolver().insert(DisturbanceSmsColumns.CONTENT_URI,
                    arg) != null;
        }
        return false;
    }

    /**
     * Whether the number appears in the SMS address table.
     */
    public boolean containsNumber(String number) {
        // A null or empty number returns false without a query. The normalized form is used when
        // normalization succeeds, else the raw number. PHONE_NUMBERS_EQUAL lets the database match
        // numbers that differ in formatting.
        if (!TextUtils.isEmpty(number)) {
            String normalized = ToastUtil.normalizeNumber(number);
            if (normalized != null) {
                number = normalized;
            }
            Cursor cursor = context.getContentResolver().query(SmsAddressUris.CONTENT_URI,
                    new String[]{"address"}, "PHONE_NUMBERS_EQUAL(address,?,0)",
                    new String[]{number}, null);
            if (cursor != null) {
                // True as soon as one matching row exists.
                boolean flag = cursor.moveToNext();
                cursor.close();
                return flag;
            }
        }
        return false;
    }

    /**
     * Copy the messages of a number into the blocked records.
     *
     * @param number the phone number
     * @param type not used
     * @param delete whether to delete the original messages
     * @return whether every record was inserted
     */
    public boolean restoreByNumber(String number, int type, boolean delete) {
        ContentValues arg;
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        String normalized = ToastUtil.normalizeNumber(number);
        if (normalized != null) {
            number = normalized;
        }
        AntiSpamProvider provider = AntiSpamProvider.getInstance();
        provider.newDataSource(context).queryLocation(number, false, true);
        boolean result = true;

        // Loads every message of both tables through getMessages(0) and keeps only those
        // isSameNumber matches, so the cost grows with the whole message store.
        List<ContactInfo> records = getMessages(0);
        for (ContactInfo message : records) {
            if (ToastUtil.isSameNumber(number, message.number)) {
                arg = new ContentValues();
                arg.put("address", message.number);
                arg.put("date", message.timestamp);
                arg.put("date_sent", message.updateTime);
                // Source 2 is handled as MMS here, both for this reason code (9 versus 2) and for
                // choosing the delete below.
                if (message.source == 2) {
                    arg.put("filter_reason", 9);
                } else {
                    arg.put("filter_reason", 2);
                }
                arg.put("body", message.label);
                // need_notify 1 keeps restored rows out of getUnnotifiedRecords.
                arg.put("need_notify", 1);
				arg.put("service_center", message.email);
				arg.put("error_code", message.rank);
                if (DualSimSwitch.isDualCard) {
                    arg.put("sim_id", message.group);
                }

                // A failed insert clears result, but the loop goes on with the next message.
                if (context.getContentResolver().insert(DisturbanceSmsColumns.CONTENT_URI,
                        arg) == null) {
                    result = false;
                }

                // When delete is true, originals are removed whether or not their insert
                // succeeded.
                if (delete) {
                    if (message.source == 2) {
                        deleteMms(message.type);
                    } else {
                        deleteSms(message.type);
                    }
                }
            }
        }

        return result;
    }

    /**
     * Delete records by number.
     *
     * @param number the phone number
     * @param writeToCallLog whether to copy the records into the SMS store first
     * @return whether any record was deleted
     */
    public boolean deleteByNumber(String number, boolean writeToCallLog) {
        if (TextUtils.isEmpty(number)) {
            return false;
        }
        String normalized = ToastUtil.normalizeNumber(number);
        if (normalized != null) {
            number = normalized;
        }

        // Matching rows are copied back first, then the same PHONE_NUMBERS_EQUAL selection deletes
        // them; failed copies do not stop the delete.
        if (writeToCallLog) {
            Cursor callLogs = context.getContentResolver().query(
                    DisturbanceSmsColumns.CONTENT_URI, null,
                    "PHONE_NUMBERS_EQUAL(address,?,0)", new String[]{number}, null);
            if (callLogs != null) {
                while (callLogs.moveToNext()) {
                    insertFromCursor(callLogs);
                }
                callLogs.close();
            }
        }

        int rows = context.getContentResolver().delete(DisturbanceSmsColumns.CONTENT_URI,
                "PHONE_NUMBERS_EQUAL(address,?,0)", new String[]{number});

        // False both when nothing matched and, above, for an empty number.
        return rows > 0;
    }

    /**
     * get record list which not notified.
     *
     * @return the list
     */
    public List<BlockedRecord> getUnnotifiedRecords() {
        ContactManager contactManager = ContactManager.getInstance(context);
        Map<String, ContactInfo> contacts = contactManager.loadContactMap();
        List<BlockedRecord> records = new ArrayList<BlockedRecord>();
        Cursor cursor;
        int id;

        String address;
        int type;
        String memo;
        long timestamp;
        String name;
        boolean isContact;
        String phone;
        boolean isBlocked;
        BlockedRecord record;
        ContactInfo layer;
        String label;
        int simId;
        // Only rows with need_notify=0 are read, newest first.
        cursor = context.getContentResolver().query(DisturbanceSmsColumns.CONTENT_URI,
                null, "need_notify=0", null, "date desc");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                id = cursor.getInt(cursor.getColumnIndex("_id"));
                phone = cursor.getString(cursor.getColumnIndex("address"));
                type = cursor.getInt(cursor.getColumnIndex("filter_reason"));
                memo = cursor.getString(cursor.getColumnIndex("body"));
                timestamp = Long.parseLong(cursor.getString(cursor
                        .getColumnIndex("date_sent")));
                simId = -1;
                if (DualSimSwitch.isDualCard) {
                    simId = cursor.getInt(cursor.getColumnIndex("sim_id"));
                }
                isContact = ContactManager.getInstance(context).findRecord(
                        phone, 1) != null;
                isBlocked = false;
                if (!isContact) {
                    isBlocked = ContactManager.getInstance(context).findRecord(phone,
                            0) != null;
                }
                name = null;
                label = null;
                address = ToastUtil.normalizeNumber(phone);
                // Unlike getInterceptedRecords, an empty normalized result also falls back to the
                // raw address.
                if (!TextUtils.isEmpty(address)) {
                    phone = address;
                }
                layer = contacts.get(phone);
                if (layer != null) {
                    name = layer.name;
                }

                // With no contact name, the number itself becomes the display name.
                if (TextUtils.isEmpty(name)) {
                    name = phone;
                }
                label = AntiSpamProvider
                        .getInstance()
                        .newDataSource(context)
                        .queryLocation(phone, false,
                                true);
                record = new BlockedRecord(id,1, name, phone, simId, timestamp, type,
                        memo, label, isContact, isBlocked);
                records.add(record);
            }
            cursor.close();
        }
        return records;
    }

    /**
     * Get messages of a number.
     * @param number the phone number
     * @return the message list, or null if the number is empty
     */
    public List<ContactInfo> getMessagesByNumber(String number) {
        // An empty number gives null, which differs from the empty list returned when nothing
        // matches.
        if (TextUtils.isEmpty(number)) {
            return null;
        }
        String normalized = ToastUtil.normalizeNumber(number);
        if (normalized != null) {
            number = normalized;
        }

        List<ContactInfo> layers = new ArrayList<ContactInfo>();
        // Scans all messages of both tables and keeps those isSameNumber matches against the
        // normalized number.
        for (ContactInfo e : getMessages(0)) {
            if (ToastUtil.isSameNumber(number, e.number)) {
                layers.add(e);
            }
        }

        return layers;
    }

    /**
     * remove record by id.
     *
     * @param id the column id
     * @return whether ok
     */
    public boolean deleteRecord(int id) {
        // Deletes without copying the row anywhere first.
        return deleteRecord(id, false);
    }
}
