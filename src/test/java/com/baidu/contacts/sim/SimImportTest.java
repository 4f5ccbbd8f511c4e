/*
 * Tests the import of each SIM's phonebook into the contacts store on a two-slot phone. The test
 * turns on showing SIM contacts from the settings screen's first row, writes entries into two ICC
 * phonebook providers, and broadcasts SIM_STATE_CHANGED as LOADED for each slot in turn. After
 * each step runStartedServices runs any SIMContactsService start the app asked for, because
 * Robolectric only records starts. The imported rows must carry one account type per slot in
 * insertion order and must show on the contacts tab.
 */
package com.baidu.contacts.sim;

import static com.baidu.contacts.list.ContactListTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceActivity;
import android.telephony.SubscriptionManager;
import android.view.View;
import android.widget.ListView;

import com.android.contacts.ContactsProcess;
import com.android.contacts.activities.ContactsSettingsActivity;
import com.android.contacts.activities.PeopleActivity;
import com.tordarex.lite.provider.ContactsUri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Each SIM's phonebook comes into the contacts, SIM contacts being shown, once the SIM reports it
 * is loaded. Its own sandbox: SimFeatures reads the SIM layer when its class loads, as
 * in a new process of this two-SIM phone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContactsProcess.class, instrumentedPackages = "com.baidu.contacts.sim")
public class SimImportTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Runs the SIM service for each start the app asked for, as the system would. */
    private void runStartedServices() throws Exception {
        // Each call removes one recorded start, so the loop ends when the queue is empty, and a
        // later call sees only starts made after it.
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            // Starts for other services are consumed but not run; only intents naming the SIM
            // service's class are executed, each followed by an idle.
            if (SIMContactsService.class.getName().equals(started.getComponent().getClassName())) {
                Robolectric.buildService(SIMContactsService.class, started).create().startCommand(0, 1);
                ContactsProcess.idle();
            }
        }
    }

    @Test
    public void aLoadedSimsEntriesShowInTheContactsUnderItsAccount() throws Exception {
        // SIM contacts are shown (the first SIM is empty yet); then it is replaced by one with two
        // entries.
        PreferenceActivity settings = Robolectric.buildActivity(ContactsSettingsActivity.class).setup().get();
        ListView rows = settings.getListView();
        // Clicks row 0 using a view made by the adapter, with no layout needed; in this test that
        // row turns on showing SIM contacts and may start the SIM service.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        runStartedServices();

        for (String[] entry : new String[][] {{"Ann Lee", "5550101"}, {"Bo Chen", "5550102"}}) {
            ContentValues record = new ContentValues();
            record.put("tag", entry[0]);
            record.put("number", entry[1]);
            // Two entries go to the first phonebook provider, keyed by the tag and number columns.
            app.getContentResolver().insert(Uri.parse("content://icc/adn"), record);
        }

        ContentValues second = new ContentValues();
        second.put("tag", "Cy Wu");
        second.put("number", "5550103");
        // One entry goes to the second provider, so the second slot's import must yield exactly
        // one contact.
        app.getContentResolver().insert(Uri.parse("content://icc2/adn"), second);

        // Each card reports itself loaded, as the framework names its slot.
        for (int slot = 0; slot < 2; slot++) {
            // Each slot is broadcast, idled and has its service starts run before the next, so the
            // first slot's import finishes before the second begins.
            app.sendBroadcast(new Intent("android.intent.action.SIM_STATE_CHANGED").putExtra("ss", "LOADED")
                    .putExtra(SubscriptionManager.EXTRA_SLOT_INDEX, slot));
            ContactsProcess.idle();
            runStartedServices();
        }

        Cursor c = app.getContentResolver().query(ContactsUri.CONTENT_URI, new String[] {"account_type"},
                null, null, "_id");
        assertEquals(3, c.getCount());
        for (String account : new String[] {"sim1", "sim1", "sim2"}) {
            c.moveToNext();
            // Each account type is the prefix plus sim1 or sim2, matching the slot the entry came
            // from.
            assertEquals("com.android.contacts." + account, c.getString(0));
        }
        c.close();
        PeopleActivity people = Robolectric.buildActivity(PeopleActivity.class,
                new Intent(app, PeopleActivity.class)).setup().get();
        ContactsProcess.idle();
        // The contacts list is in the fragment tagged tab1 of the people screen.
        View tab = people.getFragmentManager().findFragmentByTag("tab1").getView();
        ListView list = (ListView) tab.findViewById(android.R.id.list);
        // A ListView creates row views only in layout; a 2000-pixel-tall frame leaves room for all
        // three rows, so shows can find each name.
        list.layout(0, 0, 480, 2000);
        assertTrue(shows(list, "Ann Lee"));
        assertTrue(shows(list, "Bo Chen"));
        assertTrue(shows(list, "Cy Wu"));
    }
}
