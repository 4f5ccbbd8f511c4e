package com.android.contacts.detail;

import static org.junit.Assert.assertEquals;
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
import com.tordarex.contacts.R;
import com.tordarex.lite.provider.ContactDataUris;
import com.tordarex.lite.provider.ContactShareUri;
import com.tordarex.lite.provider.ContactsUri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A stored contact's screen, opened the way the lists and messages open it. */
@RunWith(RobolectricTestRunner.class)
public class ContactDetailScreenTest {
    @Test
    public void showsTheContactsNumber() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        long raw = ContentUris.parseId(resolver.insert(ContactsUri.CONTENT_URI, new ContentValues()));
        ContentValues v = new ContentValues();
        v.put("raw_contact_id", raw);
        v.put("mimetype", "vnd.android.cursor.item/name");
        v.put("data1", "Ann Lee");
        resolver.insert(ContactDataUris.CONTENT_URI, v);
        v.put("mimetype", "vnd.android.cursor.item/phone_v2");
        v.put("data1", "5550101");
        v.put("data2", 2);
        resolver.insert(ContactDataUris.CONTENT_URI, v);
        android.database.Cursor c = resolver.query(ContactsUri.CONTENT_URI, new String[] {"contact_id"}, null, null, null);
        c.moveToFirst();
        Uri contact = ContentUris.withAppendedId(ContactShareUri.CONTENT_URI, c.getLong(0));
        c.close();

        BaiduContactDetailActivity activity = Robolectric.buildActivity(BaiduContactDetailActivity.class,
                new Intent(Intent.ACTION_VIEW, contact)).setup().get();
        ListView list = activity.findViewById(android.R.id.list);
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getCount() < 2); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Ann Lee", activity.getTitle().toString());
        // The phone section: its header, then the number with its type.
        assertEquals(2, list.getAdapter().getCount());
        android.view.View row = list.getAdapter().getView(1, null, list);
        assertEquals("5550101", ((TextView) row.findViewById(R.id.data)).getText().toString());
        assertEquals("Mobile", ((TextView) row.findViewById(R.id.type)).getText().toString());
    }
}
