/*
 * Runs the app as its contacts process and checks that SyncMmsSmsService copies the phone's
 * contacts, call log and SMS into the app's own providers. first and count query a URI, and both
 * close their cursor. runLoopers advances every looper by one simulated second so posted and
 * delayed sync work runs. startSyncService finds the service among the started ones and starts it.
 * Each test starts the service before writing to the phone's providers. It then polls with
 * runLoopers, up to a bound, until the mirrored rows appear, and asserts on them.
 */
package com.baidu.lightos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.provider.ContactsContract;

import com.android.contacts.ContactsProcess;
import com.tordarex.contacts.ContactsApplication;
import com.tordarex.lite.provider.ContactDataUris;
import com.tordarex.lite.provider.ContactShareUri;
import com.tordarex.lite.provider.ContactsUri;
import com.tordarex.lite.provider.GroupSourceIds;
import com.tordarex.lite.provider.MergedCalls;
import com.tordarex.lite.provider.PhoneFilter;
import com.tordarex.providers.telephony.SyncMmsSmsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/**
 * The app started in its contacts process (the running process reports the name process_csp):
 * LightOSApplication takes the contacts role, and a contact, a call and an SMS written to the
 * phone's providers appear in the app's own.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContactsProcess.class)
public class ContactsProcessStartTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = app.getContentResolver();

    /**
     * Returns the column's value from the first row, or null when the query finds no rows. The
     * cursor is closed even if reading throws.
     */
    private String first(Uri uri, String column) {
        Cursor c = resolver.query(uri, new String[] { column }, null, null, null);
        try {
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    private int count(Uri uri) {
        Cursor c = resolver.query(uri, null, null, null, null);
        try {
            return c.getCount();
        } finally {
            c.close();
        }
    }

    /**
     * Advances each looper's clock by one second and runs what falls due, so delayed work and work
     * posted by content observers both get to run.
     */
    private void runLoopers() {
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            shadowOf(looper).idleFor(Duration.ofSeconds(1));
        }
    }

    /** Starts the service LightOSApplication started, as the system delivers it. */
    private void startSyncService() {
        // Started services are taken in order until the sync service's intent turns up, skipping
        // others the application started. If none matches, getNextStartedService returns null and
        // the loop fails with a NullPointerException.
        Intent started = shadowOf(app).getNextStartedService();
        while (!SyncMmsSmsService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(app).getNextStartedService();
        }
        // Robolectric only records the start request, so the service is created and sent a start
        // command as the system would do.
        Robolectric.buildService(SyncMmsSmsService.class, started).create().startCommand(0, 1);
    }

    /** Adds a data row (name or phone) to a raw contact of the phone or of the app. */
    private void addData(Uri uri, long raw, String mimetype, String value) {
        ContentValues data = new ContentValues();
        data.put("raw_contact_id", raw);
        // The item prefix turns "name" and "phone_v2" into the full ContactsContract MIME types
        // for structured names and phone numbers.
        data.put("mimetype", "vnd.android.cursor.item/" + mimetype);
        data.put("data1", value);
        resolver.insert(uri, data);
    }

    @Test
    public void contactCallAndSmsOfThePhoneAreMirrored() {
        // The application object for this process has taken the contacts role.
        assertNotNull(ContactsApplication.getInstance());
        startSyncService();

        // An empty raw contact is inserted first so its id can own the name row.
        long raw = ContentUris.parseId(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues()));
        addData(ContactsContract.Data.CONTENT_URI, raw, "name", "Bo Chen");
        ContentValues call = new ContentValues();
        call.put("number", "5550199");
        call.put("date", 1000L);
        call.put("type", CallLog.Calls.INCOMING_TYPE);
        resolver.insert(CallLog.Calls.CONTENT_URI, call);
        ContentValues sms = new ContentValues();
        sms.put("address", "5550199");
        sms.put("body", "lunch?");
        sms.put("date", 2000L);
        resolver.insert(Uri.parse("content://sms/inbox"), sms);

        // Up to 20 rounds until all three mirrors hold a row. The assertions after it then report
        // which mirror failed.
        for (int i = 0; i < 20 && (first(GroupSourceIds.CONTENT_URI, "body") == null
                || first(MergedCalls.CONTENT_URI, "number") == null
                || first(ContactShareUri.CONTENT_URI, "display_name") == null); i++) {
            runLoopers();
        }
        assertEquals("Bo Chen", first(ContactShareUri.CONTENT_URI, "display_name"));
        assertEquals("5550199", first(MergedCalls.CONTENT_URI, "number"));
        assertEquals("lunch?", first(GroupSourceIds.CONTENT_URI, "body"));

        // A later message is copied on its own: what is already mirrored is not copied again.
        sms.put("body", "at one");
        sms.put("date", 3000L);
        resolver.insert(Uri.parse("content://sms/inbox"), sms);
        for (int i = 0; i < 10 && count(GroupSourceIds.CONTENT_URI) < 2; i++) {
            runLoopers();
        }
        // One extra round after the count reaches 2, so a repeated copy would still show in the
        // counts below.
        runLoopers();
        assertEquals(2, count(GroupSourceIds.CONTENT_URI));
        // Still one call: the second SMS did not copy the call again.
        assertEquals(1, count(MergedCalls.CONTENT_URI));
    }

    @Test
    public void aCallWhoseCopyFailedIsCopiedWhenTheCopyIsTriedAgain() {
        startSyncService();
        // The app's call log fails the first row copied into it.
        resolver.registerContentObserver(MergedCalls.CONTENT_URI, false, new ContentObserver(null) {
            // Only the first change on the app's call log throws, so the first copy fails and
            // later ones succeed. With a null handler, onChange runs on the notifying thread, so
            // the exception reaches the code that wrote the row.
            private boolean failed;

            @Override
            public void onChange(boolean selfChange) {
                if (!failed) {
                    failed = true;
                    throw new IllegalStateException("disk I/O error");
                }
            }
        });
        ContentValues call = new ContentValues();
        call.put("number", "5550199");
        call.put("date", 1000L);
        call.put("type", CallLog.Calls.INCOMING_TYPE);
        resolver.insert(CallLog.Calls.CONTENT_URI, call);

        // The retry comes from the sync itself; the loop only advances time, for at most 20
        // rounds.
        for (int i = 0; i < 20 && first(MergedCalls.CONTENT_URI, "number") == null; i++) {
            runLoopers();
        }
        assertEquals("5550199", first(MergedCalls.CONTENT_URI, "number"));
    }

    @Test
    public void phoneContactSharingOnlyItsLastNumberWithAnAppContactIsStillMirrored() {
        startSyncService();
        // The app's own contact (its local account) with two numbers.
        long own = ContactsProcess.addContact("Bo Chen", "5550101");
        ContentValues account = new ContentValues();
        account.put("account_name", "default");
        account.put("account_type", "com.android.contacts.default");
        // Moves the app's contact into the local default account. The id is concatenated into the
        // where clause.
        resolver.update(ContactsUri.CONTENT_URI, account, "_id = " + own, null);
        // A second number for the app's contact, keyed by the id addContact returned.
        addData(ContactDataUris.CONTENT_URI, own, "phone_v2", "5550199");
        // The phone's contact of that name has another first number: it is not the same contact.
        long raw = ContentUris.parseId(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues()));
        addData(ContactsContract.Data.CONTENT_URI, raw, "name", "Bo Chen");
        // With 5550123 first and the shared 5550199 last, the two contacts share only their last
        // number. The mirror must therefore keep two contacts.
        addData(ContactsContract.Data.CONTENT_URI, raw, "phone_v2", "5550123");
        addData(ContactsContract.Data.CONTENT_URI, raw, "phone_v2", "5550199");

        for (int i = 0; i < 20 && count(ContactShareUri.CONTENT_URI) < 2; i++) {
            runLoopers();
        }
        // Two rows: the app's own contact and the mirrored phone contact.
        assertEquals(2, count(ContactShareUri.CONTENT_URI));
    }

    @Test
    public void numberAddedToAPhoneContactReachesItsCopy() {
        startSyncService();
        // The app's own contact holds the first data rows of the app's provider.
        ContactsProcess.addContact("Ann Lee", "5550101");
        long raw = ContentUris.parseId(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues()));
        addData(ContactsContract.Data.CONTENT_URI, raw, "name", "Bo Chen");
        // The count reaches 2 once the phone's contact is copied next to the app's own.
        for (int i = 0; i < 20 && count(ContactShareUri.CONTENT_URI) < 2; i++) {
            runLoopers();
        }
        assertEquals(2, count(ContactShareUri.CONTENT_URI));

        // The number is added after the copy exists, so it can only arrive through a later sync of
        // that contact.
        addData(ContactsContract.Data.CONTENT_URI, raw, "phone_v2", "5550199");
        // A phone filter lookup by number finds the contact only once the new number has been
        // mirrored.
        Uri lookup = Uri.withAppendedPath(PhoneFilter.CONTENT_FILTER_URI, "5550199");
        for (int i = 0; i < 20 && first(lookup, "display_name") == null; i++) {
            runLoopers();
        }
        assertEquals("Bo Chen", first(lookup, "display_name"));
    }
}
