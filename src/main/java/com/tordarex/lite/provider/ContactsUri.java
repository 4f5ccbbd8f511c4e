/*
 * Names the raw contacts table and turns entity-view rows back into Entity objects.
 * newEntityIterator splits each row's columns by DATA_COLUMNS: the other columns go once per group
 * into the raw contact values, and the data columns go into one sub-value per row. put chooses
 * between a blob read and a string read. getContactUri maps a raw contact to its aggregate contact
 * uri with a single-column query.
 */
package com.tordarex.lite.provider;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.CursorEntityIterator;
import android.content.Entity;
import android.content.EntityIterator;
import android.database.Cursor;
import android.net.Uri;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The raw contacts of the app's own contacts provider, and the reading of its entity rows.
 */
public final class ContactsUri {
    public static final Uri CONTENT_URI = Uri.parse("content://com.baidu.lightos.contacts/raw_contacts");
    public static final Uri rawContactsUri = CONTENT_URI;

    /** Columns of an entity row that belong to the data item rather than to the raw contact. */
    static final Set<String> DATA_COLUMNS = new HashSet<String>(Arrays.asList("data_id",
            "raw_contact_id", "mimetype", "res_package", "is_primary", "is_super_primary",
            "data_version", "group_sourceid", "data1", "data2", "data3", "data4", "data5",
            "data6", "data7", "data8", "data9", "data10", "data11", "data12", "data13", "data14",
            "data15", "data_sync1", "data_sync2", "data_sync3", "data_sync4"));

    /**
     * Groups the rows of a raw_contacts_entity cursor, sorted by raw contact, into one Entity per
     * raw contact; every raw contact column (origin_id and origin_version included) is kept.
     */
    public static EntityIterator newEntityIterator(Cursor cursor) {
        return new CursorEntityIterator(cursor) {
            @Override
            public Entity getEntityAndIncrementCursor(Cursor c) {
                // Column indexes are looked up on every call, so any projection works as long as
                // it includes _id; data_id is optional.
                String[] names = c.getColumnNames();
                int idIndex = c.getColumnIndexOrThrow("_id");
                int dataIdIndex = c.getColumnIndex("data_id");
                // The first row's _id marks the group. The cursor must keep all rows of one raw
                // contact adjacent; otherwise that contact is split into several entities.
                long rawContactId = c.getLong(idIndex);
                ContentValues raw = new ContentValues();
                // Raw contact values come only from the group's first row, because those columns
                // repeat on every row of the group.
                for (int i = 0; i < names.length; i++) {
                    if (!DATA_COLUMNS.contains(names[i])) {
                        put(raw, c, i, names[i]);
                    }
                }
                Entity entity = new Entity(raw);
                // A do-while, because the cursor already sits on the first row of this group when
                // the method is called.
                do {
                    // A raw contact with no data still has one row, with a null data_id. That row
                    // adds no sub-value, so the entity comes out empty rather than missing.
                    if (dataIdIndex >= 0 && !c.isNull(dataIdIndex)) {
                        ContentValues data = new ContentValues();
                        for (int i = 0; i < names.length; i++) {
                            // raw_contact_id is left out of the data values because the entity's
                            // raw values already carry _id; data_id is stored under _id instead.
                            if (DATA_COLUMNS.contains(names[i]) && !"raw_contact_id".equals(names[i])) {
                                put(data, c, i, i == dataIdIndex ? "_id" : names[i]);
                            }
                        }
                        entity.addSubValue(ContactDataUris.CONTENT_URI, data);
                    }
                } while (c.moveToNext() && c.getLong(idIndex) == rawContactId);
                return entity;
            }
        };
    }

    private static void put(ContentValues values, Cursor c, int index, String key) {
        // Blob columns keep their bytes. Every other type, nulls and numbers included, is read as
        // a string, so numbers become text and a null column stays null.
        if (c.getType(index) == Cursor.FIELD_TYPE_BLOB) {
            values.put(key, c.getBlob(index));
        } else {
            values.put(key, c.getString(index));
        }
    }

    /**
     * The contact uri of the raw contact that rawContactUri names, or null when it has none.
     */
    public static Uri getContactUri(ContentResolver resolver, Uri rawContactUri) {
        // A null cursor and an empty result both give null; for example, a raw contact that no
        // longer exists yields no row.
        Cursor cursor = resolver.query(rawContactUri, new String[] { "contact_id" }, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            // Builds contacts/<contact_id> from the first row only.
            return cursor.moveToFirst()
                    ? ContentUris.withAppendedId(ContactShareUri.CONTENT_URI, cursor.getLong(0)) : null;
        } finally {
            cursor.close();
        }
    }
}
