/*
 * Drives three contact-list screens end to end over the contacts provider: a dialog that attaches
 * a phone number to the tapped contact, a group screen whose done action starts a text message to
 * the checked numbers, and a multi-picker that returns phone URIs. Each test seeds contacts with
 * ContactsProcess.addContact, builds the activity from an intent, then calls ContactsProcess.idle
 * before reading the list. Results are checked by querying the provider again through first, and
 * on screen through the recursive shows helper, which the other test classes also import.
 */
package com.baidu.contacts.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.contacts.activities.ContactSelectionDialogActivity;
import com.baidu.contacts.activities.GroupMemberMulActivity;
import com.baidu.contacts.list.pick.ContactsMultiPickerActivity;
import com.baidu.contacts.list.pick.PickerParams;
import com.android.contacts.ContactsProcess;
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.ContactDataUris;
import com.tordarex.lite.provider.PhoneContract;
import com.tordarex.lite.provider.GroupsUri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The contact list, its pickers and a group, opened by intent over the app's own contacts provider
 * in the contacts process (LightOSApplication in its contacts role).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContactsProcess.class)
public class ContactListTest {
    /**
     * The application Robolectric creates from the class's Config, so the resolver below reaches
     * the same provider the screens read and write.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final ContentResolver resolver = app.getContentResolver();

    @Test
    public void aNumberGoesToTheContactPickedFromTheList() throws Exception {
        ContactsProcess.addContact("Ann Lee", "5550101");
        ContactsProcess.addContact("Bo Chen", "5550102");
        Intent intent = new Intent(Intent.ACTION_INSERT_OR_EDIT).setClass(app, ContactSelectionDialogActivity.class)
                .setType("vnd.android.cursor.item/contact").putExtra("phone", "5550199");
        ContactSelectionDialogActivity activity = Robolectric.buildActivity(ContactSelectionDialogActivity.class, intent)
                .setup().get();
        // The list is inspected only after ContactsProcess.idle returns, so work queued during
        // setup has run by then.
        ContactsProcess.idle();

        ListView list = (ListView) activity.findViewById(android.R.id.list);
        // Header rows come before the contacts in adapter positions, so every position is offset
        // by this count: with h headers and two contacts, the second contact sits at h + 1.
        int header = list.getHeaderViewsCount();
        assertEquals(2, list.getCount() - header);
        assertTrue(shows(list, "Ann Lee"));

        // Taps the second contact, not the first, so the query below can tell which contact
        // received the number.
        list.performItemClick(null, header + 1, 0);
        assertTrue(activity.isFinishing());
        // Finds the phone row whose data1 is the number passed in the intent and reads its
        // display_name; the first contact's name here would mean the wrong row was chosen.
        assertEquals("Bo Chen", first(PhoneContract.CONTENT_URI, "display_name", "data1 = ?", "5550199"));
    }

    @Test
    public void aGroupShowsItsMembersAndTextsTheCheckedNumbers() throws Exception {
        long ann = ContactsProcess.addContact("Ann Lee", "5550101");
        ContactsProcess.addContact("Bo Chen", "5550102");
        ContentValues group = new ContentValues();
        group.put("title", "Family");
        // The insert returns the new group's URI and parseId takes its trailing id, which the
        // membership row below stores as text in data1.
        long groupId = ContentUris.parseId(resolver.insert(GroupsUri.CONTENT_URI, group));
        ContentValues member = new ContentValues();
        // Only the first contact joins the group, so the member list must hold exactly one row and
        // the second contact must be left out.
        member.put("raw_contact_id", ann);
        member.put("mimetype", "vnd.android.cursor.item/group_membership");
        member.put("data1", String.valueOf(groupId));
        resolver.insert(ContactDataUris.CONTENT_URI, member);

        // The group is identified by its id appended to the groups URI, passed as the intent's
        // data.
        Intent intent = new Intent(app, GroupMemberMulActivity.class)
                .setData(ContentUris.withAppendedId(GroupsUri.CONTENT_URI, groupId));
        GroupMemberMulActivity activity = Robolectric.buildActivity(GroupMemberMulActivity.class, intent).setup().get();
        ContactsProcess.idle();

        ListView list = (ListView) activity.findViewById(android.R.id.list);
        assertEquals(1, list.getCount());
        assertTrue(shows(list, "Ann Lee"));
        // Done on this screen starts another activity instead of returning a result, so the intent
        // is read from the shadow's queue of started activities.
        shadowOf(activity).clickMenuItem(R.id.menu_action_done);
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The scheme-specific part lists each checked number followed by a semicolon; one member
        // gives one number and one trailing separator.
        assertEquals("5550101;", sms.getData().getSchemeSpecificPart());
    }

    @Test
    public void multiPickerReturnsThePhoneOfTheCheckedContact() throws Exception {
        ContactsProcess.addContact("Ann Lee", "5550101");
        ContactsProcess.addContact("Bo Chen", "5550102");
        Intent intent = new Intent(Intent.ACTION_PICK).setClass(app, ContactsMultiPickerActivity.class)
                .setType("vnd.android.cursor.dir/phone_v2").putExtra(PickerParams.EXTRA_FLAGS, 1);
        ContactsMultiPickerActivity activity = Robolectric.buildActivity(ContactsMultiPickerActivity.class, intent)
                .setup().get();
        ContactsProcess.idle();

        ListView list = (ListView) activity.findViewById(android.R.id.list);
        assertTrue(shows(list, "Bo Chen"));
        // Checks the second contact past the headers; the action bar's custom view then reports
        // the number of checked rows.
        list.performItemClick(null, list.getHeaderViewsCount() + 1, 0);
        assertTrue(shows(activity.getActionBar().getCustomView(), "1 selected"));
        shadowOf(activity).clickMenuItem(R.id.menu_action_done);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The checked phones come back as a Parcelable array under EXTRA_PHONE_URIS, one entry for
        // each checked contact.
        Parcelable[] picked = shadowOf(activity).getResultIntent().getParcelableArrayExtra(PickerParams.EXTRA_PHONE_URIS);
        assertEquals(1, picked.length);
        // Queries the returned URI itself with no selection, so its first row is the picked phone
        // and its data1 must be the second contact's number.
        assertEquals("5550102", first((Uri) picked[0], "data1", null));
    }

    /** Whether the view, or a view in it, shows the text. */
    public static boolean shows(View view, String text) {
        // Matches a TextView on its exact full text; a partial match or different case does not
        // count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // Searches only the current children, so a ListView's rows are found only once they have
        // been created by layout.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private String first(Uri uri, String column, String selection, String... args) {
        // With a null selection the varargs array is empty, which is how the multi-picker check
        // calls it.
        Cursor c = resolver.query(uri, new String[] { column }, selection, args, null);
        try {
            // Returns the first row's value of the one projected column, or null when nothing
            // matches; the finally block closes the cursor even if reading throws.
            return c.moveToFirst() ? c.getString(0) : null;
        } finally {
            c.close();
        }
    }
}
