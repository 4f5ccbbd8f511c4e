/*
 * Stores and reads the anti-spam data: one app SQLite database holds report numbers, phone labels,
 * upload and SMS reports, intercepted SMS, stranger calls, block logs, keywords, public labels and
 * region data, while the system contacts, call log and SMS providers are reached through a
 * ContentResolver. A single synchronized getInstance creates the one shared object, and every
 * local query or write fetches its handle through getDatabase, which reopens the database if it
 * has been closed. Most methods catch exceptions, print them only in debug mode and return an
 * empty list, null, 0 or -1. clearPhoneLabels and importPhoneLabels rethrow their failures
 * instead, and insertSmsWithSim, deleteUploadReports and deleteSmsReports have no handler at all.
 * Inserting or deleting report numbers restarts the engine service so it reloads them.
 */
package garvorio;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.daldato.optimizer.engine.antispam.model.ContactNumber;
import com.daldato.optimizer.engine.antispam.model.ContentRecord;
import com.daldato.optimizer.engine.antispam.model.CallNumberRecord;
import com.daldato.optimizer.engine.antispam.model.NameNumber;
import com.daldato.optimizer.engine.antispam.model.SmsInMessage;
import com.daldato.optimizer.engine.antispam.model.SpamNumberInfo;
import com.daldato.optimizer.engine.antispam.model.SystemCallLog;

import java.util.ArrayList;
import java.util.List;

public class AntispamDatabase {

    /**
     * Read once when the class loads; it only decides whether caught exceptions print their stack
     * traces.
     */
    private static final boolean debug = EngineConfig.debugMode;

    /**
     * Opened writable in the constructor and replaced by getDatabase when found closed, so methods
     * must fetch it through getDatabase rather than keep their own copy.
     */
    private SQLiteDatabase database;

    /**
     * The application context, so the long-lived singleton keeps no reference to an Activity or
     * other short-lived context passed in.
     */
    private Context context;

    /**
     * Created lazily on the first getInstance call; the Context passed to later calls is ignored.
     */
    private static AntispamDatabase instance;

    private AntispamDatabase(Context c) {
        context = c.getApplicationContext();
        // The database is opened eagerly; an exception here leaves getInstance, instance stays
        // null and the next call tries again.
        database = new AntispamDbHelper(context).getWritableDatabase();
    }

    /**
     * Synchronized so two threads making the first call at once cannot build two instances.
     */
    public static synchronized AntispamDatabase getInstance(Context c) {
        if (instance == null) {
            instance = new AntispamDatabase(c);
        }
        return instance;
    }

    /**
     * A null or empty number leaves selection null, so every report_number row is returned;
     * otherwise only exact matches. After an error the list holds whatever rows were read before
     * it.
     */
    public ArrayList<NameValueRow> getReportNumbers(String number) {
        ArrayList<NameValueRow> rows = new ArrayList<NameValueRow>();
        Cursor cursor = null;
        try {
            String selection = null;
            String[] selectionArgs = null;
            if (!TextUtils.isEmpty(number)) {
                selection = "number = ?";
                selectionArgs = new String[] {
                    number
                };
            }
            cursor = openDatabase().query("report_number", ReportNumberContract.PROJECTION,
                    selection, selectionArgs, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                rows.add(NameValueRow.fromCursor(cursor));
            }
        } catch (Exception ex) {
            if (debug) ex.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return rows;
    }

    /**
     * A null or empty number deletes every report_number row. Any exception, including one from
     * starting the service after rows were removed, resets the result to 0.
     */
    public int deleteReportNumber(String number) {
        int count = 0;
        try {
            String selection = null;
            String[] selectionArgs = null;
            if (!TextUtils.isEmpty(number)) {
                selection = "number = ?";
                selectionArgs = new String[] {
                    number
                };
            }
            count = getDatabase().delete("report_number", selection, selectionArgs);
            // The engine service is only started when at least one row went, so it reloads the
            // marked report numbers only after a real change.
            if (count > 0) {
                AntiSpamUtil.startEngineService(context, "com.daldato.optimizer.engine.action.ANTISPAM_MARKED_REPORTNUMBER_RELOAD");
            }
        } catch (Exception ex) {
            if (debug) ex.printStackTrace();
            count = 0;
        }
        return count;
    }

    /**
     * The date column gets the insertion time in milliseconds. SQLiteDatabase.insert returns the
     * new row id, or -1 when it fails without throwing; -1 fails the check below, so no reload is
     * sent and -1 is returned, while an exception returns 0. Callers should treat only values
     * above 0 as success.
     */
    public long insertReportNumber(String number, String label) {
        long count = 0;
        SQLiteDatabase db = getDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put("number", number);
            cv.put("label", label);
            cv.put("date", System.currentTimeMillis());
            count = db.insert("report_number", null, cv);
            if (count > 0) {
                AntiSpamUtil.startEngineService(context, "com.daldato.optimizer.engine.action.ANTISPAM_MARKED_REPORTNUMBER_RELOAD");
            }
        } catch (Exception ex) {
            if (debug) ex.printStackTrace();
            count = 0;
        }
        return count;
    }

    public ArrayList<ContactNumber> queryNumberInfo(String number) {
        Cursor cursor = null;
        ArrayList<ContactNumber> result = new ArrayList<ContactNumber>();
        try {
            // Uri.encode escapes the number so characters such as '+', '#' or spaces cannot break
            // the lookup path segment.
            Uri uri = Uri.withAppendedPath(
                    ContactPhoneContract.PHONE_LOOKUP_URI, Uri.encode(number));
            cursor = getResolver().query(uri,
                    ContactPhoneContract.PHONE_PROJECTION, null, null, null);
            // A phone lookup can match several contacts for one number, so every row is collected.
            while (cursor != null && cursor.moveToNext()) {
                result.add(ContactNumber.fromCursor(cursor));
            }
        } catch (Exception ex) {
            if (debug) ex.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return result;
    }

    /**
     * A null or empty number returns null without touching the database; otherwise only the first
     * row the cursor yields is read, and null also means no match or an error.
     */
    public SpamNumberInfo queryPhoneLabel(String number) {
        Cursor cursor = null;
        SpamNumberInfo info = null;
        if (!TextUtils.isEmpty(number)) {
            SQLiteDatabase db = openDatabase();
            String selection = null;
            String[] selectionArgs = null;
            selection = "number = ?";
            selectionArgs = new String[] {
                number
            };
            try {
                cursor = db.query("phone_label", PhoneLabelContract.PROJECTION, selection,
                        selectionArgs, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    info = SpamNumberInfo.fromCursor(context, cursor);
                }
            } catch (Exception e) {
                if (debug) e.printStackTrace();
            } finally {
                closeCursor(cursor);
            }
        }
        return info;
    }

    /**
     * A null info is ignored, and the insert result is discarded, so the caller cannot tell
     * whether the row was stored.
     */
    public void insertPhoneLabel(SpamNumberInfo info) {
        if (info != null) {
            SQLiteDatabase db = getDatabase();
            try {
                ContentValues cv = new ContentValues();
                cv.put("number", info.getNumber());
                cv.put("label", info.getLabel());
                cv.put("count", info.getCount());
                db.insert("phone_label", null, cv);
            } catch (Exception e) {
                if (debug) e.printStackTrace();
            }
        }
    }

    // 清空
    public void clearPhoneLabels() throws Exception {
        // A null where clause removes every phone_label row. Unlike most writes here, a failure is
        // rethrown as a plain Exception carrying the message, so a caller can stop before
        // importing into a half-cleared table.
        SQLiteDatabase db = getDatabase();
        try {
            db.delete("phone_label", null, null);
        } catch (Exception e) {
            if (debug) e.printStackTrace();
            throw new Exception("delete phone label data exception:" + e.getMessage());
        }
    }

    // 导入
    public void importPhoneLabels(final List<String> labels) throws Exception {
        // A null or empty list returns before the database is touched.
        if (labels == null || labels.isEmpty())
            return;
        SQLiteDatabase db = getDatabase();
        try {
            // One transaction for the whole batch, so the rows are committed together and far
            // faster than one implicit transaction per insert.
            db.beginTransaction();
            for (String line : labels) {
                // Lines that fromLine cannot turn into an entry come back null and are skipped
                // without failing the import.
                SpamNumberInfo info = SpamNumberInfo.fromLine(line);
                if (info != null) {
                    ContentValues cv = new ContentValues();
                    cv.put("number", info.getNumber());
                    cv.put("label", info.getLabel());
                    cv.put("count", info.getCount());
                    // insert returns -1 rather than throwing when a row is rejected, so such a row
                    // is dropped silently while the rest of the batch still commits.
                    db.insert("phone_label", null, cv);
                }
            }
            // endTransaction commits only if this was reached; an exception from any row rolls
            // back every row inserted so far before being rethrown.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            if (debug) e.printStackTrace();
            throw new Exception("insert label data exception:" + e.getMessage());
        } finally {
            try {
                // Errors from ending the transaction are swallowed so they cannot hide the
                // exception being rethrown.
                db.endTransaction();
            } catch (Exception ex) {
                // no-op
            }
        }
    }

    /**
     * The tag id goes into idx and the state into type. Returns the row id, -1 when insert fails
     * without throwing, or 0 after an exception.
     */
    public long insertUploadReport(PhoneTagRecord record) {
        long id = 0;
        SQLiteDatabase db = getDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put("idx", record.getTagId());
            cv.put("number", record.getPhone());
            cv.put("label", record.getTag());
            cv.put("type", record.getState());
            id = db.insert("upload_report", null, cv);
        } catch (Exception ex) {
            if (debug) ex.printStackTrace();
            id = 0;
        }
        return id;
    }

    /**
     * A null or empty number returns every upload_report row; otherwise only exact matches.
     */
    public ArrayList<PhoneTagRecord> getUploadReports(String number) {
        Cursor cursor = null;
        ArrayList<PhoneTagRecord> result = new ArrayList<PhoneTagRecord>();
        try {
            String selection = null;
            String[] selectionArgs = null;
            if (!TextUtils.isEmpty(number)) {
                selection = "number = ?";
                selectionArgs = new String[] {
                    number
                };
            }
            cursor = openDatabase().query("upload_report", UploadReportContract.PROJECTION,
                    selection, selectionArgs, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                result.add(PhoneTagRecord.fromCursor(cursor));
            }
        } catch (Exception ex) {
            if (debug) ex.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return result;
    }

    /**
     * A null or empty number deletes every upload_report row. Unlike deleteReportNumber, no
     * service is told, and an exception returns 0.
     */
    public int deleteUploadReport(String number) {
        int count = 0;
        try {
            String selection = null;
            String[] selectionArgs = null;
            if (!TextUtils.isEmpty(number)) {
                selection = "number = ?";
                selectionArgs = new String[] {
                    number
                };
            }
            count = getDatabase().delete("upload_report", selection, selectionArgs);
        } catch (Exception ex) {
            if (debug) ex.printStackTrace();
        }
        return count;
    }

    /**
     * Deletes these reports; a number's row replaced since they were read stays.
     */
    public void deleteUploadReports(ArrayList<PhoneTagRecord> items) {
        if (items == null)
            return;
        SQLiteDatabase db = getDatabase();
        // A row must match all four columns: a report read as number 100, label a, idx 5, type 1
        // deletes nothing once that row's type has become 2. There is no transaction or handler,
        // so an exception leaves earlier deletes in place and reaches the caller.
        for (PhoneTagRecord it : items) {
            db.delete("upload_report", "number = ? AND label = ? AND idx = ? AND type = ?", new String[] {
                    it.getPhone(), it.getTag(), String.valueOf(it.getTagId()), String.valueOf(it.getState())
            });
        }
    }

    public long insertSms(String number, String body, long date, int type, String desc,
            long interceptDate, String contact, boolean isReport, boolean interceptRead) {
        // Records the message under SIM id 0.
        return insertSmsWithSim(number, body, date, type, desc,
                interceptDate, contact, isReport, interceptRead, 0);
    }

    /**
     * No exception is caught here; the result is the new row id or -1 from insert.
     */
    public long insertSmsWithSim(String number, String body, long date, int type, String desc,
            long interceptDate, String contact, boolean isReport, boolean interceptRead, int simId) {
        ContentValues cv = new ContentValues();
        cv.put("address", number);
        cv.put("body", body);
        cv.put("date", date);
        cv.put("tag", type);
        // An empty desc or contact is left out of the values, so that column gets the table's
        // default instead of an empty string.
        if (!TextUtils.isEmpty(desc))
            cv.put("desc", desc);
        cv.put("interceptDate", interceptDate);
        if (!TextUtils.isEmpty(contact))
            cv.put("contact", contact);
        // Booleans are stored as 1 or 0; rows written with interceptRead false are the ones
        // countUnread counts.
        cv.put("isReport", isReport ? 1 : 0);
        cv.put("interceptRead", interceptRead ? 1 : 0);
        cv.put("simId", simId);
        return getDatabase().insert("sms", null, cv);
    }

    /**
     * The record's MD5 value goes into the hash column. Returns the row id, -1 when insert fails
     * without throwing, or 0 after an exception.
     */
    public long insertSmsReport(SmsRecord reportItem) {
        long count = 0;
        SQLiteDatabase db = getDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put("address", reportItem.address);
            cv.put("body", reportItem.body);
            cv.put("date", reportItem.date);
            cv.put("type", reportItem.type);
            cv.put("hash", reportItem.getMd5());
            count = db.insert("smsreport", null, cv);
        } catch (Exception ex) {
            if (debug) ex.printStackTrace();
            count = 0;
        }
        return count;
    }

    // local sms items waiting to be reported.
    public ArrayList<SmsRecord> getSmsReports() {
        Cursor cursor = null;
        ArrayList<SmsRecord> result = new ArrayList<SmsRecord>();
        try {
            String selection = null;
            String[] selectionArgs = null;
            cursor = openDatabase().query("smsreport", SmsReportContract.PROJECTION,
                    selection, selectionArgs, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                SmsRecord record = new SmsRecord();
                // Columns are read by position, so this depends on the order of
                // SmsReportContract.PROJECTION: address, body, date, type, hash, then a sixth
                // value kept in status, which deleteSmsReports uses as the row's _id.
                record.address = cursor.getString(0);
                record.body = cursor.getString(1);
                record.date = cursor.getLong(2);
                record.type = cursor.getInt(3);
                record.setMd5(cursor.getString(4));
                record.status = cursor.getInt(5);
                result.add(record);
            }
        } catch (Exception ex) {
            if (debug) ex.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return result;
    }

    public void deleteSmsReports(ArrayList<SmsRecord> items) {
        // A null or empty list returns at once, so the IN clause below is only built with at least
        // one entry.
        if (items == null || items.size() == 0)
            return;
        SQLiteDatabase db = getDatabase();
        // The leading 0 starts the list, so each status can be appended after a comma; statuses 7
        // and 9 give "_id in (0,7,9)". No handler here, so an exception reaches the caller.
        StringBuilder sb = new StringBuilder("_id in (0");
        for (SmsRecord it : items) {
            sb.append(",").append(it.status);
        }
        sb.append(")");
        db.delete("smsreport", sb.toString(), null);
    }

    /**
     * The record's label goes into location and its content into p_location; simId is not set. The
     * count includes rows that insert rejected with -1. A null list or any exception returns -1
     * and rolls back the whole batch.
     */
    public int insertStrangerCalls(ArrayList<ContentRecord> records) {
        int count = 0;
        SQLiteDatabase db = getDatabase();
        try {
            db.beginTransaction();
            for (int i = 0; i < records.size(); i++) {
                ContentRecord record = records.get(i);
                ContentValues cv = new ContentValues();
                cv.put("number", record.getNumber());
                cv.put("location", record.getLabel());
                cv.put("p_location", record.getContent());
                cv.put("date", record.getDate());
                db.insert("stranger_call_logs", null, cv);
                count++;
            }
            db.setTransactionSuccessful();
        } catch (Exception ex) {
            if (debug) ex.printStackTrace();
            count = -1;
        } finally {
            try {
                db.endTransaction();
            } catch (Exception e) {
                // no-op
            }
        }
        return count;
    }

    public long insertStrangerCall(String number, String location, String pLocation) {
        // Records the call under SIM id 0.
        return insertStrangerCallWithSim(number, location, pLocation, 0);
    }

    /**
     * The date is the insertion time in milliseconds. Returns the row id, -1 when insert fails
     * without throwing, or 0 after an exception.
     */
    public long insertStrangerCallWithSim(String number, String location, String pLocation, int simId) {
        long id = 0;
        SQLiteDatabase db = getDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put("number", number);
            cv.put("location", location);
            cv.put("p_location", pLocation);
            cv.put("date", System.currentTimeMillis());
            cv.put("simId", simId);
            id = db.insert("stranger_call_logs", null, cv);
        } catch (Exception ex) {
            if (debug) ex.printStackTrace();
            id = 0;
        }
        return id;
    }

    public long insertBlockLog(String number, String location, int type) {
        // Records the block under SIM id 0.
        return insertBlockLogWithSim(number, location, type, 0);
    }

    /**
     * Same scheme as insertStrangerCallWithSim, but into blocklogs with the given type.
     */
    public long insertBlockLogWithSim(String number, String location, int type, int simId) {
        long id = 0;
        SQLiteDatabase db = getDatabase();
        try {
            ContentValues cv = new ContentValues();
            cv.put("number", number);
            cv.put("type", type);
            cv.put("location", location);
            cv.put("date", System.currentTimeMillis());
            cv.put("simId", simId);
            id = db.insert("blocklogs", null, cv);
        } catch (Exception ex) {
            if (debug) ex.printStackTrace();
            id = 0;
        }
        return id;
    }

    /**
     * Counts sms rows whose interceptRead is 0, that is rows inserted with interceptRead false.
     * count(*) yields a single row, read once; an error returns 0.
     */
    public int countUnread() {
        Cursor cursor = null;
        int count = 0;
        try {
            String[] projection = new String[] {
                "count(*)"
            };
            String selection = "interceptRead=?";
            String[] selectionArgs = new String[] {
                String.valueOf(0)
            };
            cursor = openDatabase().query("sms", projection, selection,
                    selectionArgs, null, null, null);
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    count = cursor.getInt(0);
                }
            }
        } catch (Exception ex) {
            if (debug) ex.printStackTrace();
            count = 0;
        } finally {
            closeCursor(cursor);
        }
        return count;
    }

    /**
     * Reads the system call log through the resolver rather than the local blocklogs table. A
     * period, type, excludeType or maxRows of 0 or below leaves that filter out, and a null number
     * matches any number.
     */
    public ArrayList<SystemCallLog> queryBlockLogs(int period, int type, int excludeType,
            String number, int maxRows, boolean bSortByDate) {
        Cursor cursor = null;
        ArrayList<SystemCallLog> result = new ArrayList<SystemCallLog>();
        try {
            StringBuilder selection = new StringBuilder();
            ArrayList<String> args = new ArrayList<String>();
            // Starting with _ID > 0 lets each optional filter be appended with " and " without
            // tracking whether it is the first.
            selection.append(android.provider.CallLog.Calls._ID + " > 0");
            String sortOrder = bSortByDate ? android.provider.CallLog.Calls.DATE + " DESC" : android.provider.CallLog.Calls._ID + " DESC";
            if (period > 0) {
                // period counts days: period 7 keeps calls whose date is above now minus
                // 604,800,000 ms.
                selection.append(" and " + android.provider.CallLog.Calls.DATE + " > " + (System.currentTimeMillis() - 86400000L * period));
            }
            // A positive type wins over excludeType; excludeType is only applied when type is 0 or
            // below.
            if (type > 0) {
                selection.append(" and " + android.provider.CallLog.Calls.TYPE + " = " + type);
            } else if (excludeType > 0) {
                selection.append(" and " + android.provider.CallLog.Calls.TYPE + " != " + excludeType);
            }
            if (number != null) {
                selection.append(" and " + android.provider.CallLog.Calls.NUMBER + " = ?");
                args.add(number);
            }
            if (maxRows > 0) {
                // ContentResolver.query has no limit parameter, so the limit rides on the sort
                // order: maxRows 20 with date sort gives "date DESC LIMIT 20".
                sortOrder += " LIMIT " + maxRows;
            }
            cursor = getResolver().query(CallLogContract.CONTENT_URI, CallLogContract.PROJECTION,
                    selection.toString(),
                    args.isEmpty() ? null : args.toArray(new String[]{}), sortOrder);
            while (cursor != null && cursor.moveToNext()) {
                result.add(SystemCallLog.fromCursor(cursor));
            }
        } catch (Exception ex) {
            if (debug) ex.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return result;
    }

    /**
     * Builds one IN clause from the ids of the given entries, for example "_id IN (4,9,12)", and
     * deletes them from the call log in a single provider call. Returns the number of rows
     * removed, or 0 for a null or empty list or after an error.
     */
    public int deleteBlockLogs(ArrayList<SystemCallLog> logs) {
        int count = 0;
        Uri uri = CallLogContract.CONTENT_URI;
        if (logs != null) {
            int size = logs.size();
            if (size > 0) {
                Long[] ids = new Long[size];
                for (int i = 0; i < size; i++) {
                    ids[i] = logs.get(i).getId();
                }
                String selection = android.provider.CallLog.Calls._ID + " IN ("
                        + TextUtils.join(",", ids) + ")";
                try {
                    count = getResolver().delete(uri, selection, null);
                } catch (Exception ex) {
                    if (debug) ex.printStackTrace();
                }
            }
        }
        return count;
    }
    
    /**
     * Queries the SMS inbox, seeded with protocol = 0 so the optional filters can be appended with
     * " and ". period counts days as in queryBlockLogs, a positive id narrows to that one message,
     * and the limit is appended to the sort order the same way.
     */
    public final ArrayList<SmsInMessage> querySmsMessages(
            int period, long id, String number, int maxRows, boolean bSortByDate) {
        StringBuilder selection = new StringBuilder();
        ArrayList<String> args = new ArrayList<String>();
        selection.append("protocol = 0");
        String sortOrder = bSortByDate ? "date DESC" : "_id DESC";
        if (period > 0) {
            selection.append(" and " + "date" + " > " + (System.currentTimeMillis() - 86400000L * period));
        }
        if (id > 0) {
            selection.append(" and " + "_id" + " = " + id);
        }
        if (number != null) {
            selection.append(" and " + "address" + " = ?");
            args.add(number);
        }
        if (maxRows > 0) {
            sortOrder += " LIMIT " + maxRows;
        }
        Cursor cursor = null;
        ArrayList<SmsInMessage> list = new ArrayList<SmsInMessage>();
        try {
            cursor = getResolver().query(SmsContract.INBOX_URI, SmsContract.PROJECTION,
                    selection.toString(),
                    args.isEmpty() ? null : args.toArray(new String[]{}), sortOrder);
            // moveToFirst guards the do-while so an empty cursor adds nothing.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    list.add(SmsInMessage.fromCursor(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {
            if (debug) ex.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return list;
    }

    /**
     * A positive id takes precedence and is appended to the URI path with no selection; otherwise
     * the ids list becomes an IN clause. When neither is given, 0 is returned without calling the
     * provider. args stays null in every case.
     */
    public final int deleteSms(long id, ArrayList<Long> ids) {
        int count = 0;
        Uri uri = SmsContract.CONTENT_URI;
        String selection = null;
        String[] args = null;
        if (id > 0) {
            uri = Uri.withAppendedPath(SmsContract.CONTENT_URI, String.valueOf(id));
        } else if (ids != null && ids.size() > 0) {
            selection = "_id IN ("
                    + TextUtils.join(",", ids) + ")";
        } else {
            // nothing to delete
            return count;
        }

        try {
            count = getResolver().delete(uri, selection, args);
        } catch (Exception ex) {
            if (debug) ex.printStackTrace();
        }
        return count;
    }
    
    /**
     * type 0 selects keyword types 2, 0 and 3, type 1 selects type 1, and any other value leaves
     * selection null so every keyword is returned. Results come newest first by date.
     */
    public ArrayList<CallNumberRecord> getKeywords(int type) {
        Cursor cursor = null;
        ArrayList<CallNumberRecord> words = new ArrayList<CallNumberRecord>();
        try {
            String selection = null;
            String[] selectionArgs = null;
            if (type == 0) {
                selection = "type in (2, 0,3)";
            } else if (type == 1) {
                selection = "type in (1)";
            }

            cursor = openDatabase().query("keyword", KeywordColumns.PROJECTION, selection,
                    selectionArgs, null, null, "date DESC");
            while (cursor != null && cursor.moveToNext()) {
                words.add(CallNumberRecord.fromCursor(cursor));
            }
        } catch (Exception ex) {
            if (debug) ex.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return words;
    }

    
    /**
     * Every public_label row is returned, in no requested order.
     */
    public ArrayList<NameNumber> getPublicLabels() {
        ArrayList<NameNumber> labels = new ArrayList<NameNumber>();
        Cursor cursor = null;
        try {
            cursor = openDatabase().query("public_label", PublicLabelContract.PROJECTION, null, null, null, null, null);
            while (cursor != null && cursor.moveToNext()) {
                labels.add(NameNumber.fromCursor(cursor));
            }
        } catch (Exception ex) {
            if (debug) ex.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return labels;
    }

    /** The provinces of the region table, in its order. */
    public ArrayList<String> getProvinces() {
        ArrayList<String> provinces = new ArrayList<String>();
        Cursor cursor = null;
        try {
            // GROUP BY gives one row per province and MIN(_id) orders them by first appearance:
            // rows with _id 1 A, 2 B, 3 A yield A, then B.
            cursor = openDatabase().rawQuery("SELECT province FROM region GROUP BY province ORDER BY MIN(_id)", null);
            while (cursor != null && cursor.moveToNext()) {
                provinces.add(cursor.getString(0));
            }
        } catch (Exception ex) {
            if (debug) ex.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return provinces;
    }

    /** Each region {province, city, code} whose column (province, city or code) holds the value. */
    public ArrayList<String[]> findRegions(String column, String value) {
        ArrayList<String[]> regions = new ArrayList<String[]>();
        Cursor cursor = null;
        try {
            // Only the value is bound as an argument; the column name is joined into the clause as
            // it stands, so the caller must pass one of province, city or code. Matches come back
            // in _id order.
            cursor = openDatabase().query("region", new String[] {"province", "city", "code"}, column + "=?",
                    new String[] {value}, null, null, "_id");
            while (cursor != null && cursor.moveToNext()) {
                regions.add(new String[] {cursor.getString(0), cursor.getString(1), cursor.getString(2)});
            }
        } catch (Exception ex) {
            if (debug) ex.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return regions;
    }

    /** The area code of the number segment, or null. */
    public String getSegmentCode(String segment) {
        String code = null;
        Cursor cursor = null;
        try {
            // Only the first matching row is read; null means no match or an error.
            cursor = openDatabase().query("segment", new String[] {"code"}, "segment=?", new String[] {segment},
                    null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                code = cursor.getString(0);
            }
        } catch (Exception ex) {
            if (debug) ex.printStackTrace();
        } finally {
            closeCursor(cursor);
        }
        return code;
    }

    /**
     * A null label is ignored. The in-memory NumberStore is updated after the insert even when
     * insert returned -1, and exceptions from either step are swallowed.
     */
    public void insertPublicLabel(NameNumber label) {
        if (label != null) {
            SQLiteDatabase db = getDatabase();
            try {
                ContentValues cv = new ContentValues();
                cv.put("number", label.getNumber());
                cv.put("label", label.getName());
                db.insert("public_label", null, cv);
                // 写入缓存
                NumberStore.putNumber(label);
            } catch (Exception e) {
                if (debug) e.printStackTrace();
            }
        }
    }

    private ContentResolver getResolver() {
        // Fetched once and kept in the resolver field for later calls.
        if (resolver == null) {
            resolver = context.getContentResolver();
        }
        return resolver;
    }

    private SQLiteDatabase getDatabase() {
        // reopen if the database has been closed
        if (!database.isOpen()) {
            // A failed reopen is swallowed and the closed handle is returned, so the caller's next
            // database call throws and lands in its own handler where it has one.
            try {
                database = new AntispamDbHelper(context).getWritableDatabase();
            } catch (Exception ex) {
                if (debug) ex.printStackTrace();
            }
        }
        return database;
    }

    private SQLiteDatabase openDatabase() {
        // Used by the read methods; it returns the same handle as getDatabase, including the
        // reopen check.
        return getDatabase();
    }

    /**
     * Close errors are swallowed so the finally blocks that call this cannot throw.
     */
    private static void closeCursor(Cursor cursor) {
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception e) {
                // no-op
            }
        }
    }

    /**
     * Cached lazily by getResolver; stays null until the first provider query or delete.
     */
    private ContentResolver resolver;

}
