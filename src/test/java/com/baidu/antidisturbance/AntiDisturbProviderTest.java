/*
 * Tests the blocker's content provider and the AntiDisturbanceContract checks built on it. List
 * rows are inserted into the phone number list. shouldPreventCall or shouldPreventMms then give a
 * DisturbPreventResult: result 1 blocks, 0 lets through, and reason is a number for the rule that
 * decided. Other tests write blocked call and message records, run the restore update, and read
 * the tables back.
 */
package com.baidu.antidisturbance;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.android.contacts.ContactsProcess;
import com.baidu.antidisturbance.settings.AntiDisturbSettings;
import com.tordarex.lite.calllog.CallLogTable;
import com.tordarex.lite.utils.AntiDisturbanceContract;
import com.tordarex.lite.utils.DisturbPreventResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The blocker's provider, as the dialer and messaging ask it through AntiDisturbanceContract. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContactsProcess.class)
public class AntiDisturbProviderTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = context.getContentResolver();
    /**
     * Table of listed numbers, segments and areas, each row with a list type and per-kind flags
     * for calls and messages.
     */
    private static final Uri LIST = Uri.parse("content://com.baidu.lightos.antidisturbance/phonenumberlist");

    /**
     * Inserts one list row. In these tests type 1 is the black list, 2 a number segment and 0 the
     * white list; phone and mms, 0 or 1, say whether calls and messages are covered.
     */
    private void list(String number, int type, int phone, int mms) {
        ContentValues v = new ContentValues();
        v.put("number", number);
        v.put("type", type);
        v.put("phone", phone);
        v.put("mms", mms);
        resolver.insert(LIST, v);
    }

    /**
     * Both fields are compared, so a wrong reason fails even when the block decision is right.
     */
    private void assertPrevent(int result, int reason, DisturbPreventResult r) {
        assertEquals(result, r.result);
        assertEquals(reason, r.reason);
    }

    @Test
    public void blacklistedNumberIsPreventedForCallsAndMessages() {
        // The call check is given the number with +86, spaces and dashes and still has to match
        // the stored 11 digits; reason 3 is a black-list hit.
        list("13800138000", 1, 1, 1);
        assertPrevent(1, 3, AntiDisturbanceContract.shouldPreventCall(context, "+86 138-0013-8000", 0));
        assertPrevent(1, 3, AntiDisturbanceContract.shouldPreventMms(context, "13800138000", "hi"));
        // An unlisted number gets 0 for both result and reason.
        assertPrevent(0, 0, AntiDisturbanceContract.shouldPreventCall(context, "13900139000", 0));
    }

    @Test
    public void listRulesSegmentsWhiteListAndPerKindFlags() {
        // Segment 1390 covers calls only: a call from a number starting with it is blocked with
        // reason 8, and a message from it passes because the row's mms flag is 0.
        list("1390", 2, 1, 0);
        assertPrevent(1, 8, AntiDisturbanceContract.shouldPreventCall(context, "13901234567", 0));
        assertPrevent(0, 0, AntiDisturbanceContract.shouldPreventMms(context, "13901234567", "hi"));
        // White-listing the full number then lets its call through, although it is still in the
        // blocked segment, so the white list wins over segments.
        list("13901234567", 0, 0, 0);
        assertPrevent(0, 0, AntiDisturbanceContract.shouldPreventCall(context, "13901234567", 0));
    }

    /** Off the lists, the mode chosen on the intercept mode screen decides. */
    @Test
    public void theInterceptModeDecidesForNumbersOffTheLists() {
        list("13901234567", 0, 0, 0);
        ContentValues v = new ContentValues();
        v.put("mimetype", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        // An empty raw contact is given one phone data row, which makes 13700137000 a contact
        // number for the contacts-only mode.
        v.put("raw_contact_id", ContentUris.parseId(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues())));
        v.put("data1", "13700137000");
        resolver.insert(ContactsContract.Data.CONTENT_URI, v);
        AntiDisturbSettings settings = new AntiDisturbSettings(context);

        settings.setInterceptMode(3); // contacts only
        // In mode 3 the contact and the white-listed number pass, and a stranger is blocked with
        // reason 4.
        assertPrevent(0, 0, AntiDisturbanceContract.shouldPreventCall(context, "13700137000", 0));
        assertPrevent(0, 0, AntiDisturbanceContract.shouldPreventCall(context, "13901234567", 0));
        assertPrevent(1, 4, AntiDisturbanceContract.shouldPreventCall(context, "13600136000", 0));
        settings.setInterceptMode(4); // block all
        // Mode 4 blocks even the white-listed number, with reason 5.
        assertPrevent(1, 5, AntiDisturbanceContract.shouldPreventCall(context, "13901234567", 0));
        settings.setInterceptMode(5); // custom: contacts' messages blocked, strangers' calls let through
        settings.setContactSmsIntercept(true);
        // With the contact-message switch on, a contact's message is blocked with reason 7; a
        // stranger's call in the same mode passes.
        assertPrevent(1, 7, AntiDisturbanceContract.shouldPreventMms(context, "13700137000", "hi"));
        assertPrevent(0, 0, AntiDisturbanceContract.shouldPreventCall(context, "13600136000", 0));
    }

    @Test
    public void keepsBlockedRecords() {
        ContentValues sms = new ContentValues();
        sms.put("address", "13800138000");
        sms.put("body", "win a prize");
        sms.put("date", 1000L);
        // filter_reason records why the message was blocked, here the same value as the black-list
        // reason.
        sms.put("filter_reason", 3);
        resolver.insert(Uri.parse("content://com.baidu.lightos.antidisturbance/disturbancesms"), sms);
        ContentValues call = new ContentValues();
        call.put("number", "13800138000");
        call.put("date", 2000L);
        // A blocked call record only needs a number and a date here.
        resolver.insert(Uri.parse("content://com.baidu.lightos.antidisturbance/disturbancecall"), call);

        Cursor c = resolver.query(Uri.parse("content://com.baidu.lightos.antidisturbance/disturbancesms"),
                new String[] {"body", "filter_reason"}, "address = ?", new String[] {"13800138000"}, null);
        c.moveToFirst();
        assertEquals("win a prize", c.getString(0));
        assertEquals(3, c.getInt(1));
        c.close();
        // A null projection and selection return all stored calls, one here.
        c = resolver.query(Uri.parse("content://com.baidu.lightos.antidisturbance/disturbancecall"),
                null, null, null, null);
        assertEquals(1, c.getCount());
        c.close();
    }

    /** Restoring drops the blocked messages of numbers off the black list, and keeps the others. */
    @Test
    public void restoreKeepsTheMessagesOfBlackListedNumbers() {
        // Only the first of the two addresses is black-listed; each address gets one blocked
        // message before the restore runs.
        list("13800138000", 1, 1, 1);
        for (String number : new String[] {"13800138000", "13900139000"}) {
            ContentValues sms = new ContentValues();
            sms.put("address", number);
            sms.put("body", "hi");
            sms.put("date", 1000L);
            resolver.insert(Uri.parse("content://com.baidu.lightos.antidisturbance/disturbancesms"), sms);
        }
        // The restore is an update with no values; without the restore parameter it removes the
        // unlisted number's message and keeps the black-listed one's.
        resolver.update(Uri.parse("content://com.baidu.lightos.antidisturbance/restore_call_sms"), null, null, null);
        Cursor c = resolver.query(Uri.parse("content://com.baidu.lightos.antidisturbance/disturbancesms"),
                new String[] {"address"}, null, null, null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("13800138000", c.getString(0));
        c.close();
    }

    /** Restoring with the copy asked for moves the blocked call of a number off the black list to the call log, with its SIM. */
    @Test
    public void restoreMovesTheBlockedCallsOfNumbersOffTheListToTheCallLog() {
        ContentValues call = new ContentValues();
        call.put("number", "13900139000");
        call.put("date", 2000L);
        call.put("filter_reason", 3);
        // The location and SIM id are stored with the call; the SIM id has to come back in the
        // call log's simid column.
        call.put("geocoded_location", "");
        call.put("sim_id", 1);
        resolver.insert(Uri.parse("content://com.baidu.lightos.antidisturbance/disturbancecall"), call);
        // restore=true asks for the copy into the call log; afterwards the blocked call table is
        // empty.
        resolver.update(Uri.parse("content://com.baidu.lightos.antidisturbance/restore_call_sms?restore=true"), null, null, null);
        Cursor c = resolver.query(CallLogTable.CONTENT_URI, new String[] {"number", "simid"}, null, null, null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals("13900139000", c.getString(0));
        assertEquals(1, c.getInt(1));
        c.close();
        c = resolver.query(Uri.parse("content://com.baidu.lightos.antidisturbance/disturbancecall"), null, null, null, null);
        assertEquals(0, c.getCount());
        c.close();
    }
}
