/*
 * Opens the call log tab of PeopleActivity with the call log view intent and checks its rows:
 * grouping of repeated calls, the missed-call filter, calling back on the call's SIM, and deleting
 * ticked calls. Calls are inserted straight into the app's call log provider before the screen
 * opens. waitForRows then pumps the main looper until the adapter holds the expected count, with
 * the date banner as row 0.
 */
package com.android.contacts.calllog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.android.contacts.activities.PeopleActivity;
import com.android.contacts.ContactsProcess;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.CallLogs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/** The call log screen, opened as the missed-call notification opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContactsProcess.class)
public class CallLogScreenTest {
    public static void addCall(String number, long date, int type) {
        addCall(number, date, type, -1);
    }

    private static void addCall(String number, long date, int type, long simId) {
        ContentValues call = new ContentValues();
        call.put("number", number);
        call.put("date", date);
        call.put("type", type);
        call.put("simid", simId);
        RuntimeEnvironment.getApplication().getContentResolver().insert(CallLogs.CONTENT_URI, call);
    }

    private static ListView openCallLog() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW).setType("vnd.android.cursor.dir/calls");
        // The call log fragment is tagged tab0, and its list is found by the platform list id.
        ListView list = Robolectric.buildActivity(PeopleActivity.class, intent).setup().get()
                .getFragmentManager().findFragmentByTag("tab0").getView().findViewById(android.R.id.list);
        // Every test here sets up data that shows as three rows: the banner and two call rows.
        waitForRows(list, 3);
        return list;
    }

    private static void waitForRows(ListView list, int rows) throws Exception {
        // Polls up to 100 times at 10 ms, about one second, idling the main looper each round;
        // when the count never matches it returns quietly and the caller's assertion reports it.
        for (int i = 0; i < 100 && list.getAdapter().getCount() != rows; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static String label(ListView list, int position) {
        // A new row view is built for the position each time, so the text reflects the adapter's
        // current data.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tv_number_or_name))
                .getText().toString();
    }

    @Test
    public void listsTheCallsOfTheAppsCallLog() throws Exception {
        // Two missed calls in a row from one number show as one item; an older call of another
        // number shows on its own.
        long now = System.currentTimeMillis();
        // Type 1 is incoming and type 3 missed; newest first gives the banner, then 5550101 (2)
        // for the two missed calls, then 5550199.
        addCall("5550199", now - 3000, 1);
        addCall("5550101", now - 2000, 3);
        addCall("5550101", now - 1000, 3);

        ListView list = openCallLog();
        // The date banner is the list's header; the calls come after it, newest first.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("5550101 (2)", label(list, 1));
        assertEquals("Missed", ((TextView) list.getAdapter().getView(1, null, list)
                .findViewById(R.id.tv_call_log_type)).getText().toString());
        assertEquals("5550199", label(list, 2));
    }

    @Test
    public void theFilterListsOnlyTheMissedCalls() throws Exception {
        long now = System.currentTimeMillis();
        addCall("5550199", now - 2000, 1);
        addCall("5550101", now - 1000, 3);
        ListView list = openCallLog();
        Activity activity = (Activity) list.getContext();
        shadowOf(activity).clickMenuItem(R.id.filter_calllog_on_action_bar);
        // Item 1 of the filter dialog keeps missed calls, leaving the banner and the 5550101 row,
        // two rows in all.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        waitForRows(list, 2);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("5550101", label(list, 1));
    }

    @Test
    public void aTapCallsOnTheCallsSimAndTickedCallsAreDeleted() throws Exception {
        // The phone's record of its second SIM card.
        ContentValues sim = new ContentValues();
        sim.put("icc_id", "8986002");
        sim.put("slot", 1);
        // The inserted row's id becomes the simid of both calls, and its slot 1 is what the call
        // intent should carry.
        long simId = ContentUris.parseId(RuntimeEnvironment.getApplication().getContentResolver()
                .insert(Uri.parse("content://com.baidu.lightos.siminfo/siminfo"), sim));
        long now = System.currentTimeMillis();
        addCall("5550199", now - 2000, 1, simId);
        addCall("5550101", now - 1000, 3, simId);
        ListView list = openCallLog();

        // Position 2 is the older call, 5550199.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 0);
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:5550199", call.getDataString());
        assertEquals(1, call.getIntExtra("slot", -1));

        Activity activity = (Activity) list.getContext();
        shadowOf(activity).clickMenuItem(R.id.delete_calllog_on_action_bar);
        // In delete mode a tap ticks the row's box rather than calling; row 1 is 5550101, the
        // newer call.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 0);
        assertTrue(((CheckBox) list.getAdapter().getView(1, null, list).findViewById(R.id.multi_delete_checkbox)).isChecked());
        activity.findViewById(R.id.action_done).performClick();
        // The negative button of the confirm dialog carries out the delete here; afterwards the
        // banner and the 5550199 row remain.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitForRows(list, 2);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("5550199", label(list, 1));
    }
}
