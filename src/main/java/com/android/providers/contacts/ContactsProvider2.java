/*
 * Serves the app's contacts database through content uris. The matcher maps each path to a code,
 * and query, insert, update and delete switch on that code to pick a table or view and add an id
 * or lookup restriction. Writes keep derived state in step: every data change and every raw
 * contact removal goes through updateRawContact, which recomputes display names, the contact's
 * phone and photo columns and the phone_lookup rows. deleteRawContact also removes a contact once
 * its last raw contact is gone. Writes that change rows end in notifyChange on four fixed uris,
 * applyBatch runs a batch in one database transaction, and the static sync listener fields are
 * shared by every provider instance.
 */
package com.android.providers.contacts;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * The app's own contacts provider (authority com.baidu.lightos.contacts): raw contacts, their data
 * rows, the contacts built from them (one per raw contact until merged), groups, the smart-dial
 * view, the duplicate-merge paths and contacts as vCards.
 */
public class ContactsProvider2 extends ContentProvider {
    public static final String AUTHORITY = "com.baidu.lightos.contacts";
    /** The phone's own contacts are mirrored into this provider. */
    public static final boolean ENABLE_SYNC_CONTACTS_SYSTEM = true;

    /**
     * Static, so a listener set before or after the provider is created is shared; sSyncFinished
     * becomes true once onCreate has opened the database.
     */
    private static ContactsSyncListener sSyncListener;
    private static boolean sSyncFinished;

    private static final int CONTACTS = 1;
    private static final int CONTACTS_ID = 2;
    private static final int CONTACTS_LOOKUP = 3;
    private static final int CONTACTS_LOOKUP_ID = 4;
    private static final int CONTACTS_FILTER = 5;
    private static final int CONTACTS_AS_VCARD = 6;
    private static final int RAW_CONTACTS = 10;
    private static final int RAW_CONTACTS_ID = 11;
    private static final int RAW_CONTACTS_ENTITY = 12;
    private static final int DATA = 20;
    private static final int DATA_ID = 21;
    private static final int PHONES = 22;
    private static final int PHONES_ID = 23;
    private static final int PHONE_LOOKUP = 24;
    private static final int GROUPS = 30;
    private static final int GROUPS_ID = 31;
    private static final int SMART_DIALER = 40;
    private static final int REMOVE_REPEATED = 50;
    private static final int SAME_NAME_COUNT = 51;
    private static final int RECOMMEND_REPEAT = 52;

    /**
     * Each path maps to one code. "#" matches a numeric segment and "*" any text segment, so
     * "contacts/filter" and "contacts/filter/ann" both give CONTACTS_FILTER.
     */
    private static final UriMatcher sMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        sMatcher.addURI(AUTHORITY, "contacts", CONTACTS);
        sMatcher.addURI(AUTHORITY, "contacts/#", CONTACTS_ID);
        sMatcher.addURI(AUTHORITY, "contacts/lookup/*", CONTACTS_LOOKUP);
        sMatcher.addURI(AUTHORITY, "contacts/lookup/*/#", CONTACTS_LOOKUP_ID);
        sMatcher.addURI(AUTHORITY, "contacts/filter", CONTACTS_FILTER);
        sMatcher.addURI(AUTHORITY, "contacts/filter/*", CONTACTS_FILTER);
        sMatcher.addURI(AUTHORITY, "contacts/as_vcard/*", CONTACTS_AS_VCARD);
        sMatcher.addURI(AUTHORITY, "raw_contacts", RAW_CONTACTS);
        sMatcher.addURI(AUTHORITY, "raw_contacts/#", RAW_CONTACTS_ID);
        sMatcher.addURI(AUTHORITY, "raw_contacts_entity", RAW_CONTACTS_ENTITY);
        sMatcher.addURI(AUTHORITY, "data", DATA);
        sMatcher.addURI(AUTHORITY, "data/#", DATA_ID);
        sMatcher.addURI(AUTHORITY, "data/phones", PHONES);
        sMatcher.addURI(AUTHORITY, "data/phones/#", PHONES_ID);
        sMatcher.addURI(AUTHORITY, "phone_lookup/*", PHONE_LOOKUP);
        sMatcher.addURI(AUTHORITY, "groups", GROUPS);
        sMatcher.addURI(AUTHORITY, "groups/#", GROUPS_ID);
        sMatcher.addURI(AUTHORITY, "smart_dialer", SMART_DIALER);
        sMatcher.addURI(AUTHORITY, "contacts_remove_repeated", REMOVE_REPEATED);
        sMatcher.addURI(AUTHORITY, "contacts_same_name_count", SAME_NAME_COUNT);
        sMatcher.addURI(AUTHORITY, "contacts_remove_recommend_repeat_contacts", RECOMMEND_REPEAT);
    }

    /**
     * The listener hears onSyncFinished once the provider's database is open, at once if it
     * already is.
     */
    public static void setSyncListener(ContactsSyncListener listener) {
        sSyncListener = listener;
        // A listener set after onCreate has already run gets onSyncFinished straight away, since
        // onCreate will not call it again.
        if (listener != null && sSyncFinished) {
            listener.onSyncFinished();
        }
    }

    /**
     * Every operation fetches the database through the helper's shared instance instead of keeping
     * it in a field.
     */
    private SQLiteDatabase db() {
        return ContactsDatabaseHelper.getInstance(getContext()).getWritableDatabase();
    }

    @Override
    public boolean onCreate() {
        // The listener is read once, so onSyncStarted and onSyncFinished go to the same listener
        // even if it is replaced in between.
        ContactsSyncListener listener = sSyncListener;
        if (listener != null) {
            listener.onSyncStarted();
        }
        // Opening the writable database here does any creation or upgrade before the finished flag
        // is set and the listener is told.
        db();
        sSyncFinished = true;
        if (listener != null) {
            listener.onSyncFinished();
        }
        return true;
    }

    @Override
    public String getType(Uri uri) {
        // Codes without a case here, such as DATA_ID, PHONES_ID or GROUPS_ID, give a null type.
        switch (sMatcher.match(uri)) {
            case CONTACTS: return "vnd.android.cursor.dir/contact";
            case CONTACTS_ID: case CONTACTS_LOOKUP: case CONTACTS_LOOKUP_ID: return "vnd.android.cursor.item/contact";
            case CONTACTS_AS_VCARD: return "text/x-vcard";
            case RAW_CONTACTS: return "vnd.android.cursor.dir/raw_contact";
            case RAW_CONTACTS_ID: return "vnd.android.cursor.item/raw_contact";
            case DATA: return "vnd.android.cursor.dir/data";
            case PHONES: return "vnd.android.cursor.dir/phone_v2";
            case GROUPS: return "vnd.android.cursor.dir/group";
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        int match = sMatcher.match(uri);
        switch (match) {
            case CONTACTS:
                qb.setTables("contacts");
                break;
            case CONTACTS_ID:
            case CONTACTS_LOOKUP_ID:
                qb.setTables("contacts");
                // For contacts/lookup/KEY/ID only the trailing number is used; the lookup key is
                // not checked.
                qb.appendWhere("_id = " + ContentUris.parseId(uri));
                break;
            case CONTACTS_LOOKUP:
                qb.setTables("contacts");
                qb.appendWhere("lookup = ");
                // Segment 2 of contacts/lookup/KEY is the key, and escaping quotes it as an SQL
                // literal.
                qb.appendWhereEscapeString(uri.getPathSegments().get(2));
                break;
            case CONTACTS_FILTER:
                qb.setTables("contacts");
                // "contacts/filter" alone has two segments and returns every contact. With a third
                // segment such as "an", a contact matches if its name contains "an" or one of its
                // phone numbers does.
                if (uri.getPathSegments().size() > 2) {
                    qb.appendWhere("(display_name LIKE ");
                    qb.appendWhereEscapeString("%" + uri.getLastPathSegment() + "%");
                    // A number finds its contact too, as the dialer's "add to contact" searches.
                    qb.appendWhere(" OR _id IN (SELECT contact_id FROM view_data WHERE"
                            + " mimetype = 'vnd.android.cursor.item/phone_v2' AND data1 LIKE ");
                    qb.appendWhereEscapeString("%" + uri.getLastPathSegment() + "%");
                    qb.appendWhere("))");
                }
                break;
            case RAW_CONTACTS:
                qb.setTables("raw_contacts");
                break;
            case RAW_CONTACTS_ID:
                qb.setTables("raw_contacts");
                qb.appendWhere("_id = " + ContentUris.parseId(uri));
                break;
            case RAW_CONTACTS_ENTITY:
                qb.setTables("raw_contacts_entity");
                break;
            case DATA:
                // named data, as selections that match numbers through phone_lookup write Data._ID
                qb.setTables("view_data data");
                break;
            case DATA_ID:
            case PHONES_ID:
                qb.setTables("view_data");
                qb.appendWhere("_id = " + ContentUris.parseId(uri));
                break;
            case PHONES:
                qb.setTables("view_data");
                qb.appendWhere("mimetype = 'vnd.android.cursor.item/phone_v2'");
                break;
            case PHONE_LOOKUP:
                qb.setTables("contacts");
                qb.appendWhere("_id IN (SELECT contact_id FROM view_data WHERE"
                        + " mimetype = 'vnd.android.cursor.item/phone_v2' AND data1 = ");
                // The number must equal data1 exactly as stored, with no normalization, so
                // "555-1234" does not find "5551234".
                qb.appendWhereEscapeString(uri.getLastPathSegment());
                qb.appendWhere(")");
                break;
            case GROUPS:
                qb.setTables("groups");
                break;
            case GROUPS_ID:
                qb.setTables("groups");
                qb.appendWhere("_id = " + ContentUris.parseId(uri));
                break;
            case SMART_DIALER:
                // These raw query results get no notification uri, so they do not refresh when the
                // data changes.
                if ("1".equals(uri.getQueryParameter("for_account"))) {
                    // The accounts smart search can be narrowed to, by the ids its rows carry.
                    return db().rawQuery("SELECT DISTINCT account_id AS _id, account_name, account_type"
                            + " FROM raw_contacts WHERE account_id IS NOT NULL", null);
                }
                qb.setTables("smart_dialer");
                break;
            case SAME_NAME_COUNT:
                // Returns one row with one column: how many names are shared by more than one
                // contact. For names Ann, Ann, Bo, Cy, Cy, Cy the result is 2.
                return db().rawQuery("SELECT COUNT(*) FROM (SELECT display_name FROM contacts"
                        + " WHERE display_name IS NOT NULL GROUP BY display_name HAVING COUNT(*) > 1)", null);
            default:
                // CONTACTS_AS_VCARD, REMOVE_REPEATED and RECOMMEND_REPEAT have no query case and
                // throw here.
                throw new IllegalArgumentException("Unknown uri " + uri);
        }
        Cursor c = qb.query(db(), projection, selection, selectionArgs, null, null, sortOrder);
        // Observers of the requested uri are told through the cursor; writers call notifyChange on
        // fixed uris, not on this one.
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = db();
        long id;
        switch (sMatcher.match(uri)) {
            case RAW_CONTACTS:
            case CONTACTS: {
                // Inserting either a contact or a raw contact creates a pair: first a contact row
                // carrying only starred and view_mode, then a raw contact with all the given
                // values pointing at it.
                ContentValues contact = new ContentValues();
                if (values.containsKey("starred")) {
                    contact.put("starred", values.getAsInteger("starred"));
                }
                // A SIM's entry (view_mode: its slot) shows as such in the lists.
                if (values.containsKey("view_mode")) {
                    contact.put("view_mode", values.getAsInteger("view_mode"));
                }
                long contactId = db.insert("contacts", "display_name", contact);
                ContentValues raw = new ContentValues(values);
                raw.put("contact_id", contactId);
                id = db.insert("raw_contacts", null, raw);
                ContentValues link = new ContentValues();
                link.put("name_raw_contact_id", id);
                // The lookup key is the contact id as text, so contact 42 gets lookup "42". The
                // vCard path and CONTACTS_LOOKUP find contacts by this key.
                link.put("lookup", String.valueOf(contactId));
                // The contact is named by its only raw contact. Its display name stays unset until
                // a data insert calls updateRawContact.
                db.update("contacts", link, "_id = ?", new String[] { String.valueOf(contactId) });
                // The contacts uri answers with the contact, the raw contacts uri with the raw contact.
                if (id >= 0 && sMatcher.match(uri) == CONTACTS) {
                    id = contactId;
                }
                break;
            }
            case DATA:
            case PHONES:
                id = db.insert("data", null, values);
                // A missing raw_contact_id gives null, and updateRawContact then returns without
                // doing anything.
                updateRawContact(db, values.getAsLong("raw_contact_id"));
                break;
            case GROUPS:
                id = db.insert("groups", "title", values);
                break;
            default:
                throw new IllegalArgumentException("Unknown uri " + uri);
        }
        if (id < 0) {
            // A failed insert (id -1) returns null and sends no notification.
            return null;
        }
        notifyChange();
        // The request uri is returned with the id appended, for example .../raw_contacts/17.
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = db();
        int count;
        switch (sMatcher.match(uri)) {
            case RAW_CONTACTS:
            case RAW_CONTACTS_ID: {
                ContentValues raw = new ContentValues(values);
                String where = selection;
                String[] args = selectionArgs;
                if (sMatcher.match(uri) == RAW_CONTACTS_ID) {
                    where = concat("_id = " + ContentUris.parseId(uri), where);
                } else if (raw.containsKey("_id")) {
                    // A batch back-reference names the row to update through _id.
                    where = concat("_id = " + raw.getAsLong("_id"), where);
                    raw.remove("_id");
                }
                // Ids are collected before the update. That way a selection on a column the update
                // changes, say starred=0 while setting starred=1, still yields the rows for the
                // starred copy below.
                Set<Long> ids = ids(db, "raw_contacts", where, args);
                count = db.update("raw_contacts", raw, where, args);
                if (raw.containsKey("starred")) {
                    for (Long id : ids) {
                        // Starred is copied to each affected raw contact's contact. When several
                        // raw contacts of one contact are updated, they all carry the same value.
                        db.execSQL("UPDATE contacts SET starred = ? WHERE _id ="
                                + " (SELECT contact_id FROM raw_contacts WHERE _id = ?)",
                                new Object[] { raw.getAsInteger("starred"), id });
                    }
                }
                break;
            }
            case CONTACTS:
            case CONTACTS_ID: {
                String where = sMatcher.match(uri) == CONTACTS_ID
                        ? concat("_id = " + ContentUris.parseId(uri), selection) : selection;
                count = db.update("contacts", values, where, selectionArgs);
                break;
            }
            case DATA:
            case DATA_ID: {
                String where = sMatcher.match(uri) == DATA_ID
                        ? concat("_id = " + ContentUris.parseId(uri), selection) : selection;
                // Owners are read before the update. If the update moves a row to another
                // raw_contact_id, only the old owner is recomputed.
                Set<Long> rawIds = rawContactIdsOfData(db, where, selectionArgs);
                count = db.update("data", values, where, selectionArgs);
                for (Long rawId : rawIds) {
                    updateRawContact(db, rawId);
                }
                break;
            }
            case GROUPS:
            case GROUPS_ID: {
                String where = sMatcher.match(uri) == GROUPS_ID
                        ? concat("_id = " + ContentUris.parseId(uri), selection) : selection;
                count = db.update("groups", values, where, selectionArgs);
                break;
            }
            case REMOVE_REPEATED:
                // Both merge paths are reached through update and ignore values; RECOMMEND_REPEAT
                // takes its raw contact ids from selectionArgs.
                count = removeRepeated(db);
                break;
            case RECOMMEND_REPEAT:
                count = mergeRawContacts(db, selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown uri " + uri);
        }
        // Notification is sent only when rows changed.
        if (count > 0) {
            notifyChange();
        }
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = db();
        int count;
        switch (sMatcher.match(uri)) {
            case CONTACTS:
            case CONTACTS_ID:
            case CONTACTS_LOOKUP_ID: {
                String where = sMatcher.match(uri) == CONTACTS ? selection
                        : concat("_id = " + ContentUris.parseId(uri), selection);
                // The contact ids are fixed first. Each contact's raw contacts are then removed
                // one at a time through deleteRawContact, which keeps names and lookup rows in
                // step.
                Set<Long> contactIds = ids(db, "contacts", where, selectionArgs);
                count = 0;
                for (Long contactId : contactIds) {
                    for (Long rawId : ids(db, "raw_contacts", "contact_id = ?",
                            new String[] { String.valueOf(contactId) })) {
                        deleteRawContact(db, rawId);
                    }
                    // The last raw contact's delete may have taken the contact with it already.
                    db.delete("contacts", "_id = ?", new String[] { String.valueOf(contactId) });
                    // count counts the contacts matched, not the rows removed.
                    count++;
                }
                break;
            }
            case RAW_CONTACTS:
            case RAW_CONTACTS_ID: {
                String where = sMatcher.match(uri) == RAW_CONTACTS ? selection
                        : concat("_id = " + ContentUris.parseId(uri), selection);
                count = 0;
                for (Long rawId : ids(db, "raw_contacts", where, selectionArgs)) {
                    // Each id adds 1 when its row was removed, so count is the number of raw
                    // contacts deleted.
                    count += deleteRawContact(db, rawId);
                }
                break;
            }
            case DATA:
            case DATA_ID: {
                String where = sMatcher.match(uri) == DATA ? selection
                        : concat("_id = " + ContentUris.parseId(uri), selection);
                // Owners are read before the delete, because afterwards the rows are gone. Each
                // owner then has its name, flags and phone_lookup rows rebuilt.
                Set<Long> rawIds = rawContactIdsOfData(db, where, selectionArgs);
                count = db.delete("data", where, selectionArgs);
                for (Long rawId : rawIds) {
                    updateRawContact(db, rawId);
                }
                break;
            }
            case GROUPS:
            case GROUPS_ID: {
                String where = sMatcher.match(uri) == GROUPS ? selection
                        : concat("_id = " + ContentUris.parseId(uri), selection);
                // Groups are removed directly; no other table is touched.
                count = db.delete("groups", where, selectionArgs);
                break;
            }
            default:
                throw new IllegalArgumentException("Unknown uri " + uri);
        }
        if (count > 0) {
            notifyChange();
        }
        return count;
    }

    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        SQLiteDatabase db = db();
        // super.applyBatch runs each operation through this provider's insert, update and delete.
        // Any exception skips setTransactionSuccessful, so endTransaction rolls all of them back.
        db.beginTransaction();
        try {
            ContentProviderResult[] results = super.applyBatch(operations);
            db.setTransactionSuccessful();
            return results;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * contacts/as_vcard/LOOKUP: the contact as a vCard 3.0 (name, phones, emails), for sharing.
     */
    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        if (sMatcher.match(uri) != CONTACTS_AS_VCARD) {
            throw new FileNotFoundException(uri.toString());
        }
        StringBuilder vcard = new StringBuilder("BEGIN:VCARD\r\nVERSION:3.0\r\n");
        // The contact is found by the lookup key in the last segment. All its data rows come back,
        // and display_name is read from the first one.
        Cursor c = db().rawQuery("SELECT mimetype, data1, display_name FROM view_data"
                + " WHERE contact_id = (SELECT _id FROM contacts WHERE lookup = ?)",
                new String[] { uri.getLastPathSegment() });
        try {
            if (!c.moveToFirst()) {
                // A contact with no data rows, or an unknown key, yields no file.
                throw new FileNotFoundException(uri.toString());
            }
            vcard.append("FN:").append(c.getString(2)).append("\r\n");
            do {
                if ("vnd.android.cursor.item/phone_v2".equals(c.getString(0))) {
                    // Only phone and email rows are written; other mimetypes are skipped. A
                    // contact with one number gives BEGIN:VCARD, VERSION:3.0, FN, one TEL line and
                    // END:VCARD, each ending in CRLF.
                    vcard.append("TEL:").append(c.getString(1)).append("\r\n");
                } else if ("vnd.android.cursor.item/email_v2".equals(c.getString(0))) {
                    vcard.append("EMAIL:").append(c.getString(1)).append("\r\n");
                }
            } while (c.moveToNext());
        } finally {
            c.close();
        }
        vcard.append("END:VCARD\r\n");
        // The card is written to the cache directory under the lookup key, for example 42.vcf,
        // replacing any earlier file of that name.
        File file = new File(getContext().getCacheDir(), uri.getLastPathSegment() + ".vcf");
        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                out.write(vcard.toString().getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
        // The mode argument is ignored; the file is always opened read-only, and its length is
        // left unknown.
        return new AssetFileDescriptor(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY),
                0, AssetFileDescriptor.UNKNOWN_LENGTH);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // Any other method, or authorize without extras, returns null.
        if ("authorize".equals(method) && extras != null) {
            // Every uri of this provider is readable by the app itself, so it comes back as is.
            Bundle result = new Bundle();
            result.putParcelable("authorized_uri", extras.getParcelable("uri_to_authorize"));
            return result;
        }
        return null;
    }

    private void notifyChange() {
        // Every write signals the root, raw_contacts, contacts and smart_dialer uris, whichever
        // table changed.
        getContext().getContentResolver().notifyChange(Uri.parse("content://" + AUTHORITY), null);
        getContext().getContentResolver().notifyChange(Uri.parse("content://" + AUTHORITY + "/raw_contacts"), null);
        getContext().getContentResolver().notifyChange(Uri.parse("content://" + AUTHORITY + "/contacts"), null);
        getContext().getContentResolver().notifyChange(Uri.parse("content://" + AUTHORITY + "/smart_dialer"), null);
    }

    private static String concat(String a, String b) {
        // The second clause is bracketed so an OR inside it cannot widen the first: concat("_id =
        // 5", "a=1 OR b=1") gives "_id = 5 AND (a=1 OR b=1)". A null or empty second clause
        // returns the first alone.
        return TextUtils.isEmpty(b) ? a : a + " AND (" + b + ")";
    }

    /**
     * Returns the _id of each row the clause matches, in no order; a null clause matches the whole
     * table.
     */
    private static Set<Long> ids(SQLiteDatabase db, String table, String where, String[] args) {
        Set<Long> ids = new HashSet<Long>();
        Cursor c = db.query(table, new String[] { "_id" }, where, args, null, null, null);
        try {
            while (c.moveToNext()) {
                ids.add(c.getLong(0));
            }
        } finally {
            c.close();
        }
        return ids;
    }

    /**
     * Collects each distinct raw contact that owns a matched data row, so a raw contact with three
     * matched rows is recomputed only once.
     */
    private static Set<Long> rawContactIdsOfData(SQLiteDatabase db, String where, String[] args) {
        Set<Long> ids = new HashSet<Long>();
        Cursor c = db.query("data", new String[] { "raw_contact_id" }, where, args, null, null, null);
        try {
            while (c.moveToNext()) {
                ids.add(c.getLong(0));
            }
        } finally {
            c.close();
        }
        return ids;
    }

    /**
     * Deletes the raw contact, its data, and its contact when no other raw contact is left; else
     * the contact is recomputed from those left.
     */
    private int deleteRawContact(SQLiteDatabase db, long rawId) {
        String[] args = { String.valueOf(rawId) };
        // The raw contact must exist, since this lookup needs a row. A null contact_id becomes -1,
        // which matches no contact below.
        long contactId = DatabaseUtils.longForQuery(db,
                "SELECT IFNULL(contact_id, -1) FROM raw_contacts WHERE _id = ?", args);
        // Data goes first, so no row is left pointing at a removed raw contact.
        db.delete("data", "raw_contact_id = ?", args);
        int count = db.delete("raw_contacts", "_id = ?", args);
        // The contact is removed only when no raw contact still refers to it.
        db.delete("contacts", "_id = ? AND _id NOT IN (SELECT contact_id FROM raw_contacts)",
                new String[] { String.valueOf(contactId) });
        // A contact left is named by its first raw contact left when this one named it, and is
        // recomputed (with none left, -1 matches nothing).
        db.execSQL("UPDATE contacts SET name_raw_contact_id = (SELECT MIN(_id) FROM raw_contacts"
                + " WHERE contact_id = ?1) WHERE _id = ?1 AND name_raw_contact_id = ?2",
                new Object[] { contactId, rawId });
        updateRawContact(db, DatabaseUtils.longForQuery(db, "SELECT IFNULL((SELECT name_raw_contact_id"
                + " FROM contacts WHERE _id = ?), -1)", new String[] { String.valueOf(contactId) }));
        return count;
    }

    /**
     * Recomputes the raw contact's display name (its structured name, else its first phone) and
     * passes it on to its contact when it names the contact; the contact's phone flag and photo
     * are taken again from all its raw contacts. The version goes up by one. Its numbers go into
     * phone_lookup again.
     */
    private void updateRawContact(SQLiteDatabase db, Long rawId) {
        // Null comes from inserts that carry no raw_contact_id.
        if (rawId == null) {
            return;
        }
        String[] args = { String.valueOf(rawId) };
        // A name row may hold only the given name (data2), as the SIM import writes it.
        String name = DatabaseUtils.stringForQuery(db, "SELECT (SELECT COALESCE(data1, data2) FROM data"
                + " WHERE raw_contact_id = ?1 AND mimetype = 'vnd.android.cursor.item/name'"
                + " AND COALESCE(data1, data2) IS NOT NULL ORDER BY _id LIMIT 1)", args);
        // The choice goes in this order: the lowest-_id name row's data1, or failing that its
        // data2; then the lowest-_id phone's data1; otherwise null. A raw contact with the name
        // row (null, "Ann") and phone "555" is named "Ann".
        if (TextUtils.isEmpty(name)) {
            name = DatabaseUtils.stringForQuery(db, "SELECT (SELECT data1 FROM data"
                    + " WHERE raw_contact_id = ?1 AND mimetype = 'vnd.android.cursor.item/phone_v2'"
                    + " ORDER BY _id LIMIT 1)", args);
        }
        // sort_key is set to the display name itself, and version rises on every recompute, even
        // when nothing changed.
        db.execSQL("UPDATE raw_contacts SET display_name = ?, sort_key = ?, version = version + 1"
                + " WHERE _id = ?", new Object[] { name, name, rawId });
        // The contact takes the name only when this raw contact is its naming one; other raw
        // contacts merged into it do not rename it.
        db.execSQL("UPDATE contacts SET display_name = ?, sort_key = ?"
                + " WHERE _id = (SELECT contact_id FROM raw_contacts WHERE _id = ?) AND name_raw_contact_id = ?",
                new Object[] { name, name, rawId, rawId });
        // has_phone_number becomes 1 or 0, judged across every raw contact of the contact.
        // photo_id becomes the _id of some photo row with image bytes in data15, or null.
        db.execSQL("UPDATE contacts SET"
                + " has_phone_number = (SELECT COUNT(*) > 0 FROM data JOIN raw_contacts"
                + " ON data.raw_contact_id = raw_contacts._id WHERE raw_contacts.contact_id = contacts._id"
                + " AND mimetype = 'vnd.android.cursor.item/phone_v2'),"
                + " photo_id = (SELECT data._id FROM data JOIN raw_contacts"
                + " ON data.raw_contact_id = raw_contacts._id WHERE raw_contacts.contact_id = contacts._id"
                + " AND mimetype = 'vnd.android.cursor.item/photo' AND data15 IS NOT NULL LIMIT 1)"
                + " WHERE _id = (SELECT contact_id FROM raw_contacts WHERE _id = ?)", new Object[] { rawId });
        // phone_lookup rows are rebuilt from scratch, so a removed or edited number leaves no
        // stale row behind.
        db.delete("phone_lookup", "raw_contact_id = ?", args);
        Cursor phones = db.rawQuery("SELECT _id, data1 FROM data WHERE raw_contact_id = ?"
                + " AND mimetype = 'vnd.android.cursor.item/phone_v2'", args);
        try {
            while (phones.moveToNext()) {
                // normalizeNumber keeps the digits and a leading plus, so "+1 (555) 123-4567" is
                // stored as "+15551234567"; min_match is derived from that normalized form.
                String number = PhoneNumberUtils.normalizeNumber(phones.getString(1));
                db.execSQL("INSERT INTO phone_lookup (data_id, raw_contact_id, normalized_number, min_match)"
                        + " VALUES (?, ?, ?, ?)", new Object[] { phones.getLong(0), rawId, number,
                        PhoneNumberUtils.toCallerIDMinMatch(number) });
            }
        } finally {
            phones.close();
        }
    }

    /**
     * Deletes every raw contact that repeats an earlier one: the same name and the same phone
     * numbers. One with neither (an email address only, say) repeats none. Returns how many were
     * deleted.
     */
    private int removeRepeated(SQLiteDatabase db) {
        // Each row gives the raw contact id, its name or empty, and its phone numbers sorted and
        // joined by commas, or empty. Ascending _id makes the earliest raw contact with a given
        // key the one that is kept.
        Cursor c = db.rawQuery("SELECT raw_contacts._id, IFNULL(display_name, ''),"
                + " IFNULL((SELECT GROUP_CONCAT(data1) FROM (SELECT data1 FROM data"
                + " WHERE raw_contact_id = raw_contacts._id AND mimetype = 'vnd.android.cursor.item/phone_v2'"
                + " ORDER BY data1)), '') FROM raw_contacts ORDER BY raw_contacts._id", null);
        Set<String> seen = new HashSet<String>();
        ArrayList<Long> repeated = new ArrayList<Long>();
        try {
            while (c.moveToNext()) {
                // The newline separates the name from the numbers, so "Ann" with "555" differs
                // from "Ann5" with "55". If raw contacts 3 and 7 are both Ann with 555, 7 is
                // deleted; 9, Ann with 555 and 666, is kept.
                String key = c.getString(1) + "\n" + c.getString(2);
                if (!key.equals("\n") && !seen.add(key)) {
                    repeated.add(c.getLong(0));
                }
            }
        } finally {
            c.close();
        }
        // Deletion waits until the cursor is closed, so the table is not changed while it is being
        // read.
        for (Long rawId : repeated) {
            deleteRawContact(db, rawId);
        }
        // The count is of raw contacts found repeated.
        return repeated.size();
    }

    /** Joins the given raw contacts under the first one's contact. */
    private int mergeRawContacts(SQLiteDatabase db, String[] rawIds) {
        // Fewer than two ids leaves everything unchanged.
        if (rawIds == null || rawIds.length < 2) {
            return 0;
        }
        // The first id's raw contact must exist, and its contact receives the others.
        long contactId = DatabaseUtils.longForQuery(db,
                "SELECT contact_id FROM raw_contacts WHERE _id = ?", new String[] { rawIds[0] });
        int count = 0;
        for (int i = 1; i < rawIds.length; i++) {
            long oldContactId = DatabaseUtils.longForQuery(db,
                    "SELECT IFNULL((SELECT contact_id FROM raw_contacts WHERE _id = ?), -1)",
                    new String[] { rawIds[i] });
            ContentValues values = new ContentValues();
            values.put("contact_id", contactId);
            // Each moved raw contact counts once it is updated. An unknown id updates nothing and
            // counts 0, and its old contact id is -1, so the delete below matches nothing.
            count += db.update("raw_contacts", values, "_id = ?", new String[] { rawIds[i] });
            // Recomputing after the move refreshes the target contact's phone flag and photo; the
            // target's name stays with its naming raw contact.
            updateRawContact(db, Long.valueOf(rawIds[i]));
            // The old contact goes once it has no raw contact left: merging raw contacts 4 and 9
            // removes 9's former contact if 9 was its only one.
            db.delete("contacts", "_id = ? AND _id NOT IN (SELECT contact_id FROM raw_contacts)",
                    new String[] { String.valueOf(oldContactId) });
        }
        return count;
    }
}
