/*
 * Drives DialtactsActivity under Robolectric inside ContactsProcess, which sets up two ready SIMs
 * and the phone's providers. openDialer starts the activity with a DIAL intent and runs the main
 * looper. Each test then clicks keys, rows or menus and calls ContactsProcess.idle() so the
 * background searches and call-log loads finish. It then checks the started intents, the list
 * contents, a preference or the provider's rows. When the dialer starts a picker, the test builds
 * that activity from the started intent. Where a result is expected, the test feeds it back
 * through callOnActivityResult.
 */
package com.android.contacts.dialpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.provider.CallLog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.contacts.ContactsProcess;
import com.android.contacts.activities.DialtactsActivity;
import com.android.contacts.calllog.CallLogScreenTest;
import com.baidu.contacts.activities.ContactSelectionDialogActivity;
import com.baidu.contacts.list.ContactListTest;
import com.baidu.contacts.smart.ContactChangeNotifier;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.CallLogs;
import com.tordarex.lite.provider.PhoneContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.util.List;

/** The dialer, opened by DIAL in the contacts process of a phone with two SIMs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContactsProcess.class)
public class DialerScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup() runs the activity from create through resume, and idling the main looper then runs
     * what it posted while starting. Work on other threads still needs ContactsProcess.idle().
     */
    private Activity openDialer() {
        Activity activity = Robolectric.buildActivity(DialtactsActivity.class, new Intent(Intent.ACTION_DIAL))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * The keys type 551. The blue button belongs to the second SIM, so the call intent carries
     * slot 1; the first SIM is slot 0, as the quick-dial test shows.
     */
    @Test
    public void dialsTheTypedNumberOnTheChosenSim() throws Exception {
        Activity activity = openDialer();
        activity.findViewById(R.id.five).performClick();
        activity.findViewById(R.id.five).performClick();
        activity.findViewById(R.id.one).performClick();
        // The second SIM's button.
        activity.findViewById(R.id.dialButtonBlue).performClick();

        // getNextStartedActivity takes the oldest intent the app started, so that intent must be
        // the call.
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.fromParts("tel", "551", null), call.getData());
        assertEquals(1, call.getIntExtra("slot", -1));
    }

    /**
     * Idling after opening lets the search load its data before the typing starts. Idling after
     * the three fives lets the query for 555 finish, and Ann Lee's 5550101 matches it.
     */
    @Test
    public void typedDigitsListTheMatchingContactWhoseRowCalls() throws Exception {
        ContactsProcess.addContact("Ann Lee", "5550101");

        Activity activity = openDialer();
        ContactsProcess.idle();
        activity.findViewById(R.id.five).performClick();
        activity.findViewById(R.id.five).performClick();
        activity.findViewById(R.id.five).performClick();
        ContactsProcess.idle();

        ListView results = (ListView) activity.findViewById(R.id.list_view);
        assertEquals(View.VISIBLE, results.getVisibility());
        // Calling getView for position 0 builds the first row directly, without laying out the
        // list.
        View row = results.getAdapter().getView(0, null, results);
        assertTrue(ContactListTest.shows(row, "Ann Lee"));
        // The row's green button calls the contact's stored number, not the typed digits.
        row.findViewById(R.id.button_green).performClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.fromParts("tel", "5550101", null), call.getData());
    }

    /**
     * With an empty log, dialing with no digits leaves the field empty. After an outgoing call is
     * inserted through the platform's CallLog URI, a newly opened dialer fills in that number.
     */
    @Test
    public void dialWithNoDigitsPutsBackTheLastNumberCalled() throws Exception {
        Activity activity = openDialer();
        ContactsProcess.idle();
        activity.findViewById(R.id.dialButtonGreen).performClick();
        TextView digits = (TextView) activity.findViewById(R.id.digits);
        assertEquals("", digits.getText().toString());

        ContentValues call = new ContentValues();
        call.put("number", "5550123");
        call.put("date", System.currentTimeMillis());
        call.put("type", CallLog.Calls.OUTGOING_TYPE);
        app.getContentResolver().insert(CallLog.Calls.CONTENT_URI, call);
        // A new dialer is opened so it reads the log fresh, instead of relying on the first one
        // noticing the insert.
        activity = openDialer();
        ContactsProcess.idle();
        activity.findViewById(R.id.dialButtonGreen).performClick();
        digits = (TextView) activity.findViewById(R.id.digits);
        assertEquals("5550123", digits.getText().toString());
    }

    @Test
    public void aNumberOfTheCallLogStaysListedWhileMoreOfItIsTyped() throws Exception {
        // The call-log number reaches the search as one of ContactChangeNotifier's matches. Typing
        // 5 and then 55, with idles between, checks that it is still the first row after the query
        // narrows.
        CallLogScreenTest.addCall("5550123", System.currentTimeMillis(), CallLog.Calls.INCOMING_TYPE);
        Activity activity = openDialer();
        ContactsProcess.idle();
        activity.findViewById(R.id.five).performClick();
        ContactsProcess.idle();
        activity.findViewById(R.id.five).performClick();
        ContactsProcess.idle();

        ListView results = (ListView) activity.findViewById(R.id.list_view);
        assertTrue(ContactListTest.shows(results.getAdapter().getView(0, null, results), "5550123"));
    }

    @Test
    public void theCallLogOrderChosenLastIsKept() throws Exception {
        Activity activity = openDialer();
        ContactsProcess.idle();
        // By contact, then by time again.
        shadowOf(activity).clickMenuItem(R.id.sort_by);
        // The stored preference holds the last choice only, so after the two clicks it reads 1,
        // the by-time value.
        shadowOf(activity).clickMenuItem(R.id.sort_by);
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(app).getInt("calllog.sort.category", -1));
    }

    @Test
    public void aClosedDialerIsNoLongerToldOfCallLogChanges() throws Exception {
        ActivityController<DialtactsActivity> dialer = Robolectric.buildActivity(DialtactsActivity.class,
                new Intent(Intent.ACTION_DIAL)).setup();
        ContactsProcess.idle();
        // ContactsProcess resets the notifier's instance for each process, so any listener left
        // here could only be this dialer's. The list is read by reflection because the notifier
        // has no getter for it.
        dialer.pause().stop().destroy();
        // Its search no longer listens to the numbers of the call log.
        List<?> listeners = ReflectionHelpers.getField(ContactChangeNotifier.getInstance(), "listeners");
        assertEquals(0, listeners.size());
    }

    @Test
    public void theAskToClearANumbersCallsOutlivesARotation() throws Exception {
        CallLogScreenTest.addCall("5550123", System.currentTimeMillis(), CallLog.Calls.INCOMING_TYPE);
        ActivityController<DialtactsActivity> dialer = Robolectric.buildActivity(DialtactsActivity.class,
                new Intent(Intent.ACTION_DIAL)).setup();
        ContactsProcess.idle();
        // Header views come first in the list, so the first call row sits at index
        // getHeaderViewsCount().
        ListView calls = (ListView) dialer.get().findViewById(R.id.call_log_list_view);
        assertTrue(calls.showContextMenuForChild(calls.getChildAt(calls.getHeaderViewsCount())));
        ListView menu = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The context menu appears as a dialog. Its items are matched by title so the test does
        // not depend on their order.
        for (int i = 0; i < menu.getCount(); i++) {
            if (app.getString(R.string.context_menu_delete_all_call_logs)
                    .equals(((MenuItem) menu.getItemAtPosition(i)).getTitle())) {
                menu.performItemClick(null, i, i);
            }
        }
        ContactsProcess.idle();

        // The rotated screen asks again, and its OK deletes the number's calls.
        dialer.recreate();
        // The dialog has to come back from the state saved during recreate.
        ContactsProcess.idle();
        // The negative button is the confirming one here, as the row count asserted below shows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ContactsProcess.idle();
        // Zero rows for this number means every call of that number was deleted, not just one.
        Cursor c = app.getContentResolver().query(CallLogs.CONTENT_URI, null, "number = ?",
                new String[] {"5550123"}, null);
        assertEquals(0, c.getCount());
        c.close();
    }

    @Test
    public void theMenuOffersToDeleteTheOnlyCallInTheLog() throws Exception {
        CallLogScreenTest.addCall("5550123", System.currentTimeMillis(), CallLog.Calls.OUTGOING_TYPE);
        Activity activity = openDialer();
        ContactsProcess.idle();
        Menu menu = shadowOf(activity).getOptionsMenu();
        // onPrepareOptionsMenu is called by hand so the menu reflects the log loaded during the
        // idle.
        activity.onPrepareOptionsMenu(menu);
        assertTrue(menu.findItem(R.id.delete_all).isVisible());
    }

    @Test
    public void anUnmatchedNumberGoesToTheContactPickedFromTheAddRow() throws Exception {
        ContactsProcess.addContact("Ann Lee", "5550101");
        ContactsProcess.addContact("Bo Chen", "5550102");
        Activity activity = openDialer();
        ContactsProcess.idle();
        // 999 matches neither contact, so the only row is the add-to-contacts option at position
        // 0.
        for (int i = 0; i < 3; i++) {
            activity.findViewById(R.id.nine).performClick();
        }
        ContactsProcess.idle();
        ListView options = (ListView) activity.findViewById(R.id.list_view);
        View add = options.getAdapter().getView(0, null, options);
        assertEquals("Add to contacts", ((TextView) add.findViewById(R.id.itemText)).getText().toString());
        options.performItemClick(add, 0, 0);

        // The picker is built from the intent the dialer started, as the system would launch it.
        Activity picker = Robolectric.buildActivity(ContactSelectionDialogActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ContactsProcess.idle();
        ListView list = (ListView) picker.findViewById(android.R.id.list);
        // The two contacts follow the header views, and header + 1 picks the second one, Bo Chen.
        int header = list.getHeaderViewsCount();
        assertEquals(2, list.getCount() - header);
        list.performItemClick(null, header + 1, 0);
        // Picking stores 999 on the chosen contact, so the phone row with data1 999 must carry Bo
        // Chen's name.
        Cursor c = app.getContentResolver().query(PhoneContract.CONTENT_URI, new String[] {"display_name"},
                "data1 = ?", new String[] {"999"}, null);
        assertTrue(c.moveToFirst());
        assertEquals("Bo Chen", c.getString(0));
        c.close();
    }

    /**
     * Native graphics mode really renders. The screen is measured and laid out at 480x800 by hand,
     * drawn into a bitmap, and also written to target/dialer-keypad.png.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachKeyShowsItsDigit() throws Exception {
        Activity activity = openDialer();
        View screen = activity.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 480, 800);
        Bitmap shot = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/dialer-keypad.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Each key draws its digit: dark marks over the key's plain middle.
        int[] place = new int[2];
        for (int id : new int[] {R.id.one, R.id.two, R.id.three, R.id.four, R.id.five, R.id.six, R.id.seven,
                R.id.eight, R.id.nine, R.id.star, R.id.zero, R.id.pound}) {
            View key = activity.findViewById(id);
            // Window coordinates match bitmap pixels because the decor view was drawn from 0,0.
            key.getLocationInWindow(place);
            int dark = 0;
            // This checks a 20x20 window of 400 pixels around each key's centre. Pixels whose red
            // value is below 128 count as dark, and more than 10 dark pixels means a digit was
            // drawn.
            for (int x = place[0] + key.getWidth() / 2 - 10; x < place[0] + key.getWidth() / 2 + 10; x++) {
                for (int y = place[1] + key.getHeight() / 2 - 10; y < place[1] + key.getHeight() / 2 + 10; y++) {
                    dark += Color.red(shot.getPixel(x, y)) < 128 ? 1 : 0;
                }
            }
            assertTrue(dark > 10);
        }
    }

    @Test
    public void aContactPickedForQuickDialKeyThreeIsCalledByALongPressOnThree() throws Exception {
        ContactsProcess.addContact("Ann Lee", "5550101");
        ContactsProcess.addContact("Bo Chen", "5550102");
        Activity activity = openDialer();
        ContactsProcess.idle();
        // A long press on an unset key turns to the quick-dial page; its key 3 is set on the first SIM.
        activity.findViewById(R.id.three).performLongClick();
        ContactsProcess.idle();
        activity.findViewById(R.id.quick_three).performClick();
        // Choosing sim1 stores the first SIM for the key, so the later call carries slot 0.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.sim1).performClick();

        // The quick-dial key starts the picker for a result, and the request keeps its request
        // code so the result can be passed back.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Intent pick = request.intent;
        // The picker's class is found through the package manager from the intent alone.
        String picker = app.getPackageManager().resolveActivity(pick, PackageManager.MATCH_DEFAULT_ONLY)
                .activityInfo.name;
        Activity pickerActivity = Robolectric.buildActivity(Class.forName(picker).asSubclass(Activity.class), pick)
                .setup().get();
        ContactsProcess.idle();
        ListView list = (ListView) pickerActivity.findViewById(android.R.id.list);
        // Position header + 1 is the second contact, Bo Chen, and the done menu item returns the
        // choice.
        list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
        shadowOf(pickerActivity).clickMenuItem(R.id.menu_action_done);
        // Passing the picker's result code and intent to the dialer does the system's job of
        // delivering the result.
        shadowOf(activity).callOnActivityResult(request.requestCode, shadowOf(pickerActivity).getResultCode(),
                shadowOf(pickerActivity).getResultIntent());
        ContactsProcess.idle();

        // Now that key 3 is set, the same long press places the call instead of opening the
        // quick-dial page.
        activity.findViewById(R.id.three).performLongClick();
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.fromParts("tel", "5550102", null), call.getData());
        assertEquals(0, call.getIntExtra("slot", -1));
    }
}
