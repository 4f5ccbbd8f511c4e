// Stand-in for the phone's system contacts provider (authority com.android.contacts), which
// Robolectric does not have: raw contacts, their data, raw_contact_entities, groups, contacts and the phone numbers
// (data/phones), and the number lookup (phone_lookup/NUMBER).
package phone.providers;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.PhoneNumberUtils;

/**
 * A delete removes raw contact rows outright here, while the phone's provider only sets deleted =
 * 1 unless the caller is a sync adapter.
 */
public class SystemContactsProvider extends PhoneTableProvider {
    private static final String DATA = "data1, data2, data3, data4, data5, data6, data7, data8,"
            + " data9, data10, data11, data12, data13, data14, data15, data_sync1, data_sync2,"
            + " data_sync3, data_sync4";

    @Override
    protected String[] schema() {
        return new String[] {
            "CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER,"
                    + " account_name TEXT, account_type TEXT, sourceid TEXT, version INTEGER DEFAULT 1,"
                    + " dirty INTEGER DEFAULT 0, deleted INTEGER DEFAULT 0, starred INTEGER DEFAULT 0)",
            "CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER,"
                    + " mimetype TEXT, is_primary INTEGER DEFAULT 0, is_super_primary INTEGER DEFAULT 0,"
                    + " data_version INTEGER DEFAULT 0, " + DATA + ")",
            "CREATE VIEW raw_contact_entities AS SELECT raw_contacts.*, data._id AS data_id,"
                    + " data.mimetype, data.is_primary, data.is_super_primary, data.data_version, "
                    + DATA.replace("data", "data.data")
                    + " FROM raw_contacts LEFT JOIN data ON data.raw_contact_id = raw_contacts._id",
            "CREATE TABLE groups (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, account_name TEXT,"
                    + " account_type TEXT, deleted INTEGER DEFAULT 0)",
            "CREATE VIEW contacts AS SELECT contact_id AS _id, starred FROM raw_contacts WHERE deleted = 0",
            "CREATE VIEW phones AS SELECT phone._id, phone.raw_contact_id, phone.data1, phone.data2,"
                    + " name.data1 AS display_name, name.data1 AS sort_key FROM data phone LEFT JOIN data name"
                    + " ON name.raw_contact_id = phone.raw_contact_id AND name.mimetype = '"
                    + ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE + "' WHERE phone.mimetype = '"
                    + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "'",
        };
    }

    @Override
    protected String table(Uri uri) {
        // data/phones: the phone numbers with their contact's name
        return uri.getPathSegments().size() > 1 && "phones".equals(uri.getPathSegments().get(1))
                ? "phones" : uri.getPathSegments().get(0);
    }

    /** phone_lookup/NUMBER: the phones whose number is that number, as PhoneNumberUtils compares them. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        if (!"phone_lookup".equals(uri.getPathSegments().get(0))) {
            return super.query(uri, projection, selection, args, order);
        }
        // projection, selection, args and order are ignored, and three fixed columns always come
        // back; the phone's lookup honours the projection.
        MatrixCursor found = new MatrixCursor(new String[] {"_id", "display_name", "number"});
        Cursor c = db.query("phones", new String[] {"raw_contact_id", "display_name", "data1"},
                null, null, null, null, null);
        while (c.moveToNext()) {
            if (PhoneNumberUtils.compare(c.getString(2), uri.getLastPathSegment())) {
                found.addRow(new Object[] {c.getLong(0), c.getString(1), c.getString(2)});
            }
        }
        c.close();
        return found;
    }

    /** A raw contact is its own contact; a data row raises its raw contact's version. */
    @Override
    protected void afterInsert(String table, long id, ContentValues values) {
        // Each raw contact becomes a contact of its own here, whatever its name, while the phone's
        // provider aggregates raw contacts it judges to be the same person into one contact.
        if ("raw_contacts".equals(table)) {
            db.execSQL("UPDATE raw_contacts SET contact_id = _id WHERE _id = ?", new Object[] { id });
        } else if ("data".equals(table)) {
            db.execSQL("UPDATE raw_contacts SET version = version + 1 WHERE _id = ?",
                    new Object[] { values.getAsLong("raw_contact_id") });
        }
    }

    @Override
    protected void notifyChange(Uri uri) {
        super.notifyChange(ContactsContract.RawContacts.CONTENT_URI);
    }
}
