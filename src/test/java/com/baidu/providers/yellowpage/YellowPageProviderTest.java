/*
 * Queries the yellow-page provider through the ContentResolver. Once the database is seeded, a T9
 * lookup of a number must return its name and category, and the raw table must hold exactly one
 * row for category 2.
 */
package com.baidu.providers.yellowpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.tordarex.lite.yellow.RawYellowPageUris;
import com.tordarex.lite.yellow.T9LookupUris;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The declared yellow-page number provider seeds itself from raw_yellow_page.dat and labels numbers. */
@RunWith(RobolectricTestRunner.class)
public class YellowPageProviderTest {

    @Test
    public void seedsFromAssetsAndAnswersNumberLookups() throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri lookup = Uri.withAppendedPath(T9LookupUris.T9_LOOKUP_URI, "10086");
        Cursor c = null;
        // The first query opens the database, which seeds it on the provider's worker thread.
        for (int i = 0; i < 200 && c == null; i++) {
            c = resolver.query(lookup, new String[] { "name", "category_id" }, null, null, null);
            // An empty cursor means seeding has not reached this number yet, so the cursor is
            // closed and the query retried every 25 ms, up to 200 times (about 5 seconds).
            if (!c.moveToFirst()) {
                c.close();
                c = null;
                Thread.sleep(25);
            }
        }
        assertNotNull("no t9_lookup row for 10086 after seeding", c);
        assertEquals("China Mobile service", c.getString(0));
        assertEquals(1, c.getInt(1));
        // Exactly one match, so the number is not seeded twice.
        assertEquals(1, c.getCount());
        c.close();

        Cursor raw = resolver.query(RawYellowPageUris.RAW_YELLOW_PAGE_URI, new String[] { "_id" },
                "category_id = ?", new String[] { "2" }, null);
        assertEquals(1, raw.getCount());
        raw.close();
    }
}
