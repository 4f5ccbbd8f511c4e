// Stand-in for the phone's system SMS/MMS providers (authorities sms, mms, mms-sms), which
// Robolectric does not have: SMS (box paths set the type), MMS PDUs and threads, and the SIM cards'
// messages (sms/icc for the first slot, sms/icc2 for the second; a message's index on the card is
// its row id, as content://sms/icc/INDEX deletes it).
package phone.providers;

import android.content.ContentValues;
import android.net.Uri;

import java.util.Arrays;
import java.util.List;

public class SystemTelephonyProvider extends PhoneTableProvider {
    private static final List<String> BOXES = Arrays.asList("", "inbox", "sent", "draft", "outbox");

    @Override
    protected String[] schema() {
        return new String[] {
            "CREATE TABLE sms (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, address TEXT,"
                    + " person INTEGER, date INTEGER, date_sent INTEGER DEFAULT 0, protocol INTEGER,"
                    + " read INTEGER DEFAULT 0, status INTEGER DEFAULT -1, type INTEGER,"
                    + " reply_path_present INTEGER, subject TEXT, body TEXT, service_center TEXT,"
                    + " locked INTEGER DEFAULT 0, error_code INTEGER DEFAULT 0, seen INTEGER DEFAULT 0)",
            "CREATE TABLE pdu (_id INTEGER PRIMARY KEY AUTOINCREMENT, thread_id INTEGER, date INTEGER,"
                    + " msg_box INTEGER, read INTEGER DEFAULT 0, seen INTEGER DEFAULT 0, sub TEXT)",
            "CREATE TABLE threads (_id INTEGER PRIMARY KEY AUTOINCREMENT, date INTEGER,"
                    + " recipient_ids TEXT, snippet TEXT, read INTEGER DEFAULT 1)",
            "CREATE TABLE canonical_addresses (_id INTEGER PRIMARY KEY AUTOINCREMENT, address TEXT)",
            "CREATE TABLE icc (_id INTEGER PRIMARY KEY AUTOINCREMENT, index_on_icc INTEGER, address TEXT,"
                    + " body TEXT, date INTEGER, status INTEGER, service_center_address TEXT)",
            "CREATE TABLE icc2 (_id INTEGER PRIMARY KEY AUTOINCREMENT, index_on_icc INTEGER, address TEXT,"
                    + " body TEXT, date INTEGER, status INTEGER, service_center_address TEXT)",
        };
    }

    @Override
    protected String table(Uri uri) {
        String authority = uri.getAuthority();
        if ("mms".equals(authority)) {
            return "pdu";
        }
        if ("mms-sms".equals(authority)) {
            return "canonical-addresses".equals(uri.getPathSegments().get(0)) ? "canonical_addresses" : "threads";
        }
        if (!uri.getPathSegments().isEmpty() && uri.getPathSegments().get(0).startsWith("icc")) {
            return uri.getPathSegments().get(0);
        }
        return "sms";
    }

    @Override
    protected void afterInsert(String table, long id, ContentValues values) {
        if (table.startsWith("icc")) {
            db.execSQL("UPDATE " + table + " SET index_on_icc = _id WHERE _id = ?", new Object[] { id });
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int box = uri.getPathSegments().isEmpty() ? 0 : BOXES.indexOf(uri.getPathSegments().get(0));
        if ("sms".equals(uri.getAuthority()) && box > 0 && !values.containsKey("type")) {
            values = new ContentValues(values);
            values.put("type", box);
        }
        return super.insert(uri, values);
    }

    @Override
    protected void notifyChange(Uri uri) {
        super.notifyChange(uri);
        super.notifyChange(Uri.parse("content://mms-sms/"));
    }
}
