/*
 * Works the template provider through the content resolver. The first test checks the four seeded
 * rows, inserts through TemplateSmsInserter, updates and reads the new row through its id URI,
 * then deletes it by id to return to four. A delete on the collection URI removes nothing. The
 * second test checks which URIs refuse writes and the item MIME type returned for an id URI.
 */
package com.baidu.mms.templatesms.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.android.contacts.ContactsProcess;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ContactsProcess.class)
public class TemplateSmsProviderTest {

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * Returns the row count of an unfiltered query and closes the cursor in finally, even if
     * getCount throws.
     */
    private int count(Uri uri) {
        Cursor c = resolver.query(uri, null, null, null, null);
        try {
            return c.getCount();
        } finally {
            c.close();
        }
    }

    @Test
    public void seedsFromXmlThenInsertsUpdatesAndDeletesById() {
        Uri all = TemplateSmsInserter.CONTENT_URI;
        assertEquals(4, count(all));

        Uri inserted = TemplateSmsInserter.insertTemplate(resolver, all, "On my way");
        assertNotNull(inserted);
        assertEquals(5, count(all));

        // The item URI is rebuilt by appending the inserted URI's last path segment, the new id,
        // to the collection URI.
        Uri row = Uri.withAppendedPath(all, inserted.getLastPathSegment());
        ContentValues cv = new ContentValues();
        cv.put("frequency", 3);
        assertEquals(1, resolver.update(row, cv, null, null));
        Cursor c = resolver.query(row, new String[] {"body", "frequency"}, null, null, null);
        c.moveToFirst();
        assertEquals("On my way", c.getString(0));
        assertEquals(3, c.getInt(1));
        c.close();

        // The collection delete returns 0, so the count is still 5 until the delete by id brings
        // it back to 4.
        assertEquals(0, resolver.delete(all, null, null));
        assertEquals(1, resolver.delete(row, null, null));
        assertEquals(4, count(all));
    }

    @Test
    public void rejectsWritesOnTheWrongUri() {
        Uri all = TemplateSmsInserter.CONTENT_URI;
        // An insert on an item URI yields null and an update on the collection URI yields 0, so
        // writes only succeed on their own URI kind.
        assertNull(resolver.insert(Uri.withAppendedPath(all, "1"), new ContentValues()));
        assertEquals(0, resolver.update(all, new ContentValues(), null, null));
        assertEquals("vnd.android.cursor.item/template_sms", resolver.getType(Uri.withAppendedPath(all, "2")));
    }
}
