/*
 * Reads the device phone book and maintains the app's own number list table at
 * PhoneNumberListColumns.CONTENT_URI, whose rows carry a list type, a name, a number and two flags
 * in the phone and mms columns. One shared instance, created by getInstance with the first Context
 * passed, serves all callers. Writes store numbers normalized through ToastUtil.normalizeNumber
 * except for list type 3. Lookups compare with PHONE_NUMBERS_EQUAL or ToastUtil.numbersEqual, so
 * formatting differences between stored and incoming numbers do not prevent a match. checkBlocked
 * tests a number against the exact, location and prefix lists and reports the outcome as a
 * NumberMatchResult.
 */
package com.baidu.antidisturbance.sms;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.PhoneLookup;
import android.text.TextUtils;

import com.baidu.antidisturbance.common.ToastUtil;
import com.baidu.antidisturbance.provider.PhoneNumberListColumns;
import com.daldato.optimizer.engine.antispam.AntiSpamProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通话录管理，统一类，单例
 */
public class ContactManager {
    /**
     * Kept for the manager's lifetime; every query, insert, update and delete goes through its
     * ContentResolver.
     */
    private Context context;
    private static ContactManager instance;

    ContactManager(Context context) {
        this.context = context;
    }

    /**
     * Lazily creates the single instance; later calls return it and ignore their context argument,
     * so the first caller's context is the one kept.
     */
    public static ContactManager getInstance(Context context) {
        if (instance == null) {
            instance = new ContactManager(context);
        }
        return instance;
    }

    /**
     * Fills three outputs from one phone-book pass: the returned list in SORT_KEY_PRIMARY order,
     * the caller's newNames list, and the caller's map keyed by display name. A contact with two
     * numbers yields two rows, so it appears twice in the list and in newNames, while the map
     * keeps only the number read later for that name.
     */
    public List<ContactInfo> loadContacts(HashMap<String, ContactInfo> map, List<String> newNames) {
        String[] projection = new String[]{
                Phone.NUMBER,
                Phone.DISPLAY_NAME,
        };
        List<ContactInfo> result = new ArrayList<ContactInfo>();
        String selection = null;
        String[] selectionArgs = null;
        Cursor contacts = context.getContentResolver().query(Phone.CONTENT_URI, projection, selection, selectionArgs, Phone.SORT_KEY_PRIMARY);

        if (contacts != null) {
            while (contacts.moveToNext()) {
                String contactNumber = contacts.getString(contacts.getColumnIndex(Phone.NUMBER));
                String contactName = contacts.getString(contacts.getColumnIndex(Phone.DISPLAY_NAME));

                // The list and the map each get their own ContactInfo object, so changing one
                // entry does not alter the other.
                ContactInfo info = new ContactInfo(3, contactName, contactNumber);
                result.add(info);
                newNames.add(contactName);
                map.put(contactName, new ContactInfo(3, contactName, contactNumber));
            }
            contacts.close();
        }

        return result;
    }

    /**
     * Keys entries by normalized number rather than by name, and the query is unsorted. Rows whose
     * numbers normalize to the same key collapse to the last one read; if normalizeNumber returns
     * null the entry lands under the null key, which HashMap permits.
     */
    public Map<String, ContactInfo> loadContactMap() {
        String[] projection = new String[]{
                Phone.NUMBER,
                Phone.DISPLAY_NAME,
        };
        HashMap<String, ContactInfo> result = new HashMap<String, ContactInfo>();
        String selection = null;
        String[] selectionArgs = null;
        Cursor contacts = context.getContentResolver().query(Phone.CONTENT_URI, projection, selection, selectionArgs, null);

        if (contacts != null) {
            while (contacts.moveToNext()) {
                String contactNumber = contacts.getString(contacts.getColumnIndex(Phone.NUMBER));
                String contactName = contacts.getString(contacts.getColumnIndex(Phone.DISPLAY_NAME));

                result.put(ToastUtil.normalizeNumber(contactNumber),
                        new ContactInfo(3, contactName, contactNumber));
            }
            contacts.close();
        }

        return result;
    }

    /**
     * Deletes one row by _id and returns true only when the provider reports at least one row
     * removed.
     */
    public boolean deleteRecord(int id) {
        String where = "_id=" + id;
        int count = context.getContentResolver().delete(PhoneNumberListColumns.CONTENT_URI, where, null);
        return (count > 0);
    }

    /**
     * Rewrites type, name and number of one row; an empty number is rejected before the provider
     * is touched. The phone and mms flags keep their stored values, unlike in
     * updateRecordWithFlags.
     */
    public boolean updateRecord(int id, String phoneNumber, int lid, String contactName) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }

        // List type 3 keeps the number text as given; for other types the normalized form is
        // stored when normalizeNumber succeeds, otherwise the raw input.
        if (lid != 3) {
            String num = ToastUtil.normalizeNumber(phoneNumber);
            if (num != null) {
                phoneNumber = num;
            }
        }
        String where = "_id=" + id;

        ContentValues values = new ContentValues();
        values.put("type", lid);
        values.put("name", contactName);
        values.put("number", phoneNumber);

        int count = context.getContentResolver().update(PhoneNumberListColumns.CONTENT_URI, values, where, null);

        return (count > 0);
    }

    /**
     * Same as updateRecord but also writes intercept into the phone column and intercept_sms into
     * the mms column, the two flags checkBlocked filters on.
     */
    public boolean updateRecordWithFlags(int id, String phoneNumber, int lid, String contactName, int intercept, int intercept_sms) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }

        if (lid != 3) {
            String num = ToastUtil.normalizeNumber(phoneNumber);
            if (num != null) {
                phoneNumber = num;
            }
        }
        String where = "_id=" + id;

        ContentValues values = new ContentValues();
        values.put("type", lid);
        values.put("name", contactName);
        values.put("number", phoneNumber);
        values.put("phone", intercept);
        values.put("mms", intercept_sms);

        int count = context.getContentResolver().update(PhoneNumberListColumns.CONTENT_URI, values, where, null);

        return (count > 0);
    }


    /**
     * True when the phone book's PhoneLookup filter finds any contact for the number. The raw
     * input is sent URL-encoded and the matching is left to PhoneLookup. Empty input returns false
     * without a query.
     */
    public boolean hasContact(String phoneNumber) {
        boolean result = false;
        if (!TextUtils.isEmpty(phoneNumber)) {
            String num = phoneNumber;
            if (ToastUtil.normalizeNumber(phoneNumber) == null) {
            }
            Uri uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(num));
            Cursor cursor = context.getContentResolver()
                    .query(uri, null, null, null, null);
            if (cursor != null) {
                result = (cursor.getCount() > 0);
                cursor.close();

            }
        }
        return result;
    }

    /**
     * Removes entries of one list type whose number PHONE_NUMBERS_EQUAL treats as the same as the
     * input, so differently formatted copies are removed together. The number is bound as a
     * selection argument while the type is concatenated as an int.
     */
    public boolean deleteByNumber(String phoneNumber, int list) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }
        String number = phoneNumber;
        if (list != 3) {
            String num = ToastUtil.normalizeNumber(phoneNumber);
            if (num != null) {
                number = num;
            }
        }

        String where = "PHONE_NUMBERS_EQUAL(number,?,0) and type=" + list;
        String[] selectArgs = new String[]{number};
        int count = context.getContentResolver().delete(PhoneNumberListColumns.CONTENT_URI, where, selectArgs);

        return (count > 0);
    }

    /**
     * Adds a new row using the same normalization rule as the update methods; success means the
     * provider returned a row URI.
     */
    public boolean insertRecord(String phoneNumber, int lid, String contactName, int intercept, int intercept_sms) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }

        String num = phoneNumber;
        if (lid != 3) {
            String n = ToastUtil.normalizeNumber(phoneNumber);
            if (n != null) {
                num = n;
            }
        }

        ContentValues values = new ContentValues();
        values.put("type", lid);
        values.put("name", contactName);
        values.put("number", num);
        values.put("phone", intercept);
        values.put("mms", intercept_sms);

        Uri uri = context.getContentResolver().insert(PhoneNumberListColumns.CONTENT_URI, values);

        return (uri != null);
    }

    /**
     * Returns the _id of a row whose number matches in any list type, or 0 when the input is empty
     * or nothing matches. With several matches the loop keeps overwriting id, so the last row in
     * cursor order wins.
     */
    public int findRecordId(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return 0;
        }
        String num = ToastUtil.normalizeNumber(phoneNumber);
        String p = num;
        // Falls back to the raw input when normalization fails, so the selection argument is never
        // null.
        if (num == null) {
            p = phoneNumber;
        }

        Cursor cursor = context.getContentResolver().query(PhoneNumberListColumns.CONTENT_URI,
                new String[]{"_id"}, "PHONE_NUMBERS_EQUAL(number,?,0)",
                new String[]{p}, null);
        int id = 0;
        if (cursor != null) {
            while (cursor.moveToNext()) {
                id = cursor.getInt(cursor.getColumnIndex("_id"));
            }
            cursor.close();
        }

        return id;
    }

    /**
     * Scans every row of list type lid in Java rather than in SQL and returns the last matching
     * row as an AreaRecord, or null when none matches. Type 3 rows must equal the input exactly;
     * other types compare the stored number with the normalized input through
     * ToastUtil.numbersEqual.
     */
    public AreaRecord findRecord(String phoneNumber, int lid) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return null;
        }

        String num = phoneNumber;
        if (lid != 3) {
            String n = ToastUtil.normalizeNumber(phoneNumber);
            if (n != null) {
                num = n;
            }
        }

        String where = "type=" + lid;
        Cursor cursor = context.getContentResolver().query(PhoneNumberListColumns.CONTENT_URI, null, where,
                null, null);

        AreaRecord r = null;
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String npn = cursor.getString(cursor.getColumnIndex("number"));
                boolean numberMatched;
                if (lid == 3) {
                    numberMatched = num.equals(npn);
                } else {
                    numberMatched = (ToastUtil.numbersEqual(npn, num));
                }
                if (numberMatched) {
                    int id = cursor.getInt(cursor.getColumnIndex("_id"));
                    String name = cursor.getString(cursor.getColumnIndex("name"));
                    int intercept = cursor.getInt(cursor.getColumnIndex("phone"));
                    int spamSms = cursor.getInt(cursor.getColumnIndex("mms"));

                    // A location label is fetched only for non-type-3 entries that
                    // CallRecordStore.isPhoneNumber accepts; otherwise the record carries an empty
                    // string.
                    String loc = "";
                    if (lid == 3) {
                        loc = "";
                    } else if (CallRecordStore.isPhoneNumber(num)) {
                        loc = AntiSpamProvider.getInstance().newDataSource(context).queryLocation(num, false, true);
                    }
                    r = new AreaRecord(id, lid, npn, loc, name, intercept, spamSms);
                }
            }
            cursor.close();
        }
        return r;
    }

    /**
     * Lists all entries of one type, highest _id first, attaching a location label to each number
     * CallRecordStore.isPhoneNumber accepts. This builds a new data source and calls queryLocation
     * once per qualifying row.
     */
    public List<AreaRecord> listRecords(int lid) {
        String where = "type=" + lid;
        List<AreaRecord> list = new ArrayList<AreaRecord>();
        Cursor cursor = context.getContentResolver().query(PhoneNumberListColumns.CONTENT_URI, null, where,
                null, "_id desc");

        if (cursor != null) {
            while (cursor.moveToNext()) {
                int id = cursor.getInt(cursor.getColumnIndex("_id"));
                String name = cursor.getString(cursor.getColumnIndex("name"));
                String number = cursor.getString(cursor.getColumnIndex("number"));
                int intercept = cursor.getInt(cursor.getColumnIndex("phone"));
                int spamSms = cursor.getInt(cursor.getColumnIndex("mms"));

                String loc = "";
                if (CallRecordStore.isPhoneNumber(number)) {
                    loc = AntiSpamProvider.getInstance().newDataSource(context).queryLocation(number, false, true);
                }
                list.add(new AreaRecord(id, lid, number, loc, name, intercept, spamSms));
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Decides whether a number is blocked, using the phone flag when type is 0 and the mms flag
     * for any other value. It checks the exact list (type 1), the location list (type 3) and the
     * prefix list (type 2) in that order. All three checks run even after a hit, and each hit
     * overwrites matchType, so a number found in both the exact and prefix lists reports 8, not 3.
     * With no hit the result is (false, 0), and empty input returns that without any query.
     */
    public NumberMatchResult checkBlocked(String phoneNumber, int type) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return new NumberMatchResult(false, 0);
        }
        String num = ToastUtil.normalizeNumber(phoneNumber);

        if (num == null) {
            num = phoneNumber;
        }

        int matchType = 0;
        boolean ret = false;

        // exact number entries (type 1)
        String where;
        if (type == 0) {
            where = "type=1 and phone= 1";
        } else {
            where = "type=1 and mms= 1";
        }

        Cursor cursor = context.getContentResolver().query(PhoneNumberListColumns.CONTENT_URI, null, where,
                null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String number = cursor.getString(cursor.getColumnIndex("number"));
                // Stored exact entries are compared with the normalized input; the first hit ends
                // this scan.
                boolean numberMatched = (ToastUtil.numbersEqual(number, num));

                if (numberMatched) {
                    ret = true;
                    matchType = 3;
                    break;
                }
            }
            cursor.close();
        }

        // location entries (type 3)
        String location = AntiSpamProvider.getInstance().newDataSource(context).queryLocation(num, false, false);
        // The location resolved for the number must equal a type 3 row's number text exactly;
        // those rows hold location text, which the write methods store unnormalized.
        if (type == 0) {
            where = "type=3 and phone= 1";
        } else {
            where = "type=3 and mms= 1";
        }
        cursor = context.getContentResolver().query(PhoneNumberListColumns.CONTENT_URI, null, where,
                null, null);

        if (cursor != null) {
            while (cursor.moveToNext()) {
                String number = cursor.getString(cursor.getColumnIndex("number"));
                if (location.equals(number)) {
                    ret = true;
                    matchType = 9;
                    break;
                }
            }
            cursor.close();
        }

        // number prefix entries (type 2)
        if (type == 0) {
            where = "type=2 and phone= 1";
        } else {
            where = "type=2 and mms= 1";
        }

        cursor = context.getContentResolver().query(PhoneNumberListColumns.CONTENT_URI, null, where,
                null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String number = cursor.getString(cursor.getColumnIndex("number"));
                // A prefix entry matches when the normalized number starts with its stored text;
                // for example a stored 0755 matches 075512345678.
                if (num.startsWith(number)) {
                    ret = true;
                    matchType = 8;
                    break;
                }
            }
            cursor.close();
        }
        return new NumberMatchResult(ret, matchType);
    }
}
