// Stand-in for the phone's system SMS/MMS providers (authorities sms, mms, mms-sms, telephony), which
// Robolectric does not have: SMS (box paths set the type), MMS PDUs and threads, the SIM cards'
// messages (sms/icc for the first slot, sms/icc2 for the second; a message's index on the card is
// its row id, as content://sms/icc/INDEX deletes it), the parts and addresses of an MMS (mms/ID/part,
// mms/part/ID with its data in a file, mms/ID/addr) and the APN table (telephony/carriers).
package phone.providers;

import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;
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
            "CREATE TABLE part (_id INTEGER PRIMARY KEY AUTOINCREMENT, mid INTEGER, seq INTEGER DEFAULT 0,"
                    + " ct TEXT, name TEXT, chset INTEGER, cd TEXT, fn TEXT, cid TEXT, cl TEXT, ctt_s INTEGER,"
                    + " ctt_t TEXT, _data TEXT, text TEXT)",
            "CREATE TABLE addr (_id INTEGER PRIMARY KEY AUTOINCREMENT, msg_id INTEGER, contact_id INTEGER,"
                    + " address TEXT, type INTEGER, charset INTEGER)",
            "CREATE TABLE carriers (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, apn TEXT, type TEXT,"
                    + " mmsc TEXT, mmsproxy TEXT, mmsport TEXT)",
        };
    }

    @Override
    protected String table(Uri uri) {
        String authority = uri.getAuthority();
        if ("telephony".equals(authority)) {
            // Any caller can write the APN table here, while the phone's provider keeps writes to
            // it for system apps.
            return "carriers";
        }
        if ("mms".equals(authority)) {
            List<String> segments = uri.getPathSegments();
            return segments.contains("part") ? "part" : segments.contains("addr") ? "addr" : "pdu";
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

    /** mms/ID/part and mms/ID/addr are the parts and addresses of message ID. */
    @Override
    protected String where(Uri uri, String selection) {
        List<String> segments = uri.getPathSegments();
        if ("mms".equals(uri.getAuthority()) && segments.size() == 2 && TextUtils.isDigitsOnly(segments.get(0))) {
            String message = ("part".equals(segments.get(1)) ? "mid = " : "msg_id = ") + segments.get(0);
            return TextUtils.isEmpty(selection) ? message : message + " AND (" + selection + ")";
        }
        return super.where(uri, selection);
    }

    /** A part's data: a file named after its row. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(getContext().getFilesDir(), "mms_part_" + ContentUris.parseId(uri));
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        List<String> segments = uri.getPathSegments();
        if ("mms".equals(uri.getAuthority()) && segments.size() == 2) {
            values = new ContentValues(values);
            values.put("part".equals(segments.get(1)) ? "mid" : "msg_id", Long.parseLong(segments.get(0)));
            Uri row = super.insert(uri, values);
            return "part".equals(segments.get(1)) ? Uri.parse("content://mms/part/" + ContentUris.parseId(row)) : row;
        }
        int box = uri.getPathSegments().isEmpty() ? 0 : BOXES.indexOf(uri.getPathSegments().get(0));
        if ("sms".equals(uri.getAuthority()) && box > 0 && !values.containsKey("type")) {
            values = new ContentValues(values);
            values.put("type", box);
        }
        // An SMS keeps whatever thread_id and date it was given, and each is null when absent; the
        // phone's SMS provider creates the thread from the address and stamps the current time
        // when they are missing.
        return super.insert(uri, values);
    }

    @Override
    protected void notifyChange(Uri uri) {
        super.notifyChange(uri);
        super.notifyChange(Uri.parse("content://mms-sms/"));
    }
}
