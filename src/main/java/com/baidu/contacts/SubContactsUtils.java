/*
 * Static helpers for contacts kept on a SIM card and mirrored into the contacts provider.
 * saveToSim checks a SIMContact, inserts it through the SIM provider and turns the returned URI
 * into an int status code. On success it also sets contact.index, which buildInsertOperations
 * later writes as sim_index, so a contact is saved to the SIM before its local rows are built.
 * buildInsertOperations fills an operation list that applyBatchForUri or applyBatchOperations then
 * runs, while loadSimContacts reads those rows back into SIMContact objects. The rest are SIM
 * readiness checks and per-slot flags kept in default shared preferences.
 */
package com.baidu.contacts;

import android.accounts.Account;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.text.TextUtils;
import android.util.Log;

import com.android.sim.SimInfo;
import com.android.contacts.SimInfoMgr;
import com.baidu.contacts.sim.SimFeatures;
import com.baidu.contacts.util.SimCardUtils;
import com.baidu.contacts.util.SimCardUtils.SIMContact;
import com.baidu.contacts.util.SimUris;
import com.baidu.lightos.log.LightLog;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.ContactDataUris;
import com.tordarex.lite.provider.ContactsUri;
import com.tordarex.lite.provider.DataUris;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SubContactsUtils {
    private static final String TAG = "SubContactsUtils";

    /**
     * Single-column projection; getRawContactId reads the id from column 0.
     */
    private static String[] idProjection = new String[] {
            "_id"
        };

    /**
     * loadSimContacts reads these columns by position (2 account type, 3 value, 4 type, 5 contact
     * id, 6 mimetype), so reordering the array changes what those reads return.
     */
    private static String[] dataProjection = new String[] {
            "_id",                          //0
            "account_name",                 //1
            "account_type",                 //2
            "data1",                        //3
            "data2",                        //4
            "contact_id",                   //5
            "mimetype"                      //6
     };

    public static boolean isAvailable() {
        return true;
    }

    /**
     * A single char above 255 lowers the limit from 40 to 20. Example: 25 Latin chars return
     * false, but 21 Chinese chars return true; 'é' (233) still counts as narrow. A null name
     * returns false.
     */
    public static boolean isNameTooLong(String name) {
        if (name == null) return false;
        int length = name.length();
        boolean hasWideChar = false;
        for (int i = 0; i < length; ++i) {
            if (name.charAt(i) > 255) {
                hasWideChar = true;
                break;
            }
        }
        if (hasWideChar) {
            // Names with wide characters may hold at most 20 characters.
            return length > 20;
        } else {
            // Other names may hold at most 40 characters.
            return length > 40;
        }
    }
    
    /**
     * Returns 0 on success, positive codes for local or general failures (1 bad args or unknown
     * error, 3 SIM not ready, 5 email storage full) and negative codes copied from the provider's
     * error path. Local checks run in order and a later one overwrites an earlier code, e.g. SIM
     * not ready (3) followed by a missing number becomes 1, and a long name then turns it into -2.
     * Any nonzero code skips the insert.
     */
    public static int saveToSim(Context context, Uri iccUri,
            SIMContact contact, boolean continueOnEmailError) {
        ContentResolver cr = context.getContentResolver();
        int code = 0;

        //check the args
        if(iccUri == null || contact == null) {
            Log.w(TAG, "found error:iccuri="+ iccUri+", contact="+contact);
            code = 1;
        }

        // With skipSimCheck set, none of the readiness, number or length checks run, so only a
        // null argument can stop the insert.
        if (contact != null && !SimFeatures.skipSimCheck) {
            if(!SimCardUtils.isSimStateReady(context, contact.slot)) {
                Log.w(TAG, "sim card NOT READY");
                code = 3;
            }
            
            if(!contact.hasNumber()) {
                Log.w(TAG, "number is invalid");
                code = 1;
            }
            // check illegal data
            if (!TextUtils.isEmpty(contact.name)
                    && isNameTooLong(contact.name)) { //name too long
                // Because of the else-if chain, only the first overlong field is reported: name
                // before number before additional number.
                code = -2;
            } else if (!TextUtils.isEmpty(contact.number)
                    && SimCardUtils.isNumberTooLong(contact.number)) { //number too long
                code = -1;
            } else if (!TextUtils.isEmpty(contact.anr)
                    && SimCardUtils.isNumberTooLong(contact.anr)) { //additional number too long
                code = -6;
            }
        }

        if(code == 0) {

            //insert a new sim uri record
            Uri retUri = cr.insert(iccUri, contact.toContentValues());
            
            if (retUri != null) {
                List<String> list = retUri.getPathSegments();
                // An error URI has "error" as its first segment and the code as its second; any
                // other URI is a record URI whose id is the SIM index.
                if ("error".equals(list.get(0))) {
                    String errCode = list.get(1);
                    Log.w(TAG, "errorCode=" + errCode);
                    if ("-1".equals(errCode)) {
                        code = -1;
                    } else if ("-2".equals(errCode)) {
                        code = -2;
                    } else if ("-3".equals(errCode)) {
                        code = -3;
                        Log.w(TAG, "Fail to save sim contact, ERROR_SIM_STORAGE_NOT_ENOUGH");
                    } else if ("-4".equals(errCode)) {
                        code = -4;
                    } else if ("-5".equals(errCode)) {
                        code = -5;
                    } else if ("-6".equals(errCode)) {
                        code = -6;
                    } else if ("-10".equals(errCode)) {
                        code = -10;
                    } else if ("-11".equals(errCode)) {
                        code = -11;
                    } else if ("-12".equals(errCode)) {
                        // This provider code is reported as 5 rather than -12.
                        code = 5;
                        Log.w(TAG, "Fail to save sim contact, ERROR_EMAIL_NOT_ENOUGH");

                        // The retry clears the email on the caller's contact, which stays null
                        // after return, and the recursive result replaces code 5.
                        if (continueOnEmailError) {
                            Log.d(TAG, "remove the email and continue to save sim contact ["
                                    + contact.name + "] again");
                            contact.email = null;
                            code = saveToSim(context, iccUri, contact, continueOnEmailError);
                        }
                    } else {
                        code = 1;
                        Log.w(TAG, "Fail to save sim contact, UNKNOWN ERROR");
                    }
                } else {
                    // set SIM index
                    try {
                        // parseId reads the last path segment as a number; if that fails, the
                        // exception is only logged, the code stays 0 and contact.index keeps its
                        // earlier value.
                        contact.index = (int) ContentUris.parseId(retUri);
                        Log.d(TAG, "end save to SIM, iccUri=" + retUri + ", index=" + contact.index);
                    } catch (Exception e) {
                        Log.d(TAG, "parseId exception");
                        e.printStackTrace();
                    }
                }
            } else {
                // A null URI counts as a general failure.
                code = 1;
                Log.w(TAG, "retUri == null");
            }
        }

        return code;
    }

    /**
     * Returns 1 when at least one row was deleted, else 0. It needs a non-null contact whose slot
     * is ready, and it matches the entry by the selection from contact.toQueryString with no
     * arguments.
     */
    public static int deleteFromSim(Context context, SIMContact contact) {
        ContentResolver cr = context.getContentResolver();
        boolean success = false;
        if(contact != null && SimCardUtils.isSimStateReady(context, contact.slot)) {
            // delete the SIM entry, trying each URI in turn
            String deleteParams = contact.toQueryString();
            int deleteResult = 0;
            // A URI is abandoned only when it throws; a URI that returns 0 rows ends the chain
            // with a failure without trying the next. If all five throw, deleteResult stays 0.
            try {
                deleteResult = cr.delete(SimUris.getDefaultUri(contact.slot),
                        deleteParams, null);
            } catch (Exception e) {
                try {
                    deleteResult = cr.delete(SimUris.getPbrUri(contact.slot),
                            deleteParams, null);
                } catch (Exception e1) {
                    try {
                        deleteResult = cr.delete(SimUris.getIsuSimPhonebookUri(contact.slot),
                                deleteParams, null);
                    } catch (Exception e2) {
                        try {
                            deleteResult = cr.delete(SimUris.getIccAdnUri(contact.slot),
                                    deleteParams, null);
                        } catch (Exception e3) {
                            try {
                                deleteResult = cr.delete(SimUris.getAdnUri(contact.slot),
                                        deleteParams, null);
                            } catch (Exception e4) {
                                LightLog.error(TAG, "Exception : ", e4);
                            }
                        }
                    }
                }
            }

            success = deleteResult > 0;
            if(success) {
                Log.d(TAG, "delete sim contact success, " + deleteParams);
            } else {
                Log.w(TAG, "delete sim contact failed, " + deleteParams);
            }
        } else {
            Log.w(TAG, "delete sim contact failed.");
        }
        
        return success ? 1 : 0;
    }
    
    /**
     * Returns the _id of the first row whose contact_id matches, or -1 when the cursor is null or
     * empty; with several raw contacts, whichever comes first is returned.
     */
    public static long getRawContactId(ContentResolver resolver, long contactId) {
        Cursor c = null;
        try {
            c = resolver.query(ContactsUri.CONTENT_URI, idProjection, "contact_id=" + contactId, null, null);
            if (c != null && c.moveToFirst()) {
                return c.getLong(0);
            }
            return -1;
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }
    
    /**
     * Runs the batch against the "com.baidu.lightos.contacts" authority and converts the URI of
     * the first result into a contact URI. With buildInsertOperations that first result is the raw
     * contact insert. A null list or a provider exception gives null.
     */
    public static Uri applyBatchForUri(ContentResolver resolver, ArrayList<ContentProviderOperation> operationList){
        if (operationList == null) {
            Log.w(TAG, "null operationList");
            return null;
        }

        ContentProviderResult[] results;
        try {
            results = resolver.applyBatch("com.baidu.lightos.contacts", operationList);
            return ContactsUri.getContactUri(resolver, results[0].uri);
        } catch (RemoteException e) {
            Log.e(TAG, String.format("%s: %s", e.toString(), e.getMessage()));
        } catch (OperationApplicationException e) {
            Log.e(TAG, String.format("%s: %s", e.toString(), e.getMessage()));
        }

        return null;
    }

    /**
     * Same batch as applyBatchForUri, but the results are discarded and failures are only logged.
     */
    public static void applyBatchOperations(ContentResolver resolver, ArrayList<ContentProviderOperation> operationList) {
        if (operationList == null) {
            Log.w(TAG, "null operationList");
            return;
        }

        try {
            resolver.applyBatch("com.baidu.lightos.contacts", operationList);
        } catch (RemoteException e) {
            Log.e(TAG, String.format("%s: %s", e.toString(), e.getMessage()));
        } catch (OperationApplicationException e) {
            Log.e(TAG, String.format("%s: %s", e.toString(), e.getMessage()));
        }
    }

    /**
     * The default account type maps to a localized resource string, SIM account types map to a
     * name that SimCardUtils derives from the type, and any other type keeps the given name.
     */
    public static String resolveAccountName(Context context, String accountName, String accountType){
        String _accountName = accountName;
        if(SimCardUtils.isDefaultAccountType(accountType)){
            _accountName = context.getString(R.string.default_account_name);
        } else if(SimCardUtils.isSimAccountType(accountType)){
            _accountName = SimCardUtils.getSimAccountNameForNumber(context, accountType);
        }
        return _accountName;
    }

    /**
     * Groups name, phone and email data rows of SIM-account contacts into one SIMContact per
     * contact id. An empty or null id list returns an empty map without querying.
     */
    public static HashMap<Long, SIMContact> loadSimContacts(ContentResolver resolver, List<Long> contactIdList) {
        HashMap<Long, SIMContact> contactMap = new HashMap<Long, SIMContact>();

        if (contactIdList == null || contactIdList.isEmpty()) {
            return contactMap;
        }

        StringBuilder whereBuilder = new StringBuilder();
        for (Long love : contactIdList) {
            whereBuilder.append(love.longValue()).append(",");
        }
        // Drops the trailing comma: ids [3, 7] build "3,7," and become "contact_id IN (3,7) AND
        // (mimetype=? or mimetype=? or mimetype=?)", with the three mimetypes as arguments.
        whereBuilder.delete(whereBuilder.length() - 1, whereBuilder.length());
        String where = Data.CONTACT_ID
                + " IN ("
                + whereBuilder.toString()
                + ") AND ("
                + Data.MIMETYPE + "=? or " + Data.MIMETYPE + "=? or " + Data.MIMETYPE + "=?)";
        String[] selectionArgs = {
                StructuredName.CONTENT_ITEM_TYPE, CommonDataKinds.Phone.CONTENT_ITEM_TYPE,
                CommonDataKinds.Email.CONTENT_ITEM_TYPE
        };

        Cursor cursor = null;
        try {
            cursor = resolver.query(DataUris.CONTENT_URI, dataProjection, where,
                    selectionArgs, null);
            if (cursor == null) {
                Log.d(TAG, "query data exception.");
                return contactMap;
            }

            while (cursor.moveToNext()) {
                long contactId = cursor.getLong(5);
                String accountType = cursor.getString(2);
                // Rows from non-SIM accounts are skipped, so a contact with only such rows never
                // gets a map entry.
                if (!SimCardUtils.isSimAccountType(accountType)) {
                    Log.w(TAG, "invalid account type:" + accountType);
                    continue;
                }
                SIMContact parent = contactMap.get(contactId);
                if (parent == null) {
                    parent = new SIMContact();
                    // The slot comes from the account type of the first SIM row seen for that
                    // contact.
                    parent.slot = SimCardUtils.getSimSlotFromAccountName(accountType);
                    contactMap.put(contactId, parent);
                }

                String mimeType = cursor.getString(6);
                String column = cursor.getString(3);
                if (StructuredName.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    parent.name = column;
                } else if (CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    // A null type is treated as mobile. Home-type numbers go to anr and every
                    // other type goes to number, so a later row of the same kind overwrites an
                    // earlier one.
                    int type = cursor.isNull(4) ? Phone.TYPE_MOBILE : cursor.getInt(4);
                    if (Phone.TYPE_HOME == type) {
                        parent.anr = column;
                    } else {
                        parent.number = column;
                    }
                } else if (CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(mimeType)) {
                    parent.email = column;
                }
            }
        } catch (Exception e) {
            // Any failure while reading is printed, and the map built so far is returned.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return contactMap;
    }

    /**
     * Appends one raw contact insert followed by a data insert for each non-empty field. Each data
     * row back-references the raw contact by its position in the list, so several contacts can
     * share one batch.
     */
    public static void buildInsertOperations(Account account, SIMContact contact,
            ContentResolver contentResolver, ArrayList<ContentProviderOperation> operationList) {
        if (contact == null || operationList == null) {
            Log.d(TAG, "null contact to build");
            return;
        }

        ContentProviderOperation.Builder builder;
        ContentValues values;
        // build a raw contact
        builder = ContentProviderOperation.newInsert(ContactsUri.CONTENT_URI);
        values = new ContentValues();
        // A null account writes null account name and type columns.
        if(account != null){
            values.put(RawContacts.ACCOUNT_NAME, account.name);
            values.put(RawContacts.ACCOUNT_TYPE, account.type);
        } else{
            values.putNull(RawContacts.ACCOUNT_NAME);
            values.putNull(RawContacts.ACCOUNT_TYPE);
        }
        // Aggregation is disabled so the SIM copy stays a separate contact, and sim_index ties the
        // row to the SIM record set by saveToSim.
        values.put(RawContacts.AGGREGATION_MODE, RawContacts.AGGREGATION_MODE_DISABLED);
        values.put("view_mode", SimCardUtils.getViewMode(contact.slot));
        values.put("sim_index", contact.index);
        builder.withValues(values);
        operationList.add(builder.build());  //累积1

        // Computed after the append, so the index is correct even when the list already holds
        // operations. Example: a list with 4 entries gets the raw contact at 4, and its data rows
        // back-reference 4.
        int rawContactInsertIndex = operationList.size() - 1;
        // build name
        if (!TextUtils.isEmpty(contact.name)) {
            builder = ContentProviderOperation.newInsert(ContactDataUris.CONTENT_URI);
            builder.withValueBackReference(Phone.RAW_CONTACT_ID, rawContactInsertIndex);
            builder.withValue(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
            // The whole SIM name is stored as the given name.
            builder.withValue(StructuredName.GIVEN_NAME, contact.name);
            operationList.add(builder.build());  //累积2
        }

        // build phone
        if (!TextUtils.isEmpty(contact.number)) {
            builder = ContentProviderOperation.newInsert(ContactDataUris.CONTENT_URI);
            builder.withValueBackReference(Phone.RAW_CONTACT_ID, rawContactInsertIndex);
            builder.withValue(Data.MIMETYPE, CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            builder.withValue(Phone.NUMBER, contact.number);
            // The main number is typed mobile and the additional number home, matching how
            // loadSimContacts splits them back into number and anr.
            builder.withValue(Phone.TYPE, Phone.TYPE_MOBILE);
            operationList.add(builder.build());  //累积3, 4, 5...
        }

        if (!TextUtils.isEmpty(contact.anr)) {
            builder = ContentProviderOperation.newInsert(ContactDataUris.CONTENT_URI);
            builder.withValueBackReference(Phone.RAW_CONTACT_ID, rawContactInsertIndex);
            builder.withValue(Data.MIMETYPE, CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            builder.withValue(Phone.NUMBER, contact.anr);
            builder.withValue(Phone.TYPE, Phone.TYPE_HOME);
            operationList.add(builder.build());  //累积3, 4, 5...
        }

        if (!TextUtils.isEmpty(contact.email)) {
            builder = ContentProviderOperation.newInsert(ContactDataUris.CONTENT_URI);
            builder.withValueBackReference(Phone.RAW_CONTACT_ID, rawContactInsertIndex);
            builder.withValue(Data.MIMETYPE, CommonDataKinds.Email.CONTENT_ITEM_TYPE);
            builder.withValue(CommonDataKinds.Email.DATA, contact.email);
            operationList.add(builder.build());  //累积3, 4, 5...
        }
    }

    /**
     * With SIM support on, the title is formatted with the slot's display name; otherwise a fixed
     * title without a SIM name is used.
     */
    public static String getIpCallTitle(Context context, int targetSlot) {     
        if (SimFeatures.simEnabled) {
            String simName = SimCardUtils.getSimDisplayName(context, targetSlot);
            return context.getString(R.string.ip_call_title, simName);
        }
        return context.getString(R.string.ip_call_title2);
    }

    public static void setSimFlag(Context context, boolean on, int slotId) {
        // Only slots 0 and 1 are stored; higher slots are ignored.
        if (slotId > 1) {
            return;
        }

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(SimCardUtils.getHasImportKey(slotId), on);
        // apply writes asynchronously, and getSimFlag reads the same per-slot key.
        editor.apply();
    }

    public static boolean isSimUsable(int simIndex) {
        // Usable requires a SIM info entry with cardType 1, a non-empty ipPrefix and simState 0; a
        // missing entry gives false.
        SimInfo simInfo = SimInfoMgr.getInstance().getSimInfo(simIndex);
        boolean isSimUsable = false;
        if(simInfo != null) {
            boolean checkCardType = (simInfo.cardType == 1 && !TextUtils.isEmpty(simInfo.ipPrefix));
            boolean checkSimState = simInfo.simState == 0;
            
            isSimUsable = checkCardType && checkSimState;
        }

        return isSimUsable;
    }

    /**
     * Returns false for slots above 1 and for slots whose flag has not been written.
     */
    public static boolean getSimFlag(Context context, int slotId) {
        if (slotId > 1) {
            return false;
        }

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getBoolean(SimCardUtils.getHasImportKey(slotId), false);
    }

    public static boolean hasReadySim(Context context) {
        // With SIM support on, at least one of slots 0 and 1 must be both usable by isSimUsable
        // and reported ready.
        if (SimFeatures.simEnabled) {
            boolean simUsable0 = isSimUsable(0);
            boolean simUsable1 = isSimUsable(1);
            return (simUsable0 && SimInfoMgr.getInstance().isSimReady(0))
                    || (simUsable1 && SimInfoMgr.getInstance().isSimReady(1));
        } else { // 单卡流程
            return SimCardUtils.isSimReady(context);
        }
    }

    /**
     * Only phone, email, postal address and website rows qualify; structured names do not.
     */
    public static boolean isSupportedMimeType(String mimeType) {
        return CommonDataKinds.Phone.CONTENT_ITEM_TYPE.equals(mimeType) ||
                CommonDataKinds.Email.CONTENT_ITEM_TYPE.equals(mimeType) ||
                CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE.equals(mimeType) ||
                CommonDataKinds.Website.CONTENT_ITEM_TYPE.equals(mimeType);
    }
    public static boolean isBaiduAccount(Context context){
        // Reads the flag written by setBaiduAccount; false until it has been set.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        return preferences.getBoolean("baidu_account", false);
    }
    public static void setBaiduAccount(Context context){
        // Sets the flag to true; nothing in this class writes false.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("baidu_account", true);
        editor.apply();
    }

    /** Calls can be placed on either of two SIMs. */
    public static boolean isDualSimEnabled(Context context) {
        // Needs both the static dual-card switch and an active dual-SIM state from the manager.
        return com.android.sim.DualSimSwitch.isDualCard && SimInfoMgr.getInstance().isDualSimActive();
    }

    /** A SIM sits in the slot. */
    public static boolean isSimSlotAvailable(int slot) {
        return SimInfoMgr.getInstance().isSimInserted(slot);
    }

    /** The SIM's name, for "call with ..." entries. */
    public static String getSimLabel(Context context, int slot) {
        return SimInfoMgr.getInstance().getSimName(slot);
    }
}
