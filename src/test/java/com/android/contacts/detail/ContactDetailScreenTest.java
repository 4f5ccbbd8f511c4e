package com.android.contacts.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.contacts.activities.BaiduContactDetailActivity;
import com.android.contacts.ContactsProcess;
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

/** A stored contact's screen, opened the way the lists and messages open it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContactsProcess.class)
public class ContactDetailScreenTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /** Stores a contact named Ann Lee with the numbers (number, type, default flag); returns its uri. */
    private Uri addContact(Object[]... numbers) {
        long raw = ContentUris.parseId(resolver.insert(ContactsUri.CONTENT_URI, new ContentValues()));
        ContentValues v = new ContentValues();
        v.put("raw_contact_id", raw);
        v.put("mimetype", "vnd.android.cursor.item/name");
        v.put("data1", "Ann Lee");
        resolver.insert(ContactDataUris.CONTENT_URI, v);
        for (Object[] number : numbers) {
            v.put("mimetype", "vnd.android.cursor.item/phone_v2");
            v.put("data1", (String) number[0]);
            v.put("data2", (Integer) number[1]);
            v.put("is_primary", (Integer) number[2]);
            resolver.insert(ContactDataUris.CONTENT_URI, v);
        }
        android.database.Cursor c = resolver.query(ContactsUri.CONTENT_URI, new String[] {"contact_id"}, null, null, null);
        c.moveToFirst();
        Uri contact = ContentUris.withAppendedId(ContactShareUri.CONTENT_URI, c.getLong(0));
        c.close();
        return contact;
    }

    private BaiduContactDetailActivity open(Uri contact, int rows) throws Exception {
        BaiduContactDetailActivity activity = Robolectric.buildActivity(BaiduContactDetailActivity.class,
                new Intent(Intent.ACTION_VIEW, contact)).setup().get();
        ListView list = activity.findViewById(android.R.id.list);
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getCount() < rows); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static String data(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.data)).getText().toString();
    }

    @Test
    public void showsTheContactsNumber() throws Exception {
        BaiduContactDetailActivity activity = open(addContact(new Object[] {"5550101", 2, 0}), 2);
        ListView list = activity.findViewById(android.R.id.list);
        assertEquals("Ann Lee", activity.getTitle().toString());
        // The phone section: its header, then the number with its type.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("5550101", data(list, 1));
        assertEquals("Mobile", ((TextView) list.getAdapter().getView(1, null, list)
                .findViewById(R.id.type)).getText().toString());
    }

    @Test
    public void theDefaultNumberComesFirst() throws Exception {
        Uri contact = addContact(new Object[] {"5550101", 2, 0}, new Object[] {"5550202", 1, 1});
        ListView list = open(contact, 4).findViewById(android.R.id.list);
        // Header, the default number, a separator, the other number.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("5550202", data(list, 1));
        assertEquals("5550101", data(list, 3));
    }

    @Test
    public void deletingTheContactFromItsScreenClosesIt() throws Exception {
        BaiduContactDetailActivity activity = open(addContact(new Object[] {"5550101", 2, 0}), 2);
        shadowOf(activity).clickMenuItem(R.id.menu_delete);
        // The screen goes while its contact, now gone, loads once more and its menu is rebuilt.
        ContactsProcess.idle();
        activity.invalidateOptionsMenu();
        ContactsProcess.idle();
        assertTrue(activity.isFinishing());
        android.database.Cursor c = resolver.query(ContactsUri.CONTENT_URI, new String[] {"deleted"}, null, null, null);
        c.moveToFirst();
        assertEquals(1, c.getInt(0));
        c.close();
    }
}
