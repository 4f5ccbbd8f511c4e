/*
 * Robolectric tests open the contact detail activity the way the app does, with a view intent on a
 * shared contact uri, and check what its list shows. addContact writes a raw contact, a name row
 * and phone rows through the app's providers. It then reads back the aggregate contact id and
 * builds the uri that open passes in. open waits until the list adapter holds the expected number
 * of rows, because loading happens in the background. Other tests delete the contact from its own
 * menu, and follow a message search result into its thread, where a shadow makes delete callbacks
 * arrive on the handler's looper.
 */
package com.android.contacts.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.contacts.activities.BaiduContactDetailActivity;
import com.android.contacts.ContactsProcess;
import com.android.contacts.activities.PeopleActivity;
import com.baidu.contacts.list.ContactListTest;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.ContactDataUris;
import com.tordarex.lite.provider.ContactShareUri;
import com.tordarex.lite.provider.ContactsUri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowAsyncQueryHandler;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * A stored contact's screen, opened the way the lists and messages open it; a thread's, opened from
 * a message search result.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContactsProcess.class)
public class ContactDetailScreenTest {
    /**
     * Resolver of the test application; every insert and query in this class goes through it, so
     * the rows reach the same providers the activities read.
     */
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /** Stores a contact named Ann Lee with the numbers (number, type, default flag); returns its uri. */
    private Uri addContact(Object[]... numbers) {
        // The empty insert creates the raw contact; its id, parsed from the returned uri, ties
        // every data row below to it.
        long raw = ContentUris.parseId(resolver.insert(ContactsUri.CONTENT_URI, new ContentValues()));
        // One ContentValues object is reused for every data row, so each phone row overwrites
        // mimetype and data1; raw_contact_id is put once and stays set for all of them.
        ContentValues v = new ContentValues();
        v.put("raw_contact_id", raw);
        v.put("mimetype", "vnd.android.cursor.item/name");
        v.put("data1", "Ann Lee");
        resolver.insert(ContactDataUris.CONTENT_URI, v);
        // Each entry is number, type code, default flag; for example a type-2 number with flag 0
        // is a mobile number that is not the default.
        for (Object[] number : numbers) {
            v.put("mimetype", "vnd.android.cursor.item/phone_v2");
            v.put("data1", (String) number[0]);
            // The casts throw ClassCastException unless each entry is exactly String, Integer,
            // Integer, so callers must pass int literals as shown.
            v.put("data2", (Integer) number[1]);
            v.put("is_primary", (Integer) number[2]);
            resolver.insert(ContactDataUris.CONTENT_URI, v);
        }
        // The contact_id column of the raw contact gives the aggregate id, because the detail
        // screen is opened by contact id, not raw id.
        android.database.Cursor c = resolver.query(ContactsUri.CONTENT_URI, new String[] {"contact_id"}, "_id = ?",
                new String[] {String.valueOf(raw)}, null);
        // The result of moveToFirst is not checked; if no row came back, getLong below throws.
        c.moveToFirst();
        // The contact uri is built on the share uri base, which is the form this screen receives
        // when opened from the lists and messages.
        Uri contact = ContentUris.withAppendedId(ContactShareUri.CONTENT_URI, c.getLong(0));
        c.close();
        return contact;
    }

    /**
     * rows is the adapter count the caller expects once loading finishes; setup() has already run
     * create, start and resume before the wait begins.
     */
    private BaiduContactDetailActivity open(Uri contact, int rows) throws Exception {
        BaiduContactDetailActivity activity = Robolectric.buildActivity(BaiduContactDetailActivity.class,
                new Intent(Intent.ACTION_VIEW, contact)).setup().get();
        ListView list = activity.findViewById(android.R.id.list);
        // Polls at most 200 times, sleeping 10 ms and idling the main looper each time, so about
        // two seconds for background loading to post its result; if the count never arrives the
        // loop simply ends and the caller's assertions fail.
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getCount() < rows); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /**
     * Builds the row view from the adapter instead of reading a laid-out child, so it works even
     * though the list was never measured; the number text sits in R.id.data.
     */
    private static String data(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.data)).getText().toString();
    }

    @Test
    public void showsTheContactsNumber() throws Exception {
        BaiduContactDetailActivity activity = open(addContact(new Object[] {"5550101", 2, 0}), 2);
        ListView list = activity.findViewById(android.R.id.list);
        // The activity title comes from the contact's display name.
        assertEquals("Ann Lee", activity.getTitle().toString());
        // The phone section: its header, then the number with its type.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("5550101", data(list, 1));
        // Type code 2 is the contacts provider's mobile type, so it is shown with the Mobile
        // label.
        assertEquals("Mobile", ((TextView) list.getAdapter().getView(1, null, list)
                .findViewById(R.id.type)).getText().toString());
    }

    @Test
    public void theDefaultNumberComesFirst() throws Exception {
        // The second number carries default flag 1, so it is listed first although it was inserted
        // last.
        Uri contact = addContact(new Object[] {"5550101", 2, 0}, new Object[] {"5550202", 1, 1});
        ListView list = open(contact, 4).findViewById(android.R.id.list);
        // Header, the default number, a separator, the other number.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("5550202", data(list, 1));
        assertEquals("5550101", data(list, 3));
    }

    @Test
    public void deletingTheContactFromItsScreenClosesIt() throws Exception {
        // A second contact is stored so that, after the delete, the contacts tab still has a row
        // that must remain.
        ContactsProcess.addContact("Bo Chen", "5550102");
        BaiduContactDetailActivity activity = open(addContact(new Object[] {"5550101", 2, 0}), 2);
        shadowOf(activity).clickMenuItem(R.id.menu_delete);
        // The screen goes while its contact, now gone, loads once more and its menu is rebuilt.
        ContactsProcess.idle();
        activity.invalidateOptionsMenu();
        ContactsProcess.idle();
        assertTrue(activity.isFinishing());
        // The contacts tab no longer lists it.
        PeopleActivity people = Robolectric.buildActivity(PeopleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PeopleActivity.class)).setup().get();
        ContactsProcess.idle();
        ListView list = people.getFragmentManager().findFragmentByTag("tab1").getView().findViewById(android.R.id.list);
        // The list is laid out by hand in a 480 by 2000 area so that it creates the children shows
        // inspects.
        list.layout(0, 0, 480, 2000);
        assertTrue(ContactListTest.shows(list, "Bo Chen"));
        assertTrue(!ContactListTest.shows(list, "Ann Lee"));
    }

    /**
     * A delete started on a worker thread completes on the handler's own thread, as on a phone
     * (Robolectric's handler completes it on the calling thread).
     */
    @Implements(AsyncQueryHandler.class)
    public static class PhoneQueryHandler extends ShadowAsyncQueryHandler {
        /**
         * The real handler this shadow stands behind, injected by Robolectric; it is used both to
         * post to its looper and to receive the callback.
         */
        @RealObject
        private AsyncQueryHandler handler;

        /**
         * Deletes synchronously, then posts onDeleteComplete with the deleted row count, so the
         * callback runs only when the handler's looper is idled rather than inside startDelete;
         * reflection is used because the callback is protected.
         */
        @Implementation
        @Override
        protected void startDelete(int token, Object cookie, Uri uri, String selection, String[] args) {
            int rows = RuntimeEnvironment.getApplication().getContentResolver().delete(uri, selection, args);
            handler.post(() -> ReflectionHelpers.callInstanceMethod(handler, "onDeleteComplete",
                    ClassParameter.from(int.class, token), ClassParameter.from(Object.class, cookie),
                    ClassParameter.from(int.class, rows)));
        }
    }

    @Test
    @Config(shadows = PhoneQueryHandler.class)
    public void aMessageFoundInTheMessagesTabOpensItsThreadWhereSelectedMessagesGo() throws Exception {
        // Base uri of the messaging provider; inbox or sent is appended to choose the box of each
        // insert.
        Uri sms = Uri.parse("content://com.baidu.lightos.sms");
        ContentValues message = new ContentValues();
        message.put("address", "10086");
        // Twenty inbox messages dated 1000 to 1019, then one sent at 2000, so the searched message
        // is the newest of the thread's 21 and sits at its bottom.
        for (int i = 0; i < 20; i++) {
            message.put("body", "your bill " + i + " is ready");
            message.put("date", 1000L + i);
            resolver.insert(Uri.withAppendedPath(sms, "inbox"), message);
        }
        message.put("body", "is it paid?");
        message.put("date", 2000L);
        // Id of the sent message, later compared with the item id of the last visible thread row.
        long found = ContentUris.parseId(resolver.insert(Uri.withAppendedPath(sms, "sent"), message));
        // The mms-sms type in the main intent makes the people activity open on its messages tab,
        // tab2.
        PeopleActivity people = Robolectric.buildActivity(PeopleActivity.class,
                new Intent(Intent.ACTION_MAIN).setType("vnd.android-dir/mms-sms")).setup().get();
        ContactsProcess.idle();
        android.view.View tab = people.getFragmentManager().findFragmentByTag("tab2").getView();
        EditText query = (EditText) tab.findViewById(R.id.search_src_text);
        // Focus is asserted so the test stops here if the search field cannot take it before
        // typing.
        assertTrue(query.requestFocus());
        query.setText("paid");
        ContactsProcess.idle();
        ListView results = (ListView) tab.findViewById(R.id.search_list);
        // Clicking the first result records a start of the detail activity; the intent is read
        // from the shadow and the activity is built by hand.
        assertTrue(results.getAdapter().getView(0, null, results).performClick());

        Intent result = shadowOf(people).getNextStartedActivity();
        BaiduContactDetailActivity activity = Robolectric.buildActivity(BaiduContactDetailActivity.class, result)
                .setup().get();
        ContactsProcess.idle();
        // Page 1 of the pager is the message thread, which a search result opens instead of the
        // first page.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        ListView thread = (ListView) activity.findViewById(R.id.history);
        // The found message is in view, its words marked.
        assertEquals(21, thread.getAdapter().getCount());
        // The last visible row carries the found message's id, so the thread was scrolled down to
        // it.
        assertEquals(found, thread.getItemIdAtPosition(thread.getLastVisiblePosition()));
        android.view.View row = thread.getChildAt(thread.getChildCount() - 1);
        Spanned text = (Spanned) ((TextView) row.findViewById(R.id.text_view)).getText();
        // Exactly one StyleSpan in the row text marks the searched word.
        assertEquals(1, text.getSpans(0, text.length(), StyleSpan.class).length);

        // The thread's multi-select list deletes the ticked message.
        assertTrue(thread.showContextMenuForChild(thread.getChildAt(0)));
        ListView menu = ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Menu items are matched by title, so the test does not depend on their order.
        for (int i = 0; i < menu.getCount(); i++) {
            if (activity.getString(R.string.multi_operate).equals(((android.view.MenuItem) menu.getItemAtPosition(i)).getTitle())) {
                menu.performItemClick(null, i, i);
            }
        }
        ContactsProcess.idle();
        ListView select = (ListView) activity.findViewById(R.id.messages).findViewById(android.R.id.list);
        // Ticks the first row of the selection list, the oldest message, which is the one expected
        // to disappear.
        select.performItemClick(select.getChildAt(0), 0, select.getAdapter().getItemId(0));
        ContactsProcess.idle();
        shadowOf(activity).clickMenuItem(R.id.menu_action_done);
        ContactsProcess.idle();
        // In this dialog the negative button confirms the delete.
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick();
        // Up to 50 idles let the posted delete callback run, the thread reload and the thread view
        // come back; the loop stops once 20 rows remain and the thread is shown.
        for (int i = 0; i < 50 && (thread.getAdapter().getCount() > 20 || !thread.isShown()); i++) {
            ContactsProcess.idle();
        }
        assertEquals(20, thread.getAdapter().getCount());
        assertTrue(thread.isShown());
    }
}
