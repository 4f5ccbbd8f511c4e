/*
 * Creates the SQLite schema behind the contacts provider and hands out one shared helper for it.
 * The schema holds raw contacts, their data rows, the contacts built from them, groups and calls,
 * plus a phone-number index and three read-only views. getInstance keeps one helper per
 * application context, so every caller reaches the same open database. onCreate runs only when the
 * database file does not yet exist; the version is fixed at 1 and onUpgrade is empty, so an
 * existing database keeps the schema it was created with. Two triggers keep derived tables in step
 * with data: deleting a data row drops its phone_lookup entry, and inserting one records its
 * mimetype and writes back mimetype_id.
 */
package com.android.providers.contacts;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of the app's own contacts and call log (contacts2.db), one per application.
 */
public class ContactsDatabaseHelper extends SQLiteOpenHelper {
    /**
     * The shared helper; it is replaced whenever a caller's application context differs from the
     * one it was built with.
     */
    private static ContactsDatabaseHelper sInstance;
    /**
     * The application context, used only to tell whether sInstance still belongs to the caller's
     * application.
     */
    private final Context mContext;

    /**
     * The data columns that raw_contacts_entity copies under their own names through prefixed. The
     * view adds data._id as data_id and raw_contact_id separately, so those two are not listed
     * here. Every name must also exist in the data table, or creating the view fails.
     */
    static final String DATA_COLUMNS = "mimetype, res_package, is_primary, is_super_primary,"
            + " data_version, group_sourceid, data1, data2, data3, data4, data5, data6, data7,"
            + " data8, data9, data10, data11, data12, data13, data14, data15, data_sync1,"
            + " data_sync2, data_sync3, data_sync4";

    /**
     * Synchronized so two threads cannot build two helpers at once. The comparison is by
     * reference, so an unchanged application context gets the same helper, and so the same open
     * database, on every call.
     */
    public static synchronized ContactsDatabaseHelper getInstance(Context context) {
        if (sInstance == null || sInstance.mContext != context.getApplicationContext()) {
            sInstance = new ContactsDatabaseHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    private ContactsDatabaseHelper(Context context) {
        super(context, "contacts2.db", null, 1);
        mContext = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // raw_contacts.contact_id points at contacts._id, but no foreign key is declared, so the
        // provider itself keeps that link and removes contacts left without raw contacts.
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " contact_id INTEGER, account_id INTEGER, account_name TEXT, account_type TEXT,"
                + " sourceid TEXT, version INTEGER NOT NULL DEFAULT 1, dirty INTEGER NOT NULL DEFAULT 0,"
                + " deleted INTEGER NOT NULL DEFAULT 0, starred INTEGER NOT NULL DEFAULT 0,"
                + " aggregation_mode INTEGER NOT NULL DEFAULT 0, display_name TEXT, sort_key TEXT,"
                + " origin_id INTEGER, origin_version INTEGER, origin_info TEXT,"
                + " view_mode INTEGER NOT NULL DEFAULT 0, sim_index INTEGER NOT NULL DEFAULT -1)");
        // data1 to data15 have no declared type, so each keeps whatever type its value brings.
        // mimetype_id is left null on insert and filled by the data_mimetype_id trigger below.
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " raw_contact_id INTEGER NOT NULL, mimetype TEXT, res_package TEXT,"
                + " is_primary INTEGER NOT NULL DEFAULT 0, is_super_primary INTEGER NOT NULL DEFAULT 0,"
                + " data_version INTEGER NOT NULL DEFAULT 0, group_sourceid TEXT, data1, data2, data3,"
                + " data4, data5, data6, data7, data8, data9, data10, data11, data12, data13, data14,"
                + " data15, data_sync1, data_sync2, data_sync3, data_sync4, mimetype_id INTEGER)");
        // The kinds of data rows by id, as queries of group members select them (mimetype_id).
        // The phone numbers as calls and messages are matched on them (ContactsProvider2 fills it).
        db.execSQL("CREATE TABLE phone_lookup (data_id INTEGER PRIMARY KEY, raw_contact_id INTEGER,"
                + " normalized_number TEXT, min_match TEXT)");
        // Fires once per deleted data row, so removing a raw contact's data also clears its
        // numbers from phone_lookup.
        db.execSQL("CREATE TRIGGER phone_lookup_deleted AFTER DELETE ON data BEGIN"
                + " DELETE FROM phone_lookup WHERE data_id = old._id; END");
        db.execSQL("CREATE TABLE mimetypes (_id INTEGER PRIMARY KEY AUTOINCREMENT, mimetype TEXT NOT NULL UNIQUE)");
        // INSERT OR IGNORE relies on the UNIQUE mimetype column, so a mimetype seen before keeps
        // its first id, and the update then copies that id into the new row. Example: if phone_v2
        // is the first mimetype ever inserted, it gets id 1. A second phone row is ignored by the
        // insert but still gets mimetype_id 1.
        db.execSQL("CREATE TRIGGER data_mimetype_id AFTER INSERT ON data BEGIN"
                + " INSERT OR IGNORE INTO mimetypes (mimetype) VALUES (new.mimetype);"
                + " UPDATE data SET mimetype_id = (SELECT _id FROM mimetypes WHERE mimetype = new.mimetype)"
                + " WHERE _id = new._id; END");
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " name_raw_contact_id INTEGER, display_name TEXT, sort_key TEXT, lookup TEXT,"
                + " photo_id INTEGER, starred INTEGER NOT NULL DEFAULT 0,"
                + " has_phone_number INTEGER NOT NULL DEFAULT 0, times_contacted INTEGER NOT NULL DEFAULT 0,"
                + " last_time_contacted INTEGER, view_mode INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE groups (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT,"
                + " account_type TEXT, sourceid TEXT, title TEXT, notes TEXT, system_id TEXT,"
                + " deleted INTEGER NOT NULL DEFAULT 0, group_visible INTEGER NOT NULL DEFAULT 1,"
                + " should_sync INTEGER NOT NULL DEFAULT 1, dirty INTEGER NOT NULL DEFAULT 0,"
                + " version INTEGER NOT NULL DEFAULT 1)");
        db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT,"
                + " date INTEGER, duration INTEGER, type INTEGER, new INTEGER, name TEXT,"
                + " numbertype INTEGER, numberlabel TEXT, countryiso TEXT, voicemail_uri TEXT,"
                + " is_read INTEGER, geocoded_location TEXT, lookup_uri TEXT, matched_number TEXT,"
                + " normalized_number TEXT, photo_id INTEGER NOT NULL DEFAULT 0, formatted_number TEXT,"
                + " origin_id INTEGER, simid INTEGER NOT NULL DEFAULT -1, ringonce INTEGER NOT NULL DEFAULT 0)");
        // The LEFT JOIN keeps a raw contact with no data rows as one row whose data columns are
        // all null. A raw contact with three data rows appears three times.
        db.execSQL("CREATE VIEW raw_contacts_entity AS SELECT raw_contacts.*, data._id AS data_id,"
                + " data.raw_contact_id AS raw_contact_id, " + prefixed("data", DATA_COLUMNS)
                + " FROM raw_contacts LEFT JOIN data ON data.raw_contact_id = raw_contacts._id");
        // The inner join drops data rows whose raw contact is gone. The left join keeps rows whose
        // contact is missing, with null contact columns. The NULL and 0 columns are constants, not
        // stored values.
        db.execSQL("CREATE VIEW view_data AS SELECT data.*, raw_contacts.contact_id AS contact_id,"
                + " raw_contacts.account_name AS account_name, raw_contacts.account_type AS account_type,"
                + " raw_contacts.deleted AS deleted, contacts.display_name AS display_name,"
                + " contacts.sort_key AS sort_key, contacts.lookup AS lookup, contacts.photo_id AS photo_id,"
                + " contacts.starred AS starred, contacts.name_raw_contact_id AS name_raw_contact_id,"
                + " contacts.view_mode AS view_mode, NULL AS photo_uri, NULL AS geo_info,"
                + " NULL AS contact_presence, NULL AS contact_status, 0 AS send_to_voicemail FROM data"
                + " JOIN raw_contacts ON data.raw_contact_id = raw_contacts._id"
                + " LEFT JOIN contacts ON raw_contacts.contact_id = contacts._id");
        // One row per phone number, keyed by the data row's id. Both joins are inner, so only raw
        // contacts linked to an existing contact appear. The contact's sort_key is exposed as
        // pinyin.
        db.execSQL("CREATE VIEW smart_dialer AS SELECT data._id AS smart_id, data._id AS smart_data_id,"
                + " raw_contacts.contact_id AS smart_contact_id, 0 AS smart_status,"
                + " contacts.display_name AS name, data.data1 AS number, contacts.sort_key AS pinyin,"
                + " contacts.view_mode AS view_mode, -1 AS sim_index, NULL AS geo_info,"
                + " contacts.photo_id AS photo_id, contacts.lookup AS lookup, contacts.starred AS starred,"
                + " contacts.times_contacted AS times_contacted,"
                + " contacts.last_time_contacted AS last_time_contacted,"
                + " raw_contacts.account_id AS account_id, raw_contacts.deleted AS deleted FROM data"
                + " JOIN raw_contacts ON data.raw_contact_id = raw_contacts._id"
                + " JOIN contacts ON raw_contacts.contact_id = contacts._id"
                + " WHERE data.mimetype = 'vnd.android.cursor.item/phone_v2'");
    }

    /**
     * Turns a comma-separated column list into "table.col AS col" items joined by ", ". trim
     * strips the space after each comma. Example: prefixed("data", "mimetype, data1") gives
     * "data.mimetype AS mimetype, data.data1 AS data1".
     */
    private static String prefixed(String table, String columns) {
        StringBuilder sb = new StringBuilder();
        for (String column : columns.split(",")) {
            column = column.trim();
            sb.append(sb.length() == 0 ? "" : ", ").append(table).append('.').append(column)
                    .append(" AS ").append(column);
        }
        return sb.toString();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
