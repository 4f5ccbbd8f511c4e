/*
 * Serves one SQLite database through a ContentProvider. Three real tables (the number list,
 * blocked calls and blocked SMS) support query, insert, update and delete. A set of virtual paths
 * answers lookups instead, building an in-memory MatrixCursor from SmsPhoneFilter, the
 * AntiSpamProvider data and label stores, and CityNameMap. Every entry point first resolves the
 * URI through the shared static uriMatcher, so a path must be registered there before any method
 * can serve it. Writes that change rows notify observers of the request URI, and onCreate must
 * have run so that dbHelper exists.
 */
package com.baidu.antidisturbance.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.baidu.lightos.log.LightLog;
import com.baidu.antidisturbance.sms.BlockedMessageStore;
import com.baidu.antidisturbance.sms.CallRecordStore;
import com.baidu.antidisturbance.sms.SmsPhoneFilter;
import com.baidu.antidisturbance.settings.AntiDisturbSettings;
import com.daldato.optimizer.engine.antispam.AntiSpamDataSource;
import com.daldato.optimizer.engine.antispam.AntiSpamProvider;
import com.daldato.optimizer.engine.antispam.model.SpamNumberInfo;

import java.util.List;
import java.util.Set;

/**
 * 防打扰Provider, 包含了短信,电话与单个电话号码的的黑白名单方法
 */
public class AntiDisturbProvider extends ContentProvider {

    /**
     * Maps provider paths to integer codes. Codes 1 to 3 name the real tables, 4 is handled only
     * by update, and 5 to 11 are handled only by query. An unregistered path yields NO_MATCH, and
     * every method throws IllegalArgumentException for it.
     */
    private static final UriMatcher uriMatcher;

    /**
     * Created once in onCreate and shared by all CRUD methods, which open the database through it
     * on each call.
     */
    private DatabaseHelper dbHelper;

    /**
     * Started in onCreate and stopped in shutdown; its looper backs handler.
     */
    private HandlerThread handlerThread = new HandlerThread("HandlerThread");

    private Handler handler = null;

    /**
     * Only the three table codes can be deleted from; every other path throws. The returned count
     * is the number of rows SQLiteDatabase.delete removed.
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        int count = 0;
        switch (uriMatcher.match(uri)) {
            case 1:
                count = db.delete("phonenumberlist", selection,
                        selectionArgs);
                break;
            case 2:
                count = db.delete("disturbancecall", selection,
                        selectionArgs);
                break;
            case 3:
                count = db.delete("disturbancesms", selection,
                        selectionArgs);
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }

        // Observers are notified only when at least one row went away, so a delete that matches
        // nothing sends no notification.
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return count;
    }

    /**
     * Only the table paths have a MIME type. Query-only and update-only paths throw here rather
     * than returning null.
     */
    @Override
    public String getType(Uri uri) {
        String type = null;
        switch (uriMatcher.match(uri)) {
            case 1:
                type = "vnd.android.cursor.dir/vnd.baidu.blacklist";
                break;
            case 2:
                type = "vnd.android.cursor.dir/vnd.baidu.disturbcall";
                break;
            case 3:
                type = "vnd.android.cursor.dir/vnd.baidu.disturbsms";
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return type;
    }

    /**
     * Copies the caller's values, or starts from an empty set when they are null, and inserts them
     * into the matched table. On success it returns that table's content URI with the new row id
     * appended, so id 12 in disturbancesms gives .../disturbancesms/12.
     */
    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values;
        if (initialValues != null) {
            values = new ContentValues(initialValues);
        } else {
            values = new ContentValues();
        }
        long rowId;
        Uri urlResult = null;
        switch (uriMatcher.match(uri)) {
            case 1:
                rowId = db.insert("phonenumberlist", null, values);
                // SQLiteDatabase.insert returns -1 on failure, so only a positive id counts as
                // success. A failed insert falls through to return null and sends no notification.
                if (rowId > 0) {
                    urlResult = ContentUris.withAppendedId(PhoneNumberListColumns.CONTENT_URI,
                            rowId);
                    // The notification goes to the request URI, not to the appended row URI.
                    getContext().getContentResolver().notifyChange(uri, null);
                    return urlResult;
                }
                break;
            case 2:
                rowId = db.insert("disturbancecall", null, values);
                if (rowId > 0) {
                    urlResult = ContentUris.withAppendedId(DisturbanceCallColumns.CONTENT_URI,
                            rowId);
                    getContext().getContentResolver().notifyChange(uri, null);
                    return urlResult;
                }
                break;
            case 3:
                rowId = db.insert("disturbancesms", null, values);
                if (rowId > 0) {
                    urlResult = ContentUris.withAppendedId(DisturbanceSmsColumns.CONTENT_URI,
                            rowId);
                    getContext().getContentResolver().notifyChange(uri, null);
                    return urlResult;
                }
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return null;
    }

    /**
     * Builds the helper without opening the database yet. It then starts the thread before
     * creating handler, because getLooper blocks until the started thread has prepared its looper.
     */
    @Override
    public boolean onCreate() {
        dbHelper = new DatabaseHelper(this, getContext());
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        return true;
    }

    /**
     * For table codes this is a plain table query. For virtual codes the projection array is not a
     * column list: it carries the call's arguments by position. The result is then a MatrixCursor
     * built in memory, and selection, selectionArgs and sortOrder are ignored.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        Cursor result = null;
        // An unknown path logs -1 (NO_MATCH) here before the switch throws for it.
        LightLog.log("AntiDisturbProvider", "uri is " + uriMatcher.match(uri));
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        switch (uriMatcher.match(uri)) {
            case 1:
                result = db.query("phonenumberlist", projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;
            case 2:
                result = db.query("disturbancecall", projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;
            case 3:
                result = db.query("disturbancesms", projection, selection,
                        selectionArgs, null, null, sortOrder);
                break;
            // projection[0] is the sender address and projection[1] the message body. The Integer
            // array from scanSms becomes the single row, so it must hold exactly two values,
            // because MatrixCursor.addRow rejects a row whose length differs from the column
            // count.
            case 5:
                String address = projection[0];
                String message = projection[1];
                SmsPhoneFilter filter = SmsPhoneFilter.getInstance(getContext());
                Integer[] should_prevents = filter.scanSms(address, message);
                String columns_sms[] = {
                        "should_prevent",
                        "prevent_reason"
                };
                MatrixCursor matrixCursor_sms = new MatrixCursor(columns_sms);
                matrixCursor_sms.addRow(should_prevents);
                result = matrixCursor_sms;
                break;
            // projection[0] is the number and projection[1] a mode flag. "1" scans the number as
            // an SMS sender with an empty body, "0" scans it as a caller, and "2" scans it as an
            // SMS sender only when the filter setting is on. A null, empty or other flag, or "2"
            // with the filter off, returns the default row 0, 0.
            case 6:
                String phoneNumber = projection[0];
                String flag = projection[1];
                AntiDisturbSettings settings = new AntiDisturbSettings(getContext());
                SmsPhoneFilter filter_phone = SmsPhoneFilter.getInstance(getContext());
                Integer[] shouldInterceptInfo = new Integer[]{
                        0, 0
                };
                if (!TextUtils.isEmpty(flag) && String.valueOf(1).equals(flag)) {
                    shouldInterceptInfo = filter_phone.scanSms(phoneNumber, "");
                } else if (!TextUtils.isEmpty(flag) && String.valueOf(0).equals(flag)) {
                    shouldInterceptInfo = filter_phone.scanPhone(phoneNumber);
                } else if (!TextUtils.isEmpty(flag) && String.valueOf(2).equals(flag)) {
                    if (settings != null && settings.isFilterEnabled()) {
                        shouldInterceptInfo = filter_phone.scanSms(phoneNumber, "");
                    }
                }
                String columns_call[] = {
                        "should_prevent",
                        "prevent_reason"
                };
                MatrixCursor matrixCursor_phone = new MatrixCursor(columns_call);
                matrixCursor_phone.addRow(shouldInterceptInfo);
                result = matrixCursor_phone;
                break;
            // projection[0] is the number and projection[2] turns on roaming lookup. A stored
            // label wins outright. Only when there is none is the location queried and widened
            // through CityNameMap, so the single location column holds either a label or a place
            // name.
            case 7:
                String phoneNum = projection[0];
                AntiSpamProvider provider = AntiSpamProvider.getInstance();
                AntiSpamDataSource dataSource = provider.newDataSource(getContext());

                String return_value = dataSource.getLabel(phoneNum);

                if (TextUtils.isEmpty(return_value)) {
                    Boolean mobilePhone = Boolean.parseBoolean(projection[1]);
                    Boolean useRoaming = Boolean.parseBoolean(projection[2]);
                    return_value = dataSource.queryLocation(phoneNum, true, useRoaming);
                    return_value = CityNameMap.expandCityName(return_value);
                }

                String columns_location[] = {
                        "location"
                };
                MatrixCursor matrixCursor = new MatrixCursor(columns_location);
                String location[] = {
                        return_value
                };
                matrixCursor.addRow(location);
                result = matrixCursor;
                break;
            // Takes the same arguments as get/location. When the number has a label, that label is
            // returned in the location column, while label and companyName stay null and count is
            // "0". Otherwise the location is looked up and widened, and the label store is
            // searched for tag, company and count.
            case 11:

                String phoneNum_1 = projection[0];
                Boolean mobilePhone_1 = Boolean.parseBoolean(projection[1]);
                Boolean useRoaming_1 = Boolean.parseBoolean(projection[2]);
                provider = AntiSpamProvider.getInstance();
                dataSource = provider.newDataSource(getContext());

                String tagStr = null;
                String companyName = null;
                int count = 0;
                String location_1 = dataSource.getLabel(phoneNum_1);

                if (TextUtils.isEmpty(location_1)) {
                    location_1 = dataSource.queryLocation(phoneNum_1, true, useRoaming_1);
                    location_1 = CityNameMap.expandCityName(location_1);

                    // A number absent from the label store gives null info, which keeps the nulls
                    // and zero set above.
                    SpamNumberInfo info = AntiSpamProvider.getInstance()
                            .newLabelStore(getContext()).findNumber(phoneNum_1);
                    if (info != null) {
                        tagStr = info.getLabel();
                        companyName = info.getCompanyName();
                        count = info.getCount();
                    }
                }

                String columns_location_and_tag[] = {
                        "label",
                        "companyName",
                        "count",
                        "location"
                };
                String location_and_tag[] = {
                        tagStr,
                        companyName,
                        String.valueOf(count),
                        location_1
                };
                MatrixCursor location_tag_cursor = new MatrixCursor(columns_location_and_tag);
                location_tag_cursor.addRow(location_and_tag);
                result = location_tag_cursor;
                break;
            // Compares the locations of projection[0] and projection[1] without roaming or
            // widening. It returns "true" or "false" as text in the single result column.
            case 8:
                String phoneNumA = projection[0];
                String phoneNumB = projection[1];

                boolean issameLocation = false;

                AntiSpamProvider dataProvider = AntiSpamProvider.getInstance();
                AntiSpamDataSource numberDataSource = dataProvider.newDataSource(getContext());
                String locationA = numberDataSource.queryLocation(phoneNumA, false, false);
                String locationB = numberDataSource.queryLocation(phoneNumB, false, false);
                if (locationA.equals(locationB)) {
                    issameLocation = true;
                }
                String columns_result[] = {
                        "result"
                };
                MatrixCursor resultCursor = new MatrixCursor(columns_result);
                String res[] = {
                        (String.valueOf(issameLocation))
                };
                resultCursor.addRow(res);
                result = resultCursor;
                break;
            // Ignores projection. It walks every province from getProvinces and adds one row per
            // city record, taking the record's first two elements as code and city. The cursor is
            // therefore flat, and rows carry no separate province field.
            case 9:
                AntiSpamProvider dataProvide = AntiSpamProvider.getInstance();
                AntiSpamDataSource sourceData = dataProvide.newDataSource(getContext());
                Set<String> provinceCode = sourceData.getProvinces();

                String columns_codeCity[] = {
                        "code", "city"
                };
                MatrixCursor cursor = new MatrixCursor(columns_codeCity);

                java.util.Iterator<String> provinceCodeIterator = provinceCode.iterator();
                String codeKey = null;

                while (provinceCodeIterator.hasNext()) {
                    codeKey = provinceCodeIterator.next();
                    LightLog.log("AntiDisturbProvider", "Province :" + codeKey);

                    List<String[]> cityList = sourceData.getCities(codeKey);
                    for (int i = 0; i < cityList.size(); i++) {
                        String[] record = cityList.get(i);
                        LightLog.log("AntiDisturbProvider",
                                "    City : " + record[0] + ", " + record[1]);
                        String[] province_cities = {record[0], record[1]};
                        cursor.addRow(province_cities);
                    }
                }

                result = cursor;
                break;
            // Looks up projection[0] in the label store only, without the location source. A miss
            // yields the row null, null, "0".
            case 10:
                String phoneNum_label = projection[0];

                SpamNumberInfo numberInfo = AntiSpamProvider.getInstance()
                        .newLabelStore(getContext()).findNumber(phoneNum_label);
                String label_tag = null;
                String company_tag = null;
                int count_tag = 0;
                if (numberInfo != null) {
                    label_tag = numberInfo.getLabel();
                    company_tag = numberInfo.getCompanyName();
                    count_tag = numberInfo.getCount();
                }

                String columns_labelCompanyCount[] = {
                        "label",
                        "companyName",
                        "count"
                };
                MatrixCursor phone_label_cursor = new MatrixCursor(columns_labelCompanyCount);

                String labelCompanyCount[] = {
                        label_tag, company_tag, String.valueOf(count_tag)
                };

                phone_label_cursor.addRow(labelCompanyCount);
                result = phone_label_cursor;
                break;
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);

        }
        return result;
    }

    /**
     * Runs the base shutdown first, then stops the handler thread's looper.
     */
    @Override
    public void shutdown() {
        super.shutdown();
        handlerThread.quit();
    }

    /**
     * Table codes update the matching rows and return how many changed. Code 4 runs two store
     * maintenance calls instead and leaves count at 0, so it sends no notification and reports no
     * changed rows.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (values != null) {
            values = new ContentValues(values);
        } else {
            values = new  ContentValues();
        }
        int count = 0;
        switch (uriMatcher.match(uri)) {
            case 1:
                count = db.update("phonenumberlist", values, selection,
                        selectionArgs);
                break;
            case 2:
                count = db.update("disturbancecall", values, selection,
                        selectionArgs);
                break;
            case 3:
                count = db.update("disturbancesms", values, selection,
                        selectionArgs);
                break;
            // The restore query parameter, as in .../restore_call_sms?restore=true, is passed
            // unchanged to both stores, call records first. An absent parameter, "false" or "0"
            // means false.
            case 4: {
                boolean restoreInstall = uri.getBooleanQueryParameter(
                        "restore", false);

                CallRecordStore.getInstance(getContext()).moveUnblockedToLog(restoreInstall);
                BlockedMessageStore.getInstance(getContext()).deleteUnlisted(restoreInstall);
                break;
            }
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        if (count > 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return count;
    }

    static {
        // All paths share one authority. Codes do not follow registration order
        // (get/locationAndLabel is 11, issame/location is 8), so switch cases must use these
        // numbers.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI("com.baidu.lightos.antidisturbance",
                "phonenumberlist", 1);
        uriMatcher.addURI("com.baidu.lightos.antidisturbance", "disturbancecall",
                2);
        uriMatcher.addURI("com.baidu.lightos.antidisturbance", "disturbancesms",
                3);
        uriMatcher.addURI("com.baidu.lightos.antidisturbance", "restore_call_sms",
                4);
        uriMatcher.addURI("com.baidu.lightos.antidisturbance",
                "should_prevent/mms",
                5);
        uriMatcher.addURI("com.baidu.lightos.antidisturbance",
                "should_prevent/call",
                6);
        uriMatcher.addURI("com.baidu.lightos.antidisturbance",
                "get/location",
                7);
        uriMatcher.addURI("com.baidu.lightos.antidisturbance",
                "get/locationAndLabel",
                11);
        uriMatcher.addURI("com.baidu.lightos.antidisturbance",
                "issame/location",
                8);
        uriMatcher.addURI("com.baidu.lightos.antidisturbance",
                "get/cities",
                9);
        uriMatcher.addURI("com.baidu.lightos.antidisturbance",
                "get/phonelabel",
                10);

    }


}
