/*
 * Reads the greeting provider through the application's content resolver, so the rows come from
 * what the provider seeds at first use. Ordering by sort and by msg_id keeps the first row stable,
 * which makes the first-row string checks repeatable.
 */
package com.baidu.mms.blesssms.provider;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.database.Cursor;

import com.android.contacts.ContactsProcess;
import com.baidu.mms.blesssms.BlessSmsUris;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The declared greeting provider serves the categories and texts it seeds from its XML files. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ContactsProcess.class)
public class BlessSmsProviderTest {
    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    @Test
    public void seededCategoriesAndTheirMessagesAreServed() {
        Cursor c = resolver.query(BlessSmsUris.CATEGORY_URI, new String[] { "_id", "name" }, null, null, "sort");
        // The try/finally closes each cursor even when an assertion throws.
        try {
            assertEquals(2, c.getCount());
            c.moveToFirst();
            assertEquals("New year", c.getString(1));
        } finally {
            c.close();
        }
        // The category id is bound as a selection argument. The result holds only category 1's
        // messages, and two are expected.
        c = resolver.query(BlessSmsUris.MESSAGES_URI, new String[] { "content" }, "category_id = ?", new String[] { "1" }, "msg_id");
        try {
            assertEquals(2, c.getCount());
            c.moveToFirst();
            assertEquals("Happy new year, and all the best for the months ahead!", c.getString(0));
        } finally {
            c.close();
        }
    }
}
