/*
 * Serves three authorities from one database. The matcher turns each uri into a table plus a row
 * condition, and that condition is ANDed with the caller's selection. SMS rows live in sms and MMS
 * messages in pdu, with their addresses in addr. Threads group both kinds by a sorted list of
 * canonical address ids. Every insert, update and delete ends by recomputing all thread summaries
 * in updateThreads. notifyChange then alerts the uri, its authority root and the mms-sms root, so
 * thread views refresh after any message change.
 */
package com.android.providers.telephony;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The app's own messages: SMS (authority com.baidu.lightos.sms), MMS PDUs and their addresses
 * (com.baidu.lightos.mms) and the threads over both (com.baidu.lightos.mms-sms), in mmssms.db.
 */
public class SmsProvider extends ContentProvider {
    public static final String SMS_AUTHORITY = "com.baidu.lightos.sms";
    public static final String MMS_AUTHORITY = "com.baidu.lightos.mms";
    public static final String MMS_SMS_AUTHORITY = "com.baidu.lightos.mms-sms";

    /** Set to make the next SMS diff of SyncMmsSmsManager a no-op; it resets the flag. */
    public static boolean skipNextSync = false;

    /**
     * Match codes: SMS ones start at 1, MMS at 10 and the shared thread paths at 20. query, target
     * and insert all switch on them.
     */
    private static final int SMS = 1;
    private static final int SMS_ID = 2;
    private static final int SMS_BOX = 3;
    private static final int SMS_TIMING = 4;
    private static final int SMS_CONVERSATION = 5;
    private static final int MMS = 10;
    private static final int MMS_ID = 11;
    private static final int MMS_BOX = 12;
    private static final int MMS_BOX_ID = 13;
    private static final int MMS_ADDR = 14;
    private static final int CONVERSATIONS = 20;
    private static final int CONVERSATION_ID = 21;
    private static final int CANONICAL_ADDRESSES = 22;
    private static final int CANONICAL_ADDRESS_ID = 23;
    private static final int THREAD_ID = 24;
    private static final int COMPLETE_CONVERSATIONS = 25;
    private static final int SEARCH = 26;

    /**
     * An update of conversations/# whose keys all come from this set is applied to that thread's
     * messages. Any other key sends the update to the threads row itself.
     */
    private static final Set<String> MESSAGE_STATE = new HashSet<String>(Arrays.asList("read", "seen"));

    /**
     * A null path matches the authority root, and # matches one numeric segment. SMS drafts use
     * "draft" while MMS uses "drafts", so each spelling only matches under its own authority.
     */
    private static final UriMatcher sMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        sMatcher.addURI(SMS_AUTHORITY, null, SMS);
        sMatcher.addURI(SMS_AUTHORITY, "#", SMS_ID);
        sMatcher.addURI(SMS_AUTHORITY, "inbox", SMS_BOX);
        sMatcher.addURI(SMS_AUTHORITY, "sent", SMS_BOX);
        sMatcher.addURI(SMS_AUTHORITY, "draft", SMS_BOX);
        sMatcher.addURI(SMS_AUTHORITY, "outbox", SMS_BOX);
        sMatcher.addURI(SMS_AUTHORITY, "failed", SMS_BOX);
        sMatcher.addURI(SMS_AUTHORITY, "queued", SMS_BOX);
        sMatcher.addURI(SMS_AUTHORITY, "timing", SMS_TIMING);
        sMatcher.addURI(SMS_AUTHORITY, "conversations/#", SMS_CONVERSATION);
        sMatcher.addURI(MMS_AUTHORITY, null, MMS);
        sMatcher.addURI(MMS_AUTHORITY, "#", MMS_ID);
        sMatcher.addURI(MMS_AUTHORITY, "#/addr", MMS_ADDR);
        sMatcher.addURI(MMS_AUTHORITY, "inbox", MMS_BOX);
        sMatcher.addURI(MMS_AUTHORITY, "sent", MMS_BOX);
        sMatcher.addURI(MMS_AUTHORITY, "drafts", MMS_BOX);
        sMatcher.addURI(MMS_AUTHORITY, "outbox", MMS_BOX);
        sMatcher.addURI(MMS_AUTHORITY, "inbox/#", MMS_BOX_ID);
        sMatcher.addURI(MMS_AUTHORITY, "sent/#", MMS_BOX_ID);
        sMatcher.addURI(MMS_AUTHORITY, "drafts/#", MMS_BOX_ID);
        sMatcher.addURI(MMS_AUTHORITY, "outbox/#", MMS_BOX_ID);
        sMatcher.addURI(MMS_SMS_AUTHORITY, "conversations", CONVERSATIONS);
        sMatcher.addURI(MMS_SMS_AUTHORITY, "conversations/#", CONVERSATION_ID);
        sMatcher.addURI(MMS_SMS_AUTHORITY, "canonical-addresses", CANONICAL_ADDRESSES);
        sMatcher.addURI(MMS_SMS_AUTHORITY, "canonical-address/#", CANONICAL_ADDRESS_ID);
        sMatcher.addURI(MMS_SMS_AUTHORITY, "threadID", THREAD_ID);
        sMatcher.addURI(MMS_SMS_AUTHORITY, "complete-conversations", COMPLETE_CONVERSATIONS);
        sMatcher.addURI(MMS_SMS_AUTHORITY, "search", SEARCH);
    }

    /** Message type of each SMS box path, as in the platform's Sms.MESSAGE_TYPE_*. */
    private static int smsType(String box) {
        if ("inbox".equals(box)) return 1;
        if ("sent".equals(box)) return 2;
        if ("draft".equals(box)) return 3;
        if ("outbox".equals(box)) return 4;
        if ("failed".equals(box)) return 5;
        if ("queued".equals(box)) return 6;
        return 10; // timing
    }

    /**
     * Maps an MMS box path to msg_box: inbox 1, sent 2, drafts 3. Any other name, which the
     * matcher only lets through as outbox, gives 4.
     */
    private static int mmsBox(String box) {
        if ("inbox".equals(box)) return 1;
        if ("sent".equals(box)) return 2;
        if ("drafts".equals(box)) return 3;
        return 4;
    }

    /**
     * Columns shared by sms and pdu, so messagesUnion and updateThreads can read thread_id, date,
     * read and seen from both tables alike.
     */
    private static final String COMMON = "_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER,"
            + " date INTEGER DEFAULT 0, date_sent INTEGER DEFAULT 0, read INTEGER DEFAULT 0,"
            + " seen INTEGER DEFAULT 0, locked INTEGER DEFAULT 0, los INTEGER DEFAULT 0,"
            + " sub_id INTEGER DEFAULT -1, favorite INTEGER DEFAULT 0";

    /**
     * Creates all five tables at version 1 on the first open of the database file.
     */
    static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, "mmssms.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // type holds the values from smsType, for example 10 for timed messages. thread_id
            // points at threads._id.
            db.execSQL("CREATE TABLE sms (" + COMMON + ", address TEXT, person INTEGER,"
                    + " protocol INTEGER, status INTEGER DEFAULT -1, type INTEGER,"
                    + " reply_path_present INTEGER, subject TEXT, body TEXT, service_center TEXT,"
                    + " error_code INTEGER DEFAULT 0, date_to_send INTEGER DEFAULT 0)");
            // pdu.date is kept on a different scale from sms.date: messagesUnion and updateThreads
            // multiply it by 1000 before comparing the two.
            db.execSQL("CREATE TABLE pdu (" + COMMON + ", msg_box INTEGER, m_id TEXT, sub TEXT,"
                    + " sub_cs INTEGER, ct_t TEXT, ct_l TEXT, exp INTEGER, m_cls TEXT, m_type INTEGER,"
                    + " v INTEGER, m_size INTEGER, pri INTEGER, rr INTEGER, rpt_a INTEGER, resp_st INTEGER,"
                    + " st INTEGER, tr_id TEXT, retr_st INTEGER, retr_txt TEXT, retr_txt_cs INTEGER,"
                    + " read_status INTEGER, ct_cls INTEGER, resp_txt TEXT, d_tm INTEGER, d_rpt INTEGER,"
                    + " text_only INTEGER DEFAULT 0, creator TEXT)");
            // recipient_ids holds space-separated canonical_addresses ids in ascending order, as
            // built by getOrCreateThreadId. read starts at 1 until updateThreads finds unread
            // messages.
            db.execSQL("CREATE TABLE threads (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + " date INTEGER DEFAULT 0, message_count INTEGER DEFAULT 0, recipient_ids TEXT,"
                    + " snippet TEXT, snippet_cs INTEGER DEFAULT 0, read INTEGER DEFAULT 1,"
                    + " type INTEGER DEFAULT 0, error INTEGER DEFAULT 0, has_attachment INTEGER DEFAULT 0,"
                    + " date_set_top INTEGER DEFAULT 0)");
            db.execSQL("CREATE TABLE addr (_id INTEGER PRIMARY KEY AUTOINCREMENT, msg_id INTEGER,"
                    + " contact_id INTEGER, address TEXT, type INTEGER, charset INTEGER)");
            // One row per distinct address string. Threads refer to these ids rather than to the
            // addresses themselves.
            db.execSQL("CREATE TABLE canonical_addresses (_id INTEGER PRIMARY KEY AUTOINCREMENT, address TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    private DatabaseHelper mHelper;

    @Override
    public boolean onCreate() {
        // Constructing the helper opens nothing; the database is opened by the first call that
        // needs it.
        mHelper = new DatabaseHelper(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Joins two conditions. and("type = 1", "read = 0") gives "type = 1 AND (read = 0)". When one
     * side is empty the other is returned unchanged, and when both are empty the result is b.
     */
    private static String and(String a, String b) {
        if (TextUtils.isEmpty(a)) return b;
        if (TextUtils.isEmpty(b)) return a;
        return a + " AND (" + b + ")";
    }

    /** The table and the row condition that a uri stands for. */
    private String[] target(Uri uri) {
        // Returns {table, condition}, where a null condition means every row. Box paths take the
        // box from the first segment, so sms/sent gives "type = 2". mms/5/addr gives "msg_id = 5".
        List<String> segments = uri.getPathSegments();
        switch (sMatcher.match(uri)) {
            case SMS: return new String[] { "sms", null };
            case SMS_ID: return new String[] { "sms", "_id = " + ContentUris.parseId(uri) };
            case SMS_BOX: return new String[] { "sms", "type = " + smsType(segments.get(0)) };
            case SMS_TIMING: return new String[] { "sms", "type = 10" };
            case SMS_CONVERSATION: return new String[] { "sms", "thread_id = " + ContentUris.parseId(uri) };
            case MMS: return new String[] { "pdu", null };
            case MMS_ID: return new String[] { "pdu", "_id = " + ContentUris.parseId(uri) };
            case MMS_BOX: return new String[] { "pdu", "msg_box = " + mmsBox(segments.get(0)) };
            // The box name is not checked: mms/inbox/7 selects _id 7 whatever its msg_box.
            case MMS_BOX_ID: return new String[] { "pdu", "_id = " + ContentUris.parseId(uri) };
            case MMS_ADDR: return new String[] { "addr", "msg_id = " + Long.parseLong(segments.get(0)) };
            case CONVERSATIONS: return new String[] { "threads", null };
            case CONVERSATION_ID: return new String[] { "threads", "_id = " + ContentUris.parseId(uri) };
            case CANONICAL_ADDRESSES: return new String[] { "canonical_addresses", null };
            case CANONICAL_ADDRESS_ID: return new String[] { "canonical_addresses", "_id = " + ContentUris.parseId(uri) };
        }
        // THREAD_ID, COMPLETE_CONVERSATIONS, SEARCH and unmatched uris all end here. The first
        // three are served only by query's own cases, so insert, update and delete on them throw.
        throw new IllegalArgumentException("Unknown uri " + uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        // Writable even for reads, because the threadID case may insert canonical addresses and a
        // thread.
        SQLiteDatabase db = mHelper.getWritableDatabase();
        Cursor c;
        switch (sMatcher.match(uri)) {
            case THREAD_ID: {
                // Collects every recipient parameter, so ?recipient=a&recipient=b asks for the
                // thread of both. The answer is a one-row cursor whose only column is _id.
                long threadId = getOrCreateThreadId(db, uri.getQueryParameters("recipient"));
                c = db.rawQuery("SELECT ? AS _id", new String[] { String.valueOf(threadId) });
                break;
            }
            case CONVERSATION_ID: {
                // The messages of one thread, SMS and MMS together.
                SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
                // The projection, selection and sort order must use the union's column names.
                // transport_type tells SMS rows from MMS rows.
                qb.setTables(messagesUnion());
                // The thread condition is applied before the caller's selection, so the selection
                // cannot widen the result beyond this thread.
                qb.appendWhere("thread_id = " + ContentUris.parseId(uri));
                c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
                break;
            }
            case COMPLETE_CONVERSATIONS: {
                SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
                qb.setTables(messagesUnion());
                c = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
                break;
            }
            case SEARCH: {
                // Only SMS bodies are searched. A missing pattern gives "%%", which matches every
                // non-null body, and % or _ inside the pattern act as wildcards.
                String pattern = uri.getQueryParameter("pattern");
                c = db.query("sms", projection, "body LIKE ?",
                        new String[] { "%" + (pattern == null ? "" : pattern) + "%" },
                        null, null, sortOrder != null ? sortOrder : "date DESC");
                break;
            }
            default: {
                // target throws IllegalArgumentException here for any uri that has no table.
                String[] target = target(uri);
                c = db.query(target[0], projection, and(target[1], selection), selectionArgs,
                        null, null, sortOrder);
            }
        }
        // As the platform's provider does, a cursor of the threads or their messages hears of any change.
        c.setNotificationUri(getContext().getContentResolver(), MMS_SMS_AUTHORITY.equals(uri.getAuthority())
                ? Uri.parse("content://" + MMS_SMS_AUTHORITY + "/") : uri);
        return c;
    }

    /**
     * UNION ALL takes its column names from the SMS branch, so each pdu column must sit in the
     * same position; NULL fills columns the pdu table lacks. The pdu date is multiplied by 1000 to
     * sort with SMS dates. The _id values of the two tables can repeat, so a row is identified by
     * _id together with transport_type.
     */
    private static String messagesUnion() {
        return "(SELECT _id, thread_id, date, date_sent, read, seen, locked, sub_id, favorite,"
                + " address, body, type, NULL AS msg_box, NULL AS sub, NULL AS sub_cs, NULL AS m_type,"
                + " status, error_code, date_to_send, 'sms' AS transport_type FROM sms"
                + " UNION ALL SELECT _id, thread_id, date * 1000 AS date, date_sent, read, seen, locked,"
                + " sub_id, favorite, NULL AS address, NULL AS body, NULL AS type, msg_box, sub, sub_cs,"
                + " m_type, NULL AS status, 0 AS error_code, NULL AS date_to_send, 'mms' AS transport_type FROM pdu)";
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        // Works on a copy, so the box, msg_id and thread_id added below never reach the caller's
        // object.
        ContentValues values = new ContentValues(initialValues);
        int match = sMatcher.match(uri);
        // target rejects unknown uris before anything is written. On conversations/# the insert
        // lands in threads, with the id in the path ignored.
        String table = target(uri)[0];
        // An explicit type in the values wins over the box path. For MMS, by contrast, the path
        // always overwrites msg_box.
        if (match == SMS_BOX || match == SMS_TIMING) {
            if (!values.containsKey("type")) {
                values.put("type", smsType(uri.getPathSegments().get(0)));
            }
        } else if (match == MMS_BOX) {
            values.put("msg_box", mmsBox(uri.getPathSegments().get(0)));
        } else if (match == MMS_ADDR) {
            values.put("msg_id", Long.parseLong(uri.getPathSegments().get(0)));
        }
        // Only SMS rows get a thread derived from their single address; pdu and addr rows keep
        // whatever thread_id the caller supplied.
        if ("sms".equals(table) && values.getAsLong("thread_id") == null) {
            String address = values.getAsString("address");
            if (!TextUtils.isEmpty(address)) {
                values.put("thread_id", getOrCreateThreadId(db, java.util.Collections.singletonList(address)));
            }
        }
        // A failed insert returns -1 and ends here, without refreshing threads or notifying.
        long id = db.insert(table, null, values);
        if (id < 0) {
            return null;
        }
        updateThreads(db);
        notifyChange(uri);
        // A stored SMS is reached as sms/N, whichever box it went in.
        return ContentUris.withAppendedId(match == MMS_BOX || match == MMS_ADDR
                ? uri : Uri.parse("content://" + uri.getAuthority()), id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        String[] target = target(uri);
        int count;
        // An empty values set also passes this containsAll test and takes the message path.
        if (sMatcher.match(uri) == CONVERSATION_ID && MESSAGE_STATE.containsAll(values.keySet())) {
            // Read and seen are its messages' (the thread's read flag follows them), SMS and MMS.
            String where = and("thread_id = " + ContentUris.parseId(uri), selection);
            count = db.update("sms", values, where, selectionArgs) + db.update("pdu", values, where, selectionArgs);
            // Marks the change as one to messages, so the thread's read flag is recomputed from
            // them below.
            target[0] = "sms";
        } else {
            count = db.update(target[0], values, and(target[1], selection), selectionArgs);
        }
        if (count > 0) {
            // A direct update of threads skips updateThreads, which would otherwise overwrite the
            // count, date, snippet and read values just set.
            if (!"threads".equals(target[0])) {
                updateThreads(db);
            }
            notifyChange(uri);
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = mHelper.getWritableDatabase();
        String[] target = target(uri);
        int count;
        if ("threads".equals(target[0])) {
            // Deleting threads deletes their messages; a selection applies to the messages.
            String where = and(target[1] == null ? null : target[1].replace("_id", "thread_id"), selection);
            count = db.delete("sms", where, selectionArgs) + db.delete("pdu", where, selectionArgs);
        } else {
            count = db.delete(target[0], and(target[1], selection), selectionArgs);
        }
        // A thread goes with its last message; a thread just made for a first message (a draft's)
        // stays while a delete of messages removes none, and goes with a delete of threads.
        if (count > 0 || "threads".equals(target[0])) {
            // The IS NOT NULL filters matter: NOT IN against a subquery that contains a NULL is
            // never true, which would keep every thread.
            db.execSQL("DELETE FROM threads WHERE _id NOT IN (SELECT thread_id FROM sms WHERE thread_id"
                    + " IS NOT NULL) AND _id NOT IN (SELECT thread_id FROM pdu WHERE thread_id IS NOT NULL)");
        }
        // Runs even when nothing was deleted, so the remaining threads are always brought in line
        // with their messages.
        updateThreads(db);
        if (count > 0) {
            notifyChange(uri);
        }
        return count;
    }

    /** The thread whose recipients are exactly these addresses, created when there is none. */
    private long getOrCreateThreadId(SQLiteDatabase db, List<String> recipients) {
        StringBuilder ids = new StringBuilder();
        List<Long> addressIds = new ArrayList<Long>();
        // Addresses are matched as exact strings. An unknown one is inserted into
        // canonical_addresses, so this can write even when it is called from query.
        for (String address : recipients) {
            // The scalar subquery always yields one row, NULL for an unknown address, so IFNULL
            // turns it into -1 and longForQuery never meets an empty result.
            long addressId = DatabaseUtils.longForQuery(db, "SELECT IFNULL((SELECT _id FROM"
                    + " canonical_addresses WHERE address = ?), -1)", new String[] { address });
            if (addressId < 0) {
                ContentValues values = new ContentValues();
                values.put("address", address);
                addressId = db.insert("canonical_addresses", null, values);
            }
            addressIds.add(addressId);
        }
        // Sorting makes recipient order irrelevant: b, a with ids 7 and 3 gives "3 7" either way.
        // Duplicates are kept, so a, a gives "3 3", which differs from "3".
        Collections.sort(addressIds);
        for (long addressId : addressIds) {
            ids.append(ids.length() == 0 ? "" : " ").append(addressId);
        }
        long threadId = DatabaseUtils.longForQuery(db, "SELECT IFNULL((SELECT _id FROM threads"
                + " WHERE recipient_ids = ?), -1)", new String[] { ids.toString() });
        if (threadId < 0) {
            ContentValues values = new ContentValues();
            values.put("recipient_ids", ids.toString());
            // This creation time stays as the thread date until it has messages, because
            // updateThreads keeps the old date when both maxima are 0.
            values.put("date", System.currentTimeMillis());
            threadId = db.insert("threads", null, values);
        }
        return threadId;
    }

    /**
     * Brings each thread's count, date, snippet, read flag and attachment flag in line with its
     * messages (MMS dates are in seconds). An MMS's snippet is its subject, else its text; the text
     * and the other parts are kept in the phone's MMS store (mms/ID/part), where the framework's
     * PduPersister writes them and notes on the message whether it holds text only.
     */
    private void updateThreads(SQLiteDatabase db) {
        // Rewrites every thread on each call. The date is the larger of the newest SMS date and
        // the newest pdu date times 1000; for example, SMS 5000 and pdu 7 give 7000. The snippet
        // is the newest SMS body or pdu subject. read is 1 only when no SMS is unread and no inbox
        // (msg_box 1) MMS is unread, so unread MMS in other boxes are ignored.
        db.execSQL("UPDATE threads SET"
                + " message_count = (SELECT COUNT(*) FROM sms WHERE thread_id = threads._id)"
                + " + (SELECT COUNT(*) FROM pdu WHERE thread_id = threads._id),"
                + " date = IFNULL(NULLIF(MAX(IFNULL((SELECT MAX(date) FROM sms WHERE thread_id = threads._id), 0),"
                + " IFNULL((SELECT MAX(date) * 1000 FROM pdu WHERE thread_id = threads._id), 0)), 0), date),"
                + " snippet = (SELECT snippet FROM (SELECT body AS snippet, date FROM sms WHERE thread_id = threads._id"
                + " UNION ALL SELECT sub, date * 1000 FROM pdu WHERE thread_id = threads._id) ORDER BY date DESC LIMIT 1),"
                + " has_attachment = EXISTS (SELECT _id FROM pdu WHERE thread_id = threads._id AND text_only = 0),"
                + " read = (SELECT COUNT(*) = 0 FROM sms WHERE thread_id = threads._id AND read = 0)"
                + " AND (SELECT COUNT(*) = 0 FROM pdu WHERE thread_id = threads._id AND read = 0 AND msg_box = 1)");
        // Second pass for threads still lacking a snippet. The second column is the thread's
        // newest pdu, or NULL when it has none.
        Cursor c = db.rawQuery("SELECT threads._id, (SELECT _id FROM pdu WHERE thread_id = threads._id"
                + " ORDER BY date DESC LIMIT 1) FROM threads WHERE snippet IS NULL", null);
        try {
            while (c.moveToNext()) {
                // A thread with no MMS has no part text to fall back on, so its snippet stays
                // NULL.
                if (c.isNull(1)) {
                    continue;
                }
                // Reads the first text/plain part by seq from the phone's MMS store, using this
                // table's pdu _id as the message id there.
                Cursor text = getContext().getContentResolver().query(Uri.parse("content://mms/" + c.getLong(1) + "/part"),
                        new String[] { "text" }, "ct = ?", new String[] { "text/plain" }, "seq");
                // The resolver may return null, for example when the provider is unavailable; the
                // snippet is then left NULL.
                if (text != null) {
                    try {
                        if (text.moveToFirst()) {
                            db.execSQL("UPDATE threads SET snippet = ? WHERE _id = ?",
                                    new Object[] { text.getString(0), c.getLong(0) });
                        }
                    } finally {
                        text.close();
                    }
                }
            }
        } finally {
            c.close();
        }
    }

    /**
     * For sms/inbox this notifies sms/inbox, the SMS authority root and the mms-sms root.
     * Observers on any of the three therefore hear of each message change.
     */
    private void notifyChange(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
        getContext().getContentResolver().notifyChange(Uri.parse("content://" + uri.getAuthority() + "/"), null);
        getContext().getContentResolver().notifyChange(Uri.parse("content://" + MMS_SMS_AUTHORITY + "/"), null);
    }
}
