/*
 * Checks the app's content providers end to end through a ContentResolver. Each test writes rows
 * by insert or a helper and reads them back through the URIs the contract classes expose. first
 * runs a one-column query and returns the first row's value, so most assertions compare one
 * string. Counts asserted, such as one remaining contact or one thread, assume the providers hold
 * only the rows the test itself wrote.
 */
package com.android.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.android.contacts.ContactsProcess;
import com.android.sim.SimInfo;
import com.tordarex.lite.provider.AuthorizeUri;
import com.tordarex.lite.provider.CallLogs;
import com.tordarex.lite.provider.ContactDataUris;
import com.tordarex.lite.provider.ContactShareUri;
import com.tordarex.lite.provider.ContactsUri;
import com.tordarex.lite.provider.GroupSourceIds;
import com.tordarex.lite.provider.LosThreadUris;
import com.tordarex.lite.provider.MessageSearch;
import com.tordarex.lite.provider.PhoneFilter;
import com.tordarex.lite.telephony.ThreadIdUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's own providers, as declared, answer the queries the screens make of each contract. */
@RunWith(RobolectricTestRunner.class)
public class OwnProvidersTest {
    /**
     * Queries go through the test application's resolver, so they reach the providers as the
     * screens do.
     */
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * Runs a one-column query with the selection args as varargs (an empty array when none are
     * given) and closes the cursor in finally, even when the read throws.
     */
    private String first(Uri uri, String column, String selection, String... args) {
        Cursor c = resolver.query(uri, new String[] { column }, selection, args, null);
        try {
            // Returning null for no rows, not throwing, lets tests assert that something is gone,
            // as the thread deletion check does.
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }

    @Test
    public void contactsListLookupFilterSmartDialAndDuplicates() throws Exception {
        // One contact with one number; its contact_id is read from the contacts URI and then used
        // to find the same contact through the share URI by _id.
        ContactsProcess.addContact("Ann Lee", "5550101");
        String contactId = first(ContactsUri.CONTENT_URI, "contact_id", null);
        assertEquals("Ann Lee", first(ContactShareUri.CONTENT_URI, "display_name", "_id = ?", contactId));
        assertEquals("1", first(ContactShareUri.CONTENT_URI, "has_phone_number", null));
        String lookup = first(ContactShareUri.CONTENT_URI, "lookup", null);
        // The lookup URI, built from the id and the lookup key read just before, has to resolve
        // back to the same _id.
        assertEquals(contactId, first(ContactShareUri.getLookupUri(Long.parseLong(contactId), lookup), "_id", null));
        assertEquals("Ann Lee", first(Uri.withAppendedPath(ContactShareUri.CONTENT_FILTER_URI, "Ann"), "display_name", null));
        // The \A delimiter makes Scanner return the whole stream as one token, so the full vCard
        // is read before its FN and TEL lines are checked.
        String vcard = new java.util.Scanner(resolver.openInputStream(
                Uri.withAppendedPath(ContactShareUri.CONTENT_VCARD_URI, lookup))).useDelimiter("\\A").next();
        assertTrue(vcard.contains("FN:Ann Lee") && vcard.contains("TEL:5550101"));
        assertEquals("Ann Lee", first(Uri.withAppendedPath(PhoneFilter.CONTENT_FILTER_URI, "5550101"), "display_name", null));
        // The smart_dialer path on the authorize provider answers a name with its number.
        Uri smart = Uri.withAppendedPath(AuthorizeUri.CONTENT_URI, "smart_dialer");
        assertEquals("5550101", first(smart, "number", "name = ?", "Ann Lee"));

        // A second identical contact: the same-name query then counts 1, the remove-repeated
        // update reports 1 row, and the share URI is left with one contact.
        ContactsProcess.addContact("Ann Lee", "5550101");
        Uri sameName = AuthorizeUri.BASE_URI.buildUpon().appendPath("contacts_same_name_count").build();
        assertEquals("1", first(sameName, "COUNT(*)", null));
        Uri removeRepeated = AuthorizeUri.BASE_URI.buildUpon().appendPath("contacts_remove_repeated").build();
        assertEquals(1, resolver.update(removeRepeated, new ContentValues(), null, null));
        Cursor c = resolver.query(ContactShareUri.CONTENT_URI, null, null, null, null);
        assertEquals(1, c.getCount());
        c.close();
    }

    @Test
    @Config(application = ContactsProcess.class)
    public void aMergedContactFollowsTheRawContactsInIt() {
        long ann = ContactsProcess.addContact("Ann Lee", "5550101");
        long bo = ContactsProcess.addContact("Bo Chen", "5550102");
        // The two raw contact ids go in as selection args; the update merges them into one
        // contact.
        Uri merge = AuthorizeUri.BASE_URI.buildUpon().appendPath("contacts_remove_recommend_repeat_contacts").build();
        resolver.update(merge, new ContentValues(), null, new String[] { String.valueOf(ann), String.valueOf(bo) });
        // Bo's raw contact, which does not name the contact, gets a photo; then Ann's, which does, goes.
        ContentValues photo = new ContentValues();
        photo.put("raw_contact_id", bo);
        photo.put("mimetype", "vnd.android.cursor.item/photo");
        photo.put("data15", new byte[] { 1 });
        // data15 carries the photo bytes under the photo mimetype; the new row's id has to become
        // the merged contact's photo_id.
        String photoId = String.valueOf(ContentUris.parseId(resolver.insert(ContactDataUris.CONTENT_URI, photo)));
        assertEquals(photoId, first(ContactShareUri.CONTENT_URI, "photo_id", null));
        // Deleting Ann's raw contact by id leaves Bo's, and the contact's display name must then
        // come from Bo's.
        resolver.delete(ContentUris.withAppendedId(ContactsUri.CONTENT_URI, ann), null, null);
        assertEquals("Bo Chen", first(ContactShareUri.CONTENT_URI, "display_name", null));
    }

    @Test
    public void callLogKeepsCallsAndListsTheLatestPerNumber() {
        // Two incoming calls from one number, at dates 1000 and 2000.
        for (long date : new long[] { 1000, 2000 }) {
            ContentValues v = new ContentValues();
            v.put("number", "5550101");
            v.put("date", date);
            v.put("type", 1);
            resolver.insert(CallLogs.CONTENT_URI, v);
        }
        // The recent-calls view gives one row per number, holding the later date, 2000; the delete
        // that follows shows both calls were still kept.
        Uri recent = Uri.parse("content://com.baidu.lightos.call_log/calls_recent");
        Cursor c = resolver.query(recent, new String[] { "number", "date" }, null, null, null);
        assertEquals(1, c.getCount());
        c.moveToFirst();
        assertEquals(2000, c.getLong(1));
        c.close();
        assertEquals(2, resolver.delete(CallLogs.CONTENT_URI, "number = ?", new String[] { "5550101" }));
    }

    @Test
    public void messagesGoIntoThreadsAndAreFoundBySearch() {
        ContentValues v = new ContentValues();
        v.put("address", "5550101");
        v.put("body", "see you at noon");
        v.put("date", 1000L);
        // Inserting under the inbox path files the message with type 1, which the thread_id query
        // selects on; the thread id assigned has to equal the one ThreadIdUtil resolves for the
        // same address.
        resolver.insert(Uri.withAppendedPath(GroupSourceIds.CONTENT_URI, "inbox"), v);
        long thread = ThreadIdUtil.getThreadId(RuntimeEnvironment.getApplication(), "5550101");
        assertEquals(String.valueOf(thread), first(GroupSourceIds.CONTENT_URI, "thread_id", "type = 1"));
        // The thread's snippet is the message body.
        assertEquals("see you at noon", first(LosThreadUris.CONTENT_URI, "snippet", null));
        // Search takes its term as a pattern query parameter, not as a selection.
        Uri search = MessageSearch.SEARCH_URI.buildUpon().appendQueryParameter("pattern", "noon").build();
        assertEquals("5550101", first(search, "address", null));
        // Deleting the thread by id reports one row and leaves no threads, so first returns null.
        assertEquals(1, resolver.delete(ContentUris.withAppendedId(LosThreadUris.CONTENT_URI, thread), null, null));
        assertEquals(null, first(LosThreadUris.CONTENT_URI, "_id", null));
    }

    @Test
    public void simInfoKeepsTheSimsSeen() {
        // Slot 1: this one-SIM phone's own record of slot 0 (no card ready there) sets that slot free.
        SimInfo.saveIccId(RuntimeEnvironment.getApplication(), "8986001", 1, "Work");
        // Reading slot 1 back gives the saved display name, and its row id finds the same record
        // again.
        SimInfo sim = SimInfo.fromSlot(RuntimeEnvironment.getApplication(), 1);
        assertEquals("Work", sim.displayName);
        assertEquals(sim.rowId, SimInfo.fromRowId(RuntimeEnvironment.getApplication(), sim.rowId).rowId);
    }
}
